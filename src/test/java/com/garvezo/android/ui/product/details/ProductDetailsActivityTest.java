/*
 * Exercises the product details screen end to end under Robolectric. Each test signs a member in
 * and opens the product list of category 1601 of sale 1600, which holds four products. It then
 * taps through cards, the navigation bloc, suggestions, the size and express sheets and the alert
 * dialogs. Helpers share one flow: productList builds the list and waits for four items, item and
 * card scroll a RecyclerView until a holder exists, and open and opened take the next page and
 * wait for its blocks. addToBasket pauses the choreographer around the click and checks the toast,
 * the badge and the countdown, while basket reads the backend's basket through GraphQL to confirm
 * what was stored.
 */
package com.garvezo.android.ui.product.details;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.asMember;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.events;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.texts;
import static com.garvezo.android.BackendSupport.tickBasketCountdown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.ui.presentation.productDetail.simple.ProductActivity;
import com.garvezo.android.ui.product.list.PlpModel;
import com.garvezo.android.ui.product.list.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The product page, its suggestions, the eco-participation page, adding to the basket
 * and the alert when available, from the product list of the sale made for them (sale 1600).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    /**
     * Adapter positions of the four cards in the list; SCARF is the card whose express button is
     * hidden and which offers the alert instead.
     */
    private static final int JACKET = 0, BAG = 1, SWEATER = 2, SCARF = 3;

    /** Signs in and opens the product list of the sale's category 1601. */
    private static ProductListActivity productList(String email, String password) {
        appOnBackend();
        LoginActivityTest.signIn(email, password).finish();
        // PlpModel arguments go by position: sale 1600, category 1601, the title and the
        // breadcrumb shown on the list, and 1601 again last.
        PlpModel model = new PlpModel("1600", "1601", "Vestes et accessoires", "Maison Seize > Vestes et accessoires", "1601");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra(ProductListActivity.PLP_MODEL_KEY, model);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView products = list.findViewById(R.id.products_recycler_view);
        // The list is returned only once all four products are bound, so the JACKET to SCARF
        // positions are valid for callers.
        runUntil("the products of the list", () -> products.getAdapter().getItemCount() == 4);
        return list;
    }

    private static ProductListActivity productList() {
        return productList("claire.martin@example.com", "motdepasse1");
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling first lets RecyclerView bind the holder; findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        list.scrollToPosition(position);
        runUntil("the item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View card(ProductListActivity list, int position) {
        return item(list.findViewById(R.id.products_recycler_view), position);
    }

    /** Opens the product page of a card and waits for its blocks. */
    private static ProductDetailsActivity open(Activity from, View card) {
        card.performClick();
        return opened(from);
    }

    private static ProductDetailsActivity opened(Activity from) {
        // The wait covers the header being shown and the suggestions list existing, both of which
        // arrive after the page's loading.
        ProductDetailsActivity page = next(from, ProductDetailsActivity.class);
        runUntil("the product page", () -> page.findViewById(R.id.recommended_products_list) != null
                && page.findViewById(R.id.view_header).isShown());
        return page;
    }

    /** The next side of the page's navigation bloc, once the bloc is laid out. */
    private static View nextSide(ProductDetailsActivity page) {
        // A width above zero means layout has happened; before that, every width that callers
        // compare would be zero.
        runUntil("the navigation bloc", () -> page.findViewById(R.id.next) != null && page.findViewById(R.id.next).getWidth() > 0);
        return page.findViewById(R.id.next);
    }

    /** Flings the page's content sideways over a view, as a finger does: right is towards the previous product. */
    private static void fling(ProductDetailsActivity page, View over, float dx) {
        View content = page.findViewById(R.id.product_scroll);
        int[] at = new int[2], origin = new int[2];
        over.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        // Coordinates are relative to the scroll content: the over view's window position minus
        // the content's, plus 10 px from its left edge, at half its height. With over at window x
        // 40 and content at 0, the gesture starts at x 50.
        float x = at[0] - origin[0] + 10, y = at[1] - origin[1] + over.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, a halfway move and up, 20 ms apart, make a fast horizontal swipe of dx pixels; a
        // dx of 300 ends 300 px to the right of the start.
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** The size sheet or the express-checkout sheet that the screen shows. */
    private static DialogFragment sheet(FragmentActivity screen) {
        // Both sheets are looked up under the single tag express_checkout, so a caller gets
        // whichever one is showing; the result is null before a sheet is added.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("express_checkout");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Adds to the basket through the button, then waits for the badge to show the count and checks
     * the countdown. A device draws the menu again after the countdown's first tick; Robolectric
     * would draw it before, again and again, so frames wait until that tick.
     */
    private static void addToBasket(Activity screen, View button, int count) {
        // The toast count taken before the click lets the wait detect the new toast rather than an
        // earlier one.
        int toasts = ShadowToast.shownToastCount();
        ShadowChoreographer.setPaused(true);
        button.performClick();
        runUntil("the basket's answer", () -> ShadowToast.shownToastCount() > toasts);
        // Frames resume before the badge is read, so the menu holding the badge can be drawn.
        ShadowChoreographer.setPaused(false);
        assertEquals(screen.getString(R.string.cart_add_success), ShadowToast.getTextOfLatestToast());
        // count is the expected number of lines in the basket after this add, formatted into the
        // badge text.
        String badge = screen.getString(R.string.text_num_products, count);
        runUntil("the badge " + badge, () -> screen.findViewById(R.id.cart_num_products) != null
                && badge.equals(text(screen, R.id.cart_num_products)));
        // The milliseconds left are shown as minutes and seconds: 899000 ms gives 899000 / 60000 =
        // 14 minutes and 899 % 60 = 59 seconds.
        long left = tickBasketCountdown();
        assertEquals(String.format(screen.getString(R.string.text_cart_timer), left / 60_000 % 60, left / 1000 % 60),
                text(screen, R.id.cart_count_down));
        // More than 14 minutes left shows that the reservation countdown has just started.
        assertTrue(left > 14 * 60_000);
    }

    private static String lastMessage() {
        // Returns an empty string when no alert has been shown, so callers can compare with equals
        // without a null check.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The lines of the signed-in member's basket as the backend holds them (GraphQL answer). */
    private static String basket() {
        // Sends the GraphQL query as the signed-in member and returns the raw JSON text; callers
        // search it for productId and productCount pairs.
        return asMember("/graphql", "{\"query\":\"{ basket { basketSales { basketProducts { productId productCount } } } }\"}");
    }

    @Test
    public void productPageShowsTheProductItsImagesZoomAndShare() {
        ProductListActivity list = productList();
        // The sale shows its brand's name on each card.
        assertTrue(card(list, JACKET).findViewById(R.id.brand).isShown());
        assertEquals("Maison Seize", text(card(list, JACKET), R.id.brand));
        ProductDetailsActivity page = open(list, card(list, JACKET));

        assertEquals("Maison Seize", text(page, R.id.toolbar_title));
        assertEquals("Veste en jean", text(page, R.id.description));
        // Expected prices are formatted with the app's own string resources, so the check follows
        // the same format as the screen.
        assertEquals(page.getString(R.string.price_title, 45.0), text(page, R.id.sell_price));
        assertEquals(page.getString(R.string.public_price_title, 95.0), text(page, R.id.public_price));
        assertTrue(texts(page).contains("Veste en jean brut, coupe droite."));
        // An empty basket has no reservation that could have run out.
        assertNull(ShadowDialog.getLatestDialog());
        ViewPager2 images = page.findViewById(R.id.avatar);
        assertEquals(2, images.getAdapter().getItemCount());
        // The page view is sent with the product and its sale.
        assertTrue(events(), events().contains("{key=ROOT_ID, value=1600}, {key=PRODUCT_GROUP_ID, value=160011}"));

        // The image pager's first child is its inner RecyclerView; clicking the first image opens
        // the zoom with both image URLs.
        item((RecyclerView) images.getChildAt(0), 0).findViewById(R.id.image).performClick();
        ZoomProductActivity zoom = next(page, ZoomProductActivity.class);
        // The image URLs are the backend's base URL plus the product's image path, with a and b in
        // that order.
        String img = backend().baseUrl() + "/img/16001-";
        assertArrayEquals(new String[] {img + "a.jpg", img + "b.jpg"}, zoom.getIntent().getStringArrayExtra("images"));

        page.findViewById(R.id.share).performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent that
        // carries the link built from 160011 and 1601.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page.getString(R.string.share_link_template, "160011", "1601"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theNavigationBlocAndAFlingOpenTheNeighboursOfTheList() {
        ProductListActivity list = productList();
        ProductDetailsActivity bag = open(list, card(list, BAG));
        View next = nextSide(bag), previous = bag.findViewById(R.id.previous);
        // Both neighbours share the width.
        assertTrue(previous.isShown() && previous.getWidth() > 0);
        // A delta of 1 allows one pixel of rounding when the width is split in two.
        assertEquals(previous.getWidth(), next.getWidth(), 1);

        // Clicking the next side opens the product that follows the bag in the list, the sweater.
        ProductDetailsActivity sweater = open(bag, next);
        assertEquals("Pull col roulé", text(sweater, R.id.description));
        // A fling to the right opens the previous product of the list.
        fling(sweater, sweater.findViewById(R.id.description), 300);
        // opened takes the page that the fling started from the sweater's page.
        assertEquals("Sac cabas", text(opened(sweater), R.id.description));

        // The first product of the list has nothing before it: the next side takes the whole width.
        ProductDetailsActivity jacket = open(list, card(list, JACKET));
        View alone = nextSide(jacket);
        assertEquals(0, jacket.findViewById(R.id.previous).getWidth());
        assertEquals(jacket.findViewById(R.id.product_scroll).getWidth(), alone.getWidth());
    }

    @Test
    public void suggestionsShowTheSaleAndTheProductsSeenAndOpenTheirProduct() {
        ProductListActivity list = productList();
        ProductDetailsActivity jacket = open(list, card(list, JACKET));
        RecyclerView recommended = jacket.findViewById(R.id.recommended_products_list);
        RecyclerView seen = jacket.findViewById(R.id.last_seen_products_list);
        // Both suggestion lists get their adapters after loading, so item counts are read only
        // after this wait.
        runUntil("the suggestions", () -> recommended.getAdapter() != null && seen.getAdapter() != null);
        // The other products of the sale that are in stock, and the products seen, last first.
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("Sac cabas", text(item(recommended, 0), R.id.desc));
        assertEquals("Pull col roulé", text(item(recommended, 1), R.id.desc));
        assertEquals("Veste en jean", text(item(seen, 0), R.id.desc));

        ProductDetailsActivity bag = open(jacket, item(recommended, 0));
        // Opening a suggestion finishes the page it was opened from.
        assertTrue(jacket.isFinishing());
        assertEquals("Sac cabas", text(bag, R.id.description));
        RecyclerView seenNow = bag.findViewById(R.id.last_seen_products_list);
        runUntil("the products seen", () -> seenNow.getAdapter() != null);
        // The seen list now starts with the bag and then the jacket, the last one seen first.
        assertEquals("Sac cabas", text(item(seenNow, 0), R.id.desc));
        assertEquals("Veste en jean", text(item(seenNow, 1), R.id.desc));
    }

    @Test
    public void ecoParticipationShowsOnlyWhenThereIsOneAndOpensItsPage() throws Exception {
        ProductListActivity list = productList();
        ProductDetailsActivity bag = open(list, card(list, BAG));
        // The bag has no eco-participation, so its line is hidden; its page is finished before the
        // jacket is opened from the list.
        assertFalse(bag.findViewById(R.id.eco_part).isShown());
        bag.finish();

        ProductDetailsActivity jacket = open(list, card(list, JACKET));
        // The expected text is the resource filled with 0.50 and passed through Html.fromHtml,
        // because the view holds it without markup.
        assertEquals(Html.fromHtml(jacket.getString(R.string.eco_part, "0.50")).toString(), text(jacket, R.id.eco_part));
        jacket.findViewById(R.id.eco_part).performClick();
        EcoParticipationActivity eco = next(jacket, EcoParticipationActivity.class);
        assertEquals(eco.getString(R.string.eco_participation_title), eco.getSupportActionBar().getTitle().toString());
        String url = shadowOf((WebView) eco.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend().baseUrl() + "/"));
        // Opens a real HTTP connection to the loaded URL, so the backend must serve that page with
        // status 200.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void addToBasketFromTheCardTheExpressSheetAndTheSizeSheet() throws Exception {
        // A separate member, whose basket is checked at the end of this test.
        ProductListActivity list = productList("lea.16@example.com", "motdepasse16");
        // A product of one size is added from its card.
        addToBasket(list, card(list, BAG).findViewById(R.id.sale_express), 1);

        card(list, SWEATER).findViewById(R.id.sale_express).performClick();
        runUntil("the express sheet", () -> sheet(list) != null && sheet(list).getView() != null);
        // The first size in stock is chosen.
        assertEquals("M", text(sheet(list).requireView(), R.id.collapse));
        // count is 2: the bag's line plus the sweater's.
        addToBasket(list, sheet(list).requireView().findViewById(R.id.add_to_cart_button), 2);

        ProductDetailsActivity jacket = open(list, card(list, JACKET));
        jacket.findViewById(R.id.size).performClick();
        runUntil("the size sheet", () -> sheet(jacket) != null && sheet(jacket).getView() != null);
        // Position 0 of the size list is S, as the next assertion shows.
        item(sheet(jacket).requireView().findViewById(R.id.size_list), 0).performClick();
        assertEquals("S", text(jacket, R.id.size));
        addToBasket(jacket, jacket.findViewById(R.id.add_to_cart_button), 3);

        String basket = basket();
        // Each of the three product ids must appear as its own line with a productCount of 1.
        for (String line : new String[] {"160011", "160021", "160032"}) {
            assertTrue(basket, basket.contains("{\"productId\":" + line + ",\"productCount\":1}"));
        }
    }

    @Test
    public void aSizeOutOfStockCantBeChosenAndTheBackendRefusesMoreThanTheStock() throws Exception {
        ProductListActivity list = productList();
        ProductDetailsActivity jacket = open(list, card(list, JACKET));
        jacket.findViewById(R.id.size).performClick();
        runUntil("the size sheet", () -> sheet(jacket) != null && sheet(jacket).getView() != null);
        RecyclerView sizes = sheet(jacket).requireView().findViewById(R.id.size_list);
        View large = item(sizes, 2);
        // The third size carries the out-of-stock suffix, and its click is not handled, so
        // performClick returns false.
        assertTrue(text(large, R.id.label).endsWith(jacket.getString(R.string.product_epuise_product_detail)));
        assertFalse(large.performClick());

        // Size M: one left, up to three a member; two are asked for.
        item(sizes, 1).performClick();
        jacket.findViewById(R.id.add).performClick();
        // One tap on add raises the quantity from 1 to 2.
        assertEquals("2", text(jacket, R.id.quantity_label));
        jacket.findViewById(R.id.add_to_cart_button).performClick();
        // The backend's refusal comes back as an alert message, and the basket then holds no line
        // for 160012.
        runUntil("the refusal", () -> lastMessage().equals("Stock insuffisant pour ce produit"));
        assertFalse(basket().contains("160012"));

        // Three of M, then size S, of which a member may take two: the quantity comes down to two.
        jacket.findViewById(R.id.add).performClick();
        assertEquals("3", text(jacket, R.id.quantity_label));
        jacket.findViewById(R.id.size).performClick();
        // The reopened sheet is also awaited until it is resumed, so that the click reaches a live
        // list.
        runUntil("the size sheet again", () -> sheet(jacket) != null && sheet(jacket).getView() != null && sheet(jacket).isResumed());
        item(sheet(jacket).requireView().findViewById(R.id.size_list), 0).performClick();
        assertEquals("S", text(jacket, R.id.size));
        assertEquals("2", text(jacket, R.id.quantity_label));
        // At the size's limit of two, the add button is disabled.
        assertFalse(jacket.findViewById(R.id.add).isEnabled());
    }

    /** The simple product page, which the list opens when the product page is switched off, says when its product can't load. */
    @Test
    public void theSimpleProductPageSaysWhenItsProductCantLoad() {
        ProductListActivity list = productList();
        // Product 999999 does not load, so the simple page has to show the general error text.
        Navigator.navigateToSimpleProduct(list, "1601", "999999", "Vestes et accessoires", true);
        ProductActivity page = next(list, ProductActivity.class);
        runUntil("the failure's message", () -> texts(page).contains(page.getString(R.string.general_error)));
    }

    @Test
    public void anAlertIsAskedForAProductOutOfStock() {
        ProductListActivity list = productList();
        View scarf = card(list, SCARF);
        // An out-of-stock card hides its express button and offers the alert button instead.
        assertFalse(scarf.findViewById(R.id.sale_express).isShown());
        scarf.findViewById(R.id.unavailable_alert_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The size picker is a new dialog, so the wait is for the latest dialog to differ from the
        // question.
        runUntil("the sizes", () -> ShadowDialog.getLatestDialog() != ask);
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("T.U", sizes.getListView().getAdapter().getItem(0).toString());
        // Picking T.U sends the alert; the confirmation's title and description come back as one
        // text, joined by a newline.
        sizes.getListView().performItemClick(null, 0, 0);
        String confirmation = list.getString(R.string.product_epuise_confirm_title) + "\n"
                + list.getString(R.string.product_epuise_confirm_des);
        runUntil("the confirmation", () -> texts(list).contains(confirmation));
    }
}
