/*
 * Hosts the facets navigation graph, passes the launching intent's extras as arguments to its
 * start destination, and reports RESULT_OK when the user backs out.
 */
package com.garvezo.android.ui.product.facet

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.garvezo.android.R

class FacetsActivity : AppCompatActivity() {

    /**
     * Lazy so the lookup happens only after setContentView has inflated the host fragment.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.fragment_facet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facets)
        addListener()
    }

    private fun addListener() {
        navController.setGraph(R.navigation.facets_navigation, intent.extras)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
