/*
 * Drives the checkout funnel under Robolectric against the backend that BackendSupport serves.
 * Each test calls basket(), which signs a member in, fills the basket and opens FunnelActivity2
 * into the funnel field, and then clicks through the funnel's steps. Assertions check both what
 * the screens show, read as text through texts(), and what the backend holds, read with the
 * member's session through its GraphQL basket query and its addresses endpoint. No step waits a
 * fixed time: each one waits with runUntil on a condition, and dialogs are found as ShadowDialog's
 * latest dialog.
 */
package com.garvezo.android.ui.funnel;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.asMember;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.R;
import com.garvezo.android.ui.activities.AddressActivity;
import com.garvezo.android.ui.activities.PickupsActivity;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.ui.product.list.SubstituteBaseActivity;
import com.garvezo.data.locale.BZCPrefsManager;
import com.garvezo.domain.ProductT;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.text.NumberFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The basket, the delivery address and mode, the address form, relay points, payment and confirmation. */
@RunWith(RobolectricTestRunner.class)
// A tall screen lays out every row of the lists. The app's preference statics are swapped for each test's application
// (BackendSupport); instrumented, they are no longer final fields, which compiled code could keep from an earlier test.
@Config(qualifiers = "h2000dp")
public class CheckoutTest {

    /**
     * Set by basket(); shown, waitFor, row, price, delivery and homeDelivery all read it, so each
     * test must call basket() first.
     */
    private FunnelActivity2 funnel;

    /** Signs in, adds the products as the home screen adds them, and opens the basket from its icon. */
    private FunnelActivity2 basket(String email, String... productIds) {
        // Frame callbacks are paused so that they follow the main looper's clock, which the first
        // test later advances with idleFor to run the countdown.
        ShadowChoreographer.setPaused(true);
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        BZCPrefsManager.Companion.storeRgpdAlreadyChecked(true);
        SaleActivity2 home = LoginActivityTest.signIn(email, "panier18");
        TabLayout tabs = home.findViewById(R.id.tabs);
        runUntil("the home's sales tabs", () -> tabs.getTabCount() > 0);
        for (String id : productIds) {
            int before = productCount();
            // Each add waits for the backend's count to rise by one before the next add, so the
            // products arrive one at a time. An add that fails stalls this runUntil.
            home.addToCart("101", id, 1, new ProductT(id, 0f, id, "101"));
            runUntil(id + " in the basket", () -> productCount() == before + 1);
        }
        // The home's own first answer (an empty basket) may come after the adds: it reloads the basket, as the app asks screens to.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent(SubstituteBaseActivity.REFRESH_BASKET_ACTION));
        // The funnel is opened only once the shared cart component reports a product.
        runUntil("the basket's countdown", () -> CartComponent.Companion.getInstance().hasProduct());
        Dialog shown = ShadowDialog.getLatestDialog();
        // If the home's late empty answer were read as an expiry, the cart_no_time dialog would be
        // showing here.
        assertFalse("the empty basket read as an expired one", shown != null && shown.isShowing()
                && texts(shown.getWindow().getDecorView()).contains(home.getString(R.string.cart_no_time)));
        // The running task is given the home at its root before the basket icon is clicked.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(home, SaleActivity2.class);
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        shadowOf(home).clickMenuItem(R.id.cart_menu_item);
        funnel = next(home, FunnelActivity2.class);
        // Every test puts product 180011 in its basket, and its line reads "Pull col rond", so
        // basket() expects that id among productIds.
        runUntil("the basket lines", () -> row(R.id.basketRecyclerView, "Pull col rond") != null);
        return funnel;
    }

    // ---- the backend, read through its own APIs with the app's session --------------------------

    /** The member's basket as the backend holds it. */
    private static String heldBasket() {
        // The query asks for the basket's productCount before the per-product counts, and
        // productCount() relies on that order.
        return asMember("/graphql", "{\"query\":\"{ basket { productCount totalPrice totalPricePlusShipping updatedAt "
                + "services { type } basketSales { basketProducts { productId productCount } } } }\"}");
    }

