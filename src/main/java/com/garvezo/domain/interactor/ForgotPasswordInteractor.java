/*
 * Use case that asks the identity repository to request a password reset for one email. setEmail
 * returns this, so a caller can set the address and start the use case in one chain; the email
 * must be set before the observable is built.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.IdentityRepository;

import javax.inject.Inject;

import rx.Observable;

public class ForgotPasswordInteractor extends UseCase {

    private IdentityRepository mIdentityRepository;
    private String email;

    @Inject
    public ForgotPasswordInteractor(IdentityRepository identityRepository){
        mIdentityRepository = identityRepository;
    }

    /**
     * @return a {@link Observable} which will request a password reset for the email.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mIdentityRepository.forgotPassword(email);
    }


    public ForgotPasswordInteractor setEmail(String email){
        this.email = email;
        return this;
    }
}
