/*
 * Contract for the member sales screen. The presenter uses it to set up the navigation drawer and
 * the sale tabs, select tabs and menu items, add a special-operation tab, show or hide
 * interstitials and dialogs, and open onboarding.
 */
package com.garvezo.android.common.view;

import com.garvezo.domain.OperationSpecial;
import com.garvezo.domain.SaleTag;

import java.util.List;

/**
 * A {@link IBaseView} view for Member Sales details.
 */
public interface ISalesView extends IBaseView {
    void onMemberLoadSuccess();
    void extractDeeplink();
    void initNavigationView();
    void closeDrawers();
    void checkMenuItem(int itemID, boolean isOperation);
    void selectTab(int position);
    void initTabs(List<SaleTag> saleTags);
    void navigateToOnboarding();
    void hideInterstitial();
    void closeFragment();
    void displayInterstitial();
    void displayRateAppDialog();
    void showErrorConnection(boolean show);
    void addOperationSpecialTab(OperationSpecial operationSpecial);
}
