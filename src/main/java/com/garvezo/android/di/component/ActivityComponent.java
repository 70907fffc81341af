/*
 * Declares the per-activity Dagger graph, built from ActivityModule plus the bindings
 * ApplicationComponent exposes through its provision methods, and holding @PerActivity-scoped
 * objects for the life of one component instance. Each inject method fills the @Inject members of
 * the passed screen or dialog, so the caller must build the component with its
 * ApplicationComponent and then call inject before using those fields.
 */
package com.garvezo.android.di.component;

import com.garvezo.android.common.dialogs.PhoneValidationDialog_;
import com.garvezo.android.di.module.ActivityModule;
import com.garvezo.android.di.scope.PerActivity;
import com.garvezo.android.ui.activities.AccountActivity;
import com.garvezo.android.ui.activities.AddressActivity;
import com.garvezo.android.ui.activities.PickupsActivity;
import com.garvezo.android.ui.activities.ProductListAct;
import com.garvezo.android.ui.funnel.FunnelActivity2;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity;
import com.garvezo.android.ui.presentation.login.ForgottenPasswordActivity;
import com.garvezo.android.ui.presentation.login.LoginActivity;
import com.garvezo.android.ui.presentation.login.RegisterActivity;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.presentation.productDetail.simple.ProductActivity;
import com.garvezo.android.ui.presentation.productDetail.smartdeal.ProductSmartDealActivity;
import com.garvezo.android.ui.product.list.ProductListActivity;
import com.garvezo.android.ui.product.list.SubstituteBaseActivity;

import dagger.Component;

/**
 * Dependency injection component for a given {@link PerActivity} {@link Activity} depending
 * on a {@link ActivityModule}
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class
})
public interface ActivityComponent {

    // Members injection follows the parameter's declared type: a subclass instance passed here
    // gets only the fields declared in this class and its superclasses.
    void inject(AccountActivity activity);

    void inject(AddressActivity activity);

    void inject(PickupsActivity activity);

    void inject(ProductListAct productListAct);

    void inject(FunnelActivity2 activity);

    void inject(SaleActivity2 activity);

    void inject(PhoneValidationDialog_ dialog);

    void inject(AmbianceActivity activity);

    void inject(ForgottenPasswordActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    // WelcomeActivity also has an injector in ApplicationComponent; which of the two is called
    // decides whether ActivityModule bindings are available to it.
    void inject(WelcomeActivity activity);

    void inject(ProductListActivity activity);

    void inject(SubstituteBaseActivity activity);

    void inject(ProductActivity activity);

    void inject(ProductSmartDealActivity activity);
}
