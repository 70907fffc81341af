/*
 * Holds an optional data block whose force-update flag defaults to false.
 */
package com.garvezo.domain.model.must_force_update

class MustForceUpdateResponse(
    val data: Data?
) {
    data class Data(
        val mustForceUpdate: Boolean? = false
    )
}
