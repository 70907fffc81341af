/*
 * Main developer-options screen. After the base setup, it shows the "options" list through
 * DebugOptionAdapter. It also writes the build type and version name into the version text view.
 */
package com.garvezo.android.ui.activities.devoption

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.BuildConfig
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.adapter.DebugOptionAdapter

class DevOptionsActivity : BaseDevOption() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.configRecyclerView()
        this.initList()

        val versionApp = findViewById<TextView>(R.id.version)
        // This holds the build type, not a URL.
        val url = BuildConfig.BUILD_TYPE
        // Build type is the first format argument and version name is the second.
        versionApp.text = String.format(getString(R.string.version_app), url, BuildConfig.VERSION_NAME)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_dev_options2
    }

    private fun configRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.debug_option).layoutManager = layoutManager
    }

    private fun initList() {
        val items = this.devModeOptions.options
        // The !! throws if the JSON has no "options" list.
        val adapter = DebugOptionAdapter(items!!)
        this.findViewById<RecyclerView>(R.id.debug_option).adapter = adapter
    }

}
