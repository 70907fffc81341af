// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_smartdeal_detail (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_smartdeal_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R

val Activity.allDeals: RecyclerView get() = findViewById(R.id.allDeals)
val Activity.dealExplanation: TextView get() = findViewById(R.id.dealExplanation)
val Activity.dealIllustration: ImageView get() = findViewById(R.id.dealIllustration)
