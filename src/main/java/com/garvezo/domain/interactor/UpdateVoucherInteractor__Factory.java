/*
 * Builds UpdateVoucherInteractor_ instances for dependency injection: get() takes an
 * UpdateVoucherRepository_ from the stored provider and hands it to newInstance.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.UpdateVoucherRepository_;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVoucherInteractor__Factory implements Factory<UpdateVoucherInteractor_> {
  private final Provider<UpdateVoucherRepository_> updateVoucherRepositoryProvider;

  public UpdateVoucherInteractor__Factory(Provider<UpdateVoucherRepository_> updateVoucherRepositoryProvider) {  
    this.updateVoucherRepositoryProvider = updateVoucherRepositoryProvider;
  }

  @Override
  public UpdateVoucherInteractor_ get() {  
    // Every call yields a new interactor with voucherId 0 and isSelected false, so both must be
    // set before use.
    return newInstance(updateVoucherRepositoryProvider.get());
  }

  /**
   * Wraps the provider without requesting a repository.
   */
  public static UpdateVoucherInteractor__Factory create(Provider<UpdateVoucherRepository_> updateVoucherRepositoryProvider) {  
    return new UpdateVoucherInteractor__Factory(updateVoucherRepositoryProvider);
  }

  public static UpdateVoucherInteractor_ newInstance(UpdateVoucherRepository_ updateVoucherRepository) {  
    return new UpdateVoucherInteractor_(updateVoucherRepository);
  }
}
