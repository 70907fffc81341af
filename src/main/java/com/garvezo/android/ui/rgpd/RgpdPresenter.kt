/*
 * Sends each RgpdInfo through registerUserBehaviorUseCase on the io scheduler and logs the
 * response on the main thread. Failures are only logged and are never passed to the bound
 * RgpdActions. Each subscription goes into the inherited compositeDisposable.
 */
package com.garvezo.android.ui.rgpd

import com.garvezo.android.di.registerUserBehaviorUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.RgpdInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RgpdPresenter : RgpdProtocol() {

    lateinit var action: RgpdActions

    override fun bind(action: RgpdActions) {
        this.action = action
    }

    override fun registerUserBehavior(info: RgpdInfo) {

        registerUserBehaviorUseCase.execute(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe( {
                    // A response that is neither successful nor reports an error is silently
                    // ignored.
                    if (it.isSuccessful) {
                        Logger.d(it)
                    }
                    else if (it.hasError()) {
                        Logger.d(Exception(it.error))
                    }
                }, {
                    Logger.d(Exception(it))
                })
                .also {
                    compositeDisposable.add(it)
                }
    }
}
