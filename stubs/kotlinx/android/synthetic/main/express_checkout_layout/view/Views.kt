// Stands in for the kotlin-android-extensions synthetic accessors of layout express_checkout_layout (on a View),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.express_checkout_layout.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R

val View.add: Button get() = findViewById(R.id.add)
val View.add_to_cart_button: Button get() = findViewById(R.id.add_to_cart_button)
val View.brand: TextView get() = findViewById(R.id.brand)
val View.collapse: TextView get() = findViewById(R.id.collapse)
val View.discount: TextView get() = findViewById(R.id.discount)
val View.divider: View get() = findViewById(R.id.divider)
val View.public_price: TextView get() = findViewById(R.id.public_price)
val View.quantity_label: TextView get() = findViewById(R.id.quantity_label)
val View.remove: Button get() = findViewById(R.id.remove)
val View.sell_price: TextView get() = findViewById(R.id.sell_price)
val View.sizeList: RecyclerView get() = findViewById(R.id.sizeList)
val View.startingFromLabel: LinearLayout get() = findViewById(R.id.startingFromLabel)
