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

        private val initialized = AtomicBoolean(false)

        /**
         * Reading this before config has run throws UninitializedPropertyAccessException.
         */
        val instance: Retrofit get() = INSTANCE

        @JvmStatic
        fun config(context: Context) {
            // getAndSet lets only the first config call build the client; later calls, even with
            // another context, change nothing.
            if (!initialized.getAndSet(true)) {
                INSTANCE = ClientHttp.create(
                    BZCUrlManager.apiFluxUrl(),
                    context
                ).build()
            }
        }
    }
}
