/*
 * Converts generated GraphQL response types into the app's domain models, plus one mapping the
 * other way, from InfoPage values to PageInformationInput request objects. Product data takes two
 * routes: SmallProductFragment is first rebuilt as a SmallProductFragmentGraphql and then turned
 * into SaleItems, while ProductFragment maps straight to SaleItems or to the fuller
 * ProductFragmentGraphql. Basket results from four operations all pass through
 * BasketFragment.toBasket, and member data from two queries goes through
 * MemberFragment.toGraphqlMemberFragment. The functions hold no shared state and can be called in
 * any order. Required fields are read with !!, so a missing value throws NullPointerException;
 * only the sale mapping turns a missing product list into NoDataException.
 */
package com.garvezo.data.network.graphql.dto

import android.util.Log

import com.garvezo.android.ABTestQuery
import com.garvezo.android.AddClubPrivilegeMutation
import com.garvezo.android.CreateTokenFromSessionIdQuery
import com.garvezo.android.DeleteBasketProductMutation
import com.garvezo.android.GetBasketQuery
import com.garvezo.android.GetMemberQuery
import com.garvezo.android.GetProductAndSaleByIdQuery
import com.garvezo.android.GetProductFacetQuery
import com.garvezo.android.GetSaleAndProductByIdQuery
import com.garvezo.android.GetSaleByIdQuery
import com.garvezo.android.LastSeenProductsQuery
import com.garvezo.android.RecommendedProductsQuery
import com.garvezo.android.SaleByUniverseQuery
import com.garvezo.android.SearchFacetsQuery
import com.garvezo.android.SearchProductsQuery
import com.garvezo.android.SetBasketProductQuantityMutation
import com.garvezo.android.SliderByUniverseQuery
import com.garvezo.android.fragment.BasketFragment
import com.garvezo.android.fragment.EcoLabelFragment
import com.garvezo.android.fragment.FacetFragment
import com.garvezo.android.fragment.MemberFragment
import com.garvezo.android.fragment.ProductFragment
import com.garvezo.android.fragment.SmallProductFragment
import com.garvezo.android.type.AppliedPriceEnum
import com.garvezo.android.type.PageInformationInput
import com.garvezo.android.type.PageInformationKeyEnum
import com.garvezo.data.network.graphql.utils.exception.NoDataException
import com.garvezo.domain.model.Category
import com.garvezo.domain.model.Facet
import com.garvezo.domain.model.Facets
import com.garvezo.domain.model.FacetsOption
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.MemberJwtResponse
import com.garvezo.domain.model.NavigationProductData
import com.garvezo.domain.model.Sale
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.model.SaleUniverseItem
import com.garvezo.domain.model.SearchAutoSuggest
import com.garvezo.domain.model.SearchResult
import com.garvezo.domain.model.SizeItem
import com.garvezo.domain.model.Slider
import com.garvezo.domain.model.SliderUniverse
import com.garvezo.domain.model.Sticker
import com.garvezo.domain.model.SuggestionProduct
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.model.basket.testAB.ABTestVersion
import com.garvezo.domain.model.member.GraphqlMemberFragment
import com.garvezo.domain.model.product.product_detail.ProductAndSaleById
import com.garvezo.domain.model.product.product_fragment_graphql.ProductFragmentGraphql
import com.garvezo.domain.model.product.product_fragment_graphql.SmallProductFragmentGraphql
import com.garvezo.domain.model.product.product_fragment_graphql.model.AvailableQuantity
import com.garvezo.domain.model.product.product_fragment_graphql.model.BrandDatas
import com.garvezo.domain.model.product.product_fragment_graphql.model.EcoResponsibleLabel
import com.garvezo.domain.model.product.product_fragment_graphql.model.ImagesData
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The zero, empty-cursor and false defaults only cover absent page data, because searchProduct is
 * dereferenced with !! to read edges, so a missing searchProduct throws instead of giving an empty
 * result.
 */
fun SearchProductsQuery.Data.searchResultFromData(): SearchResult {
    return SearchResult(
        count = searchProduct?.totalCount ?: 0,
        nextCursor = searchProduct?.pageInfo?.endCursor ?: "",
        hasNextPage = this.searchProduct?.pageInfo?.isHasNextPage == true,
        products = (this.searchProduct!!.edges).map {
            // Every edge must carry a node. Each one goes through SmallProductFragmentGraphql on
            // its way to SaleItems, so a product without a title also throws there.
            it.node!!.fragments.smallProductFragment.toSmallProduct()
        }
    )
}

