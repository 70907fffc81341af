/*
 * Shared string constants for intent extras, local storage keys and parameter names; as interface
 * fields, each is implicitly public static final. Several keys come in pairs where the _V1 entry
 * holds a differently spelled string, such as EMAIL "email" versus EMAIL_V1 "sEmail", so the two
 * of a pair are not interchangeable.
 */
package com.garvezo.data.utils;

@SuppressWarnings("unused")
public interface Consts {

    /**
     * Extra names carry the package prefix, which makes them unlikely to clash with extras that
     * use plain names.
     */
    String EXTRA_PUSH_NOTIF = "com.garvezo.android.intent.extra.EXTRA_PUSH_NOTIF";
    String EXTRA_API_URL = "com.garvezo.android.extra.API_URL";

    /**
     * Keys for locally stored values; changing any of them means values saved under the old key
     * are no longer found.
     */
    String STORAGE_KEY_BASKET = "basket_storage";
    String STORAGE_KEY_ID_USER = "id_user_storage";
    String STORAGE_KEY_ID_SESSION = "id_session_storage";
    String STORAGE_KEY_SESSION_EXPIRE = "session_date_storage";
    String STORAGE_KEY_SERVER_TIME = "server_time_storage";
    String STORAGE_KEY_LOCAL_TIME = "local_time_storage";

    /**
     * The string value, not the constant name, is the key used: DEVICE_NAME maps to "tel" and
     * TITLE to "civ".
     */
    String EMAIL = "email";
    String EMAIL_V1 = "sEmail";
    String PASSWORD = "password";
    String PASSWORD_V1 = "sPassword";
    String OLD_PASSWORD = "old_password";
    String PASSWORD_CONFIRM = "passwordConfirm";
    String DEVICE_ID = "device_id";
    String DEVICE_NAME = "tel";
    String OS = "os";
    String COMMENT = "comment";

    String SESSION_ID = "idSession";
    String SESSION_ID_V1 = "sSessionId";
    String COUNTRY_ID = "iCountryId";
    /**
     * CATEGORIE_ID and CATEGORY_ID are separate strings, iCategorieId and iCategoryId, so each
     * must be used where its exact spelling is expected.
     */
    String CATEGORIE_ID = "iCategorieId";
    String CATEGORY_ID = "iCategoryId";
    String PUSH_TOKEN = "sPushToken";
    String IS_PUSH_ENABLED = "sPushEnabled";
    String LATITUDE = "latitude";
    String LATITUDE_V1 = "fLatitude";
    String LONGITUDE = "longitude";
    String LONGITUDE_V1 = "fLongitude";
    String VERSION_APP = "versionApp";
    String VERSION_OS = "versionOs";
    String OPEN_SALES_MD5 = "sOpenSalesMD5";
    String OPEN_SALES_MD5_TIMESTAMP = "sOpenSalesMD5_timestamp";
    String SALE_NAME = "sNom";
    String ADVERTISING_ID = "iAdvertisingId";
    String UUID = "UUID";
    String SCREEN_HEIGHT = "screen_height";
    String SCREEN_WIDTH = "screen_width";
    String SCREEN_TYPE = "screen_type";
    String LOCALE = "locale";
    String SELECTED = "selected";
    /**
     * ID_MEMBER ("idMembre") and MEMBER_ID ("iMembreId") are likewise two different keys.
     */
    String ID_MEMBER = "idMembre";
    String BASKET_PRODUCT_ID = "idBasketProduct";
    String FLOOR = "floor";
    String DOOR_CODE_2 = "doorCode2";
    String DOOR_CODE = "doorCode";
    String TOKEN = "token";

    // Account
    String ACCOUNT_FIRST_NAME = "firstname";
    String ACCOUNT_LAST_NAME = "lastname";
    String ACCOUNT_CIVILITY = "civility";
    String MEMBER_ID = "iMembreId";
    String VENTE_ID = "iVenteId";
    String PRODUCT_GROUP_ID = "iProduitGroupId";
    String PRODUCT_ID = "iProduitId";

    /**
     * Shipping and pickup selection keys; each string's exact spelling is the key itself, so it
     * must stay as written even where it differs from the constant name.
     */
    String PICKUP_TYPE = "shippingCostRelayTypeSelect";
    String PICKUP_ID = "shippingCostRelayIdSelect";
    String ORDER_ID = "iOrderId";
    String PICKUP_LOCATION_ID = "iRelaidId";
    String VOUCHER_ID = "voucherId";
    String VOUCHER_ID_V1 = "iVoucherId";
    String SMALL_HOME_SHIPPING_TYPE = "shippingCostHomeSmallSelect";
    String BIG_HOME_SHIPPING_TYPE = "shippingCostHomeBigSelect";

    String QUANTITY = "quantity";
    String QUANTITY_V1 = "iQte";

    String ZIP_CODE = "sZipcode";
    String CITY = "sCity";
    String PHONE = "phone";
    String PHONE_V1 = "sPhone";

    String PRENOM = "prenom";
    String NOM = "nom";
    String BIRTHDAY = "birthday";
    String TITLE = "civ";

    String DAILY_NEWSLETTER = "daily_newsletter";
    String WEEKLY_NEWSLETTER = "weekly_newsletter";
    String IS_WIFI = "bIsWifi";
    String IS_SELECTED = "isSelected";
    String ADDRESS = "sAdress";
    String ADDRESS_COMPLEMENT = "sAdressComp";
    String COUNTRY_ISO = "countryIso";
    String ADDRESS_FIRST_NAME = "sFirstname";
    String ADDRESS_LAST_NAME = "sLastname";
    String ADDRESS_CIVILITY = "sCivility";
    /**
     * ADDRESS_ID is "idCustomer" while ADDRESS_ID_V1 is "iAdressId", so the two versions name the
     * address id differently.
     */
    String ADDRESS_ID = "idCustomer";
    String ADDRESS_ID_V1 = "iAdressId";

    String ANDROID = "android";

    String EMAILS = "aEmails";
    String DESCRIPTION = "sDescription";
    String SHIPPING_TYPE_ID = "iShippingTypeId";

    /**
     * Consent flags use short keys: "partner" for partner offers and "cgv" for the general
     * conditions.
     */
    String IS_PARTNER_OFFERS_ACCEPTED = "partner";
    String IS_GENERAL_CONDITIONS_ACCEPTED = "cgv";
}
