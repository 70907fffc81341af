/*
 * Creates Apollo GraphQL query builders, one static factory per query, all in the companion
 * object. Each factory starts the generated query's builder, copies its arguments onto it and
 * returns the builder without calling build(), so callers can still set more variables before
 * building. Filter maps and sort strings are turned into GraphQL input types with toFacetInput and
 * toSortInput, and paginated queries get a PaginationInput. No mutable state is shared, so the
 * factories can be called in any order.
 */
package com.garvezo.data.network.graphql.utils

import com.garvezo.android.ABTestQuery
import com.garvezo.android.CreateTokenFromSessionIdQuery
import com.garvezo.android.GetBasketQuery
import com.garvezo.android.GetMemberQuery
import com.garvezo.android.GetProductAndSaleByIdQuery
import com.garvezo.android.GetProductFacetQuery
import com.garvezo.android.GetSaleAndProductByIdQuery
import com.garvezo.android.GetSaleByIdQuery
import com.garvezo.android.HeaderNavigationLinksQuery
import com.garvezo.android.LastSeenProductsQuery
import com.garvezo.android.MustForceUpdateQuery
import com.garvezo.android.RecommendedProductsQuery
import com.garvezo.android.SaleByUniverseQuery
import com.garvezo.android.SearchAutoSuggestProductQuery
import com.garvezo.android.SearchFacetsQuery
import com.garvezo.android.SearchHistoryQuery
import com.garvezo.android.SearchProductsQuery
import com.garvezo.android.SliderByUniverseQuery
import com.garvezo.android.type.PaginationInput

class QueryAdapter {

    companion object {
        private const val AUTO_SUGGEST_EMPTY = ""
        /**
         * Page size for auto-suggest, sent as the query's first argument.
         */
        private const val AUTO_SUGGEST_NUMBER = 5

        /**
         * The filter map is converted with toFacetInput before it is set, so the query gets that
         * converted input rather than the raw map.
         */
        fun queryFacets(id: String, filter: Map<String, List<String>>)
                : GetProductFacetQuery.Builder {
            val builder = GetProductFacetQuery.builder()
            builder.facetFilters(filter.toFacetInput())
            builder.saleId(id)
            return builder
        }

        /**
         * The pagination string is the cursor sent as after, and numberOfElement is sent as first.
         * For example, "c1" and 20 give after = "c1", first = 20.
         */
        fun querySaleAndItem(
            id: String, pagination: String, numberOfElement: Int,
            sort: String, filter: Map<String, List<String>>
        ): GetSaleAndProductByIdQuery.Builder {
            val builder = GetSaleAndProductByIdQuery.builder()
            builder.saleId(id)
            builder.facetFilters(filter.toFacetInput())
            builder.sort(sort.toSortInput())
            builder.pagination(
                PaginationInput.builder()
                    .after(pagination)
                    .first(numberOfElement)
                    .build()
            )
            return builder
        }

        fun queryCategories(id: String): GetSaleByIdQuery.Builder {
            val builder = GetSaleByIdQuery.builder()
            builder.id(id)
            return builder
        }

        /**
         * Sets only the sessionId variable. The caller builds and sends the query.
         */
        fun queryCreateTokenFromSessionId(sessionId: String): CreateTokenFromSessionIdQuery.Builder {
            val builder = CreateTokenFromSessionIdQuery.builder()
            builder.sessionId(sessionId)
            return builder
        }

        fun queryGetMember(): GetMemberQuery.Builder {
            return GetMemberQuery.builder()
        }

        /**
         * Parameter order differs from querySaleAndItem: filter comes before sort here but after
         * it there, so positional callers must follow each signature.
         */
        fun searchProducts(
            search: String, pagination: String,
            numberOfElement: Int, filter: Map<String, List<String>>, sort: String
        ): SearchProductsQuery.Builder {
            val builder = SearchProductsQuery.builder()
            builder.search(search)
            builder.facetFilters(filter.toFacetInput())
            builder.sort(sort.toSortInput())
            builder.pagination(buildPaginationInput(pagination,numberOfElement))
            return builder
        }

        fun searchProductFacets(search: String, filter: Map<String, List<String>>)
                : SearchFacetsQuery.Builder {
            val builder = SearchFacetsQuery.builder()
            builder.search(search)
            builder.facetFilters(filter.toFacetInput())
            return builder
        }

        /**
         * Takes no arguments. search is always AUTO_SUGGEST_EMPTY and first is always 5, and a
         * caller can set search again on the returned builder.
         */
        fun searchAutoSuggest() :SearchAutoSuggestProductQuery.Builder {
            val builder = SearchAutoSuggestProductQuery.builder()
            builder.search(AUTO_SUGGEST_EMPTY)
            builder.first(AUTO_SUGGEST_NUMBER)
            return builder
        }

        fun searchHistory() :SearchHistoryQuery.Builder {
            return SearchHistoryQuery.builder()
        }

        /**
         * saleId is set before productId, the reverse of the parameter order. Filters go through
         * toFacetInput as in the other faceted queries.
         */
        fun queryProductAndSale(productId: String, saleId: String, filter : Map<String, List<String>>)
            : GetProductAndSaleByIdQuery.Builder {
            val builder = GetProductAndSaleByIdQuery.builder()
            builder.saleId(saleId)
            builder.productId(productId)
            builder.facetFilters(filter.toFacetInput())
            return builder
        }

        fun queryRecommendedProducts(productId: String): RecommendedProductsQuery.Builder {
            val builder = RecommendedProductsQuery.builder()
            builder.productId(productId)
            return builder
        }

        /**
         * If the caller passes no limit, it is 10.
         */
        fun queryLastSeenProducts(limit: Int = 10): LastSeenProductsQuery.Builder {
            val builder = LastSeenProductsQuery.builder()
            builder.limit(limit)
            return builder
        }

        fun queryHeaderNavigationLinks(): HeaderNavigationLinksQuery.Builder{
            return HeaderNavigationLinksQuery.builder()
        }

        /**
         * date is passed on unchanged as a string. Pagination is built inline the same way as in
         * querySaleAndItem.
         */
        fun queryGetSaleByUniverse(
            universe: String,
            date: String,
            newSalesOnly: Boolean,
            pagination: String,
            numberOfElement: Int
        ): SaleByUniverseQuery.Builder{
            val builder = SaleByUniverseQuery.builder()
            builder.universe(universe)
            builder.date(date)
            builder.newSalesOnly(newSalesOnly)
            builder.pagination(
                PaginationInput.builder()
                    .after(pagination)
                    .first(numberOfElement)
                    .build()
            )
            return builder
        }

        fun queryGetSliderByUniverse(universe: String) : SliderByUniverseQuery.Builder{
            val builder = SliderByUniverseQuery.builder()
            builder.universe(universe)
            return builder
        }

        fun queryGetBasket() : GetBasketQuery.Builder{
            return GetBasketQuery.builder()
        }

        /**
         * abTestName goes to the name variable and deviceId to the device variable.
         */
        fun queryGetABTest(abTestName: String, deviceId: String) : ABTestQuery.Builder{
            val builder = ABTestQuery.builder()
            builder.name(abTestName)
            builder.device(deviceId)
            return builder
        }

        /**
         * versionName is sent as the version variable.
         */
        fun queryMustForceUpdate(versionName: String): MustForceUpdateQuery.Builder {
            val builder = MustForceUpdateQuery.builder()
            builder.version(versionName)
            return builder
        }
    }
}