/**
 * Builds product details, the sale summary and the previous and next products from one response.
 * saleById.id is passed to both neighbours, so navigation always stays inside the sale being
 * shown.
 */
fun GetProductAndSaleByIdQuery.Data.productFromData(): ProductAndSaleById {
    return ProductAndSaleById(
        productFragmentGraphql = productById.fragments.productFragment.toProduct(),
        sale = ProductAndSaleById.Sale(
            saleId = saleById.id,
            coverUrl = saleById.coverUrl,
            logoUrl = saleById.logoUrl,
            rootId = saleById.rootId,
            startDateTime = saleById.startDateTime,
            endDateTime = saleById.endDateTime,
            productDeliveryDate = saleById.productDeliveryDate,
            maximumDeliveryDate = saleById.maximumDeliveryDate,
            minimumDeliveryDate = saleById.minimumDeliveryDate
        ),
        nextProduct = productNavigation.nextProduct?.toNavigationProductData(saleById.id),
        previousProduct = productNavigation.previousProduct?.toNavigationProductData(saleById.id)
    )
}

/**
 * productId is null when the neighbour has no product. hasEcoLabel is true only when the flag is
 * explicitly true, so a null label or a null flag both give false.
 */
fun GetProductAndSaleByIdQuery.NextProduct.toNavigationProductData(saleId: String): NavigationProductData {
    val imageUrl: String? = this.toProductImageUrl()
    val hasEcoResponsibleLabel: Boolean =
        this.product?.fragments?.ecoLabelFragment?.ecoResponsibleLabel?.hasEcoResponsibleLabel == true
    return NavigationProductData(
        productId = this.product?.id,
        saleId = saleId,
        imageUrl = imageUrl,
        hasEcoLabel = hasEcoResponsibleLabel
    )
}

/**
 * Mirrors the NextProduct mapping for the previous neighbour, with the same null handling.
 */
fun GetProductAndSaleByIdQuery.PreviousProduct.toNavigationProductData(saleId: String): NavigationProductData {
    val imageUrl: String? = this.toProductImageUrl()
    val hasEcoResponsibleLabel: Boolean =
        this.product?.fragments?.ecoLabelFragment?.ecoResponsibleLabel?.hasEcoResponsibleLabel == true
    return NavigationProductData(
        productId = this.product?.id,
        saleId = saleId,
        imageUrl = imageUrl,
        hasEcoLabel = hasEcoResponsibleLabel
    )
}

/**
 * The safe calls only cover a null product or a null image list; first() on an empty image list
 * throws NoSuchElementException.
 */
fun GetProductAndSaleByIdQuery.NextProduct.toProductImageUrl(): String? {
    return product?.imagesDatas?.first()?.urlListPage
}


/**
 * Same lookup as for NextProduct; an empty image list throws here too.
 */
fun GetProductAndSaleByIdQuery.PreviousProduct.toProductImageUrl(): String? {
    return product?.imagesDatas?.first()?.urlListPage
}

/**
 * Only GROUP maps to true; every other AppliedPriceEnum value maps to false.
 */
fun AppliedPriceEnum.toBoolean(): Boolean {
    return this == AppliedPriceEnum.GROUP
}

/**
 * Turns a missing productsBySaleId into the checked NoDataException, so callers such as
 * saleFromData get a typed error rather than a NullPointerException.
 */
@Throws(NoDataException::class)
private fun safeProducts(data: GetSaleAndProductByIdQuery.Data): GetSaleAndProductByIdQuery.ProductsBySaleId {
    return data.productsBySaleId ?: throw NoDataException()
}

/**
 * Returns the edges from safeProducts and throws NoDataException in the same case.
 */
@Throws(NoDataException::class)
private fun safeEdges(data: GetSaleAndProductByIdQuery.Data): List<GetSaleAndProductByIdQuery.Edge> {
    return safeProducts(data).edges
}

// isBrandNameShown and the brand's name are applied to the mapped item.
fun GetSaleAndProductByIdQuery.Node.itemsFromNode(isBrandNameShown: Boolean): SaleItems {
    // toSaleItems fixes isBrandNameShown to false and brand to null, which is why both are
    // replaced through copy here. The brand is the fragment's brand name, or null when brandDatas
    // is absent. A product without a title throws inside toSaleItems before copy runs.
    return fragments.productFragment.toSaleItems()
        .copy(isBrandNameShown = isBrandNameShown, brand = fragments.productFragment.brandDatas?.name)
}

