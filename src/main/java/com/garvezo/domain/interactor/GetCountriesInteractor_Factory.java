/*
 * Builds GetCountriesInteractor objects for Dagger by handing a country repository from the
 * provider to the constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.CountryListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountriesInteractor_Factory implements Factory<GetCountriesInteractor> {
  private final Provider<CountryListRepository> countryListRepositoryProvider;

  public GetCountriesInteractor_Factory(
      Provider<CountryListRepository> countryListRepositoryProvider) {
    this.countryListRepositoryProvider = countryListRepositoryProvider;
  }

  @Override
  public GetCountriesInteractor get() {
    // Queries the provider on every call and returns a new interactor each time.
    return newInstance(countryListRepositoryProvider.get());
  }

  /**
   * Wraps the given provider; the factory keeps it for all later get() calls.
   */
  public static GetCountriesInteractor_Factory create(
      Provider<CountryListRepository> countryListRepositoryProvider) {
    return new GetCountriesInteractor_Factory(countryListRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository, for callers without a Provider.
   */
  public static GetCountriesInteractor newInstance(CountryListRepository countryListRepository) {
    return new GetCountriesInteractor(countryListRepository);
  }
}
