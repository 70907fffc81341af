/*
 * Wires the data layer to the domain layer by hand: each repository implementation is built with a
 * no-argument constructor and passed to the constructor of its matching use case. Every property
 * is a top-level value delegated to lazy, so nothing is built until it is first read, and reading
 * a use case first builds the repository it depends on. Each use case takes exactly one repository
 * and no repository takes arguments, so there are no cycles and no required call order. Each
 * property yields one instance for the life of the process, shared by all callers.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.AddClubPrivilegeRepositoryImpl
import com.garvezo.data.repositoryimpl.AddSearchHistoryRepositoryImpl
import com.garvezo.data.repositoryimpl.AlertProductAvailabilityRepositoryImpl
import com.garvezo.data.repositoryimpl.CloseAccountRepositoryImpl
import com.garvezo.data.repositoryimpl.CreateTokenRepositoryImpl
import com.garvezo.data.repositoryimpl.DeleteSearchHistoryRepositoryImpl
import com.garvezo.data.repositoryimpl.GetBackgroundRepositoryImpl
import com.garvezo.data.repositoryimpl.GetCategoryIdRepositoryImpl
import com.garvezo.data.repositoryimpl.GetFacetsRepositoryImpl
import com.garvezo.data.repositoryimpl.GetLastSeenProductsRepositoryImpl
import com.garvezo.data.repositoryimpl.GetProductRepositoryImpl
import com.garvezo.data.repositoryimpl.GetRecommendedProductsRepositoryImpl
import com.garvezo.data.repositoryimpl.GetSaleAndProductsRepositoryImpl
import com.garvezo.data.repositoryimpl.HeaderNavigationLinksRepositoryImpl
import com.garvezo.data.repositoryimpl.MustForceUpdateRepositoryImpl
import com.garvezo.data.repositoryimpl.OrderListRepositoryImpl
import com.garvezo.data.repositoryimpl.RegisterUserBehaviorImpl
import com.garvezo.data.repositoryimpl.ResetPasswordRepositoryImpl
import com.garvezo.data.repositoryimpl.SaleUniverseRepositoryImpl
import com.garvezo.data.repositoryimpl.SearchAutoSuggestRepositoryImpl
import com.garvezo.data.repositoryimpl.SearchFacetsRepositoryImpl
import com.garvezo.data.repositoryimpl.SearchHistoryRepositoryImpl
import com.garvezo.data.repositoryimpl.SearchProductRepositoryImpl
import com.garvezo.data.repositoryimpl.SendPushTokenRepositoryImpl
import com.garvezo.data.repositoryimpl.SignUpRepositoryImpl
import com.garvezo.data.repositoryimpl.SliderUniverseRepositoryImpl
import com.garvezo.data.repositoryimpl.TrackViewInformationRepositoryImpl
import com.garvezo.data.repositoryimpl.basket.AddProductBasketRepositoryImpl
import com.garvezo.data.repositoryimpl.basket.DeleteProductBasketRepositoryImpl
import com.garvezo.data.repositoryimpl.basket.GetBasketRepositoryImpl
import com.garvezo.data.repositoryimpl.basket.SetProductQuantityBasketRepositoryImpl
import com.garvezo.data.repositoryimpl.basket.testAB.ABTestRepositoryImpl
import com.garvezo.data.repositoryimpl.member.MemberRepositoryImpl
import com.garvezo.domain.usecase.account.resetpassword.ResetPasswordUseCase
import com.garvezo.domain.usecase.add_seatch_history.AddSearchHistoryUseCase
import com.garvezo.domain.usecase.availability_product.AlertProductAvailabilityUseCase
import com.garvezo.domain.usecase.background.GetBackgroundUseCase
import com.garvezo.domain.usecase.basket.AddClubPrivilegeUseCase
import com.garvezo.domain.usecase.basket.AddProductBasketUseCase
import com.garvezo.domain.usecase.basket.DeleteProductBasketUseCase
import com.garvezo.domain.usecase.basket.GetBasketUseCase
import com.garvezo.domain.usecase.basket.SetProductQuantityBasketUseCase
import com.garvezo.domain.usecase.basket.testAB.GetABTestUseCase
import com.garvezo.domain.usecase.close_account.CloseAccountUseCase
import com.garvezo.domain.usecase.create_token.CreateTokenUseCase
import com.garvezo.domain.usecase.delete_history.DeleteSearchHistoryUseCase
import com.garvezo.domain.usecase.facets.GetFacetsUseCase
import com.garvezo.domain.usecase.home.HeaderNavigationLinksUseCase
import com.garvezo.domain.usecase.home.sale.SaleUniverseUseCase
import com.garvezo.domain.usecase.home.slider.SliderUniverseUseCase
import com.garvezo.domain.usecase.last_seen_product.LastSeenProductByIdUseCase
import com.garvezo.domain.usecase.member.MemberUseCase
import com.garvezo.domain.usecase.must_force_update.MustForceUpdateUseCase
import com.garvezo.domain.usecase.order_list.OrderListUseCase
import com.garvezo.domain.usecase.product.GetProductByIdUseCase
import com.garvezo.domain.usecase.products.category.GetCategoryBySaleIdUseCase
import com.garvezo.domain.usecase.products.list.GetSaleAndProductBySaleIdUseCase
import com.garvezo.domain.usecase.recommended_product.RecommendedProductByIdUseCase
import com.garvezo.domain.usecase.rgpd.RegisterUserBehaviorUseCase
import com.garvezo.domain.usecase.search.SearchProductUseCase
import com.garvezo.domain.usecase.search.facets.SearchFacetsUseCase
import com.garvezo.domain.usecase.search.suggest.SearchAutoSuggestUseCase
import com.garvezo.domain.usecase.search_history.SearchHistoryUseCase
import com.garvezo.domain.usecase.send_push.SendPushUseCase
import com.garvezo.domain.usecase.sign_up.SignUpUseCase
import com.garvezo.domain.usecase.tracking.TrackViewInformationUseCase

/**
 * The default lazy mode synchronizes the first read, so two threads asking for this repository at
 * once still receive one shared instance. If the constructor throws, the exception reaches the
 * caller and the next read runs the constructor again.
 */
