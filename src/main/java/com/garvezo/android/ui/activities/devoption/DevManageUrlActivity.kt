/*
 * Lists URL options taken from devModeOptions, either the API list or the GraphQL list. A menu
 * choice updates section, and initList then builds a new ManageUrlAdapter from the chosen list and
 * the current section. The layout manager is set once, but the adapter is replaced on every
 * switch.
 */
package com.garvezo.android.ui.activities.devoption

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.adapter.ManageUrlAdapter

class DevManageUrlActivity : BaseDevOption() {


    companion object {
        const val WS_SECTION = 1
        const val GRAPHQL_SECTION = 2
    }

    /**
     * Starts on WS_SECTION, so the API list is shown first.
     */
    private var section = WS_SECTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configRecyclerView()
        initList()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_dev_manageurl_activity
    }

    /**
     * show a menu for selecting API or GraphQL
     * */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_dev, menu)
        return true
    }

    /**
     * switch between Ws or GraphQL
     * */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An unknown item id keeps the current section, but the list is still rebuilt and the
        // event is reported as handled.
        when (item.itemId) {
            R.id.ws_urls -> {
                this@DevManageUrlActivity.section = WS_SECTION
            }
            R.id.graphql_urls -> {
                this@DevManageUrlActivity.section = GRAPHQL_SECTION
            }
        }
        this.initList()
        return true
    }

    /**
     * creating the recycler view
     * */
    private fun configRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.debug_option).layoutManager = layoutManager
    }

    /**
     * fill the recycler view with the data
     * */
    private fun initList() {
        // Any section value other than WS_SECTION selects the GraphQL list.
        val items: List<OptionsItem>? = if( section == WS_SECTION) {
            this.devModeOptions.apiOptions
        } else {
            this.devModeOptions.graphqlOption
        }
        // The !! throws if the chosen list is missing from the JSON.
        val adapter = ManageUrlAdapter(items!!, section)
        this.findViewById<RecyclerView>(R.id.debug_option).adapter = adapter
    }

}
