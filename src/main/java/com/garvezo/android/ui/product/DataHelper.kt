/*
 * Reads the PlpModel that a product screen receives through its launching intent.
 */
package com.garvezo.android.ui.product

import android.content.Intent

import com.garvezo.android.ui.product.list.PlpModel

class DataHelper {

    companion object {
        fun retrievePlpModelFromExtra(intent: Intent): PlpModel {
            // A missing extra yields a default PlpModel built fresh, so callers never get null.
            return intent.getParcelableExtra<PlpModel>("PLP_MODEL_KEY") ?: PlpModel.Builder().build()
        }
    }
}
