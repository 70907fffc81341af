/*
 * Gathers app-wide constants (storage keys, deep-link paths, category codes) and static helpers.
 * The helpers cover MD5 and SHA-1 hex hashing, price text, Paris-time dates, error dialogs and
 * toasts, debug logging, the device name and the screen size. The only mutable state is the public
 * isTablet cache, which isTablet(Context) fills on its first call and reuses afterwards.
 */
package com.garvezo.android.utils.old;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.garvezo.android.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class Tools {

  public static final String TAG = "garvezo";

  /**
   * While this is false, myLog writes nothing.
   */
  public static final Boolean DEBUG = false;

  public static final String PHONE_NUMBER_KEY = "PhoneNumber";

  /* Design */
  public static final char EURO = '\u20AC';
  public static final String STORAGE_KEY_INTERSTITIAL_EXIST = "interstitial_exist";
  public static final String STORAGE_KEY_INTERSTITIAL_IMG_URL = "sImgSrc";
  public static final String STORAGE_KEY_SESSION = "sessionId";
  public static final String STORAGE_KEY_PUSH_CART = "server_push_cart";
  public static final String STORAGE_KEY_CIV = "civ_storage";
  public static final String STORAGE_KEY_LASTNAME = "lastname_storage";
  public static final String STORAGE_KEY_FIRSTNAME = "firstname_storage";
  public static final String STORAGE_KEY_MAIL = "mail_storage";
  public static final String STORAGE_KEY_PASSWORD = "password_storage";
  public static final String STORAGE_KEY_MEMBER_ID = "member_id";
  public static final String STORAGE_KEY_ALERT_SALES = "list_alert_sales";
  public static final String STORAGE_KEY_IDPAYS = "idpays_storage";

  public static final String PUSH_REG_ID = "push_token";

  public static final String PUSH_LOOP = "push_loop";

  public static final String INSTALL_REFERER = "install_referrer";

  public static final String GA_TRACK_CAMPAIGN_TIMESTAMP = "utm_campaign_timestamp_my";
  public static final String GA_TRACK_CAMPAIGN = "utm_campaign_my";
  public static final String GA_TRACK_SOURCE = "utm_source_my";

  /* Tags */
  public static final Integer TAG_ADDRESS_NEED_UPDATE = 1;

  /**
   * This is public and static, so every caller shares it and writing it directly changes what
   * isTablet(Context) returns.
   */
  public static int isTablet = -1;

  /* Categories */
  public static final String SORT_BY_MEN = "HOMME";
  public static final String SORT_BY_WOMEN = "FEMME";
  public static final String SORT_BY_OUTLET = "OUTLET";
  public static final String SORT_BY_KIDS = "ENFANT";
  public static final String SORT_BY_DECO = "DECO";
  public static final String SORT_BY_WINE = "VIN";
  public static final String SORT_BY_FAST_DELIVERY = "FAST";

  /* Deep links */
  public static final String WS_DEEP_LINK = "sDeeplink";

  public static final String DEEP_LINK_ADJUST = "adj.st";

  public static final String DEEP_LINK_ENCRYPTED_SPLIO_URL = "encryptedUrl/";
  public static final String DEEP_LINK_ID_CATEGORY = "idcat/";

  public static final String DEEP_LINK_ORDERS_INDEX = "commandes/index";
  public static final String DEEP_LINK_ORDERS_DETAILS = "commandes/details/id";
  public static final String DEEP_LINK_ACCOUNT_INFO = "account/index";
  public static final String DEEP_LINK_DECO = "deco/index";
  public static final String DEEP_LINK_WINES = "wines/index";
  public static final String DEEP_LINK_CGV = "accueil/cgv";
  public static final String DEEP_LINK_MEN = "accueil/men";
  public static final String DEEP_LINK_WOMEN = "accueil/women";
  public static final String DEEP_LINK_INCOMING = "accueil/incoming";
  public static final String DEEP_LINK_CHILDREN = "accueil/children";
  public static final String DEEP_LINK_SPONSORSHIP = "accueil/parrainage";
  public static final String DEEP_LINK_SPECIAL = "accueil/special";
  public static final String DEEP_LINK_SALES_CATALOGUE = "ventes/cata/id";
  public static final String DEEP_LINK_SALES_CATEGORY = "ventes/cat/id";
  public static final String DEEP_LINK_SALES_PRODUCT = "ventes/produit/id";
  public static final String DEEP_LINK_ID_MEMBER = "/idmembre/";

  /**
   * matches() needs the whole sequence to be an address, so text around the address makes it fail.
   */
  public static boolean isEmailValid(CharSequence email) {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static void showError(Context context, String title, String message) {
    try {
      AlertDialog.Builder AlertError = new AlertDialog.Builder(context);
      AlertError.setTitle(title);
      AlertError.setMessage(message);
      AlertError.setCancelable(true);
      AlertError.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      });
      // show() throws BadTokenException when the context has no valid window token; the error is
      // only printed and no dialog appears.
      AlertError.create().show();
    } catch (WindowManager.BadTokenException e) {
      e.printStackTrace();
    }
  }

  public static String md5(String s) {
    String digest = "";
    try {
      MessageDigest digester = MessageDigest.getInstance("MD5");
      // getBytes() with no argument uses the platform default charset.
      byte[] hash = digester.digest(s.getBytes());
      // Signum 1 reads the hash as a positive number, but toString(16) drops leading zeros; the
      // loop pads the result back to 32 hex digits (128 bits), so a hash whose first byte is 0x0a
      // gives "0a…".
      BigInteger number = new BigInteger(1, hash);
      digest = number.toString(16);
      while (digest.length() < 32) {
        digest = "0" + digest;
      }
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
    return digest;
  }

  public static String sha1(String s) {
    MessageDigest messageDigest = null;
    try {
      messageDigest = MessageDigest.getInstance("SHA-1");
      messageDigest.reset();
      messageDigest.update(s.getBytes("UTF-8"));
      // The result is 40 hex characters; on either caught exception the method returns "" instead.
      return byteToHex(messageDigest.digest());
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String byteToHex(final byte[] hash) {
    Formatter formatter = new Formatter();
    for (byte b : hash) {
      // For a negative byte, %x adds 256, so -1 becomes "ff"; the 02 width turns 10 into "0a".
      formatter.format("%02x", b);
    }
    String result = formatter.toString();
    formatter.close();
    return result;
  }

  /**
   * Null or non-positive input gives "0". A whole value gives its integer part, so 12.0f gives
   * "12". Any other value is rounded to 2 decimals, so 9.999f rounds to 10.00 and gives "10.0".
   */
  public static String convertToString(Float data) {
    if (data == null) {
      return "0";
    } else {
      if (data <= 0) {
        return "0";
      }
      String price = data.toString();
      if (price.endsWith(".0")) {
        return "" + data.intValue();
      } else {
        return Float.valueOf(Redondear(data, 2)).toString();
      }
    }
  }

  public static float Redondear(float numero, int decimales) {
    // new BigDecimal takes the exact binary value of the float, so HALF_EVEN only matters at exact
    // halves: 0.125f gives 0.12.
    return new BigDecimal(numero).setScale(decimales, RoundingMode.HALF_EVEN).floatValue();
  }

  /**
   * The pattern uses the default locale, but the time is always shown in Europe/Paris time,
   * whatever the device's zone.
   */
  public static String getDate(long milliSeconds, String dateFormat) {
    // Create a DateFormatter object for displaying date in specified format.
    DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());

    // Create a calendar object that will convert the date and time value in milliseconds to date.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
    formatter.setTimeZone(calendar.getTimeZone());
    calendar.setTimeInMillis(milliSeconds);
    String date = formatter.format(calendar.getTime());
    calendar.clear();
    return date;
  }

  /* LOGS */
  public static void myLog(Object message) {
    // message.toString() runs only when DEBUG is true, so a null message throws only then.
    if (Tools.DEBUG) {
      Log.d(TAG, message.toString());
    }
  }

  /* TOASTS */
  public static void showErreurGeneral(Context context) {
    Toast.makeText(context, R.string.general_error, Toast.LENGTH_LONG).show();
  }

  /**
   * Example: manufacturer "acme" with model "X1" gives "Acme X1". The prefix test is
   * case-sensitive, so a model that already starts with the manufacturer's exact text is returned
   * alone, without repeating it.
   */
  public static String getDeviceName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
      return capitalize(model);
    } else {
      return capitalize(manufacturer) + " " + model;
    }
  }

  /**
   * Only the first character is upper-cased and the rest is kept as is; null or empty input gives
   * "".
   */
  private static String capitalize(String s) {
    if (s == null || s.length() == 0) {
      return "";
    }
    char first = s.charAt(0);
    if (Character.isUpperCase(first)) {
      return s;
    } else {
      return Character.toUpperCase(first) + s.substring(1);
    }
  }

  public static Boolean isTablet(Context context) {
    // Cached: -1 not computed yet, 1 phone, 2 tablet
    if (isTablet == -1) {
      // The resource is read only on the first call; later calls ignore the context.
      isTablet = context.getResources().getBoolean(R.bool.isTablet) ? 2 : 1;
    }
    return isTablet == 2 ? true : false;
  }

  public static Point getPixelSize(Activity activity) {
    Display display = activity.getWindowManager().getDefaultDisplay();
    Point pixelSize = new Point();
    // Fills the point with width in x and height in y, both in pixels.
    display.getSize(pixelSize);
    return pixelSize;
  }

  /**
   * Get last element from a string
   *
   * @param string text to process
   * @param separator separator of element
   * @return last element of string
   */
  public static String getLastElement(String string, String separator) {
    // First, remove last separator if it is present
    if (string.endsWith(separator)) {
      // This drops exactly one character, so it removes a trailing separator completely only when
      // the separator is one character long.
      string = string.substring(0, string.length() - 1);
    }
    // Example: "a/b/c/" with "/" becomes "a/b/c" and returns "c"; without any separator, -1 + 1 =
    // 0 returns the whole string.
    return string.substring(string.lastIndexOf(separator) + 1);
  }
}
