package com.garvezo.android.ui.presentation.login

import com.garvezo.android.R
import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.data.net.rx.CompletableObserver
import com.garvezo.domain.interactor.ForgotPasswordInteractor
import com.garvezo.domain.response.apiv1.ForgottenPasswordResponse
import javax.inject.Inject
import rx.subjects.PublishSubject

/**
 * Presenter used to request a password reset for the forgotten password view.
 */
class ForgottenPasswordPresenter @Inject constructor(val forgotPasswordInteractor: ForgotPasswordInteractor) :
    BasePresenter<ForgottenPasswordView?>() {

    /**
     * A PublishSubject only delivers values emitted after subscription. The activity pushes every
     * text change here, with "" for an empty field.
     */
    val email = PublishSubject.create<String>()


    /**
     * Request a password reset for the given email and update the view with the result
     */
    fun resetPassword(email: String){
        // Progress is switched on here, so both onComplete and onError must switch it off.
        view?.showProgress(true)
        forgotPasswordInteractor.setEmail(email).execute(object: CompletableObserver<ForgottenPasswordResponse?>() {

            // A null result is treated as a failure and shows the generic error.
            override fun onComplete(result: ForgottenPasswordResponse?) {
                //stop loading process
                view?.showProgress(false)

                //check forgotPassword result data
                if(result == null){
                    //display error message
                    view?.displaySnackBar(R.string.general_error)
                }else{
                    //check if mail is sent
                    if(result.isEmailSent){
                        view?.showCheckEmailDialog()
                    } else { //error occured during reset
                        // A failed reset shows the error field when present, and the server
                        // message otherwise.
                        if(result.hasError()){
                            view?.displaySnackBar(result.error)
                        }else{
                            view?.displaySnackBar(""+result.getMessage())
                        }
                    }
                }
            }

            // The throwable may be null, hence the safe call.
            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                //stop loading process
                view?.showProgress(false)
                //display error message
                view?.displaySnackBar(R.string.general_error)
            }
        })
    }

}
