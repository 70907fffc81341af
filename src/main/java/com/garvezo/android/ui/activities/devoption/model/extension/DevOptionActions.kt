/*
 * Maps each developer-option menu entry to the work it does when tapped. That work can be opening
 * a submenu, copying a value to the clipboard, switching the backend or web view environment in
 * BZCUrlManager, or storing a custom URL typed into a dialog. getAction returns a lambda for the
 * caller to run later, or null when the entry has no tap action, while getCheckableAction applies
 * a switch state at once. Some changes are announced through two local broadcasts, one asking to
 * reload the service and one asking to refresh the current dev-option screen. Dialog input arrives
 * later through a callback that writes the matching field.
 */
package com.garvezo.android.ui.activities.devoption.model.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.batch.android.Batch
import com.garvezo.android.R
import com.garvezo.android.devmode.BZCEnvironmentManager
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.ui.activities.devoption.model.DevOptionItem
import com.garvezo.android.ui.activities.devoption.model.DevOptionItem.*
import com.garvezo.android.ui.activities.devoption.model.DevOptionsMenu
import com.garvezo.android.ui.presentation.common.Navigator

/**
 * Null means the entry has no tap action: any item not listed, and PaymentUrl while payment
 * override is off.
 */
fun DevOptionItem.getAction(context: Context): (() -> Unit)? = when (this) {
    UserInfo -> ({
        Navigator.navigateToDevOptions2(context, DevOptionsMenu.MenuUser)
    })
    MemberId,
    SessionId,
    ApolloToken -> ({
        // The item's title serves as the clip label and appears in the toast, while its subtitle
        // is the text copied.
        toClipBoard(context, getTitle(context), getSubTitle(context))
    })
    Environment -> ({
        Navigator.navigateToDevOptions2(context, DevOptionsMenu.MenuEnvironment)
    })
    // On sélectionne PROD
    EnvProduction -> ({
        // The environment is stored before either broadcast is sent, so whatever reacts to them
        // reads the new value.
        BZCUrlManager.setEnvType(BZCEnvironmentManager.EnvType.PROD)
        sendUpdateServiceBroadcast(context)
        sendRefreshBroadcast(context)
    })
    // On sélectionne Preprod
    EnvPreProduction -> ({
        // The environment is set only when the dialog's callback runs, with the entered name
        // passed in as it.
        showPreprodDialog(context, getTitle(context)) {
            BZCUrlManager.setEnvType(BZCEnvironmentManager.EnvType.PREPROD, branchName = it)
        }
    })
    // On sélectionne Develop
    EnvDevelopment -> ({
        // On repasse sur la version de dev
        BZCUrlManager.setEnvType(BZCEnvironmentManager.EnvType.DEVELOP)
        // On demande à recharger le service et la page
        sendUpdateServiceBroadcast(context)
        sendRefreshBroadcast(context)
    })
    WebView -> ({
        Navigator.navigateToDevOptions2(context, DevOptionsMenu.MenuWebView)
    })
    // On sélectionne PROD
    WebViewProduction -> ({
        BZCUrlManager.setWebViewEnvType(BZCEnvironmentManager.EnvType.PROD)
        sendUpdateServiceBroadcast(context)
        sendRefreshBroadcast(context)
    })
    // On sélectionne webViewPreProduction
    WebViewPreProduction -> ({
        showPreprodDialog(context, getTitle(context)) {
            BZCUrlManager.setWebViewEnvType(newEnvType = BZCEnvironmentManager.EnvType.PREPROD, branchName = it)
            sendUpdateServiceBroadcast(context)
        }
    })
    // On sélectionne Develop
    WebViewDevelopment -> ({
        BZCUrlManager.setWebViewEnvType(BZCEnvironmentManager.EnvType.DEVELOP)
        // On demande à recharger le service et la page
        sendUpdateServiceBroadcast(context)
        sendRefreshBroadcast(context)
    })
    Payment -> ({
        Navigator.navigateToDevOptions2(context, DevOptionsMenu.MenuPayment)
    })
    // The flag is read when getAction is called, not when the lambda runs, so a toggle only takes
    // effect once the list fetches actions again.
    PaymentUrl ->
        if (BZCUrlManager.paymentManager.isOverridePaymentEnabled)
            ({
                prepareShowingDialog(context, this)
            })
        else null
    EnabledFeatures ->
        ({
            Navigator.navigateToDevOptions2(context, DevOptionsMenu.MenuEnabledFeatures)
        })
    Prototype -> ({
        Navigator.navigateToDevOptions2(context, DevOptionsMenu.MenuPrototype)
    })
    SDK -> ({
        Navigator.navigateToSdkList(context)
    })
    EnvFlow,
    EnvWS,
    EnvApollo -> ({
        // Affiche une popup de saisie d'une URL custom
        prepareShowingDialog(context, this)
    })
    CGV,
    FAQ,
    Contact,
    Questions -> ({
        // Affiche une popup de saisie d'une URL custom
        prepareShowingDialog(context, this)
    })

    // The qualified names keep DevOptionItem.Batch and the imported SDK class
    // com.batch.android.Batch apart.
    DevOptionItem.Batch -> ({
        com.batch.android.Batch.Debug.startDebugActivity(context)
    })
    else -> null
}

