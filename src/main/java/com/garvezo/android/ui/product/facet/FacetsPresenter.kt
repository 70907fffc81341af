/*
 * Fetches facets for a sale through the facets use case and forwards each emitted response state
 * to the bound view. bind must be called before getFacets, because action is lateinit and any
 * callback would fail otherwise.
 */
package com.garvezo.android.ui.product.facet

import com.garvezo.android.di.getFacetsUseCase
import com.garvezo.domain.model.Facets
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FacetsPresenter: FacetsProtocol<Facets>() {

    lateinit var action: FacetsActions

    override fun bind(action: FacetsActions) {
        this.action = action
    }

    override fun getFacets(idSale: String, options: Map<String, List<String>>) {
        // Work runs on the io scheduler with results delivered on the main thread, and the
        // subscription is kept in the inherited compositeDisposable.
        compositeDisposable.add(getFacetsUseCase.execute(idSale, options)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    when {
                        // Loading is checked first; a response with none of the three states is
                        // ignored.
                        response.loading -> onLoading()
                        response.hasValue() -> onSuccess(requireNotNull(response.value))
                        response.hasError() -> onError(java.lang.Exception(response.error))
                    }
                },
                { throwable ->
                    onError(java.lang.Exception(throwable))
                }
            )
        )
    }

    private fun onLoading() {
        action.showProgression(true)
    }

    private fun onSuccess(facets: Facets) {
        action.showProgression(false)
        action.showData(facets)
    }

    fun onError(e: Throwable) {
        action.showProgression(false)
        action.showError(Exception(e))
    }
}
