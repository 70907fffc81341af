/*
 * Loads the categories of a sale through getCategoryBySaleIdUseCase and turns each response into
 * calls on the bound CategoriesListActions. Loading, value and error states become progress, data
 * and error callbacks in that order. bind must run before getCategories, because every callback
 * goes through the lateinit action.
 */
package com.garvezo.android.ui.product.category

import com.garvezo.android.di.getCategoryBySaleIdUseCase
import com.garvezo.domain.model.Category

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryListPresenter: CategoriesListProtocol() {

    /**
     * If results arrive before bind, accessing this throws UninitializedPropertyAccessException.
     */
    lateinit var action: CategoriesListActions

    override fun bind(action: CategoriesListActions) {
        this.action = action
    }

    override fun getCategories(id: String) {
        compositeDisposable.add(
            getCategoryBySaleIdUseCase
                .execute(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        when {
                            // Loading is checked first, so a response flagged loading counts as
                            // progress even if it carries a value.
                            response.loading -> {
                                onLoading()
                            }
                            response.hasValue() -> {
                                onSuccess(response.value!!)
                            }
                            response.hasError() -> {
                                onError(Exception(response.error))
                            }
                        }
                    },
                    { error ->
                        onError(Exception(error))
                    }))
    }

    private fun onLoading() {
        action.showProgression(true)
    }

    private fun onSuccess(categoriesList: List<Category>) {
        action.showProgression(false)
        action.showData(categoriesList)
    }

    /**
     * The throwable is wrapped again, so a stream error reaches showError as
     * Exception(Exception(Exception(error))).
     */
    fun onError(e: Throwable) {
        action.showProgression(false)
        action.showError(Exception(e))
    }
}
