/*
 * Fetches a URL through OkHttp and suspends until a response or failure arrives. The path is
 * URL-decoded and parsed, a new client is built, and the request is enqueued with a
 * DeferredResponseCallback that completes a CompletableDeferred awaited in an IO coroutine.
 * Exceptions raised inside that coroutine, including call failures passed through the deferred,
 * are logged and yield null.
 */
package com.garvezo.android.ui.home.common

import android.util.Log
import com.garvezo.data.locale.BZCPrefsManager
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BlockingCall {
    suspend fun getFromUrl(path: String, shouldFollowRedirect: Boolean = false): Response? {
        val decodedURL = URL(URLDecoder.decode(path, StandardCharsets.UTF_8.toString()))

        val mutex = Mutex()
        mutex.lock(Dispatchers.IO)

        try {
            val result = coroutineScope {
                async(Dispatchers.IO) {
                    try {
                        val deferredResponse = CompletableDeferred<Response>().also {
                            it.invokeOnCompletion(NoOpCompletionHandler)
                        }

                        val httpclient = OkHttpClient.Builder().run {
                            // With the default false, a 3xx reply is returned as is instead of
                            // being followed.
                            followRedirects(shouldFollowRedirect)
                            build()
                        }

                        // The session id travels as a cookie header, to the shop's own hosts only;
                        // enqueue returns at once and the callback completes deferredResponse later.
                        httpclient.newCall(
                            Request.Builder()
                                .apply {
                                    // The dot in the suffix test lets a.shop.example match but not
                                    // othershop.example.
                                    if (decodedURL.host == SHOP_DOMAIN || decodedURL.host.endsWith(".$SHOP_DOMAIN"))
                                        addHeader(
                                            COOKIE_URL_PARAMETER,
                                            SESSION_URL_PARAMETER + BZCPrefsManager.sessionId
                                        )
                                }
                                .url(decodedURL)
                                .build()
                        ).enqueue(
                            DeferredResponseCallback(
                                decodedURL,
                                deferredResponse
                            )
                        )

                        // Completing exceptionally makes this await rethrow the IOException, which
                        // the catch below logs.
                        deferredResponse.await()
                    } catch (ex: Exception) {
                        Log.e(
                            "CoroutineScopeExtension",
                            "An error occurs while calling the following url '$decodedURL'",
                            ex
                        )
                        // Null becomes the value of result.await(), so callers see null for any
                        // handled failure.
                        null
                    }
                }
            }
            return result.await()
        } finally {
            mutex.unlock(Dispatchers.IO)
        }
    }
}
