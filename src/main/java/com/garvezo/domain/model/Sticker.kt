/*
 * Pairs an optional sticker id and url with a required position.
 */
package com.garvezo.domain.model

data class Sticker(val id: String?, val url: String?, val position: Int)
