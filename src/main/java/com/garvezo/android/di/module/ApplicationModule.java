/*
 * Dagger module for the application-wide object graph. It exposes the App as a Context together
 * with its default preferences, builds the Retrofit Api over one lazily created OkHttp client, and
 * binds domain repository interfaces to data-layer implementations. Methods marked @Singleton
 * yield one instance per component; the unscoped ones (mapper, signup interactor, register
 * presenter and Api) build a new object on each injection. The shared mutable state is the client,
 * built under a lock so concurrent provideApi() calls still share one client per module instance,
 * and the disk cache behind it, which lasts for the whole process.
 */
package com.garvezo.android.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garvezo.android.App;
import com.garvezo.android.R;
import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.android.ui.presentation.login.RegisterPresenter;
import com.garvezo.data.net.Api;
import com.garvezo.data.net.ApiImpl;
import com.garvezo.data.net.ApiImpl_;
import com.garvezo.data.net.ApiManager;
import com.garvezo.data.net.deserializer.SymfonyErrorDeserializer;
import com.garvezo.data.net.interceptor.HeaderInterceptor;
import com.garvezo.data.repository.AddProductDataRepository;
import com.garvezo.data.repository.AmbianceDataRepository;
import com.garvezo.data.repository.CartDataRepository;
import com.garvezo.data.repository.CountryListRepositoryImpl;
import com.garvezo.data.repository.InterstitialDataRepository;
import com.garvezo.data.repository.MemberDataRepository;
import com.garvezo.data.repository.PaymentURLDataRepository;
import com.garvezo.data.repository.PickupStationDataRepository;
import com.garvezo.data.repository.PrivilegeDataRepository;
import com.garvezo.data.repository.ProductDataRepository;
import com.garvezo.data.repository.ProductListDataRepository;
import com.garvezo.data.repository.RemoveProductDataRepository_;
import com.garvezo.data.repository.SaleListDataRepository;
import com.garvezo.data.repository.ShippingAddressListDataRepository_;
import com.garvezo.data.repository.ShippingModesDataRepository;
import com.garvezo.data.repository.SmartdealSaleDataRepository;
import com.garvezo.data.repository.UpdateVoucherDataRepository_;
import com.garvezo.data.repository.VoucherListDataRepository;
import com.garvezo.domain.error.SymfonyError;
import com.garvezo.domain.interactor.SignupInteractor;
import com.garvezo.domain.interactor.TrackFunnelStepInteractor;
import com.garvezo.domain.mapper.ShippingMapper;
import com.garvezo.domain.repository.AddProductRepository;
import com.garvezo.domain.repository.AmbianceRepository;
import com.garvezo.domain.repository.CartRepository;
import com.garvezo.domain.repository.CountryListRepository;
import com.garvezo.domain.repository.IdentityRepository;
import com.garvezo.domain.repository.InterstitialRepository;
import com.garvezo.domain.repository.MemberRepository;
import com.garvezo.domain.repository.PaymentURLRepository;
import com.garvezo.domain.repository.PickupStationRepository;
import com.garvezo.domain.repository.PrivilegeRepository;
import com.garvezo.domain.repository.ProductListRepository;
import com.garvezo.domain.repository.ProductRepository;
import com.garvezo.domain.repository.RemoveProductRepository_;
import com.garvezo.domain.repository.SaleListRepository;
import com.garvezo.domain.repository.ShippingAddressListRepository_;
import com.garvezo.domain.repository.ShippingModesRepository;
import com.garvezo.domain.repository.SmartdealSaleRepository;
import com.garvezo.domain.repository.TrackFunnelStepRepository;
import com.garvezo.domain.repository.TrackingRepository;
import com.garvezo.domain.repository.UpdateVoucherRepository_;
import com.garvezo.domain.repository.VoucherListRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

@dagger.Module
public class ApplicationModule {

	/**
	 * Dereferenced by the preferences lookup, the header interceptor and the cache-directory
	 * lookup, so every provider here depends on it.
	 */
	private final App app;

	/**
	 * Null until the first createOkHttpClient() call, then reused for every Api this module
	 * instance builds; read and written only inside that synchronized method.
	 */
	private OkHttpClient okHttpClient;
	/**
	 * Created at most once, and only when the app reports a cache directory; a newly constructed
	 * module starts with a null client but finds this already set.
	 */
	private static Cache networkCache;

