// Stands in for the kotlin-android-extensions synthetic accessors of layout custom_view_collapsing_content (on a View),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.custom_view_collapsing_content.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.garvezo.android.R

val View.collapsingContentArrowContainer: Button get() = findViewById(R.id.collapsingContentArrowContainer)
val View.collapsingContentContent: TextView get() = findViewById(R.id.collapsingContentContent)
val View.collapsingContentMoreContent: TextView get() = findViewById(R.id.collapsingContentMoreContent)
val View.collapsingContentSection: LinearLayout get() = findViewById(R.id.collapsingContentSection)
val View.collapsingContentSeeLess: TextView get() = findViewById(R.id.collapsingContentSeeLess)
val View.collapsingContentSeeMore: TextView get() = findViewById(R.id.collapsingContentSeeMore)
val View.collapsingContentSeparator: View get() = findViewById(R.id.collapsingContentSeparator)
val View.collapsingContentTitle: TextView get() = findViewById(R.id.collapsingContentTitle)
