/*
 * Hosts the facets navigation graph and reports RESULT_OK when the user leaves by back.
 */
package com.garvezo.android.ui.search.facets

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.garvezo.android.R

class SearchFacetsActivity : AppCompatActivity() {

  private val navController by lazy { findNavController(R.id.fragment_search_facet) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_facets)
        // The launching intent's extras become the start arguments of the graph.
        navController.setGraph(R.navigation.navigation_search_facets, intent.extras)
    }

    override fun onBackPressed() {
        // The result is set before super, which may finish the activity.
        this.setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
