/*
 * Supplies the current member as a GraphqlMemberFragment stream; request takes no arguments.
 */
package com.garvezo.domain.usecase.member

import com.garvezo.domain.model.member.GraphqlMemberFragment

import io.reactivex.Observable

interface MemberRepository {
    fun request(): Observable<GraphqlMemberFragment>
}
