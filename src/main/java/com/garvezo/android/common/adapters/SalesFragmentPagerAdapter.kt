/*
 * Supplies one fragment per sale tag to a ViewPager. The tab whose title matches the ooofly string
 * gets a dedicated fragment, and every other tab gets a sales fragment. Tabs can be inserted at
 * runtime, and each keeps a stable id.
 */
package com.garvezo.android.common.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.garvezo.android.R
import com.garvezo.android.ui.fragments.OOOFlyFragment
import com.garvezo.android.ui.fragments.SalesFragment
import com.garvezo.domain.SaleTag

class SalesFragmentPagerAdapter(
        fm: FragmentManager,
        val context: Context,
        val items: MutableList<SaleTag>,
        val numOfColumns: Int
) : FragmentPagerAdapter(fm) {

    private val itemIds = MutableList(items.size) { it.toLong() }
    private var nextItemId = items.size.toLong()

    override fun getItemId(position: Int): Long {
        // Ids start as positions and then come from a counter. Three tabs get 0, 1 and 2, and
        // addTabPage(1, …) yields 0, 3, 1, 2, so existing pages keep their ids.
        return itemIds.getOrElse(position) { position.toLong() }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as changed makes the pager rebuild its pages after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        if (getPageTitle(position) == context.getString(R.string.ooofly_tab)) {
            return OOOFlyFragment.newInstance()
        }
        return SalesFragment.newInstance(position, numOfColumns, getPageTitle(position).toString())
    }

    override fun getCount(): Int {
        return items.size
    }


    fun addTabPage(position: Int, title: String) {
        items.add(position, SaleTag(title))
        itemIds.add(position, nextItemId++)
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (items[position].id == null) items[position].name else items[position].labelTitle
    }
}