	public ApplicationModule(App app) {
		this.app = app;
	}

	@Provides @Singleton
	SharedPreferences providePreferences()  {
		// Reads the app's default preferences file; with @Singleton, the component gives every
		// consumer this one object.
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	@Provides @Singleton
	Context provideApplicationContext() {
		return this.app;
	}

	/**
	 * Takes ApiImpl_, whereas the identity and tracking repositories below take ApiImpl.
	 */
	@Provides @Singleton
	TrackFunnelStepRepository provideTrackFunnelStepRepository(ApiImpl_ api) {
		// Fully qualified because the simple name clashes with the imported domain interface; this
		// builds the data-layer class of that name and returns it as the interface.
		return new com.garvezo.data.repository.TrackFunnelStepRepository(api);
	}

	/**
	 * Unscoped, so every injection point receives its own ShippingMapper.
	 */
	@Provides
	ShippingMapper provideShippingMapper() {
		return new ShippingMapper();
	}

	@Provides
	SignupInteractor provideSignupInteractor(IdentityRepository identityRepository) {
		return new SignupInteractor(identityRepository);
	}

	/**
	 * Unscoped: each RegisterPresenter gets a fresh SignupInteractor, but all of them share the
	 * singleton IdentityRepository.
	 */
	@Provides
	RegisterPresenter provideRegisterPresenter(SignupInteractor signupInteractor) {
		return new RegisterPresenter(signupInteractor);
	}

	/**
	 * Scoped, so all consumers share one interactor and, through it, the singleton funnel
	 * repository.
	 */
	@Singleton
	@Provides
	TrackFunnelStepInteractor provideTrackFunnelStepInteractor(TrackFunnelStepRepository trackFunnelStepRepository) {
		return new TrackFunnelStepInteractor(trackFunnelStepRepository);
	}

	/**
	 * Not scoped. Every injection reads the web-service URL again and builds a new Gson and
	 * adapter over one shared HTTP client. A URL change therefore reaches only later injections.
	 */
	@Provides
	Api provideApi() {
		String apiUrl = BZCUrlManager.INSTANCE.getWSUrl();

		// Only SymfonyError goes through SymfonyErrorDeserializer; every other type uses Gson's
		// default reflective mapping.
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(SymfonyError.class, new SymfonyErrorDeserializer())
				.create();
		// Ok3Client adapts the OkHttp 3 client to the retrofit.RestAdapter API. Because
		// createOkHttpClient() returns the same client after its first call, every Api built here
		// shares its connection pool, interceptor and cache.
		RestAdapter restAdapter = new RestAdapter.Builder().setClient(new Ok3Client(createOkHttpClient())).setEndpoint(apiUrl).setConverter(new GsonConverter(gson)).build();
		// Retrofit returns a proxy whose calls follow the annotations declared on the Api
		// interface.
		return restAdapter.create(Api.class);
	}

	@Provides @Singleton
	IdentityRepository provideIdentityRepository(ApiImpl api) {
		return new com.garvezo.data.repository.IdentityRepository(api);
	}

	@Provides @Singleton
	TrackingRepository provideTrackingRepository(ApiImpl api) {
		return new com.garvezo.data.repository.TrackingRepository(api);
	}

	/**
	 * Synchronized on the module so two threads cannot both see null and build separate clients.
	 * The first call fixes interceptor, timeouts and cache for the lifetime of this module.
	 */
	private synchronized OkHttpClient createOkHttpClient() {
		if (okHttpClient != null) {
			return okHttpClient;
		}
		// OkHttp runs a network interceptor only for requests that reach the network, not for
		// responses served from the cache. Each 60-second timeout applies separately to
		// connecting, reading and writing, so a single call can take longer than 60 seconds
		// overall.
		final OkHttpClient.Builder builder = new OkHttpClient.Builder();

		// add custom interceptor
		builder.addNetworkInterceptor(new HeaderInterceptor(app));

		// set timeout to 60 second
		builder.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS);

        // use cache
        File cacheDir = app.getCacheDir();
        // Without a cache directory the client is built with no HTTP cache, and networkCache stays
        // null.
        if(cacheDir != null) {
            // The path is fixed, so every module instance points at the same directory.
            File cacheFile = new File(cacheDir, "networkCache");
            // The size limit is in bytes. OkHttp evicts older entries once the limit is exceeded.
            // One cache for the process, shared by the module a reload builds anew.
            if (networkCache == null) networkCache = new Cache(cacheFile, ApiManager.HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
            builder.cache(networkCache);
        }

		// Stored before returning so the null check above short-circuits all later calls.
		okHttpClient = builder.build();
		return okHttpClient;
    }

	@Provides @Singleton
	AmbianceRepository provideAmbianceRepository(AmbianceDataRepository ambianceDataRepository) {
		return ambianceDataRepository;
	}

	@Provides @Singleton
	CountryListRepository provideCountryListRepository(CountryListRepositoryImpl countryListRepositoryImpl) {
		return countryListRepositoryImpl;
	}

	@Provides @Singleton
	InterstitialRepository provideInterstitialRepository(InterstitialDataRepository interstitialDataRepository) {
		return interstitialDataRepository;
	}

	@Provides @Singleton
	MemberRepository provideMemberRepository(MemberDataRepository memberDataRepository) {
		return memberDataRepository;
	}

	@Provides @Singleton
	PaymentURLRepository providePaymentURLRepository(PaymentURLDataRepository paymentURLDataRepository) {
		return paymentURLDataRepository;
	}

	@Provides @Singleton
	PickupStationRepository providePickupStationRepository(PickupStationDataRepository pickupStationDataRepository) {
		return pickupStationDataRepository;
	}

	@Provides @Singleton
	ProductListRepository provideProductListRepository(ProductListDataRepository productListDataRepository) {
		return productListDataRepository;
	}

	@Provides @Singleton
	ProductRepository provideProductRepository(ProductDataRepository productDataRepository) {
		return productDataRepository;
	}

	@Provides @Singleton
	SaleListRepository provideSaleListRepository(SaleListDataRepository saleListDataRepository) {
		return saleListDataRepository;
	}

	/**
	 * Returns the resource identifier, not the string's text. As an unqualified int binding, it is
	 * what any plain int injection in this component receives.
	 */
	@Provides @Singleton
	int provideScreenType() {
		return R.string.screen_type;
	}

	@Provides @Singleton
	ShippingAddressListRepository_ provideShippingAddressListRepository_(ShippingAddressListDataRepository_ shippingAddressListDataRepository_) {
		return shippingAddressListDataRepository_;
	}

	@Provides @Singleton
	ShippingModesRepository provideShippingModesRepository(ShippingModesDataRepository shippingModesDataRepository) {
		return shippingModesDataRepository;
	}

	@Provides @Singleton
	AddProductRepository provideAddProductRepository(AddProductDataRepository addToCartDataRepository) {
		return addToCartDataRepository;
	}

	@Provides @Singleton
	CartRepository provideCartRepository(CartDataRepository cartDataRepository) {
		return cartDataRepository;
	}

	/**
	 * Dagger matches bindings by return type, not by method name, so this supplies
	 * PrivilegeRepository despite the word Adding in its name.
	 */
	@Provides @Singleton
	PrivilegeRepository providePrivilegeAddingRepository(PrivilegeDataRepository privilegeAddingDataRepository) {
		return privilegeAddingDataRepository;
	}

	@Provides @Singleton
	RemoveProductRepository_ provideRemoveProductRepository_(RemoveProductDataRepository_ removeProductDataRepository_) {
		return removeProductDataRepository_;
	}

	@Provides @Singleton
	SmartdealSaleRepository provideSmartdealSaleRepository(SmartdealSaleDataRepository smartdealSaleDataRepository) {
		return smartdealSaleDataRepository;
	}

	@Provides @Singleton
	UpdateVoucherRepository_ provideUpdateVoucherRepository_(UpdateVoucherDataRepository_ updateVoucherDataRepository_) {
		return updateVoucherDataRepository_;
	}

	@Provides @Singleton
	VoucherListRepository provideVoucherListRepository(VoucherListDataRepository voucherListDataRepository) {
		return voucherListDataRepository;
	}
}
