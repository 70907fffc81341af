/*
 * Routes deep links and navigation drawer choices on the sales screen to tabs, screens and web
 * pages. openUrlOrSelectTab turns a link into a direction code through openURL, which relies on
 * DeepLinkHandler and RedirectionTabTools, then acts on that code. Code 999 rebuilds the basket
 * from idcat, idproduit and qte path segments. It posts a CartUpdateEvent for each product not
 * already in the basket saved in shared preferences and counts them in the static
 * nbBasketProductToRebuild. selectMenuItem handles drawer items, and checkPlayServices reports
 * whether Play services can be used.
 */
package com.garvezo.android.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.garvezo.android.R;
import com.garvezo.android.common.event.CartUpdateEvent;
import com.garvezo.android.common.view.ISalesView;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.product.list.PlpModel;
import com.garvezo.android.utils.ConnectivityUtils;
import com.garvezo.android.utils.DeepLinkHandler;
import com.garvezo.android.utils.Misc;
import com.garvezo.android.utils.RedirectionTabTools;
import com.garvezo.domain.Cart;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SalesPresenter extends BasePresenter<ISalesView> {

    /**
     * Both web page addresses end with the session parameter name, so the stored session id is
     * appended directly.
     */
    private static final String ORDER_RETURN_URL = "https://m.shop.example/retours/?webview=oui&idsession=";
    private static final String FAQ_URL = "https://m.shop.example/faq/index/?webview=oui&idsession=";
    private static final String QUERY_PARAM = "/?webview=oui&idsession=";

    private final Activity mActivity;

    /**
     * Incremented once per CartUpdateEvent posted by recoverShoppingCart. Being static, it
     * accumulates across presenter instances.
     */
    public static int nbBasketProductToRebuild = 0;

    @Inject
    SalesPresenter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void create() {
        if (view == null) return;
        view.initNavigationView();
    }

    /**
     * Needs an attached view, since the context comes from it. Returns true only on SUCCESS. When
     * the error is resolvable a dialog with request code 7 is shown, yet the result is still
     * false.
     */
    public boolean checkPlayServices() {
        final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 7;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(view.getContext());
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(mActivity, result, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
            }
            return false;
        }
        return true;
    }

    public void openUrlOrSelectTab(String dataString) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // Read before dispatching because the FAQ and order-return pages both need it in their
        // URL.
        String idSessionStorage = view.getPreferences().getString("id_session_storage", "");
        if (dataString != null && context != null) {

            // The code is -1 when no rule matched or when the link was handed to the adobe link
            // handler, and -1 falls through every branch below.
            int direction = openURL(dataString);

            // Tab indexes select a tab, 999 rebuilds the basket, the other codes open a screen
            if (direction == 999) {
                recoverShoppingCart(context, dataString);
            } else if (direction == 0 || direction == 1 || (direction >= 3 && direction <= 8)) {
                view.selectTab(direction);
            } else if (direction == 98) {
                Misc.openGeneralConditionsCustomTab(context);
            } else if (direction == 95) {


                // The category id is path segment 4. For the path "/a/b/c/123", splitting on "/"
                // gives ["", "a", "b", "c", "123"], so index 4 is "123".
                String categoryId = getCategotyId(dataString);

                boolean isMobilePage = linkContainWebview(dataString);
                if (isMobilePage) {
                    dataString = dataString.replace("webview=oui", "");
                    dataString = dataString.replace("&", "");
                    dataString = dataString.replace("?", "");
                }
                if (categoryId != null) {
                    Navigator.navigateToOrder(context, categoryId, isMobilePage);
                }

            } else if (direction == 96) {
                Navigator.navigateToOrderList(context);
            } else if (direction == 99) {
                Navigator.navigateToSponsorship(context);
            } else if (direction == 97) {
                Navigator.navigateToAccount(context);
            } else if (direction == 93) {

                Misc.openCustomTab(context, FAQ_URL +
                        idSessionStorage);

            } else if (direction == 94) {

                Misc.openCustomTab(view.getContext(), ORDER_RETURN_URL
                        + idSessionStorage);


            } else if (direction == 102) {
                String categoryId = getCategotyId(dataString);
                if (categoryId != null) {
                    Navigator.navigateToCategory(context, categoryId, false, false);
                }
            } else if (direction == 103) {

                String categoryId = getCategotyId(dataString);
                if (categoryId != null) {
                    PlpModel plpModel = createPlpModelForRedirection(context, categoryId);
                    Navigator.navigateToPlpActivity(context, plpModel);
                }

            } else if (direction == 104) {
                // Both the category id (segment 4) and the product id (segment 6) must exist,
                // otherwise nothing opens.
                String categoryId = getCategotyId(dataString);
                String productId = getProductId(dataString);
                if (categoryId != null && productId != null) {
                    Navigator.navigateToProductFromDeeplink(context, categoryId, productId);
                }
            }
        }
    }

    /**
     * The single category id fills the sale, category and selected category. The breadcrumb comes
     * from the "view all" string resource.
     */
    private PlpModel createPlpModelForRedirection(Context context, String deeplinkCategotyId) {
        return new PlpModel.Builder()
                .saleId(deeplinkCategotyId)
                .categoryId(deeplinkCategotyId)
                .selectedCategoryId(deeplinkCategotyId)
                .breadcrumb(context.getString(R.string.plp_category_view_all_title))
                .build();
    }

    private String getProductId(String dataString) {
        return getPathSegment(dataString, 6);
    }

    private String getCategotyId(String dataString) {
        return getPathSegment(dataString, 4);
    }

    /**
     * Returns null when the URI has no path or fewer than index+1 segments. The leading "/" makes
     * the first segment empty, so index 4 is the fourth named segment.
     */
    private String getPathSegment(String dataString, int index) {
        String path = getUri(dataString).getPath();
        if (path == null) {
            return null;
        }
        String[] segments = path.split("/");
        return index < segments.length ? segments[index] : null;
    }

    /**
     * Checks the whole URI string, query included, not just the path.
     */
    private boolean linkContainWebview(String dataString) {
        return getUri(dataString).toString().contains("webview=oui");
    }

    private Uri getUri(String dataString) {
        return Uri.parse(dataString);
    }

    private String[] getPathSplited(String dataString) {
        return getUri(dataString).getPath().split("/");
    }

    /**
     * Path types 1, 2 and 4 go to the adobe handler and return -1. Type 3 cuts everything from
     * "/idmembre/" on, so "/x/idmembre/42" becomes "/x", then it uses the same direction lookup as
     * every other type.
     */
    public int openURL(String dataString) {

        String path = Uri.parse(dataString).getPath();
        int direction = -1;

        switch (DeepLinkHandler.pathExtractor(path)) {
            case 1:
            case 2:
            case 4:
                DeepLinkHandler.adobeLinkExtractor(dataString, this);
                break;
            case 3:
                path = path.split("/idmembre/")[0];
                // falls through
            default:
                direction = RedirectionTabTools.getDirection(path);
        }

        return direction;
    }

    /**
     * The member suffix is removed first so it cannot be read as a parameter. Only as many items
     * as the shortest list are used. With 2 category ids, 3 products and 2 quantities, the first 2
     * products are handled and the third is ignored.
     */
    private void recoverShoppingCart(Context context, String dataString) {

        String path = Uri.parse(dataString).getPath();

        if (path.contains("/idmembre/")) {
            path = path.split("/idmembre/")[0];
        }

        List<String> params = getParams(path);
        List<String> categoryIds = getCategoryIds(params);
        List<String> products = getProductsIds(params);
        List<Integer> quantities = getQuantities(params);
        // The saved basket is JSON under basket_storage. If parsing gives null, isProductInCart
        // treats it as empty, so every linked product is re-added.
        Cart currentCart = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("basket_storage", ""),
                Cart.class);

        int count = Math.min(categoryIds.size(), Math.min(products.size(), quantities.size()));
        for (int i = 0; i < count; i++) {

            // Products already in the saved basket are skipped, so following the same link twice
            // does not add them again.
            if (!isProductInCart(currentCart, products.get(i))) {
                nbBasketProductToRebuild++;
                EventBus.getDefault().post(new CartUpdateEvent(categoryIds.get(i),
                        quantities.get(i), products.get(i), false));
            }
        }


    }

    /**
     * The leading "/" yields an empty first element, which never matches a parameter name.
     */
    private List<String> getParams(String path) {
        return Arrays.asList(path.split("/"));
    }

    private List<String> getCategoryIds(List<String> params) {
        return getParamValues(params, "idcat");
    }

    private List<String> getProductsIds(List<String> params) {
        return getParamValues(params, "idproduit");
    }

    private List<Integer> getQuantities(List<String> params) {
        return transform(getParamValues(params, "qte"));
    }

    /**
     * A parameter's value is the segment right after its name. A missing name, or a name that is
     * the last segment, gives an empty list.
     */
    private List<String> getParamValues(List<String> params, String name) {
        int indexOf = params.indexOf(name);
        if (indexOf < 0 || indexOf + 1 >= params.size()) {
            return new ArrayList<>();
        }
        return splitStringMap(params.get(indexOf + 1), "&", "=");
    }

    /**
     * "a=1&b=2" gives ["1", "2"], and "12" (no & or =) gives ["12"]. "a&b" splits into parts
     * without "=", so it gives an empty list. In "a=1=2" only "1" is kept.
     */
    private List<String> splitStringMap(String str, String splitWithMap, String splitWithVal) {
        List<String> values = new ArrayList<>();

        if (str.contains(splitWithMap) || str.contains(splitWithVal)) {
            String[] params = str.split(splitWithMap);
            for (String param : params) {
                String[] keyValue = param.split(splitWithVal);
                if (keyValue.length > 1) {
                    values.add(keyValue[1]);
                }
            }
        } else {
            values.add(str);
        }
        return values;
    }

    /**
     * Any value that is not an integer becomes quantity 1, so "x" yields 1 and the list keeps its
     * length.
     */
    private List<Integer> transform(List<String> value) {
        List<Integer> intValues = new ArrayList<>();
        for (String val : value) {
            try {
                intValues.add(Integer.valueOf(val));
            } catch (NumberFormatException e) {
                intValues.add(1);
            }
        }
        return intValues;
    }

    /**
     * Matches by product id with equals. A null cart means no product is present.
     */
    private boolean isProductInCart(Cart currentCart, String productId) {

        if (currentCart != null) {

            for (Cart.Product product : currentCart.getAllProducts()) {

                if (product.getId().equals(productId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Orders and profile need a connection. Offline, the drawer closes and a network error message
     * shows instead. Sponsorship, notifications and FAQ open without that check, and unknown ids
     * are ignored.
     */
    public void selectMenuItem(int itemId) {
        if (view == null) {
            return;
        }

        Context context = view.getContext();

        switch (itemId) {
            case R.id.sponsorship_menu_item:
                Navigator.navigateToSponsorship(context);
                break;
            case R.id.notifications_menu_item:
                Navigator.navigateToNotifications(context);
                break;
            case R.id.orders_menu_item:
                if (!ConnectivityUtils.isConnected(context)) {
                    view.closeDrawers();
                    view.displaySnackBar(R.string.network_connection_error);
                    return;
                }
                Navigator.navigateToOrderList(context);
                break;
            case R.id.profile_menu_item:
                if (!ConnectivityUtils.isConnected(context)) {
                    view.closeDrawers();
                    view.displaySnackBar(R.string.network_connection_error);
                    return;
                }
                Navigator.navigateToAccount(context);
                break;
            case R.id.faq_menu_item:
                // Same FAQ address as deep link code 93, built from the session id saved in the
                // view's preferences.
                String url = FAQ_URL + view.getPreferences().getString("id_session_storage", "");

                Misc.openCustomTab(context, url);
                break;
            default:
                break;
        }
    }
}
