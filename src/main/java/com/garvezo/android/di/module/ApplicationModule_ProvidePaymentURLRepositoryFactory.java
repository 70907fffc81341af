/*
 * Exposes ApplicationModule.providePaymentURLRepository through the Factory interface. On get(), a
 * PaymentURLDataRepository is fetched from the stored provider, given to the module binding by the
 * static method, and returned as PaymentURLRepository; checkNotNullFromProvides converts a null
 * into a NullPointerException. Both fields are fixed at construction and no produced value is
 * kept.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.PaymentURLDataRepository;
import com.garvezo.domain.repository.PaymentURLRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePaymentURLRepositoryFactory
    implements Factory<PaymentURLRepository> {
  private final ApplicationModule module;

  /**
   * Asked anew each time get() runs; the factory never holds the object it returns.
   */
  private final Provider<PaymentURLDataRepository> paymentURLDataRepositoryProvider;

  public ApplicationModule_ProvidePaymentURLRepositoryFactory(
      ApplicationModule module,
      Provider<PaymentURLDataRepository> paymentURLDataRepositoryProvider) {
    this.module = module;
    this.paymentURLDataRepositoryProvider = paymentURLDataRepositoryProvider;
  }

  @Override
  public PaymentURLRepository get() {
    return providePaymentURLRepository(module, paymentURLDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidePaymentURLRepositoryFactory create(
      ApplicationModule module,
      Provider<PaymentURLDataRepository> paymentURLDataRepositoryProvider) {
    return new ApplicationModule_ProvidePaymentURLRepositoryFactory(
        module, paymentURLDataRepositoryProvider);
  }

  public static PaymentURLRepository providePaymentURLRepository(
      ApplicationModule instance, PaymentURLDataRepository paymentURLDataRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePaymentURLRepository(paymentURLDataRepository));
  }
}
