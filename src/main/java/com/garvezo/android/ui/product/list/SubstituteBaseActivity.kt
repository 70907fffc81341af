/*
 * Base screen for product lists that wires the toolbar cart, basket loading and cart dialogs
 * together. In onCreate it binds the GetBasketPresenter and, for logged-in users, fetches the
 * basket. While resumed, a local broadcast can trigger a fresh fetch. A successful fetch feeds
 * CartComponent, which calls back through the CartBehaviour methods here to update the countdown
 * text and product total, show dialogs and refresh the menu. The cart views exist only after
 * onCreateOptionsMenu has run for a logged-in user, so every update before that is silently
 * dropped.
 */
package com.garvezo.android.ui.product.list

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garvezo.android.R
import com.garvezo.android.common.event.MessagePromptingEvent
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.express_checkout.ExpressCheckoutBridge
import com.garvezo.android.ui.express_checkout.ExpressCheckoutFragment
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.android.ui.presentation.basket.getbasket.GetBasketActions
import com.garvezo.android.ui.presentation.basket.getbasket.GetBasketPresenter
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutView
import com.garvezo.android.ui.presenter.CartPresenter
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.product.details.navigation_data.CheckoutInfoProduct
import com.garvezo.android.ui.product.list.fragments.alert_availability.AlertAvailabilityDialog
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.CartUtils_
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.EventBodyCommon
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.ProductT
import com.garvezo.domain.model.Sale
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

import rx.Observable
import rx.subjects.PublishSubject

/**
 * Suppresses the lint warning about activities missing from the manifest; the class is abstract
 * and only runs through its subclasses.
 */