/**
 * Both branches return a mutable list exposed as List. An empty input gives a fresh empty list,
 * and otherwise each image contributes its urlListPage in order.
 */
fun List<GetProductAndSaleByIdQuery.ImagesData>.toImageDatas(): List<String> {
    return if (this.isEmpty()) mutableListOf()
    else
        this.map { it.urlListPage }.toMutableList()
}

/**
 * recommendedProducts and each product's imagesDatas must be non-null. The string id is parsed
 * with toInt, which throws NumberFormatException for a non-numeric id. The title fills both title
 * and name, the category is a fixed label, and the brand name is always shown.
 */
fun RecommendedProductsQuery.Data.itemsFromData(): List<SuggestionProduct> {
    return this.recommendedProducts!!.map {
        SuggestionProduct(
            id = it.fragments.smallProductFragment.id.toInt(),
            title = it.fragments.smallProductFragment.title,
            groupId = it.fragments.smallProductFragment.groupId,
            name = it.fragments.smallProductFragment.title,
            brand = it.fragments.smallProductFragment.brandDatas?.name,
            urls = it.fragments.smallProductFragment.imagesDatas!!.map { url ->
                url.urlListPage
            },
            publicPrice = it.fragments.smallProductFragment.publicPrice,
            sellPrice = it.fragments.smallProductFragment.sellPrice,
            category = "Category",
            saleId = it.fragments.smallProductFragment.saleId,
            isBrandNameShown = true,
            hasEcoLabel = it.fragments.smallProductFragment.fragments.ecoLabelFragment.ecoResponsibleLabel?.hasEcoResponsibleLabel == true
        )
    }
}

/**
 * Same rules as the recommended products mapping, including the non-null lists and the toInt parse
 * of the id; only the category value differs.
 */
fun LastSeenProductsQuery.Data.itemsFromData(): List<SuggestionProduct> {
    return this.lastSeenProducts!!.map {
        SuggestionProduct(
            id = it.fragments.smallProductFragment.id.toInt(),
            title = it.fragments.smallProductFragment.title,
            groupId = it.fragments.smallProductFragment.groupId,
            name = it.fragments.smallProductFragment.title,
            brand = it.fragments.smallProductFragment.brandDatas?.name,
            urls = it.fragments.smallProductFragment.imagesDatas!!.map { url -> url.urlListPage },
            publicPrice = it.fragments.smallProductFragment.publicPrice,
            sellPrice = it.fragments.smallProductFragment.sellPrice,
            category = "",
            saleId = it.fragments.smallProductFragment.saleId,
            isBrandNameShown = true,
            hasEcoLabel = it.fragments.smallProductFragment.fragments.ecoLabelFragment.ecoResponsibleLabel?.hasEcoResponsibleLabel == true
        )
    }
}

/**
 * Throws NoDataException when productsBySaleId is missing. A sale without a root gets an empty
 * root id while the root name stays null. pageInfo.endCursor must be non-null, even on the last
 * page.
 */
@Throws(NoDataException::class)
fun GetSaleAndProductByIdQuery.Data.saleFromData(): Sale {
    val productsBySaleId = safeProducts(this)
    return Sale(
        this.saleById.id,
        this.saleById.root?.id ?: "",
        this.saleById.name,
        productsBySaleId.totalCount,
        this.saleById.root?.name,
        productsBySaleId.pageInfo.endCursor!!,
        productsBySaleId.pageInfo.isHasNextPage,
        productsBySaleId.edges.map {
            // Every item gets the sale-level isShowBrandName flag, so brand visibility is decided
            // once per sale rather than per product.
            it.node!!.itemsFromNode(this.saleById.isShowBrandName)
        }
    )
}

/**
 * An empty availableQuantity list stays an empty list and a null one stays null. BrandDatas is
 * always created, even when the fragment has no brand, with description and logo always null. The
 * result is then passed through SmallProductFragmentGraphql.toSaleItems, which applies its own
 * defaults and non-null checks.
 */
