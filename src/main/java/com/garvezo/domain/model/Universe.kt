/*
 * Universe entry with a required label and url and a nullable target and type.
 */
package com.garvezo.domain.model

data class Universe(val label: String, val target: String?, val type: String?, val url: String)
