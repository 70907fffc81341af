/*
 * A completion handler that ignores the cause and does nothing.
 */
package com.garvezo.android.ui.home.common

object NoOpCompletionHandler : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) = Unit
}