fun SmallProductFragment.toSmallProduct(): SaleItems {
    return SmallProductFragmentGraphql(
        appliedPrice = appliedPrice?.toBoolean(),
        availableQuantity = if (availableQuantity?.isEmpty() == true) mutableListOf<AvailableQuantity>()
        else availableQuantity?.map {
            // Each quantity entry must have both sizeId and quantity, or the !! throws.
            AvailableQuantity(
                sizeId = it.sizeId!!,
                quantity = it.quantity!!
            )
        },
        brandDatas = BrandDatas(
            description = null,
            id = brandDatas?.id,
            logo = null,
            name = brandDatas?.name,
            sizeGuide = brandDatas?.sizeGuide,
            showDatas = brandDatas?.showDatas
        ),
        description = description,
        wineStorageCondition = wineStorageCondition,
        ecoResponsibleLabel = fragments.ecoLabelFragment.toLocalEcoLabel(),
        ecoParticipation = ecoParticipation,
        groupId = groupId,
        id = id,
        imagesDatas = imagesDatas?.map { ImagesData(it.urlListPage) },
        publicPrice = publicPrice,
        saleId = saleId,
        sellPrice = sellPrice,
        sizeDatas = sizeDatas?.map {
            // Size fields are copied unchanged; defaults such as stock 0 and size "-" are applied
            // later, in SmallProductFragmentGraphql.toSaleItems.
            SizeData(
                maxQuantity = it.maxQuantity,
                productId = it.productId,
                publicPrice = it.publicPrice,
                sellPrice = it.sellPrice,
                size = it.size,
                stock = it.stock
            )
        },
        title = title,
        unsuitableForUnderaged = unsuitableForUnderaged
    ).toSaleItems()
}

/**
 * let returns null for a null title, so the trailing !! throws NullPointerException for an
 * untitled product. Category and brand are left null and the brand flag false for callers to fill
 * in. Each size takes the product-level appliedPrice; for example, GROUP marks every SizeItem as
 * true. A null stock becomes 0.
 */
fun ProductFragment.toSaleItems(): SaleItems {
    return title?.let { title ->
        SaleItems(
            id = this.id.toInt(),
            title = title,
            saleId = this.saleId,
            name = title,
            category = null,
            brand = null,
            groupId = this.groupId,
            publicPrice = this.publicPrice,
            sellPrice = this.sellPrice,
            urls = this.imagesDatas?.map { it.urlListPage },
            hasStock = this.isHasStock,
            isBrandNameShown = false,
            availableSizeItems = this.sizeDatas?.map { sizeData ->
                SizeItem(
                    sizeData.productId.toString(),
                    sizeData.stock ?: 0,
                    sizeData.size,
                    sizeData.sellPrice,
                    this.appliedPrice?.toBoolean() ?: false
                )
            },
            appliedPrice = this.appliedPrice?.toBoolean() ?: false,
            ecoParticipation = this.ecoParticipation,
            ecoResponsibleLabel = this.fragments.ecoLabelFragment.toLocalEcoLabel()
        )
    }!!
}

/**
 * Arguments are positional, so their order must match the ProductFragmentGraphql constructor,
 * including the empty delivery condition passed in the sixth slot.
 */
fun ProductFragment.toProduct(): ProductFragmentGraphql {
    // availableQuantity is handled as in toSmallProduct: empty stays empty, null stays null.
    // BrandDatas is always non-null, but unlike the small mapping it also carries the description
    // and logo.
    return ProductFragmentGraphql(
        this.appliedPrice?.toBoolean(),
        if (this.availableQuantity?.isEmpty() == true) mutableListOf<AvailableQuantity>()
        else this.availableQuantity?.map {
            // Each entry needs a non-null sizeId and quantity, or the !! throws.
            AvailableQuantity(
                sizeId = it.sizeId!!,
                quantity = it.quantity!!
            )
        },
        BrandDatas(
            description = this.brandDatas?.description,
            id = this.brandDatas?.id,
            logo = this.brandDatas?.logo,
            name = this.brandDatas?.name,
            sizeGuide = this.brandDatas?.sizeGuide,
            showDatas = this.brandDatas?.showDatas
        ),
        this.description,
        this.wineStorageCondition,
        "",
        this.fragments.ecoLabelFragment.toLocalEcoLabel(),
        this.ecoParticipation,
        this.groupId,
        this.id,
        this.imagesDatas?.map { ImagesData(it.urlListPage) },
        this.isTissue,
        this.publicPrice,
        this.publicPriceYear,
        this.saleEndDate,
        this.saleId,
        this.saleImageUrl,
        this.sellPrice,
        this.sizeDatas?.map {
            // Size data is copied without defaults, so null stock or size values reach the domain
            // model unchanged.
            SizeData(
                maxQuantity = it.maxQuantity,
                productId = it.productId,
                publicPrice = it.publicPrice,
                sellPrice = it.sellPrice,
                size = it.size,
                stock = it.stock
            )
        },
        this.technicalSpecification,
        this.title,
        this.unsuitableForUnderaged
    )
}

