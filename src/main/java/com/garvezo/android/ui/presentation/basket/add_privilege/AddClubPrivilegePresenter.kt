/*
 * Adds the club privilege to the basket through a use case and turns each emitted response into
 * calls on the bound AddClubPrivilegeActions. Work is subscribed on the IO scheduler and observed
 * on the main thread, so view callbacks run there. bind must be called before addPrivilege emits,
 * because action is lateinit.
 */
package com.garvezo.android.ui.presentation.basket.add_privilege

import com.garvezo.android.di.addClubPrivilegeBasketUseCase
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddClubPrivilegePresenter : AddClubPrivilegeActionsProtocol<BasketResponseFragment.Data.Basket>() {

    lateinit var action: AddClubPrivilegeActions

    override fun bind(action: AddClubPrivilegeActions) {
        this.action = action
    }

    override fun addPrivilege() {
        compositeDisposable.add(
            addClubPrivilegeBasketUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .subscribe({ response ->
                    when {
                        // Branches are checked in order, so a response still flagged loading only
                        // shows the loader, even if it already carries a value.
                        response.loading -> {
                            action.shouldDisplayLoadingOnBasketAction(true)
                        }
                        response.hasValue() -> {
                            onSuccess(response)
                        }
                        response.hasError() -> {
                            onError(Exception(response.error?.message, response.error))
                        }
                    }
                }) { onError(Exception(it)) })
    }

    private fun onSuccess(addClubPrivilegeResponse: ValueResponse<BasketResponseFragment.Data.Basket>?) {
        addClubPrivilegeResponse?.value?.let { basket ->
            action.onGetBasketSuccess(basket, GetBasketFrom.ClubPrivilge)
        }

        // The loader is hidden even when the response held no basket.
        action.shouldDisplayLoadingOnBasketAction(false)
    }

    /**
     * The loader is hidden before the failure is reported. Stream errors and error responses both
     * arrive here wrapped in an Exception.
     */
    fun onError(error: Throwable) {
        action.shouldDisplayLoadingOnBasketAction(false)
        action.onAddPrivilegeFailed(error)
    }

}
