/*
 * Pages one ColorPaletteFragment per entry in colorTypes, whose strings only set the page count;
 * the first page is created with true and every later page with false.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import colorcodes.ui.ColorPaletteFragment

class ColorShadePagerAdapter(private var colorTypes: ArrayList<String>,
                             fm: FragmentManager,
                             lifecycle: Lifecycle)
    : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return colorTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        return ColorPaletteFragment.newInstance(position == 0)
    }

}
