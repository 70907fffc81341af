/*
 * Wraps synchronous Api calls in RxJava 1 Observables, turning each reply into one emitted value
 * followed by completion, or into a single typed error. On subscription each method runs the same
 * path. It checks connectivity, fetches a client from ApiManager.call with the injected context
 * and screenType, and runs the request on the subscribing thread. It then sorts the reply into
 * three cases: a null body, a body whose hasError is set, or a good body. Nothing runs until
 * subscription, and each subscription makes a fresh request.
 */
package com.garvezo.data.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.garvezo.data.exception.ApiException;
import com.garvezo.data.exception.GeneralServerException;
import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.data.exception.NullResponseException;
import com.garvezo.data.exception.SessionExpiredException;
import com.garvezo.data.network.ws.UnAuthorizedException;
import com.garvezo.domain.Ambiance;
import com.garvezo.domain.Interstitial;
import com.garvezo.domain.Voucher;
import com.garvezo.domain.error.SymfonyError;
import com.garvezo.domain.response.AmbianceResponse;
import com.garvezo.domain.response.EarlyBirdTrackingResponse;
import com.garvezo.domain.response.InterstitialResponse;
import com.garvezo.domain.response.ProductListResponse;
import com.garvezo.domain.response.ProductResponse;
import com.garvezo.domain.response.ResetPasswordResponse;
import com.garvezo.domain.response.SaleListResponse;
import com.garvezo.domain.response.VoucherListResponse;
import com.garvezo.domain.response.apiv1.ForgottenPasswordResponse;
import com.garvezo.domain.response.apiv1.SignInResponse;
import com.garvezo.domain.response.apiv1.SignUpResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ApiImpl {

    /**
     * Used for the connectivity check, the preference lookup and every ApiManager.call, all at
     * subscription time, so it must outlive the returned Observables.
     */
    private final Context mContext;
    /**
     * Passed unchanged to every ApiManager.call; nothing here interprets it.
     */
    private final int screenType;

    /**
     * Exact error text the server sends for a missing session. equals is called on the constant,
     * so a null error cannot throw.
     */
    private static final String NO_ACTIVE_SESSION_FOUND = "No active session found";

    @Inject
    public ApiImpl(Context mContext, int screenType){
        this.mContext=mContext;
        this.screenType=screenType;
    }

    /**
     * Chooses the signed-in or signed-out sale list from the stored session id, and emits the
     * whole response without passing it through ApiManager.parseResponse.
     */
    public Observable<SaleListResponse> getSaleList(){
        return Observable.create(new Observable.OnSubscribe<SaleListResponse>() {
            @Override
            public void call(final Subscriber<? super SaleListResponse> subscriber) {
                // Checked at subscription time, not when the Observable is built, so a stored
                // Observable checks again on every subscribe.
                if(isConnected()){

                    // Blocks until the server answers, so subscribe on a background thread;
                    // Android rejects network calls on the main thread.
                    final SaleListResponse saleListResponse = isLogged() ? ApiManager.call(mContext, screenType).getSaleList() : ApiManager.call(mContext, screenType).getSaleListNotLogged();

                    // If the subscriber left during the request, the result is dropped and neither
                    // a value nor an error is delivered.
                    if (!subscriber.isUnsubscribed()) {
                        if(saleListResponse != null)
                        {
                            // A body with hasError set is an application-level failure even though
                            // HTTP succeeded. Only the exact no-session message becomes
                            // SessionExpiredException; any other error text gives
                            // GeneralServerException.
                            if(saleListResponse.hasError())
                            {
                                //Response Error
                                if(NO_ACTIVE_SESSION_FOUND.equals(saleListResponse.getError()))
                                {
                                    subscriber.onError(new SessionExpiredException());
                                }
                                else
                                {
                                    subscriber.onError(new GeneralServerException());
                                }
                            }
                            else{
                                // Value, then completion, so at most one item is ever emitted.
                                subscriber.onNext(saleListResponse);
                                subscriber.onCompleted();
                            }
                        }
                        else
                        {
                            // A null body is reported separately from server-reported errors.
                            subscriber.onError(new NullResponseException());
                        }
                    }
                }
                else
                {
                    // Sent without an isUnsubscribed check, unlike the result branches.
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }


    /**
     * Emits only the Interstitial taken from the response; every server error, including a missing
     * session, becomes GeneralServerException.
     */
    public Observable<Interstitial> getInterstitial(){
        return Observable.create(new Observable.OnSubscribe<Interstitial>() {
            @Override
            public void call(final Subscriber<? super Interstitial> subscriber) {
                if(isConnected()){

                    final InterstitialResponse interstitialResponse = ApiManager.call(mContext, screenType).getInterstitial();

                    if (!subscriber.isUnsubscribed()) {
                        if(interstitialResponse != null)
                        {
                            if(interstitialResponse.hasError())
                            {
                                //Response Error
                                subscriber.onError(new GeneralServerException());
                            }
                            else{
                                // parseResponse is called before the payload is read, and every
                                // method that uses it keeps that order.
                                ApiManager.parseResponse(interstitialResponse);
                                subscriber.onNext(interstitialResponse.getInterstitial());
                                subscriber.onCompleted();
                            }
                        }
                        else
                        {
                            subscriber.onError(new NullResponseException());
                        }
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }


    /**
     * Same flow as getInterstitial, emitting whatever getVouchers returns, so an empty list still
     * counts as success.
     */
    public Observable<List<Voucher>> getVouchers(){
        return Observable.create(new Observable.OnSubscribe<List<Voucher>>() {
            @Override
            public void call(final Subscriber<? super List<Voucher>> subscriber) {
                if(isConnected()){

                    final VoucherListResponse voucherListResponse = ApiManager.call(mContext, screenType).getVouchers();

                    if (!subscriber.isUnsubscribed()) {
                        if(voucherListResponse != null)
                        {
                            if(voucherListResponse.hasError())
                            {
                                //Response Error
                                subscriber.onError(new GeneralServerException());
                            }
                            else{
                                ApiManager.parseResponse(voucherListResponse);
                                subscriber.onNext(voucherListResponse.getVouchers());
                                subscriber.onCompleted();
                            }
                        }
                        else
                        {
                            subscriber.onError(new NullResponseException());
                        }
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }


    /**
     * Unlike getSaleList, the no-session error becomes UnAuthorizedException here, so callers of
     * the two must catch different types for the same server message.
     */
    public Observable<Ambiance> getAmbiance(final String categoryId){
        return Observable.create(new Observable.OnSubscribe<Ambiance>() {
            @Override
            public void call(final Subscriber<? super Ambiance> subscriber) {
                if(isConnected()){

                    // categoryId is captured when getAmbiance is called, so every subscription
                    // requests the same category.
                    final AmbianceResponse ambianceResponse = ApiManager.call(mContext, screenType).getAmbiance(categoryId);

                    if (!subscriber.isUnsubscribed()) {
                        if(ambianceResponse != null)
                        {
                            if(ambianceResponse.hasError())
                            {
                                //Response Error
                                subscriber.onError((NO_ACTIVE_SESSION_FOUND.equals(ambianceResponse.getError())) ? new UnAuthorizedException() : new GeneralServerException());
                            }
                            else{
                                ApiManager.parseResponse(ambianceResponse);
                                subscriber.onNext(ambianceResponse.getAmbiance());
                                subscriber.onCompleted();
                            }
                        }
                        else
                        {
                            subscriber.onError(new NullResponseException());
                        }
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }


    /**
     * Emits the whole ProductListResponse after parseResponse rather than an extracted list.
     */
    public Observable<ProductListResponse> getProducts(final String categoryId){
        return Observable.create(new Observable.OnSubscribe<ProductListResponse>() {
            @Override
            public void call(final Subscriber<? super ProductListResponse> subscriber) {
                if(isConnected()){

                    final ProductListResponse productListResponse = ApiManager.call(mContext, screenType).getProducts(categoryId);

                    if (!subscriber.isUnsubscribed()) {
                        if(productListResponse != null)
                        {
                            if(productListResponse.hasError())
                            {
                                //Response Error
                                subscriber.onError(new GeneralServerException());
                            }
                            else{
                                ApiManager.parseResponse(productListResponse);
                                subscriber.onNext(productListResponse);
                                subscriber.onCompleted();
                            }
                        }
                        else
                        {
                            subscriber.onError(new NullResponseException());
                        }
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * nbReco is forwarded untouched as the recommendation count string.
     */
    public Observable<ProductResponse> getProduct(final String categoryId, final String productGroupId, final String nbReco){
        return Observable.create(new Observable.OnSubscribe<ProductResponse>() {
            @Override
            public void call(final Subscriber<? super ProductResponse> subscriber) {
                if(isConnected()){

                    final ProductResponse productResponse = ApiManager.call(mContext, screenType).getProduct(categoryId, productGroupId, nbReco);

                    if (!subscriber.isUnsubscribed()) {
                        if(productResponse != null)
                        {
                            // Every error, including a missing session, maps to
                            // GeneralServerException here.
                            if(productResponse.hasError())
                            {
                                //Response Error
                                subscriber.onError(new GeneralServerException());
                            }
                            else{
                                ApiManager.parseResponse(productResponse);
                                subscriber.onNext(productResponse);
                                subscriber.onCompleted();
                            }
                        }
                        else
                        {
                            subscriber.onError(new NullResponseException());
                        }
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * The tracking request is only sent once something subscribes, even if the caller ignores the
     * emitted value.
     */
    public Observable<EarlyBirdTrackingResponse> trackClicOnRecommendation(final String widgetId, final String productGroupId){
        return Observable.create(new Observable.OnSubscribe<EarlyBirdTrackingResponse>() {
            @Override
            public void call(final Subscriber<? super EarlyBirdTrackingResponse> subscriber) {
                if(isConnected()){

                    final EarlyBirdTrackingResponse earlyBirdTrackingResponse = ApiManager.call(mContext, screenType).trackClicOnRecommendation(widgetId, productGroupId);

                    if (!subscriber.isUnsubscribed()) {
                        if(earlyBirdTrackingResponse != null)
                        {
                            if(earlyBirdTrackingResponse.hasError())
                            {
                                //Response Error
                                subscriber.onError(new GeneralServerException());
                            }
                            else{
                                ApiManager.parseResponse(earlyBirdTrackingResponse);
                                subscriber.onNext(earlyBirdTrackingResponse);
                                subscriber.onCompleted();
                            }
                        }
                        else
                        {
                            subscriber.onError(new NullResponseException());
                        }
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Server errors are not sorted by type: the error text becomes the global message of a new
     * SymfonyError, wrapped in an ApiException.
     */
    public Observable<SignInResponse> signin(final String email, final String password){
        return Observable.create(new Observable.OnSubscribe<SignInResponse>() {
            @Override
            public void call(final Subscriber<? super SignInResponse> subscriber) {
                if(isConnected()){
                    final SignInResponse signInResponse = ApiManager.call(mContext, screenType).signIn(email,password);
                    // This method and the three account calls after it call the subscriber without
                    // first checking isUnsubscribed.
                    if(signInResponse != null)
                    {
                        if(signInResponse.hasError())
                        {
                            final SymfonyError error = new SymfonyError();
                            error.setGlobalMessage(signInResponse.getError());
                            // A null RetrofitError marks this as a failure reported in the body,
                            // not a transport failure.
                            subscriber.onError(ApiException.create(null,error));
                        }
                        else{
                            ApiManager.parseResponse(signInResponse);
                            subscriber.onNext(signInResponse);
                            subscriber.onCompleted();
                        }
                    }
                    else
                    {
                        subscriber.onError(new NullResponseException());
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * The two booleans become "1" or "0" once, when the Observable is built; for example,
     * cgvAccepted true and partnerOptin false send cgv=1 and partner=0 on every subscription.
     */
    public Observable<SignUpResponse> signup(final String gender, final String firstname, final String lastname, final String email, final String password, final String birthDate, final boolean cgvAccepted, final boolean partnerOptin, final String operation){
        final String optinCgv = (cgvAccepted) ? "1" : "0";
        final String optinPartner = (partnerOptin) ? "1" : "0";
        return Observable.create(new Observable.OnSubscribe<SignUpResponse>() {
            @Override
            public void call(final Subscriber<? super SignUpResponse> subscriber) {
                if(isConnected()){
                    // Arguments follow the order the Api declares: gender fills civ, then first
                    // name, last name, email, password, birthday, cgv, partner and operation.
                    final SignUpResponse signUpResponse = ApiManager.call(mContext, screenType).signUp(gender, firstname, lastname, email, password, birthDate, optinCgv, optinPartner, operation);
                    if(signUpResponse != null)
                    {
                        if(signUpResponse.hasError())
                        {
                            final SymfonyError error = new SymfonyError();
                            error.setGlobalMessage(signUpResponse.getError());
                            subscriber.onError(ApiException.create(null,error));
                        }
                        else{
                            ApiManager.parseResponse(signUpResponse);
                            subscriber.onNext(signUpResponse);
                            subscriber.onCompleted();
                        }
                    }
                    else
                    {
                        subscriber.onError(new NullResponseException());
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }


    /**
     * Same wrapping as signin: the error text from the body becomes an ApiException around a
     * SymfonyError.
     */
    public Observable<ForgottenPasswordResponse> forgotPassword(final String email){
        return Observable.create(new Observable.OnSubscribe<ForgottenPasswordResponse>() {
            @Override
            public void call(final Subscriber<? super ForgottenPasswordResponse> subscriber) {
                if(isConnected()){
                    final ForgottenPasswordResponse forgottenPasswordResponse = ApiManager.call(mContext, screenType).forgotPassword(email);
                    if(forgottenPasswordResponse != null)
                    {
                        if(forgottenPasswordResponse.hasError())
                        {
                            final SymfonyError error = new SymfonyError();
                            error.setGlobalMessage(forgottenPasswordResponse.getError());
                            subscriber.onError(ApiException.create(null,error));
                        }
                        else{
                            ApiManager.parseResponse(forgottenPasswordResponse);
                            subscriber.onNext(forgottenPasswordResponse);
                            subscriber.onCompleted();
                        }
                    }
                    else
                    {
                        subscriber.onError(new NullResponseException());
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Both password entries are forwarded as given, with no comparison here; any error text from
     * the server comes back as an ApiException.
     */
    public Observable<ResetPasswordResponse> resetPassword(final String password, final String passwordConfirm, final String userId, final String token ){
        return Observable.create(new Observable.OnSubscribe<ResetPasswordResponse>() {
            @Override
            public void call(final Subscriber<? super ResetPasswordResponse> subscriber) {
                if(isConnected()){
                    final ResetPasswordResponse resetPasswordResponse = ApiManager.call(mContext, screenType).resetPassword(password, passwordConfirm, userId, token);
                    if(resetPasswordResponse != null)
                    {
                        if(resetPasswordResponse.hasError())
                        {
                            final SymfonyError error = new SymfonyError();
                            error.setGlobalMessage(resetPasswordResponse.getError());
                            subscriber.onError(ApiException.create(null,error));
                        }
                        else{
                            ApiManager.parseResponse(resetPasswordResponse);
                            subscriber.onNext(resetPasswordResponse);
                            subscriber.onCompleted();
                        }
                    }
                    else
                    {
                        subscriber.onError(new NullResponseException());
                    }
                }
                else
                {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Counts a network that is still connecting as connected and returns false when there is no
     * active network. It looks only at the device link, so it does not show that the server is
     * reachable. Reading network info requires the ACCESS_NETWORK_STATE permission.
     */
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    /**
     * Reads the default shared preferences of the context. Any stored id_session_storage value,
     * even an empty string, counts as signed in; only an absent key means signed out.
     */
    private boolean isLogged()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getString("id_session_storage",null)!= null;
    }
}
