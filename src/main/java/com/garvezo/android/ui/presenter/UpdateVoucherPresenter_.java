/*
 * Switches a cart voucher on or off on the server and always reloads the cart afterwards.
 * updateVoucher remembers the last selected voucher id between calls and sends that remembered id,
 * so a deselection can target the voucher that was selected earlier. On a bad-request response it
 * shows the first voucher form error from the response body.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.android.common.view.ICartView_;
import com.garvezo.android.utils.Consts;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.domain.error.SymfonyError;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.UpdateVoucherInteractor_;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class UpdateVoucherPresenter_ extends BasePresenter<ICartView_> {
  private UpdateVoucherInteractor_ mUpdateVoucherInteractor;
  private int lastSelectedVoucherId = -1;


  @Inject UpdateVoucherPresenter_(UpdateVoucherInteractor_ updateVoucherInteractor) {
    mUpdateVoucherInteractor = updateVoucherInteractor;
  }

  /**
   * Trace from the initial -1: updateVoucher(7, true) sends 7 as selected; updateVoucher(-1,
   * false) then sends 7 as not selected and resets the memory to -1; a second (-1, false) sends
   * nothing.
   */
  public void updateVoucher(int voucherId, boolean isSelected) {
    if (isSelected) lastSelectedVoucherId = voucherId;

    if (voucherId != -1 || lastSelectedVoucherId != -1) {
      mUpdateVoucherInteractor.setSelected(isSelected);
      mUpdateVoucherInteractor.setVoucherId(lastSelectedVoucherId);
      lastSelectedVoucherId = voucherId;
      view.showProgressFooter(true);
      addSubscription(mUpdateVoucherInteractor.execute(new DefaultSubscriber<Boolean>() {
        @Override public void onCompleted() {
          view.showProgressFooter(false);
          view.loadCart();
        }

        @Override public void onError(Throwable e) {
          if (e instanceof RetrofitError) {
            try {
              RetrofitError error = (RetrofitError) e;
              if (error.getResponse().getStatus() == Consts.BAD_REQUEST) {
                SymfonyError symfonyError = (SymfonyError) error.getBodyAs(SymfonyError.class);
                view.displaySnackBar(symfonyError.getVoucherFormError().getSelectedErrors().first());
              }
            } catch (Exception e1) {
              Crashlytics.Companion.recordException(e1);
            }
          }
          view.showProgressFooter(false);
          view.loadCart();
        }
      }));
    }
  }
}
