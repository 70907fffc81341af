/*
 * Loads the current member through MemberInteractor and sends the result to three places: the
 * default Realm, the shared MemberHelper.member, and whichever view interfaces the bound view
 * implements. deletePersistedMember reverses the first two by removing every stored Member row and
 * setting the helper to null.
 */
package com.garvezo.android.ui.presenter

import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.common.view.IOnboardingView
import com.garvezo.android.common.view.ISalesView
import com.garvezo.domain.Member
import com.garvezo.domain.interactor.MemberInteractor

import io.realm.Realm

import javax.inject.Inject

import rx.Subscriber

class MemberPresenter<V> @Inject
constructor(private val memberInteractor: MemberInteractor) : BasePresenter<V>() {

    fun loadMember() {
        memberInteractor.execute(object : Subscriber<Member>() {

            override fun onError(e: Throwable) {
                // Only onboarding views are told about errors; a sales view gets no callback on
                // failure.
                if (view is IOnboardingView) {

                    (view as IOnboardingView).onMemberLoadError(e)
                }
            }

            override fun onNext(member: Member) {

                // Persist member
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { it.copyToRealmOrUpdate(member) }
                }

                // Set memberHelper.member
                MemberHelper.member = member

                // The two checks are independent, so a view that implements both interfaces is
                // notified twice, onboarding first.
                if (view is IOnboardingView) {
                    (view as IOnboardingView).onMemberLoadSuccess(member)
                }

                if (view is ISalesView) {
                    (view as ISalesView).onMemberLoadSuccess()
                }
            }

            override fun onCompleted() {

            }
        })

    }

    fun deletePersistedMember() {
        // Every persisted Member is deleted in one transaction, not only the current one.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.where(Member::class.java).findAll().deleteAllFromRealm() }
        }

        // Set memberHelper.member to null
        MemberHelper.member = null
    }

}
