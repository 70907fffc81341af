/*
 * Implements the domain identity repository by passing sign-in, forgotten-password, sign-up and
 * password-reset requests to the injected ApiImpl and returning its observables as they are. The
 * class has the same simple name as the interface it implements, which is why the interface is
 * written with its full package name.
 */
package com.garvezo.data.repository;

import com.garvezo.data.net.ApiImpl;
import com.garvezo.domain.response.ResetPasswordResponse;
import com.garvezo.domain.response.apiv1.ForgottenPasswordResponse;
import com.garvezo.domain.response.apiv1.SignInResponse;
import com.garvezo.domain.response.apiv1.SignUpResponse;

import javax.inject.Inject;

import rx.Observable;

public class IdentityRepository implements com.garvezo.domain.repository.IdentityRepository {

	private ApiImpl mApi;

	@Inject
	public IdentityRepository(ApiImpl api) {
		mApi = api;
	}

	@Override
	public Observable<SignInResponse> signin(String email, String password) {
		return mApi.signin(email, password);
	}

	@Override
	public Observable<ForgottenPasswordResponse> forgotPassword(String mail) {
		return mApi.forgotPassword(mail);
	}

	@Override
	public Observable<SignUpResponse> signup(
			String civility,
			String lastname,
			String firstname,
			String email,
			String password,
			String phone,
			boolean hasAcceptedTermsCgv,
			boolean newsletter,
			String countryIso
	) {
		// Arguments keep the order of the parameter list. The two booleans and the many Strings
		// share types, so a swapped argument would still compile but send the wrong field.
		return mApi.signup(civility, lastname, firstname, email, password, phone, hasAcceptedTermsCgv, newsletter, countryIso);
	}

	@Override
	public Observable<ResetPasswordResponse> resetPassword(
			String code,
			String password,
			String passwordConfirmation,
			String delete
	) {
		// The confirmation and delete values are forwarded untouched; any matching or checking
		// happens further down.
		return mApi.resetPassword(code, password, passwordConfirmation, delete);
	}
}
