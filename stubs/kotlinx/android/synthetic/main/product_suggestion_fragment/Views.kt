// Stands in for the kotlin-android-extensions synthetic accessors of layout product_suggestion_fragment (on a Fragment's view),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.product_suggestion_fragment

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R

val Fragment.last_seen_product: LinearLayout get() = requireView().findViewById(R.id.last_seen_product)
val Fragment.last_seen_products_list: RecyclerView get() = requireView().findViewById(R.id.last_seen_products_list)
val Fragment.recommended_products: LinearLayout get() = requireView().findViewById(R.id.recommended_products)
val Fragment.recommended_products_list: RecyclerView get() = requireView().findViewById(R.id.recommended_products_list)
