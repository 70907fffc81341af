/*
 * Holds shared constant keys, tracking host roots, request and result codes, intent extra names
 * and tab positions as implicit public static final fields of an interface. Code uses them by
 * name, so changing a value here reaches every user at once, and string keys must still match
 * whatever reads or writes them on the other side.
 */
package com.garvezo.android.utils;

public interface Consts {

    /* constants */
    String NEOLANE_MESSAGE_ID = "NeolaneMessageId";
    String NEOLANE_DELIVERY_ID = "NeolaneDeliveryId";
    String ANDROID_RESOURCE = "android.resource://";

    String NEOLANE_TRACKING_HOST = "http://t.invitation.shop.example/";
    String NOTIFICATIONS_TRACKING_HOST_1 = "http://rt1-t.notification.shop.example/";
    String NOTIFICATIONS_TRACKING_HOST_2 = "http://rt2-t.notification.shop.example/";
    String NEOLANE_MARKETING_HOST = "http://form.shop.example/";

    String PRIVILEGE = "privilege";
    String PRIX_BARRE = "prix_barre";
    String SPECIAL_TYPE = "SPECIAL";

    String CIVILITY_MR = "mr";
    String CIVILITY_MME = "mme";

    String REGISTRATION_COMPLETE = "registrationComplete";
    String LABEL = "label";

    String REVENUE_SOURCE = "revenueSource";

    String IS_TRANSACTIONAL_PUSH = "isTransac";

    /**
     * Request codes handed to startActivityForResult or to permission requests come back unchanged
     * in the result callback, so codes handled by the same activity must stay distinct.
     */
    int LOCATION_REQUEST_CODE = 1001;
    int LOCATION_SETTINGS_REQUEST_CODE = 1002;
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1003;

    int PLAY_SERVICES_RESOLUTION_REQUEST_CODE = 7;

    /**
     * The standard HTTP status codes, for comparing against response codes.
     */
    int NOT_FOUND = 404;
    int BAD_REQUEST = 400;

    int SELECT_PICKUP_REQUEST_CODE = 1000;
    int REMOVE_ADDRESS_REQUEST_CODE = 4;

    int ADDED_ADDRESS_RESULT_CODE = 2000;

    /**
     * The package prefix keeps these extra names apart from extras that other code puts in the
     * same Intent.
     */
    String EXTRA_SELECTED_PICKUP = "com.garvezo.android.extra.SELECTED_PICKUP";
    String EXTRA_SELECTED_PICKUP_TYPE = "com.garvezo.android.extra.SELECTED_PICKUP_TYPE";
    String EXTRA_SELECTED_PICKUP_ID = "com.garvezo.android.extra.SELECTED_PICKUP_ID";
    String EXTRA_FLOOR = "com.garvezo.android.extra.FLOOR";
    String EXTRA_DOOR_CODE = "com.garvezo.android.extra.DOOR_CODE";
    String EXTRA_DOOR_CODE_2 = "com.garvezo.android.extra.DOOR_CODE_2";
    String EXTRA_COMMENT = "com.garvezo.android.extra.COMMENT";
    String EXTRA_BIG_SHIPPING_MODE  = "com.garvezo.android.extra.BIG_SHIPPING_MODE";
    String EXTRA_SMALL_SHIPPING_MODE  = "com.garvezo.android.extra.SMALL_SHIPPING_MODE";
    String EXTRA_IS_CLIENT_FIRST_TRANSACTION = "com.garvezo.android.preferences.extra.IS_CLIENT_FIRST_TRANSACTION";
    String EXTRA_API_URL = "com.garvezo.android.extra.API_URL";
    String EXTRA_API_V2_URL = "com.garvezo.android.extra.API_V2_URL";
    String EXTRA_DEV_BYPASS_ABTEST = "com.garvezo.android.extra.DEV_BYPASS_ABTEST";
    String EXTRA_CATEGORY_NAME = "com.garvezo.android.intent.extra.CATEGORY_NAME";
    String EXTRA_SUB_CATEGORY_NAME = "com.garvezo.android.intent.extra.SUB_CATEGORY_NAME";

    /**
     * Tab positions count from zero; FAST_DELIVERY_TAB_INDEX has the same value 1 as
     * WOMEN_SALES_TAB_INDEX, so a position alone cannot tell these two apart.
     */
    int DEFAULT_TAB_INDEX = 0;
    int WOMEN_SALES_TAB_INDEX = 1;
    int SHOES_SALES_TAB_INDEX = 2;
    int MEN_SALES_TAB_INDEX = 3;
    int CHILDREN_SALES_TAB_INDEX = 4;
    int DECO_SALES_TAB_INDEX = 5;
    int WINE_SALES_TAB_INDEX = 6;
    int OUTLET_SALES_TAB_INDEX = 7;
    int UPCOMING_SALES_TAB_INDEX = 8;
    int FAST_DELIVERY_TAB_INDEX = 1;
    String INTEGRATION_KEY = "YOUR_INTEGRATION_KEY";

    String OOOFLY_URL = "https://travel.partner.example/?utm_source=shop-partner&utm_medium=app-android&utm_campaign=menu-navigation&utm_content=menu-horizontal";
}
