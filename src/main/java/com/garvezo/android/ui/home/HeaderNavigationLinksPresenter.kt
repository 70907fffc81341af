/*
 * Presenter that loads header navigation universes and reports loading, data or errors to a bound
 * NavigationLinksActions. bind must come first. getNavigationLinksActions then subscribes to the
 * use case on an IO thread and delivers each emitted state on the main thread, and the
 * subscription is kept in compositeDisposable.
 */
package com.garvezo.android.ui.home

import com.garvezo.android.di.getHeaderNavigationLinksUseCase
import com.garvezo.domain.model.Universe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HeaderNavigationLinksPresenter : NavigationLinksActionsProtocol<List<Universe>>() {

    /**
     * Uninitialized until bind is called; a result arriving before that throws.
     */
    lateinit var action: NavigationLinksActions

    override fun bind(action: NavigationLinksActions) {
        this.action = action
    }

    override fun getNavigationLinksActions() {

        compositeDisposable.add(
            getHeaderNavigationLinksUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // Checked in order, so a loading state wins over a value; a state with
                        // none of the three is ignored.
                        when {
                            it.loading -> onLoading()
                            it.hasValue() -> onSuccess(it.value!!)
                            it.hasError() -> onError(Exception(it.error))
                        }
                    },
                    { onError(Exception(it)) }
                )
        )
    }

    private fun onLoading() {
        action.showProgression(true)
    }

    private fun onSuccess(universe: List<Universe>) {
        action.showProgression(false)
        action.showData(universe)
    }

    fun onError(e: Throwable) {
        action.showProgression(false)
        action.showError(Exception(e))
    }
}
