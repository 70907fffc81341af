/*
 * Callback pair that delivers either a fetched member fragment or a failure.
 */
package com.garvezo.android.ui.presenter.member

import com.garvezo.domain.model.member.GraphqlMemberFragment

interface MemberActions {
    fun onSuccess(member : GraphqlMemberFragment)
    fun onError(error : Exception)
}
