/*
 * Holds a member profile whose fields are all nullable and derives three strings from it: a CRM
 * opt-in code, a one-letter type code and a two-line summary. Each is recomputed from the fields
 * on every call.
 */
package com.garvezo.domain.model.member

data class GraphqlMemberFragment(
    val age: Int?,
    val birthDate: Int?,
    val civility: String?,
    val country: Country?,
    val dayCountFromRegister: Int?,
    val orderCount: Int?,
    val gender: String?,
    val id: String?,
    val isOptIn: String?,
    val isVip: Boolean?,
    val lastOrderAtTimestamp: Int?,
    val memberType: String?,
    val status: String?,
    val inscriptionPartnerName: String?,
) {
    /**
     * Checks in order: a null or empty isOptIn gives "none", then any partner name gives "e_part",
     * then "hebdo" gives "e_news_h" and any other value "e_news_q".
     */
    fun getCRMOptin(): String {
        return if (isOptIn.isNullOrEmpty()) {
            "none"
        } else {
            if (inscriptionPartnerName != null) {
                "e_part"
            } else {
                if (isOptIn == "hebdo") {
                    "e_news_h"
                } else {
                    "e_news_q"
                }
            }
        }
    }

    /**
     * A null isVip counts as false and gives "C".
     */
    fun getTypeFormat(): String {
        return if (isVip == true) "P" else "C"
    }

    /**
     * For example, id "42" with a null isVip gives "MemberId: 42\nVIP: ✕", and a null id prints as
     * "null".
     */
    val userInformation: String
        get() {
            var userInformation = ""
            val memberId: String = "MemberId: " + id
            val vipLabel: String = "VIP: " + if (isVip == true) "✓" else "✕"
            userInformation = "$userInformation$memberId" + "\n"
            userInformation = "$userInformation$vipLabel"
            return userInformation
        }

    data class Country(
        val alpha2: String?,
        val id: String?,
        val name: String?
    )
}