val resetPasswordRepository: ResetPasswordRepositoryImpl by lazy { ResetPasswordRepositoryImpl() }

/**
 * Reading this property forces resetPasswordRepository first, so the use case and any code that
 * reads the repository directly hold the very same object.
 */
val resetPasswordUseCase: ResetPasswordUseCase by lazy { ResetPasswordUseCase(resetPasswordRepository) }

/**
 * Declared with the concrete Impl type, like every repository property here, so callers that read
 * it directly are bound to this class rather than to an abstraction.
 */
val getSaleAndProductsRepositoryImpl: GetSaleAndProductsRepositoryImpl by lazy { GetSaleAndProductsRepositoryImpl() }

/**
 * The use case receives no other source than getSaleAndProductsRepositoryImpl, so substituting a
 * different repository means editing this initializer and the declared type above.
 */
val getSaleAndProductBySaleIdUseCase: GetSaleAndProductBySaleIdUseCase by lazy { GetSaleAndProductBySaleIdUseCase(getSaleAndProductsRepositoryImpl) }

val getFacetsRepository: GetFacetsRepositoryImpl by lazy { GetFacetsRepositoryImpl() }

/**
 * Facets for a sale and the category lookup below use separate repositories, so reading one use
 * case never builds the other's repository.
 */
val getFacetsUseCase: GetFacetsUseCase by lazy { GetFacetsUseCase(getFacetsRepository) }

val getCategoryIdRepository: GetCategoryIdRepositoryImpl by lazy { GetCategoryIdRepositoryImpl() }

val getCategoryBySaleIdUseCase: GetCategoryBySaleIdUseCase by lazy { GetCategoryBySaleIdUseCase(getCategoryIdRepository) }

val trackViewInformationRepository: TrackViewInformationRepositoryImpl by lazy { TrackViewInformationRepositoryImpl() }

/**
 * Swapping in a different tracking implementation means changing both the declared Impl type on
 * the line above and the argument passed here.
 */
val trackViewInformationUseCase: TrackViewInformationUseCase by lazy { TrackViewInformationUseCase(trackViewInformationRepository) }

/**
 * The property name differs from the class: userBehaviorRepository holds a
 * RegisterUserBehaviorImpl, and it is the one argument given to RegisterUserBehaviorUseCase below.
 */
val userBehaviorRepository: RegisterUserBehaviorImpl by lazy { RegisterUserBehaviorImpl() }

val registerUserBehaviorUseCase: RegisterUserBehaviorUseCase by lazy { RegisterUserBehaviorUseCase(userBehaviorRepository) }

/**
 * createToken holds the repository, not the use case; the use case built from it is
 * createTokenUseCase on the next line.
 */
val createToken: CreateTokenRepositoryImpl by lazy { CreateTokenRepositoryImpl() }

