/*
 * Shared string keys and values for the tracking code: event names, bundle parameter keys, UTM
 * source and medium labels, screen-name labels and numeric checkout steps. Event reads
 * TRACK_EVENT, SIGNUP_EVENT, SCREEN_EVENT_NAME, APPSTART_EVENT_NAME, ITEM_ID, EVENT_PROMOTIONS,
 * CHECKOUT_1ST_STEP and CHECKOUT_PROGRESS; the other constants feed the bundle builders. Because
 * each is a const val, its value is inlined at every use, so a change takes effect only where
 * callers are recompiled.
 */
package com.garvezo.android.services

/**
 * Holds no instance state; everything is reached as EventConst.NAME through the companion object.
 */
class EventConst {

    companion object {

        /**
         * Event name shared by most custom interactions; the bundle, not the name, tells those
         * interactions apart.
         */
        const val TRACK_EVENT = "trackEvent"
        const val EVENT_CONST = "1"

        // appStart
        const val APPSTART_EVENT_NAME = "applicationStart"

        // screenEvent
        const val SCREEN_EVENT_NAME = "screenView"
        const val SCREEN_NAME = "screenName"
        const val USER_AGE = "userAge"
        const val USER_BIRTHDATE = "userBirthdate"
        const val USER_TYPE = "userType"
        const val USER_TOTAL_TRANSACTIONS = "userTotalTransactions"
        const val USER_LAST_ORDER = "userLastOrder"
        const val USER_DURATION = "userDuration"
        const val USER_STATUS = "userStatus"
        const val USER_COUNTRY = "userCountry"
        const val USER_HASHED_EMAIL = "userHashedEmail"
        const val USER_CRM_OPTINS = "userCrmOptins"
        const val PROMO_TYPE = "promoType"
        const val PROMO_POSITION = "promoPosition"
        const val PROMO_CATEGORY = "promoCategory"
        const val PROMO_CREATIVE = "promoCreative"
        const val PROMO_UNIVERS = "promoUnivers"
        const val PAGE_TYPE = "pageType"
        const val ENVIRONMENT = "environment"
        /**
         * The value sent is "dimension20", not a name matching PROMO_ID, so searching analytics
         * data by the constant name finds nothing.
         */
        const val PROMO_ID = "dimension20"
        const val PRODUCT_GENDER = "productGender"
        const val PRODUCT_BRAND = "productBrand"
        const val PRODUCT_FAMILY = "productFamily"
        const val PRODUCT_CATEGORY = "productCategory"
        /**
         * logEvents treats this key specially, expecting a List of Bundles and printing each one
         * on its own.
         */
        const val EVENT_PROMOTIONS = "promotions"
        const val ITEM_NAME = "item_name"
        /**
         * impressionEvent dedupes on this key, so the builders that fill item bundles and Event
         * must use the same string.
         */
        const val ITEM_ID = "item_id"

        // accountEvent
        const val SIGNUP_METHOD = "SIGN_UP_METHOD"
        const val USER_ID = "userId"
        /**
         * Lowercase "sign_up" matches the Firebase standard sign-up event name, while
         * SIGNUP_METHOD beside it is uppercase.
         */
        const val SIGNUP_EVENT = "sign_up"
        /**
         * Uppercase, unlike FirebaseAnalytics.Event.SELECT_CONTENT that onClickEvent sends;
         * Firebase event names are case-sensitive.
         */
        const val SELECT_CONTENT = "SELECT_CONTENT"
        const val COUPON_TYPE = "couponType"
        const val CRASH_TYPE = "crashType"
        const val USER_GENDER = "userGender"
        const val MARKETING_INTER_TYPE = "marketingInteractionType"
        const val USER_LOGIN_TYPE = "userLoginType"
        const val ERROR_TYPE = "errorType"
        const val NOTIFICATION_NAME = "notificationName"
        const val NOTIFICATION_CHANGE_TYPE = "notificationChangeType"
        const val USER_FIRST_NAME = "userFirstName"
        const val USER_APP_CONNECT = "userAppConnect"
        const val APP_INSTANCE_ID = "app_instance_id"
        const val CLIENT_ID = "clientId"
        const val CREATIVE_NAME = "creative_name"
        const val COMPAIGN_NAME = "campaignName"
        const val NB_EMAIL = "nbEmail"
        const val NB_PHOTOS = "nbPhotos"
        const val PRODUCT_COUPON = "productCoupon"
        const val PRODUCT_DELIVERY_DATE = "productDeliveryDate"
        const val NB_PRODUCTS = "nbProducts"
        const val NB_BRANDS = "nbBrands"
        const val EVENT = "event"
        const val EVENT_CATEGORY = "eventCategory"
        const val EVENT_ACTION = "eventAction"
        const val EVENT_LABEL = "eventLabel"
        const val POPIN_RESPONSE = "popinResponse"
        const val TRAVEL_POPIN_RESPONSE = "travelPopinResponse"
        const val NEXT_PAGE = "nextPage"
        const val PAGE_TYPE_B = "pageTypeB"
        const val EVENT_SCREEN_REGISTER = "register"
        const val EVENT_SCREEN_LOGIN = "login"
        const val PRODUCT_ID="productId"

        // list
        const val LIST_EVENT_NAME = "view_promo_list"
        const val ITEMS = "items"
        const val LIST = "unique"
        const val CREATIVE_SLOT = "creative_slot"

        // grid
        const val GRID_TYPE = "mozaique"

        //Tag Manager
        const val ADD_CART_TYPE = "addToCartType"
        /**
         * A French label whose exact spacing is part of the value, so any comparison or report
         * filter must match it character for character.
         */
        const val ADD_BASKET_FROM_SCREENAME= "ajout au panier - selection quantité"
        const val REMOVE_FROM_CART = "removeFromCartType"
        /**
         * These uppercase names are separate events from Firebase's lowercase begin_checkout and
         * checkout_progress.
         */
        const val CHECKOUT_PROGRESS = "CHECKOUT_PROGRESS"
        const val BEGIN_CHECKOUT = "BEGIN_CHECKOUT"
        const val CHECKOUT_PAYEMENT_TYPE = "checkoutPaymentType"

        // Bundle Checkout
        const val CHECKOUT_TYPE = "checkout"
        const val BASKET_TYPE = "basket"
        const val BUY_TYPE = "buy"
        /**
         * Only step 1 is tested in Event: 1 gives BEGIN_CHECKOUT and every other value gives
         * CHECKOUT_PROGRESS.
         */
        const val CHECKOUT_1ST_STEP = 1L
        const val CHECKOUT_2ND_STEP = 2L
        /**
         * Derived from step 2: 2 + 1 = 3 and 2 + 2 = 4, so changing CHECKOUT_2ND_STEP shifts both
         * later steps.
         */
        const val CHECKOUT_3RD_STEP = CHECKOUT_2ND_STEP + 1
        const val CHECKOUT_4TH_STEP = CHECKOUT_2ND_STEP + 2
        const val CHECKOUT_SHIPPING_TYPE = "checkoutShippingType"
        const val CHECKOUT_PAYEMENT_OPTION = "checkoutPaymentOptions"
        const val CART_VALUE = "cartValue"
        const val CURRENCY_CODE = "currencyCode"
        const val DELIVERY_CHOICE = "deliveryChoice"

        //UTM strings
        const val UTM_MEDIUM = "utmMedium"
        /**
         * utmMedium, utmSource and utmName are bundle keys; the constants after them are fixed
         * values placed under those keys.
         */
        const val UTM_SOURCE = "utmSource"
        const val UTM_NAME = "utmName"
        const val UTM_SOURCE_BZC = "Storefront(internal)"
        const val UTM_SOURCE_BACKGROUND = "FromBackground"
        const val UTM_MEDIUM_PUSH = "push notif"
        const val UTM_SOURCE_BATCH = "Batch"
        const val UTM_SOURCE_DEEPLINK = "Deeplink"
        const val UTM_SOURCE_NEOLANE = "Neolane"
        const val UTM_MEDIUM_DEEPLINK = "deeplink"
        const val UTM_MEDIUM_EMAIL = "email"

        //change for login store
        const val ACTIVATION_TYPE = "activationType"

        //Screen names
        const val ONBOARD_ACTIVITY = "Bienvenue"
        /**
         * Screen labels are compared and reported as exact strings; most use two spaces after each
         * colon, and several end with " : ", so appending a name gives values such as
         * SALE_ACTIVITY followed directly by that name.
         */
        const val LOGIN_ACTIVITY ="Accueil Ventes :  Accueil"
        const val ACCOUNT_ACTIVITY ="Accueil Ventes :  Mon Profil"
        const val AMBIANCE_ACTIVITY = "Accueil Ventes :  Ambiance : "
        const val PRODLIST_ACTIVITY = "Accueil Ventes :  Ambiance :  Liste : "
        const val SALE_ACTIVITY = "Accueil Ventes : "
        const val NOTIFICATION_ACTIVITY ="Accueil Ventes :  Notifications"
        const val PRODUCT_ACTIVITY = "Accueil Ventes :  Ambiance :  Liste :  Product : "
        const val SPONS_ACTIVITY = "Accueil Ventes :  Parrainage : "
        const val ADDRESS_ACTIVITY="Accueil Ventes :  Mon Profil Ajout Adresse "
        const val FAQ_ACTIVITY = "Accueil Ventes :  Aide/FAQ : "
        const val ORDER_ACTIVITY = "Accueil Ventes :  Mes commandes"
        const val SPONSOR_ACTIVITY="Accueil Ventes :  Parrainage"
        const val SPONS_ACT_GUEST = "Accueil Ventes :  Parrainage : Voir la liste de mes filleuls"
        const val SPONS_ACT_INVIT = "Accueil Ventes :  Parrainage : Inviter mes amis"
        const val SEARCH_ACTIVITY = "Accueil Ventes :  Search"
        const val AMBIANCE_FRAGMENT = "Accueil Ventes : Ambiance"

        //Screen names
        const val REGISTER_ACTIVITY = "Register"

        /**
         * More bundle keys read by the body builders; as with the others, the string value is what
         * reaches Firebase.
         */
        const val USER_CATEGORY = "userCategory"
        const val USER_PRIVILEGE = "userPrivilege"
        const val OS_TYPE = "osType"
        const val NB_SALES = "nbSales"
        const val TRANSACTION_ID = "transactionId"
        const val TRANSACTION_AFFILIATION = "transactionAffiliation"
        const val TRANSACTION_TOTAL = "transactionTotal"
        const val TRANSACTION_SHIPPING = "transactionShipping"
        const val TRANSACTION_TAX = "transactionTax"
        const val TRANSACTION_COUPON = "transactionCoupon"
    }
}
