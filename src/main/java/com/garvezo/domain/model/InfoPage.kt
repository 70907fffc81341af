/*
 * Holds one key with an optional text value, serializable through java.io.
 */
package com.garvezo.domain.model

import java.io.Serializable

data class InfoPage(
    val key: String,
    val value: String? = ""
) : Serializable
