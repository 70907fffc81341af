/*
 * Drives the search screen under Robolectric against the backend set up by BackendSupport,
 * starting from a signed-in home and covering results, history and facets. Each test opens search
 * through openSearch, acts with tap and type, and waits with runUntil on what the screen shows
 * rather than asserting at once. rows binds every adapter item to read a list's texts, row finds a
 * laid-out child to tap, and results waits for a listed count together with the count text.
 * Started activities are drained with clearStarted before a click, so the activity taken
 * afterwards is the one that click started.
 */
package com.garvezo.android.ui.search;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.texts;
import static com.garvezo.android.BackendSupport.nextPageAfterAFailedOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.R;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.ui.product.details.ProductDetailsActivity;
import com.garvezo.android.ui.product.list.DisplayType;
import com.garvezo.android.ui.product.list.fragments.adapter.ProductListAdapter;
import com.garvezo.android.ui.product.list.fragments.viewholder.ProductViewHolder;
import com.garvezo.android.ui.search.facets.SearchFacetsActivity;
import com.garvezo.data.locale.BZCPrefsManager;
import com.garvezo.domain.model.SaleItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

/** Searching products, the search history and the search facets, from the home's search action. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** 105 products of sale 1700 carry this word, 5 of them of the brand Brume17. */
    private static final String WORD = "maille17";

    private static SearchActivity openSearch() {
        appOnBackend();
        // The consent is stored as already asked before sign-in, so the flow from welcome to home
        // runs with that question answered.
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        SaleActivity2 home = LoginActivityTest.signIn("lea.17@example.com", "motdepasse17");
        // The search action is tapped only once getAwtToken is non-empty, so the search opens for
        // a member whose token is already stored.
        runUntil("the token", () -> !BZCPrefsManager.Companion.getAwtToken().isEmpty());
        // Drains whatever sign-in started, so that next reads the activity the search tap starts
        // and not an earlier one.
        clearStarted(home);
        home.findViewById(R.id.cta_search).performClick();
        return next(home, SearchActivity.class);
    }

    private static void clearStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the call itself empties the
        // queue one intent at a time until it gives null.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // emptied
        }
    }

    /** Taps a view once it is enabled, as the user can. */
    private static void tap(View view) {
        // The view must have an id, because the wait's description reads its resource entry name;
        // getResourceEntryName throws for a view without one.
        runUntil("an enabled " + view.getResources().getResourceEntryName(view.getId()), view::isEnabled);
        view.performClick();
    }

    /**
     * With submit true the SearchView also submits the query, which is how the history test adds
     * words. With false only the text changes, yet the first test still gets results that way.
     */
    private static void type(SearchActivity search, String text, boolean submit) {
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(text, submit);
    }

    /** The texts of the rows of a list that hold the given view, each row bound as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(RecyclerView list, int textId) {
        // Binds every item into a fresh holder instead of reading laid-out children, so items
        // scrolled off screen are counted too. A hidden list or one with no adapter gives an empty
        // list.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; list.isShown() && adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(textId);
            // Items whose layout lacks the wanted view are skipped, so the result can be shorter
            // than the adapter's item count.
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    private static View row(RecyclerView list, int textId, String text) {
        // Unlike rows, only laid-out children are searched, so the wanted row must be on screen.
        // On failure the message lists every bound text to show what was there.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list, textId));
    }

    private static RecyclerView results(SearchActivity search, int count, int listed) {
        RecyclerView results = search.findViewById(R.id.result_list);
        TextView found = search.findViewById(R.id.searchResultCount);
        // Both the adapter count and the formatted count text must match together. For example
        // results(search, 105, 100) waits for a first page of 100 items under a text that says 105
        // articles.
        runUntil(listed + " of " + count + " results", () -> results.isShown() && results.getAdapter().getItemCount() == listed
                && search.getString(R.string.articles_found, count).contentEquals(found.getText()));
        return results;
    }

    private static int columns(RecyclerView list) {
        // Assumes a GridLayoutManager; any other manager fails with a ClassCastException.
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    private static DisplayType shownMode(RecyclerView list) {
        // Reads the mode from the first laid-out child, so callers first wait until the list has a
        // child.
        return ((ProductViewHolder) list.getChildViewHolder(list.getChildAt(0))).getDisplayType();
    }

    @Test
    public void aTypedWordListsItsResultsPageAfterPageInBothModesAndOneOpensItsProductAndNoMatchShowsTheEmptyState() throws Exception {
        SearchActivity search = openSearch();
        type(search, WORD, false);
        // The word matches 105 products but only 100 are listed at first, so the last 5 must come
        // as a second page.
        RecyclerView results = results(search, 105, 100);

        // A next page that fails is asked again by the next scroll to the end.
        nextPageAfterAFailedOne(results, () -> results.getAdapter().getItemCount() == 105);
        // After the retried page, all 105 are listed and the count text still says 105.
        results(search, 105, 105);

        tap(search.findViewById(R.id.mono_mode_btn));
        // Mono mode shows one column and grid mode two, each checked only once rows are laid out
        // again.
        runUntil("one column", () -> columns(results) == 1 && results.getChildCount() > 0);
        assertEquals(DisplayType.MONO, shownMode(results));
        tap(search.findViewById(R.id.grid_mode_btn));
        runUntil("two columns", () -> columns(results) == 2 && results.getChildCount() > 0);
        assertEquals(DisplayType.GRID, shownMode(results));

        // The first result is scrolled into view and waited for, since
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        results.scrollToPosition(0);
        runUntil("the first result", () -> results.findViewHolderForAdapterPosition(0) != null);
        // Drains earlier intents so that the intent peeked below belongs to this click.
        clearStarted(search);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Peeking leaves the intent queued, so next can still take it to build the product page.
        runUntil("the product page", () -> shadowOf(search).peekNextStartedActivity() != null);
        Intent product = shadowOf(search).peekNextStartedActivity();
        // The first result is expected to open product 17001 of sale 1701.
        assertEquals("17001", product.getStringExtra("product_id"));
        assertEquals("1701", product.getStringExtra("sale_id"));
        ProductDetailsActivity page = next(search, ProductDetailsActivity.class);
        runUntil("the product's page", () -> texts(page).contains("Pull maille17"));

        // A word with no match should hide the results and show the empty state with the popular
        // searches, in the same list the history uses.
        type(search, "introuvable17", false);
        RecyclerView popular = search.findViewById(R.id.suggested_popular_search);
        // Both conditions are waited for together, since the empty state and the popular list may
        // not appear at the same moment.
        runUntil("the empty state and the popular searches", () -> search.findViewById(R.id.noResultFoundView).isShown()
                && rows(popular, R.id.popular_search_item).contains("Maille17"));
        assertEquals(search.getString(R.string.articles_found, 0), ((TextView) search.findViewById(R.id.searchResultCount)).getText().toString());
        assertEquals(search.getString(R.string.most_popular_search), ((TextView) search.findViewById(R.id.popular_header_list)).getText().toString());
        assertFalse(results.isShown());
    }

    @Test
    public void submittedWordsJoinTheHistoryWhichListsThemDeletesOneAndSearchesOneAgain() {
        SearchActivity search = openSearch();
        RecyclerView history = search.findViewById(R.id.suggested_popular_search);
        // Before any search, the member's history is expected to hold only "echarpe17".
        runUntil("the stored history", () -> rows(history, R.id.search_history_text).equals(List.of("echarpe17")));

        type(search, WORD, true);
        results(search, 105, 100);
        type(search, "laine17", true);
        // "laine17" finds nothing, with a count text of 0, yet being submitted it still joins the
        // history.
        runUntil("no result", () -> search.findViewById(R.id.noResultFoundView).isShown()
                && search.getString(R.string.articles_found, 0).contentEquals(((TextView) search.findViewById(R.id.searchResultCount)).getText()));

        type(search, "", false);
        // Clearing the query shows the history newest first: "laine17", then the word, then
        // "echarpe17". The header switches to the history title.
        runUntil("the history", () -> rows(history, R.id.search_history_text).equals(List.of("laine17", WORD, "echarpe17")));
        assertEquals(search.getString(R.string.history_search_header_text), ((TextView) search.findViewById(R.id.popular_header_list)).getText().toString());

        ((View) row(history, R.id.search_history_text, "laine17").getParent()).findViewById(R.id.search_history_delete).performClick();
        // The delete button is found through the parent of the entry's text, so it must sit in the
        // same row layout. The entry is then expected to vanish while the order of the others is
        // kept.
        runUntil("the history less the deleted entry", () -> rows(history, R.id.search_history_text).equals(List.of(WORD, "echarpe17")));

        // Tapping an entry puts its word back into the SearchView and searches again, giving the
        // same 100 of 105.
        row(history, R.id.search_history_text, WORD).performClick();
        results(search, 105, 100);
        assertEquals(WORD, ((SearchView) search.findViewById(R.id.searchView)).getQuery().toString());
    }

    private static SearchFacetsActivity openFacets(SearchActivity search) {
        clearStarted(search);
        tap(search.findViewById(R.id.facet));
        return next(search, SearchFacetsActivity.class);
    }

    private static View facetScreen(SearchFacetsActivity facets) {
        // The facets activity hosts a navigation fragment whose primary navigation fragment is the
        // screen in view. It can be null, or have no view yet, so callers poll.
        Fragment host = facets.getSupportFragmentManager().findFragmentById(R.id.fragment_search_facet);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null ? null : shown.getView();
    }

    private static RecyclerView facetRows(SearchFacetsActivity facets, int textId, String text) {
        // The screen is read again on every poll because navigation can replace it. The recycler
        // returned is the one of the screen shown when the wait ends.
        runUntil("the row " + text, () -> {
            View screen = facetScreen(facets);
            return screen != null && rows(screen.findViewById(R.id.facets_recycler_view), textId).contains(text);
        });
        return facetScreen(facets).findViewById(R.id.facets_recycler_view);
    }

    /** Hands the facets screen's result to the search screen, as the system does when it finishes. */
    private static void back(SearchActivity search, SearchFacetsActivity facets) {
        assertTrue(facets.isFinishing());
        // Robolectric does not deliver a result on its own. receiveResult passes the facets'
        // result code and intent back to the search screen, matched by the facets' own starting
        // intent.
        shadowOf(search).receiveResult(facets.getIntent(), shadowOf(facets).getResultCode(), shadowOf(facets).getResultIntent());
    }

    @Test
    public void aChosenBrandNarrowsTheResultsAndClearingTheFacetsRestoresThem() {
        SearchActivity search = openSearch();
        type(search, WORD, false);
        results(search, 105, 100);

        SearchFacetsActivity facets = openFacets(search);
        // The facets screen receives the current word under SEARCH_KEY.
        assertEquals(WORD, facets.getIntent().getStringExtra(SearchActivity.SEARCH_KEY));
        ((View) row(facetRows(facets, R.id.title, "Marque"), R.id.title, "Marque").getParent()).performClick();
        // The option label is built with facet_option_name from the brand and its product count,
        // so Brume17 shows with 5.
        String brume = facets.getString(R.string.facet_option_name, "Brume17", 5);
        // Waiting for Ostral17 with 100 proves the brand list is loaded before Brume17 is tapped;
        // 5 plus 100 gives the 105 matches.
        facetRows(facets, R.id.txt, facets.getString(R.string.facet_option_name, "Ostral17", 100));
        row(facetRows(facets, R.id.txt, brume), R.id.txt, brume).performClick();
        tap(facetScreen(facets).findViewById(R.id.show_product_button));
        back(search, facets);
        // The narrowed search is 5 results, all listed on one page, and each one is expected to be
        // titled "Gilet maille17".
        RecyclerView results = results(search, 5, 5);
        for (SaleItems item : ((ProductListAdapter) results.getAdapter()).getList()) {
            assertEquals("Gilet maille17", item.getTitle());
        }

        facets = openFacets(search);
        facetRows(facets, R.id.title, "Marque");
        // Reset clears the chosen brand. Leaving with back instead of the show button must still
        // return a result that brings back 100 of 105.
        tap(facetScreen(facets).findViewById(R.id.reset_option));
        facets.onBackPressed();
        back(search, facets);
        results(search, 105, 100);

        // Leaving the facets while they still load drops their request with the screen; its answer
        // would reach no view and crash the app.
        TestScheduler io = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>();
        // A TestScheduler replaces the io scheduler, so io work waits until triggerActions. Errors
        // go to the crashes list instead of RxJavaPlugins' default handler, which passes them to
        // the thread's uncaught exception handler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            clearStarted(search);
            tap(search.findViewById(R.id.facet));
            runUntil("the facets to be started", () -> shadowOf(search).peekNextStartedActivity() != null);
            // A fresh facets activity is built from the started intent and taken all the way to
            // destroyed while its io work is still held, so the load is pending when the screen
            // goes.
            Robolectric.buildActivity(SearchFacetsActivity.class, shadowOf(search).getNextStartedActivity()).setup()
                    .pause().stop().destroy();
            // The held io work runs only after the destroy, then the main looper is idled so
            // anything posted back to the main thread runs too.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally, so later tests never keep the TestScheduler or the collecting
            // error handler.
            RxJavaPlugins.reset();
        }
        // An empty list means no error reached RxJavaPlugins once the screen was gone.
        assertEquals(List.of(), crashes);
    }
}
