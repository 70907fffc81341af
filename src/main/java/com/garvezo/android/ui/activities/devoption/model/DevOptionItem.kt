/*
 * Lists each developer-option entry as an enum constant and maps it, through when expressions on
 * this, to a title, subtitle, remote image URL and local drawable. DevOptionItemViewHolder reads
 * these values while binding a row and passes its context for string lookups. Titles are mostly
 * fixed string resources. Several subtitles read values from BZCPrefsManager, BZCUrlManager or the
 * cached member each time they are asked for.
 */
package com.garvezo.android.ui.activities.devoption.model

import android.content.Context
import androidx.annotation.DrawableRes
import com.garvezo.android.R
import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.member.GraphqlMemberFragment

enum class DevOptionItem {
    AppInfo,
    UserInfo,
    Environment,
    WebView,
    Payment,
    EnabledFeatures,
    Prototype,
    SDK,
    Email,
    IsVip,
    IDFA,
    ABTest,
    MemberId,
    SessionId,
    ApolloToken,
    EnvDevelopment,
    EnvPreProduction,
    EnvProduction,
    EnvFlow,
    EnvWS,
    EnvApollo,
    WebViewDevelopment,
    WebViewPreProduction,
    WebViewProduction,
    CGV,
    FAQ,
    Contact,
    Questions,
    SkipPayment,
    OverridePayment,
    PaymentUrl,
    NewHome,
    RGPDBanner,
    OldTunnel,
    NewTunnel,
    Batch;

    /**
     * Evaluated once for each constant when the enum class is first initialised, not on each call;
     * only the UserInfo and MemberId subtitles read it.
     */
    private val member: GraphqlMemberFragment? = MemberHelper.getGraphQLMember()

    /**
     * The when has no else branch, so a new constant fails to compile until it gets a title here
     * and in getSubTitle. UserInfo shows the stored e-mail instead of a label. The Env and WebView
     * stage pairs share the same three strings, so for example EnvDevelopment and
     * WebViewDevelopment carry identical titles.
     */
    fun getTitle(context: Context) = when (this) {
        AppInfo -> getAppInfo()
        UserInfo -> BZCPrefsManager.userEmail
        Environment -> context.getString(R.string.dev_option_environment)
        WebView -> context.getString(R.string.dev_option_webview)
        Payment -> context.getString(R.string.dev_option_payment)
        EnabledFeatures -> context.getString(R.string.dev_option_feature_enabled)
        Prototype -> context.getString(R.string.dev_option_prototype)
        SDK -> context.getString(R.string.dev_option_sdk)
        Email -> context.getString(R.string.dev_option_email)
        IsVip -> context.getString(R.string.dev_option_is_user_vip)
        IDFA -> context.getString(R.string.dev_option_idfa)
        ABTest -> context.getString(R.string.dev_option_ab_test)
        MemberId -> context.getString(R.string.dev_option_member_id)
        SessionId -> context.getString(R.string.dev_option_session_id)
        ApolloToken -> context.getString(R.string.dev_option_apollo_token)
        EnvDevelopment -> context.getString(R.string.dev_option_development)
        EnvPreProduction -> context.getString(R.string.dev_option_pre_production)
        EnvProduction -> context.getString(R.string.dev_option_production)
        EnvFlow -> context.getString(R.string.dev_option_flow)
        EnvWS -> context.getString(R.string.dev_option_webService)
        EnvApollo -> context.getString(R.string.dev_option_apollo)
        WebViewDevelopment -> context.getString(R.string.dev_option_development)
        WebViewPreProduction -> context.getString(R.string.dev_option_pre_production)
        WebViewProduction -> context.getString(R.string.dev_option_production)
        CGV -> context.getString(R.string.dev_option_cgv)
        FAQ -> context.getString(R.string.dev_option_production_faq)
        Contact -> context.getString(R.string.dev_option_contact)
        Questions -> context.getString(R.string.dev_option_questions)
        SkipPayment -> context.getString(R.string.dev_option_skip_payment)
        OverridePayment -> context.getString(R.string.dev_option_payment_override)
        PaymentUrl -> context.getString(R.string.dev_option_payment_url)
        NewHome -> context.getString(R.string.dev_option_new_home)
        RGPDBanner -> context.getString(R.string.dev_option_rgpd_banner)
        OldTunnel -> context.getString(R.string.dev_option_old_tunnel)
        NewTunnel -> context.getString(R.string.dev_option_new_tunnel)
        Batch -> context.getString(R.string.dev_option_batch)
    }

