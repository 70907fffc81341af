/*
 * Fetches the member through the injected ApiImpl_, returning its Observable untouched; the
 * constructor is package-private.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.Member;

import javax.inject.Inject;

import rx.Observable;

public class MemberDataSource {

    private ApiImpl_ mApi;

    @Inject
    MemberDataSource(ApiImpl_ api) {
        mApi = api;
    }

    public Observable<Member> getMember() {
        return mApi.getMember();
    }
}
