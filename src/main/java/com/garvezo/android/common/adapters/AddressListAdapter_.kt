/*
 * Binds shipping addresses into the rows of a bottom sheet list. Tapping a row or its check box
 * makes that address the only selected one, reports it to the sheet's listener and closes the
 * sheet. The selected row has no delete button. Other rows can be removed after a confirm dialog,
 * and the removed entries are gathered in deletedAddresses for other code to read. The context
 * used for strings and dialogs is saved in onCreateViewHolder, so binding and deletion rely on a
 * view holder having been created first.
 */
package com.garvezo.android.common.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.common.widget.AddressListBottomSheetDialogFragment
import com.garvezo.domain.ShippingAddress
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * RecyclerView adapter for displaying shipping addresses.
 */
class AddressListAdapter_(
        addresses: MutableList<ShippingAddress>,
        val addressListBottomSheetDialogFragment: AddressListBottomSheetDialogFragment
) : RecyclerView.Adapter<AddressListAdapter_.ViewHolder>() {

    var addresses = addresses
    /**
     * Grows on each confirmed delete and is never cleared here, so it holds every address removed
     * since the adapter was built.
     */
    var deletedAddresses = mutableListOf<ShippingAddress>()
    private var mContext: Context? = null
    /**
     * Updated only while binding rows, so it tracks the selected address among the rows that have
     * actually been bound.
     */
    var selectedAddress: ShippingAddress? = null
    /**
     * Set once from the constructor list; neither updateAddresses nor a new selection changes it.
     */
    private var defaultAddress: ShippingAddress? = null

    /**
     * Takes the first address flagged as selected, and stays null if none is flagged.
     */
    init {
        for (address in addresses) {
            if (address.isSelected) {
                defaultAddress = address
                break
            }
        }
    }

    fun updateAddresses(newAddresses: MutableList<ShippingAddress>) {
        // Keeps the given list reference, so later selections and deletions change that same list
        // object.
        addresses = newAddresses
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun getItemId(position: Int): Long {
        return addresses.get(position).id.toLong()
    }

    private fun selectAddress(position: Int) {
        // Clears the flag on every address before flagging the new one.
        addresses.forEach { address ->
            address.isSelected = false
        }
        addresses[position].isSelected = true

        // The listener is optional; without one the selection still lives in the isSelected flags
        // and the sheet still closes.
        addressListBottomSheetDialogFragment.selectAddressListener?.onSelectAddress(addresses[position])

        notifyDataSetChanged()
        addressListBottomSheetDialogFragment.dismiss()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addresses[position]

        val addressTextView = holder.itemView.findViewById<TextView>(R.id.addressTextView)
        addressTextView.text = address.address

        if (address.isSelected) {
            selectedAddress = address
        }
        val radioButton = holder.itemView.findViewById<MaterialCheckBox>(R.id.radioButton)
        radioButton.isChecked = address.isSelected
        radioButton.setOnClickListener {
            selectAddress(position)
        }

        val addressCell = holder.itemView.findViewById<LinearLayout>(R.id.addressCell)
        addressCell.setOnClickListener {
            selectAddress(position)
        }

        val deleteAddressImageButton = holder.itemView.findViewById<ImageButton>(R.id.deleteAddressImageButton)
        // Hiding the button on the selected row means the current selection cannot be deleted from
        // its own row.
        setDeleteIconVisibility(deleteAddressImageButton, address.isSelected)
        val deleteImageButton = holder.itemView.findViewById<ImageButton>(R.id.deleteAddressImageButton)
        deleteImageButton.setOnClickListener {
            removeAddress(position)
        }

        val locationTextView = holder.itemView.findViewById<TextView>(R.id.locationTextView)
        // The label format receives the postal code, the city and the country name in that order,
        // and the country must be non-null here.
        locationTextView.text = String.format(mContext!!.getString(R.string.label_location),
                address.postalCode, address.city, address.country!!.name)

        val addressHeaderTextView = holder.itemView.findViewById<TextView>(R.id.addressHeaderTextView)
        addressHeaderTextView.text = String.format(mContext!!.getString(R.string.label_address_title),
                address.addressName, address.firstname, address.lastname)
    }

    private fun setDeleteIconVisibility(delete: ImageButton, isSelected: Boolean) {
        if (isSelected) {
            delete.visibility = View.GONE
        } else {
            delete.visibility = View.VISIBLE
        }
    }

    private fun removeAddress(position: Int) {
        AlertDialog.Builder(mContext!!)
                .setTitle(R.string.alert_address_title)
                .setMessage(R.string.alert_address_text)
                .setNegativeButton(R.string.alert_address_cancel) { dialog, _ -> dialog.cancel() }
                .setPositiveButton(R.string.alert_address_delete) { _, _ ->
                    deletedAddresses.add(addresses[position])
                    // This runs when the user confirms, using the position captured at bind time;
                    // redrawing the whole list rebinds the later rows with their shifted
                    // positions.
                    addresses.removeAt(position)
                    notifyDataSetChanged()
                }.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Saved for the later String.format calls and AlertDialog creation in binding and
        // deletion.
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.address_cell, parent, false)

        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