/**
 * Fills gaps with defaults: groupId 0, stock 0, size "-", and appliedPrice false when null. A null
 * id gives a null item id, while a null title, image URL or ecoParticipation throws through the !!
 * checks. hasStock is set to true whatever the size stocks are.
 */
fun SmallProductFragmentGraphql.toSaleItems(): SaleItems {
    return title?.let { title ->
        SaleItems(
            id = this.id?.toInt(),
            title = title,
            saleId = this.saleId,
            name = title,
            category = null,
            brand = null,
            groupId = this.groupId ?: 0,
            publicPrice = this.publicPrice,
            sellPrice = this.sellPrice,
            urls = this.imagesDatas?.map { it.urlListPage!! },
            hasStock = true,
            isBrandNameShown = false,
            availableSizeItems = this.sizeDatas?.map { data ->
                SizeItem(
                    data.productId.toString(),
                    data.stock ?: 0,
                    data.size ?: "-",
                    data.sellPrice,
                    this.appliedPrice == true
                )
            },
            appliedPrice = this.appliedPrice == true,
            ecoParticipation = this.ecoParticipation!!,
            ecoResponsibleLabel = this.ecoResponsibleLabel
        )
    }!!
}

/**
 * Copies the fields one by one. country is read without a safe call, so it must be present, and it
 * is wrapped in GraphqlMemberFragment.Country.
 */
fun MemberFragment.toGraphqlMemberFragment(): GraphqlMemberFragment {
    return GraphqlMemberFragment(
        age = this.age,
        birthDate = this.birthDate,
        civility = this.civility,
        country = GraphqlMemberFragment.Country(
            alpha2 = this.country.alpha2,
            id = this.country.id,
            name = this.country.name
        ),
        dayCountFromRegister = this.dayCountFromRegister,
        orderCount = this.orderCount,
        gender = this.gender,
        id = this.id,
        isOptIn = this.isOptIn,
        isVip = this.isVip,
        lastOrderAtTimestamp = this.lastOrderAtTimestamp,
        memberType = this.memberType,
        status = this.status,
        inscriptionPartnerName = this.inscriptionPartnerName
    )
}

/**
 * Shares the member mapping with CreateTokenFromSessionIdQuery, so both queries produce the same
 * member shape.
 */
fun GetMemberQuery.Member.toMemberGraphql(): GraphqlMemberFragment {
    return this.fragments.memberFragment.toGraphqlMemberFragment()
}

/**
 * updatedAt goes through convertDateTimeZonedToLong, which gives 0 for a blank or unparsable
 * value. A service type is matched to the local enum by constant name, and an unmatched name
 * becomes null instead of throwing. Product fields are all read with safe calls because a basket
 * line may lack its product. groupId comes from the nested product, while productId comes from the
 * basket line. The product's ecoParticipation is stored as ecoPartPrice.
 */
