/*
 * Callbacks a view implements so account logic can hand it the loaded shipping addresses and
 * restore an address whose deletion was cancelled.
 */
package com.garvezo.android.view;

import com.garvezo.android.common.view.IBaseView;
import com.garvezo.domain.ShippingAddress;

import java.util.List;

public interface AccountView extends IBaseView{
    void initAddresses(List<ShippingAddress> shippingAddressList);
    void onCancelAddressDeletion(ShippingAddress shippingAddress);
}
