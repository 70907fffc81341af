/*
 * Declares the app-wide Dagger graph built from ApplicationModule, where @Singleton-scoped
 * bindings are created once per component instance. Its inject methods fill @Inject members of
 * base activities, fragments and a few objects created outside Dagger, while provision methods
 * such as context() and the repository getters publish bindings to dependent components.
 * ActivityComponent lists this interface as a dependency, so it can reach only the bindings
 * returned here, not the rest of ApplicationModule.
 */
package com.garvezo.android.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvezo.android.di.module.ApplicationModule;
import com.garvezo.android.ui.activities.A4ScreenActivity;
import com.garvezo.android.ui.activities.AboutActivity;
import com.garvezo.android.ui.activities.BaseActivity;
import com.garvezo.android.ui.activities.OrderListActivity;
import com.garvezo.android.ui.fragments.BaseFragment;
import com.garvezo.android.ui.fragments.ConfirmationFragment;
import com.garvezo.android.ui.fragments.DeliveryFragment;
import com.garvezo.android.ui.fragments.PaymentFragment;
import com.garvezo.android.ui.funnel.fragment.CartFragment2;
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutFragment;
import com.garvezo.android.ui.presentation.login.RegisterPresenter;
import com.garvezo.android.ui.presentation.login.SplashScreen;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.rgpd.RgpdBaseActivity;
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
import com.garvezo.domain.repository.TrackingRepository;
import com.garvezo.domain.repository.VoucherListRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dependency injection component for the whole {@link Application} depending
 * on a {@link ApplicationModule}
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Provision methods let callers and dependent components obtain the application Context and
     * SharedPreferences without declaring their own module for them.
     */
    Context context();

    SharedPreferences preferences();

    /**
     * Injecting through BaseActivity or BaseFragment sets only fields declared in those base types
     * and their supertypes, because Dagger resolves members injection by the parameter's declared
     * type, not the runtime subclass.
     */
    void inject(BaseActivity activity);

    void inject(RgpdBaseActivity baseActivity);

    void inject(OrderListActivity activity);

    void inject(BaseFragment fragment);

    void inject(CartFragment2 fragment);

    void inject(PaymentFragment fragment);

    void inject(DeliveryFragment fragment);

    void inject(A4ScreenActivity activity);

    void inject(WelcomeActivity activity);

    void inject(SplashScreen activity);

    void inject(AboutActivity activity);

    /**
     * SignupInteractor is both members-injected here and returned by provideSignupInteractor, so
     * instances created outside Dagger can still receive their dependencies.
     */
    void inject(SignupInteractor interactor);

    void inject(ConfirmationFragment fragment);

    /**
     * RegisterPresenter follows the same pattern, with provideRegisterPresenter also exposing it
     * to ActivityComponent.
     */
    void inject(RegisterPresenter registerPresenter);

    void inject(ExpressCheckoutFragment confirmationFragment);

    /**
     * Everything from here down is visible to ActivityComponent; deleting a getter makes any
     * activity-scoped binding that needs that type fail at compile time.
     */
    SignupInteractor provideSignupInteractor();
    ProductRepository productRepository();
    ShippingAddressListRepository_ shippingAddressListRepository_();
    MemberRepository memberRepository();
    PickupStationRepository pickupStationRepository();
    PaymentURLRepository paymentUrlRepository();
    ShippingModesRepository shippingModesRepository();
    SaleListRepository saleListRepository();
    TrackingRepository provideTrackingRepository();
    CountryListRepository provideCountryListRepository();
    IdentityRepository provideIdentityRepository();
    TrackFunnelStepInteractor provideTrackFunnelStepInteractor();
    ShippingMapper shippingMapper();
    RegisterPresenter provideRegisterPresenter();
    ProductListRepository provideProductListRepository();
    AmbianceRepository provideAmbianceRepository();
    InterstitialRepository interstitialRepository();
    SmartdealSaleRepository smartdealSaleRepository();
    VoucherListRepository voucherListRepository();
    CartRepository cartRepository();
    AddProductRepository addProductRepository();
    RemoveProductRepository_ removeProductRepository_();
    /**
     * A new type that activity-scoped classes need must be added to this list as well as being
     * bindable in this graph.
     */
    PrivilegeRepository privilegeRepository();

}
