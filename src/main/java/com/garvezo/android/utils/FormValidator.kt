package com.garvezo.android.utils

object FormValidator {

    private const val PASSWORD_MIN_LENGTH = 6

    /**
     * A password needs at least six characters.
     */
    @JvmStatic
    fun passwordValidity(password: String): Boolean = password.length >= PASSWORD_MIN_LENGTH
}
