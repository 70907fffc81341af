/*
 * Holds the one required Facet argument of the options screen and converts it to and from a Bundle
 * under the key "facet". toBundle stores it as Parcelable or Serializable, whichever Facet
 * implements, and otherwise throws UnsupportedOperationException. fromBundle reads it back and
 * throws IllegalArgumentException when the key is missing or holds null.
 */
package com.garvezo.android.ui.search.facets.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvezo.domain.model.Facet
import java.io.Serializable

data class SearchFacetsOptionFragmentArgs(
  val facet: Facet
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Facet that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Facet::class.java)) {
      result.putParcelable("facet", this.facet as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Facet::class.java)) {
      result.putSerializable("facet", this.facet as Serializable)
    } else {
      throw UnsupportedOperationException(Facet::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFacetsOptionFragmentArgs {
      // Sets the bundle's class loader to this class's loader so the stored Facet class can be
      // resolved when it is read.
      bundle.classLoader = SearchFacetsOptionFragmentArgs::class.java.classLoader
      val __facet : Facet?
      if (bundle.containsKey("facet")) {
        if (Parcelable::class.java.isAssignableFrom(Facet::class.java) ||
            Serializable::class.java.isAssignableFrom(Facet::class.java)) {
          // bundle.get returns the value in whichever form it was stored, so a single cast covers
          // both cases.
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
      return SearchFacetsOptionFragmentArgs(__facet)
    }
  }
}
