/*
 * Shows a list of pickup stations. Each row has a capitalized name, a lowercase address, a
 * shipping cost in euros with French formatting, a distance, a postal code with the city, and a
 * marker icon loaded by Picasso. Tapping the row or the schedule button does nothing locally.
 * Instead each posts MarkerSelectionEvent or PickupScheduleSelectionEvent, carrying the station,
 * on the default EventBus for subscribers to handle. Format strings come from the context saved
 * when a view holder is created.
 */
package com.garvezo.android.common.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.common.event.MarkerSelectionEvent
import com.garvezo.android.common.event.PickupScheduleSelectionEvent
import com.garvezo.domain.PickupStation
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * RecyclerView adapter for displaying pickup stations.
 */
class PickupStationsAdapter(
        val pickupStations: List<PickupStation>
) : RecyclerView.Adapter<PickupStationsAdapter.ViewHolder>() {

    private var mContext: Context? = null

    override fun getItemCount(): Int {
        return pickupStations.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val station = pickupStations[position]

        val title = holder.itemView.findViewById<TextView>(R.id.titleTextView)
        // The first character is uppercased and the rest lowercased in the device locale, so "GARE
        // NORD" becomes "Gare nord".
        title.text = station.name?.substring(0, 1)?.toUpperCase(Locale.getDefault()) + station.name?.substring(1)
                ?.toLowerCase(Locale.getDefault())
        val addressTextView = holder.itemView.findViewById<TextView>(R.id.addressTextView)
        addressTextView.text = station.address?.toLowerCase(Locale.getDefault())

        val scheduleButton = holder.itemView.findViewById<Button>(R.id.scheduleButton)
        scheduleButton.setOnClickListener {
            // The station is sent on the bus rather than handled here, so scheduling depends on
            // whichever subscriber is registered.
            EventBus.getDefault().post(PickupScheduleSelectionEvent(station))
        }

        val shippingCost = holder.itemView.findViewById<TextView>(R.id.shippingCostTextView)
        // Uses the holder's French euro format, so a cost of 4.5 is shown as "4,50 €".
        shippingCost.text = holder.currencyFormat.format(station.shippingCost)

        holder.itemView.findViewById<ConstraintLayout>(R.id.pickupCellLayout).setOnClickListener {
            // A tap anywhere on the cell posts a marker selection, for example to focus that
            // station on a map.
            EventBus.getDefault().post(MarkerSelectionEvent(station))
        }

        val distance = holder.itemView.findViewById<TextView>(R.id.distanceTextView)
        // The distance is inserted as is into the text_distance format, with no unit conversion
        // here.
        distance.text = String.format(mContext!!.getString(R.string.text_distance), station.distance)

        val cityTextView = holder.itemView.findViewById<TextView>(R.id.cityTextView)
        cityTextView.text = String.format(mContext!!.getString(R.string.text_pickup_city),
                station.zipCode, station.city)

        val picasso = Picasso.get()
        // Loading is asynchronous, so the icon appears after the bind returns.
        picasso.load(station.markerUrl)
                .into(holder.itemView.findViewById<ImageView>(R.id.locationIcon))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.pickup_cell, parent, false)

        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Built once per holder, so every row bound to this holder reuses the same formatter.
         */
        internal val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE)

        init {
            // Sets the currency explicitly to the euro, the currency of Locale.FRANCE.
            currencyFormat.setCurrency(Currency.getInstance(Locale.FRANCE))
        }

    }
}
