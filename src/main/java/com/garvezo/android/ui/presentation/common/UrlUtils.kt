/*
 * Extension helpers for views and strings: they inflate a layout into a parent without attaching
 * it, append a JSON params query to an image URL, and capitalise words.
 */
@file:JvmName("UrlUtils")

package com.garvezo.android.ui.presentation.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.json.JSONObject

fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun String.addImageParams(height: Int, width: Int): String {
    val baseJson = JSONObject().apply {
        put("sticker", false)
    }
    val locale = JSONObject().apply {
        put("language", "fr")
        put("country", "FR")
    }

    baseJson.put("locale", locale)

    val dimensions = JSONObject().apply {
        put("height", height)
        put("width", width)
    }

    baseJson.put("dimensions", dimensions)

    val baseTextJson = baseJson.toString()
    // Strips every backslash from the serialized JSON, and the result is appended to the URL
    // without encoding.
    val parsedBaseJson = baseTextJson.replace("\\", "")

    return "$this?params=$parsedBaseJson"
}


// Upper-cases the first letter of each word, lower-cases the rest and turns whitespace into spaces
fun String.camelCase(): String {
    // For example, "hELLO\tworld" becomes "Hello World", and each whitespace character becomes its
    // own space.
    var capitalize = true
    return fold(StringBuilder()) { acc, c ->
        when {
            c.isWhitespace() -> {
                capitalize = true
                acc.append(' ')
            }
            capitalize -> {
                capitalize = false
                acc.append(c.uppercaseChar())
            }
            else -> acc.append(c.lowercaseChar())
        }
    }.toString()
}
