/*
 * Nested nullable data classes mirroring a response shaped data.abTest.version, where any level
 * may be null.
 */
package com.garvezo.domain.model.basket.testAB

data class ABTestVersion(
    val data: Data?
) {
        data class Data(
            val abTest: AbTest?
        ) {
            data class AbTest(
                val __typename: String?,
                val version: String?
            )
        }
}
