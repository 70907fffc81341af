/*
 * Runs the search-history use cases off the main thread and turns each emitted response into view
 * calls. Each operation subscribes on the IO scheduler, delivers on the Android main thread and
 * keeps its subscription in the inherited compositeDisposable. A response goes to the first
 * matching branch: loading shows progress, a value hides progress, and an error hides progress and
 * reports it. bind must run before any result arrives, because action is lateinit and reading it
 * earlier throws.
 */
package com.garvezo.android.ui.search_history

import com.garvezo.android.di.addSearchHistoryUseCase
import com.garvezo.android.di.deleteSearchHistoryUseCase
import com.garvezo.android.di.searchHistoryUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.SearchHistory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchHistoryPresenter : SearchHistoryProtocol() {
    lateinit var action: SearchHistoryActions

    override fun bind(action: SearchHistoryActions) {
        this.action = action
    }

    /**
     * Loads the stored history and hands a successful value to the view whole.
     */
    override fun getSearchHistory() {
        compositeDisposable.add(
            searchHistoryUseCase
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { valueResponse ->
                        when {
                            // Branch order matters: a response flagged as loading goes only to the
                            // loading branch, even if it also carries a value or an error. A
                            // response with none of the three flags is ignored.
                            valueResponse.loading -> onLoading()
                            valueResponse.hasValue() -> onSearchHistorySuccess(valueResponse.value!!)
                            valueResponse.hasError() -> onError(Exception(valueResponse.error))
                        }
                    },
                    { error -> onError(Exception(error)) })
        )
    }

    private fun onLoading() = action.showProgression(true)

    /**
     * On success, saving a search only clears the progress indicator; the view's list is not
     * redrawn from here.
     */
    override fun addSearchHistory(search: String) {
        compositeDisposable.add(
            addSearchHistoryUseCase
                .execute(search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { valueResponse ->
                        when {
                            valueResponse.loading -> onLoading()
                            valueResponse.hasValue() -> action.showProgression(false)
                            valueResponse.hasError() -> onError(Exception(valueResponse.error))
                        }
                    },
                    { error -> onError(Exception(error)) })
        )
    }

    /**
     * The SearchHistory value returned by the delete use case goes through the same success path
     * as a load and replaces what the view shows.
     */
    override fun deleteSearchHistory(delete: String) {
        compositeDisposable.add(
            deleteSearchHistoryUseCase
                .execute(delete)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { valueResponse ->
                        when {
                            valueResponse.loading -> onLoading()
                            valueResponse.hasValue() -> onSearchHistorySuccess(valueResponse.value!!)
                            valueResponse.hasError() -> onError(Exception(valueResponse.error))
                        }
                    },
                    { error -> onError(Exception(error)) })
        )
    }

    /**
     * Both error responses and stream failures end here, wrapped in an Exception. Progress is
     * hidden first so the indicator stops before the error is shown.
     */
    private fun onError(exception: Exception) {
        action.showProgression(false)
        action.showError(exception)
    }

    private fun onSearchHistorySuccess(searchHistory: SearchHistory) {
        action.showProgression(false)
        action.showHistorySearch(searchHistory)
    }
}
