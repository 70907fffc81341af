/*
 * Static navigation helpers that build explicit Intents to the app's screens, put the extras each
 * target reads under fixed string keys, and start them. Most helpers do nothing when the context
 * is null. Several cast the context to Activity, either to apply a slide transition right after
 * starting or to start a screen for a result with a request code, so callers must pass an Activity
 * there. A few choose the target from state: a stored preference picks the product screen, and the
 * cart contents and current task decide how the payment funnel opens. No state is kept beyond the
 * extra-key constants.
 */
package com.garvezo.android.ui.presentation.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.garvezo.android.R;
import com.garvezo.android.ui.activities.AboutActivity;
import com.garvezo.android.ui.activities.AccessDetailsActivity;
import com.garvezo.android.ui.activities.AccountActivity;
import com.garvezo.android.ui.activities.AddressActivity;
import com.garvezo.android.ui.activities.HelpActivity;
import com.garvezo.android.ui.activities.NotificationsActivity;
import com.garvezo.android.ui.activities.OrderActivity;
import com.garvezo.android.ui.activities.OrderListActivity;
import com.garvezo.android.ui.activities.PickupsActivity;
import com.garvezo.android.ui.activities.ProductListAct;
import com.garvezo.android.ui.activities.ScreenSecurity;
import com.garvezo.android.ui.activities.SponsorshipActivity;
import com.garvezo.android.ui.activities.app.ErrorDialogActivity;
import com.garvezo.android.ui.activities.devoption.DevManageUrlActivity;
import com.garvezo.android.ui.activities.devoption.DevSettingsActivity;
import com.garvezo.android.ui.activities.devoption.SdkListActivity;
import com.garvezo.android.ui.activities.devoption.model.DevOptionsMenu;
import com.garvezo.android.ui.activities.resetpassword.ResetPasswordActivity;
import com.garvezo.android.ui.funnel.FunnelActivity2;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity;
import com.garvezo.android.ui.presentation.login.ForgottenPasswordActivity;
import com.garvezo.android.ui.presentation.login.LoginActivity;
import com.garvezo.android.ui.presentation.login.NotLoggedActivity;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.presentation.productDetail.simple.ProductActivity;
import com.garvezo.android.ui.presentation.productDetail.smartdeal.SmartDealHowItWorksActivity;
import com.garvezo.android.ui.presentation.productDetail.smartdeal.SmartDealHowItWorksActivityKt;
import com.garvezo.android.ui.presentation.productDetail.smartdeal.SmartdealDetailActivity;
import com.garvezo.android.ui.presentation.productDetail.smartdeal.SmartdealDetailActivityKt;
import com.garvezo.android.ui.product.category.CategoryActivity;
import com.garvezo.android.ui.product.details.EcoParticipationActivity;
import com.garvezo.android.ui.product.details.ProductDetailsActivity;
import com.garvezo.android.ui.product.details.ZoomProductActivity;
import com.garvezo.android.ui.product.facet.FacetsActivity;
import com.garvezo.android.ui.product.list.PlpModel;
import com.garvezo.android.ui.product.list.ProductListActivity;
import com.garvezo.android.ui.search.SearchActivity;
import com.garvezo.android.ui.search.facets.SearchFacetsActivity;
import com.garvezo.android.ui.sign_up.RegisterActivity2;
import com.garvezo.android.utils.CartUtils_;
import com.garvezo.android.utils.Consts;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.data.locale.BZCPrefsManager;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.SmartdealBlocInfo;
import com.garvezo.domain.SmartdealHowItWorks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * Every member is static, so an injected instance carries no state, and callers can use the static
 * methods without one.
 */
@Singleton
public class Navigator {

    /**
     * Private key under which navigateToLogin(Context, String) hands the password to
     * LoginActivity.
     */
    private static final String EXTRA_PASSWORD = "password";
    /**
     * Boolean key that navigateToAccount always sets to true.
     */
    private static final String ACCOUNT_EXTRA_UPDATE = "update";

    /**
     * Public so the receiving screen can read the pickup list that navigateToPickups stores under
     * this key.
     */
    public static final String EXTRA_SHIPPING_ADDRESSES = "com.garvezo.android.extra.SHIPPING_ADDRESSES";
    /**
     * Key for the raw deep-link string in navigateToResetPassword; the Uri-based methods carry
     * their link as Intent data instead.
     */
    public static final String EXTRA_DEEP_LINK = "deeplink";
    /**
     * Tab selector for FunnelActivity2; navigateToDeliveryFunnel sets it to "tab_delivery".
     */
    public static final String EXTRA_TAB = "com.garvezo.android.extra.TAB";

