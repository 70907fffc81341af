/*
 * Builds analytics parameter bundles for app launch, product and promotion clicks, list
 * impressions, first login, sign-up and screen views. Every builder except appStart starts from
 * EventBodyCommon.coreEvent, which derives screen and page names from a colon-separated breadcrumb
 * and adds the instance and user ids. Event-specific keys are then put on top, and because a later
 * Bundle put replaces an earlier one, they can override core keys such as userId. A single clicked
 * or viewed item is wrapped in a one-element list under "items" or "promotions".
 */
package com.garvezo.android.utils

import android.os.Bundle

import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.services.UtmInfo
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.Member
import com.garvezo.domain.model.member.GraphqlMemberFragment
import com.google.firebase.iid.FirebaseInstanceId

import java.util.Locale

class EventBody {
    companion object {
        private const val ENV_PROD = "prod"
        private const val ENV_PRE_PROD = "pre-prod"
        private const val SCREEN_NAME_WELCOME = "Bienvenue"

        /**
         * Labels sent as eventCategory and eventAction. viewList chooses among the VIEW ones by
         * Screen and falls back to the internal-marketing and promotion-impression pair.
         */
        private const val EVENT_CATEG_VIEW_PRODUCT_LIST = "Internal Marketing"
        private const val EVENT_CATEG_VIEW_SEARCH_LIST = " Search List"
        private const val EVENT_CATEG_VIEW_PROMO_LIST = "Product List"
        private const val EVENT_CATEG_VIEW_SEARCH_PROMO_LIST = "Search List Impression"
        private const val EVENT_ACTION_SEARCH_PRODUCT_CLICK = "Search list click"
        private const val EVENT_ACTION_PRODUCT_CLICK = "Product list click"
        private const val EVENT_ACTION_PRODUCT_IMP = "Product List Impression"
        private const val EVENT_ACTION_PROMO_IMP = "Promotion Impression"
        private const val EVENT_ACTION_PROMOTION_CLICK = "Promotion Click"

        private const val EVENT_CATEGORY_PRODUCT_CLICK = "Product List"
        private const val EVENT_CATEGORY_PROMOTION_CLICK = "Internal Marketing"

        private const val ITEM_SEARCH_PRODUCT = "search page list"
        private const val ITEM_LIST_PRODUCT = "product page list"

        /**
         * Launch event built by hand rather than from a breadcrumb. The screen name is fixed to
         * the welcome screen, and the UTM fields are copied from utmInfo unchanged. With no member
         * loaded, userId falls back to the instance id, so it equals app_instance_id.
         */
        fun appStart(utmInfo: UtmInfo): Bundle {
            val body = Bundle()
            body.putString("app_instance_id", FirebaseInstanceId.getInstance().id)
            body.putString("screenName", SCREEN_NAME_WELCOME)
            // The environment is the constant ENV_PROD and is not computed at runtime.
            body.putString("environment", ENV_PROD)
            body.putString("utmSource", utmInfo.utmSource)
            body.putString("utmMedium", utmInfo.utmMedium)
            body.putString("utmName", utmInfo.utmName)
            body.putString("userId", EventBodyCommon.userID)
            return body
        }

        /**
         * The single product bundle goes into a list under "promotions", not under "items" as in
         * the click builders.
         */
        fun productDetail(screenName: String, product: Bundle): Bundle {
            val products = arrayListOf<Bundle>()
            products.add(product)
            return EventBodyCommon.coreEvent(screenName).apply {
                putString("eventAction", "view item")
                putParcelableArrayList("promotions", products)
            }
        }

        @JvmStatic
        fun clickMeasurement(breadcrumb: String, bundle: Bundle): Bundle {
            val promotion = arrayListOf<Bundle>()
            promotion.add(bundle)
            return EventBodyCommon.coreEvent(breadcrumb).apply {
                putParcelableArrayList("items", promotion)

                putString("eventLabel", bundle.getString("item_name"))
                putString("eventAction", EVENT_ACTION_PROMOTION_CLICK)
                putString("eventCategory", EVENT_CATEGORY_PROMOTION_CLICK)
            }
        }

        @JvmStatic
        fun clickProduct(breadcrumb: String, bundle: Bundle): Bundle {
            val products = arrayListOf<Bundle>()
            products.add(bundle)
            return EventBodyCommon.coreEvent(breadcrumb).apply {
                putParcelableArrayList("items", products)

                putString("eventLabel", bundle.getString("item_name"))
                putString("eventAction", EVENT_ACTION_PRODUCT_CLICK)
                putString("eventCategory", EVENT_CATEGORY_PRODUCT_CLICK)
                putString("item_list", ITEM_LIST_PRODUCT)
            }
        }

        fun clickSearch(breadcrumb: String, bundle: Bundle): Bundle {
            val products = arrayListOf<Bundle>()
            products.add(bundle)
            return EventBodyCommon.coreEvent(breadcrumb).apply {
                putParcelableArrayList("items", products)

                putString("eventLabel", bundle.getString("item_name"))
                putString("eventAction", EVENT_ACTION_SEARCH_PRODUCT_CLICK)
                putString("eventCategory", EVENT_CATEG_VIEW_SEARCH_LIST)
                putString("item_list", ITEM_SEARCH_PRODUCT)
            }
        }

        /**
         * First-login event whose member source is chosen by the home-activation preference: when
         * it is off, the Member held by MemberHelper is used, and when it is on, the GraphQL
         * member fragment is used. The GraphQL branch always returns a bundle, with null-safe
         * fields if the fragment is absent.
         */
        fun signinFirst(breadcrumb: String): Bundle? {
            if (!BZCPrefsManager.getIsHomeActivated()) {
                MemberHelper.member?.let { member ->
                    return EventBodyCommon.coreEvent(breadcrumb).apply {
                        // putInt replaces the String userId written by coreEvent, so this branch
                        // sends an integer userId while the GraphQL branch sends a string. A
                        // missing age is sent as 0.
                        putInt("userId", member.id)
                        putLong("userAge", member.age?.toLong() ?: 0)
                        putString("userBirthdate", member.birthDate)
                        putString("userLoginType", "BZC")
                        putString("userCountry", member.countryAlpha2)
                        putString("userGender", member.genderAsExpected)
                        putString("userCrmOptins", member.userCrmOptins)
                        putString("userAppConnect", "Y")
                        putString("userLastOrder", member.lastOrderDate)
                        putString("userStatus", member.status)
                        putString("userType", member.typeFormat)
                        putLong("userDuration", member.dayCountFromRegister.toLong())
                        putString("eventCategory", "Login")
                        putString("eventAction", "first log in")
                    }
                }
            } else {
                val graphQLMember: GraphqlMemberFragment? = MemberHelper.getGraphQLMember()
                return EventBodyCommon.coreEvent(breadcrumb).apply {
                    putString("userId", graphQLMember?.id)
                    putLong("userAge", graphQLMember?.age?.toLong() ?: 0)
                    putString("userBirthdate", graphQLMember?.birthDate?.toString())
                    putString("userLoginType", "BZC")
                    // userCountry is written only when both the country and its alpha-2 code
                    // exist; otherwise the key is absent rather than null.
                    graphQLMember?.country?.let { country ->
                        country.alpha2?.let { countryAlpha2 ->
                            putString("userCountry", countryAlpha2)
                        }
                    }

                    // Keeps only the first character, upper-cased with the default locale, so
                    // "female" becomes "F". An empty gender stays "" and a missing one stays null.
                    val gender: String? = graphQLMember?.gender?.take(1)?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }

                    putString(
                        "userGender",
                        gender
                    )
                    putString("userCrmOptins", graphQLMember?.getCRMOptin())
                    putString("userAppConnect", "Y")
                    putString("userLastOrder", graphQLMember?.lastOrderAtTimestamp?.toString())
                    putString("userStatus", graphQLMember?.status)
                    putString("userType", graphQLMember?.getTypeFormat())
                    putLong("userDuration", graphQLMember?.dayCountFromRegister?.toLong() ?: 0)
                    putString("eventCategory", "Login")
                    putString("eventAction", "first log in")
                }
            }

            // Reached only when the home flag is off and MemberHelper.member is null.
            return null
        }

