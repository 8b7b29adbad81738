/*
 * A ViewPager2 adapter over a caller-supplied list of Fragment instances that already exist. The
 * page count and each page come straight from that list, which is held by reference.
 */
package com.rentenia.show.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager里的fragment适配器
 */
class FragmentViewPagerAdapter(frgManager: FragmentManager, private val fragments: MutableList<Fragment>, lifecycle: Lifecycle) :
    FragmentStateAdapter(frgManager, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance instead of building a new one, so each position maps to one
        // fixed fragment object.
        return fragments[position]
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)

    }

}
