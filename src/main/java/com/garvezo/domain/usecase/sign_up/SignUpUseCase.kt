/*
 * Submits a member for sign-up and wraps the repository's response stream in loading, value and
 * error states for the caller.
 */
package com.garvezo.domain.usecase.sign_up

import android.content.Context
import com.garvezo.domain.model.Member
import com.garvezo.domain.model.SignUpResponse
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse
import io.reactivex.Observable

/**
 * Manages SignUp use case
 */
class SignUpUseCase(private val signUpRepository: SignUpRepository) {

    /**
     * The context and member are forwarded unchanged, with no checks made here.
     */
    fun execute(context: Context, member: Member): Observable<ValueResponse<SignUpResponse>> {
        return signUpRepository.request(context, member).toValueResponse()
    }
}
