/*
 * Shows a product list for a PlpModel read from the launching Intent, hosting ProductsListFragment
 * and re-adding it when the category or facet screen returns OK. The model field is set in
 * onCreate before anything reads it, and is replaced when a category result arrives. The mono and
 * grid buttons log an analytics event, store the display preference, emit the chosen DisplayType
 * on monoGridEventDisplay and recolor themselves. On destroy the preference goes back to grid and
 * the selected facet options are released.
 */
package com.garvezo.android.ui.product.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.DataHelper
import com.garvezo.android.ui.product.commun.setColor
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.list.fragments.ProductsListFragment
import com.garvezo.android.ui.product.list.fragments.alert_availability.AlertProductAvailabilityActions
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.FragmentUtils
import com.garvezo.data.locale.BZCPrefsManager
import kotlinx.android.synthetic.main.activity_plp.*

class ProductListActivity : SubstituteBaseActivity(), AlertProductAvailabilityActions {
  private lateinit var model: PlpModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run first, because the toolbar label, the fragment and the click listeners all
    // read model.
    retrievePlpModel(intent)
    settingToolbar()
    addListFragment()
    addListener()
    plp_menu.text = model.breadcrumb
  }

  override fun onResume() {
    super.onResume()
    SolraRen.screenName(getTitleToExpose())
  }

  // Returns breadcrumb() followed by the toolbar title, or "" when the title still equals
  // title_activity_home.
  private fun getTitleToExpose(): String {
    val previousCat = toolbar_plp.title.toString()
    return if (previousCat != getString(R.string.title_activity_home)) "${breadcrumb()}$previousCat" else ""
  }

  override fun getLayoutRes(): Int = R.layout.activity_plp

  override fun getTopLayoutId(): Int = R.id.plp_top

  override fun logScreenName() {
    // Screen name is reported in onResume.
  }

  // Stores GRID whatever mode was last picked, so the saved preference resets each time this
  // screen is destroyed.
  override fun onDestroy() {
    super.onDestroy()
    storeProductDisplayPref(DisplayType.GRID.value)
    SelectedFacetsManager.releaseOptions()
  }

  private fun storeProductDisplayPref(value: Int) {
    BZCPrefsManager.storePlpDisplayList(value)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // The badge is refreshed before the result check, so even a cancelled screen updates it.
    super.onActivityResult(requestCode, resultCode, data)
    addBadgeToFilterIcon()
    if (resultCode != Activity.RESULT_OK) return
    when(requestCode) {
      CATEGORY_REQUEST_CODE -> {
        // The returned Intent must be non-null here; the new model replaces the old one before the
        // label and list are rebuilt.
        retrievePlpModel(data!!)
        plp_menu.text = model.breadcrumb
        addListFragment()
      }
      FACETS_REQUEST_CODE -> {
        addListFragment()
      }
    }
  }

  private fun retrievePlpModel(intent: Intent) {
    model = DataHelper.retrievePlpModelFromExtra(intent)
  }

  private fun settingToolbar() {
    setSupportActionBar(toolbar_plp)
  }

  private fun addListFragment() = FragmentUtils.addFragment(
    supportFragmentManager,
    ProductsListFragment.newInstance(model)
  )

  private fun addListener() {
    plp_menu.setOnClickListener { Navigator.navigateToCategory(this, model); menuDisplayEvent() }
    facet.setOnClickListener { Navigator.navigateToFacetActivity(this, model.selectedCategoryID); filterDisplayEvent() }
    // Both mode buttons run the same steps in the same order: log, store, emit, recolor.
    mono_mode_btn.setOnClickListener {
      changeDisplayListEvent("unique")
      storeProductDisplayPref(DisplayType.MONO.value)
      monoGridEventDisplay.onNext(DisplayType.MONO)
      changeButtonState(false)
    }
    grid_mode_btn.setOnClickListener {
      changeDisplayListEvent("mozaique")
      storeProductDisplayPref(DisplayType.GRID.value)
      monoGridEventDisplay.onNext(DisplayType.GRID)
      changeButtonState(true)
    }
    toolbar_plp.setNavigationOnClickListener { finish() }
  }

  private fun menuDisplayEvent() {
    AnalyticsSender.getInstance(this).logMenuDisplayEvent(breadcrumb())
  }

  // The two buttons always get opposite flags; a grid click passes true and a mono click passes
  // false.
  private fun changeButtonState(ifMonoModeActivated: Boolean) {
    grid_mode_btn.setColor(this, ifMonoModeActivated)
    mono_mode_btn.setColor(this, ifMonoModeActivated.not())
  }

  private fun changeDisplayListEvent(listType: String) {
    AnalyticsSender.getInstance(this).logChangeListDisplayEvent(breadcrumb(), listType)
  }

  private fun filterDisplayEvent() {
    AnalyticsSender.getInstance(this).logFilterEvent(breadcrumb())
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        SelectedFacetsManager.releaseOptions()
        super.onBackPressed()
        return true
      }
      // After navigating, this case falls through to super's result.
      R.id.cart_menu_item -> Navigator.navigateToPaymentFunnel(this, false)
    }
    return super.onOptionsItemSelected(item)
  }

  private fun addBadgeToFilterIcon() {
    BadgeManager.addBadgeToFilterIcon(SelectedFacetsManager.displayBadge(), selectedFilterBadge)
  }

  override fun showSuccess() {
    displaySnackBar(
      resources.getString(R.string.product_epuise_confirm_title) + "\n" + resources.getString(
        R.string.product_epuise_confirm_des
      )
    )
  }

  override fun showError(textError: String) {
    displaySnackBar(textError)
  }

  companion object {
    /**
     * Matched in onActivityResult to tell a category result from a facet result.
     */
    const val CATEGORY_REQUEST_CODE = 11
    const val FACETS_REQUEST_CODE = 22
    const val PLP_MODEL_KEY = "PLP_MODEL_KEY"
    const val SALE_ID_KEY = "sale_id"
  }
}
