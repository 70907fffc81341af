/*
 * Abstract base for the developer-option screens. Its onCreate sets the subclass layout, installs
 * that layout's toolbar as the action bar, then parses a raw JSON resource into devModeOptions
 * with Gson. Subclasses must call super.onCreate before reading devModeOptions, because that
 * lateinit field is assigned only there.
 */
package com.garvezo.android.ui.activities.devoption

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.garvezo.android.BuildConfig
import com.garvezo.android.R
import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

abstract class BaseDevOption : AppCompatActivity(){

    companion object {
        const val SECTION_MANAGE_GDPR = 1
        const val SECTION_MANAGE_PLP = 2
        const val SECTION_MANAGE_BATCH = 3
        const val SECTION_MANAGE_HOME = 4
        const val SECTION_REPORT_CRASH = 5
        const val SECTION_MANAGE_BASKET = 6
        const val SECTION_MANAGE_URL = 0
        const val BASE_VIEW_TYPE = 1
        const val TOGGLE_VIEW_TYPE = 2

        /**
         * True only when the build type is exactly "debug".
         */
        fun isDebug() = "debug" == BuildConfig.BUILD_TYPE
    }

    lateinit var devModeOptions: DevModeOptions



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, since setToolBar looks up the toolbar inside it.
        setContentView(this.getLayoutRes())
        setToolBar()
        this.devModeOptions = readDevOptionsFile()
    }

    /**
     * set the layout res *required*
     * */
    protected abstract fun getLayoutRes(): Int


    /**
     * read the .json file and convert it to @[DevModeOptions]
     */
    private fun readDevOptionsFile(): DevModeOptions {
        val input: InputStream = resources.openRawResource(R.raw.devmodeoptions)
        val reader: Reader = InputStreamReader(input, "UTF-8")
        // The use block closes the reader even if parsing throws.
        return reader.use { Gson().fromJson(it, DevModeOptions::class.java) }
    }

    /**
     * set the toolbar from the xml layout
     * */
    private fun setToolBar() {
        // The layout must contain a Toolbar with this id, or the cast throws.
        val myToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(myToolbar)
    }


}
