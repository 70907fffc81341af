/*
 * Supplies the current member by returning the injected data source's observable unchanged.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.MemberDataSource;
import com.garvezo.domain.Member;
import com.garvezo.domain.repository.MemberRepository;

import javax.inject.Inject;

import rx.Observable;

public class MemberDataRepository implements MemberRepository {

	private MemberDataSource memberDataSource;

	@Inject
	MemberDataRepository(MemberDataSource memberDataSource) {
		this.memberDataSource = memberDataSource;
	}

	@Override
	public Observable<Member> getMember() {
		return memberDataSource.getMember();
	}
}
