/*
 * Runs search and suggestion requests from injected use cases on the io scheduler and delivers
 * each response on the main thread to the bound SearchProductsActions. Every subscription goes
 * into compositeDisposable from Protocol. A response is routed by its flags: loading shows
 * progress, a value hides progress and passes the data on, and an error is wrapped in an
 * Exception. bind must run before any request, because every callback goes through the lateinit
 * action.
 */
package com.garvezo.android.ui.search

import com.garvezo.android.SearchProductsQuery
import com.garvezo.android.di.searchAutoSuggestUseCase
import com.garvezo.android.di.searchProductsUseCase
import com.garvezo.android.di.trackViewInformationUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.SearchAutoSuggest
import com.garvezo.domain.model.SearchResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchProductsPresenter : SearchProductsProtocol<SearchProductsQuery.Data>() {

    override fun bind(action: SearchProductsActions) {
        this.action = action
    }

    /**
     * Reading this before bind throws UninitializedPropertyAccessException, so a response that
     * arrives before bind crashes.
     */
    lateinit var action: SearchProductsActions

    override fun searchProducts(
        search: String,
        pagination: String,
        filter: Map<String, List<String>>,
        sort: String
    ) {
        // Where subscribeOn sits does not matter here, so the use case runs on io while observeOn
        // moves every result to the main thread.
        compositeDisposable.add(
            searchProductsUseCase
                .execute(search, pagination, filter, sort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    when {
                        // Loading is tested first, so a response that is loading and also holds a
                        // value only shows progress. A response with none of the three flags is
                        // ignored.
                        response.loading -> onLoading()

                        // The value is cast to SearchResult; any other type throws
                        // ClassCastException inside the subscriber.
                        response.hasValue() -> onSuccess(
                            response.value as SearchResult,
                            search,
                            pagination
                        )

                        response.hasError() -> onError(
                            Exception(response.error)
                        )
                    }
                }, {
                    // Stream-level failures reach the same showError path as error responses.
                    onError(Exception(it))
                })
        )
    }

    private fun onError(exception: Exception) {
        action.showError(exception)
    }

    private fun onSuccess(
        searchProduct: SearchResult,
        search: String,
        pagination: String
    ) {
        // Progress is hidden before the data is shown, so the view never shows results while still
        // marked as loading.
        action.showProgression(false)
        action.showData(searchProduct, search, pagination)
    }

    private fun onLoading() {
        action.showProgression(true)
    }

    /**
     * Follows the same flow as searchProducts, and its loading state drives the same progress
     * indicator.
     */
    override fun autoSuggestPopularProducts() {
        compositeDisposable.add(
            searchAutoSuggestUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        response.loading -> onLoading()

                        response.hasValue() -> onAutoSuggestSuccess(
                            response.value as SearchAutoSuggest
                        )

                        response.hasError() -> onError(
                            Exception(response.error)
                        )
                    }
                }, {
                    onError(Exception(it))
                })
        )
    }

    /**
     * Not part of SearchProductsProtocol. A successful send only writes a debug log, and failures
     * go to showError.
     */
    fun sendEvent(list: List<InfoPage>) {
        compositeDisposable.add(
            trackViewInformationUseCase.execute(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    when {
                        it.isSuccessful -> Logger.d("Successful sending tracking info")

                        it.hasError() -> onError(Exception(it.error))
                    }
                }, {
                    onError(Exception(it))
                })
        )
    }

    /**
     * Ends the loading state from the suggestion request, then passes only the suggestedSearch
     * list to the view.
     */
    private fun onAutoSuggestSuccess(it: SearchAutoSuggest) {
        action.showProgression(false)
        action.showSuggestedSearchProducts(it.suggestedSearch)
    }
}
