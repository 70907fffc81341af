/*
 * Loads the sales list for a tabbed view, builds the tabs from the sale tags and publishes the
 * response to other screens as a GetSalesEvent on the default EventBus. loadSales performs a full
 * load with a progress indicator. refreshSalesIfNeeded reloads silently at most once per five
 * minutes after the stored timestamp, and shows the result only when the stored checksum has
 * changed. Both paths share showError and showResult, and showResult keeps the latest event so
 * triggerSalesEvent can repost it with a tab position.
 */
package com.garvezo.android.ui.presenter;

import android.content.Context;

import com.garvezo.android.R;
import com.garvezo.android.common.event.GetSalesEvent;
import com.garvezo.android.common.view.ISalesView;
import com.garvezo.android.ui.presentation.common.SaleTagManager;
import com.garvezo.data.exception.GeneralServerException;
import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.data.exception.NullResponseException;
import com.garvezo.data.exception.SessionExpiredException;
import com.garvezo.data.net.ApiManager;
import com.garvezo.domain.OperationSpecial;
import com.garvezo.domain.SaleTag;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.SaleListInteractor;
import com.garvezo.domain.response.SaleListResponse;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TabSaleListPresenter extends BasePresenter<ISalesView> {

    private final SaleListInteractor mSaleListInteractor;
    private OperationSpecial mOperationSpecial;
    private GetSalesEvent getSalesEvent;

    @Inject
    TabSaleListPresenter(SaleListInteractor saleListInteractor) {
        this.mSaleListInteractor = saleListInteractor;
    }

    public void loadSales() {
        if (view == null)
            return;

        view.showProgress(true);
        view.showErrorConnection(false);
        this.addSubscription(mSaleListInteractor.execute(new DefaultSubscriber<SaleListResponse>() {
            @Override
            public void onCompleted() {
                if (view != null) view.showProgress(false);
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onNext(SaleListResponse saleListResponse) {
                if (isUnsubscribed())
                    return;
                showResult(saleListResponse);
            }
        }));
    }

    private static final long FREQUENCY = 5 * 60 * 1000;  // 300,000 ms, 5 minutes

    public void refreshSalesIfNeeded() {
        if (view == null)
            return;

        long now = System.currentTimeMillis();
        // A missing timestamp defaults to now, so no refresh happens. Example: stored 1,000,000
        // and now 1,200,000 gives 1,300,000 > 1,200,000, so it returns early; at now 1,300,000 the
        // sum is no longer greater, so it refreshes.
        long last = view.getPreferences().getLong("sOpenSalesMD5_timestamp", now);
        if (last + FREQUENCY > now)
            return;

        // Snapshot taken before the request, then compared with the value stored at the time the
        // response arrives.
        final String sOpenSalesMD5 = view.getPreferences().getString("sOpenSalesMD5", "");
        addSubscription(mSaleListInteractor.execute(new DefaultSubscriber<SaleListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onNext(SaleListResponse saleListResponse) {
                // Only show the result when the stored checksum has changed
                if (!isUnsubscribed())
                    if (saleListResponse != null && view != null)
                        if (isChecksumDifferent(sOpenSalesMD5))
                            showResult(saleListResponse);
            }
        }));

    }

    /*
        An empty stored checksum is never treated as different,
        otherwise we risk comparing md5 against an empty string
     */
    private boolean isChecksumDifferent(String sCurrentOpenSalesMD5) {
        // The stored value is read again at response time, and a difference only in letter case
        // counts as equal.
        String sOpenSalesMD5 = view.getPreferences().getString("sOpenSalesMD5", "");
        return !sOpenSalesMD5.isEmpty() && !sOpenSalesMD5.equalsIgnoreCase(sCurrentOpenSalesMD5);
    }

    /**
     * Error types not listed below only hide the progress indicator.
     */
    private void showError(Throwable e) {
        if (view != null) {
            view.showProgress(false);
            if (e instanceof GeneralServerException || e instanceof NullResponseException) {
                view.showToast(R.string.general_error);
            } else if (e instanceof NetworkConnectionException) {
                view.showErrorConnection(true);
            } else if (e instanceof SessionExpiredException) {
                view.navigateToOnboarding();
            }
        }
    }

    private void showResult(SaleListResponse saleListResponse) {
        if (saleListResponse == null || view == null)
            return;

        ApiManager.parseResponse(saleListResponse);
        mOperationSpecial = saleListResponse.getOperationSpecial();

        // A response flagged with an error sends the user to onboarding instead of building tabs.
        if (saleListResponse.hasError()) {
            view.navigateToOnboarding();
        } else {
            if (saleListResponse.getRateApp()) {
                view.displayRateAppDialog();
            }
            adjustSalesTag(saleListResponse.getSaleTags());
            provideData(saleListResponse);
            // Fresh data is always announced for the first tab, position 0.
            triggerSalesEvent(0);
            view.extractDeeplink();
        }
    }

    private void adjustSalesTag(List<SaleTag> saleTags) {
        SaleTagManager saleTagManager = new SaleTagManager(saleTags);
        saleTagManager.addSaleTags(mOperationSpecial, getContext().getString(R.string.home_tab),
                getContext().getString(R.string.fast_tab), "", getContext().getString(R.string.coming_tab));
        // If the filtered tag is not in the list, indexOf gives -1 and the pair passed on is {-1,
        // 0}.
        int indexToSwap = saleTags.indexOf(saleTagManager.filterWithTag());
        saleTagManager.changeOrderTabs(new int[]{indexToSwap, indexToSwap + 1});
        view.initTabs(saleTagManager.getListTags());
    }

    private void provideData(SaleListResponse saleListResponse) {
        getSalesEvent = new GetSalesEvent(saleListResponse);
    }

    private Context getContext() {
        return getView().getContext();
    }

    public void triggerSalesEvent(int position) {
        // Nothing is posted before the first successful result.
        if (getSalesEvent == null) return;
        getSalesEvent.setPosition(position);
        // The same event object is reposted with its position changed, so a subscriber holding an
        // earlier post sees the new position.
        EventBus.getDefault().post(getSalesEvent);
    }

    public OperationSpecial getOperationSpecial() {
        return mOperationSpecial;
    }
}
