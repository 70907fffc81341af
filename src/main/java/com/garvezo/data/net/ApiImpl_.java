/*
 * Wraps calls on an injected Api in RxJava Observables. Each Observable does nothing until it is
 * subscribed, then checks for an active or connecting network before making the blocking call.
 * Most methods emit the non-null result and complete. They raise NullResponseException for a null
 * result and NetworkConnectionException when offline, and the private request helper holds that
 * same pattern for the cart and deal calls. Action methods with a Void type only complete after
 * the call. The address, phone and country methods instead give just the call to OnApiSubscribe
 * with the stored context. Each new subscription repeats the check and the call.
 */
package com.garvezo.data.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.data.exception.NullResponseException;
import com.garvezo.data.net.rx.OnApiSubscribe;
import com.garvezo.data.requestEntity.ShippingAddressPost;
import com.garvezo.domain.Basket;
import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.Country;
import com.garvezo.domain.Member;
import com.garvezo.domain.PickupStation;
import com.garvezo.domain.Shipping;
import com.garvezo.domain.SmartdealSale;
import com.garvezo.domain.model.apiv2.ShippingAddressApiV2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

public class ApiImpl_ {

    /**
     * Its methods are called on whatever thread subscribes, because no scheduler is applied in
     * this class, so the caller decides where the network work runs.
     */
    private final Api api;
    /**
     * Read by isConnected on every subscription and passed to each OnApiSubscribe built below.
     */
    private final Context mContext;
    private final SharedPreferences mPreferences;

