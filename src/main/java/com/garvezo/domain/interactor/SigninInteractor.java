/*
 * Use case that signs a user in: chained setEmail and setPassword calls store the credentials, and
 * building the observable passes them to the injected IdentityRepository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.IdentityRepository;

import javax.inject.Inject;

import rx.Observable;

public class SigninInteractor extends UseCase {

    private IdentityRepository mIdentityRepository;
    private String email;
    private String password;


    @Inject
    public SigninInteractor(IdentityRepository identityRepository) {

       this.mIdentityRepository = identityRepository;

    }

    @Override
    protected Observable buildUseCaseObservable() {

        // Email and password are read only at this point; one never set goes through as null.
        return mIdentityRepository.signin(email, password);
    }


    public SigninInteractor setEmail(String email) {

        this.email = email;

        return this;

    }

    public    SigninInteractor setPassword(String password)
    {

        this.password = password;
        return this;
    }

}
