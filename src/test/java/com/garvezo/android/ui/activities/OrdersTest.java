/*
 * Robolectric tests of a member's order screens, opened from the home screen's drawer against the
 * test backend, that also supply the shared helpers other tests import. home signs a seed member
 * in, drawer taps a drawer entry, and page fetches a URL's body the way a WebView would. Private
 * helpers chain the steps: orders opens the list and waits for Léa's two orders, then order opens
 * one row and waits for its lines. The invoice test also changes JVM-wide proxy properties and
 * clears them in a finally block.
 */
package com.garvezo.android.ui.activities;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvezo.android.R;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.utils.FileDownload;
import com.garvezo.android.utils.GenericFileProvider;
import com.garvezo.data.locale.BZCPrefsManager;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The member's orders from the home screen's drawer, an order's detail, images, invoice and help. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Signs in as a member of the seed's 19x members and returns the home screen. */
    static SaleActivity2 home(String email) {
        // storeRgpdAsk(true) is set before signing in, so that signing in ends on the home screen
        // this helper returns.
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        return LoginActivityTest.signIn(email, "motdepasse19");
    }

    /** Léa has orders 90191 (a sale's two lines and shipping) and 90192 (one product). */
    private static SaleActivity2 home() {
        return home("lea.19@example.com");
    }

    /** Taps an entry of the home screen's drawer. */
    static void drawer(SaleActivity2 home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** The page at a URL, as the screen's WebView would load it. */
    static String page(String url) {
        // Reads the whole body through java.net.URL and decodes it as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // I/O failures are rethrown as AssertionError, so callers fail the test without
            // declaring IOException.
            throw new AssertionError(e);
        }
    }

    private static OrderListActivity orders(SaleActivity2 home) {
        drawer(home, R.id.orders_menu_item);
        OrderListActivity orders = next(home, OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.orders_recycler_view);
        // Exactly two rows fits Léa's seed; the helper would wait in vain for a member with
        // another count of orders.
        runUntil("the orders", () -> list.getChildCount() == 2);
        return orders;
    }

    /** Opens the order of the given row of the list and waits for its lines. */
    private static OrderActivity order(OrderListActivity orders, int row) {
        RecyclerView rows = orders.findViewById(R.id.orders_recycler_view);
        rows.getChildAt(row).findViewById(R.id.order_layout).performClick();
        OrderActivity order = next(orders, OrderActivity.class);
        ListView list = order.findViewById(R.id.list);
        // The adapter is set and the list shown only after the backend answers, so both are waited
        // for.
        runUntil("the order's lines", () -> list.getAdapter() != null && list.isShown());
        // Has the shadow lay out the list's rows so getChildAt and the taps below can reach them.
        shadowOf(list).populateItems();
        return order;
    }

    private static void tap(ListView list, int position) {
        // Passes the row's view, position and id, the same arguments a real tap on that row gives.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void ordersAreListedNewestFirst() {
        OrderListActivity orders = orders(home());
        String shown = texts(orders);
        // The full text is the failure message; 90192's position before 90191 proves the list is
        // newest first.
        assertTrue(shown, shown.indexOf("N°90192") < shown.indexOf("N°90191"));
        assertTrue(shown, shown.contains("Lumen\n39 €\nN°90192\n14/02/2026\nEn préparation"));
        // 90191's total, 163.9 €, matches the order screen's total checked in the next test.
        assertTrue(shown, shown.contains("163.9 €\nN°90191\n08/11/2025\nExpédiée"));
    }

    @Test
    public void anOrderShowsItsLinesAddressAndTotalItsHelpPageAndAnotherMembersOrderIsRefused() {
        SaleActivity2 home = home();
        // Row 1 is 90191, since the list puts 90192 first.
        OrderActivity order = order(orders(home), 1);
        String shown = texts(order);
        assertTrue(shown, shown.contains("Robe portefeuille\n" + order.getString(R.string.acount_commande_taille) + " 36"));
        // Formatted with quantity 2, unit price 59.0 and the euro sign, exactly as the screen
        // formats the line.
        assertTrue(shown, shown.contains(order.getString(R.string.order_item_quatity_price_text_view, 2, 59.0f, '€')));
        assertTrue(shown, shown.contains("E-carte cadeau 50 €"));
        assertTrue(shown, shown.contains("Léa Moreau\n8 place Bellecour 69002 Lyon France"));
        assertTrue(shown, shown.contains(order.getString(R.string.cart_foot_total) + " 163.9 €"));

        order.findViewById(R.id.contact_commande).performClick();
        HelpActivity help = next(order, HelpActivity.class);
        String url = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
        // Order help uses the order's id in the path and carries the session id, so the server can
        // show the member's own order.
        assertEquals(backend().baseUrl() + "/faq/commande/90191/?webview=oui&idsession=" + BZCPrefsManager.Companion.getSessionId(), url);
        assertTrue(page(url).contains("Bonjour Léa.</p><p>Commande n° 90191 du 2025-11-08 : Expédiée"));

        // 90001 belongs to another member; its screen shows the list once the backend answers but
        // gives it no adapter, so no lines appear.
        Navigator.navigateToOrder(home, "90001", false);
        OrderActivity other = next(home, OrderActivity.class);
        ListView list = other.findViewById(R.id.list);
        runUntil("the answer", () -> list.getVisibility() == View.VISIBLE);
        assertNull(list.getAdapter());
    }

    @Test
    public void theSaleRowOpensNothingAndTheOrdersOnlyProductOpensItsImages() {
        // Row 0 is 90192, the order with one product.
        OrderActivity order = order(orders(home()), 0);
        ListView list = order.findViewById(R.id.list);
        // Cleared first so that peekNextStartedActivity only sees what the taps below start.
        shadowOf(order).clearNextStartedActivities();
        tap(list, 1);
        // Position 1 starts no screen at all.
        assertNull(shadowOf(order).peekNextStartedActivity());

        tap(list, 2);
        ImageGalleryActivity gallery = next(order, ImageGalleryActivity.class);
        // The product's two image URLs reach the gallery in order, through its EXTRA_IMAGE_URLS
        // extra.
        assertEquals(List.of(backend().baseUrl() + "/img/1001-a.jpg", backend().baseUrl() + "/img/1001-b.jpg"),
                gallery.getIntent().getStringArrayListExtra(ImageGalleryActivity.EXTRA_IMAGE_URLS));
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The first page holds a bitmap only once its image has downloaded, so this waits for the
        // download.
        runUntil("the first image", () -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theInvoiceDownloadsToItsFileOnceTheUserGrantsWhatIsAsked() throws Exception {
        // 90191, on row 1, holds the gift card line that has the voucher button.
        OrderActivity order = order(orders(home()), 1);
        ListView list = order.findViewById(R.id.list);
        View voucher = null;
        // Rows without a voucher button return null or hide it; the loop keeps the last visible
        // one.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.seeVoucher);
            if (row != null && row.isShown()) {
                voucher = row;
            }
        }
        // Robolectric keeps the public directories apart from the storage root; a device has Download under it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        voucher.performClick();

        // The system asks the user only for what the manifest declares on this SDK.
        PermissionsRequest request = shadowOf(order).getLastRequestedPermission();
        List<String> declared = Arrays.asList(order.getPackageManager().getPackageInfo(order.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue("asked " + Arrays.toString(request.requestedPermissions) + ", declared " + declared,
                declared.containsAll(Arrays.asList(request.requestedPermissions)));
        // Grants exactly what was asked, then hands the screen the user's answer by calling its
        // callback directly.
        shadowOf(order.getApplication()).grantPermissions(request.requestedPermissions);
        // Clears earlier starts so the next started activity is the one that opens the downloaded
        // invoice.
        shadowOf(order).clearNextStartedActivities();
        order.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        runUntil("the invoice to open", () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent view = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        // The PDF must be shared through the app's file provider, under this authority, and not as
        // a raw file path.
        assertEquals("com.garvezo.android.com.garvezo.android.provider", uri.getAuthority());
        // The provider is created from its manifest entry so the content resolver can answer the
        // query below.
        Robolectric.buildContentProvider(GenericFileProvider.class)
                .create(order.getPackageManager().resolveContentProvider(uri.getAuthority(), PackageManager.GET_META_DATA));
        try (Cursor file = order.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            // The file is named as the server's Content-Disposition says, so invoices don't overwrite each other.
            assertTrue(file.getString(0), file.getString(0).matches("coupon-90191-\\d+\\.pdf"));
            // Column 0 is read as the file name and column 1 as its size. US-ASCII gives one
            // character per byte, so the length compared below is the byte count.
            String pdf = Files.readString(new File(FileDownload.DIRECTORY_DOWNLOADS, file.getString(0)).toPath(), StandardCharsets.US_ASCII);
            assertEquals(pdf.length(), file.getLong(1));
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Commande 90191 - E-carte cadeau 50 ? x1 - 40.0 EUR"));
        }

        // Without a network (a proxy that can't be reached) the download fails: its progress goes and a message shows.
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        try {
            voucher.performClick();
            runUntil("the failure's message", () -> ShadowToast.showedToast(order.getString(R.string.general_error)));
        } finally {
            System.clearProperty("http.nonProxyHosts");
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // The download's progress dialog must be gone once the failure's message shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