    @Inject
    ApiImpl_(Api api, Context context) {
        this.api = api;
        this.mContext = context;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Observable<Member> getMember() {
        // Connectivity is checked when a subscriber arrives, not when the Observable is built, so
        // an Observable created while offline can still succeed if it is subscribed later.
        return Observable.create(new Observable.OnSubscribe<Member>() {
            @Override
            public void call(Subscriber<? super Member> subscriber) {
                if (isConnected()) {
                    Member o = api.getMember();

                    if (o != null) {
                        subscriber.onNext(o);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<List<PickupStation>> getPickupStations() {
        return Observable.create(new Observable.OnSubscribe<List<PickupStation>>() {
            @Override
            public void call(Subscriber<? super List<PickupStation>> subscriber) {
                if (isConnected()) {
                    // Starts as an empty list so that, if the call below throws, the exception is
                    // only printed and subscribers get an empty list and completion instead of an
                    // error; only a null return from the call leads to NullResponseException.
                    List<PickupStation> o = new ArrayList<>();
                    try {
                        o = api.getPickupStations();
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    if (o != null) {
                        subscriber.onNext(o);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<List<PickupStation>> getPickupStations(final double latitude, final double longitude) {
        return Observable.create(new Observable.OnSubscribe<List<PickupStation>>() {
            @Override
            public void call(Subscriber<? super List<PickupStation>> subscriber) {
                if (isConnected()) {
                    // Unlike the overload without arguments, an exception from this call is not
                    // caught inside this method.
                    List<PickupStation> o = api.getPickupStations(latitude, longitude);

                    if (o != null) {
                        subscriber.onNext(o);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<List<PickupStation>> getPickupStations(final int addressId) {
        return Observable.create(new Observable.OnSubscribe<List<PickupStation>>() {
            @Override
            public void call(Subscriber<? super List<PickupStation>> subscriber) {
                if (isConnected()) {
                    List<PickupStation> o = api.getPickupStations(addressId);
                    if (o != null) {
                        subscriber.onNext(o);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<Void> selectPickupStation(final String type, final String id) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                if (isConnected()) {
                    // Whatever the call returns is not inspected and no item is emitted, so
                    // subscribers must react in onCompleted.
                    api.selectPickupStation(type, id);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<Shipping> getShippingModes() {
        return Observable.create(new Observable.OnSubscribe<Shipping>() {
            @Override
            public void call(Subscriber<? super Shipping> subscriber) {
                if (isConnected()) {
                    Shipping o = api.getShippingModes();

                    if (o != null) {
                        subscriber.onNext(o);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<Void> selectShippingModes(String smallShippingMode, String bigShippingMode) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                if (isConnected()) {
                    api.selectShippingMode(smallShippingMode, bigShippingMode);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<ShippingAddressApiV2> createShippingAddress(final ShippingAddressPost shippingAddress) {
        // Only execute is supplied here; how its result, a null or an exception reaches the
        // subscriber is decided by OnApiSubscribe.
        return Observable.create(new OnApiSubscribe<ShippingAddressApiV2>(mContext) {
            @Override
            public ShippingAddressApiV2 execute() {
                return api.createAddress(shippingAddress);
            }
        });
    }

    public Observable<ShippingAddressApiV2> updateShippingAddress(final int id, final ShippingAddressPost shippingAddress) {
        return Observable.create(new OnApiSubscribe<ShippingAddressApiV2>(mContext) {
            @Override
            public ShippingAddressApiV2 execute() {
                return api.updateAddress(id,shippingAddress);
            }
        });
    }

    public Observable<Void> removeShippingAddress(final int id) {
        return Observable.create(new OnApiSubscribe<Void>(mContext) {
            @Override
            public Void execute() {
                api.removeAddress(id);
                // Null is the only value a Void can hold, so what OnApiSubscribe does with a null
                // result decides whether subscribers see completion or an error.
                return null;
            }
        });
    }

    public Observable<ShippingAddressApiV2> setPhoneNumber(
            final int addressId,
            final String phoneNumber,
            final int countryIso,
            final String floor,
            final String doorCode,
            final String doorCode2,
            final String comment) {
        return Observable.create(new OnApiSubscribe<ShippingAddressApiV2>(mContext) {
            @Override
            public ShippingAddressApiV2 execute() {
                return api.setPhoneNumber(addressId,phoneNumber,countryIso,floor,doorCode,doorCode2,comment);
            }
        });
    }

    public Observable<ShippingAddressApiV2> setShippingAddress(final int id, final boolean isSelected) {
        return Observable.create(new Observable.OnSubscribe<ShippingAddressApiV2>() {
            @Override
            public void call(Subscriber<? super ShippingAddressApiV2> subscriber) {
                if (isConnected()) {
                    // Unlike the other getters, a null result is not an error here: the subscriber
                    // gets onCompleted with no item, so code that waits only for onNext sees
                    // nothing.
                    ShippingAddressApiV2 member = api.setShippingAddress(id, isSelected);
                    if (member != null) {
                        subscriber.onNext(member);
                    }
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<List<ShippingAddressApiV2>> getShippingAddresses() {
        return Observable.create(new Observable.OnSubscribe<List<ShippingAddressApiV2>>() {
            @Override
            public void call(Subscriber<? super List<ShippingAddressApiV2>> subscriber) {
                if (isConnected()) {
                    List<ShippingAddressApiV2> o = api.getShippingAddresses();
                    if (o != null) {
                        subscriber.onNext(o);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Routes a failure by type: a RetrofitError whose HTTP status is 401 goes to the current
     * thread's uncaught-exception handler instead of the subscriber, and a RetrofitError with any
     * other status signals nothing at all.
     */
    private void handleUnAuthorizedError(Exception e, Subscriber subscriber) {
        if (e instanceof RetrofitError) {
            int code = ((RetrofitError) e).getResponse().getStatus();
            if (code == 401) {
                Thread t = Thread.currentThread();
                t.getUncaughtExceptionHandler().uncaughtException(t, e);
            }
        } else {
            subscriber.onError(new NetworkConnectionException());
        }
    }

    public Observable<Void> selectVoucher(final int voucherId, final boolean isSelected) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                if (isConnected()) {
                    // isSelected is passed straight through, so the same method both selects and
                    // deselects a voucher.
                    api.updateVoucher(voucherId, isSelected);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<Void> trackFunnelStep(final String step) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                if (isConnected()) {
                    // Fire-and-complete, like the other Void actions: the step is sent and only
                    // completion is signalled.
                    api.trackFunnelStep(step);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<List<Country>> getCountries() {
        return Observable.create(new OnApiSubscribe<List<Country>>(mContext) {
            @Override
            public List<Country> execute() {
               return api.getCountries();
            }
        });
    }

    public Observable<String> getPaymentURL() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (isConnected()) {
                    String paymentUrl = api.getPaymentURL();
                    if (paymentUrl != null) {
                        subscriber.onNext(paymentUrl);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<Basket> getCart() {
        // Each lambda is stored, not run; request calls it once per subscription and only after
        // the connectivity check passes.
        return request(() -> api.getCart());
    }

    public Observable<Basket> getCartProperties() {
        return request(() -> api.getCartProperties());
    }

    public Observable<BasketProduct> addProduct(final String hooksId, final String variantId, final int quantity) {
        return request(() -> api.addProduct(hooksId, variantId, quantity));
    }

    public Observable<BasketProduct> updateProductCount(final int count, final String variantId) {
        return request(() -> api.updateProductCount(count, variantId));
    }

    public Observable<BasketProduct> addPrivileges() {
        return request(() -> api.addPrivileges());
    }

    public Observable<SmartdealSale> getSmartdealSale(final String dealId) {
        return request(() -> api.getSmartdealSale(dealId));
    }

    public Observable<Void> removeProduct(final String hooksId) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                if (isConnected()) {
                    api.removeProduct(hooksId);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Same contract as getShippingModes: no network gives NetworkConnectionException and a null
     * body gives NullResponseException.
     */
    private <T> Observable<T> request(final Func0<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                if (isConnected()) {
                    // The supplied call runs here, inside the connected branch, so it never runs
                    // when the device is offline.
                    T o = call.call();
                    if (o != null) {
                        subscriber.onNext(o);
                        subscriber.onCompleted();
                    } else
                        subscriber.onError(new NullResponseException());
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which reads as offline;
     * isConnectedOrConnecting is also true while a link is still being set up, so a request may
     * start before the network is usable.
     */
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }
}