    public static void navigateToAbout(Context context) {
        // A null context makes the call a silent no-op instead of throwing; most helpers below
        // follow this guard.
        if (context != null) {
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        }
    }

    public static void navigateToResetPassword(Context context, String deeplink) {
        if (context != null) {
            Intent intent = new Intent(context, ResetPasswordActivity.class);
            // A null deeplink is still put, so the extra key exists with a null value.
            intent.putExtra(EXTRA_DEEP_LINK, deeplink);
            context.startActivity(intent);
        }
    }

    public static void navigateToDevOptions2(Context context, DevOptionsMenu devOptionsMenu) {
        if (context != null) {
            Intent intent = new Intent(context, DevSettingsActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DEV_OPTION_MENU_EXTRA", devOptionsMenu);
            context.startActivity(intent);
        }
    }

    public static void navigateToSdkList(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SdkListActivity.class);
            context.startActivity(intent);
        }
    }

    public static void navigateToSecurity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ScreenSecurity.class);
            // NEW_TASK is set, as for the dev settings screen, so a non-Activity context can start
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void navigateToPlpActivity(Context context, PlpModel plpModel) {
        if (context != null) {
            Intent intent = new Intent(context, ProductListActivity.class);
            // "PLP_MODEL_KEY" is shared with navigateToProductList(Context, PlpModel),
            // navigateToCategory(Activity, PlpModel) and constructResultToPlpActivity, so every
            // product-list screen reads its model the same way.
            intent.putExtra("PLP_MODEL_KEY", plpModel);
            context.startActivity(intent);
        }
    }

    public static void navigateToAccessDetails(Context context, String smallShipping) {
        if (context != null) {
            Intent i = new Intent(context, AccessDetailsActivity.class);
            // The shipping mode travels as a String, not a boolean, so the screen must parse
            // whatever value the caller passes.
            i.putExtra("com.garvezo.android.extra.SMALL_SHIPPING_MODE", smallShipping);
            context.startActivity(i);
        }
    }

    public static void navigateToAccount(Context context) {
        if (context != null) {
            Intent i = new Intent(context, AccountActivity.class);
            // The update flag is always true from this entry point; there is no overload that
            // opens the account screen without it.
            i.putExtra(ACCOUNT_EXTRA_UPDATE, true);
            context.startActivity(i);
        }
    }

    /**
     * Opens the product page of the product group in the given sale (or category). The sale name
     * becomes the page title; a page opened from the search slides in from the right.
     */
    public static void navigateToSimpleProduct(Context context, String categoryId, String productGroupId, String saleName, boolean fromSearch) {
        if (context != null) {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("EXTRA_CATEGORY_ID", categoryId);
            intent.putExtra("EXTRA_PRODUCT_GROUP_ID", productGroupId);
            intent.putExtra("EXTRA_SALE_NAME", saleName);
            context.startActivity(intent);
            // overridePendingTransition only affects the transition of the startActivity just
            // made, so it must come right after it. The instanceof check lets a non-Activity
            // context still open the page, just without the slide.
            if (fromSearch && context instanceof Activity)
                ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Shows every deal of the product, opened at the given one (tablets).
     */
    public static void navigateToDealDetail(Context context, List<SmartdealBlocInfo> dealDetails, int position) {
        if (context != null) {
            Intent intent = new Intent(context, SmartdealDetailActivity.class);
            // putParcelableArrayListExtra needs an ArrayList, so any List is copied into one. A
            // null list throws here. Example: 3 deals and position 1 open the screen on the second
            // deal.
            intent.putParcelableArrayListExtra(SmartdealDetailActivityKt.EXTRA_DEAL_DETAILS, new ArrayList<>(dealDetails));
            intent.putExtra(SmartdealDetailActivityKt.EXTRA_DEAL_SECTION_POSITION, position);
            context.startActivity(intent);
        }
    }

    /**
     * Shows one deal (phones).
     */
    public static void navigateToDealDetail(Context context, SmartdealBlocInfo dealDetail) {
        if (context != null) {
            Intent intent = new Intent(context, SmartdealDetailActivity.class);
            // Single-deal variant: only EXTRA_DEAL_DETAIL is set, with no list and no position.
            intent.putExtra(SmartdealDetailActivityKt.EXTRA_DEAL_DETAIL, dealDetail);
            context.startActivity(intent);
        }
    }

    public static void navigateToHowItWorks(Context context, SmartdealHowItWorks howItWorks, boolean shopEnabled, boolean webEnabled) {
        if (context != null) {
            Intent intent = new Intent(context, SmartDealHowItWorksActivity.class);
            intent.putExtra(SmartDealHowItWorksActivityKt.EXTRA_SMARTDEAL_HOWITWORKS, howItWorks);
            // The two flags are forwarded unchanged; this helper does not check them against the
            // howItWorks content.
            intent.putExtra(SmartDealHowItWorksActivityKt.EXTRA_SMARTDEAL_SHOP_ENABLED, shopEnabled);
            intent.putExtra(SmartDealHowItWorksActivityKt.EXTRA_SMARTDEAL_WEB_ENABLED, webEnabled);
            context.startActivity(intent);
        }
    }

    public static void navigateToUrlOptions(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, DevManageUrlActivity.class);
            context.startActivity(intent);
        }
    }

    public static void navigateToAddress(Context context) {
        // Convenience overload: no address and deletion disabled.
        Navigator.navigateToAddress(context, null, false);
    }

    public static void navigateToAddress(Context context, ShippingAddress address) {
        // Passes the given address with deletion disabled.
        Navigator.navigateToAddress(context, address, false);
    }

    public static void navigateToAddress(Context context, ShippingAddress address, boolean deleteEnable) {
        // The context is cast to Activity below, so a non-Activity context throws
        // ClassCastException. The result arrives in that Activity's onActivityResult with request
        // code Tools.TAG_ADDRESS_NEED_UPDATE.
        if (context != null) {
            Intent intent = new Intent(context, AddressActivity.class);
            // With a null address the "address" extra is left out entirely rather than stored as
            // null.
            if (address != null)
                intent.putExtra("address", address);
            intent.putExtra("delete_enabled", deleteEnable);
            ((Activity) context).startActivityForResult(intent, Tools.TAG_ADDRESS_NEED_UPDATE);
        }
    }

    public static void navigateToHelp(Context context, String url, boolean selfcare) {
        if (context != null) {
            Intent i = new Intent(context, HelpActivity.class);
            // As with the address, a null url is omitted, while selfcare is always written.
            if (url != null)
                i.putExtra("url", url);
            i.putExtra("selfcare", selfcare);
            context.startActivity(i);
        }
    }

    public static void navigateToEcoParticipation(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, EcoParticipationActivity.class);
            context.startActivity(intent);
        }
    }

    public static void navigateToCategory(Context context, String sector, boolean hasFacets, boolean animate) {
        if (context == null) {
            return;
        }
        // Only the sector reaches the screen, under "iCategorieId", the same key
        // navigateToProductList(Context, String) uses for ProductListAct.
        Intent intent = new Intent(context, AmbianceActivity.class);
        intent.putExtra("iCategorieId", sector);
        context.startActivity(intent);
    }

    public static void navigateToOnboarding(Context context) {
        // Default entry point: opens the welcome screen without a transition.
        Navigator.navigateToOnboarding(context, false);
    }

    /**
     * @param animate whether the screen slides in from the left
     */
    public static void navigateToOnboarding(Context context, boolean animate) {
        if (context == null) {
            return;
        }
        Intent i = new Intent(context, WelcomeActivity.class);
        context.startActivity(i);
        // The cast runs only when animate is true, so a non-Activity context is acceptable only
        // with animate false.
        if (animate)
            ((Activity) context).overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public static void restartAppToLoginActivity(Context context) {
        // The persisted basket is cleared before the login screen starts, so the new session does
        // not reload the previous cart. No null guard here: context must be non-null.
        CartUtils_.removePersistedBasket();
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP removes any activities above an existing LoginActivity, and NEW_TASK allows a
        // non-Activity context. NO_ANIMATION suppresses the transition.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }

    public static void navigateToLogin(Context context, Uri deepLink) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, LoginActivity.class);

        if (deepLink != null) {
            // The link rides as Intent data, not an extra, so LoginActivity reads it with getData.
            intent.setData(deepLink);
        }

        // The unconditional cast that follows means this overload needs an Activity context
        // whenever the context is non-null.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public static void navigateToLogin(Context context, String password) {
        if (context != null) {
            Intent i = new Intent(context, LoginActivity.class);
            // Sent under the private EXTRA_PASSWORD key; like the Uri overload, this one casts to
            // Activity for the slide.
            i.putExtra(EXTRA_PASSWORD, password);
            context.startActivity(i);
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    public static void navigateToLogin(Context context) {
        // The (Uri) cast picks the Uri overload. A bare null would match both the String and Uri
        // versions and fail to compile as ambiguous.
        Navigator.navigateToLogin(context, (Uri) null);
    }

    public static void navigateToPasswordForgotten(Context context) {
        if (context == null) {
            return;
        }

        Intent i = new Intent(context, ForgottenPasswordActivity.class);
        // Always slides in from the right, so the context must be an Activity.
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public static void navigateToNotLogged(Context context) {
        if (context == null) {
            return;
        }

        Intent i = new Intent(context, NotLoggedActivity.class);
        context.startActivity(i);
    }

    /**
     * The animate flag gates only the transition, so a non-Activity context works when it is
     * false.
     */
    public static void navigateToSignup(Context context, boolean animate) {
        if (context != null) {
            Intent i = new Intent(context, RegisterActivity2.class);
            context.startActivity(i);
            if (animate)
                ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    public static void navigateToNotifications(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, NotificationsActivity.class);
            context.startActivity(intent);
        }
    }

    public static void navigateToOrder(Context context, String orderId, boolean isSelfcareRedirect) {
        if (context == null) {
            return;
        }

        Intent i = new Intent(context, OrderActivity.class);
        i.putExtra("iOrderId", orderId);
        // Both extras are always written; orderId may be null and is forwarded as is.
        i.putExtra("extra.selfcare.redirect", isSelfcareRedirect);
        context.startActivity(i);
    }

    public static void navigateToOrderList(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, OrderListActivity.class);
            context.startActivity(intent);
        }
    }


    public static void navigateToPaymentFunnel(Context context, boolean isFromAbandonedBasket) {
        if (context != null) {
            // An empty cart shows the BASKET_EMPTY error dialog and returns before the funnel is
            // opened. An abandoned-basket entry skips this check, so it reaches the funnel even
            // when the in-memory cart has no product.
            if (!CartComponent.Companion.getInstance().hasProduct() && !isFromAbandonedBasket) {
                Intent intent = new Intent(context, ErrorDialogActivity.class);
                intent.putExtra("errorDialogExtra",
                        ErrorDialogActivity.ErrorDialogType.BASKET_EMPTY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
                return;
            }
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // The first entry of the running tasks is the most recent task. Its base (root)
            // activity tells whether the home screen sits at the bottom of the current stack.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(5);
            // Without the home screen at the root of the task, put it below the funnel
            if (!SaleActivity2.class.getName().equals(taskInfo.get(0).baseActivity.getClassName())) {
                Intent intentHome = new Intent(context, SaleActivity2.class);
                Intent intentFunnel = new Intent(context, FunnelActivity2.class);
                intentFunnel.putExtra("isFromAbandonedBasketExtra", isFromAbandonedBasket);
                // startActivities stacks home under the funnel, so pressing back from the funnel
                // lands on home. Example: a task rooted at ProductDetailsActivity from a deep link
                // gets SaleActivity2 inserted before FunnelActivity2.
                context.startActivities(new Intent[]{intentHome, intentFunnel});
            } else {
                Intent i = new Intent(context, FunnelActivity2.class);
                i.putExtra("isFromAbandonedBasketExtra", isFromAbandonedBasket);
                context.startActivity(i);
            }
        }
    }


    public static void navigateToDeliveryFunnel(Context context) {
        if (context != null) {
            Intent i = new Intent(context, FunnelActivity2.class);
            i.putExtra(Navigator.EXTRA_TAB, "tab_delivery");
            // setFlags replaces any earlier flags. SINGLE_TOP reuses a FunnelActivity2 already on
            // top, which then receives this tab extra through onNewIntent instead of being
            // recreated.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        }
    }

    public static void navigateToPaymentTab(Context context) {
        // Nothing is started: the current Activity finishes with RESULT_OK and an empty intent.
        // The tab switch relies on whichever screen started it for a result. The context must be
        // an Activity, and no null guard applies.
        Intent intent = new Intent();
        Activity activity = ((Activity) context);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void navigateToPickups(Context context, ArrayList<ShippingAddress> pickups) {
        if (context != null) {
            Intent intent = new Intent(context, PickupsActivity.class);
            intent.putParcelableArrayListExtra(EXTRA_SHIPPING_ADDRESSES, pickups);
            ((Activity) context).startActivityForResult(intent, Consts.SELECT_PICKUP_REQUEST_CODE);
        }
    }

    //This uses data from URL
    public static void navigateToProductFromDeeplink(Context context, String productId, String saleId) {
        // A stored preference picks the screen. The older screen takes the category first, so the
        // arguments are swapped. Example: product "P1" in sale "S9" becomes productId P1 and
        // saleId S9 for the new screen, but categoryId S9 and productGroupId P1 for
        // ProductActivity.
        if (BZCPrefsManager.getIsProductDetailsActivated()) {
            navigateToNewSimpleProduct(context, productId, saleId, null, false, false);
        } else {
            // fromSearch is false, so no slide transition is applied on this path.
            navigateToSimpleProduct(context, saleId, productId, null, false);
        }
    }

    //New product detail screen
    public static void navigateToNewSimpleProduct(Context context, String productId, String saleId, String shippingType, boolean notifyPush, boolean fromSearchProduct) {
        if (context != null) {
            Intent intent = new Intent(context, ProductDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK with CLEAR_TOP: if a ProductDetailsActivity already exists in the task, the
            // activities above it are removed and it is brought forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("product_id", productId);
            intent.putExtra("sale_id", saleId);
            context.startActivity(intent);
            // Transitions apply only when notifyPush is true: from search it slides in from the
            // right, otherwise from the left. Either branch casts to Activity.
            if (notifyPush) {
                if (fromSearchProduct)
                    ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                else ((Activity) context).overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        }

    }

    public static void navigateZoomProduct(Context context, String[] productImages, int currentShowingPosition, boolean hasEcoLabel) {
        if (context != null) {
            Intent intent = new Intent(context, ZoomProductActivity.class);
            intent.putExtra("images", productImages);
            // The position indexes productImages; for a 4-image array, 0 to 3 select which image
            // shows first.
            intent.putExtra("productImagesCurrentShowingPositionExtra", currentShowingPosition);
            intent.putExtra("productImagesHasEcoLabelExtra", hasEcoLabel);
            context.startActivity(intent);
        }
    }

    public static void navigateToProductList(Context context, String iCategorieId) {
        if (context != null) {
            // Keyed by category id; the overload below opens the same screen from a PlpModel
            // instead.
            Intent i = new Intent(context, ProductListAct.class);
            i.putExtra("iCategorieId", iCategorieId);
            context.startActivity(i);
        }
    }

    public static void navigateToProductList(Context context, PlpModel plpModel) {
        if (context != null) {
            Intent i = new Intent(context, ProductListAct.class);
            i.putExtra("PLP_MODEL_KEY", plpModel);
            context.startActivity(i);
        }
    }

    public static void navigateToSales(Context context) {
        // Delegates with no deep link.
        Navigator.navigateToSales(context, null);
    }

    public static void navigateToSales(Context context, Uri deeplink) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SaleActivity2.class);
        // NEW_TASK with CLEAR_TASK empties the existing task, so the sales screen becomes its only
        // activity and back exits the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (deeplink != null) {
            intent.setData(deeplink);
        }
        context.startActivity(intent);
    }

    public static void navigateToSite(Context context, String url) {
        // Implicit VIEW intent handled by whatever app claims the URL. With no null guard or
        // handler check, startActivity throws ActivityNotFoundException when no app can open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void navigateToSponsorship(Context context) {
        if (context != null) {
            Intent i = new Intent(context, SponsorshipActivity.class);
            context.startActivity(i);
        }
    }

    public static void navigateToCategory(Activity activity, PlpModel plpData) {
        if (activity == null) {
            return;
        }
        Intent i = new Intent(activity, CategoryActivity.class);
        i.putExtra("PLP_MODEL_KEY", plpData);
        // Request code 11 identifies this category result in the calling Activity's
        // onActivityResult.
        activity.startActivityForResult(i, 11);
    }

    public static void navigateToFacetActivity(Activity activity, String saleId) {
        if (activity == null) {
            return;
        }
        Intent i = new Intent(activity, FacetsActivity.class);
        i.putExtra("sale_id", saleId);
        // Request code 22 is also used by navigateToSearchFacetsActivity, so the result handler
        // tells the two apart by the Activity or Fragment that receives it.
        activity.startActivityForResult(i, 22);
    }

    public static void navigateToSearchActivity(Context context) {
        if (context != null) {
            Intent intent = SearchActivity.Companion.createIntent(context);
            context.startActivity(intent);
        }
    }

    public static Intent constructResultToPlpActivity(PlpModel plpModel) {
        // Builds no navigation: a result Intent carrying the model under "PLP_MODEL_KEY", meant
        // for a screen to hand back through setResult.
        Intent intent = new Intent();
        intent.putExtra("PLP_MODEL_KEY", plpModel);
        return intent;
    }

    public static void navigateToSearchFacetsActivity(Fragment fragment, String searchKey) {
        // requireContext throws IllegalStateException if the fragment is not attached. Starting
        // from the fragment routes the result to the fragment's own onActivityResult with code 22.
        Intent intent = new Intent(fragment.requireContext(), SearchFacetsActivity.class);
        intent.putExtra("SEARCH_KEY", searchKey);
        fragment.startActivityForResult(intent, 22);
    }
}
