/*
 * Builds and holds one process-wide Apollo GraphQL client whose OkHttp stack adds a bearer token
 * and device headers to each request, then checks each response body for auth errors. config()
 * must run before instance is read, and it builds the client only on the first call after startup
 * or after reinitialize(). Requests pass HeaderInterceptor first and then UnAuthorizedInterceptor,
 * so an UnAuthorizedException raised on a response unwinds back through both to the Apollo call.
 */
package com.garvezo.data.network.graphql

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.type.DeviceEnum
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.data.network.ws.UnAuthorizedException
import com.google.gson.Gson
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class BZCApolloClient(val context: Context) {

    companion object {
        private const val X_DEVICE = "X-DEVICE"
        private const val X_OS = "X-OS"
        private const val X_VERSION = "X-VERSION"
        private const val AUTHORIZATION = "Authorization"
        private const val ANDROID = "ANDROID"

        @Volatile
        private lateinit var clientInstance: ApolloClient

        /**
         * Reading this before config() has run throws UninitializedPropertyAccessException,
         * because clientInstance is lateinit.
         */
        val instance: ApolloClient
            get() = clientInstance

        /**
         * Swaps in a fresh false flag so that the next config() rebuilds the client with whatever
         * URL BZCUrlManager returns at that time.
         */
        fun reinitialize() {
            initialized = AtomicBoolean(false)
        }

        @JvmStatic
        fun config() {
            val apolloUrl = BZCUrlManager.getApolloUrl()
            // getAndSet checks and claims the flag in one atomic step, so only one caller builds
            // the client.
            if (!initialized.getAndSet(true)) {
                val okHttpClient = OkHttpClient.Builder()
                    .addInterceptor(HeaderInterceptor())
                    .addInterceptor(UnAuthorizedInterceptor())
                    .build()
                clientInstance = ApolloClient.builder()
                    .serverUrl(apolloUrl)
                    .okHttpClient(okHttpClient)
                    .build()
            }
        }

        private var initialized = AtomicBoolean(false)

        // Turns GraphQL token-expired / unauthorized errors, or an unreadable body, into UnAuthorizedException.
        class UnAuthorizedInterceptor : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val newRequest = request.newBuilder().build()
                var response = chain.proceed(newRequest)
                if (response.code == 401) {
                    Log.i("UnAuthorizedInterceptor", "We need to renew the token error code => 401")
                }

                // peekBody copies the whole body without consuming it, so Apollo can still read
                // the returned response.
                val content = response.peekBody(Long.MAX_VALUE).string()
                if (!TextUtils.isEmpty(content)) {
                    if (content.isNotEmpty()) {
                        try {
                            Log.d("UnAuthorizedInterceptor", "Trying to detect the nature of the error")
                            val fromJson = Gson().fromJson(content, GraphQLError::class.java)
                            fromJson.errors?.let { errors ->
                                if (errors.isNullOrEmpty()) return@let

                                for (error in errors) {
                                    val errorCode = error?.extensions?.bzcCode
                                    // The first error whose bzcCode exactly matches either enum
                                    // name throws.
                                    if (errorCode == GraphQLErrorType.ERROR_TOKEN_EXPIRED_GENERIC.name
                                        || error?.extensions?.bzcCode == GraphQLErrorType.ERROR_UNAUTHORIZED.name
                                    ) {
                                        throw UnAuthorizedException()
                                    }
                                }
                            }
                        } catch (exc: Exception) {
                            response.close()
                            throw UnAuthorizedException()
                        }
                    }
                }
                return response
            }
        }

        private class HeaderInterceptor : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()
                    .addHeader(AUTHORIZATION, "Bearer ${BZCPrefsManager.getAwtToken()}")
                val newRequest = requestBuilder
                    .addHeader(
                        X_DEVICE,
                        DeviceEnum.PHONE.name.lowercase(Locale.ROOT)
                    )
                    .addHeader(X_VERSION, "647")
                    .addHeader(X_OS, ANDROID)
                    .build()
                return chain.proceed(newRequest)
            }
        }
    }

    /**
     * The constant names are compared as strings against the server's bzcCode, so renaming one
     * breaks the match.
     */
    enum class GraphQLErrorType {
        ERROR_TOKEN_EXPIRED_GENERIC,
        ERROR_UNAUTHORIZED
    }
}
