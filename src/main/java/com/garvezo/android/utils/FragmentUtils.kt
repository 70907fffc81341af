/*
 * Fragment helpers: addFragment swaps a fragment into a container, R.id.fragment_content by
 * default, and two extensions report the screen width and height in pixels as text.
 */
package com.garvezo.android.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.garvezo.android.R

class FragmentUtils {

    companion object{

        fun addFragment(manager: FragmentManager, fragment: Fragment, frame : Int = R.id.fragment_content) {
            val transaction = manager.beginTransaction()
            // replace removes any fragment already in the container, and no back-stack entry is
            // added.
            transaction.replace(frame, fragment)
            transaction.commit()
        }

    }
}

/**
 * Screen width in pixels, as text.
 */
fun Fragment.getWidthString(): String = resources.displayMetrics.widthPixels.toString()

/**
 * Screen height in pixels, as text.
 */
fun Fragment.getHeightString(): String = resources.displayMetrics.heightPixels.toString()