    private static int productCount() {
        // The lazy match takes the first "productCount", which is the basket's total. For example,
        // {"basket":{"productCount":2,...,"productCount":1}} gives 2. Without a match the whole
        // answer is left as it is and parseInt throws.
        return Integer.parseInt(heldBasket().replaceAll("(?s).*?\"productCount\":(\\d+).*", "$1"));
    }

    /** The member's addresses as the backend holds them. */
    private static String heldAddresses() {
        return asMember("/ws/customers/l", null);
    }

    // ---- the screens --------------------------------------------------------------------------

    private String shown() {
        return texts(funnel);
    }

    /** Waits for the text, then for the basket's list to have played its changes. */
    private void waitFor(String text) {
        // Only a whole line equal to the text counts, so "90,00" would not match inside a longer
        // line.
        runUntil("the screen to show " + text, () -> shown().lines().anyMatch(text::equals));
        RecyclerView list = funnel.findViewById(R.id.basketRecyclerView);
        // The list is null once the funnel has left the basket step, and the wait then ends at
        // once.
        runUntil("the basket to settle", () -> list == null || !list.isAnimating());
    }

    /** The row of a list of the funnel that shows the text. */
    private View row(int list, String text) {
        return row((RecyclerView) funnel.findViewById(list), text);
    }

