// Stands in for the kotlin-android-extensions synthetic accessors of layout product_checkout_fragment (on a Fragment's view),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.product_checkout_fragment

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garvezo.android.R

val Fragment.add: Button get() = requireView().findViewById(R.id.add)
val Fragment.add_to_cart_button: Button get() = requireView().findViewById(R.id.add_to_cart_button)
val Fragment.checkout_row_header: LinearLayout get() = requireView().findViewById(R.id.checkout_row_header)
val Fragment.checkout_row_header_shimmer: LinearLayout get() = requireView().findViewById(R.id.checkout_row_header_shimmer)
val Fragment.discount: TextView get() = requireView().findViewById(R.id.discount)
val Fragment.eco_part: TextView get() = requireView().findViewById(R.id.eco_part)
val Fragment.info_button: Button get() = requireView().findViewById(R.id.info_button)
val Fragment.public_price: TextView get() = requireView().findViewById(R.id.public_price)
val Fragment.quantity_label: TextView get() = requireView().findViewById(R.id.quantity_label)
val Fragment.remove: Button get() = requireView().findViewById(R.id.remove)
val Fragment.sell_price: TextView get() = requireView().findViewById(R.id.sell_price)
val Fragment.size: TextView get() = requireView().findViewById(R.id.size)
val Fragment.size_helper: Button get() = requireView().findViewById(R.id.size_helper)
val Fragment.start_from_price: LinearLayout get() = requireView().findViewById(R.id.start_from_price)