        /**
         * Screen view event that always writes every key: with a null member, each string field is
         * "" and each count is 0. Unlike signinFirst, userAge is stored as a String and
         * userDuration as an Int.
         */
        fun screenEvent(breadcrumb: String, member: Member?): Bundle {
            return EventBodyCommon.coreEvent(breadcrumb).apply {
                putString("userAge", member?.age ?: "")
                putString("userCrmOptins", member?.userCrmOptins ?: "")
                putString("userAppConnect", "Y")
                putInt("userDuration", member?.dayCountFromRegister ?: 0)
                putString("userLastOrder", member?.lastOrderDate ?: "")
                putString("userStatus", member?.status ?: "")
                putString("userType", member?.typeFormat ?: "")
                putString("userCategory", member?.category ?: "")
                putInt("userTotalTransactions", member?.countOrders ?: 0)
            }
        }

        /**
         * Account creation event whose labels are all fixed, with the sign-up method always
         * "Manual".
         */
        fun signupEvent(breadcrumb: String): Bundle {
            return EventBodyCommon.coreEvent(breadcrumb).apply {
                putString("eventAction", "Account Creation")
                putString("eventCategory", "Account")
                putString("eventLabel", "Manual")
                putString("SIGN_UP_METHOD", "Manual")
            }
        }

        /**
         * List impression event. The caller's items list is stored as is under "promotions", and
         * category, action and item_list are chosen by Screen. SEARCH and PRODUCTS get their own
         * labels and an item_list value; any other screen gets the promotion-impression labels and
         * no item_list key.
         */
        fun viewList(items: ArrayList<Bundle>, breadcrumb: String, screen: Screen): Bundle {
            return EventBodyCommon.coreEvent(breadcrumb).apply {
                putParcelableArrayList("promotions", items)
                putString("eventCategory", getEventCategoryViewList(screen))
                putString("eventAction", getEventActionViewList(screen))

                if (Screen.SEARCH == screen)
                    putString("item_list", ITEM_SEARCH_PRODUCT)
                else if (Screen.PRODUCTS == screen)
                    putString("item_list", ITEM_LIST_PRODUCT)
            }
        }

        /**
         * Must stay aligned with getEventActionViewList so that each Screen gets a matching
         * category and action pair.
         */
        private fun getEventCategoryViewList(screen: Screen): String {
            return when(screen) {
                Screen.SEARCH -> EVENT_CATEG_VIEW_SEARCH_LIST
                Screen.PRODUCTS -> EVENT_CATEG_VIEW_PROMO_LIST
                else -> EVENT_CATEG_VIEW_PRODUCT_LIST
            }
        }

        private fun getEventActionViewList(screen: Screen): String {
            return when(screen) {
                Screen.SEARCH -> EVENT_CATEG_VIEW_SEARCH_PROMO_LIST
                Screen.PRODUCTS -> EVENT_ACTION_PRODUCT_IMP
                else -> EVENT_ACTION_PROMO_IMP
            }
        }

        const val OTHER_PRODUCT_SCREEN = 0
        const val PRODUCT_LIST_ACTIVITY = 1
        const val FUNNEL_ACTIVITY = 2
    }

}
