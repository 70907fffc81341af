/*
 * Builds the app-wide object graph from one ApplicationModule, then hands out repositories,
 * interactors and presenters and fills fields on activities and fragments. The Builder checks that
 * a module was supplied. The constructor keeps that module and calls initialize, which links a
 * chain of providers for each repository: an API client provider feeds a data source, the data
 * source feeds a data repository, and a module method returns the result as the domain interface.
 * Most repository providers are wrapped in DoubleCheck, so each object is built on its first get
 * and then reused for the life of this component. Interactors and presenters are built fresh on
 * each call, on top of those shared repositories.
 */
package com.garvezo.android.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvezo.android.common.view.IBaseView;
import com.garvezo.android.common.view.IOnboardingView;
import com.garvezo.android.di.module.ApplicationModule;
import com.garvezo.android.di.module.ApplicationModule_ProvideAmbianceRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideApiFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideCountryListRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideIdentityRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideInterstitialRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideMemberRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvidePaymentURLRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvidePickupStationRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvidePreferencesFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideProductListRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideProductRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideRegisterPresenterFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideSaleListRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideScreenTypeFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideShippingAddressListRepository_Factory;
import com.garvezo.android.di.module.ApplicationModule_ProvideShippingMapperFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideShippingModesRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideSignupInteractorFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideTrackFunnelStepInteractorFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideTrackFunnelStepRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideTrackingRepositoryFactory;
import com.garvezo.android.ui.activities.A4ScreenActivity;
import com.garvezo.android.ui.activities.AboutActivity;
import com.garvezo.android.ui.activities.AboutActivity_MembersInjector;
import com.garvezo.android.ui.activities.BaseActivity;
import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.activities.OrderListActivity;
import com.garvezo.android.ui.fragments.BaseFragment;
import com.garvezo.android.ui.fragments.BaseFragment_MembersInjector;
import com.garvezo.android.ui.fragments.ConfirmationFragment;
import com.garvezo.android.ui.fragments.ConfirmationFragment_MembersInjector;
import com.garvezo.android.ui.fragments.DeliveryFragment;
import com.garvezo.android.ui.fragments.DeliveryFragment_MembersInjector;
import com.garvezo.android.ui.fragments.PaymentFragment;
import com.garvezo.android.ui.fragments.PaymentFragment_MembersInjector;
import com.garvezo.android.ui.funnel.fragment.CartFragment2;
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutFragment;
import com.garvezo.android.ui.presentation.login.RegisterPresenter;
import com.garvezo.android.ui.presentation.login.SplashScreen;
import com.garvezo.android.ui.presentation.login.SplashScreen_MembersInjector;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.presentation.login.WelcomeActivity_MembersInjector;
import com.garvezo.android.ui.presenter.DeliveryPresenter_;
import com.garvezo.android.ui.presenter.DeliveryPresenter__Factory;
import com.garvezo.android.ui.presenter.MemberPresenter;
import com.garvezo.android.ui.presenter.PaymentURLPresenter;
import com.garvezo.android.ui.presenter.PaymentURLPresenter_Factory;
import com.garvezo.android.ui.rgpd.RgpdBaseActivity;
import com.garvezo.data.datasource.AmbianceDataSource;
import com.garvezo.data.datasource.AmbianceDataSource_Factory;
import com.garvezo.data.datasource.InterstitialDataSource;
import com.garvezo.data.datasource.InterstitialDataSource_Factory;
import com.garvezo.data.datasource.MemberDataSource;
import com.garvezo.data.datasource.MemberDataSource_Factory;
import com.garvezo.data.datasource.PaymentURLDataSource;
import com.garvezo.data.datasource.PaymentURLDataSource_Factory;
import com.garvezo.data.datasource.PickupStationDataSource;
import com.garvezo.data.datasource.PickupStationDataSource_Factory;
import com.garvezo.data.datasource.ProductDataSource;
import com.garvezo.data.datasource.ProductDataSource_Factory;
import com.garvezo.data.datasource.ProductListDataSource;
import com.garvezo.data.datasource.ProductListDataSource_Factory;
import com.garvezo.data.datasource.SaleDataSource;
import com.garvezo.data.datasource.SaleDataSource_Factory;
import com.garvezo.data.datasource.ShippingAddressListDataSource_;
import com.garvezo.data.datasource.ShippingAddressListDataSource__Factory;
import com.garvezo.data.datasource.ShippingModesDataSource;
import com.garvezo.data.datasource.ShippingModesDataSource_Factory;
import com.garvezo.data.net.Api;
import com.garvezo.data.net.ApiImpl;
import com.garvezo.data.net.ApiImpl_;
import com.garvezo.data.net.ApiImpl_Factory;
import com.garvezo.data.net.ApiImpl__Factory;
import com.garvezo.data.repository.AmbianceDataRepository;
import com.garvezo.data.repository.AmbianceDataRepository_Factory;
import com.garvezo.data.repository.CountryListRepositoryImpl;
import com.garvezo.data.repository.CountryListRepositoryImpl_Factory;
import com.garvezo.data.repository.InterstitialDataRepository;
import com.garvezo.data.repository.InterstitialDataRepository_Factory;
import com.garvezo.data.repository.MemberDataRepository;
import com.garvezo.data.repository.MemberDataRepository_Factory;
import com.garvezo.data.repository.PaymentURLDataRepository;
import com.garvezo.data.repository.PaymentURLDataRepository_Factory;
import com.garvezo.data.repository.PickupStationDataRepository;
import com.garvezo.data.repository.PickupStationDataRepository_Factory;
import com.garvezo.data.repository.ProductDataRepository;
import com.garvezo.data.repository.ProductDataRepository_Factory;
import com.garvezo.data.repository.ProductListDataRepository;
import com.garvezo.data.repository.ProductListDataRepository_Factory;
import com.garvezo.data.repository.SaleListDataRepository;
import com.garvezo.data.repository.SaleListDataRepository_Factory;
import com.garvezo.data.repository.ShippingAddressListDataRepository_;
import com.garvezo.data.repository.ShippingAddressListDataRepository__Factory;
import com.garvezo.data.repository.ShippingModesDataRepository;
import com.garvezo.data.repository.ShippingModesDataRepository_Factory;
import com.garvezo.domain.interactor.MemberInteractor;
import com.garvezo.domain.interactor.PaymentURLInteractor;
import com.garvezo.domain.interactor.RemoveAddressInteractor;
import com.garvezo.domain.interactor.SetDefaultShippingAddressInteractor;
import com.garvezo.domain.interactor.ShippingAddressListInteractor_;
import com.garvezo.domain.interactor.ShippingModesLoadingInteractor;
import com.garvezo.domain.interactor.ShippingModesSelectionInteractor;
import com.garvezo.domain.interactor.SignupInteractor;
import com.garvezo.domain.interactor.TrackFunnelStepInteractor;
import com.garvezo.domain.mapper.ShippingMapper;
import com.garvezo.domain.repository.AmbianceRepository;
import com.garvezo.domain.repository.CountryListRepository;
import com.garvezo.domain.repository.IdentityRepository;
import com.garvezo.domain.repository.InterstitialRepository;
import com.garvezo.domain.repository.MemberRepository;
import com.garvezo.domain.repository.PaymentURLRepository;
import com.garvezo.domain.repository.PickupStationRepository;
import com.garvezo.domain.repository.ProductListRepository;
import com.garvezo.domain.repository.ProductRepository;
import com.garvezo.domain.repository.SaleListRepository;
import com.garvezo.domain.repository.ShippingAddressListRepository_;
import com.garvezo.domain.repository.ShippingModesRepository;
import com.garvezo.domain.repository.TrackFunnelStepRepository;
import com.garvezo.domain.repository.TrackingRepository;

