/*
 * Holds brand details; every field may be null.
 */
package com.garvezo.domain.model

data class BrandDatas(
    val id: String?,
    val name: String?,
    val sizeGuide: String?,
    val logo: String?,
    val description:String?,
) {
    /**
     * No-argument form: empty strings, with sizeGuide left null.
     */
    constructor() : this("","",null,"","")
}
