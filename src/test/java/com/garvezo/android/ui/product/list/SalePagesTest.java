/*
 * Walks sale 1500 from the home screen under Robolectric on a tall screen. openSale signs in,
 * finds the sale's card in the sales adapter, accepts the adults-only warning, and waits for the
 * ambiance's background and category tree; openList then taps into a category's product list. The
 * tests check that the tree expands, that 101 products load page after page with a failed page
 * retried, that the grid and single-column modes work, and that the list narrows by category and
 * by facets with sorting. Screens that return a result are finished, and returnResult hands their
 * result back by hand. Views are looked up by their shown text through find, a depth-first search
 * over shown views.
 */
package com.garvezo.android.ui.product.list;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.events;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.texts;
import static com.garvezo.android.BackendSupport.nextPageAfterAFailedOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.R;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.home.fragment.adapter.SalesAdapter;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.ui.product.category.CategoryActivity;
import com.garvezo.android.ui.product.details.ProductDetailsActivity;
import com.garvezo.android.ui.product.facet.FacetsActivity;
import com.garvezo.android.ui.product.facet.SelectedFacetsManager;
import com.garvezo.data.locale.BZCPrefsManager;
import com.garvezo.domain.model.SaleUniverseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * From sale 1500 tapped on the home screen: its ambiance, its product list, the list
 * filtered by category and by facets and sorted. A tall screen lays out every row of these lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SalePagesTest {

    @Test
    public void aSaleOpensItsAmbianceWhoseCategoriesOpenTheirProducts() {
        AmbianceActivity ambiance = openSale();
        assertEquals("Ondine", ((TextView) ambiance.findViewById(R.id.toolbar_title)).getText().toString());
        // Only top-level categories show before any tap.
        assertEquals(List.of("Lingerie", "Basiques"), rows(ambiance));
        tap(ambiance, "Lingerie");
        // Tapping Lingerie expands its two subcategories below it, before Basiques.
        assertEquals(List.of("Lingerie", "Nuisettes", "Kimonos", "Basiques"), rows(ambiance));
        tap(ambiance, "Kimonos");
        ProductListActivity list = next(ambiance, ProductListActivity.class);
        // The list title joins the parent category and the subcategory with a dash.
        assertEquals("Lingerie - Kimonos", ((TextView) list.findViewById(R.id.plp_menu)).getText().toString());
        assertEquals(List.of("Kimono fleuri", "Kimono en lin"), names(list, 2));
    }

    @Test
    public void theListLoadsPageAfterPageInGridAndSingleColumnAndOpensAProduct() throws Exception {
        ProductListActivity list = openList("Basiques");
        RecyclerView products = list.findViewById(R.id.products_recycler_view);
        // The first page holds 100 of the 101 products.
        runUntil("the first page", () -> products.getAdapter().getItemCount() == 100);
        assertEquals(list.getString(R.string.plp_nbr_articles, 101), ((TextView) list.findViewById(R.id.toolbar_sub_title)).getText().toString());
        runUntil("the page view", () -> events().contains("{key=PRODUCT_GROUP_ID, value=1504}"));
        // In grid mode each item is half the list's width.
        assertEquals(products.getWidth() / 2, products.getChildAt(0).getWidth());

        // Position 88 is bound first, so the end of the first page is on screen before the failing
        // next page is exercised.
        products.scrollToPosition(88);
        runUntil("the end of the first page", () -> products.findViewHolderForAdapterPosition(88) != null);
        // A next page that fails is asked again by the next scroll to the end.
        nextPageAfterAFailedOne(products, () -> products.getAdapter().getItemCount() == 101);
        products.scrollToPosition(100);
        runUntil("the last product", () -> products.findViewHolderForAdapterPosition(100) != null);
        assertEquals("Débardeur 101", desc(products.findViewHolderForAdapterPosition(100).itemView));
        products.findViewHolderForAdapterPosition(100).itemView.performClick();
        Intent product = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The last product, Débardeur 101, opens the details page with product id 15201.
        assertEquals("15201", product.getStringExtra("product_id"));

        list.findViewById(R.id.mono_mode_btn).performClick();
        // The mono mode button switches to one column, with each item as wide as the list.
        runUntil("a single column", () -> products.getChildAt(0).getWidth() == products.getWidth());
    }

    @Test
    public void choosingACategoryNarrowsTheListToIt() {
        ProductListActivity list = openList("Nuisettes");
        assertEquals(List.of("Nuisette en soie", "Nuisette en dentelle", "Nuisette en satin", "Nuisette en coton"), names(list, 4));
        list.findViewById(R.id.plp_menu).performClick();
        CategoryActivity categories = next(list, CategoryActivity.class);
        // startsWith also checks the order of the category rows.
        runUntil("the categories", () -> texts(categories).startsWith("Lingerie\nNuisettes\nKimonos\nBasiques\n"));
        tap(categories.getWindow().getDecorView(), "Kimonos");
        categories.findViewById(R.id.show_product_button).performClick();
        // Choosing Kimonos and showing the products finishes the categories screen, and its result
        // is handed back to the list.
        returnResult(categories, list);
        assertEquals("Lingerie - Kimonos", ((TextView) list.findViewById(R.id.plp_menu)).getText().toString());
        assertEquals(List.of("Kimono fleuri", "Kimono en lin"), names(list, 2));
    }

    @Test
    public void facetsAndSortKeepOnlyMatchingProductsInOrderAndClearingThemGivesAllBack() {
        ProductListActivity list = openList("Nuisettes");
        List<String> all = List.of("Nuisette en soie", "Nuisette en dentelle", "Nuisette en satin", "Nuisette en coton");
        assertEquals(all, names(list, 4));
        FacetsActivity facets = openFacets(list);
        // Option labels are built with facet_option_name from a value and its count, as the screen
        // shows them.
        choose(facets, "Couleur", facets.getString(R.string.facet_option_name, "Noir", 2),
                facets.getString(R.string.facet_option_name, "Rouge", 1));
        choose(facets, "Taille", facets.getString(R.string.facet_option_name, "L", 2));
        choose(facets, facets.getString(R.string.filter_tri), facets.getString(R.string.filter_price_asc));
        facets.findViewById(R.id.show_product_button).performClick();
        returnResult(facets, list);
        // Black or red in size L leaves two nightdresses, sorted by ascending price: satin before
        // lace.
        assertEquals(List.of("Nuisette en satin", "Nuisette en dentelle"), names(list, 2));

        facets = openFacets(list);
        facets.findViewById(R.id.reset_option).performClick();
        // After the reset, going back returns a result that clears the filters, and all four
        // products come back in their first order.
        facets.onBackPressed();
        returnResult(facets, list);
        assertEquals(all, names(list, 4));
    }

    /** Signs in, taps sale 1500 on the home screen, accepts its adults-only warning and returns its ambiance. */
    private static AmbianceActivity openSale() {
        appOnBackend();
        // Selected facets are held in a shared singleton; releasing them keeps a previous test's
        // choices out of this one.
        SelectedFacetsManager.INSTANCE.releaseOptions();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        SaleActivity2 home = LoginActivityTest.signIn("claire.martin@example.com", "motdepasse1");
        // The home's first tab and its list come up after the sign-in returns.
        runUntil("the sales", () -> find(home.getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter() instanceof SalesAdapter) != null);
        RecyclerView sales = find(home.getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter() instanceof SalesAdapter);
        // The adapter may be set before its items arrive; position returns -1 until sale 1500 is
        // among them.
        runUntil("the sale Ondine", () -> position(sales) >= 0);
        int position = position(sales);
        sales.scrollToPosition(position);
        runUntil("its card", () -> sales.findViewHolderForAdapterPosition(position) != null);
        sales.findViewHolderForAdapterPosition(position).itemView.performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sale 1500 first asks for the adults-only confirmation, and its positive button goes on
        // to the ambiance.
        assertEquals(home.getString(R.string.warning_18_des), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AmbianceActivity ambiance = next(home, AmbianceActivity.class);
        ImageView background = ambiance.findViewById(R.id.backgroundImageView);
        runUntil("the sale's background", () -> background.getDrawable() instanceof BitmapDrawable);
        runUntil("the category tree", () -> !rows(ambiance).isEmpty());
        // The latest dialog must not be showing: no dialog may stay up over the ambiance while the
        // basket is empty.
        assertFalse("a dialog over an empty basket", ShadowDialog.getLatestDialog().isShowing());
        return ambiance;
    }

    /** The product list of a category of the sale, opened from its ambiance. */
    private static ProductListActivity openList(String category) {
        AmbianceActivity ambiance = openSale();
        // Basiques is a top-level row, while the other categories used here sit under Lingerie,
        // which must be expanded first.
        if (!"Basiques".equals(category)) tap(ambiance, "Lingerie");
        tap(ambiance, category);
        return next(ambiance, ProductListActivity.class);
    }

    private static int position(RecyclerView sales) {
        // The sales adapter's items are read by reflection through the field name
        // saleUniverseItems; renaming that field breaks this lookup.
        List<SaleUniverseItem> items = ReflectionHelpers.getField(sales.getAdapter(), "saleUniverseItems");
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals("1500")) return i;
        }
        return -1;
    }

    /** The names of the category tree's rows. */
    private static List<String> rows(AmbianceActivity ambiance) {
        List<String> rows = new ArrayList<>();
        ListView tree = ambiance.findViewById(R.id.categoryTreeViewList);
        // Only rows laid out as children are read, and the tall screen lays out all of them; a
        // missing tree or adapter gives an empty list.
        for (int i = 0; tree != null && tree.getAdapter() != null && i < tree.getChildCount(); i++) {
            rows.add(((TextView) tree.getChildAt(i).findViewById(R.id.titleCat)).getText().toString());
        }
        return rows;
    }

    /** Taps the row of the category tree that has the given name. */
    private static void tap(AmbianceActivity ambiance, String name) {
        ListView tree = ambiance.findViewById(R.id.categoryTreeViewList);
        int row = rows(ambiance).indexOf(name);
        // row serves as both the position and the id of the click; a name that is not shown gives
        // -1, and getChildAt then returns null.
        tree.performItemClick(tree.getChildAt(row), row, row);
        // Waits until every adapter row is laid out as a child, so the next rows call sees the
        // expanded or collapsed tree.
        runUntil("the tree to follow", () -> rows(ambiance).size() == tree.getAdapter().getCount());
    }

    /** The names of the products that the list shows, once it shows the given number. */
    private static List<String> names(ProductListActivity list, int count) {
        List<String> names = new ArrayList<>();
        // names is cleared on each try so it holds only the latest pass; the wait ends once
        // exactly count children show.
        runUntil(count + " products", () -> {
            names.clear();
            RecyclerView products = list.findViewById(R.id.products_recycler_view);
            for (int i = 0; products != null && i < products.getChildCount(); i++) {
                names.add(desc(products.getChildAt(i)));
            }
            return names.size() == count;
        });
        return names;
    }

    private static String desc(View product) {
        return ((TextView) product.findViewById(R.id.desc)).getText().toString();
    }

    private static FacetsActivity openFacets(ProductListActivity list) {
        list.findViewById(R.id.facet).performClick();
        FacetsActivity facets = next(list, FacetsActivity.class);
        runUntil("the facets", () -> texts(facets).contains("Taille"));
        return facets;
    }

    /** Opens a facet, ticks the given options and comes back to the facets. */
    private static void choose(FacetsActivity facets, String facet, String... options) {
        tap(facets.getWindow().getDecorView(), facet);
        // The first option appearing shows that the facet's options page is open.
        runUntil("the options of " + facet, () -> texts(facets).contains(options[0]));
        for (String option : options) tap(facets.getWindow().getDecorView(), option);
        facets.onBackPressed();
        // Going back from an options page returns to the facet list, recognised by its Taille
        // entry.
        runUntil("the facets", () -> texts(facets).contains("Taille"));
    }

    /** Hands the result that a screen finished with to the product list, as the system does. */
    private static void returnResult(Activity from, ProductListActivity list) {
        assertTrue(from.isFinishing());
        // The list's pending result request is paired with the result code and intent that from
        // finished with, then delivered to the list.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Clicks the shown text, through the first of it and its parents that takes clicks. */
    private static void tap(View root, String text) {
        View view = find(root, TextView.class, v -> text.contentEquals(v.getText()));
        if (view == null) throw new AssertionError("no " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
        // Hidden views, and everything below them, are skipped, so text on a hidden page is never
        // matched.
        if (!root.isShown()) return null;
        // The search is depth first: the root is tested before its children, and the first match
        // in child order is returned.
        if (type.isInstance(root) && test.test((T) root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
