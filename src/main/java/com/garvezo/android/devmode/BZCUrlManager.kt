/*
 * Process-wide singleton that resolves each API and web-view URL. It returns a custom override
 * when one is set, and otherwise asks the shared environment manager for the URL of the selected
 * environment. Changing an environment through the setters records a change flag and clears the
 * matching overrides, so the new environment takes effect. needToReloadApp reports whether any
 * override, change or forced flag is pending.
 */
package com.garvezo.android.devmode

object BZCUrlManager {
    /**
     * Set only by the two environment setters and cleared only by resetHasChangedFields.
     */
    private var environmentHasChanged = false
    private var webviewEnvironmentHasChanged = false

    var isForceRGPD = false

    /**
     * A non-null value replaces the environment-derived URL in the matching getter and counts as a
     * pending custom API URL.
     */
    var apiFluxUrlCustom: String?           = null
    var apiTunnelUrlCustom: String?         = null
    var apiApolloUrlCustom: String?         = null

    /**
     * The same override rule applies to these web-view URLs, and all six count toward
     * isCustomWebViewUrlSet.
     */
    var urlCGVCustom: String?       = null
    var urlFAQCustom: String?       = null
    var urlFAQ2Custom: String?      = null
    var urlContactCustom: String?   = null
    var urlRGPDCustom: String?      = null
    var urlReturnCustom: String?    = null

    /**
     * setEnvType and setWebViewEnvType write into environmentManager, and setPaymentUrl writes
     * into paymentManager.
     */
    val environmentManager = BZCEnvironmentManager()
    val paymentManager = BZCPaymentManager()

    /**
     * Stays true after resetHasChangedFields for as long as any custom URL remains set.
     */
    fun needToReloadApp(): Boolean {
        return (isCustomApiUrlSet() || isCustomWebViewUrlSet() || environmentHasChanged || webviewEnvironmentHasChanged || isForceRGPD)
    }

    fun isCustomApiUrlSet(): Boolean {
        return (apiFluxUrlCustom != null || apiTunnelUrlCustom != null || apiApolloUrlCustom != null)
    }

    fun isCustomWebViewUrlSet(): Boolean {
        return (urlCGVCustom != null || urlFAQCustom != null || urlFAQ2Custom != null || urlContactCustom != null || urlRGPDCustom != null || urlReturnCustom != null)
    }

    /**
     * Each getter returns the override as-is, with no formatting, and otherwise the URL for the
     * current API environment.
     */
    fun apiFluxUrl(): String = apiFluxUrlCustom ?: environmentManager.getUrlSwitchEnv("https://develop-flux.pp.shop.example/", "https://%s-flux.pp.shop.example/",   "https://flux.shop.example/")
    fun getWSUrl(): String = apiTunnelUrlCustom ?: environmentManager.getUrlSwitchEnv("https://develop-front.pp.shop.example/ws/", "https://%s-front.pp.shop.example/ws/", "https://fr.shop.example/ws/")
    fun getApolloUrl(): String = apiApolloUrlCustom ?: environmentManager.getUrlSwitchEnv("https://develop-services.pp.shop.example/gateway/graphql", "https://%s-services.pp.shop.example/gateway/graphql", "https://services.shop.example/gateway/graphql")

    // We Build Get Url According EnvType
    fun getUrlCGV(): String = urlCGVCustom ?: environmentManager.getWebViewUrlSwitchEnv("https://ressources.shop.example/conditions-generales-de-ventes/?webview=oui", "https://ressources.shop.example/conditions-generales-de-ventes/?webview=oui", "https://ressources.shop.example/conditions-generales-de-ventes/?webview=oui")
    /**
     * These use the web-view environment, which is separate from the API one, so the two can point
     * at different backends.
     */
    fun getUrlFaq(): String = urlFAQCustom ?: environmentManager.getWebViewUrlSwitchEnv("https://develop-mobile.pp.shop.example/faq/index/?webview=oui&idsession=", "https://%s-mobile.pp.shop.example/faq/index/?webview=oui&idsession=", "https://m.fr.shop.example/faq/index/?webview=oui&idsession=")
    fun getUrlFaq2(): String = urlFAQ2Custom ?: environmentManager.getWebViewUrlSwitchEnv("https://develop-mobile.pp.shop.example/contact/?webview=true&idsession=", "https://%s-mobile.pp.shop.example/contact/?webview=true&idsession=", "https://m.fr.shop.example/contact/?webview=true&idsession=")
    fun getContactUrl(): String = urlContactCustom ?: environmentManager.getWebViewUrlSwitchEnv("https://develop-mobile.pp.shop.example/contact/question/?webview=true&idsession=", "https://%s-mobile.pp.shop.example/contact/question/?webview=true&idsession=", "https://m.fr.shop.example/contact/question/?webview=true&idsession=")
    fun getReturnUrl(): String = urlReturnCustom ?: environmentManager.getWebViewUrlSwitchEnv("https://develop-mobile.pp.shop.example/retours/?webview=oui&idsession=", "https://%s-mobile.pp.shop.example/retours/?webview=oui&idsession=", "https://m.fr.shop.example/retours/?webview=oui&idsession=")

    fun resetCustomApiURLs(){
        apiFluxUrlCustom    = null
        apiTunnelUrlCustom  = null
        apiApolloUrlCustom  = null

    }

    fun resetWebViewsURLs(){
        urlCGVCustom         = null
        urlFAQCustom         = null
        urlFAQ2Custom        = null
        urlContactCustom     = null
        urlRGPDCustom        = null
        urlReturnCustom      = null
    }

    /**
     * Clearing the API overrides matters here, because a leftover override would mask the newly
     * chosen environment in the getters.
     */
    fun setEnvType(newEnvType: BZCEnvironmentManager.EnvType, branchName: String = "") {
        environmentManager.apiEnvType = BZCEnvironmentManager.EnvTypeWithName(newEnvType, branchName)
        environmentHasChanged         = (true)
        resetCustomApiURLs()
    }

    /**
     * Clears the web-view overrides for the same reason that setEnvType clears the API ones.
     */
    fun setWebViewEnvType(newEnvType: BZCEnvironmentManager.EnvType, branchName: String = "") {
        environmentManager.webViewEnvType   = BZCEnvironmentManager.EnvTypeWithName(newEnvType, branchName)
        webviewEnvironmentHasChanged        = (true)
        resetWebViewsURLs()
    }

    /**
     * Only stores the URL, which paymentManager uses only while isOverridePaymentEnabled is true.
     */
    fun setPaymentUrl(paymentUrl: String) {
        paymentManager.urlPaymentCustom        = paymentUrl
    }

    /**
     * Leaves the overrides and isForceRGPD untouched, and either can still make needToReloadApp
     * true.
     */
    fun resetHasChangedFields(){
        environmentHasChanged           = false
        webviewEnvironmentHasChanged    = false
    }
}
