/*
 * Produces the RemoveProductRepository_ binding: each get() resolves a
 * RemoveProductDataRepository_ and passes it to the module's provideRemoveProductRepository_, and
 * the result is null-checked before it is returned. The module instance given to create is kept
 * for the factory's lifetime and used on every call.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.RemoveProductDataRepository_;
import com.garvezo.domain.repository.RemoveProductRepository_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoveProductRepository_Factory implements Factory<RemoveProductRepository_> {
  private final ApplicationModule module;

  private final Provider<RemoveProductDataRepository_> removeProductDataRepositoryProvider;

  public ApplicationModule_ProvideRemoveProductRepository_Factory(ApplicationModule module,
      Provider<RemoveProductDataRepository_> removeProductDataRepositoryProvider) {
    this.module = module;
    this.removeProductDataRepositoryProvider = removeProductDataRepositoryProvider;
  }

  /**
   * The provider lookup runs before the module call, so an exception from the data repository
   * provider stops here before the module method runs.
   */
  @Override
  public RemoveProductRepository_ get() {
    return provideRemoveProductRepository_(module, removeProductDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideRemoveProductRepository_Factory create(
      ApplicationModule module,
      Provider<RemoveProductDataRepository_> removeProductDataRepositoryProvider) {
    return new ApplicationModule_ProvideRemoveProductRepository_Factory(module, removeProductDataRepositoryProvider);
  }

  /**
   * Throws if the module method returns null.
   */
  public static RemoveProductRepository_ provideRemoveProductRepository_(ApplicationModule instance,
      RemoveProductDataRepository_ removeProductDataRepository_) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveProductRepository_(removeProductDataRepository_));
  }
}
