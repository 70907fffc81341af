/*
 * Bridges ApplicationModule.provideCountryListRepository into Dagger's Factory contract, so the
 * component can ask for a CountryListRepository without naming its implementation. On get(), the
 * CountryListRepositoryImpl comes from the held provider, the module returns it under the
 * interface type, and checkNotNullFromProvides turns a null into a NullPointerException. Nothing
 * is cached here, so any single-instance behaviour comes from outside this class.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.CountryListRepositoryImpl;
import com.garvezo.domain.repository.CountryListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCountryListRepositoryFactory
    implements Factory<CountryListRepository> {
  private final ApplicationModule module;

  /**
   * Consulted once per get(), before the module method runs.
   */
  private final Provider<CountryListRepositoryImpl> countryListRepositoryImplProvider;

  public ApplicationModule_ProvideCountryListRepositoryFactory(
      ApplicationModule module,
      Provider<CountryListRepositoryImpl> countryListRepositoryImplProvider) {
    this.module = module;
    this.countryListRepositoryImplProvider = countryListRepositoryImplProvider;
  }

  @Override
  public CountryListRepository get() {
    return provideCountryListRepository(module, countryListRepositoryImplProvider.get());
  }

  public static ApplicationModule_ProvideCountryListRepositoryFactory create(
      ApplicationModule module,
      Provider<CountryListRepositoryImpl> countryListRepositoryImplProvider) {
    return new ApplicationModule_ProvideCountryListRepositoryFactory(
        module, countryListRepositoryImplProvider);
  }

  public static CountryListRepository provideCountryListRepository(
      ApplicationModule instance, CountryListRepositoryImpl countryListRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCountryListRepository(countryListRepositoryImpl));
  }
}
