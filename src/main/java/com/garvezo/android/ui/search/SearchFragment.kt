/*
 * Runs a product search screen: text typed into the search view is debounced, deduplicated,
 * optionally recorded in history, and turned into a first-page search through the products
 * presenter with the current facets. Results come back through the view callbacks, which fill the
 * product adapter, switch between the result list and the empty or history panel, and give the
 * infinite scroll listener the next cursor. Scrolling to the end calls loadMoreSearchedItems,
 * which repeats the search with that cursor. Both presenters are bound in onCreate, before
 * onViewCreated asks for history, and all Rx subscriptions share one CompositeDisposable cleared
 * with the view.
 */
package com.garvezo.android.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.product.commun.InfoPageBuilder
import com.garvezo.android.ui.product.commun.setColor
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.list.BadgeManager
import com.garvezo.android.ui.product.list.DisplayType
import com.garvezo.android.ui.product.list.FIRST_CURSOR
import com.garvezo.android.ui.product.list.GRID_DUO_SPAN
import com.garvezo.android.ui.product.list.GRID_MONO_SPAN
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.ui.product.list.fragments.InfiniteScrollListener
import com.garvezo.android.ui.product.list.fragments.VisibleItemListener
import com.garvezo.android.ui.product.list.fragments.adapter.ProductListAdapter
import com.garvezo.android.ui.search.autosuggest.SearchListener
import com.garvezo.android.ui.search.autosuggest.SuggestedPopularSearchAdapter
import com.garvezo.android.ui.search_history.SearchHistoryActions
import com.garvezo.android.ui.search_history.SearchHistoryAdapter
import com.garvezo.android.ui.search_history.SearchHistoryPresenter
import com.garvezo.android.utils.Logger
import com.garvezo.android.utils.getHeightString
import com.garvezo.android.utils.getWidthString
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.model.SearchHistory
import com.garvezo.domain.model.SearchResult
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_search.*
import java.util.concurrent.TimeUnit

class SearchFragment : Fragment(), SearchProductsActions, SearchHistoryActions, SearchListener {

  companion object {
    fun newInstance(): SearchFragment {
      return SearchFragment()
    }

    /**
     * Alpha values for the display-mode and facet buttons when enabled and disabled; EMPTY_PAYLOAD
     * is the text the query is reset to on close.
     */
    const val ACTIVE_ALPHA = 1.0f
    const val INACTIVE_ALPHA = 0.4f
    const val EMPTY_PAYLOAD = ""
  }

  /**
   * Host link used for breadcrumbs, the loading indicator and screen-name events; it is assigned
   * in onAttach only when the context implements FragmentBridge.
   */
  private lateinit var bridge: FragmentBridge

  private val searchPresenter: SearchProductsPresenter = SearchProductsPresenter()
  private val searchHistoryPresenter: SearchHistoryPresenter = SearchHistoryPresenter()
  private val compositeDisposable = CompositeDisposable()

