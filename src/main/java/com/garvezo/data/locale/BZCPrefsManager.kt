/*
 * A static facade over the preferences from BZCPreferences, storing flags, consent state, member
 * identity, tokens and display choices under fixed keys. Every store method writes through apply,
 * so later reads see the value at once while the disk write happens in the background. Getters
 * supply a default when a key is absent, which decides how feature flags, first-login state and
 * consent resolve on a fresh install. The preferences object is captured when the companion is
 * first touched, so BZCPreferences.setConfig must run before any member here is used.
 */
package com.garvezo.data.locale

import android.content.SharedPreferences
import java.util.UUID

class BZCPrefsManager {
    companion object {
        /// Variables names
        private const val EXTRA_API_URL = "com.garvezo.android.extra.API_URL"
        /**
         * These strings are the stored keys; renaming one makes values already saved under the old
         * name unreachable.
         */
        private const val EXTRA_API_V2_URL = "com.garvezo.android.extra.API_V2_URL"
        private const val GRAPHQL_URL = "graphql_key"
        private const val UUID_KEY = "uuid_key"
        private const val PUSH_REG_ID = "push_token"
        private const val TOKEN_AWT = "token_awt"
        private const val RGPD_ALREADY_ASKED = "rgpd_ask"
        private const val RGPD_ALREADY_CHECKED = "rgpd_already_checked"
        private const val RGPD_CONSENT = "rgpd_consentement"
        private const val RGPD_INIT_MARKET = "rgpd_market_sdk"
        private const val RGPD_INIT_PERF = "rgpd_perf_sdk"
        private const val RGPD_DATE_CONSENT = "rgpd_date_consentement"
        private const val STORAGE_MEMBER_ID = "id_user_storage"
        private const val STORAGE_KEY_ID_SESSION = "id_session_storage"
        private const val STORAGE_KEY_MAIL = "mail_storage"
        private const val STORAGE_KEY_PASSWORD = "password_storage"
        private const val STORAGE_KEY_FIRSTNAME = "firstname_storage"
        private const val STORAGE_KEY_LASTNAME = "lastname_storage"
        private const val STORAGE_KEY_CIV = "civ_storage"
        private const val PLP_DISPLAY_PREF = "plp_display_pref"
        private const val ALWAYS_DISPLAY_RGPD_DIALOG = "always_display_rgpd_dialog"
        private const val MEMBER_JWT_USER_PREFERENCE_KEY = "memberJwtUserPreferenceKey"
        private const val MEMBER_IS_VIP_PREFERENCE_KEY = "memberIsVipPreferenceKey"
        private const val AB_TEST_FUNNEL_PREFERENCE_KEY = "abTestFunnelPreferenceKey"
        private const val IS_CMD64_FORCED = "is_cmd64_forced"
        private const val IS_FIRST_LOGIN = "isFirstLogin"
        private const val IS_PRODUCT_DETAIL_ACTIVATED = "is_product_detail_activated"
        private const val IS_HOME_ACTIVATED = "is_home_activated"
        private const val IS_BASKET_ACTIVATED = "is_new_basket_activated"
        @JvmStatic
        fun getIsProductDetailsActivated(): Boolean {
            // Defaults to true, so product details count as activated until false is stored.
            return pref.getBoolean(IS_PRODUCT_DETAIL_ACTIVATED,true)
        }
        @JvmStatic
        fun getIsHomeActivated(): Boolean {
            return pref.getBoolean(IS_HOME_ACTIVATED,true)
        }
        fun storeIsHomeActivated(activated: Boolean) {
            pref.edit().putBoolean(IS_HOME_ACTIVATED, activated).apply()
        }
        fun storeIsProductDetailsActivated(activated: Boolean) {
            pref.edit().putBoolean(IS_PRODUCT_DETAIL_ACTIVATED, activated).apply()
        }
        @JvmStatic
        fun getIsBasketActivated(): Boolean {
            // Defaults to false, unlike the home and product detail flags.
            return pref.getBoolean(IS_BASKET_ACTIVATED,false)
        }
        fun storeIsBasketActivated(activated: Boolean) {
            pref.edit().putBoolean(IS_BASKET_ACTIVATED, activated).apply()
        }
        fun getRgpdAlwaysDisplay(): Boolean {
            return pref.getBoolean(ALWAYS_DISPLAY_RGPD_DIALOG, false)
        }
        fun storeRgpdAlwaysDisplay(activated: Boolean) {
            pref.edit().putBoolean(ALWAYS_DISPLAY_RGPD_DIALOG, activated).apply()
        }

        @JvmStatic
        fun isCMD64Forced(): Boolean {
            return pref.getBoolean(IS_CMD64_FORCED, false)
        }

        fun storeCMD64(activated: Boolean) {
            pref.edit().putBoolean(IS_CMD64_FORCED, activated).apply()
        }

        @JvmStatic
        fun canDisplayNewFunnel(): Boolean {
            val isFunnelBActivatedWithFullAB = isABFunnelActivated()
            val isFunnelBActivatedWithoutAB = pref.getBoolean(IS_BASKET_ACTIVATED, false)
            // Returns true when the basket flag is set; otherwise it returns the A/B flag.
            // Example: basket unset (false) and A/B key unset (default true) gives true.
            return if (isFunnelBActivatedWithoutAB) true else isFunnelBActivatedWithoutAB == false && isFunnelBActivatedWithFullAB;
        }

        @JvmStatic
        fun isABFunnelActivated(): Boolean {
            return pref.getBoolean(AB_TEST_FUNNEL_PREFERENCE_KEY, true)
        }
        @JvmStatic
        fun getABTestValue(): String? {
            // Yields "B" while the A/B flag is true, which includes the never-stored default, and
            // "A" only after false is stored.
            return if (BZCPrefsManager.isABFunnelActivated()) "B" else "A"
        }

        fun storeFunnelABTestValue(isActivated: Boolean) {
            pref.edit().putBoolean(AB_TEST_FUNNEL_PREFERENCE_KEY, isActivated).apply()
        }
        fun storeMemberId(memberId: Int) {
            pref.edit().putInt(STORAGE_MEMBER_ID, memberId).apply()
        }

        fun storeSessionId(sessionId: String) {
            pref.edit().putString(STORAGE_KEY_ID_SESSION, sessionId).apply()
        }

        fun storeEmail(email: String) {
            pref.edit().putString(STORAGE_KEY_MAIL, email).apply()
        }

        val userEmail: String
            get() = pref.getString(STORAGE_KEY_MAIL, "") ?: ""

        fun storePassword(password: String) {
            pref.edit().putString(STORAGE_KEY_PASSWORD, password).apply()
        }

        fun storeFirstname(firstname: String) {
            pref.edit().putString(STORAGE_KEY_FIRSTNAME, firstname).apply()
        }

        fun storeLastname(lastname: String) {
            pref.edit().putString(STORAGE_KEY_LASTNAME, lastname).apply()
        }

        fun storeCIV(civ: String) {
            pref.edit().putString(STORAGE_KEY_CIV, civ).apply()
        }

        fun storePlpDisplayList(displayPref: Int) {
            pref.edit().putInt(PLP_DISPLAY_PREF, displayPref).apply()
        }

        val plpDisplayList: Int
            get() = pref.getInt(PLP_DISPLAY_PREF, 1)

        fun storeRgpdConsent(consent: Boolean) {
            pref.edit().putBoolean(RGPD_CONSENT, consent).apply()
        }

        val rgpdConsent: Boolean
            get() = pref.getBoolean(RGPD_CONSENT, false)

        fun storeRgpdAsk(consent: Boolean) {
            pref.edit().putBoolean(RGPD_ALREADY_ASKED, consent).apply()
        }

        val rgpdAsk: Boolean
            get() = pref.getBoolean(RGPD_ALREADY_ASKED, false)

        fun storeRgpdAlreadyChecked(consent: Boolean) {
            pref.edit().putBoolean(RGPD_ALREADY_CHECKED, consent).apply()
        }

        val rgpdAlreadyChecked: Boolean
            get() = pref.getBoolean(RGPD_ALREADY_CHECKED, false)

        fun storeRgpdMarketing(consent: Boolean) {
            pref.edit().putBoolean(RGPD_INIT_MARKET, consent).apply()
        }

        val rgpdMarketing: Boolean
            get() = pref.getBoolean(RGPD_INIT_MARKET, false)

        fun storeRgpdPerformance(consent: Boolean) {
            pref.edit().putBoolean(RGPD_INIT_PERF, consent).apply()
        }

        val rgpdPerformance: Boolean
            get() = pref.getBoolean(RGPD_INIT_PERF, false)

        fun storeRgpdDate(date: String) {
            pref.edit().putString(RGPD_DATE_CONSENT, date).apply()
        }

        val rgpdDate: String
            get() = pref.getString(RGPD_DATE_CONSENT, "")!!

        /**
         * Removes both SDK consent flags in one edit, so rgpdPerformance and rgpdMarketing fall
         * back to false afterward.
         */
        fun rgpdStorageInitAfter6Months() {
            val editor = pref.edit()
            editor.remove(RGPD_INIT_PERF)
            editor.remove(RGPD_INIT_MARKET)
            editor.apply()
        }

        fun storePushToken(pushToken: String?) {
            // In SharedPreferences, putString with null removes the key, so the pushToken getter
            // then returns "".
            pref.edit().putString(PUSH_REG_ID, pushToken).apply()
        }

        val pushToken: String
            get() = pref.getString(PUSH_REG_ID, "")!!

        val sessionId: String
            @JvmStatic
            get() = pref.getString(STORAGE_KEY_ID_SESSION, "")!!

        fun storeAwtToken(token: String?) {
            pref.edit().putString(TOKEN_AWT, token).apply()
        }

        fun clearAwtToken() {
            // Stores an empty string instead of removing the key; getAwtToken returns "" either
            // way.
            pref.edit().putString(TOKEN_AWT, "").apply()
        }

        fun storeMemberVipStatus(isVip: Boolean?) {
            // A null status is stored as false.
            pref.edit().putBoolean(MEMBER_IS_VIP_PREFERENCE_KEY, isVip == true).apply()
        }

        fun getIsVipMember(): Boolean {
            return pref.getBoolean(MEMBER_IS_VIP_PREFERENCE_KEY, false)
        }

        fun getAwtToken(): String {
            return pref.getString(TOKEN_AWT, "")!!
        }

        fun getUUID(): String {
            // Creates a random UUID on first use and persists it, so later calls return the same
            // value; the blank check treats the "" default as missing.
            var uuid = pref.getString(UUID_KEY, "")!!
            if (uuid.isBlank()) {
                uuid = generateUUID()
                storeUUID(uuid)
            }
            return uuid
        }

        private fun storeUUID(uuid: String?) {
            pref.edit().putString(UUID_KEY, uuid).apply()
        }

        private fun generateUUID(): String {
            return UUID.randomUUID().toString()
        }

        @JvmStatic
        fun getMemberId(): Int {
            return pref.getInt(STORAGE_MEMBER_ID, 0)
        }

        fun storeMemberJWT(json: String?) {
            pref.edit().putString(MEMBER_JWT_USER_PREFERENCE_KEY, json).apply()
        }

        @JvmStatic
        fun getMemberJWT(): String? {
            // Returns "" rather than null when no JWT has been stored.
            return pref.getString(MEMBER_JWT_USER_PREFERENCE_KEY, "")
        }

        fun setIsFirstLogin(isFirstLogin: Boolean) {
            pref.edit().putBoolean(IS_FIRST_LOGIN, isFirstLogin).apply()
        }

        fun isFirstLogin(): Boolean {
            // Defaults to true, so after clearIsFirstLogin removes the key, this reports a first
            // login again.
            return pref.getBoolean(IS_FIRST_LOGIN, true)
        }

        fun clearIsFirstLogin() {
            pref.edit().remove(IS_FIRST_LOGIN).apply()
        }

        val isLogged: Boolean
            get() = pref.getString(STORAGE_KEY_ID_SESSION, "") != null && pref.getString(STORAGE_KEY_ID_SESSION, "")!!.isNotEmpty()

        /// Preference Manager
        private val pref: SharedPreferences = BZCPreferences.getInstance()
    }
}
