/*
 * Models a basket response as nested nullable data classes, and adds helpers on Basket that derive
 * values from its sales and services. The club-privilege helpers each search services for the
 * first VIP entry and read its price or id. When no VIP entry exists they fall back to 0.0, -1 or
 * null fields. The product-level helpers walk every sale's product list and treat null sales,
 * products or fields as zero or empty. getBasketCriteoProduct turns each product into a
 * caller-chosen type through the supplied function.
 */
package com.garvezo.domain.model.basket.comon

import java.io.Serializable

data class BasketResponseFragment(
    val data: Data?
) {

    data class Data(
        val basket: Basket?
    ) {
        data class Basket(
            val bannerImages: List<BannerImage>?,
            val basketSales: List<BasketSale?>?,
            val id: String?,
            val productCount: Int?,
            val countSales: Int?,
            val countBrands: Int?,
            val productsPrice: Double?,
            val remainingTime: Int?,
            val services: List<BasketService>?,
            val totalPrice: Double?,
            val totalSaving: Double?,
            val totalVAT: Double?,
            val totalPricePlusShipping: Double?,
            val updatedAt: Long?
        ) {
            data class BasketSale(
                val basketProducts: List<BasketProduct?>?,
                val sale: Sale?
            ) {
                /**
                 * Every field defaults to null, so privilegeBasketProduct can build one from only
                 * an id and a price. This class and its nested Product are Serializable, while the
                 * enclosing classes are not.
                 */
                data class BasketProduct(
                    val basketProductId: Int? = null,
                    val price: Double? = null,
                    val product: Product? = null,
                    val productCount: Int? = null,
                    val productId: Int? = null,
                    val groupId: Int? = null,
                    val priceNoVAT: Double? = null,
                    val quantityMax: Int? = null,
                    val size: String? = null,
                    val totalPrice: Double? = null
                ) : Serializable {
                    data class Product(
                        val description: String?,
                        val id: String?,
                        val imagesDatas: List<ImagesData?>?,
                        val isTissue: Boolean?,
                        val publicPrice: Double?,
                        val ecoPartPrice: String?,
                        val sellPrice: Double?,
                        val title: String?
                    ) : Serializable {
                        data class ImagesData(
                            val urlListPage: String?
                        ) : Serializable
                    }
                }

                data class Sale(
                    val id: String?,
                    val maximumDeliveryDate: String?,
                    val minimumDeliveryDate: String?,
                    val name: String?,
                    val parentId: String?,
                    val rootId: String?
                )
            }

            data class BasketService(
                val id: String?,
                val name: String?,
                val price: Double?,
                val type: ServiceType?
            ) {
                /**
                 * VIP marks the service that every club-privilege helper below looks up.
                 */
                enum class ServiceType {
                    VIP, SHIPPING_FEES, SMS
                }

            }

            data class BannerImage(
                val action: String?,
                val type: String?,
                val url: String?
            )

            /**
             * ************* Helper ************
             */

            val isClubPrivilegeSubscriber: Boolean
                get() {
                    // True only when a VIP service exists with a positive price; a missing VIP
                    // service gives 0.0 and so false.
                    return clubPrivilegePrice > 0
                }

            val totalNoTax: Double
                get() {
                    // Adds each product line's priceNoVAT once, whatever its productCount; null
                    // sales, product lists or prices add 0.0. For example, lines with priceNoVAT
                    // 10.0 and null give 10.0.
                    var total = 0.0
                    if (basketSales.isNullOrEmpty()) return 0.0
                    basketSales.forEach {
                        total += it?.basketProducts?.sumOf { basketProduct ->
                            (basketProduct?.priceNoVAT ?: 0.0)
                        } ?: 0.0
                    }
                    return total
                }

            val clubPrivilegePrice: Double
                get() {
                    return services?.find { it.type == BasketService.ServiceType.VIP }?.price ?: 0.0
                }

            val privilegeBasketProduct: BasketSale.BasketProduct
                get() {
                    val service = services?.find { it.type == BasketService.ServiceType.VIP }
                    // Builds a detached product holding only basketProductId and price, both null
                    // when there is no VIP service. toInt throws NumberFormatException if the VIP
                    // id is not a numeric string.
                    val result = BasketSale.BasketProduct(
                        basketProductId = service?.id?.toInt(),
                        price = service?.price
                    )
                    return result
                }

            // Get Club Privilege Product Id service
            val clubPrivilegeProductId: Int
                get() {
                    // Gives -1 when there is no VIP service or its id is null, but a non-numeric
                    // id throws instead.
                    return services?.find { it.type == BasketService.ServiceType.VIP }?.id?.toInt()
                        ?: -1
                }

            /**
             * ************* Criteo Product ************
             */

            fun <T> getBasketCriteoProduct(
                type: T,
                criteoFunction: (price: Float, qty: Int, id: String) -> T
            ): List<T>? {
                // Null sales give null while an empty sales list gives an empty list, so callers
                // can tell the two apart.
                if (basketSales == null) return null
                return buildList {
                    basketSales.forEach { sale ->
                        addAll(
                            sale?.basketProducts?.map {
                                // Passes the line total rather than a unit price. A null total,
                                // count or groupId becomes 0.0, 0 or an empty id, and a sale with
                                // no product list adds nothing. For example, totalPrice 19.9,
                                // productCount 2 and groupId 7 give criteoFunction(19.9f, 2, "7").
                                val price = (it?.totalPrice ?: 0.0).toFloat()
                                val qty = it?.productCount ?: 0
                                val id = it?.groupId?.toString() ?: ""
                                criteoFunction(price, qty, id)
                            } ?: emptyList())
                    }
                }
            }
        }
    }
}