    private static View row(RecyclerView list, String text) {
        // Only the children that are laid out are scanned, so a row scrolled out of the list gives
        // null. A null list also gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).lines().anyMatch(text::equals)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Dialog dialog(String title) {
        // Only the latest dialog is checked, so a dialog that is still showing beneath a newer one
        // is never found.
        runUntil("a dialog: " + title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog) {
        // Both the androidx and the framework AlertDialog are accepted. Any other Dialog throws
        // ClassCastException here.
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
    }

    private static int secondsLeft(TextView countdown) {
        // The text must read minutes:seconds; "14:32" gives 14*60+32 = 872. Any other form throws.
        String[] minutesSeconds = countdown.getText().toString().split(":");
        return Integer.parseInt(minutesSeconds[0]) * 60 + Integer.parseInt(minutesSeconds[1]);
    }

    private static String euros(double amount) {
        // The French format puts a comma before the decimals and the euro sign after the amount,
        // as the shipping costs are shown; 4.9 becomes "4,90 €".
        return NumberFormat.getCurrencyInstance(Locale.FRANCE).format(amount);
    }

    private String price(double amount) {
        // Basket prices go through the app's own price_title format, which may differ from the
        // currency format that euros() gives.
        return funnel.getString(R.string.price_title, amount);
    }

    /** The street of the address that the backend holds as the member's default. */
    @SuppressWarnings("unchecked")
    private static String selectedStreet() {
        // The addresses come back as a JSON array, which Gson reads as maps.
        for (Map<?, ?> address : (List<Map<?, ?>>) new Gson().fromJson(heldAddresses(), List.class)) {
            // Boolean.TRUE.equals also handles a missing or null isSelected.
            if (Boolean.TRUE.equals(address.get("isSelected"))) {
                return (String) address.get("address");
            }
        }
        // No selected address gives "", which no street in these tests equals.
        return "";
    }

    /** The list of the address sheet once it shows the given number of addresses. */
    private static RecyclerView addressSheet(int addresses) {
        runUntil("the address sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.addressRecyclerView) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.addressRecyclerView);
        // The count must be exact, so the wait continues while a removal is still animating.
        runUntil(addresses + " addresses", () -> list.getChildCount() == addresses && !list.isAnimating());
        return list;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Chooses the relay of the row and answers the phone check with the number. */
    private static void choosePhone(Activity pickups, View relay, String number) {
        // Reset so that dialog() cannot find the phone dialog of an earlier attempt, which has the
        // same title.
        ShadowDialog.reset();
        relay.findViewById(R.id.pickupCellLayout).performClick();
        Dialog phone = dialog(pickups.getString(R.string.phone_validation_popup_title));
        ((EditText) phone.findViewById(R.id.phone_number_edit_text)).setText(number);
        confirm(phone);
    }

    /** Goes on to the delivery step and waits for the selected address and the shipping modes. */
    private void delivery(String street) {
        // From the basket step, submitting goes on to delivery, where the default address is
        // shown.
        funnel.findViewById(R.id.submitButton).performClick();
        waitFor(street);
        runUntil("the shipping modes", () -> funnel.findViewById(R.id.homeShippingLayoutFolded).isShown());
    }

    /** Chooses home delivery and confirms the phone number as it stands. */
    private void homeDelivery() {
        funnel.findViewById(R.id.homeShippingLayoutFolded).performClick();
        // Home delivery asks for the phone check, and the number already on file is accepted as it
        // stands.
        confirm(dialog(funnel.getString(R.string.phone_validation_popup_title)));
    }

    // ---- the tests-----------------------------------------------------------------------------

    @Test
    public void theBasketShowsItsLinesAndTotalsFollowsQuantityRemovalAndThePrivilegeAndExpires() {
        basket("ines.garnier.18@example.com", "180011", "180021");
        View pull = row(R.id.basketRecyclerView, "Pull col rond");
        String lines = texts(pull);
        // The pull's row lists its size, its price of 45, the crossed-out 95 and a quantity of 1,
        // one per line.
        assertTrue(lines, lines.contains(funnel.getString(R.string.cart_size_lbl, "M") + "\n" + price(45.0) + "\n" + price(95.0) + "\n1\n"));
        assertTrue(shown(), row(R.id.basketRecyclerView, "Écharpe en laine") != null);
        // A total of 70 is 45 for the pull plus 25 for the scarf.
        waitFor(funnel.getString(R.string.basket_price_format, 70.0));
        assertEquals(price(70.0), ((TextView) funnel.findViewById(R.id.basketBottomSubTotalValue)).getText().toString());
        assertEquals(price(85.0), ((TextView) funnel.findViewById(R.id.basketBottomSavedValue)).getText().toString());

        pull.findViewById(R.id.addQuantity).performClick();
        // A second pull makes 70 + 45 = 115.
        waitFor(funnel.getString(R.string.basket_price_format, 115.0));
        assertTrue(heldBasket(), heldBasket().contains("{\"productId\":180011,\"productCount\":2}"));

        row(R.id.basketRecyclerView, "Écharpe en laine").findViewById(R.id.deleteProductButton).performClick();
        // Removing the scarf makes 115 − 25 = 90.
        waitFor(funnel.getString(R.string.basket_price_format, 90.0));
        assertFalse(heldBasket(), heldBasket().contains("180021"));

        funnel.findViewById(R.id.checkboxPrivilege).performClick();
        // The privilege adds 9.9, so 90 + 9.9 = 99.9, and the backend records a VIP service.
        waitFor(funnel.getString(R.string.basket_price_format, 99.9));
        assertEquals(price(9.9), ((TextView) funnel.findViewById(R.id.basketBottomClubValue)).getText().toString());
        assertTrue(heldBasket(), heldBasket().contains("\"services\":[{\"type\":\"VIP\"}]"));
        funnel.findViewById(R.id.checkboxPrivilege).performClick();
        // Unticking the box removes the VIP service and brings the total back to 90.
        waitFor(funnel.getString(R.string.basket_price_format, 90.0));
        assertTrue(heldBasket(), heldBasket().contains("\"services\":[]"));

        TextView countdown = funnel.findViewById(R.id.cart_count_down);
        // The pattern accepts 10:00 to 15:59, which is the start of a fifteen-minute window.
        runUntil("the countdown", () -> countdown.getText().toString().matches("1[0-5]:\\d\\d"));
        int before = secondsLeft(countdown);
        // One minute on the main looper's clock should take about 60 seconds off, within the
        // two-second delta below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(before - 60, secondsLeft(countdown), 2);
        // Fifteen more minutes passes the end of the window, so the funnel closes and the cart
        // component empties.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertTrue(funnel.isFinishing());
        assertFalse(CartComponent.Companion.getInstance().hasProduct());
    }

    @Test
    public void deliveryShowsTheAddressesChoosesOneRemovesAnotherAndSendsTheHomeMode() {
        basket("marc.leroy.18@example.com", "180011");
        delivery("3 rue Oberkampf");
        // The address block shows the name, the street, the address name and the location, one per
        // line.
        assertTrue(shown(), shown().contains(funnel.getString(R.string.label_name, "Marc", "Leroy") + "\n3 rue Oberkampf\nMaison\n"
                + funnel.getString(R.string.label_location, "75011", "Paris", "France")));
        // The home and relay modes show their lowest cost in euros.
        assertEquals(euros(4.9), ((TextView) funnel.findViewById(R.id.homeMinCost)).getText().toString());
        assertEquals(euros(3.9), ((TextView) funnel.findViewById(R.id.pickupMinCost)).getText().toString());

        funnel.findViewById(R.id.changeAddressButton).performClick();
        // This member holds three addresses, and the one chosen becomes the backend's default.
        RecyclerView sheet = addressSheet(3);
        row(sheet, "20 quai de Bercy").findViewById(R.id.addressCell).performClick();
        waitFor("20 quai de Bercy");
        runUntil("the new default address", () -> selectedStreet().equals("20 quai de Bercy"));

        funnel.findViewById(R.id.changeAddressButton).performClick();
        RecyclerView choices = addressSheet(3);
        Dialog sheetDialog = ShadowDialog.getLatestDialog();
        // The selected address has no delete button, so the default cannot be removed from the
        // sheet.
        assertEquals(View.GONE, row(choices, "20 quai de Bercy").findViewById(R.id.deleteAddressImageButton).getVisibility());
        row(choices, "9 rue de la Roquette").findViewById(R.id.deleteAddressImageButton).performClick();
        confirm(dialog(funnel.getString(R.string.alert_address_title)));
        // The sheet drops to two rows before it is cancelled, and the backend is then polled for
        // the removal.
        runUntil("the sheet to show the address gone", () -> choices.getChildCount() == 2 && !choices.isAnimating());
        sheetDialog.cancel();
        runUntil("the address removed", () -> !heldAddresses().contains("9 rue de la Roquette"));
        assertTrue(heldAddresses().contains("3 rue Oberkampf"));

        homeDelivery();
        waitFor(funnel.getString(R.string.payment_tab));
        // 45 for the pull plus 4.9 for home delivery gives 49.9.
        runUntil("the home mode in the basket", () -> heldBasket().contains("\"totalPricePlusShipping\":49.9,"));
    }

    @Test
    public void theAddressFormEditsRefusesAMissingStreetCreatesAndDeletes() {
        basket("sophie.blanc.18@example.com", "180011");
        delivery("5 rue des Martyrs");
        funnel.findViewById(R.id.editAddressImageButton).performClick();
        AddressActivity form = next(funnel, AddressActivity.class);
        Spinner countries = form.findViewById(R.id.countrySpinner);
        // The country spinner fills from the backend with four countries before the form is used.
        runUntil("the countries of the backend", () -> countries.getCount() == 4);
        assertEquals("5 rue des Martyrs", ((EditText) form.findViewById(R.id.street)).getText().toString());
        ((EditText) form.findViewById(R.id.street)).setText("8 rue des Martyrs");
        form.findViewById(R.id.submit).performClick();
        // The update must reach the backend and the form must close before the funnel is checked.
        runUntil("the address updated", () -> selectedStreet().equals("8 rue des Martyrs") && form.isFinishing());
        waitFor("8 rue des Martyrs");

        funnel.findViewById(R.id.changeAddressButton).performClick();
        // This member starts with a single address.
        addressSheet(1);
        ((View) ShadowDialog.getLatestDialog().findViewById(R.id.addAddressContainer)).performClick();
        AddressActivity created = next(funnel, AddressActivity.class);
        runUntil("the countries of the backend", () -> ((Spinner) created.findViewById(R.id.countrySpinner)).getCount() == 4);
        type(created, R.id.addressName, "Atelier");
        type(created, R.id.lastname, "Blanc");
        type(created, R.id.firstname, "Sophie");
        type(created, R.id.postalCode, "75003");
        type(created, R.id.city, "Paris");
        type(created, R.id.phone, "0622334455");
        created.findViewById(R.id.submit).performClick();
        // The street field's error is read from its layout, which is a TextView here.
        TextView streetError = created.findViewById(R.id.streetLayout);
        assertTrue(streetError.isShown());
        // The message is the general error, a space, and the street field's label in lower case.
        assertEquals(created.getString(R.string.reglage_erreur_general) + " "
                + created.getString(R.string.adress_form_value_adresse).toLowerCase(Locale.getDefault()), streetError.getText().toString());
        // A refused form creates nothing on the backend.
        assertFalse(heldAddresses().contains("Atelier"));

        type(created, R.id.street, "14 rue de Bretagne");
        created.findViewById(R.id.submit).performClick();
        // A created address becomes the default.
        runUntil("the address created and chosen", () -> selectedStreet().equals("14 rue de Bretagne"));
        waitFor("14 rue de Bretagne");

        funnel.findViewById(R.id.editAddressImageButton).performClick();
        AddressActivity edited = next(funnel, AddressActivity.class);
        edited.findViewById(R.id.delete_address).performClick();
        confirm(dialog(edited.getString(R.string.alert_address_title)));
        runUntil("the address deleted", () -> !heldAddresses().contains("14 rue de Bretagne"));
        // Once the new default is deleted, the backend falls back to the only other address.
        assertEquals("8 rue des Martyrs", selectedStreet());
    }

    @Test
    public void aRelayPointIsChosenWithItsScheduleAndTheMissingPhoneIsCheckedAndSaved() {
        basket("hugo.faure.18@example.com", "180011");
        delivery("11 rue du Faubourg du Temple");
        funnel.findViewById(R.id.pickupShippingCostLayout).performClick();
        PickupsActivity pickups = next(funnel, PickupsActivity.class);
        RecyclerView relays = pickups.findViewById(R.id.pickupStationsRecyclerView);
        // The relay list is loaded for the address of the delivery step.
        runUntil("the relays near the address", () -> row(relays, "Librairie du marché") != null);
        View relay = row(relays, "Librairie du marché");
        // A relay row starts with its name, its street and its cost, one per line.
        assertTrue(texts(relay), texts(relay).startsWith("Librairie du marché\n15 rue du marché\n" + euros(3.9) + "\n"));
        assertTrue(texts(relay), texts(relay).contains(pickups.getString(R.string.text_pickup_city, "75011", "Paris")));
        // This relay comes first in the list.
        assertEquals("Librairie du marché", texts(relays.getChildAt(0)).lines().findFirst().get());

        relay.findViewById(R.id.scheduleButton).performClick();
        // The schedule dialog is found by the word for closed, which Sunday shows.
        Dialog schedule = dialog(pickups.getString(R.string.text_closed));
        // Monday has a morning and an afternoon range, so the format takes four times.
        assertEquals(String.format(pickups.getString(R.string.text_morning_afternoon_schedule), "09:00", "12:30", "14:00", "19:00"),
                ((TextView) schedule.findViewById(R.id.mondayScheduleTextView)).getText().toString());
        assertEquals(pickups.getString(R.string.text_closed), ((TextView) schedule.findViewById(R.id.sundayScheduleTextView)).getText().toString());
        schedule.dismiss();

        // An empty number is refused with the placeholder text shown as a toast.
        choosePhone(pickups, relay, "");
        runUntil("the phone asked for", () -> pickups.getString(R.string.phone_validation_popup_placeholder).equals(ShadowToast.getTextOfLatestToast()));
        choosePhone(pickups, relay, "12");
        // A number that is too short is refused with this toast.
        runUntil("the phone refused", () -> "Numéro de téléphone invalide".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals the backend still holds an empty phone.
        assertTrue(heldAddresses(), heldAddresses().contains("\"phone\":\"\""));
        choosePhone(pickups, relay, "0644556677");
        runUntil("the relay chosen", () -> pickups.isFinishing());
        assertTrue(heldAddresses(), heldAddresses().contains("\"phone\":\"0644556677\""));
        // 45 for the pull plus 3.9 for the relay gives 48.9.
        assertTrue(heldBasket(), heldBasket().contains("\"totalPricePlusShipping\":48.9,"));

        // The relay screen's result is handed to the funnel by hand, as onActivityResult would
        // receive it, and the funnel then moves on to payment.
        shadowOf(funnel).receiveResult(pickups.getIntent(), shadowOf(pickups).getResultCode(), shadowOf(pickups).getResultIntent());
        waitFor(funnel.getString(R.string.payment_tab));
    }

    @Test
    public void thePaymentPageValidatesAndTheConfirmationShowsTheOrderThatEmptiedTheBasket() {
        basket("alice.perrin.18@example.com", "180011");
        delivery("7 rue Saint-Maur");
        homeDelivery();
        WebView page = funnel.findViewById(R.id.paymentWebView);
        runUntil("the payment page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // Cutting the base URL off the loaded address leaves a path for asMember, which fetches
        // the recap page with the member's session.
        String recap = asMember(shadowOf(page).getLastLoadedUrl().substring(backend().baseUrl().length()), null);
        assertTrue(recap, recap.contains("Total : 49.9 €"));
        // The path of the link whose id is "pay" is taken from the recap page.
        String pay = recap.replaceAll("(?s).*id=\"pay\" href=\"" + backend().baseUrl() + "([^\"]*)\".*", "$1");
        String confirmation = asMember(pay, null);
        // The confirmation is an address ending in /idcommande/<id>/; ".../idcommande/4521/" gives
        // "4521".
        String order = confirmation.replaceAll(".*/idcommande/(\\d+)/", "$1");
        // The page's client must take over the confirmation address itself rather than load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, confirmation));

        runUntil("the confirmation", () -> funnel.findViewById(R.id.paymentValidatedTextView) != null);
        TextView validated = funnel.findViewById(R.id.paymentValidatedTextView);
        // The message joins the validation text, the order label and the order id, with no
        // separator.
        assertEquals(funnel.getString(R.string.payment_validated) + funnel.getString(R.string.order_id_text) + order,
                validated.getText().toString());
        // Paying empties the basket on the backend, and the order appears in the order list priced
        // 49.9.
        assertEquals(0, productCount());
        String orders = asMember("/account/orderList?sSessionId=" + BZCPrefsManager.Companion.getSessionId(), null);
        assertTrue(orders, orders.contains("\"iOrderId\":" + order + ",") && orders.contains("\"fPrice\":49.9"));

        // Leaving the confirmation also leaves the cart component empty.
        funnel.findViewById(R.id.back).performClick();
        assertFalse(CartComponent.Companion.getInstance().hasProduct());
    }

    @Test
    public void withoutANetworkThePaymentStepSaysItsPageCantLoad() {
        basket("alice.perrin.18@example.com", "180011");
        delivery("7 rue Saint-Maur");
        // The background requests are held, so that the network goes once the payment step has asked for its page.
        TestScheduler io = new TestScheduler();
        // Every io() scheduler now returns the test scheduler, so background work runs only when
        // triggerActions is called.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            homeDelivery();
            String payment = FunnelActivity2.FunnelCheckoutStep.CHECKOUT_STEP_PAYMENT.getStepTitle();
            runUntil("the payment step", () -> {
                // Queued work is released one poll at a time until the funnel reaches the payment
                // tab.
                if (payment.equals(funnel.getCurrentTabType())) return true;
                io.triggerActions();
                return false;
            });
            // The network is dropped before the payment page's own request runs.
            shadowOf((ConnectivityManager) funnel.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            io.triggerActions();
        } finally {
            // The hooks are reset even on failure, so later tests get the real IO scheduler again.
            RxJavaHooks.reset();
        }
        runUntil("the failure's message", () -> shown().contains(funnel.getString(R.string.network_connection_error)));
        // The page never loads a URL; the error message is shown in its place.
        assertNull(shadowOf((WebView) funnel.findViewById(R.id.paymentWebView)).getLastLoadedUrl());
    }
}
