/*
 * Loads the shopping basket through CartInteractor, mirrors it into the default Realm and decides
 * where checkout goes next. loadCart and loadCartSilent replace the stored basket after removing
 * special sales, and any load error deletes the stored copy. loadCartProperties copies only
 * summary totals onto an already stored basket. Successful loads post a BasketLoadingEvent on the
 * default EventBus. onSubmitClicked checks the stored basket, then fetches shipping addresses to
 * choose between the address screen and the next funnel tab.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.android.R;
import com.garvezo.android.common.event.BasketLoadingEvent;
import com.garvezo.android.common.view.ICartView_;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.services.EventConst;
import com.garvezo.android.ui.activities.FunnelActivity;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.utils.CartUtils_;
import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.data.exception.NullResponseException;
import com.garvezo.data.net.rx.CompletableObserver;
import com.garvezo.domain.Basket;
import com.garvezo.domain.BasketSale;
import com.garvezo.domain.LocalMessage;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.interactor.CartInteractor;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.ShippingAddressListInteractor_;
import com.garvezo.domain.interactor.VoucherListInteractor;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CartPresenter extends BasePresenter<ICartView_> {

  /**
   * Besides running the basket request, this interactor holds the hasProducts flag that
   * loadCartProperties resets and sets.
   */
  private final CartInteractor cartInteractor;
  private final ShippingAddressListInteractor_ shippingAddressListInteractor;

  @Inject
  CartPresenter(VoucherListInteractor vouchInteractor, CartInteractor cartInteractor,
      ShippingAddressListInteractor_ shippingAddressListInteractor) {
    this.cartInteractor = cartInteractor;
    this.shippingAddressListInteractor = shippingAddressListInteractor;
  }
  
  /**
   * Removes sales in place with Iterator.remove, because removing from the list inside a for-each
   * loop would throw ConcurrentModificationException. Each special sale first goes through
   * setPrivilegeClub, so a privilege product survives on the basket after its sale is gone. A null
   * basket or sales list does nothing.
   */
  private void excludeSpecialSales(Basket basket) {
    if (basket != null && basket.getBasketSales() != null) {
      //Remove all the 'special' sale and set the Club Privilege information.
      Iterator<BasketSale> it = basket.getBasketSales().iterator();
      while (it.hasNext()) {
        BasketSale basketSale = it.next();
        if (basketSale.isSpecial()) {
          setPrivilegeClub(basket, basketSale);
          it.remove();
        }
      }
    }
  }
  
  /**
   * Full load used when a view shows progress. Its callbacks hide the progress indicator but do
   * not show it; that is left to the caller.
   */
  public void loadCart() {
    addSubscription(cartInteractor.execute(new DefaultSubscriber<Basket>() {
      @Override
      public void onNext(Basket basket) {
        updateCartLocal(basket);
      }

      @Override
      public void onCompleted() {
        if (view != null) {
          view.showProgress(false);
        }
        // Posted outside the view check, so listeners learn of the finished load even when no view
        // is attached.
        EventBus.getDefault().post(new BasketLoadingEvent());
      }

      @Override
      public void onError(Throwable e) {
        // Runs before the view check, so the stored basket is dropped even while the view is
        // detached.
        CartUtils_.removePersistedBasket();

        if (view == null) {
          return;
        }

        // Other error types only clear the stored basket and leave the progress indicator as it
        // was.
        if (e instanceof NullResponseException) {
          view.showProgress(false);
          view.updateEmptyBasketUI(true);
        } else if (e instanceof NetworkConnectionException) {
          view.showProgress(false);
          view.showErrorConnection(true);
        }
      }
    }));
  }

  /**
   * Same request and storage as loadCart, but it never touches the view.
   */
  public void loadCartSilent() {
    addSubscription(cartInteractor.execute(new DefaultSubscriber<Basket>() {
      @Override
      public void onNext(Basket basket) {
        updateCartLocal(basket);
      }

      @Override
      public void onCompleted() {
        EventBus.getDefault().post(new BasketLoadingEvent());
      }

      @Override
      public void onError(Throwable e) {
        CartUtils_.removePersistedBasket();
      }
    }));
  }

  /**
   * Strips special sales, stamps the time and writes the basket with copyToRealmOrUpdate, which
   * replaces the stored object with the same primary key. The basket must not be null:
   * excludeSpecialSales tolerates null, but setUpdatedAt does not.
   */
  private void updateCartLocal(Basket basket) {
    excludeSpecialSales(basket);
    basket.setUpdatedAt(System.currentTimeMillis());

    Realm realm = Realm.getDefaultInstance();
    try {
      realm.beginTransaction();
      realm.copyToRealmOrUpdate(basket);
      realm.commitTransaction();
    } finally {
      // Reached only if commit did not happen, for example when the copy threw. The open
      // transaction is cancelled so the Realm can still be closed.
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      realm.close();
    }
  }

  /**
   * hasProducts is set false before the request and true on each emitted basket. A request that
   * ends without emitting therefore leaves it false.
   */
  public void loadCartProperties() {

    cartInteractor.setHasProducts(false);
    if (view != null) {
      view.showProgress(true);
    }

    addSubscription(cartInteractor.execute(new DefaultSubscriber<Basket>() {
      @Override
      public void onNext(Basket basket) {
        cartInteractor.setHasProducts(true);
        // Expects a basket already stored in Realm, for example by loadCart, because only that
        // stored object's summary fields are updated.
        updatePersistedBasketProperties(basket);

        // Posted per emitted basket in onNext, unlike the full loads, which post in onCompleted.
        EventBus.getDefault().post(new BasketLoadingEvent());
      }

      @Override
      public void onError(Throwable e) {
        if (view != null) {
          view.showProgress(false);
        }
      }

      @Override
      public void onCompleted() {
        if (view != null) {
          view.showProgress(false);
        }
      }
    }));
  }

  /**
   * The emptiness check reads Realm synchronously and closes it before the asynchronous address
   * request starts. A missing basket or one with 0 sales shows the cart_empty message and stops.
   */
  public void onSubmitClicked() {

    Realm realm = Realm.getDefaultInstance();
    try {
      Basket basket = realm.where(Basket.class).findFirst();
      if(basket == null || basket.getBasketSales().size() == 0) {
        if(view != null) {
          view.displaySnackBar(R.string.cart_empty);
        }
        return;
      }
    } finally {
      realm.close();
    }

    addSubscription(shippingAddressListInteractor.execute(new CompletableObserver<List<ShippingAddress>>() {
      @Override
      public void onComplete(List<ShippingAddress> shippingAddresses) {
        if(shippingAddresses.size() >= 1) {
          ShippingAddress firstAddress = shippingAddresses.get(0);
          List<LocalMessage> messageList = firstAddress.getLocalMessageList();
          // Only the first message of the first address is checked. With code
          // CODE_MISSING_SHIPPING_ADDRESS, the address is flagged as the first one and the address
          // screen opens instead of the next tab.
          if(messageList.size() > 0 && messageList.get(0).getCode() == LocalMessage.CODE_MISSING_SHIPPING_ADDRESS) {
            firstAddress.setFirstShippingAddress(true);

            Navigator.navigateToAddress(view.getContext(), firstAddress);
            return;
          }
        }
        navigateToNextTab();
      }

      @Override
      public void onError(final Throwable e) {
        // An address lookup failure does not block checkout; it moves on as if no address needed
        // completing.
        navigateToNextTab();
      }

      // Casts the view's context to FunnelActivity, so the view must be hosted there. The tab
      // switch is logged as the third checkout step.
      private void navigateToNextTab() {
        if (view != null) {
          ((FunnelActivity) view.getContext()).selectNextTab();
          AnalyticsSender.Companion.getInstance(view.getContext().getApplicationContext()).logCheckoutStepEvent(EventConst.CHECKOUT_3RD_STEP);
        }
      }
    }));
  }

  /**
   * executeTransaction commits the block, or cancels it if the block throws. Only totals and flags
   * are copied, so the stored sale list stays as loadCart left it. Savings land in totalSaving.
   */
  private void updatePersistedBasketProperties(Basket basket) {
    Realm defaultRealm = Realm.getDefaultInstance();
    try {
      defaultRealm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          Basket persistedBasket = realm.where(Basket.class).findFirst();
          persistedBasket.setCountProducts(basket.getCountProducts());
          persistedBasket.setEcoTax(basket.getEcoTax());
          persistedBasket.setLifetime(basket.getLifetime());
          persistedBasket.setPrice(basket.getPrice());
          persistedBasket.setPreTaxPrice(basket.getPreTaxPrice());
          persistedBasket.setPrivilegeSubscription(basket.isPrivilegeSubscription());
          persistedBasket.setTotalSaving(basket.getSavings());
          persistedBasket.setUpdatedAt(System.currentTimeMillis());
        }
      });
    } finally {
      defaultRealm.close();
    }
  }

  /**
   * Only the first product of the sale is checked, so the sale must have at least one product. The
   * type "privilege" makes that product the basket's privilege club entry.
   */
  private void setPrivilegeClub(Basket basket, BasketSale basketSale) {
    if ("privilege".equals(basketSale.getBasketProducts().get(0).getType())) {
      basket.setPrivilegeClub(basketSale.getBasketProducts().get(0));
    }
  }
}
