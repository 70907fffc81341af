/*
 * Wraps a blocking API call in an Rx OnSubscribe. Subclasses supply execute(), and call() runs it
 * synchronously on the subscribing thread. A missing connection, a null result and a Retrofit
 * failure each become an onError signal. A 400 response whose body parses is reported as an
 * ApiException that carries the SymfonyError.
 */
package com.garvezo.data.net.rx;

import android.content.Context;

import com.garvezo.data.exception.ApiException;
import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.data.exception.NullResponseException;
import com.garvezo.data.utils.NetworkUtils;
import com.garvezo.domain.error.SymfonyError;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;

public abstract class OnApiSubscribe<T> implements Observable.OnSubscribe<T> {

	private Context context;

	public OnApiSubscribe(Context context) {
		this.context = context;
	}

	@Override
	public void call(Subscriber<? super T> subscriber) {
		if (!NetworkUtils.isConnected(context)) {
			subscriber.onError(new NetworkConnectionException());
			return;
		}
		try {
			T response = execute();
			if (response == null) {
				subscriber.onError(new NullResponseException());
				return;
			}
			// CompletableObserver subscribers get the value without onCompleted; every other
			// subscriber gets onNext followed by onCompleted.
			if (subscriber instanceof CompletableObserver) {
				subscriber.onNext(response);
			} else {
				subscriber.onNext(response);
				subscriber.onCompleted();
			}
		} catch (RetrofitError error) {

			// Only status 400 is parsed into a SymfonyError. Other statuses, and failures that
			// have no response at all, pass the RetrofitError through unchanged.
			if (error.getResponse() != null && error.getResponse().getStatus() == 400) {
				try {
					ApiException apiException = ApiException.create(
							error,
							(SymfonyError) error.getBodyAs(SymfonyError.class));
					subscriber.onError(apiException);
				} catch (Exception e) {
					e.printStackTrace();
					subscriber.onError(error);
				}
			} else {
				subscriber.onError(error);
			}
		}
	}

	public abstract T execute();

}
