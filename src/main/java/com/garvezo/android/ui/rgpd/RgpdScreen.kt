/*
 * Names of the consent screens; a constant's name travels as the CONNECTION_STATE extra.
 */
package com.garvezo.android.ui.rgpd

enum class RgpdScreen {
    POPIN_LOGGED, POPIN_NOT_LOGGED, PRIVACY_POLICY, ALREADY_CHECKED
}
