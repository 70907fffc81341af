/*
 * Caches, in process-wide fields, the first stored Member and a GraphqlMemberFragment parsed with
 * Gson from the JSON in BZCPrefsManager. get() reloads the Member only while the cache is null,
 * whereas getAndUpdate() reloads it every time.
 */
package com.garvezo.android.common.helpers

import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.Member
import com.garvezo.domain.model.member.GraphqlMemberFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.realm.Realm

import kotlin.jvm.JvmStatic

object MemberHelper {
    var member: Member? = null

    @JvmStatic
    fun getAndUpdate(): Member? {
        // use closes the Realm afterwards; copyFromRealm detaches the object so the cached Member
        // stays readable.
        member = Realm.getDefaultInstance().use { realm ->
            realm.where(Member::class.java).findFirst()?.let { realm.copyFromRealm(it) }
        }
        return member
    }

    @JvmStatic
    fun get(): Member? {
        // With no stored Member the cache stays null, so every call queries again.
        if (member == null) {
            getAndUpdate()
        }
        return member
    }

    private var graphqlMemberFragment: GraphqlMemberFragment? = null
    fun getGraphQLMember(): GraphqlMemberFragment? {
        val memberJWT = BZCPrefsManager.getMemberJWT()
        // Parsed only once, so later changes to the stored JSON are not picked up.
        if (graphqlMemberFragment == null) {
            graphqlMemberFragment = Gson().fromJson(memberJWT, object : TypeToken<GraphqlMemberFragment>() {}.type)
        }
        return graphqlMemberFragment
    }
}