fun BasketFragment.toBasket(): BasketResponseFragment.Data.Basket {
    return BasketResponseFragment.Data.Basket(
        id = this.id,
        productsPrice = this.productsPrice,
        remainingTime = this.remainingTime,
        productCount = this.productCount,
        countSales = this.countSales,
        countBrands = this.countBrands,
        totalPrice = this.totalPrice,
        totalSaving = this.totalSaving,
        totalVAT = this.totalVAT,
        totalPricePlusShipping = this.totalPricePlusShipping,
        updatedAt = convertDateTimeZonedToLong(this.updatedAt),
        services = this.services.map { services ->
            BasketResponseFragment.Data.Basket.BasketService(
                id = services.id,
                name = services.name,
                price = services.price,
                type = BasketResponseFragment.Data.Basket.BasketService.ServiceType.values()
                    .firstOrNull { it.name == services.type.name }
            )
        },
        basketSales = this.basketSales.map { basketSales ->
            BasketResponseFragment.Data.Basket.BasketSale(
                basketProducts = basketSales.basketProducts?.map { basketProducts ->
                    BasketResponseFragment.Data.Basket.BasketSale.BasketProduct(
                        basketProductId = basketProducts.basketProductId,
                        price = basketProducts.price,
                        product = BasketResponseFragment.Data.Basket.BasketSale.BasketProduct.Product(
                            description = basketProducts.product?.description,
                            id = basketProducts.product?.id,
                            imagesDatas = basketProducts.product?.imagesDatas?.map {
                                // Each image is wrapped with only its list-page URL.
                                BasketResponseFragment.Data.Basket.BasketSale.BasketProduct.Product.ImagesData(
                                    urlListPage = it.urlListPage
                                )
                            },
                            isTissue = basketProducts.product?.isTissue,
                            publicPrice = basketProducts.product?.publicPrice,
                            ecoPartPrice = basketProducts.product?.ecoParticipation,
                            sellPrice = basketProducts.product?.sellPrice,
                            title = basketProducts.product?.title
                        ),
                        productCount = basketProducts.productCount,
                        productId = basketProducts.productId,
                        groupId = basketProducts.product?.groupId,
                        priceNoVAT = basketProducts.priceNoVAT,
                        quantityMax = basketProducts.quantityMax,
                        size = basketProducts.size,
                        totalPrice = basketProducts.totalPrice
                    )
                },
                sale = BasketResponseFragment.Data.Basket.BasketSale.Sale(
                    id = basketSales.sale?.id,
                    maximumDeliveryDate = basketSales.sale?.maximumDeliveryDate,
                    minimumDeliveryDate = basketSales.sale?.minimumDeliveryDate,
                    name = basketSales.sale?.name,
                    parentId = basketSales.sale?.parentId,
                    rootId = basketSales.sale?.rootId
                )
            )
        },
        bannerImages = this.bannerImages?.map { bannerImages ->
            BasketResponseFragment.Data.Basket.BannerImage(
                action = bannerImages.action,
                type = bannerImages.type,
                url = bannerImages.url
            )
        }
    )
}

/**
 * The get-basket query and the three mutations below all unwrap to the same BasketFragment
 * mapping, so every basket screen gets the same shape whichever operation returned it.
 */
fun GetBasketQuery.Data.toBasket(): BasketResponseFragment.Data.Basket {
    return this.basket.fragments.basketFragment.toBasket()
}

/**
 * After a quantity change, the returned basket fragment maps the same way as a fetched basket.
 */
fun SetBasketProductQuantityMutation.SetBasketProductQuantity.toBasket(): BasketResponseFragment.Data.Basket {
    return this.fragments.basketFragment.toBasket()
}

/**
 * Deleting a product returns the whole basket fragment, which maps the same way.
 */
fun DeleteBasketProductMutation.DeleteBasketProduct.toBasket(): BasketResponseFragment.Data.Basket {
    return this.fragments.basketFragment.toBasket()
}

/**
 * Adding the club privilege also returns the full basket through addClubPrivilege.
 */
fun AddClubPrivilegeMutation.Data.toBasket(): BasketResponseFragment.Data.Basket {
    return this.addClubPrivilege.fragments.basketFragment.toBasket()
}

/**
 * The arguments are positional: token, member, then session id, in the order the
 * CreateTokenFromSessionId constructor takes them.
 */
fun CreateTokenFromSessionIdQuery.Data.toMemberJwt(): MemberJwtResponse.Data.CreateTokenFromSessionId {
    return MemberJwtResponse.Data.CreateTokenFromSessionId(
        this.createTokenFromSessionId.jwt,
        this.createTokenFromSessionId.member.fragments.memberFragment.toGraphqlMemberFragment(),
        this.createTokenFromSessionId.sessionId
    )
}

/**
 * Always returns an EcoResponsibleLabel object. When the fragment has no label, labels,
 * hasEcoResponsibleLabel and facetEcoResponsibleLabel are all null rather than the object itself
 * being null.
 */
fun EcoLabelFragment.toLocalEcoLabel(): EcoResponsibleLabel {
    return EcoResponsibleLabel(
        labels = this.ecoResponsibleLabel?.labels?.map {
            EcoResponsibleLabel.Label(
                description = it.description,
                id = it.id,
                title = it.title
            )
        },
        hasEcoResponsibleLabel = this.ecoResponsibleLabel?.hasEcoResponsibleLabel,
        facetEcoResponsibleLabel = this.ecoResponsibleLabel?.facetEcoResponsibleLabel
    )
}

/**
 * Builds a two-level tree. A null top-level menuChildren gives an empty list, and a top-level
 * entry whose own menuChildren is null gets null children rather than an empty list.
 */
