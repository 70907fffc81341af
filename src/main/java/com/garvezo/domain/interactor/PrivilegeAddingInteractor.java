/*
 * Use case that asks the privilege repository to add privileges and exposes the outcome as a
 * basket-product observable; it takes no inputs besides the injected repository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.repository.PrivilegeRepository;

import javax.inject.Inject;

import rx.Observable;

public class PrivilegeAddingInteractor extends UseCase {

    private PrivilegeRepository privilegeRepository;

    @Inject
    public PrivilegeAddingInteractor(PrivilegeRepository privilegeRepository) {
        this.privilegeRepository = privilegeRepository;
    }

    @Override
    protected Observable<BasketProduct> buildUseCaseObservable() {
        return privilegeRepository.addPrivileges();
    }
}
