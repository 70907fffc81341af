/*
 * Exposes the single privileges operation by returning the injected PrivilegeDataSource's
 * Observable of BasketProduct as is. The repository holds no state beyond that source, which is
 * set once at construction.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.PrivilegeDataSource;
import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.repository.PrivilegeRepository;

import javax.inject.Inject;

import rx.Observable;

public class PrivilegeDataRepository implements PrivilegeRepository {

    private PrivilegeDataSource privilegeDataSource;

    @Inject
    PrivilegeDataRepository(PrivilegeDataSource privilegeDataSource) {
        this.privilegeDataSource = privilegeDataSource;
    }

    @Override
    public Observable<BasketProduct> addPrivileges() {
        return this.privilegeDataSource.addPrivileges();
    }
}
