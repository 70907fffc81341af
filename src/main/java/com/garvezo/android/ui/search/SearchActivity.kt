/*
 * Hosts the search screen. On creation it adds a SearchFragment through FragmentUtils. It clears
 * the shared selections in SelectedFacetsManager both on back press and on destroy. The
 * screen-name hooks are empty, and the layout and toolbar ids reach SubstituteBaseActivity through
 * overrides.
 */
package com.garvezo.android.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garvezo.android.R
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.utils.FragmentUtils

class SearchActivity : SubstituteBaseActivity() {

    private fun addSearchFragment() {
        FragmentUtils.addFragment(
            supportFragmentManager, SearchFragment.newInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSearchFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SelectedFacetsManager.releaseOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        SelectedFacetsManager.releaseOptions()
    }

    companion object {
        const val SEARCH_KEY = "SEARCH_KEY"
        /**
         * Builds a plain explicit intent with no extras; SEARCH_KEY is not put into it here.
         */
        fun createIntent(context: Context) =
            Intent(context, SearchActivity::class.java)
    }

    override fun exposeScreenNameEvent(title: String) {
    }

    override fun logScreenName() {

    }

    override fun getLayoutRes() = R.layout.activity_search

    override fun getTopLayoutId() = R.id.toolbar

}