val createTokenUseCase: CreateTokenUseCase by lazy { CreateTokenUseCase(createToken) }

/**
 * member is likewise the MemberRepositoryImpl instance that memberUseCase wraps, not a member
 * record.
 */
val member: MemberRepositoryImpl by lazy { MemberRepositoryImpl() }

val memberUseCase: MemberUseCase by lazy { MemberUseCase(member) }

/**
 * Product search, search facets and auto-suggest each get their own repository, so these three are
 * distinct objects and none is the getFacetsRepository instance.
 */
val searchProductsRepository: SearchProductRepositoryImpl by lazy { SearchProductRepositoryImpl() }

val searchProductsUseCase: SearchProductUseCase by lazy { SearchProductUseCase(searchProductsRepository) }

val searchFacetsRepository: SearchFacetsRepositoryImpl by lazy { SearchFacetsRepositoryImpl() }

val searchFacetsUseCase: SearchFacetsUseCase by lazy { SearchFacetsUseCase(searchFacetsRepository) }

val searchAutoSuggestRepository: SearchAutoSuggestRepositoryImpl by lazy { SearchAutoSuggestRepositoryImpl() }

val searchAutoSuggestUseCase: SearchAutoSuggestUseCase by lazy { SearchAutoSuggestUseCase(searchAutoSuggestRepository) }

val alertProductAvailabilityRepository: AlertProductAvailabilityRepositoryImpl by lazy { AlertProductAvailabilityRepositoryImpl() }

val alertProductAvailabilityUseCase: AlertProductAvailabilityUseCase by lazy { AlertProductAvailabilityUseCase(alertProductAvailabilityRepository) }

val getBackgroundRepository: GetBackgroundRepositoryImpl by lazy { GetBackgroundRepositoryImpl() }

val getBackgroundUseCase: GetBackgroundUseCase by lazy { GetBackgroundUseCase(getBackgroundRepository) }

val sendPushRepository: SendPushTokenRepositoryImpl by lazy { SendPushTokenRepositoryImpl() }

val sendPushUseCase: SendPushUseCase by lazy { SendPushUseCase(sendPushRepository) }

val orderRepositoryImpl: OrderListRepositoryImpl by lazy { OrderListRepositoryImpl() }

val orderListUseCase: OrderListUseCase by lazy { OrderListUseCase(orderRepositoryImpl) }

/**
 * Reading, adding and deleting search history go through three separately built repositories, so
 * searchHistory, addSearchHistory and deleteSearchHistory are three different objects.
 */
val searchHistory: SearchHistoryRepositoryImpl by lazy { SearchHistoryRepositoryImpl() }

val searchHistoryUseCase: SearchHistoryUseCase by lazy { SearchHistoryUseCase(searchHistory) }

val addSearchHistory: AddSearchHistoryRepositoryImpl by lazy { AddSearchHistoryRepositoryImpl() }

val addSearchHistoryUseCase: AddSearchHistoryUseCase by lazy { AddSearchHistoryUseCase(addSearchHistory) }

val deleteSearchHistory: DeleteSearchHistoryRepositoryImpl by lazy { DeleteSearchHistoryRepositoryImpl() }

val deleteSearchHistoryUseCase: DeleteSearchHistoryUseCase by lazy { DeleteSearchHistoryUseCase(deleteSearchHistory) }

val getProductRepository: GetProductRepositoryImpl by lazy { GetProductRepositoryImpl() }

/**
 * Built only on first read; if getProductRepository failed to construct earlier, this read runs
 * that constructor again before building the use case.
 */
val getProductByIdUseCase: GetProductByIdUseCase by lazy { GetProductByIdUseCase(getProductRepository) }

val getRecommendedProduct: GetRecommendedProductsRepositoryImpl by lazy { GetRecommendedProductsRepositoryImpl() }

val getRecommendedProductByIdUseCase: RecommendedProductByIdUseCase by lazy { RecommendedProductByIdUseCase(getRecommendedProduct) }

val getLastSeenProductsRepositoryImpl: GetLastSeenProductsRepositoryImpl by lazy { GetLastSeenProductsRepositoryImpl() }

/**
 * getLastSeenProductsRepositoryImpl is created here on demand and then reused by every later read
 * of either property.
 */
val getLastSeenProductByIdUseCase: LastSeenProductByIdUseCase by lazy { LastSeenProductByIdUseCase(getLastSeenProductsRepositoryImpl) }

