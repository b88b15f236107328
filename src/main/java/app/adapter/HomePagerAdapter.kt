/*
 * Builds the home pager's fragments, with the page count taken from colorTypes. Page 0 is a
 * ColorCodesFragment, and every later page is a HarmoniesFragment, created with true only at
 * position 1 and false beyond it.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import colorcodes.ui.ColorCodesFragment
import colorcodes.ui.HarmoniesFragment

class HomePagerAdapter(private var colorTypes: ArrayList<String>,
                       fm: FragmentManager,
                       lifecycle: Lifecycle)
    : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return colorTypes.size
    }

    override fun createFragment(position: Int): Fragment {
       return when(position){
           0 -> {
               ColorCodesFragment.create()
           }
           else -> HarmoniesFragment.newInstance(position == 1)
       }
    }

}
