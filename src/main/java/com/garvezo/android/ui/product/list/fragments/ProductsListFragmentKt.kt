/*
 * Opens a product's detail screen from any Context, choosing the newer or the older screen by a
 * stored preference flag.
 */
package com.garvezo.android.ui.product.list.fragments

import android.content.Context
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.data.locale.BZCPrefsManager

fun Context.goToDetails(saleProducts: ProductEssentialInfo) {
    when (BZCPrefsManager.getIsProductDetailsActivated()) {
        // The newer screen takes groupId before saleId, followed by two false flags.
        true  -> Navigator.navigateToNewSimpleProduct(this,
                                                      saleProducts.groupId,
                                                      saleProducts.saleId,
                                                      saleProducts.name,
                                                      false,
                                                      false)
        // The older screen takes saleId first, then groupId, followed by a true flag.
        false -> Navigator.navigateToSimpleProduct(this,
                                                   saleProducts.saleId,
                                                   saleProducts.groupId,
                                                   saleProducts.name,
                                                   true)
    }
}
