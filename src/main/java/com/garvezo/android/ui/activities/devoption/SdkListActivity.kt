/*
 * Shows a developer screen with two lists. The first comes from a bundled JSON resource parsed
 * with Gson, with repeated SDK names dropped. The second shows the sections and items of
 * DevOptionsMenu.MenuSDK. onCreate loads the SDK list before initRecyclerView runs, because
 * initRecyclerView reads listOfSdks, and both lists are filled once when the activity is created.
 */
package com.garvezo.android.ui.activities.devoption

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.adapter.DevOptionAdapter
import com.garvezo.android.ui.activities.devoption.adapter.DevOptionSDKListAdapter
import com.garvezo.android.ui.activities.devoption.adapter.model.DevOptionModel
import com.garvezo.android.ui.activities.devoption.model.DevOptionsMenu
import com.garvezo.android.ui.activities.devoption.model.sdk_list.ProjectSDK
import com.garvezo.android.ui.activities.devoption.model.sdk_list.ProjectSDKList
import com.google.gson.Gson
import java.io.InputStreamReader
import androidx.appcompat.app.AppCompatActivity

class SdkListActivity: AppCompatActivity() {

    private val devOptionAdapter: DevOptionAdapter by lazy { DevOptionAdapter() }
    private var listOfSdks: ProjectSDKList? = null
    /**
     * Menu whose sections feed the second list; when it is null, that list stays empty.
     */
    private var optionMenu:DevOptionsMenu? = DevOptionsMenu.MenuSDK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.devsettings_sdklist_activity)

        listOfSdks = getSDKList()

        /*
         * Init toolbar
         * */
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarB))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_new) // back button icon
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initRecyclerView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like the back key, and returning true marks the
                // click as handled.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initRecyclerView(){
        val sdkAdapter = DevOptionSDKListAdapter()
        // If the parsed file has no list, the adapter is still attached but shows no rows.
        listOfSdks?.sdkList?.also{sdkList->
            // Keep only the first SDK for each name
            val uniqueSdkList:MutableSet<String?> = HashSet<String?>()
            val filteredList = ArrayList<ProjectSDK>()
            sdkList.forEach{
                // add returns false for a name already seen, so only the first SDK of each name is
                // kept, in the original order: names A, B, A yield A, B. A null name also counts,
                // so only the first nameless SDK is kept.
                if (uniqueSdkList.add(it.name)){
                    filteredList.add(it)
                }
            }
            sdkAdapter.setList(filteredList)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = sdkAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DevOptionItemDecoration(resources))

        val list = mutableListOf<DevOptionModel>()
        // Flattens the menu so each section header is followed by its child items, which
        // DevOptionAdapter tells apart by view type.
        optionMenu?.sections?.forEach { section ->
            list.add(DevOptionModel.SectionModel(section = section))
            section.childOptionItem.forEach {
                list.add(DevOptionModel.OptionItemModel(optionItem = it))
            }
        }
        devOptionAdapter.setList(list)
        findViewById<RecyclerView>(R.id.actionsRecyclerView).adapter = devOptionAdapter
        findViewById<RecyclerView>(R.id.actionsRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.actionsRecyclerView).addItemDecoration(DevOptionItemDecoration(resources))
    }

    private fun getSDKList(): ProjectSDKList {
        val inputStream = resources.openRawResource(R.raw.sdk_list)
        val reader = InputStreamReader(inputStream, "UTF-8")
        // use closes the reader, and with it the raw resource stream, even if parsing throws.
        return reader.use { Gson().fromJson(it, ProjectSDKList::class.java) }
    }
}
