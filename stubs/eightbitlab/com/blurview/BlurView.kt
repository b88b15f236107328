// Stand-in for BlurView 2.x (eightbitlab.com.blurview, served only by JitPack). It draws no blur:
// it is a plain FrameLayout that accepts the set-up calls MainActivity makes below Android P.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class RenderScriptBlur(context: Context)

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setupWith(rootView: ViewGroup, algorithm: RenderScriptBlur): BlurView = this

    fun setBlurRadius(radius: Float): BlurView = this

    fun setBlurEnabled(enabled: Boolean): BlurView = this
}
