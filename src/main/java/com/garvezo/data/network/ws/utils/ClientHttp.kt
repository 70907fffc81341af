/*
 * Builds a Retrofit.Builder whose OkHttp client rewrites every outgoing request, adding device,
 * session and locale query parameters and an idSession header. The values come from one Config
 * made per client, but its properties are getters, so session and network state are read again on
 * each request. Responses parse through a lenient Gson, and calls can return RxJava 2 types. The
 * caller must still call build() on the returned builder.
 */
package com.garvezo.data.network.ws.utils

import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientHttp {
    companion object {

        /**
         * Seconds, used for the connect, read and write timeouts alike.
         */
        private const val TIMEOUT = 60L

        /**
         * Create [Retrofit.Builder].
         *
         * @param url of request.
         * @return [Retrofit.Builder]
         */
        fun create(
            url: String,
            context: Context
        ): Retrofit.Builder = Retrofit.Builder()
            .client(createClient(context))
            .baseUrl(url.correctUrl())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )

        /**
         * As a network interceptor, it runs for each request sent over the network, including
         * redirect follow-ups.
         */
        private fun createClient(context: Context) = OkHttpClient.Builder()
            .addNetworkInterceptor(
                getInterceptor(getConfig(context))
            )
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()

        /**
         * The Config keeps the Resources and ConnectivityManager it needs for screen size, screen
         * type and Wi-Fi state.
         */
        private fun getConfig(context: Context) = Config(
            resources = context.resources,
            connectivity = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
        )

        private fun getInterceptor(config: Config) =
            Interceptor { chain ->
                val request = chain.request()

                // Parameters are appended, not replaced, so a URL that already has one of these
                // names ends up carrying it twice.
                val url = request.url.newBuilder()
                    .constructBZCUrl(config)

                // A null session id is sent as an empty idSession header rather than leaving the
                // header out.
                val newRequest = request.newBuilder()
                    .addHeader(
                        "idSession",
                        config.sessionId ?: ""
                    )
                    .url(url.build())
                    .build()

                // The rewritten request is passed on, not the original from the chain.
                chain.proceed(newRequest)
            }
    }
}
