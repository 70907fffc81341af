/*
 * Contract for fetching a Member, with no arguments, through an RxJava Observable.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.Member;

import rx.Observable;

public interface MemberRepository {
    Observable<Member> getMember();
}
