/*
 * Category tree node; listChild holds children, defaulting to empty.
 */
package com.garvezo.domain.model

data class Category(val id: String, val name: String, var listChild: List<Category>? = listOf())
