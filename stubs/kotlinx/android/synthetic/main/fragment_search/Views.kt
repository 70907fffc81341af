// Stands in for the kotlin-android-extensions synthetic accessors of layout fragment_search (on a Fragment's view),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.fragment_search

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.google.android.material.appbar.AppBarLayout

/**
 * Each read calls requireView(), which throws IllegalStateException while the fragment has no
 * view; the plugin's accessors read getView() instead, giving null then, and cache found views by
 * id.
 */
val Fragment.appBarLayout: AppBarLayout get() = requireView().findViewById(R.id.appBarLayout)
val Fragment.facet: Button get() = requireView().findViewById(R.id.facet)
val Fragment.grid_mode_btn: AppCompatImageButton get() = requireView().findViewById(R.id.grid_mode_btn)
val Fragment.header_empty_title: LinearLayout get() = requireView().findViewById(R.id.header_empty_title)
val Fragment.mono_mode_btn: AppCompatImageButton get() = requireView().findViewById(R.id.mono_mode_btn)
val Fragment.noResultFoundView: LinearLayout get() = requireView().findViewById(R.id.noResultFoundView)
val Fragment.onBackPressed: Button get() = requireView().findViewById(R.id.onBackPressed)
val Fragment.popular_header_list: TextView get() = requireView().findViewById(R.id.popular_header_list)
val Fragment.result_list: RecyclerView get() = requireView().findViewById(R.id.result_list)
val Fragment.searchResultCount: TextView get() = requireView().findViewById(R.id.searchResultCount)
val Fragment.searchView: SearchView get() = requireView().findViewById(R.id.searchView)
val Fragment.selectedFilterBadge: LinearLayout get() = requireView().findViewById(R.id.selectedFilterBadge)
val Fragment.sub_header_empty_title: LinearLayout get() = requireView().findViewById(R.id.sub_header_empty_title)
val Fragment.suggested_popular_search: RecyclerView get() = requireView().findViewById(R.id.suggested_popular_search)
val Fragment.text_empty_search_history: LinearLayout get() = requireView().findViewById(R.id.text_empty_search_history)
val Fragment.toolbar_search: Toolbar get() = requireView().findViewById(R.id.toolbar_search)
