/*
 * Builds the ordered key/value page-information list for search and product-list pages. Each
 * public builder fetches the current member once. It then chains private extension functions that
 * append entries to the same ArrayList and return it, so call order fixes entry order: screen,
 * member, search or sale, Android, then miscellaneous. The two builders differ only in the search
 * versus sale block and the path label.
 */
package com.garvezo.android.ui.product.commun

import android.os.Build
import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.type.PageInformationKeyEnum
import com.garvezo.android.ui.rgpd.DateUtils
import com.garvezo.android.utils.old.Tools
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.member.GraphqlMemberFragment

class InfoPageBuilder {
    companion object {
        /**
         * Path labels written under the PATH key by addMisc.
         */
        private const val SEARCH_PATH = "Search Liste"
        private const val PLP_PATH = "Product Liste"
        private const val DEFAULT_FLUX = "1"

        fun buildInfoPageSearch(
            search: String,
            width: String,
            height: String
        ): List<InfoPage> {
            val infoPages = ArrayList<InfoPage>().apply {
                // May be null; the member helpers then record the text "null" for age and id and a
                // null gender.
                val member = MemberHelper.getGraphQLMember()

                addScreenInfo(width, height)
                    .addMemberInfo(member)
                    .addSearchInfo(search)
                    .addAndroidInfo()
                    .addMisc(member?.id.toString(), SEARCH_PATH)
            }
            return infoPages
        }

        fun buildInfoPageList(
            saleId: String,
            rootId: String,
            productId: String,
            width: String,
            height: String
        ):List<InfoPage> {
            val infoPages = ArrayList<InfoPage>().apply {
                val member = MemberHelper.getGraphQLMember()

                addScreenInfo(width, height)
                    .addMemberInfo(member)
                    .addSaleInfo(saleId, rootId, productId)
                    .addAndroidInfo()
                    .addMisc(member?.id.toString(), PLP_PATH)
            }
            return infoPages
        }

        private fun MutableList<InfoPage>.addScreenInfo(width: String, height: String): MutableList<InfoPage> {
            add(
                InfoPage(PageInformationKeyEnum.SCREEN_WIDTH.name, width)
            )
            add(
                InfoPage(PageInformationKeyEnum.SCREEN_HEIGHT.name, height)
            )
            return this
        }

        private fun MutableList<InfoPage>.addMemberInfo(member: GraphqlMemberFragment?): MutableList<InfoPage> {
            add(
                InfoPage(PageInformationKeyEnum.AGE.name, member?.age.toString())
            )
            add(
                InfoPage(PageInformationKeyEnum.MEMBER_ID.name, member?.id.toString())
            )
            add(
                InfoPage(PageInformationKeyEnum.GENDER.name, member?.gender)
            )
            return this
        }

        private fun MutableList<InfoPage>.addSaleInfo(saleId: String, rootId: String, productId: String): MutableList<InfoPage> {
            add(
                InfoPage(PageInformationKeyEnum.SALE_ID.name, saleId)
            )
            add(
                InfoPage(PageInformationKeyEnum.ROOT_ID.name, rootId)
            )
            add(
                InfoPage(PageInformationKeyEnum.PRODUCT_GROUP_ID.name, productId)
            )
            return this
        }

        /**
         * OS_VERSION comes from the device's Build.VERSION.RELEASE; APP_VERSION is a fixed string
         * literal.
         */
        private fun  MutableList<InfoPage>.addAndroidInfo(): MutableList<InfoPage> {
            add(
                InfoPage(PageInformationKeyEnum.OS_VERSION.name, Build.VERSION.RELEASE)
            )
            add(
                InfoPage(PageInformationKeyEnum.APP_VERSION.name, "5.5.1")
            )
            return this
        }

        private fun MutableList<InfoPage>.addSearchInfo(search: String): MutableList<InfoPage> {
            add(
                InfoPage(PageInformationKeyEnum.SEARCH.name, search)
            )
            return this
        }

        private fun MutableList<InfoPage>.addMisc(memberId: String, path: String): MutableList<InfoPage> {
            // ENCODED_KEY is the first 16 characters of Tools.md5 over memberId followed by
            // today's date from DateUtils, so it changes per member and per day. substring throws
            // if the hash is shorter than 16 characters.
            add(
                InfoPage(PageInformationKeyEnum.ENCODED_KEY.name, Tools.md5(memberId + DateUtils.today()).substring(0, 16))
            )
            add(
                InfoPage(PageInformationKeyEnum.FLUX.name, DEFAULT_FLUX)
            )
            add(
                InfoPage(PageInformationKeyEnum.DATE.name, DateUtils.today())
            )
            add(
                InfoPage(PageInformationKeyEnum.PATH.name, path)
            )
            return this
        }

    }
}