fun GetSaleByIdQuery.Data.categoriesFromData(): List<Category> {
    val categories = mutableListOf<Category>()
    this.saleById.menuChildren?.forEach { menuChildren ->
        val category = Category(menuChildren.id, menuChildren.name,
           menuChildren.menuChildren?.getCategoriesChild())
        categories.add(category)
    }
    return categories
}

/**
 * Each child is created with null children, so any menu levels below the second are dropped.
 */
fun List<GetSaleByIdQuery.MenuChildren1>.getCategoriesChild() : List<Category> {
    val categories = mutableListOf<Category>()
    this.forEach {
        val category = Category(it.id, it.name, null)
        categories.add(category)
    }
    return categories
}

/**
 * The GraphQL type name goes first, followed by the facet's name, label and converted options, in
 * the positional order of the Facet constructor.
 */
fun SearchFacetsQuery.SearchProductFacet.toFacet(): Facet {
    return Facet(
        this.__typename,
        this.fragments.facetFragment.name,
        this.fragments.facetFragment.label,
        this.fragments.facetFragment.options.map { it.toFacetOptions() }.toMutableList()
    )
}

/**
 * Keeps the type name, the result count and the option name of each facet option.
 */
fun FacetFragment.Option.toFacetOptions(): FacetsOption {
    return FacetsOption(this.__typename, this.count, this.name)
}

/**
 * Keeps the order of the input facets.
 */
fun List<SearchFacetsQuery.SearchProductFacet>.toFacetsSearch(): Facets {
    return Facets(this.map { it.toFacet() }.toMutableList())
}

/**
 * Capitalises only the first character. For example, "shoes" becomes "Shoes", "Shoes" and strings
 * starting with a digit stay as they are, and empty strings are kept. titlecase uses the device
 * locale, so under a Turkish locale "i" becomes "İ".
 */
fun List<String>.toSearchAutoSuggest(): SearchAutoSuggest {
    return SearchAutoSuggest(this.map {
        if (it.isNotEmpty()) {
            (if (it[0].isLowerCase()) it[0].titlecase(Locale.getDefault()) else it[0].toString()) + it.substring(1)
        }
        else it
    })
}

/**
 * Mirrors the search facet mapping for facets from the product facet query.
 */
fun GetProductFacetQuery.ProductFacet.toFacet(): Facet {
    return Facet(
        this.__typename,
        this.fragments.facetFragment.name,
        this.fragments.facetFragment.label,
        this.fragments.facetFragment.options.map { it.toFacetOptions() }.toMutableList()
    )
}

/**
 * Keeps the order of the input facets.
 */
fun List<GetProductFacetQuery.ProductFacet>.toFacets(): Facets {
    return Facets(this.map { it.toFacet() }.toMutableList())
}

/**
 * salesByUniverse, its edges and each edge's node must all be non-null, or the !! throws. The page
 * cursor and the next-page flag are passed through as received.
 */
fun SaleByUniverseQuery.Data.saleUniverseFromData(): SaleUniverse {
    val node = this.salesByUniverse!!
    val pageInfo = node.pageInfo
    return SaleUniverse(
        totalCount = node.totalCount,
        endCursor = pageInfo.endCursor,
        hasNextPage = pageInfo.isHasNextPage,
        sales = node.edges!!.map {saleUniverseItem ->
            val universe = saleUniverseItem.node!!
            // Stickers are collected into a fresh list, so a sale with null stickersDatas gets an
            // empty list rather than null.
            val stickers = mutableListOf<Sticker>()
            universe.stickersDatas?.forEach {stickerData ->
                stickers.add(
                    Sticker(
                        id = stickerData.id,
                        url = stickerData.url,
                        position = stickerData.position
                    )
                )
            }
            // The edge's cursor is kept on each item alongside the sale fields.
            SaleUniverseItem(
                cursor = saleUniverseItem.cursor,
                id = universe.id,
                name = universe.name,
                hasWine = universe.isHasWine,
                isUnder18 = universe.isUnder18,
                parentId = universe.parentId,
                coverUrl = universe.coverUrl,
                logoUrl = universe.logoUrl,
                coverLogoUrl = universe.coverLogoUrl,
                endDateTime = universe.endDateTime,
                startDateTime = universe.startDateTime,
                vipStartDateTime = universe.vipStartDateTime,
                isLastingSale = universe.isLastingSale,
                stickersDatas = stickers
            )
        }
    )
}

