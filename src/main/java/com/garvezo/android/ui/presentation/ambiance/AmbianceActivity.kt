/*
 * Shows one ambiance, looked up by a category id taken from the launching intent. onCreate wires
 * AmbiancePresenter to this activity and loadAmbiance asks it to fetch; the presenter calls back
 * through AmbianceView to toggle progress and the connection-error panel, and finally calls
 * onDataFetched, which draws the background and title and shows AmbianceSaleFragment. That
 * fragment reads the loaded ambiance back out of the same presenter. A missing category id closes
 * the screen with an error toast.
 */
package com.garvezo.android.ui.presentation.ambiance

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.utils.DimenUtils
import com.garvezo.domain.Ambiance
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import javax.inject.Inject

class AmbianceActivity : SubstituteBaseActivity(), AmbianceView {

    @Inject
    internal lateinit var ambiancePresenter: AmbiancePresenter

    override fun getTopLayoutId(): Int = R.id.activity_ambiance

    override fun getLayoutRes(): Int = R.layout.activity_ambiance

    override fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Vente Fermée")
        builder.setCancelable(true)

        builder.setNegativeButton("Ok") { _, _ -> finish() }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit presenter exists before it is used below; setView
        // must precede create, because create dereferences the view with !!.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        lockOrientation()
        displayActionBarHomeButton()

        ambiancePresenter.setView(this)
        ambiancePresenter.create()

        loadAmbiance()
    }

    override fun onDestroy() {
        super.onDestroy()
        ambiancePresenter.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            R.id.cart_menu_item -> {
                Navigator.navigateToPaymentFunnel(this, false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun logScreenName() {}

    /**
     * A toast, so the message outlives a screen that closes right after it.
     */
    fun showGeneralError() = showToast(R.string.general_error)

    private fun loadAmbiance() {
        val categoryId = getCategoryId()
        // A null id (a URI with too few path segments) and an empty one (no URI and no extra) both
        // take the error branch.
        if(!categoryId.isNullOrEmpty()) {
            ambiancePresenter.getRemoteAmbiance(categoryId)
        }else{
            showGeneralError()
            finish()
        }
    }

    override fun onDataFetched(ambiance: Ambiance) {
        loadBackground(ambiance.background)

        findViewById<TextView>(R.id.toolbar_title).text = ambiance.name

        // commit is asynchronous, so the fragment's view is built after the presenter's onNext has
        // stored this ambiance, which the fragment reads back.
        display(newAmbianceSaleFragment())
    }

    fun display(fragment: Fragment) {
        // replace rather than add, so a later successful load after a retry swaps out the earlier
        // fragment instead of stacking another on top.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }

    fun enableRetry() {
        findViewById<Button>(R.id.retryConnection).setOnClickListener{ loadAmbiance() }
    }

    fun disableRetry() {
        findViewById<Button>(R.id.retryConnection).setOnClickListener(null)
    }

    /**
     * The retry button has a click listener only while the error panel shows, and the background
     * image is hidden for exactly that time.
     */
    override fun showErrorConnection(isVisible: Boolean){
        if (isVisible) {
            findViewById<View>(R.id.errorConnection).visibility = View.VISIBLE
            findViewById<Button>(R.id.retryConnection).visibility = View.VISIBLE
            enableRetry()
        } else {
            findViewById<View>(R.id.errorConnection).visibility = View.GONE
            findViewById<Button>(R.id.retryConnection).visibility = View.GONE
            disableRetry()
        }

        findViewById<ImageView>(R.id.backgroundImageView).visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun loadBackground(ambianceBackground: String) {
        if (BaseActivity.isTablet) {
            // Width is half the screen and height 0 keeps the aspect ratio, so a 1600 px wide
            // display asks for an 800 px wide image; memory and disk caches are both skipped here.
            findViewById<ImageView>(R.id.backgroundImageView).scaleType = ImageView.ScaleType.FIT_XY
            Picasso.get()
                    .load(ambianceBackground)
                    .resize(App.displayMetrics.widthPixels / 2, 0)
                    .placeholder(R.drawable.bg_fond)
                    .error(R.drawable.bg_fond)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(findViewById<ImageView>(R.id.backgroundImageView))
        } else {
            // Height is the screen height minus DimenUtils.dpToPixel(this, 24) and width follows
            // the aspect ratio; this branch keeps Picasso's default caching.
            findViewById<ImageView>(R.id.backgroundImageView).scaleType = ImageView.ScaleType.CENTER
            Picasso.get()
                    .load(ambianceBackground)
                    .resize(0, App.displayMetrics.heightPixels - DimenUtils.dpToPixel(this, 24))
                    .placeholder(R.drawable.bg_fond)
                    .error(R.drawable.bg_fond)
                    .into(findViewById<ImageView>(R.id.backgroundImageView))
        }
    }

    /**
     * With a data URI the id is its fourth path segment, so /a/b/c/42 gives 42 and a shorter path
     * gives null; otherwise it comes from the iCategorieId extra, and with neither it is an empty
     * string.
     */
    private fun getCategoryId() :String?{
        if (intent.data != null) {
            return intent.data!!.pathSegments.getOrNull(3)
        } else if (intent.hasExtra("iCategorieId")) {
            return intent.extras!!.getString("iCategorieId")
        }
        return ""
    }
}
