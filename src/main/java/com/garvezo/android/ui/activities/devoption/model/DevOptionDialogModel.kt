/*
 * Holds the texts for an input dialog and the callback that receives the entered string.
 */
package com.garvezo.android.ui.activities.devoption.model

import java.io.Serializable

class DevOptionDialogModel(
    val title: String,
    val subtitle: String? = null,
    val hint: String? = null,
    val defaultText: String? = null,
    val function: (String) -> Unit,
) : Serializable
