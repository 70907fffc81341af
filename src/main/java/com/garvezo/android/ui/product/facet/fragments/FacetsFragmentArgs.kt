/*
 * Carries one required, non-null saleId argument to and from a Bundle under the key saleId.
 */
package com.garvezo.android.ui.product.facet.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FacetsFragmentArgs(
    val saleId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("saleId", this.saleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacetsFragmentArgs {
            bundle.classLoader = FacetsFragmentArgs::class.java.classLoader
            val __saleId : String?
            if (bundle.containsKey("saleId")) {
                __saleId = bundle.getString("saleId")
                if (__saleId == null) {
                    throw IllegalArgumentException("Argument \"saleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"saleId\" is missing and does not have an android:defaultValue")
            }
            return FacetsFragmentArgs(__saleId)
        }
    }
}
