/*
 * Contract for signing up a member, with the Android context passed along to the implementation.
 */
package com.garvezo.domain.usecase.sign_up

import android.content.Context
import com.garvezo.domain.model.Member
import com.garvezo.domain.model.SignUpResponse
import io.reactivex.Observable

/**
 * Contract for use case dependency
 */
interface SignUpRepository {
    /**
     * Emits the sign-up response for the given member data.
     */
    fun request(context: Context, member: Member): Observable<SignUpResponse>
}
