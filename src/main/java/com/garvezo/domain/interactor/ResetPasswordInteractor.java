/*
 * Use case that resets a member's password: the caller fills its four string values through
 * chained setters, then building the observable passes them all to the injected
 * IdentityRepository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.IdentityRepository;

import javax.inject.Inject;

import rx.Observable;

public class ResetPasswordInteractor extends UseCase{

    private IdentityRepository mIdentityRepository;

    private String password;
    private String passwordConfirm;
    private String memberId;
    private String token;


    @Inject
    public ResetPasswordInteractor(IdentityRepository identityRepository) {

        this.mIdentityRepository = identityRepository;

    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Arguments go in the order password, confirmation, member id, token, and the raw
        // Observable carries whatever the repository emits; this class does not compare the
        // password with its confirmation.
        return mIdentityRepository.resetPassword(password,passwordConfirm,memberId,token);
    }

    public ResetPasswordInteractor setPassword(String password) {

        this.password = password;

        // Each setter returns this, so all four values can be set in one chained expression before
        // the observable is built.
        return this;
    }

    public ResetPasswordInteractor setConfirmPassword(String confirm) {

        this.passwordConfirm = confirm;
        return this;
    }

    public ResetPasswordInteractor setMemberId(String memberId) {

        this.memberId = memberId;
        return this;
    }

    public ResetPasswordInteractor setToken(String token) {

        this.token = token;
        return this;

    }
}