/**
 * slider must be non-null. Each entry is copied field by field, keeping its dates, target and
 * analytics tag as received.
 */
fun SliderByUniverseQuery.Data.sliderUniverseFromData(): SliderUniverse {
    return SliderUniverse(
        sliders = this.slider!!.map { slider ->
            Slider(
                name = slider.name,
                image = slider.image,
                position = slider.position,
                dateStart = slider.dateStart,
                dateEnd = slider.dateEnd,
                url = slider.url,
                target = slider.target,
                alt = slider.alt,
                googleAnalyticsTag = slider.googleAnalyticsTag,
                color = slider.color
            )
        }
    )
}

/**
 * A null value is sent as an empty string. Any key that toPageInformationKeyEnum does not
 * recognise throws IllegalStateException, which aborts the whole conversion.
 */
fun List<InfoPage>.toPageInformationInput(): List<PageInformationInput> {
    return this.map {
        PageInformationInput.builder()
            .key(it.key.toPageInformationKeyEnum())
            .value(it.value ?: "")
            .build()
    }
}

/**
 * Matching is exact and case-sensitive against fourteen listed constant names. For example, "AGE"
 * gives AGE, while "age", or any enum constant not listed, reaches the else branch.
 */
fun String.toPageInformationKeyEnum(): PageInformationKeyEnum {
    return when(this) {
        PageInformationKeyEnum.AGE.name -> PageInformationKeyEnum.AGE
        PageInformationKeyEnum.PATH.name -> PageInformationKeyEnum.PATH
        PageInformationKeyEnum.MEMBER_ID.name -> PageInformationKeyEnum.MEMBER_ID
        PageInformationKeyEnum.ENCODED_KEY.name -> PageInformationKeyEnum.ENCODED_KEY
        PageInformationKeyEnum.DATE.name -> PageInformationKeyEnum.DATE
        PageInformationKeyEnum.GENDER.name -> PageInformationKeyEnum.GENDER
        PageInformationKeyEnum.ROOT_ID.name -> PageInformationKeyEnum.ROOT_ID
        PageInformationKeyEnum.SALE_ID.name -> PageInformationKeyEnum.SALE_ID
        PageInformationKeyEnum.FLUX.name -> PageInformationKeyEnum.FLUX
        PageInformationKeyEnum.OS_VERSION.name -> PageInformationKeyEnum.OS_VERSION
        PageInformationKeyEnum.APP_VERSION.name -> PageInformationKeyEnum.APP_VERSION
        PageInformationKeyEnum.SCREEN_WIDTH.name -> PageInformationKeyEnum.SCREEN_WIDTH
        PageInformationKeyEnum.SCREEN_HEIGHT.name -> PageInformationKeyEnum.SCREEN_HEIGHT
        PageInformationKeyEnum.PRODUCT_GROUP_ID.name -> PageInformationKeyEnum.PRODUCT_GROUP_ID
        else -> {
            // The message includes the rejected string to help identify the unknown key.
            throw IllegalStateException("Unknown $this, can not be converted to correct PageInformationKeyEnum")
        }
    }
}

// Returns 0 for an empty or unparsable date.
fun convertDateTimeZonedToLong(stringDate: String): Long? {
    // An empty string returns 0 before any parsing is tried.
    if (stringDate.isEmpty()){
        return 0
    }
    // The pattern has no zone field, so the text is read in the device's default time zone. A new
    // formatter is made on each call, which avoids sharing a SimpleDateFormat between threads.
    val dateFormat = SimpleDateFormat(/* pattern = */ "yyyy-MM-dd'T'HH:mm:ss", /* locale = */ Locale.getDefault())
    return try {
        // Returns epoch milliseconds. parse(String) only needs a leading match, so text after the
        // seconds, such as fractions or an offset, is ignored and the offset is not applied.
        dateFormat.parse(stringDate)?.time
    } catch (e: ParseException){
        // The log shows the pattern, not the rejected date, and the exception is logged rather
        // than rethrown.
        Log.e("ParsingExtension", "Cannot parse the following date with this pattern : ${"yyyy-MM-dd'T'HH:mm:ss"}", e)
        0
    }
}

/**
 * When abTest is absent, both the type name and the version are null.
 */
fun ABTestQuery.Data.toAbTestVersion(): ABTestVersion.Data.AbTest {
    return ABTestVersion.Data.AbTest(
        this.abTest?.__typename,
        this.abTest?.version
    )
}
