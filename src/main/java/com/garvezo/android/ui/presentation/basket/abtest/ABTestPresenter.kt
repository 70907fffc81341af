/*
 * Asks a use case for the A/B test version for one test type and device, then hands the result to
 * a bound AbTestAction. getABTestFor runs the work on the IO scheduler and delivers emissions on
 * the Android main thread. The subscription is kept in the compositeDisposable inherited from
 * Protocol. bind must run before a value arrives, because action is lateinit.
 */
package com.garvezo.android.ui.presentation.basket.abtest

import android.util.Log

import com.garvezo.android.common.abtest.ABTestType
import com.garvezo.android.di.getABFunnelUseCase
import com.garvezo.domain.model.basket.testAB.ABTestVersion
import com.garvezo.domain.usecase.utils.ValueResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ABTestPresenter : AbTestActionsProtocol<Unit>() {
    private lateinit var action: AbTestAction

    companion object {
        private const val TAG = "ABTestPresenter"
    }

    /**
     * Loading emissions are skipped. A finished response with neither a value nor an error
     * triggers no callback.
     */
    override fun getABTestFor(abTestType: ABTestType, device: String) {
        compositeDisposable.add(
            getABFunnelUseCase.execute(
                abTestType.abTestName,
                device
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (!response.loading) {
                        if (response.hasValue()) {
                            onSuccess(abTestType, response)
                        } else if (response.hasError()) {
                            onError(abTestType, Exception(response.error?.message, response.error))
                        }
                    }
                }) { onError(abTestType, Exception(it)) })
    }

    override fun bind(action: AbTestAction) {
        this.action = action
    }

    /**
     * When the value is null, processing ends here and the action is not called.
     */
    private fun onSuccess(abTestType: ABTestType, abTestVersion: ValueResponse<ABTestVersion.Data.AbTest>) {
        abTestVersion.value?.let { abTest ->
            action.onGetABTestSuccess(abTestType, abTest)
        }
    }

    /**
     * Failures are only logged, and the bound action is never told.
     */
    fun onError(abTestType: ABTestType, exception: Throwable) {
        Log.e(TAG, "An error occurred while retrieving the ABTest for the ${abTestType.name}", exception)
    }
}
