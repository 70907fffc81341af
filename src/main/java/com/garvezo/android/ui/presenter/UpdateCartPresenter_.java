/*
 * Keeps the shopping basket in step between server calls and the local Realm copy: each action
 * configures an interactor with setters, executes it, registers the subscription, and in the
 * callbacks updates the view and the stored Basket, BasketProduct and privilege club records.
 * Adding a product first looks for a local copy and then either adds the product or raises its
 * quantity. Removal takes a silent path when the whole cart is cleared, or a visible path that
 * refreshes or closes the cart screen. Each interactor is a single field, so its setters must be
 * called right before its execute call, and later setter calls overwrite earlier values.
 */
package com.garvezo.android.ui.presenter;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.garvezo.android.R;
import com.garvezo.android.common.event.BasketProductAddedEvent;
import com.garvezo.android.common.event.ReBuildedLostCart;
import com.garvezo.android.common.view.IBaseView;
import com.garvezo.android.common.view.ICartView_;
import com.garvezo.android.common.view.ISalesView;
import com.garvezo.android.receiver.AlarmReceiver;
import com.garvezo.android.ui.activities.BaseActivity;
import com.garvezo.android.ui.activities.FunnelActivity;
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutView;
import com.garvezo.android.ui.presentation.productDetail.ProductDetailView;
import com.garvezo.android.utils.CartUtils_;
import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.domain.Basket;
import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.BasketSale;
import com.garvezo.domain.LocalMessage;
import com.garvezo.domain.Product;
import com.garvezo.domain.interactor.AddProductInteractor;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.PrivilegeAddingInteractor;
import com.garvezo.domain.interactor.RemoveProductInteractor_;
import com.garvezo.domain.interactor.UpdateProductInteractor;

import io.realm.Realm;
import io.realm.RealmList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * The view may be any IBaseView; cart-only calls are cast to ICartView_, guarded by instanceof in
 * the quantity update path but cast unconditionally in addPrivileges and removeProduct, so those
 * two need a cart view.
 */
public class UpdateCartPresenter_ extends BasePresenter<IBaseView> {

  private final UpdateProductInteractor updateProductInteractor;
  private final RemoveProductInteractor_ removeProductInteractor;
  private final PrivilegeAddingInteractor privilegeAddingInteractor;
  private final AddProductInteractor addProductInteractor;
  /**
   * Realm instances are tied to the thread that opened them, so uses of this field must stay on
   * the thread that built the presenter.
   */
  private final Realm realm;


  @Inject UpdateCartPresenter_(UpdateProductInteractor updateProductInteractor,
      RemoveProductInteractor_ removeProductInteractor,
      PrivilegeAddingInteractor privilegeAddingInteractor,
      AddProductInteractor addProductInteractor) {
    // Opened once per presenter; the same instance serves every query and transaction below.
    this.realm = Realm.getDefaultInstance();
    this.privilegeAddingInteractor = privilegeAddingInteractor;
    this.updateProductInteractor = updateProductInteractor;
    this.removeProductInteractor = removeProductInteractor;
    this.addProductInteractor = addProductInteractor;
  }


