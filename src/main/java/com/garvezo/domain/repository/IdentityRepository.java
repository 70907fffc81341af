package com.garvezo.domain.repository;

import com.garvezo.domain.response.ResetPasswordResponse;
import com.garvezo.domain.response.apiv1.ForgottenPasswordResponse;
import com.garvezo.domain.response.apiv1.SignInResponse;
import com.garvezo.domain.response.apiv1.SignUpResponse;

import rx.Observable;

/**
 * Repository dedicated to the sign in API services
 */
public interface IdentityRepository {

    /**
     * Try to sign in the user using his identity
     *
     * @param email    user email
     * @param password user password
     * @return observable sign in response or error if unable to sign in
     */
    Observable<SignInResponse> signin(final String email, final String password);

    /**
     * Try to sign up the user
     *
     * @param genderId            user gender ID
     * @param firstname           user firstname
     * @param lastname            user lastname
     * @param email               user email
     * @param password            user password
     * @param birthdate           user birthdate
     * @param newsletterSubscribe user want to subscribe the newsletter
     * @param termsAccepted       terms of use have been accepted by the user
     * @param countryCode         country code of the shop
     * @return observable response or error if unable to sign up
     */
    Observable<SignUpResponse> signup(final String genderId, final String firstname, final String lastname, final String email,
                                      final String password, final String birthdate, final boolean newsletterSubscribe, final boolean termsAccepted,
                                      final String countryCode);

    /**
     * Send forgotten password request
     *
     * @param email                       user email
     * @return observable of the forgotten password response
     */
    Observable<ForgottenPasswordResponse> forgotPassword(final String email);

    /**
     * Try to reset password of the user
     *
     * @param email                       user email
     * @param token                       reset password token
     * @param password                    new password
     * @param passwordConfirm             confirm new password
     * @return observable response or error if unable to reset the password
     */
    Observable<ResetPasswordResponse> resetPassword(final String email, final String token, final String password, final String passwordConfirm);
}