@SuppressLint("Registered")
abstract class SubstituteBaseActivity : BaseActivity(), FragmentBridge, ExpressCheckoutBridge,
        ExpressCheckoutView, CartComponent.CartBehaviour, GetBasketActions {

  companion object {
    const val DISPLAY_DEBUG_OVERLAY_ACTION = "displayDebugOverlayAction"
    /**
     * This is the only action basketReceiver handles; sending it through LocalBroadcastManager
     * while the screen is resumed reloads the basket.
     */
    const val REFRESH_BASKET_ACTION = "getBasketAction"
    const val HIDE_REMOVE_DEBUG_OVERLAY_ACTION = "hideRemoveDebugOverlayAction"
    /**
     * Passed as the feature id when a click on the cart action view is forwarded to
     * onMenuItemSelected.
     */
    private const val STEP_TUNNEL = 0
  }

  @Inject
  lateinit var mCartPresenter: CartPresenter

  /**
   * These three stay null for guests and until the menu is built, and every use goes through a
   * safe call.
   */
  private var cartMenuItem: MenuItem? = null
  private var cartCountDownTextView: TextView? = null
  private var cartCartTotalTextView: TextView? = null
  /**
   * Must be bound in onCreate before any getUserBasket call, or its results have no view to reach.
   */
  protected val basketPresenter = GetBasketPresenter()
  /**
   * Subclasses push display-type changes here, and exposeMonoGridEvent hands them out.
   */
  protected val monoGridEventDisplay = PublishSubject.create<DisplayType>()

  /**
   * Registered in onResume and unregistered in onPause, so broadcasts sent while paused are lost.
   */
  private val basketReceiver = object :BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      when (intent?.action) {
        REFRESH_BASKET_ACTION -> {
          basketPresenter.getUserBasket()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activityComponent.inject(this)
    // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
    // onCreate path from failing.
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this)
    }
    basketPresenter.bind(this)

    // Subclasses can skip this first load by overriding shouldFireBasketLoadingOnCreate; guests
    // never load.
    if (shouldFireBasketLoadingOnCreate() && BZCPrefsManager.isLogged) {
      basketPresenter.getUserBasket()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // For guests the menu stays empty and the cart fields remain null.
    if (BZCPrefsManager.isLogged) {
      menuInflater.inflate(R.menu.menu_home, menu)
      cartMenuItem = menu.findItem(R.id.cart_menu_item)
      // Clicks on a custom action view don't reach the item's selection callback on their own, so
      // the listener below forwards them.
      val actionView = cartMenuItem?.setActionView(R.layout.action_shopping_cart)?.actionView

      // In FunnelActivity2 no listener is set, so the cart icon there does nothing when tapped.
      if (this !is FunnelActivity2) {
        actionView?.setOnClickListener {
          cartMenuItem?.let { item -> onMenuItemSelected(STEP_TUNNEL, item) }
        }
      }

      cartCountDownTextView = actionView?.findViewById(R.id.cart_count_down)
      cartCartTotalTextView =  actionView?.findViewById(R.id.cart_num_products)
      // Runs on every menu build, including rebuilds triggered through cartInvalidateOptionsMenu.
      CartComponent.getInstance().init()
    }
    // Returning true shows the menu even when nothing was inflated.
    return true
  }

  override fun onResume() {
    super.onResume()
    LocalBroadcastManager.getInstance(this)
            .registerReceiver(basketReceiver, IntentFilter().apply {
              addAction(REFRESH_BASKET_ACTION)
            })
  }

  override fun onPause() {
    super.onPause()
    LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(basketReceiver)
  }

  @Subscribe
  fun promptMessage(messagePromptingEvent: MessagePromptingEvent) {
    displaySnackBar(messagePromptingEvent.message)
  }

  override fun breadcrumb() = BreadCrumb.getName(componentName)

  /**
   * cache() returns a new Observable on each call, and it only starts recording on its first
   * subscription. Items emitted before that are not replayed.
   */
  override fun exposeMonoGridEvent(): Observable<DisplayType> = monoGridEventDisplay.cache()

  override fun exposeScreenNameEvent(title: String) {
    AnalyticsSender.getInstance(this).logScreenNameEvent(title)
  }

  override fun showLoading(isLoading: Boolean) = showProgress(isLoading)

  override fun finishActivity() = finish()

  override fun expressCheckout(saleProducts: SaleItems) {
    ExpressCheckoutFragment.newInstance(saleProducts).show(supportFragmentManager, "express_checkout")
  }

  override fun title(sale: Sale) {
    // Subclass layouts must contain both toolbar views; otherwise findViewById returns null here.
    findViewById<TextView>(R.id.toolbar_title).text = titleBuild(sale)
    findViewById<TextView>(R.id.toolbar_sub_title).text = resources.getString(R.string.plp_nbr_articles, sale.count)
    // The breadcrumb and the title are joined with no separator between them.
    SolraRen.screenName("${breadcrumb()}${titleBuild(sale)}")
  }

  /**
   * Falls back to the home title when brandFormat gives null.
   */
  private fun titleBuild(sale: Sale) = sale.brandFormat() ?: getString(R.string.title_activity_home)

  override fun displayAlertAvailability(saleProducts: SaleItems) = AlertAvailabilityDialog.show(context, saleProducts)

  override fun addToCart(categoryId: String, productId: String, quantity: Int, product: ProductT) =
          CartComponent.getInstance().addToCart(categoryId, productId, quantity, product)

  override fun onAddToCart(selectedProduct: SizeData, quantity: Long, info: CheckoutInfoProduct) {
    AnalyticsSender.getInstance(this)
            .logAddToCartEvent(breadcrumb(), constructBundle(selectedProduct, quantity, info), 0)
  }

  /**
   * A missing size becomes "0", and a missing name or saleId becomes an empty string. sellPrice
   * must be non-null, or !! throws.
   */
  private fun constructBundle(selectedProductSize: SizeData, quantity: Long, saleProduct: CheckoutInfoProduct) =
          EventBodyCommon.commonCartBody(
                  selectedProductSize.productId.toString(),
                  selectedProductSize.size ?: "0",
                  selectedProductSize.sellPrice!!.toFloat(),
                  quantity,
                  saleProduct.name ?: "",
                  saleProduct.saleId ?: "")

  override fun cartInvalidateOptionsMenu() = invalidateOptionsMenu()

  override fun showConfirmBasketMessage() = showToast(R.string.cart_add_success)

  override fun updateCountDownText(timerText: String) { cartCountDownTextView?.text = timerText }

  /**
   * Lets CartComponent read and write the activity's own preferences.
   */
  override val preferencesCart: SharedPreferences get() = preferences

  override fun showOnAddToBasketFailedMessage(message: String?) {
    val alertDialog = AlertDialog.Builder(context)
    alertDialog.setTitle(R.string.error)
    alertDialog.setMessage(message)
    alertDialog.setCancelable(true)
    alertDialog.setPositiveButton(android.R.string.yes) { dialog, _ -> dialog.dismiss() }
    alertDialog.create().show()
  }

  /**
   * Override and return false in screens that must not fetch the basket on creation.
   */
  open fun shouldFireBasketLoadingOnCreate() = true

  /**
   * The dialog can't be cancelled. For TIMER_FINISHED with an action, the second setPositiveButton
   * replaces the dismiss button, so tapping it runs the action. Without an action, the plain
   * dismiss button stays. Types not listed get only that button, with no title or message.
   */
  override fun displayDialogFor(cartDialogType: CartComponent.CartDialogType, message: String?,
                                action: (() -> Unit)?) {
    with(AlertDialog.Builder(context)) {
      run {
        setCancelable(false)
        setPositiveButton(android.R.string.yes) { dialog, _ -> dialog.dismiss() }

        when (cartDialogType) {
          CartComponent.CartDialogType.ADD_TO_BASKET_ERROR -> {
            setTitle(R.string.error)
            message?.let { setMessage(it) }
          }
          CartComponent.CartDialogType.FIVE_MINUTES_REMAINING -> {
            setTitle(R.string.cart_notif_title)
            setMessage(R.string.cart_notif_description)
          }
          CartComponent.CartDialogType.TIMER_FINISHED -> {
            setTitle(R.string.cart_notif_title)
            setMessage(R.string.cart_no_time)
            action?.let {
              setPositiveButton(R.string.filter_dialog_positive_button) { _, _ -> it() }
            }
          }
          else -> {}
        }
        create().show()
      }
    }
  }

  /**
   * Does nothing until the menu has created cartMenuItem.
   */
  override fun onMenuItemSelected() { cartMenuItem?.let { onMenuItemSelected(STEP_TUNNEL, it) } }

  override fun setBasketProductTotal(productTotal: Int?) {
    // The count is formatted into the text_num_products string, so a total of 3 fills that pattern
    // with 3.
    cartCartTotalTextView?.text = String.format(getString(R.string.text_num_products), productTotal)
  }

  override fun isTimerVisible(isVisible: Boolean) {
    if (!isVisible) {
      // Only hiding is handled; calling it with true never restores the action view. The countdown
      // and total views stay referenced while detached, so later updates to them are not shown
      // until the menu is rebuilt.
      cartMenuItem?.setActionView(null)
    }
  }

  override fun displayFiveMinutesRemainingDialog() {
    with(AlertDialog.Builder(context)) {
      setTitle(R.string.cart_notif_title)
      setMessage(R.string.cart_notif_description)
      setCancelable(true)
      setPositiveButton(android.R.string.yes) { dialog, _ -> dialog.dismiss() }
      create().show()
    }
  }

  override fun onTimerFinished() {
    // Inside the funnel, an expired timer drops the persisted basket and closes the screen;
    // elsewhere the user gets the timer-finished dialog.
    if (this is FunnelActivity2) {
      CartUtils_.removePersistedBasket()
      finishActivity()
    } else {
      displayDialogFor(CartComponent.CartDialogType.TIMER_FINISHED)
    }
  }

  override fun onGetBasketSuccess(basketResponse: BasketResponseFragment.Data.Basket, fromWhere: GetBasketFrom) {
    // A null updatedAt leaves the cart untouched. A positive value restarts the timer, and 0 or a
    // negative value clears the cart; for example, updatedAt 0 clears it.
    val updatedAt = basketResponse.updatedAt
    if (updatedAt != null) {
      if (updatedAt > 0) {
        CartComponent.getInstance().updateTimer(
                basketResponse.updatedAt,
                basketResponse.remainingTime,
                basketResponse.productCount)
      } else {
        CartComponent.getInstance().clear()
      }
    }
  }

  override fun onAddToBasketSuccess() { /* no op */ }

  override fun onBasketLoading() { /* no op */ }

  /**
   * Has no effect before the menu exists or for guests.
   */
  fun setCarttMenuItemVisibility(showMenuItem: Boolean){
    cartMenuItem?.isVisible = showMenuItem
  }
}