  /**
   * Requests the privilege club product; while the request runs, progress is on and the payment
   * button off, and both are restored on completion or error.
   */
  public void addPrivileges() {
    view.showProgress(true);
    ((ICartView_) view).setPaymentButtonEnabled(false);
    addSubscription(privilegeAddingInteractor.execute(new Subscriber<BasketProduct>() {
      @Override
      public void onCompleted() {
        // Only a successful run reloads the cart properties; the error path just restores the
        // controls.
        view.showProgress(false);
        ((ICartView_) view).setPaymentButtonEnabled(true);
        ((ICartView_) view).loadCartProperties();
      }

      @Override
      public void onError(Throwable e) {
        view.showProgress(false);
        ((ICartView_) view).setPaymentButtonEnabled(true);
      }

      @Override
      public void onNext(final BasketProduct product) {
        // Stores the returned product (inserting or replacing it by primary key) and links it as
        // the basket's privilege club in one transaction; a Basket must already exist locally.
        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            realm.where(Basket.class).findFirst().setPrivilegeClub(realm.copyToRealmOrUpdate(product));
          }
        });
      }
    }));
  }

  /**
   * Does nothing when there is no local basket or it holds no privilege club; otherwise removes
   * that product through the visible path as a non-last product, so the cart stays open and is
   * refreshed.
   */
  public void cancelPrivileges() {
    Basket basket = realm.where(Basket.class).findFirst();
    if (basket == null) return;
    BasketProduct privilegeClubProduct = basket.getPrivilegeClub();
    if (privilegeClubProduct == null) return;
    removeProduct(privilegeClubProduct.getId(), false);
  }

  public void deleteCart() {
    // Clears the three places the cart lives: the scheduled cart alarm, the 'basket_storage'
    // preference and the Realm records; then the funnel screen, if it is the host, hides its cart.
    AlarmReceiver.removeAlarm(AlarmReceiver.CART_ALERT_ID, view.getContext());
    PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit().remove("basket_storage").apply();
    removeAllProductsFromCart();
    if (view.getContext() instanceof FunnelActivity) {
      ((FunnelActivity) view.getContext()).showCart(false);
    }
  }

  public void removeAllProductsFromCart() {
    // Runs in a single transaction that expects a Basket to exist. Each regular product only gets
    // a server removal request here; its local record is deleted later, in removeProductSilently's
    // completion callback. The privilege club is requested with isPrivilegeClub true, so that
    // callback skips it, and it is deleted locally at once, followed by the basket itself.
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        Basket basket = realm.where(Basket.class).findFirst();
        for (BasketSale basketSale : basket.getBasketSales()) {
          RealmList<BasketProduct> products = basketSale.getBasketProducts();
          for (BasketProduct basketProduct : products) {
            removeProductSilently(products, basketProduct.getId(), false);
          }
        }
        BasketProduct privilegeClubProduct = realm.where(Basket.class).findFirst().getPrivilegeClub();
        if (privilegeClubProduct != null) {
          removeProductSilently(null, privilegeClubProduct.getId(), true);
          privilegeClubProduct.deleteFromRealm();
        }
        basket.deleteFromRealm();
      }
    });
  }

  /**
   * Server removal with no progress, button or error feedback, and failures are ignored. On
   * success a regular product's record is removed from the given list, which is why the privilege
   * club call passes a null list together with true.
   */
  public void removeProductSilently(final RealmList<BasketProduct> basketProducts, final String productId, final boolean isPrivilegeClub) {
    // Overwrites the product id on the shared interactor, so each call must set it immediately
    // before its own execute.
    removeProductInteractor.setProductId(productId);

    addSubscription(removeProductInteractor.execute(new DefaultSubscriber() {
      @Override public void onCompleted() {
        if (!isPrivilegeClub) removeBasketProductFromCache(basketProducts, productId);
      }

      @Override public void onError(Throwable e) {
      }
    }));
  }

  /**
   * Visible removal: progress is on and the payment button off until the server answers, and
   * isLastProduct chooses between closing the cart and refreshing it.
   */
  public void removeProduct(final String productId, final boolean isLastProduct) {
    view.showProgress(true);
    ((ICartView_) view).setPaymentButtonEnabled(false);
    removeProductInteractor.setProductId(productId);
    addSubscription(removeProductInteractor.execute(new DefaultSubscriber() {
      @Override public void onCompleted() {
        // The basket may already be gone, for example after an earlier last-product removal
        // deleted it; then there is nothing to update.
        Basket basket = realm.where(Basket.class).findFirst();
        if (basket == null) return;
        BasketProduct privilegeClubProduct = basket.getPrivilegeClub();
        // Read before the stored records are deleted, which leaves them unreadable.
        String privilegeClubId = privilegeClubProduct != null ? privilegeClubProduct.getId() : null;

        // Trace for the last regular product 'A' with privilege club 'P':
        // CartUtils_.removePersistedBasket is called and the cart view is closed, then a removal
        // for 'P' follows. When the removed id is the club itself, only its local record is
        // deleted.
        if (isLastProduct) {
          if (productId != null && privilegeClubProduct != null &&
              productId.equals(privilegeClubProduct.getId())) {
            removePersistedPrivilegeClub();
          } else {
            CartUtils_.removePersistedBasket();
            ((ICartView_) view).closeCartView();

          }
          // Issues a further last-product removal for the privilege club id read above.
          if (privilegeClubId != null) {
            removeProduct(privilegeClubId, true);
          }
        } else {
          // Removing the club without emptying the cart deletes only its local record; the cart
          // screen is then refreshed: properties, shipping modes and timer.
          if (productId != null && privilegeClubProduct != null && productId.equals(privilegeClubProduct.getId())) {
            removePersistedPrivilegeClub();
          }
          view.showProgress(false);
          ((ICartView_) view).setPaymentButtonEnabled(true);
          ((ICartView_) view).loadCartProperties();
          ((ICartView_) view).updateShippingModes();
          ((ICartView_) view).updateCartComponentTimer();
        }
      }

      // Only connectivity failures produce a message; other errors just restore the controls.
      @Override public void onError(Throwable e) {
        view.showProgress(false);
        ((ICartView_) view).setPaymentButtonEnabled(true);
        if (e instanceof NetworkConnectionException) {
          view.displaySnackBar(R.string.network_connection_error);
        }
      }
    }));
  }

  /**
   * Expects the product to be in the given list: findFirst returns null otherwise, and the delete
   * call then throws inside the transaction.
   */
  public void removeBasketProductFromCache(final RealmList<BasketProduct> products, final String productId) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        BasketProduct basketProduct = products.where().equalTo("id", productId).findFirst();
        basketProduct.deleteFromRealm();
      }
    });
  }

  /**
   * Assumes a basket with a privilege club exists locally; both callers check this before calling.
   */
  private void removePersistedPrivilegeClub() {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        realm.where(Basket.class).findFirst().getPrivilegeClub().deleteFromRealm();
      }
    });
  }

  /**
   * Example: if a local record for product '42' holds quantity 2 and quantity 3 is added, the
   * server is asked to set quantity 5; with no local record the product is added with quantity 3.
   * The basketId is logged and passed on as the interactor's category id.
   */
  public void addProductOrUpdateQuantity(String basketId, final String productId, final int quantity, final Product product, BaseActivity activity) {
    Log.d("ProductSmartDealAct", "=======> addProductOrUpdateQuantity categoryId = " + basketId);
    Log.d("ProductSmartDealAct", "=======> addProductOrUpdateQuantity productId = " + productId);
    final BasketProduct basketProduct = getBasketProductFromProductId(productId);
    if (basketProduct == null) addProduct(basketId, productId, quantity, product, activity);
    else updateProductQuantity(basketId, basketProduct.getId(), basketProduct.getQuantity() + quantity);
  }

  /**
   * Works for any view because cart-only calls are guarded by instanceof; the three setters fill
   * the shared interactor just before execute.
   */
  public void updateProductQuantity(String basketId, final String productId, final int quantity) {
    view.showProgress(true);
    if (view instanceof ICartView_) {
      ((ICartView_) view).setPaymentButtonEnabled(false);
    }
    updateProductInteractor.setCategoryId(basketId);
    updateProductInteractor.setProductId(productId);
    updateProductInteractor.setQuantity(quantity);

    addSubscription(updateProductInteractor.execute(new DefaultSubscriber<BasketProduct>() {
      @Override public void onCompleted() {
        view.showProgress(false);
        if (view instanceof ICartView_) {
          ((ICartView_) view).setPaymentButtonEnabled(true);
          ((ICartView_) view).loadCartProperties();
          ((ICartView_) view).updateShippingModes();
        }

        // Product detail and express checkout screens are told through the event bus that the
        // basket changed. The local quantity is then overwritten with the value that was sent, not
        // with a value returned by the server.
        if (view instanceof ProductDetailView || view instanceof ExpressCheckoutView) {
          EventBus.getDefault().post(new BasketProductAddedEvent());
        }
        updatePersistedProductCount(quantity, productId);
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
        view.showProgress(false);
        if (view instanceof ICartView_) {
          ((ICartView_) view).setPaymentButtonEnabled(true);
        }
        
        // Message precedence: the connectivity snack bar, then the exception's own message, then a
        // fixed French fallback text.
        if (e instanceof NetworkConnectionException) {
          view.displaySnackBar(R.string.network_connection_error);
        } else if (!TextUtils.isEmpty(e.getMessage())) {
          view.showToast(e.getMessage());
        }else{
          view.showToast("Erreur ajout au panier. Veuillez r\u00e9-essayer");
        }
      }

      @Override public void onNext(BasketProduct basketProduct) {
        if (view instanceof ProductDetailView || view instanceof ExpressCheckoutView) {
          String message = view.getContext().getString(R.string.cart_add_success);
          // Only the first local message is shown. The quantity-not-available code is replaced by
          // the app's own max-reached string, and any other code shows the server's short text.
          if (!basketProduct.getLocalMessages().isEmpty()) {
            LocalMessage localMessage = basketProduct.getLocalMessages().get(0);
            // 30001: maximum quantity for this product reached
            message = (localMessage.getCode() == LocalMessage.CODE_BASKET_PRODUCT_QUANTITY_NOT_AVAILABLE) ?
                view.getContext().getString(R.string.add_to_cart_max_reached_error) :
                localMessage.getShortText();
          }
          view.showToast(message);
        }
      }
    }));
  }

  /**
   * Unlike the update path, this does not turn progress on itself, but it hides progress on
   * completion; each callback checks for a null view.
   */
  private void addProduct(String basketId, final String productId, final int quantity, final Product product, BaseActivity activity) {

    addProductInteractor.setCategoryId(basketId);
    addProductInteractor.setProductId(productId);
    addProductInteractor.setQuantity(quantity);

    addSubscription(addProductInteractor.execute(new DefaultSubscriber<BasketProduct>() {
      @Override public void onCompleted() {
        if (view != null) {
          view.invalidateOptionsMenu();
          view.showProgress(false);
        }
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
        if (view == null)return;
        // A sales view is not shown errors; it gets a ReBuildedLostCart event instead, and the
        // progress indicator is left as is.
        if (view instanceof ISalesView) {
          EventBus.getDefault().post(new ReBuildedLostCart());
          return;
        }
        view.showProgress(false);
        if (e instanceof NetworkConnectionException) {
          view.displaySnackBar(R.string.network_connection_error);
        }
      }

      @Override public void onNext(BasketProduct basketProduct) {
        // The product is written to Realm before the unsubscribe and view checks, so the local
        // copy follows the server even if the screen has gone.
        persistBasketProduct(basketProduct);

        if (isUnsubscribed()) return;
        if (view == null) return;
        if (view instanceof ISalesView) {
          EventBus.getDefault().post(new ReBuildedLostCart());
          return;
        }
        if (view instanceof ProductDetailView || view instanceof ExpressCheckoutView) {
          view.showToast(R.string.cart_add_success);
          EventBus.getDefault().post(new BasketProductAddedEvent());
        }

      }
    }));
  }

  /**
   * Sets the stored quantity of the record with that id; does nothing when no local record exists.
   */
  private void updatePersistedProductCount(final int quantity, final String productId) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        BasketProduct persistedProduct = realm.where(BasketProduct.class).equalTo("id", productId).findFirst();
        if (persistedProduct != null) persistedProduct.setQuantity(quantity);
      }
    });
  }

  /**
   * Inserts the product or replaces the stored one with the same primary key.
   */
  private void persistBasketProduct(final BasketProduct basketProduct) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(basketProduct);
      }
    });
  }

  /**
   * Matches on the nested product id, which is stored as an integer: '42' queries product.id 42,
   * and a non-numeric id throws NumberFormatException before the query runs.
   */
  private BasketProduct getBasketProductFromProductId(String productId) {
    return realm.where(BasketProduct.class).equalTo("product.id", Integer.valueOf(productId))
        .findFirst();
  }
}
