// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_plp (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_plp

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import com.garvezo.android.R

val Activity.facet: Button get() = findViewById(R.id.facet)
val Activity.grid_mode_btn: AppCompatImageButton get() = findViewById(R.id.grid_mode_btn)
val Activity.mono_mode_btn: AppCompatImageButton get() = findViewById(R.id.mono_mode_btn)
val Activity.plp_menu: TextView get() = findViewById(R.id.plp_menu)
val Activity.selectedFilterBadge: LinearLayout get() = findViewById(R.id.selectedFilterBadge)
val Activity.toolbar_plp: Toolbar get() = findViewById(R.id.toolbar_plp)