  /**
   * Shared by every layout manager set up later, so pages already loaded survive a switch between
   * grid and mono.
   */
  private var searchResultAdapter = ProductListAdapter()
  private var visibleItemListener = VisibleItemListener(VisibleItemListener.ListType.SEARCH)
  /**
   * When the user nears the end, calls loadMoreSearchedItems with the cursor stored by
   * updateListeners.
   */
  private val scrollListener = InfiniteScrollListener(this::loadMoreSearchedItems)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Binding here, before onViewCreated calls getSearchHistory, gives the presenters a view to
    // call back into.
    bindPresenters()
  }

  private fun bindPresenters() {
    searchHistoryPresenter.bind(this)
    searchPresenter.bind(this)
  }
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if(context is FragmentBridge)
      bridge = context
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_search, container, false)
    setHasOptionsMenu(true)
    return view
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean  = onBasketMenuClicked(item)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // History is asked for first, so the empty screen shows past queries before anything is typed.
    searchHistoryPresenter.getSearchHistory()
    setupToolbar()
    initClickListeners()
    observeSearchView()
    setRecyclerViewManager()
    setRecyclerViewListener()
    // Actions start disabled; only showData with a non-zero count turns them on.
    setActiveActions(false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The filter badge is refreshed on every return, including a cancelled one.
    manageBadgeFilter()
    if (resultCode != Activity.RESULT_OK)
      return
    // Only an OK result with request code 22 reloads: the list is cleared and the current query
    // runs again from FIRST_CURSOR with whatever facets SelectedFacetsManager now holds.
    if (requestCode == 22)
      searchResultAdapter.clear().also {
        loadSearchedItems(getQueryFromSearchView(), FIRST_CURSOR)
      }
  }

  override fun onDestroyView() {
    // clear rather than dispose, so the same CompositeDisposable can take new subscriptions if the
    // view is created again.
    compositeDisposable.clear()
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    compositeDisposable.clear()
  }

  private fun setRecyclerViewListener() {
    getVisibleItemListener()
    result_list.addOnScrollListener(scrollListener)
  }

  private fun getVisibleItemListener() {
    // Gives the visible-item listener a way to read the host breadcrumb.
    visibleItemListener.getBreadcrumb = this::getBreadcrumb
  }

  @VisibleForTesting
  internal fun getBreadcrumb(): String {
    return bridge.breadcrumb()
  }

  @VisibleForTesting
  internal fun loadMoreSearchedItems(cursor: String) {
    // The cursor here is the one passed to the scroll listener by the previous showData.
    loadSearchedItems(getQueryFromSearchView(), cursor)
    scrollListener.setLoaded()
  }

  private fun loadSearchedItems(query: String?, cursor: String) =
      when {
        // A null or empty query shows history instead of searching; clearing the box to "" ends
        // here.
        query == null || query.isEmpty() -> {
          searchHistoryPresenter.getSearchHistory()
        }
        else -> {
          // Filter facets and sort facets are passed separately, both read from the shared
          // SelectedFacetsManager.
          searchPresenter.searchProducts(query, cursor, SelectedFacetsManager.selectedWithoutSortFacets(), SelectedFacetsManager.selectedSortFacets())
        }
      }

  private fun setupToolbar() {
    (activity as SubstituteBaseActivity).setSupportActionBar(toolbar_search)
  }

  private fun initClickListeners() {
    // Mono uses GRID_MONO_SPAN columns and grid GRID_DUO_SPAN; the strings are the labels sent
    // with the analytics event.
    mono_mode_btn.setOnClickListener {
      handleDisplayMode(GRID_MONO_SPAN, DisplayType.MONO, false)
      changeDisplayListEvent("unique")
    }
    grid_mode_btn.setOnClickListener {
      handleDisplayMode(GRID_DUO_SPAN, DisplayType.GRID, true)
      changeDisplayListEvent("mozaique")
    }
    // Opens the facets screen with the current query; the return is handled in onActivityResult.
    facet.setOnClickListener {
      Navigator.navigateToSearchFacetsActivity(this, getQueryFromSearchView())
      filterDisplayEvent()
    }
    onBackPressed.setOnClickListener {
      requireActivity().onBackPressed()
    }
  }

  private fun observeSearchView(){
    setClearAndFocusOnSearch()
    observeSearchView(searchView)
  }

  private fun observeSearchView( searchView: SearchView) {
    // A 300 ms debounce means only a pause in typing starts a search; distinctUntilChanged then
    // drops a pair equal to the previous one, comparing both the text and the flag. When the flag
    // is true the query is saved to history before the search runs. Errors are only logged.
    compositeDisposable.add(
        SearchViewObservable.fromView(searchView, this::getBreadcrumb)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
              if(it.second)  searchHistoryPresenter.addSearchHistory(it.first)
                handleSearchQuery(it.first)
            }, {
              Logger.d(it.message ?: it.toString())
            })
    )
  }

  /**
   * Null when the search view has no query.
   */
  private fun getQueryFromSearchView() = searchView.query?.toString()

  /**
   * Focus goes to the box on entry. The close listener returns true, which replaces SearchView's
   * default close handling with: show the empty panel, blank the query without submitting, drop
   * focus.
   */
  private fun setClearAndFocusOnSearch() =
      with(searchView) {
        requestFocus()
        setOnCloseListener {
          showEmptyView(false)
          setQuery(EMPTY_PAYLOAD, false)
          clearFocus()
          true
        }
      }

  /**
   * Called with no argument at setup, so the list starts with GRID_DUO_SPAN columns.
   */
  private fun setRecyclerViewManager(columnsCount: Int = GRID_DUO_SPAN) =
      with(result_list) {
        layoutManager = GridLayoutManager(activity, columnsCount)
        setHasFixedSize(true)
        adapter =  searchResultAdapter
      }

  /**
   * Clearing first means a new query never appends to the previous query's pages.
   */
  private fun handleResultFromObservableSearch(query: String): Boolean {
    searchResultAdapter.clear()
    loadSearchedItems(query, FIRST_CURSOR)
    return true
  }

  /**
   * The first visible position is read before the layout manager is replaced, then scrolled to, so
   * an item at position 10 in grid mode stays in view after switching to mono.
   */
  private fun handleDisplayMode(span:Int, type: DisplayType, ifMonoModeActivated: Boolean) {
    val layoutManager = result_list.layoutManager as GridLayoutManager
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    setRecyclerViewManager(span)
    result_list.adapter = searchResultAdapter
    searchResultAdapter.changeDisplayMode(type)
    changeButtonState(ifMonoModeActivated)
    result_list.scrollToPosition(firstVisibleItemPosition)
  }

  private fun changeDisplayListEvent(listType: String) {
    AnalyticsSender.getInstance(requireContext()).logChangeListDisplayEvent(getBreadcrumb(), listType)
  }

  private fun filterDisplayEvent() {
      AnalyticsSender.getInstance(requireContext()).logFilterEvent(bridge.breadcrumb())
  }

  /**
   * The two buttons always get opposite flags, so exactly one is drawn as selected.
   */
  private fun changeButtonState(ifMonoModeActivated: Boolean) {
    grid_mode_btn.setColor(requireContext(),ifMonoModeActivated)
    mono_mode_btn.setColor(requireContext(),!ifMonoModeActivated)
  }

  /**
   * Only the cart item is handled; false for any other item lets other menu handlers take it.
   */
  private fun onBasketMenuClicked(menuItem: MenuItem): Boolean =
    when (menuItem.itemId) {
        R.id.cart_menu_item -> {
          Navigator.navigateToPaymentFunnel(context, false)
          true
        }
        else ->
          false
    }

  override fun showProgression(play: Boolean) {
      bridge.showLoading(play)
  }

  override fun showSuggestedSearchProducts(suggestedList: List<String>) {
    suggested_popular_search.visibility = View.VISIBLE
    suggested_popular_search.adapter = SuggestedPopularSearchAdapter(suggestedList, this)
    suggested_popular_search.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false )
    showEmptyView(false)
  }

  override fun showHistorySearch(historySearch: SearchHistory) {
     // The !! throws NullPointerException when the history list is null.
     val currentHistorySize = historySearch?.history?.size!!
    // With entries, the list shows history rows and showEmptyView(true) hides the generic empty
    // titles; with none, a message replaces the list.
    if (currentHistorySize > 0 ){
      suggested_popular_search.isVisible = true
      suggested_popular_search.adapter = SearchHistoryAdapter(historySearch.history, this)
      suggested_popular_search.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false )
      showEmptyView(true)
      text_empty_search_history.isVisible = false
    }else{
      showEmptyView(true)
      text_empty_search_history.isVisible = true
      suggested_popular_search.isVisible = false
    }
  }

  override fun showData(searchProduct: SearchResult, search:String, pagination: String) {

    // A zero count asks for popular suggestions and updates the count text, but leaves the list
    // untouched; the count!! throws if the count is null.
    if(searchProduct.count!! == 0){
      searchPresenter.autoSuggestPopularProducts()
      updateString(searchProduct)
      return
    }
    updateString(searchProduct)
    updateView(search.isEmpty(), false)
    setActiveActions(true)
    // Items are appended, not replaced, so pages pile up until a new query or activity result
    // clears the adapter.
    searchResultAdapter.addItems(searchProduct.products!!)
    updateListeners(searchProduct)
    bridge.exposeScreenNameEvent(search)
    sendEventPage(search)
  }

  /**
   * Builds a page-view event from the query and the screen width and height strings, then sends it
   * through the presenter.
   */
  private fun sendEventPage(search: String) {
      val list: List<InfoPage> = InfoPageBuilder.buildInfoPageSearch(search,
          getWidthString(), getHeightString())

    searchPresenter.sendEvent(list)
  }

  /**
   * isEmpty picks between the result list and the no-result view; fromHistory hides the empty
   * titles and switches the header. For example, showEmptyView(true) shows the no-result view with
   * no titles and the history header.
   */
  private fun updateView(isEmpty: Boolean, fromHistory: Boolean) {
    searchResultCount.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
    result_list.visibility = if (isEmpty) View.GONE else View.VISIBLE
    noResultFoundView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    header_empty_title.visibility = if (fromHistory) View.GONE else View.VISIBLE
    sub_header_empty_title.visibility = if (fromHistory) View.GONE else View.VISIBLE
    popular_header_list.text = getString(if (fromHistory) R.string.history_search_header_text else R.string.most_popular_search)
  }

  private fun updateString(searchProduct: SearchResult) {
    // The header goes back to the popular-search text, undoing a history header from updateView.
    searchResultCount.text = getString(R.string.articles_found, searchProduct.count)
    popular_header_list.text = getString(R.string.most_popular_search)
  }

  private fun updateListeners(sale: SearchResult) {
    // Stores whether more pages exist and where the next one starts, then re-arms the listener for
    // the next scroll.
    scrollListener.hasNextPage(sale.hasNextPage)
    scrollListener.setNextCursor(sale.nextCursor)
    scrollListener.setLoaded()
  }

  private fun getFirstVisibleItem(sale: SearchResult): List<SaleItems> {
    return sale.products!!.subList(0,4)
  }

  private fun showEmptyView(fromHistory: Boolean ) {
    updateView(true, fromHistory)
    setActiveActions(false)
    appBarLayout.setExpanded(true)
    // Every empty view drops the selected facets and refreshes the badge, so the next search
    // starts unfiltered.
    SelectedFacetsManager.releaseOptions()
    manageBadgeFilter()
  }

  private fun manageBadgeFilter() {
    BadgeManager.addBadgeToFilterIcon(SelectedFacetsManager.displayBadge(), selectedFilterBadge)
  }

  private fun setActiveActions(isActive: Boolean) {
    // Alpha and enabled state change together, so dimmed buttons are also not clickable.
    val alpha = if (isActive) ACTIVE_ALPHA else INACTIVE_ALPHA

    mono_mode_btn.alpha = alpha
    grid_mode_btn.alpha = alpha
    facet.alpha = alpha

    facet.isEnabled = isActive
    mono_mode_btn.isEnabled = isActive
    grid_mode_btn.isEnabled = isActive
  }

  private fun handleSearchQuery(query: String) {
        handleResultFromObservableSearch(query)
  }

  override fun showError(error: Exception) {
    Logger.d(error.message ?: error.toString())
    // A failed page clears the pending flag too, so the next scroll to the end asks again.
    scrollListener.setLoaded()
  }

  override fun onDeleteSearchHistory(searchHistoryToDelete: String) {
    // Deletes one entry, chosen by its text, from a history or suggestion row.
    searchHistoryPresenter.deleteSearchHistory(searchHistoryToDelete)
  }

  override fun onSearchClicked(providedSearch: String) {
    // Fills the box from a tapped row without submitting it.
    searchView.setQuery(providedSearch, false)
  }

}
