/*
 * Closes the member's account. closeAccount sends the stored member id through closeAccountUseCase
 * on the IO scheduler and handles the reply on the main thread. It clears user data on success and
 * shows a message without callback on failure. bind must come first, because both result paths
 * read the bound action.
 */
package com.garvezo.android.ui.activities.closeaccount

import com.garvezo.android.di.closeAccountUseCase
import com.garvezo.data.locale.BZCPrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @brief Presenter to do the closing of account
 */
class CloseAccountPresenter : CloseAccountProtocol() {
    /**
     * Set by bind. It is read only inside the result handlers, which run once the use case
     * answers.
     */
    private lateinit var action :CloseAccountAction

    override fun bind(action: CloseAccountAction){
        this.action = action
    }

    override fun closeAccount() {
        val memberId = BZCPrefsManager.getMemberId().toString()
        val disposable = closeAccountUseCase.execute(memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({this.apply {
                    // A response that is neither successful nor flagged by hasError triggers no
                    // callback, while a thrown error always goes to onError.
                    if(it.isSuccessful){
                        onSuccess()
                    }else if(it.hasError()){
                        onError()
                    }
                }}, {onError()})

        compositeDisposable.add(disposable)
    }

    private fun onSuccess(){
        action.clearUserData()
    }

    private fun onError(){
        action.displayMessageWithCallBack(false)
    }
}
