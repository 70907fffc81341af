/*
 * Shared base for the app's fragments. It implements the view interface that presenters talk to,
 * mostly by forwarding each call to the hosting BaseActivity, so the host must be a BaseActivity.
 * Most forwarding calls return quietly while the fragment is detached. When the fragment is
 * destroyed it drops its default EventBus subscription and destroys every presenter that
 * subclasses registered. It also turns basket products into CriteoProduct records for the Adjust
 * Criteo integration.
 */
package com.garvezo.android.ui.fragments;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.adjust.sdk.criteo.CriteoProduct;
import com.garvezo.android.common.view.IBaseView;
import com.garvezo.android.ui.activities.BaseActivity;
import com.garvezo.android.ui.presenter.BasePresenter;
import com.garvezo.android.utils.ViewUtils;
import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.model.basket.comon.BasketResponseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * The member injector fills this by assigning it directly, so the field must stay non-private;
     * it is null until injection has run.
     */
    @Inject
    SharedPreferences preferences;


    /**
     * Presenters destroyed together in onDestroy; the wildcard element type is why
     * unregisterPresenters needs an unchecked cast.
     */
    private final List<? super BasePresenter> presenters = new ArrayList<>();

    @Override
    public void clearSessionInfo(){
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.clearSessionInfo();
    }

    protected void registerPresenter(final BasePresenter presenter) {
        // Duplicates are skipped by equals(), so a presenter registered twice is destroyed only
        // once.
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    protected void unregisterPresenters() {
        // Elements of a List<? super BasePresenter> read back as Object, hence the raw cast. If
        // one destroy() throws, the later presenters are not destroyed and the list is not
        // cleared.
        for (final BasePresenter presenter: (List<BasePresenter>) (List) presenters) {
            presenter.destroy();
        }
        presenters.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final EventBus bus = getEventBus();
        // Subclasses decide whether to subscribe, so the fragment may never have been registered;
        // unregistering is done only when it was.
        if (bus.isRegistered(this)) {
            getEventBus().unregister(this);
        }
        unregisterPresenters();
    }

    @Override
    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    @Override
    public Context getContext() {
        // Overrides Fragment.getContext() to return the activity, so the result is null while the
        // fragment is detached.
        return getActivity();
    }

    @Override
    public Application getApplication() {
        // There is no null check here or in getIntent(), so calling either while detached throws
        // NullPointerException.
        return getActivity().getApplication();
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    public Toolbar getToolbar() {
        // Returns null rather than a toolbar when detached; a host that is not a BaseActivity
        // fails with ClassCastException here and in every forwarding method.
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return null;
        return baseActivity.getToolbar();
    }

    @Override
    public void invalidateOptionsMenu() {
        if (getActivity() == null) return;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showActionBar(){
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.showActionBar();
    }

    @Override
    public void showProgress(boolean show) {
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.showProgress(show);
    }

    @Override
    public void showToast(String message) {
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.showToast(message);
    }

    @Override
    public void showToast(int stringId) {
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.showToast(stringId);
    }

    @Override
    public void displaySnackBar(int stringId) {
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.displaySnackBar(stringId);
    }

    @Override
    public void displaySnackBar(String message) {
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.displaySnackBar(message);
    }

    @Override
    public void setActionBarTitle(int stringId) {
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.setActionBarTitle(stringId);
    }

    @Override
    public void setActionBarTitle(String title) {
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        if (baseActivity == null) return;
        baseActivity.setActionBarTitle(title);
    }

    @Override
    public void hideKeyboard(){
        ViewUtils.hideKeyboard(getActivity());
    }

    public CriteoProduct constructCriteoProductBasket(BasketResponseFragment.Data.Basket.BasketSale.BasketProduct basketProduct) {
        // The price is narrowed to float and the group id becomes a decimal string. For example,
        // price 19.99 and group id 1234 give price 19.99f, the product count, and id "1234". A
        // null price or group id throws NullPointerException.
        return new CriteoProduct(basketProduct.getPrice().floatValue(), basketProduct.getProductCount(), Integer.toString(basketProduct.getGroupId().intValue()));
    }

    /**
     * The same for a product of the stored basket.
     */
    public CriteoProduct constructCriteoProduct(BasketProduct basketProduct) {
        // Values go in without the explicit floatValue/intValue conversions used above; the group
        // id again becomes its decimal string.
        return new CriteoProduct(basketProduct.getPrice(), basketProduct.getQuantity(), Integer.toString(basketProduct.getGroupId()));
    }
}
