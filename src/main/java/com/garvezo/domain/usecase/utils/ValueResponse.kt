/*
 * A three-state wrapper for a stream result: loading, a value, or an error; each factory sets
 * exactly one of these and leaves the others null or false.
 */
package com.garvezo.domain.usecase.utils

data class ValueResponse<T>(val loading: Boolean, val value: T?, val error: Throwable?) {

    /**
     * Returns false for loading and error items, and also for value(null) when T is nullable.
     */
    fun hasValue(): Boolean {
        return value != null
    }

    fun hasError(): Boolean {
        return error != null
    }

    companion object {

        fun <T> loading(): ValueResponse<T> {
            return ValueResponse(true, null, null)
        }

        fun <T> value(value: T): ValueResponse<T> {
            return ValueResponse(false, value, null)
        }

        fun <T> error(error: Throwable): ValueResponse<T> {
            return ValueResponse(false, null, error)
        }

    }

}
