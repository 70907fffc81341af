/*
 * Feeds a FragmentPager a fixed number of pages, each a new OnboardingFragment built from its
 * position.
 */
package com.garvezo.android.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garvezo.android.ui.presentation.login.OnboardingFragment

class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) { // Pages are three onboarding fragments

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when no fragment is stored yet for the position, so
        // a new instance is made once per page.
        return OnboardingFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return ONBOARDING_NB_PAGES
    }

    override fun toString(): String {
        return TAG
    }

    companion object {
        const val ONBOARDING_NB_PAGES = 3
        /**
         * Returned by toString.
         */
        const val TAG = "SplashScreen"
    }
}
