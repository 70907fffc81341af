/*
 * Shows one onboarding page whose description comes from a string array, indexed by the page
 * number held in the fragment's arguments. newInstance stores that number under EXTRA_POSITION,
 * and position reads it back, defaulting to the first page when the key is missing. onViewCreated
 * then uses position to fill the description text.
 */
package com.garvezo.android.ui.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garvezo.android.R
import com.garvezo.android.ui.fragments.BaseFragment

class OnboardingFragment : BaseFragment() {

    companion object {
        val EXTRA_POSITION = "OnboardingFragment.extra.position"
        /**
         * These indices go straight into the onboarding_description array lookup.
         */
        val POSITION_SCREEN_ONE: Int = 0
        val POSITION_SCREEN_TWO: Int = 1
        val POSITION_SCREEN_THREE: Int = 2

        fun newInstance(position: Int): OnboardingFragment {
            val args = Bundle()
            args.putInt(OnboardingFragment.EXTRA_POSITION, position)
            val fragment = OnboardingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun setWindowFlag(bits: Int, on: Boolean) {
        val window = activity?.window!!
        val layoutParams = window.attributes
        if (on) {
            layoutParams.flags = layoutParams.flags or bits
        } else {
            layoutParams.flags = layoutParams.flags and bits.inv()
        }
        window.attributes = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent; the fragment manager attaches the returned view to its
        // container.
        return inflater.inflate(R.layout.fragment_onboarding, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val descriptionList = requireContext().resources.getStringArray(R.array.onboarding_description)
        val description = view.findViewById<TextView>(R.id.description)
        // If the index is not smaller than the array's size, this throws
        // ArrayIndexOutOfBoundsException.
        description.text = descriptionList[position].toString()
    }

    /**
     * Reads the arguments on every access; requireArguments throws if the fragment was created
     * without any, for example when newInstance was not used.
     */
    val position: Int
        get() {
            return if (requireArguments().containsKey(EXTRA_POSITION)) {
                requireArguments().getInt(EXTRA_POSITION)
            } else POSITION_SCREEN_ONE
        }
}
