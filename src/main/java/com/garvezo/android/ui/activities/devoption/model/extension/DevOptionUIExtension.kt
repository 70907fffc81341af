/*
 * Extension functions that decide how each DevOptionItem row renders in the developer-options
 * list: whether it opens a sub-menu, whether it is a switch, whether that switch is enabled and
 * checked, and whether the row is highlighted. The checked and highlighted states are read from
 * BZCUrlManager and its environment and payment managers on every call. isChecked and
 * isCheckBoxEnabled both require isSwitchComponent, so an item must be listed there before it can
 * be checked or enabled.
 */
package com.garvezo.android.ui.activities.devoption.model.extension

import com.garvezo.android.devmode.BZCEnvironmentManager
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.ui.activities.devoption.model.DevOptionItem

fun DevOptionItem.hasSubMenu(): Boolean {
    return when (this) {
        DevOptionItem.UserInfo -> true
        DevOptionItem.Environment -> true
        DevOptionItem.WebView -> true
        DevOptionItem.Payment -> true
        DevOptionItem.EnabledFeatures -> true
        DevOptionItem.Prototype -> true
        DevOptionItem.SDK -> true
        else -> false
    }
}

/**
 * Only SkipPayment, OverridePayment and RGPDBanner read a flag. The other switches (IsVip,
 * NewHome, OldTunnel, NewTunnel) and every non-switch item return false.
 */
fun DevOptionItem.isChecked(): Boolean {
    return when (this) {
        DevOptionItem.SkipPayment -> {
            isSwitchComponent() && BZCUrlManager.paymentManager.isSkipPaymentEnabled
        }
        DevOptionItem.OverridePayment -> {
            isSwitchComponent() && BZCUrlManager.paymentManager.isOverridePaymentEnabled
        }
        DevOptionItem.RGPDBanner -> {
            isSwitchComponent() && BZCUrlManager.isForceRGPD
        }
        else -> false
    }
}

fun DevOptionItem.isSwitchComponent(): Boolean {
    return when (this) {
        DevOptionItem.SkipPayment -> true
        DevOptionItem.OverridePayment -> true
        DevOptionItem.RGPDBanner -> true
        DevOptionItem.IsVip -> true
        DevOptionItem.NewHome -> true
        DevOptionItem.OldTunnel -> true
        DevOptionItem.NewTunnel -> true
        else -> false
    }
}

/**
 * IsVip is a switch but gives false here, so it renders as a disabled switch. A non-switch item
 * fails the first operand, and the when block is never evaluated.
 */
fun DevOptionItem.isCheckBoxEnabled(): Boolean {
    return isSwitchComponent() && when (this) {
        DevOptionItem.SkipPayment -> true
        DevOptionItem.OverridePayment -> true
        DevOptionItem.RGPDBanner -> true
        DevOptionItem.NewHome -> true
        DevOptionItem.OldTunnel -> true
        DevOptionItem.NewTunnel -> true
        DevOptionItem.IsVip -> false
        else -> false
    }
}

/**
 * Custom-URL items return null, not false, when their stored URL is null, so callers must handle
 * three states. For example, "" gives false and any non-empty string gives true.
 */
fun DevOptionItem.isHighLighted(): Boolean? {
    return when (this) {
        // Within each group of three (API and WebView), at most one item is true: the one whose
        // type matches the current envType.
        DevOptionItem.EnvProduction -> {
            BZCUrlManager.environmentManager.apiEnvType.envType == BZCEnvironmentManager.EnvType.PROD
        }
        DevOptionItem.EnvPreProduction -> {
            BZCUrlManager.environmentManager.apiEnvType.envType == BZCEnvironmentManager.EnvType.PREPROD
        }
        DevOptionItem.EnvDevelopment -> {
            BZCUrlManager.environmentManager.apiEnvType.envType == BZCEnvironmentManager.EnvType.DEVELOP
        }
        DevOptionItem.WebViewProduction -> {
            BZCUrlManager.environmentManager.webViewEnvType.envType == BZCEnvironmentManager.EnvType.PROD
        }
        DevOptionItem.WebViewPreProduction -> {
            BZCUrlManager.environmentManager.webViewEnvType.envType == BZCEnvironmentManager.EnvType.PREPROD
        }
        DevOptionItem.WebViewDevelopment -> {
            BZCUrlManager.environmentManager.webViewEnvType.envType == BZCEnvironmentManager.EnvType.DEVELOP
        }
        DevOptionItem.EnvFlow -> {
            BZCUrlManager.apiFluxUrlCustom?.isNotEmpty()
        }
        DevOptionItem.EnvWS -> {
            BZCUrlManager.apiTunnelUrlCustom?.isNotEmpty()
        }
        DevOptionItem.EnvApollo -> {
            BZCUrlManager.apiApolloUrlCustom?.isNotEmpty()
        }
        DevOptionItem.CGV -> {
            BZCUrlManager.urlCGVCustom?.isNotEmpty()
        }
        DevOptionItem.FAQ -> {
            BZCUrlManager.urlFAQCustom?.isNotEmpty()
        }
        DevOptionItem.Contact -> {
            BZCUrlManager.urlContactCustom?.isNotEmpty()
        }
        DevOptionItem.Questions -> {
            BZCUrlManager.urlContactCustom?.isNotEmpty()
        }
        DevOptionItem.PaymentUrl -> {
            // PaymentUrl is highlighted by the same flag that checks the OverridePayment switch.
            BZCUrlManager.paymentManager.isOverridePaymentEnabled
        }
        else -> {
            false
        }
    }
}