/**
 * Applies a switch state as soon as it changes, and items without a branch here are ignored.
 */
fun DevOptionItem.getCheckableAction(context: Context, isChecked: Boolean) {
    when (this) {
        SkipPayment -> {
            BZCUrlManager.paymentManager.isSkipPaymentEnabled = isChecked
        }
        OverridePayment -> {
            // The refresh broadcast matters because whether PaymentUrl gets an action depends on
            // this flag.
            BZCUrlManager.paymentManager.isOverridePaymentEnabled = isChecked
            // Envoie le broadcast pour rafraichir la liste.
            sendRefreshBroadcast(context)
        }
        RGPDBanner -> {
            BZCUrlManager.isForceRGPD = isChecked
        }
        else -> {
            // Nothing to do as it's probably not a checkable item.
        }
    }
}

private fun sendRefreshBroadcast(context: Context) {
    // This is a local broadcast, so it stays inside the app process, and receivers match on this
    // exact action string.
    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("REFRESH_CURRENT_DEVOPTION_SCREEN_ACTION"))
}

fun sendUpdateServiceBroadcast(context: Context) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("REFRESH_SERVICE_ACTION"))
}

/** Affiche une popup de saisie d'une adresse custom et la sauvegarde */
private fun prepareShowingDialog(context: Context, devOptionItem: DevOptionItem) {
    // The item's subtitle becomes the dialog's prefilled text, and the callback stores the entered
    // value in the field chosen by the item.
    showDialog(context, devOptionItem.getTitle(context), devOptionItem.getSubTitle(context)) { parameter ->
        when (devOptionItem) {
            EnvFlow -> BZCUrlManager.apiFluxUrlCustom = parameter
            EnvWS -> BZCUrlManager.apiTunnelUrlCustom = parameter
            EnvApollo -> BZCUrlManager.apiApolloUrlCustom = parameter
            CGV -> BZCUrlManager.urlCGVCustom = parameter
            FAQ -> BZCUrlManager.urlFAQCustom = parameter
            Contact -> BZCUrlManager.urlContactCustom = parameter
            Questions -> BZCUrlManager.urlContactCustom = parameter
            PaymentUrl -> BZCUrlManager.paymentManager.urlPaymentCustom = parameter
            else -> {
            }
        }
    }
}

private fun toClipBoard(context: Context, fromWhere: String, text: String) {
    // The nullable cast means a missing clipboard service skips the copy, but the success toast is
    // still shown.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText(fromWhere, text)
    clipboard?.setPrimaryClip(clip)
    // Toast de succès
    val message = context.getString(R.string.dev_option_clipboard_success, fromWhere)
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
