/*
 * Shows a two-step flow for asking to be alerted when a product is available again: a confirm
 * dialog, then a list of sizes whose pick is sent to a presenter shared by every call. show binds
 * that presenter to the caller's context before building the dialogs, so results go to the screen
 * that opened the latest dialog.
 */
package com.garvezo.android.ui.product.list.fragments.alert_availability

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.garvezo.android.R
import com.garvezo.domain.model.SaleItems

class AlertAvailabilityDialog {
    companion object {
        /**
         * There is a single presenter in the companion, so each show call rebinds it and earlier
         * callers stop receiving results.
         */
        private val presenter = AlertProductAvailabilityPresenter()

        fun show(
            context: Context,
            saleProducts: SaleItems
        ) {
            // The context must implement AlertProductAvailabilityActions, or this cast throws.
            presenter.bind(context as AlertProductAvailabilityActions)

            val dialog = buildDialog(context, saleProducts)
            dialog.show()
        }

        private fun buildDialog(
            context: Context,
            saleProducts: SaleItems
        ): AlertDialog {
            val alert = AlertDialog.Builder(context)
            alert.setTitle(R.string.alert_produit_title)
            alert.setMessage(R.string.alert_produit_des)

            alert.setNegativeButton(R.string.alert_address_cancel) { _, _ -> }

            alert.setPositiveButton(R.string.alert_produit_valid) { dialog, _ ->

                dialog.dismiss()

                val dialog = chooseSize(context, saleProducts)
                dialog.show()

            }



            return alert.create()
        }

        private fun chooseSize(
            context: Context,
            saleProducts: SaleItems
        ): AlertDialog {

            // The sizes must be non-null here, or !! throws. The index the user taps maps back to
            // the same position in this list, so tapping the second label sends the second item's
            // idProduct.
            val choiceList = saleProducts.availableSizeItems!!
            val sizes = choiceList.map { it.size }.toTypedArray()

            // Let the user pick the size to be alerted about
            val alert = AlertDialog.Builder(context)
            alert.setTitle(R.string.alert_produit_valid_title)

            alert.setItems(sizes) { _, which ->
                val sizeChoice =  choiceList[which]

                presenter.mutationAlertProductAvailabilityActions(
                    productId = sizeChoice.idProduct,
                    saleId = saleProducts.saleId.toString(),
                    productGroupId = saleProducts.groupId.toString()
                )
            }

            return alert.create()

        }



    }
}
