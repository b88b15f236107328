/*
 * Per-side settings live in behaviors, keyed by the drawer's absolute horizontal side. One slide
 * listener, added at construction, recomputes the content's scale, offset, elevation and corner
 * radius from the slide offset on every slide of whichever drawer moves.
 */
package com.common.module.view

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout that, for each drawer side set up here, shrinks the content, lifts it and rounds
 * its corners as that drawer slides open, moving it aside by the drawer's width.
 */
class AdvanceDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DrawerLayout(context, attrs) {

    /**
     * The defaults of scale 1, elevation 0 and radius 0 leave the content unchanged at any offset.
     */
    private class Behavior(var scale: Float = 1f, var elevation: Float = 0f, var radius: Float = 0f)

    private val behaviors = HashMap<Int, Behavior>()

    init {
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                updateContent(drawerView, slideOffset)
            }
        })
    }

    fun useCustomBehavior(gravity: Int) {
        behavior(gravity)
        // The content itself moves aside, so the drawer casts no shadow and dims nothing.
        setScrimColor(Color.TRANSPARENT)
        drawerElevation = 0f
    }

    fun setViewScale(gravity: Int, scale: Float) {
        behavior(gravity).scale = scale
    }

    fun setViewElevation(gravity: Int, elevation: Float) {
        behavior(gravity).elevation = elevation
    }

    fun setRadius(gravity: Int, radius: Float) {
        behavior(gravity).radius = radius
    }

    /**
     * getOrPut means a setter alone also registers the side, but without the transparent scrim and
     * zero elevation that useCustomBehavior sets.
     */
    private fun behavior(gravity: Int) = behaviors.getOrPut(absolute(gravity)) { Behavior() }

    /**
     * Resolves START or END against the layout direction and keeps only the horizontal bits, so
     * START becomes LEFT in left-to-right layouts and RIGHT in right-to-left ones.
     */
    private fun absolute(gravity: Int) =
        GravityCompat.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK

    private fun updateContent(drawerView: View, offset: Float) {
        val side = absolute((drawerView.layoutParams as LayoutParams).gravity)
        // A drawer whose side was never set up slides with the content left alone.
        val behavior = behaviors[side] ?: return
        for (i in 0 until childCount) {
            val content = getChildAt(i)
            // Only children with no gravity are content; drawers carry LEFT, RIGHT, START or END
            // and are skipped.
            if ((content.layoutParams as LayoutParams).gravity != Gravity.NO_GRAVITY) continue
            // Interpolates from 1 at closed to scale at open; with scale 0.8 and offset 0.5 this
            // gives 1 − 0.2 × 0.5 = 0.9.
            val scale = 1f - (1f - behavior.scale) * offset
            content.scaleX = scale
            content.scaleY = scale
            // A left drawer pushes the content right by the visible part of its width, and a right
            // drawer pushes it left.
            content.translationX = drawerView.width * offset * (if (side == Gravity.LEFT) 1 else -1)
            content.elevation = behavior.elevation * offset
            val radius = behavior.radius * offset
            // A fresh provider on each slide captures this frame's radius, since the outline is
            // read from the provider.
            content.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) =
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
            // Clipping is off at radius 0, so closed content draws unclipped.
            content.clipToOutline = radius > 0f
        }
    }
}
