/*
 * Callbacks for a member load, giving a nullable member or the error.
 */
package com.garvezo.android.common.view

import com.garvezo.domain.Member

interface IOnboardingView : IBaseView {
    fun onMemberLoadSuccess(member: Member?)
    fun onMemberLoadError(e: Throwable?)
}
