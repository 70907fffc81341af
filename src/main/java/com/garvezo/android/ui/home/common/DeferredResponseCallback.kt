/*
 * Bridges OkHttp's asynchronous callback to a CompletableDeferred. A failure is logged and
 * completes it exceptionally with the IOException, while a response completes it with that
 * response, which is then closed.
 */
package com.garvezo.android.ui.home.common

import android.util.Log
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DeferredResponseCallback(
    private val url: URL,
    private val deferred: CompletableDeferred<Response>
) : Callback {
    override fun onFailure(call: Call, exception: IOException) {
        Log.e(
            "CoroutineScopeExtension",
            "An error occurs while calling the following url '$url'",
            exception
        )

        deferred.completeExceptionally(exception)
    }

    override fun onResponse(call: Call, response: Response) {
        deferred.complete(response)
        response.close()
    }
}
