/*
 * Inflates a layout with one tappable panel, shows it, and makes a tap open DisplayOOOFlyDialog
 * with the argument 2. For a visitor who was not logged in when the view was built, the login
 * state is checked again at tap time, and the tap leads to the not-logged screen instead if the
 * visitor still is not logged in.
 */
package com.garvezo.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.garvezo.android.R
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.activities.SalesActivity
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.utils.DisplayOOOFlyDialog

class OOOFlyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_misterfly, container, false)
    }

    /**
     * Casts the host, so this throws ClassCastException if the fragment is attached to any
     * activity other than SalesActivity.
     */
    private fun activity(): SalesActivity {
        return getActivity() as SalesActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity().isLogged()) {
            requireView().findViewById<RelativeLayout>(R.id.discoverMisterFly).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.discoverMisterFly).setOnClickListener { DisplayOOOFlyDialog.show(activity(), 2) }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.discoverMisterFly).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.discoverMisterFly).setOnClickListener {
                // Re-reads the login state on each tap, so a login made after the view was built
                // opens the dialog directly.
                if (!(context as BaseActivity).isLogged()) {
                    Navigator.navigateToNotLogged(context)
                } else {
                    DisplayOOOFlyDialog.show(activity(), 2)
                }
            }
        }
    }

    companion object {
        val TAG: String = OOOFlyFragment::class.java.name

        /**
         * Takes no arguments, since nothing in this fragment reads a Bundle.
         */
        fun newInstance(): OOOFlyFragment {
            val fragment = OOOFlyFragment()
            return fragment
        }
    }
}
