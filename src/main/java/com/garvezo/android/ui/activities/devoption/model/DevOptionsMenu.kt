/*
 * Lists the developer options menus and gives each one a localized title and the sections shown on
 * it. Titles need a Context because they are read from string resources. Sections are a plain
 * mapping onto DevOptionSectionItem, which in turn supplies the items inside each section.
 */
package com.garvezo.android.ui.activities.devoption.model

import android.content.Context
import com.garvezo.android.R

enum class DevOptionsMenu {
    MenuWelcome, MenuUser, MenuEnvironment, MenuWebView, MenuPayment, MenuEnabledFeatures, MenuPrototype, MenuSDK;

    /**
     * Resolves the title through context.getString, so the text follows the device locale. Each
     * constant has its own resource, and the exhaustive when forces a resource for any new menu.
     */
    fun getTitle(context: Context): String {
        return when (this) {
            MenuWelcome -> context.getString(R.string.dev_option_main_title)
            MenuUser -> context.getString(R.string.dev_option_user_info)
            MenuEnvironment -> context.getString(R.string.dev_option_environment)
            MenuWebView -> context.getString(R.string.dev_option_webview)
            MenuPayment -> context.getString(R.string.dev_option_payment)
            MenuEnabledFeatures -> context.getString(R.string.dev_option_feature_enabled)
            MenuPrototype -> context.getString(R.string.dev_option_prototype)
            MenuSDK -> context.getString(R.string.dev_option_sdk)
        }
    }

    val sections: List<DevOptionSectionItem>
        get() = when (this) {
            MenuWelcome -> listOf(
                DevOptionSectionItem.Information,
                DevOptionSectionItem.Flow,
                DevOptionSectionItem.Development
            )
            MenuUser -> listOf(
                DevOptionSectionItem.UserCommons,
                DevOptionSectionItem.AppId
            )
            MenuEnvironment -> listOf(
                DevOptionSectionItem.EnvironmentUrlsActions,
                DevOptionSectionItem.EnvironmentCustomUrls
            )
            MenuWebView -> listOf(
                DevOptionSectionItem.WebviewUrlsActions,
                DevOptionSectionItem.WebViewCustomUrls
            )
            MenuPayment -> listOf(
                DevOptionSectionItem.Payment,
                DevOptionSectionItem.PaymentWebView,
                DevOptionSectionItem.CustomPaymentUrl
            )
            MenuEnabledFeatures -> listOf(
                DevOptionSectionItem.Popup
            )
            // MenuPrototype maps to an empty list, so it yields no sections, even though the
            // welcome menu's Development section lists DevOptionItem.Prototype.
            MenuPrototype -> listOf()
            MenuSDK -> listOf(
                DevOptionSectionItem.Actions
            )
        }
}
