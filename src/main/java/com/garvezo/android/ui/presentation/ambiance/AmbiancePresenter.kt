/*
 * Loads an ambiance for a category through AmbianceInteractor and reports progress, connection
 * failures and the result to an AmbianceView. setView must come before create or
 * getRemoteAmbiance, since both dereference the view with !!. The last ambiance delivered is kept
 * in a public field that AmbianceSaleFragment reads.
 */
package com.garvezo.android.ui.presentation.ambiance

import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.data.exception.NetworkConnectionException
import com.garvezo.data.network.ws.UnAuthorizedException
import com.garvezo.domain.Ambiance
import com.garvezo.domain.interactor.AmbianceInteractor
import com.garvezo.domain.interactor.DefaultSubscriber

import javax.inject.Inject

class AmbiancePresenter @Inject constructor(val ambianceInteractor: AmbianceInteractor) : BasePresenter<AmbianceView>() {

    var ambiance: Ambiance? = null

    override fun create() {
        view!!.showErrorConnection(false)
    }

    fun getRemoteAmbiance(categoryId: String) {
        view!!.showProgress(true)
        view!!.showErrorConnection(false)

        // The category id is set on the interactor before execute so this request uses it; every
        // call adds another subscription.
        ambianceInteractor.setCategoryId(categoryId)


        addSubscription(ambianceInteractor.execute(object : DefaultSubscriber<Ambiance>() {
            override fun onCompleted() {

            }

            // Progress is hidden for every error, but only NetworkConnectionException shows the
            // retry panel; UnAuthorizedException goes to the current thread's uncaught-exception
            // handler, and any other error leaves the screen with no message.
            override fun onError(exception: Throwable) {
                view!!.showProgress(false)

                if (exception is NetworkConnectionException) {
                    view!!.showErrorConnection(true)
                }

                if (exception is UnAuthorizedException) {
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
                }
            }

            override fun onNext(ambiance: Ambiance) {
                // Results arriving after unsubscription are dropped. The field is assigned after
                // onDataFetched, which works because the fragment reads it only after its
                // asynchronous commit.
                if(isUnsubscribed) return
                view!!.showErrorConnection(false) // reset state
                view!!.showProgress(false)
                view!!.onDataFetched(ambiance)

                this@AmbiancePresenter.ambiance = ambiance
            }
        }))
    }
}
