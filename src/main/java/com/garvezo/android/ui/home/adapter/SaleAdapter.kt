/*
 * Supplies a view pager with one page per Universe entry, titled by its label. The entry's type
 * picks the page: an upcoming-sale fragment when the type equals the formatted upcoming constant,
 * and a regular sale fragment otherwise, each created from that type.
 */
package com.garvezo.android.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garvezo.android.ui.fragments.SaleType
import com.garvezo.android.ui.home.fragment.SaleFragment
import com.garvezo.android.ui.home.fragment.UpcomingSaleFragment
import com.garvezo.domain.model.Universe

class SaleAdapter(private val universe: List<Universe> ,supportFragmentManager:
FragmentManager):FragmentStatePagerAdapter(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    override fun getPageTitle(position: Int): CharSequence? {
        return universe[position].label
    }

    override fun getItem(position: Int): Fragment {
        // Every entry's type must be non-null, since each use asserts it with !! and a null throws
        // here.
        return if (universe[position].type!! == SaleType.UPCOMMING_UNIVERSE.format())
            UpcomingSaleFragment.newInstance(universe[position].type!!)
        else
            SaleFragment.newInstance(universe[position].type!!)
    }

    override fun getCount(): Int {
        return universe.size
    }
}
