package com.garvezo.domain.usecase.utils

/**
 * Encapsulates an effect coming from an observable.
 */
data class SuccessResponse(val loading: Boolean, val isSuccessful: Boolean, val error: Throwable?) {

    fun hasError(): Boolean {
        return error != null
    }

    /**
     * Three states: loading (true, false, null), success (false, true, null), error (false, false,
     * e).
     */
    companion object {

        /**
         * A null error still yields a failure that hasError() reports as false.
         */
        fun error(error: Throwable?): SuccessResponse {
            return SuccessResponse(false, false, error = error)
        }

        /**
         * Instance used for loading callbacks (onSubscribe)
         */
        val LOADING_INSTANCE = SuccessResponse(true, false, null)

        /**
         * Instance used for success callbacks (onComplete)
         */
        val SUCCESS_INSTANCE = SuccessResponse(false, true, null)
    }

}
