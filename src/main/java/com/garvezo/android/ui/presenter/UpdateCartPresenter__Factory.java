/*
 * Builds UpdateCartPresenter_ instances for dependency injection by holding one provider for each
 * interactor that the presenter's constructor takes. Each get() call asks all four providers for a
 * value, in constructor order, and hands them to newInstance, which calls the package-visible
 * constructor directly; the presenter then opens its own Realm instance. create is a static
 * shortcut that wraps the four providers in a new factory.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.domain.interactor.AddProductInteractor;
import com.garvezo.domain.interactor.PrivilegeAddingInteractor;
import com.garvezo.domain.interactor.RemoveProductInteractor_;
import com.garvezo.domain.interactor.UpdateProductInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCartPresenter__Factory implements Factory<UpdateCartPresenter_> {
  private final Provider<UpdateProductInteractor> updateProductInteractorProvider;

  private final Provider<RemoveProductInteractor_> removeProductInteractorProvider;

  private final Provider<PrivilegeAddingInteractor> privilegeAddingInteractorProvider;

  private final Provider<AddProductInteractor> addProductInteractorProvider;

  public UpdateCartPresenter__Factory(Provider<UpdateProductInteractor> updateProductInteractorProvider, Provider<RemoveProductInteractor_> removeProductInteractorProvider, Provider<PrivilegeAddingInteractor> privilegeAddingInteractorProvider, Provider<AddProductInteractor> addProductInteractorProvider) {
    this.updateProductInteractorProvider = updateProductInteractorProvider;
    this.removeProductInteractorProvider = removeProductInteractorProvider;
    this.privilegeAddingInteractorProvider = privilegeAddingInteractorProvider;
    this.addProductInteractorProvider = addProductInteractorProvider;
  }

  /**
   * The providers are resolved on every call, so whether presenters share interactors depends on
   * the providers' scope, not on this factory.
   */
  @Override
  public UpdateCartPresenter_ get() {
    return newInstance(updateProductInteractorProvider.get(), removeProductInteractorProvider.get(), privilegeAddingInteractorProvider.get(), addProductInteractorProvider.get());
  }

  public static UpdateCartPresenter__Factory create(Provider<UpdateProductInteractor> updateProductInteractorProvider, Provider<RemoveProductInteractor_> removeProductInteractorProvider, Provider<PrivilegeAddingInteractor> privilegeAddingInteractorProvider, Provider<AddProductInteractor> addProductInteractorProvider) {
    return new UpdateCartPresenter__Factory(updateProductInteractorProvider, removeProductInteractorProvider, privilegeAddingInteractorProvider, addProductInteractorProvider);
  }

  /**
   * Lets callers that already hold interactors skip the providers; the argument order must match
   * the constructor's order: update, remove, privilege, add.
   */
  public static UpdateCartPresenter_ newInstance(UpdateProductInteractor updateProductInteractor, RemoveProductInteractor_ removeProductInteractor, PrivilegeAddingInteractor privilegeAddingInteractor, AddProductInteractor addProductInteractor) {
    return new UpdateCartPresenter_(updateProductInteractor, removeProductInteractor, privilegeAddingInteractor, addProductInteractor);
  }
}