import com.garvezo.android.di.module.ApplicationModule_ProvideAddProductRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideCartRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvidePrivilegeAddingRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideRemoveProductRepository_Factory;
import com.garvezo.android.di.module.ApplicationModule_ProvideSmartdealSaleRepositoryFactory;
import com.garvezo.android.di.module.ApplicationModule_ProvideVoucherListRepositoryFactory;
import com.garvezo.data.datasource.AddProductDataSource_Factory;
import com.garvezo.data.datasource.CartDataSource_Factory;
import com.garvezo.data.datasource.PrivilegeDataSource_Factory;
import com.garvezo.data.datasource.RemoveProductDataSource__Factory;
import com.garvezo.data.datasource.SmartdealSaleDataSource_Factory;
import com.garvezo.data.datasource.VoucherListDataSource_Factory;
import com.garvezo.data.repository.AddProductDataRepository_Factory;
import com.garvezo.data.repository.CartDataRepository_Factory;
import com.garvezo.data.repository.PrivilegeDataRepository_Factory;
import com.garvezo.data.repository.RemoveProductDataRepository__Factory;
import com.garvezo.data.repository.SmartdealSaleDataRepository_Factory;
import com.garvezo.data.repository.VoucherListDataRepository_Factory;
import com.garvezo.domain.repository.AddProductRepository;
import com.garvezo.domain.repository.CartRepository;
import com.garvezo.domain.repository.PrivilegeRepository;
import com.garvezo.domain.repository.RemoveProductRepository_;
import com.garvezo.domain.repository.SmartdealSaleRepository;
import com.garvezo.domain.repository.VoucherListRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field below is assigned once, inside initialize, before the constructor returns.
 * No method reassigns them later, so the accessor and inject methods only ever read them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wrapped in DoubleCheck, so the module's context method runs once and every later get returns
   * that same Context. Both API client chains and the preferences come from this module at
   * startup.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * A single cached Integer from the module. Its only use here is as an input when the first API
   * client is constructed.
   */
  private Provider<Integer> provideScreenTypeProvider;

  /**
   * Not wrapped in DoubleCheck, so this field caches nothing; each get goes back to
   * ApiImpl_Factory. The interstitial, product, sale, ambiance, product list and voucher data
   * sources draw from it. So do the identity and tracking repositories and the add product data
   * source.
   */
  private Provider<ApiImpl> apiImplProvider;

  private Provider<InterstitialDataSource> interstitialDataSourceProvider;

  private Provider<InterstitialDataRepository> interstitialDataRepositoryProvider;

  private Provider<InterstitialRepository> provideInterstitialRepositoryProvider;

  /**
   * The second API client provider, also uncached, built from the Api provider and the context.
   * The member, payment URL, shipping modes, pickup station, shipping address, country list,
   * funnel tracking, smartdeal, cart, add product, remove product and privilege chains use it.
   */
  private Provider<ApiImpl_> apiImpl_Provider;

  private Provider<MemberDataSource> memberDataSourceProvider;

  private Provider<MemberDataRepository> memberDataRepositoryProvider;

  private Provider<MemberRepository> provideMemberRepositoryProvider;

  /**
   * Cached SharedPreferences. Every inject path that sets fields reads this provider, so all
   * injected screens share one preferences object.
   */
  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<ProductDataSource> productDataSourceProvider;

  private Provider<ProductDataRepository> productDataRepositoryProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<AmbianceRepository> provideAmbianceRepositoryProvider;

  private Provider<PaymentURLDataSource> paymentURLDataSourceProvider;

  private Provider<PaymentURLDataRepository> paymentURLDataRepositoryProvider;

  private Provider<PaymentURLRepository> providePaymentURLRepositoryProvider;

  private Provider<ShippingModesDataSource> shippingModesDataSourceProvider;

  private Provider<ShippingModesDataRepository> shippingModesDataRepositoryProvider;

  private Provider<ShippingModesRepository> provideShippingModesRepositoryProvider;

  private Provider<PickupStationDataSource> pickupStationDataSourceProvider;

  private Provider<PickupStationDataRepository> pickupStationDataRepositoryProvider;

  private Provider<PickupStationRepository> providePickupStationRepositoryProvider;

  private Provider<SaleDataSource> saleDataSourceProvider;

  private Provider<SaleListDataRepository> saleListDataRepositoryProvider;

  private Provider<SaleListRepository> provideSaleListRepositoryProvider;

  /**
   * An uncached provider over the module's shipping mapper method. Only the shipping address data
   * source chain uses it; shippingMapper() bypasses it and calls the module directly.
   */
  private Provider<ShippingMapper> provideShippingMapperProvider;

  private Provider<ShippingAddressListDataSource_> shippingAddressListDataSource_Provider;

  private Provider<ShippingAddressListDataRepository_> shippingAddressListDataRepository_Provider;

  private Provider<ShippingAddressListRepository_> provideShippingAddressListRepository_Provider;

  /**
   * An uncached Api provider: nothing in this class stores its result, so the module method runs
   * again on every get.
   */
  private Provider<Api> provideApiProvider;

  private Provider<CountryListRepositoryImpl> countryListRepositoryImplProvider;

  private Provider<CountryListRepository> provideCountryListRepositoryProvider;

  private Provider<TrackFunnelStepRepository> provideTrackFunnelStepRepositoryProvider;

  /**
   * A cached interactor. Unlike the member, payment and shipping interactors built by the private
   * methods below, this one is made once and then shared.
   */
  private Provider<TrackFunnelStepInteractor> provideTrackFunnelStepInteractorProvider;

  /**
   * A cached identity repository built on apiImplProvider. provideSignupInteractor reads it, so
   * every signup interactor handed out works on this same repository.
   */
  private Provider<IdentityRepository> provideIdentityRepositoryProvider;

  private Provider<AmbianceDataSource> ambianceDataSourceProvider;

  private Provider<AmbianceDataRepository> ambianceDataRepositoryProvider;

  private Provider<ProductListDataSource> productListDataSourceProvider;

  private Provider<ProductListDataRepository> productListDataRepositoryProvider;

  private Provider<ProductListRepository> provideProductListRepositoryProvider;

  private Provider<TrackingRepository> provideTrackingRepositoryProvider;

  /**
   * This and the five providers after it are cached. Their data source and data repository
   * providers are created inline in initialize and are not kept in fields.
   */
  private Provider<SmartdealSaleRepository> provideSmartdealSaleRepositoryProvider;

  private Provider<VoucherListRepository> provideVoucherListRepositoryProvider;

  private Provider<CartRepository> provideCartRepositoryProvider;

  private Provider<AddProductRepository> provideAddProductRepositoryProvider;

  private Provider<RemoveProductRepository_> provideRemoveProductRepository_Provider;

  private Provider<PrivilegeRepository> providePrivilegeAddingRepositoryProvider;

  /**
   * Kept so that shippingMapper, provideRegisterPresenter and provideSignupInteractor can call
   * module methods directly instead of going through a stored provider.
   */
  private final ApplicationModule applicationModule;

  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is non-null.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    // Wires all providers here, before any accessor or inject method can run. initialize takes the
    // parameter rather than the field, but the field is already set by this point.
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new interactor on each call, over the one cached member repository. Both presenter
   * builders below go through here, so each presenter gets its own interactor.
   */
  private MemberInteractor memberInteractor() {
    return new MemberInteractor(provideMemberRepositoryProvider.get());
  }

  /**
   * Builds a new presenter on each call. SplashScreen and WelcomeActivity therefore each get a
   * separate instance; the two share only the member repository underneath.
   */
  private MemberPresenter<IOnboardingView> memberPresenterOfIOnboardingView() {
    return new MemberPresenter<IOnboardingView>(memberInteractor());
  }

  /**
   * The same construction as the onboarding variant, typed for IBaseView. ConfirmationFragment is
   * its only caller.
   */
  private MemberPresenter<IBaseView> memberPresenterOfIBaseView() {
    return new MemberPresenter<IBaseView>(memberInteractor());
  }

  /**
   * This interactor and the two after it all read the same cached shipping address repository
   * instance, while each call still returns a new interactor.
   */
  private ShippingAddressListInteractor_ shippingAddressListInteractor_() {
    return new ShippingAddressListInteractor_(provideShippingAddressListRepository_Provider.get());
  }

  private RemoveAddressInteractor removeAddressInteractor() {
    return new RemoveAddressInteractor(provideShippingAddressListRepository_Provider.get());
  }

  private SetDefaultShippingAddressInteractor setDefaultShippingAddressInteractor() {
    return new SetDefaultShippingAddressInteractor(provideShippingAddressListRepository_Provider.get());
  }

  /**
   * This interactor and the selection interactor below share the single cached shipping modes
   * repository.
   */
  private ShippingModesLoadingInteractor shippingModesLoadingInteractor() {
    return new ShippingModesLoadingInteractor(provideShippingModesRepositoryProvider.get());
  }

  private ShippingModesSelectionInteractor shippingModesSelectionInteractor() {
    return new ShippingModesSelectionInteractor(provideShippingModesRepositoryProvider.get());
  }

  /**
   * Java evaluates the arguments left to right, so the three shipping address interactors are
   * built before the two shipping modes ones. Each call yields five new interactors and one new
   * presenter.
   */
  private DeliveryPresenter_ deliveryPresenter_() {
    return DeliveryPresenter__Factory.newInstance(shippingAddressListInteractor_(), removeAddressInteractor(), setDefaultShippingAddressInteractor(), shippingModesLoadingInteractor(), shippingModesSelectionInteractor());
  }

  /**
   * Makes a new interactor on each call, over the cached payment URL repository. Only
   * paymentURLPresenter uses it.
   */
  private PaymentURLInteractor paymentURLInteractor() {
    return new PaymentURLInteractor(providePaymentURLRepositoryProvider.get());
  }

  /**
   * Called once per PaymentFragment injection, so each fragment gets its own presenter.
   */
  private PaymentURLPresenter paymentURLPresenter() {
    return PaymentURLPresenter_Factory.newInstance(paymentURLInteractor());
  }

  /**
   * Assigns the provider fields in dependency order. Each Factory.create call captures the
   * provider objects passed to it at that moment, so a field used before it is assigned would hand
   * on null. For example, apiImpl_Provider needs provideApiProvider and
   * provideApplicationContextProvider, so both are set on earlier lines. Only the context, screen
   * type, preferences, funnel interactor and module-backed repository providers are wrapped in
   * DoubleCheck.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Context and screen type are cached first because ApiImpl_Factory, two lines down, needs both
    // of them.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    this.provideScreenTypeProvider = DoubleCheck.provider(ApplicationModule_ProvideScreenTypeFactory.create(applicationModuleParam));
    this.apiImplProvider = ApiImpl_Factory.create(provideApplicationContextProvider, provideScreenTypeProvider);
    this.interstitialDataSourceProvider = InterstitialDataSource_Factory.create(apiImplProvider);
    this.interstitialDataRepositoryProvider = InterstitialDataRepository_Factory.create(interstitialDataSourceProvider);
    // DoubleCheck marks the point where sharing begins. The uncached chain beneath it (API client,
    // data source, data repository) is walked once, on the first get, and that result is reused
    // after that.
    this.provideInterstitialRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideInterstitialRepositoryFactory.create(applicationModuleParam, interstitialDataRepositoryProvider));
    // Must come before the next line, which passes this provider into ApiImpl__Factory.
    this.provideApiProvider = ApplicationModule_ProvideApiFactory.create(applicationModuleParam);
    this.apiImpl_Provider = ApiImpl__Factory.create(provideApiProvider, provideApplicationContextProvider);
    this.memberDataSourceProvider = MemberDataSource_Factory.create(apiImpl_Provider);
    this.memberDataRepositoryProvider = MemberDataRepository_Factory.create(memberDataSourceProvider);
    // The member chain runs from apiImpl_Provider to the data source, then the data repository,
    // then the module's member repository method. It is cached the same way as the interstitial
    // chain.
    this.provideMemberRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMemberRepositoryFactory.create(applicationModuleParam, memberDataRepositoryProvider));
    this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam));
    this.productDataSourceProvider = ProductDataSource_Factory.create(apiImplProvider);
    this.productDataRepositoryProvider = ProductDataRepository_Factory.create(productDataSourceProvider);
    this.provideProductRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideProductRepositoryFactory.create(applicationModuleParam, productDataRepositoryProvider));
    this.paymentURLDataSourceProvider = PaymentURLDataSource_Factory.create(apiImpl_Provider);
    this.paymentURLDataRepositoryProvider = PaymentURLDataRepository_Factory.create(paymentURLDataSourceProvider);
    this.providePaymentURLRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePaymentURLRepositoryFactory.create(applicationModuleParam, paymentURLDataRepositoryProvider));
    this.shippingModesDataSourceProvider = ShippingModesDataSource_Factory.create(apiImpl_Provider);
    this.shippingModesDataRepositoryProvider = ShippingModesDataRepository_Factory.create(shippingModesDataSourceProvider);
    this.provideShippingModesRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideShippingModesRepositoryFactory.create(applicationModuleParam, shippingModesDataRepositoryProvider));
    this.pickupStationDataSourceProvider = PickupStationDataSource_Factory.create(apiImpl_Provider);
    this.pickupStationDataRepositoryProvider = PickupStationDataRepository_Factory.create(pickupStationDataSourceProvider);
    this.providePickupStationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePickupStationRepositoryFactory.create(applicationModuleParam, pickupStationDataRepositoryProvider));
    this.saleDataSourceProvider = SaleDataSource_Factory.create(apiImplProvider);
    this.saleListDataRepositoryProvider = SaleListDataRepository_Factory.create(saleDataSourceProvider);
    this.provideSaleListRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSaleListRepositoryFactory.create(applicationModuleParam, saleListDataRepositoryProvider));
    // Left uncached and used only by the shipping address data source. The mapper is fetched when
    // that chain is first walked through the cached repository assigned below.
    this.provideShippingMapperProvider = ApplicationModule_ProvideShippingMapperFactory.create(applicationModuleParam);
    this.shippingAddressListDataSource_Provider = ShippingAddressListDataSource__Factory.create(apiImpl_Provider, provideShippingMapperProvider);
    this.shippingAddressListDataRepository_Provider = ShippingAddressListDataRepository__Factory.create(shippingAddressListDataSource_Provider);
    this.provideShippingAddressListRepository_Provider = DoubleCheck.provider(ApplicationModule_ProvideShippingAddressListRepository_Factory.create(applicationModuleParam, shippingAddressListDataRepository_Provider));
    this.countryListRepositoryImplProvider = CountryListRepositoryImpl_Factory.create(apiImpl_Provider);
    this.provideCountryListRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCountryListRepositoryFactory.create(applicationModuleParam, countryListRepositoryImplProvider));
    // Funnel tracking has no separate data source: the module method takes apiImpl_Provider
    // directly. The interactor on the next line depends on this cached repository, so this line
    // must run first.
    this.provideTrackFunnelStepRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackFunnelStepRepositoryFactory.create(applicationModuleParam, apiImpl_Provider));
    this.provideTrackFunnelStepInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackFunnelStepInteractorFactory.create(applicationModuleParam, provideTrackFunnelStepRepositoryProvider));
    // The identity repository, and later the tracking repository, likewise take apiImplProvider
    // straight into the module method.
    this.provideIdentityRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideIdentityRepositoryFactory.create(applicationModuleParam, apiImplProvider));
    this.ambianceDataSourceProvider = AmbianceDataSource_Factory.create(apiImplProvider);
    this.ambianceDataRepositoryProvider = AmbianceDataRepository_Factory.create(ambianceDataSourceProvider);
    this.provideAmbianceRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAmbianceRepositoryFactory.create(applicationModuleParam, ambianceDataRepositoryProvider));
    this.productListDataSourceProvider = ProductListDataSource_Factory.create(apiImplProvider);
    this.productListDataRepositoryProvider = ProductListDataRepository_Factory.create(productListDataSourceProvider);
    this.provideProductListRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideProductListRepositoryFactory.create(applicationModuleParam, productListDataRepositoryProvider));
    this.provideTrackingRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackingRepositoryFactory.create(applicationModuleParam, apiImplProvider));
    // The data source and data repository factories are built inline here. Because the outer
    // provider is cached, this inner chain is walked only once.
    this.provideSmartdealSaleRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSmartdealSaleRepositoryFactory.create(applicationModuleParam, SmartdealSaleDataRepository_Factory.create(SmartdealSaleDataSource_Factory.create(apiImpl_Provider))));
    this.provideVoucherListRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVoucherListRepositoryFactory.create(applicationModuleParam, VoucherListDataRepository_Factory.create(VoucherListDataSource_Factory.create(apiImplProvider))));
    this.provideCartRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCartRepositoryFactory.create(applicationModuleParam, CartDataRepository_Factory.create(CartDataSource_Factory.create(apiImpl_Provider))));
    // The add product data source is the only one given both API client providers.
    this.provideAddProductRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAddProductRepositoryFactory.create(applicationModuleParam, AddProductDataRepository_Factory.create(AddProductDataSource_Factory.create(apiImpl_Provider, apiImplProvider))));
    this.provideRemoveProductRepository_Provider = DoubleCheck.provider(ApplicationModule_ProvideRemoveProductRepository_Factory.create(applicationModuleParam, RemoveProductDataRepository__Factory.create(RemoveProductDataSource__Factory.create(apiImpl_Provider))));
    this.providePrivilegeAddingRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePrivilegeAddingRepositoryFactory.create(applicationModuleParam, PrivilegeDataRepository_Factory.create(PrivilegeDataSource_Factory.create(apiImpl_Provider))));
  }

  /**
   * Accessors backed by cached providers return the same instance on every call after the first.
   * The first call builds the whole chain behind that object.
   */
  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public InterstitialRepository interstitialRepository() {
    return provideInterstitialRepositoryProvider.get();
  }

  @Override
  public MemberRepository memberRepository() {
    return provideMemberRepositoryProvider.get();
  }

  @Override
  public SharedPreferences preferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public ProductRepository productRepository() {
    return provideProductRepositoryProvider.get();
  }

  @Override
  public PaymentURLRepository paymentUrlRepository() {
    return providePaymentURLRepositoryProvider.get();
  }

  @Override
  public ShippingModesRepository shippingModesRepository() {
    return provideShippingModesRepositoryProvider.get();
  }

  @Override
  public PickupStationRepository pickupStationRepository() {
    return providePickupStationRepositoryProvider.get();
  }

  @Override
  public SaleListRepository saleListRepository() {
    return provideSaleListRepositoryProvider.get();
  }

  @Override
  public ShippingAddressListRepository_ shippingAddressListRepository_() {
    return provideShippingAddressListRepository_Provider.get();
  }

  @Override
  public ShippingMapper shippingMapper() {
    // Calls the module method directly instead of using provideShippingMapperProvider, so no
    // caching applies and each call asks the module again.
    return ApplicationModule_ProvideShippingMapperFactory.provideShippingMapper(applicationModule);
  }

  @Override
  public CountryListRepository provideCountryListRepository() {
    return provideCountryListRepositoryProvider.get();
  }

  @Override
  public TrackFunnelStepInteractor provideTrackFunnelStepInteractor() {
    // Returns the single cached interactor, the same object on every call.
    return provideTrackFunnelStepInteractorProvider.get();
  }

  @Override
  public IdentityRepository provideIdentityRepository() {
    return provideIdentityRepositoryProvider.get();
  }

  @Override
  public AmbianceRepository provideAmbianceRepository() {
    return provideAmbianceRepositoryProvider.get();
  }

  @Override
  public ProductListRepository provideProductListRepository() {
    return provideProductListRepositoryProvider.get();
  }

  @Override
  public TrackingRepository provideTrackingRepository() {
    return provideTrackingRepositoryProvider.get();
  }

  @Override
  public SmartdealSaleRepository smartdealSaleRepository() {
    return provideSmartdealSaleRepositoryProvider.get();
  }

  @Override
  public VoucherListRepository voucherListRepository() {
    return provideVoucherListRepositoryProvider.get();
  }

  @Override
  public CartRepository cartRepository() {
    return provideCartRepositoryProvider.get();
  }

  @Override
  public AddProductRepository addProductRepository() {
    return provideAddProductRepositoryProvider.get();
  }

  @Override
  public RemoveProductRepository_ removeProductRepository_() {
    return provideRemoveProductRepository_Provider.get();
  }

  @Override
  public PrivilegeRepository privilegeRepository() {
    return providePrivilegeAddingRepositoryProvider.get();
  }

  @Override
  public RegisterPresenter provideRegisterPresenter() {
    // Each call first builds a signup interactor through provideSignupInteractor and then lets the
    // module build the presenter from it. Nothing here caches the result.
    return ApplicationModule_ProvideRegisterPresenterFactory.provideRegisterPresenter(applicationModule, provideSignupInteractor());
  }

  @Override
  public SignupInteractor provideSignupInteractor() {
    // Calls the module on every request, passing in the one cached identity repository.
    return ApplicationModule_ProvideSignupInteractorFactory.provideSignupInteractor(applicationModule, provideIdentityRepositoryProvider.get());
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // The public inject methods delegate to private helpers that return the instance. The returned
    // value is not used here.
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  /**
   * Sets no fields; the instance is left as it was passed in. The RegisterPresenter,
   * RgpdBaseActivity and SignupInteractor overloads below behave the same way.
   */
  @Override
  public void inject(A4ScreenActivity a4ScreenActivity) {
  }

  @Override
  public void inject(OrderListActivity orderListActivity) {
    injectOrderListActivity(orderListActivity);
  }

  @Override
  public void inject(RegisterPresenter registerPresenter) {
  }

  @Override
  public void inject(RgpdBaseActivity rgpdBaseActivity) {
  }

  @Override
  public void inject(SignupInteractor signupInteractor) {
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(SplashScreen splashScreen) {
    // Sets the preferences field declared on BaseActivity before the SplashScreen fields, the same
    // base-then-subclass order used by the other injectors. Both preference fields receive the
    // same cached object.
    BaseActivity_MembersInjector.injectPreferences(splashScreen, providePreferencesProvider.get());
    // Gets a fresh presenter that is not shared with WelcomeActivity.
    SplashScreen_MembersInjector.injectMemberPresenter(splashScreen, memberPresenterOfIOnboardingView());
    SplashScreen_MembersInjector.injectPrefs(splashScreen, providePreferencesProvider.get());
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(CartFragment2 cartFragment2) {
    injectCartFragment2(cartFragment2);
  }

  @Override
  public void inject(ConfirmationFragment confirmationFragment) {
    injectConfirmationFragment(confirmationFragment);
  }

  @Override
  public void inject(ExpressCheckoutFragment expressCheckoutFragment) {
    injectExpressCheckoutFragment(expressCheckoutFragment);
  }

  @Override
  public void inject(DeliveryFragment deliveryFragment) {
    injectDeliveryFragment(deliveryFragment);
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    injectPaymentFragment(paymentFragment);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    // AboutActivity uses its own injector's preferences setter rather than BaseActivity's. It
    // still receives the shared cached object.
    AboutActivity_MembersInjector.injectSharedPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    // OrderListActivity receives only the preferences field that BaseActivity declares.
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    // The same order as for SplashScreen: the base preferences first, then a new onboarding
    // presenter, then the activity's own preferences field, which holds the same object.
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    WelcomeActivity_MembersInjector.injectMemberPresenter(instance, memberPresenterOfIOnboardingView());
    WelcomeActivity_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
    return instance;
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    // Base fragments receive only the shared preferences.
    BaseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private CartFragment2 injectCartFragment2(CartFragment2 instance) {
    // CartFragment2, like ExpressCheckoutFragment below, receives only the BaseFragment
    // preferences field.
    BaseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    // Receives a presenter typed for IBaseView, built new for each injection.
    ConfirmationFragment_MembersInjector.injectMemberPresenter(instance, memberPresenterOfIBaseView());
    return instance;
  }

  private ExpressCheckoutFragment injectExpressCheckoutFragment(ExpressCheckoutFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private DeliveryFragment injectDeliveryFragment(DeliveryFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    // Each injection builds five new interactors and a presenter. Injecting a DeliveryFragment
    // again therefore gives it a new presenter, over the same cached repositories.
    DeliveryFragment_MembersInjector.injectDeliveryPresenter(instance, deliveryPresenter_());
    return instance;
  }

  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    // A new payment URL presenter and interactor are built for each injection, while the
    // repository behind them stays shared.
    PaymentFragment_MembersInjector.injectPaymentURLPresenter(instance, paymentURLPresenter());
    return instance;
  }

  /**
   * Collects the one required module. build may be called more than once, and each call creates an
   * independent component with its own DoubleCheck caches over the same module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here, through Dagger's Preconditions, instead of later at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
