/*
 * Single callback that fires once a new token has been created and stored.
 */
package com.garvezo.android.ui.presenter.create_token

interface CreateTokenActions {

    fun onSuccess()
}
