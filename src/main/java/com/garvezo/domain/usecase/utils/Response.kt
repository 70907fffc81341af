/*
 * A success-or-error result with no loading state, emitted by toSuccessCloseResponse.
 */
package com.garvezo.domain.usecase.utils

data class Response(val isSuccessful: Boolean, val error: Throwable?) {

    fun hasError(): Boolean {
        return error != null
    }

    companion object {

        /**
         * Passing null gives a failed response whose hasError() returns false.
         */
        fun error(error: Throwable?): Response {
            return Response(false, error)
        }

        /**
         * Instance used for success callbacks (onComplete)
         */
        val SUCCESS_INSTANCE = Response(true, null)

    }
}