val getHeaderNavigationLinks: HeaderNavigationLinksRepositoryImpl by lazy { HeaderNavigationLinksRepositoryImpl() }

val getHeaderNavigationLinksUseCase: HeaderNavigationLinksUseCase by lazy { HeaderNavigationLinksUseCase(getHeaderNavigationLinks) }

/**
 * Adding, reading, deleting, setting quantity and adding a club privilege each use their own
 * basket repository, so none of these five use cases receives getBasketRepository.
 */
val addProductToBasketRepository: AddProductBasketRepositoryImpl by lazy { AddProductBasketRepositoryImpl() }

val addProductToBasketUseCase: AddProductBasketUseCase by lazy { AddProductBasketUseCase(addProductToBasketRepository) }

val getBasketRepository: GetBasketRepositoryImpl by lazy { GetBasketRepositoryImpl() }

/**
 * getBasketUseCase and any direct reader of getBasketRepository share one repository instance,
 * because the lazy value is computed once.
 */
val getBasketUseCase: GetBasketUseCase by lazy { GetBasketUseCase(getBasketRepository) }

val deleteProductRepository: DeleteProductBasketRepositoryImpl by lazy { DeleteProductBasketRepositoryImpl() }

val deleteProductFromBasketUseCase: DeleteProductBasketUseCase by lazy { DeleteProductBasketUseCase(deleteProductRepository) }

val setProductQuantityBasketRepository: SetProductQuantityBasketRepositoryImpl by lazy { SetProductQuantityBasketRepositoryImpl() }

val setProductQuantityBasketUseCase: SetProductQuantityBasketUseCase by lazy { SetProductQuantityBasketUseCase(setProductQuantityBasketRepository) }

val addClubPrivilegeBasketRepository: AddClubPrivilegeRepositoryImpl by lazy { AddClubPrivilegeRepositoryImpl() }

/**
 * addClubPrivilegeBasketRepository is an AddClubPrivilegeRepositoryImpl imported from the
 * top-level repository package, not from the basket package that holds the other basket
 * repositories.
 */
val addClubPrivilegeBasketUseCase: AddClubPrivilegeUseCase by lazy { AddClubPrivilegeUseCase(addClubPrivilegeBasketRepository) }

val saleUniverseRepositoryImpl: SaleUniverseRepositoryImpl by lazy { SaleUniverseRepositoryImpl() }

/**
 * The sale and slider universe pairs are independent; reading getSaleUniverseUseCase builds only
 * saleUniverseRepositoryImpl.
 */
val getSaleUniverseUseCase: SaleUniverseUseCase by lazy { SaleUniverseUseCase(saleUniverseRepositoryImpl) }

val sliderUniverseRepositoryImpl: SliderUniverseRepositoryImpl by lazy { SliderUniverseRepositoryImpl() }

val getSliderUniverseUseCase: SliderUniverseUseCase by lazy { SliderUniverseUseCase(sliderUniverseRepositoryImpl) }

val getSignUpRepositoryImpl: SignUpRepositoryImpl by lazy { SignUpRepositoryImpl() }

/**
 * getSignUpUseCase is the use case built from getSignUpRepositoryImpl; despite the get prefix,
 * neither property performs a request when read, it only returns the single instance.
 */
val getSignUpUseCase: SignUpUseCase by lazy { SignUpUseCase(getSignUpRepositoryImpl) }

/**
 * getABFunnelRepository holds an ABTestRepositoryImpl, and the use case built from it is exposed
 * under the name getABFunnelUseCase.
 */
val getABFunnelRepository: ABTestRepositoryImpl by lazy { ABTestRepositoryImpl() }

val getABFunnelUseCase: GetABTestUseCase by lazy { GetABTestUseCase(getABFunnelRepository) }

val closeAccountRepository: CloseAccountRepositoryImpl by lazy { CloseAccountRepositoryImpl() }

/**
 * Reading closeAccountUseCase forces closeAccountRepository first; after that both reads return
 * cached objects without running either constructor.
 */
val closeAccountUseCase: CloseAccountUseCase by lazy { CloseAccountUseCase(closeAccountRepository) }

val mustForceUpdateRepository: MustForceUpdateRepositoryImpl by lazy { MustForceUpdateRepositoryImpl() }

/**
 * Although this pair is declared last, declaration order in this file imposes no construction
 * order: mustForceUpdateRepository is built only when it or this use case is first read.
 */
val mustForceUpdateUseCase: MustForceUpdateUseCase by lazy { MustForceUpdateUseCase(mustForceUpdateRepository) }
