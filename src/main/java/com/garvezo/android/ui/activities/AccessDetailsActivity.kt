/*
 * Shows the access details form for a shipping mode passed as an extra. It reports the user's
 * choice as a PremiumShippingModeSelectionEvent on the event bus, then closes. Ignore sends only
 * the mode; continue also sends the floor, both door codes and the comment.
 */
package com.garvezo.android.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import com.garvezo.android.R
import com.garvezo.android.common.event.PremiumShippingModeSelectionEvent
import com.google.android.material.textfield.TextInputEditText

/**
 * Activity containing the access details dialog.
 */

class AccessDetailsActivity : BaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_fragment_access_details
    }

    override fun getTopLayoutId(): Int {
        return R.id.topLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Floating window setup runs before the base onCreate.
        if (shouldBeFloatingWindow()) {
            setupFloatingWindow(R.dimen.access_details_floating_width, 1, 0.4F)
        }

        super.onCreate(savedInstanceState)

        displayActionBarHomeButton()
        changeActionBarHomeButton()

        setActionBarTitle(getString(R.string.text_access_details))

        var shippingMode = ""

        val extras = intent.extras
        // Without extras or without this key, the mode stays an empty string and is still posted.
        if (extras != null) shippingMode = extras.getString("com.garvezo.android.extra.SMALL_SHIPPING_MODE", "")

        findViewById<Button>(R.id.ignoreButton).setOnClickListener {
            eventBus.post(PremiumShippingModeSelectionEvent(shippingMode))
            finish()
        }
        findViewById<Button>(R.id.continueButton).setOnClickListener{
            // Fields are read at click time, in the order floor, first door code, second door
            // code, comment.
            eventBus.post(PremiumShippingModeSelectionEvent(
                shippingMode,
                findViewById<TextInputEditText>(R.id.floorEditText).text.toString(),
                findViewById<TextInputEditText>(R.id.firstDoorCodeEditText).text.toString(),
                findViewById<TextInputEditText>(R.id.secondDoorCodeEditText).text.toString(),
                findViewById<TextInputEditText>(R.id.commentEditText).text.toString()
            ))
            finish()
        }
    }

    fun changeActionBarHomeButton() {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
    }

    /**
     * Returns true for every item, but only the home button, shown as a close icon, acts: it
     * closes without posting any event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
