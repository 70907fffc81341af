package com.garvezo.data.network.ws

import android.content.Context
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.data.network.ws.utils.ClientHttp
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Retrofit

class BZCRetrofitClient {
    companion object {
        @Volatile
        private lateinit var INSTANCE: Retrofit

        @Volatile
        private var initialized = AtomicBoolean(false)

        /**
         * Reading this before config has run throws UninitializedPropertyAccessException.
         */
        val instance: Retrofit get() = INSTANCE

        /**
         * Lets the next config() build a new client, as after the developer options change the URLs.
         */
        fun reinitialize() {
            initialized = AtomicBoolean(false)
        }

        @JvmStatic
        fun config(context: Context) {
            // getAndSet lets only the first config call after startup or reinitialize() build the
            // client; later calls, even with another context, change nothing.
            if (!initialized.getAndSet(true)) {
                INSTANCE = ClientHttp.create(
                    BZCUrlManager.apiFluxUrl(),
                    context
                ).build()
            }
        }
    }
}
