/*
 * Injects dependencies into the app's activities and a phone-validation dialog, building each
 * presenter from interactors that wrap repositories taken from an ApplicationComponent. A caller
 * obtains a Builder, supplies both an ActivityModule and an ApplicationComponent, and calls build;
 * the constructor then runs initialize, which memoizes the module's Activity. Each public inject
 * overload forwards to a private method that sets the base preferences field (all but the dialog)
 * and then that screen's presenter fields. Presenters and interactors are built anew on every
 * call; the only state kept between calls is the application component and the memoized Activity
 * provider.
 */
package com.garvezo.android.di.component;

import android.app.Activity;

import com.garvezo.android.common.dialogs.PhoneValidationDialog_;
import com.garvezo.android.common.dialogs.PhoneValidationDialog__MembersInjector;
import com.garvezo.android.common.view.IOnboardingView;
import com.garvezo.android.common.view.ISalesView;
import com.garvezo.android.di.module.ActivityModule;
import com.garvezo.android.di.module.ActivityModule_ActivityFactory;
import com.garvezo.android.ui.activities.AccountActivity;
import com.garvezo.android.ui.activities.AccountActivity_MembersInjector;
import com.garvezo.android.ui.activities.AddressActivity;
import com.garvezo.android.ui.activities.AddressActivity_MembersInjector;
import com.garvezo.android.ui.activities.BaseActivity_MembersInjector;
import com.garvezo.android.ui.activities.PickupsActivity;
import com.garvezo.android.ui.activities.PickupsActivity_MembersInjector;
import com.garvezo.android.ui.activities.ProductListAct;
import com.garvezo.android.ui.activities.ProductListAct_MembersInjector;
import com.garvezo.android.ui.funnel.FunnelActivity2;
import com.garvezo.android.ui.funnel.FunnelActivity2_MembersInjector;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.home.SaleActivity2_MembersInjector;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity_MembersInjector;
import com.garvezo.android.ui.presentation.ambiance.AmbiancePresenter;
import com.garvezo.android.ui.presentation.login.ForgottenPasswordActivity;
import com.garvezo.android.ui.presentation.login.ForgottenPasswordActivity_MembersInjector;
import com.garvezo.android.ui.presentation.login.ForgottenPasswordPresenter;
import com.garvezo.android.ui.presentation.login.LoginActivity;
import com.garvezo.android.ui.presentation.login.LoginActivity_MembersInjector;
import com.garvezo.android.ui.presentation.login.LoginPresenter;
import com.garvezo.android.ui.presentation.login.RegisterActivity;
import com.garvezo.android.ui.presentation.login.RegisterActivity_MembersInjector;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.presentation.login.WelcomeActivity_MembersInjector;
import com.garvezo.android.ui.presentation.productDetail.ProductDetailPresenter;
import com.garvezo.android.ui.presentation.productDetail.ProductDetailPresenter_Factory;
import com.garvezo.android.ui.presentation.productDetail.TrackingProductPresenter;
import com.garvezo.android.ui.presentation.productDetail.TrackingProductPresenter_Factory;
import com.garvezo.android.ui.presentation.productDetail.simple.ProductActivity;
import com.garvezo.android.ui.presentation.productDetail.simple.ProductActivity_MembersInjector;
import com.garvezo.android.ui.presentation.productDetail.smartdeal.ProductSmartDealActivity;
import com.garvezo.android.ui.presentation.productDetail.smartdeal.ProductSmartDealActivity_MembersInjector;
import com.garvezo.android.ui.presenter.AccountPresenter;
import com.garvezo.android.ui.presenter.AddressPresenter;
import com.garvezo.android.ui.presenter.CartPresenter;
import com.garvezo.android.ui.presenter.CartPresenter_Factory;
import com.garvezo.android.ui.presenter.MemberPresenter;
import com.garvezo.android.ui.presenter.PaymentURLPresenter;
import com.garvezo.android.ui.presenter.PaymentURLPresenter_Factory;
import com.garvezo.android.ui.presenter.PhoneValidationPresenter;
import com.garvezo.android.ui.presenter.PhoneValidationPresenter_Factory;
import com.garvezo.android.ui.presenter.PickupsPresenter;
import com.garvezo.android.ui.presenter.ProductListPresenter;
import com.garvezo.android.ui.presenter.ProductListPresenter_Factory;
import com.garvezo.android.ui.presenter.UpdateCartPresenter_;
import com.garvezo.android.ui.presenter.UpdateCartPresenter__Factory;
import com.garvezo.android.ui.product.list.ProductListActivity;
import com.garvezo.android.ui.product.list.SubstituteBaseActivity;
import com.garvezo.domain.interactor.AddProductInteractor;
import com.garvezo.domain.interactor.AmbianceInteractor;
import com.garvezo.domain.interactor.CartInteractor;
import com.garvezo.domain.interactor.CreateAddressInteractor;
import com.garvezo.domain.interactor.ForgotPasswordInteractor;
import com.garvezo.domain.interactor.GetCountriesInteractor;
import com.garvezo.domain.interactor.MemberInteractor;
import com.garvezo.domain.interactor.PaymentURLInteractor;
import com.garvezo.domain.interactor.PhoneValidationInteractor;
import com.garvezo.domain.interactor.PickupsInteractor;
import com.garvezo.domain.interactor.PickupsSelectionInteractor;
import com.garvezo.domain.interactor.PrivilegeAddingInteractor;
import com.garvezo.domain.interactor.ProductInteractor;
import com.garvezo.domain.interactor.ProductListInteractor;
import com.garvezo.domain.interactor.RemoveAddressInteractor;
import com.garvezo.domain.interactor.RemoveProductInteractor_;
import com.garvezo.domain.interactor.ShippingAddressListInteractor_;
import com.garvezo.domain.interactor.SigninInteractor;
import com.garvezo.domain.interactor.SmartdealSaleInteractor;
import com.garvezo.domain.interactor.TrackingInteractor;
import com.garvezo.domain.interactor.UpdateAddressInteractor;
import com.garvezo.domain.interactor.UpdateProductInteractor;
import com.garvezo.domain.interactor.VoucherListInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned in initialize rather than at declaration, so it is not final; only pickupsPresenter
   * reads it, and because it is wrapped in DoubleCheck every read after the first returns the same
   * Activity.
   */
  private Provider<Activity> activityProvider;

  private final DaggerActivityComponent activityComponent = this;

  /**
   * Source of every repository, the preferences object and the register presenter; each value read
   * from it passes through checkNotNullFromComponent, which throws NullPointerException if the
   * parent component hands back null.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so that Builder.build is the only route in, which guarantees both arguments were
   * checked as non-null; the field is set before initialize, although initialize itself only
   * touches the module.
   */
  private DaggerActivityComponent(ActivityModule activityModule,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModule, applicationComponentParam);
  }

  /**
   * Entry point; a fresh Builder has neither dependency set, so build fails until both setters
   * have been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new interactor on every call; AccountPresenter and CartPresenter each receive their
   * own copy, and whether they end up sharing one repository depends only on what
   * shippingAddressListRepository_ returns.
   */
  private ShippingAddressListInteractor_ shippingAddressListInteractor_() {
    return new ShippingAddressListInteractor_(Preconditions.checkNotNullFromComponent(applicationComponent.shippingAddressListRepository_()));
  }

  /**
   * Reads the same repository accessor as the address-list, remove, update and phone-validation
   * interactors, so all address writes and reads go through whatever that accessor supplies.
   */
  private CreateAddressInteractor createAddressInteractor() {
    return new CreateAddressInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.shippingAddressListRepository_()));
  }

  /**
   * Pairs a list interactor with a create interactor, each built separately from the
   * shipping-address repository accessor.
   */
  private AccountPresenter accountPresenter() {
    return new AccountPresenter(shippingAddressListInteractor_(), createAddressInteractor());
  }

  private MemberInteractor memberInteractor() {
    return new MemberInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.memberRepository()));
  }

  /**
   * Generic over the view type; this ISalesView variant serves AccountActivity and SaleActivity2,
   * and each call wraps a new MemberInteractor, so the two screens never share presenter state
   * through this component.
   */
  private MemberPresenter<ISalesView> memberPresenterOfISalesView() {
    return new MemberPresenter<ISalesView>(memberInteractor());
  }

  /**
   * Sign-in and forgotten-password interactors both read provideIdentityRepository, so they differ
   * only in the interactor class wrapped around it.
   */
  private SigninInteractor signinInteractor() {
    return new SigninInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.provideIdentityRepository()));
  }

  private LoginPresenter loginPresenter() {
    return new LoginPresenter(signinInteractor());
  }

  private PickupsInteractor pickupsInteractor() {
    return new PickupsInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.pickupStationRepository()));
  }

  /**
   * Built from the same pickup-station repository accessor as pickupsInteractor; the presenter
   * receives one lookup interactor and one selection interactor over it.
   */
  private PickupsSelectionInteractor pickupsSelectionInteractor() {
    return new PickupsSelectionInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.pickupStationRepository()));
  }

  /**
   * The only presenter that needs the Activity; it calls activityProvider.get(), which is safe
   * here because the constructor has already run initialize, and it yields the same Activity for
   * every PickupsActivity injected through this component.
   */
  private PickupsPresenter pickupsPresenter() {
    return new PickupsPresenter(activityProvider.get(), pickupsInteractor(), pickupsSelectionInteractor());
  }

  private RemoveAddressInteractor removeAddressInteractor() {
    return new RemoveAddressInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.shippingAddressListRepository_()));
  }

  private UpdateAddressInteractor updateAddressInteractor() {
    return new UpdateAddressInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.shippingAddressListRepository_()));
  }

  private GetCountriesInteractor getCountriesInteractor() {
    return new GetCountriesInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.provideCountryListRepository()));
  }

  /**
   * Argument order is remove, create, update, countries and must match the AddressPresenter
   * constructor; the create interactor here is a separate instance from the one given to
   * AccountPresenter.
   */
  private AddressPresenter addressPresenter() {
    return new AddressPresenter(removeAddressInteractor(), createAddressInteractor(), updateAddressInteractor(), getCountriesInteractor());
  }

  private ProductListInteractor productListInteractor() {
    return new ProductListInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.provideProductListRepository()));
  }

  /**
   * Built through the factory's static newInstance instead of a constructor call, taking the
   * interactor as its single argument.
   */
  private ProductListPresenter productListPresenter() {
    return ProductListPresenter_Factory.newInstance(productListInteractor());
  }

  /**
   * Phone validation goes through the shipping-address repository rather than the member or
   * identity repositories.
   */
  private PhoneValidationInteractor phoneValidationInteractor() {
    return new PhoneValidationInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.shippingAddressListRepository_()));
  }

  private PhoneValidationPresenter phoneValidationPresenter() {
    return PhoneValidationPresenter_Factory.newInstance(phoneValidationInteractor());
  }

  /**
   * Same construction as the ISalesView variant, but typed for the onboarding view; only
   * WelcomeActivity uses it.
   */
  private MemberPresenter<IOnboardingView> memberPresenterOfIOnboardingView() {
    return new MemberPresenter<IOnboardingView>(memberInteractor());
  }

  private ForgotPasswordInteractor forgotPasswordInteractor() {
    return new ForgotPasswordInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.provideIdentityRepository()));
  }

  private ForgottenPasswordPresenter forgottenPasswordPresenter() {
    return new ForgottenPasswordPresenter(forgotPasswordInteractor());
  }

  private AmbianceInteractor ambianceInteractor() {
    return new AmbianceInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.provideAmbianceRepository()));
  }

  /**
   * Ambiance presenter wraps a single interactor over provideAmbianceRepository.
   */
  private AmbiancePresenter ambiancePresenter() {
    return new AmbiancePresenter(ambianceInteractor());
  }

  private PaymentURLInteractor paymentURLInteractor() {
    return new PaymentURLInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.paymentUrlRepository()));
  }

  /**
   * The payment-URL presenter, used only by FunnelActivity2, wraps one interactor over
   * paymentUrlRepository.
   */
  private PaymentURLPresenter paymentURLPresenter() {
    return PaymentURLPresenter_Factory.newInstance(paymentURLInteractor());
  }

  /**
   * Product and smart-deal interactors are created inline, so each call makes a new pair; both
   * product screens call this, so each screen gets its own detail presenter.
   */
  private ProductDetailPresenter productDetailPresenter() {
    return ProductDetailPresenter_Factory.newInstance(
        new ProductInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.productRepository())),
        new SmartdealSaleInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.smartdealSaleRepository())));
  }

  /**
   * Combines voucher, cart and shipping-address interactors; the positional order passed to
   * newInstance must match the factory's parameter order.
   */
  private CartPresenter cartPresenter() {
    return CartPresenter_Factory.newInstance(
        new VoucherListInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.voucherListRepository())),
        new CartInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.cartRepository())),
        shippingAddressListInteractor_());
  }

  /**
   * Tracking presenter wraps one interactor over provideTrackingRepository; only ProductActivity
   * takes it.
   */
  private TrackingProductPresenter trackingProductPresenter() {
    return TrackingProductPresenter_Factory.newInstance(
        new TrackingInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.provideTrackingRepository())));
  }

  /**
   * addProductRepository backs both the first (update) and fourth (add) interactors, so updating
   * and adding a product reach the same accessor; remove and privilege use their own repositories.
   */
  private UpdateCartPresenter_ updateCartPresenter_() {
    return UpdateCartPresenter__Factory.newInstance(
        new UpdateProductInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.addProductRepository())),
        new RemoveProductInteractor_(Preconditions.checkNotNullFromComponent(applicationComponent.removeProductRepository_())),
        new PrivilegeAddingInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.privilegeRepository())),
        new AddProductInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.addProductRepository())));
  }

  /**
   * DoubleCheck.provider wraps the module factory so the module's activity method runs at most
   * once, on the first get, and later gets return the cached object in a thread-safe way.
   */
  private void initialize(final ActivityModule activityModule,
      final ApplicationComponent applicationComponentParam) {
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
  }

  /**
   * Each public overload only forwards to its private injector and discards the returned instance;
   * which fields are filled is decided entirely by that private method.
   */
  @Override
  public void inject(AccountActivity accountActivity) {
    injectAccountActivity(accountActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(PickupsActivity pickupsActivity) {
    injectPickupsActivity(pickupsActivity);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    injectAddressActivity(addressActivity);
  }

  @Override
  public void inject(ProductListAct productListAct) {
    injectProductListAct(productListAct);
  }

  @Override
  public void inject(PhoneValidationDialog_ phoneValidationDialog_) {
    injectPhoneValidationDialog_(phoneValidationDialog_);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(ForgottenPasswordActivity forgottenPasswordActivity) {
    injectForgottenPasswordActivity(forgottenPasswordActivity);
  }

  @Override
  public void inject(AmbianceActivity ambianceActivity) {
    injectAmbianceActivity(ambianceActivity);
  }

  @Override
  public void inject(ProductListActivity productListActivity) {
    injectProductListActivity(productListActivity);
  }

  @Override
  public void inject(SubstituteBaseActivity substituteBaseActivity) {
    injectSubstituteBaseActivity(substituteBaseActivity);
  }

  @Override
  public void inject(FunnelActivity2 funnelActivity2) {
    injectFunnelActivity2(funnelActivity2);
  }

  @Override
  public void inject(SaleActivity2 saleActivity2) {
    injectSaleActivity2(saleActivity2);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    injectProductActivity(productActivity);
  }

  @Override
  public void inject(ProductSmartDealActivity productSmartDealActivity) {
    injectProductSmartDealActivity(productSmartDealActivity);
  }

  /**
   * Preferences are injected first via the base-class injector, then detail, cart and tracking
   * presenters; each is freshly constructed, so re-injecting the same activity replaces all three.
   */
  private ProductActivity injectProductActivity(ProductActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    ProductActivity_MembersInjector.injectProductDetailPresenter(instance, productDetailPresenter());
    ProductActivity_MembersInjector.injectMCartPresenter(instance, cartPresenter());
    ProductActivity_MembersInjector.injectTrackingProductPresenter(instance, trackingProductPresenter());
    return instance;
  }

  /**
   * Like ProductActivity but swaps the tracking presenter for an update-cart presenter; both
   * screens share no presenter objects with each other.
   */
  private ProductSmartDealActivity injectProductSmartDealActivity(ProductSmartDealActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    ProductSmartDealActivity_MembersInjector.injectProductDetailPresenter(instance, productDetailPresenter());
    ProductSmartDealActivity_MembersInjector.injectMUpdateCartPresenter(instance, updateCartPresenter_());
    ProductSmartDealActivity_MembersInjector.injectMCartPresenter(instance, cartPresenter());
    return instance;
  }

  /**
   * AccountActivity receives the ISalesView member presenter, not the onboarding one used by
   * WelcomeActivity.
   */
  private AccountActivity injectAccountActivity(AccountActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    AccountActivity_MembersInjector.injectMAccountPresenter(instance, accountPresenter());
    AccountActivity_MembersInjector.injectMemberPresenter(instance, memberPresenterOfISalesView());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenter());
    return instance;
  }

  /**
   * Building the pickups presenter here is what first triggers the memoized Activity lookup if no
   * earlier pickups injection occurred.
   */
  private PickupsActivity injectPickupsActivity(PickupsActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    PickupsActivity_MembersInjector.injectMPickupsPresenter(instance, pickupsPresenter());
    return instance;
  }

  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    AddressActivity_MembersInjector.injectAddressPresenter(instance, addressPresenter());
    return instance;
  }

  /**
   * injectGetLayoutRes receives only the instance and no value from this component, so the field
   * it sets is decided inside that injector.
   */
  private ProductListAct injectProductListAct(ProductListAct instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    ProductListAct_MembersInjector.injectMProductListPresenter(instance, productListPresenter());
    ProductListAct_MembersInjector.injectGetLayoutRes(instance);
    return instance;
  }

  /**
   * Only the presenter is injected; no preferences object is passed to the dialog.
   */
  private PhoneValidationDialog_ injectPhoneValidationDialog_(PhoneValidationDialog_ instance) {
    PhoneValidationDialog__MembersInjector.injectMPhoneValidationPresenter(instance, phoneValidationPresenter());
    return instance;
  }

  /**
   * Preferences are fetched twice, once for the base field and once for prefs; whether both fields
   * hold the same object depends on the application component's preferences accessor.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    WelcomeActivity_MembersInjector.injectMemberPresenter(instance, memberPresenterOfIOnboardingView());
    WelcomeActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    return instance;
  }

  /**
   * The register presenter is taken whole from the application component instead of being built
   * here, so its lifetime is governed by that component rather than by this one.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    RegisterActivity_MembersInjector.injectRegisterPresenter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideRegisterPresenter()));
    return instance;
  }

  private ForgottenPasswordActivity injectForgottenPasswordActivity(
      ForgottenPasswordActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    ForgottenPasswordActivity_MembersInjector.injectForgottenPasswordPresenter(instance, forgottenPasswordPresenter());
    return instance;
  }

  private AmbianceActivity injectAmbianceActivity(AmbianceActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    AmbianceActivity_MembersInjector.injectAmbiancePresenter(instance, ambiancePresenter());
    return instance;
  }

  /**
   * Receives only the preferences field; no presenter is supplied by this component.
   */
  private ProductListActivity injectProductListActivity(ProductListActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    return instance;
  }

  /**
   * Same as ProductListActivity: only the base preferences field is set.
   */
  private SubstituteBaseActivity injectSubstituteBaseActivity(SubstituteBaseActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    return instance;
  }

  /**
   * Funnel screen gets the payment-URL presenter after preferences.
   */
  private FunnelActivity2 injectFunnelActivity2(FunnelActivity2 instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    FunnelActivity2_MembersInjector.injectPaymentURLPresenter(instance, paymentURLPresenter());
    return instance;
  }

  /**
   * Uses the ISalesView member presenter like AccountActivity, but through a separate call, so the
   * two never share an instance.
   */
  private SaleActivity2 injectSaleActivity2(SaleActivity2 instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferences()));
    SaleActivity2_MembersInjector.injectMemberPresenter(instance, memberPresenterOfISalesView());
    return instance;
  }

  /**
   * Collects the two required inputs; setters can be called in any order and the last value set
   * wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException at once on null, so a bad module fails here
      // rather than later during build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was never called; on success a new component is returned, typed as the
     * ActivityComponent interface.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
