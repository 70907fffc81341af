/*
 * Loads the current member by calling the repository, whose parameterless request emits a
 * GraphqlMemberFragment, and wraps each emission with toValueResponse.
 */
package com.garvezo.domain.usecase.member

import com.garvezo.domain.model.member.GraphqlMemberFragment
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class MemberUseCase(private val memberRepository: MemberRepository) {
    fun execute(sessionId: String): Observable<ValueResponse<GraphqlMemberFragment>> =
        memberRepository.request().toValueResponse()
}
