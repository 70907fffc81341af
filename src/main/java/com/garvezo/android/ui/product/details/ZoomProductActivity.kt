/*
 * Shows product images zoomed. onCreate sets the layout, reads the image URLs or keys, the
 * starting position and an eco-label flag from the intent, and sets the toolbar. It then hands all
 * three values to a ZoomProductFragment.
 */
package com.garvezo.android.ui.product.details

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.garvezo.android.R
import com.garvezo.android.ui.product.details.fragment.first_bloc.ZoomProductFragment
import com.garvezo.android.utils.FragmentUtils

class ZoomProductActivity : AppCompatActivity() {

    /**
     * The "images" extra is required, because retrievePlpModel applies !! and a missing one
     * throws.
     */
    private lateinit var images: Array<String>
    /**
     * This defaults to 0, and hasEcoLabel to false, when its extra is absent.
     */
    private var currentShowingPosition: Int = 0
    private var hasEcoLabel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zoom_container_layout)
        // This must run before addListFragment, which passes these fields to the fragment.
        retrievePlpModel(intent)
        settingToolbar()
        addListFragment()
    }

    private fun retrievePlpModel(it: Intent) {
        images = it.getStringArrayExtra("images")!!
        currentShowingPosition = it.getIntExtra("productImagesCurrentShowingPositionExtra", 0)
        hasEcoLabel = it.getBooleanExtra("productImagesHasEcoLabelExtra", false)
    }

    private fun settingToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_plp))
    }

    /**
     * No frame is given, so the default container of FragmentUtils.addFragment is used.
     */
    private fun addListFragment() {
        FragmentUtils.addFragment(
            manager = supportFragmentManager,
            fragment = ZoomProductFragment.newInstance(images, currentShowingPosition, hasEcoLabel)
        )
    }
}
