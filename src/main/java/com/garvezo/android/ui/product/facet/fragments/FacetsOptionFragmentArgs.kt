/*
 * Carries the facet options screen's two arguments, a Facet and a sale id, to and from a Bundle
 * under the keys "facet" and "saleId". toBundle and fromBundle must use the same keys. fromBundle
 * throws IllegalArgumentException when either key is absent or holds null, so both arguments are
 * required.
 */
package com.garvezo.android.ui.product.facet.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvezo.domain.model.Facet
import java.io.Serializable

data class FacetsOptionFragmentArgs(
  val facet: Facet,
  val saleId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Facet type is checked at runtime: it is stored as Parcelable if it implements that, else
    // as Serializable, and otherwise UnsupportedOperationException is thrown.
    if (Parcelable::class.java.isAssignableFrom(Facet::class.java)) {
      result.putParcelable("facet", this.facet as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Facet::class.java)) {
      result.putSerializable("facet", this.facet as Serializable)
    } else {
      throw UnsupportedOperationException(Facet::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("saleId", this.saleId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FacetsOptionFragmentArgs {
      // Sets the class loader so that a Parcelable Facet can be unmarshalled with the loader that
      // knows this app's classes.
      bundle.setClassLoader(FacetsOptionFragmentArgs::class.java.classLoader)
      val __facet : Facet?
      if (bundle.containsKey("facet")) {
        if (Parcelable::class.java.isAssignableFrom(Facet::class.java) ||
            Serializable::class.java.isAssignableFrom(Facet::class.java)) {
          // bundle.get returns whichever form toBundle stored, and it is cast back to Facet.
          __facet = bundle.get("facet") as Facet?
        } else {
          throw UnsupportedOperationException(Facet::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__facet == null) {
          throw IllegalArgumentException("Argument \"facet\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facet\" is missing and does not have an android:defaultValue")
      }
      val __saleId : String?
      if (bundle.containsKey("saleId")) {
        __saleId = bundle.getString("saleId")
        if (__saleId == null) {
          throw IllegalArgumentException("Argument \"saleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"saleId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values are present and non-null.
      return FacetsOptionFragmentArgs(__facet, __saleId)
    }
  }
}