    /**
     * Payment, EnabledFeatures, Prototype and SDK reuse their title string as subtitle, and
     * Contact and Questions both show the contact URL.
     */
    fun getSubTitle(context: Context) = when (this) {
        AppInfo -> "com.garvezo.android"
        // Falls back to the not-connected text when there is no member or its userInformation is
        // null.
        UserInfo -> member?.userInformation ?: context.getString(R.string.dev_option_not_connected)
        Environment -> BZCUrlManager.environmentManager.apiEnvType.getName()
        WebView -> BZCUrlManager.environmentManager.webViewEnvType.getName()
        Payment -> context.getString(R.string.dev_option_payment)
        EnabledFeatures -> context.getString(R.string.dev_option_feature_enabled)
        Prototype -> context.getString(R.string.dev_option_prototype)
        SDK -> context.getString(R.string.dev_option_sdk)
        Email -> BZCPrefsManager.userEmail
        IsVip -> context.getString(R.string.dev_option_subtitle_is_vip)
        IDFA -> BZCPrefsManager.getUUID()
        // A missing A/B test value shows as an empty subtitle rather than null.
        ABTest -> BZCPrefsManager.getABTestValue().orEmpty()
        // Without a member, shows the not-set text instead of an id.
        MemberId -> member?.id ?: context.getString(R.string.dev_option_subtitle_memberId_not_set)
        SessionId -> BZCPrefsManager.sessionId
        ApolloToken -> context.getString(R.string.dev_option_subtitle_apollo_token)
        EnvDevelopment -> context.getString(R.string.dev_option_subtitle_env_develop_url)
        EnvPreProduction -> context.getString(R.string.dev_option_subtitle_env_preprod_url)
        EnvProduction -> context.getString(R.string.dev_option_subtitle_env_prod_url)
        // These three subtitles show what BZCUrlManager returns at the moment the row is bound,
        // not a fixed string.
        EnvFlow -> BZCUrlManager.apiFluxUrl()
        EnvWS -> BZCUrlManager.getWSUrl()
        EnvApollo -> BZCUrlManager.getApolloUrl()
        WebViewDevelopment -> context.getString(R.string.dev_option_subtitle_web_develop_url)
        WebViewPreProduction -> context.getString(R.string.dev_option_subtitle_web_preprod_url)
        WebViewProduction -> context.getString(R.string.dev_option_subtitle_web_prod_url)
        CGV -> BZCUrlManager.getUrlCGV()
        FAQ -> BZCUrlManager.getUrlFaq()
        Contact -> BZCUrlManager.getContactUrl()
        Questions -> BZCUrlManager.getContactUrl()
        SkipPayment -> context.getString(R.string.dev_option_subtitle_skip_payment)
        OverridePayment -> context.getString(R.string.dev_option_subtitle_overrides_payment)
        PaymentUrl -> BZCUrlManager.paymentManager.urlPaymentCustom
        NewHome -> context.getString(R.string.dev_option_subtitle_new_home)
        RGPDBanner -> context.getString(R.string.dev_option_subtitle_rgpd_banner)
        OldTunnel -> context.getString(R.string.dev_option_subtitle_old_tunnel)
        NewTunnel -> context.getString(R.string.dev_option_subtitle_new_tunnel)
        Batch -> context.getString(R.string.dev_option_batch_menu)
    }

    /**
     * Only OverridePayment, NewHome, RGPDBanner, NewTunnel and the six Env/WebView stage constants
     * have a remote image, and each stage's Env and WebView constants share one URL. The explicit
     * null branches give the same result as else. This set does not overlap the constants that
     * have a localImage, so the view holder never receives both.
     */
    val imageUrl: String?
        get() = when(this) {
            AppInfo -> null
            UserInfo -> null
            OverridePayment -> "https://live.staticflickr.com/65535/50536831656_ddfb493891_c_d.jpg"
            NewHome -> "https://mydesignhomestudio.com/wp-content/uploads/2014/05/Question-4-300x224.jpg"
            RGPDBanner -> "https://live.staticflickr.com/7856/47410169142_8c3cf222ee_b.jpg"
            EnabledFeatures -> null
            Prototype -> null
            NewTunnel -> "https://live.staticflickr.com/7270/7543228700_f306963faf_3k.jpg"

            EnvDevelopment,
            WebViewDevelopment,
            ->"https://live.staticflickr.com/6137/5963667483_528fbabf5a_b.jpg"

            EnvPreProduction,
            WebViewPreProduction,  ->"https://live.staticflickr.com/821/26409752947_0f64a21e08_h.jpg"

            EnvProduction,
            WebViewProduction, -> "https://live.staticflickr.com/3741/12439912594_42a81d049a_c_d.jpg"
            else -> null
        }

    @get:DrawableRes
    val localImage: Int?
        get() = when (this) {
            AppInfo -> R.mipmap.ic_launcher
            UserInfo -> R.drawable.ic_devoption_user
            Environment -> R.drawable.ic_devoption_cloud
            WebView -> R.drawable.ic_devoption_webview
            Payment -> R.drawable.ic_devoption_card
            EnabledFeatures -> R.drawable.ic_devoption_light
            Prototype -> R.drawable.ic_devoption_prototype
            SDK -> R.drawable.ic_devoption_library
            else -> null
        }

    /**
     * Builds "GarveZo 5.5.1 (647)": the name, the version and the parenthesised number,
     * separated by single spaces.
     */
    private fun getAppInfo(): String {
        return StringBuilder("GarveZo")
            .append(" ").append("5.5.1")
            .append(" ").append("(647)")
            .toString()
    }
}
