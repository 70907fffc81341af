/*
 * Defines the sections of the developer options screen. Each section has a display title, an
 * optional subtitle and the ordered list of DevOptionItem entries it holds. DevOptionsMenu picks
 * which sections a menu shows, and each section then supplies its own items, so the screen is
 * built from menu to sections to items. All three properties are computed getters, so each access
 * rebuilds its value and the enum holds no state.
 */
package com.garvezo.android.ui.activities.devoption.model

enum class DevOptionSectionItem {
    Information,
    Flow,
    Development,
    UserCommons,
    AppId,
    EnvironmentUrlsActions,
    EnvironmentCustomUrls,
    WebviewUrlsActions,
    WebViewCustomUrls,
    Payment,
    PaymentWebView,
    CustomPaymentUrl,
    Popup,
    Actions;

    /**
     * Labels are literal English strings, unlike the DevOptionsMenu titles, which come from string
     * resources. The when has no else branch, so a new constant fails to compile until it gets a
     * title here.
     */
    val title: String
        get() = when (this) {
            Information -> "Information"
            Flow -> "Flow"
            Development -> "Development"
            UserCommons -> "User commons"
            AppId -> "App ID"
            EnvironmentUrlsActions -> "Quick environment actions"
            EnvironmentCustomUrls -> "Custom URLS"
            WebviewUrlsActions -> "Quick webviews URLS actions"
            WebViewCustomUrls -> "Custom webView Urls"
            Payment -> "Payment"
            PaymentWebView -> "Payment webview"
            CustomPaymentUrl -> "Custom paymentUrl"
            Popup -> "Popup"
            Actions -> "Actions"
        }

    /**
     * Only seven sections carry a subtitle, and the else branch returns null for the rest. A
     * caller must handle the null case, and a new constant gets null without any compile error.
     */
    val subtitle: String?
        get() = when (this) {
            AppId -> "Tap to copy on clipboard"
            EnvironmentUrlsActions -> "Update all URLs in one place"
            EnvironmentCustomUrls -> "Set custom URLS independently"
            WebviewUrlsActions -> "Update all webviews URLs in one place"
            WebViewCustomUrls -> "Set custom webviewURLs independenlty"
            PaymentWebView -> "Payment Url is downloaded from the server"
            CustomPaymentUrl -> "Set custom payment url"
            else -> null
        }

    /**
     * Each access builds a fresh list with listOf, in the order the items should appear. Like
     * title, this when is exhaustive, so every section must map to a list here; for example,
     * Payment yields the single item SkipPayment.
     */
    val childOptionItem: List<DevOptionItem>
        get() = when (this) {
            Information -> listOf(DevOptionItem.AppInfo, DevOptionItem.UserInfo)
            Flow -> listOf(DevOptionItem.Environment, DevOptionItem.WebView, DevOptionItem.Payment)
            Development -> listOf(
                DevOptionItem.EnabledFeatures,
                DevOptionItem.Prototype,
                DevOptionItem.SDK
            )
            UserCommons -> listOf(
                DevOptionItem.Email,
                DevOptionItem.IsVip,
                DevOptionItem.IDFA,
                DevOptionItem.ABTest
            )
            AppId -> listOf(DevOptionItem.MemberId, DevOptionItem.SessionId, DevOptionItem.ApolloToken)
            EnvironmentUrlsActions -> listOf(
                DevOptionItem.EnvDevelopment,
                DevOptionItem.EnvPreProduction,
                DevOptionItem.EnvProduction
            )
            EnvironmentCustomUrls -> listOf(
                DevOptionItem.EnvFlow,
                DevOptionItem.EnvWS,
                DevOptionItem.EnvApollo
            )
            WebviewUrlsActions -> listOf(
                DevOptionItem.WebViewDevelopment,
                DevOptionItem.WebViewPreProduction,
                DevOptionItem.WebViewProduction
            )
            WebViewCustomUrls -> listOf(
                DevOptionItem.CGV,
                DevOptionItem.FAQ,
                DevOptionItem.Contact,
                DevOptionItem.Questions
            )
            Payment -> listOf(DevOptionItem.SkipPayment)
            PaymentWebView -> listOf(DevOptionItem.OverridePayment)
            CustomPaymentUrl -> listOf(DevOptionItem.PaymentUrl)
            Popup -> listOf(DevOptionItem.RGPDBanner)
            Actions -> listOf(DevOptionItem.Batch)
        }
}
