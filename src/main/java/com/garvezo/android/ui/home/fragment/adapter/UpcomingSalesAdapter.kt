/*
 * Shows upcoming sales in a RecyclerView, one cell per SaleUniverseItem, and lets a logged-in user
 * switch a start-time alert on or off for each sale. onCreateViewHolder calls init, which reads
 * the tablet cell height, the login state, the analytics breadcrumb and the stored alert ids from
 * the hosting context, so that context must be a SaleActivity2. Each bind reads the shared
 * currentAlertsSales list to set the button state, loads the logo with Picasso and writes a
 * countdown. A tap on the button edits the same list, schedules or removes an alarm, saves the
 * list and sends an analytics event.
 */
package com.garvezo.android.ui.home.fragment.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.receiver.AlarmReceiver
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.home.SaleActivity2
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.LocaleStorageManager
import com.garvezo.android.utils.old.Tools
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.SaleUniverseItem
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class UpcomingSalesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the cells; addItems appends to it, the clear methods empty it, and each
     * change redraws the whole list.
     */
    private var upComingSalesList: MutableList<SaleUniverseItem> = mutableListOf()
    /**
     * Ids of sales that have an alert set; init reloads it from storage and toggleAlert edits it
     * and saves it again.
     */
    private var currentAlertsSales: MutableList<String> = ArrayList()
    /**
     * Cell height in pixels, set only on tablets; 0 leaves the layout's own height in place.
     */
    private var dpHeight = 0
    private var breadCrumb: String = ""
    var isLogged: Boolean? = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingSaleViewHolder {
        // Runs for every new holder, so the login state and the alert ids are read again each time
        // a cell is created.
        init(parent.context)
        return UpcomingSaleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_upcoming_sale, parent, false))
    }

    fun init(mContext: Context) {
        if (Tools.isTablet(mContext)) {
            // Halves the x value from Tools.getPixelSize with integer division, then scales it by
            // 0.6875; an x of 1600 gives 800 * 0.6875 = 550.
            dpHeight = (Tools.getPixelSize(mContext as SaleActivity2).x / 2 * 0.6875).toInt()
        }
        (mContext as SaleActivity2).run {
            // The label writes the adapter's field rather than a member of the activity.
            this@UpcomingSalesAdapter.isLogged = this.isLogged()
            breadCrumb = BreadCrumb.getName(componentName) + mContext.getString(R.string.coming_tab)
        }
        currentAlertsSales = LocaleStorageManager.getListOfAlerts(mContext).toMutableList()
    }

    fun addItems(list: List<SaleUniverseItem>) {
        upComingSalesList.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        upComingSalesList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindUpcomingSale(holder, position)
    }

    private fun onBindUpcomingSale(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UpcomingSaleViewHolder).run {
            bind(upComingSalesList[position])
        }
    }

    inner class UpcomingSaleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cellLayout: RelativeLayout? = view.findViewById(R.id.cellLayout)
        private val alertButton: Button = view.findViewById(R.id.alertButton)
        val logo: ImageView = view.findViewById(R.id.logo)


        internal var position = 0


        /**
         * Every branch sets both the text and the selected state, so a recycled view keeps nothing
         * from its previous sale.
         */
        fun bind(upcomingSaleItem: SaleUniverseItem) {
            if (dpHeight != 0) {
                val params = cellLayout!!.layoutParams
                params.height = dpHeight
            }
            alertButton.setOnClickListener { toggleAlert(upcomingSaleItem) }
            alertButton.visibility = View.VISIBLE

            // Reads the value init stored; the button is hidden for users who are not logged in.
            if (!isLogged!!) {
                alertButton.visibility = View.GONE
            } else {
                alertButton.visibility = View.VISIBLE
                if (currentAlertsSales.contains(upcomingSaleItem.id)) {
                    alertButton.setText(R.string.remove_alerte)
                    alertButton.isSelected = true
                } else {
                    alertButton.setText(R.string.get_alerte)
                    alertButton.isSelected = false
                }
            }

            // The placeholder shows until the logo loads, and the scale type becomes FIT_CENTER
            // only when loading succeeds.
            Picasso.get()
                    .load(upcomingSaleItem.logoUrl)
                    .placeholder(R.drawable.bg_default_cell)
                    .into(logo, object : Callback {
                        override fun onSuccess() {
                            logo.scaleType = ImageView.ScaleType.FIT_CENTER
                        }

                        override fun onError(e: Exception) {
                        }
                    })
            setDateTextView(upcomingSaleItem)
        }

        private fun toggleAlert(sale: SaleUniverseItem) {
            // set records whether the alert is now on, and the analytics event receives it.
            val set = if (currentAlertsSales.contains(sale.id)) {
                currentAlertsSales.remove(sale.id)
                itemView.findViewById<Button>(R.id.alertButton).setText(R.string.get_alerte)
                itemView.findViewById<Button>(R.id.alertButton).isSelected = false
                // The alarm is keyed by the push_next_sale string and the sale id, so the id must
                // parse as an Int.
                AlarmReceiver.removeAlarm(itemView.context.getString(R.string.push_next_sale), sale.id.toInt(), itemView.context as Activity)
                false
            } else {
                currentAlertsSales.add(sale.id)
                itemView.findViewById<Button>(R.id.alertButton).setText(R.string.remove_alerte)
                itemView.findViewById<Button>(R.id.alertButton).isSelected = true

                // The string is parsed in the device's default time zone.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(sale.startDateTime)

                // Seconds left until the sale starts
                val alarmTime: Int = ((date.time - System.currentTimeMillis()) / 1000).toInt()
                // A sale that has already started gives a negative delay.
                AlarmReceiver.recordAlarm(itemView.context.getString(R.string.push_next_sale), sale.id.toInt(), alarmTime, itemView.context, sale)
                true
            }
            // The whole list is saved after every toggle, so the next init sees the change.
            LocaleStorageManager.storeListOfAlerts(itemView.context, currentAlertsSales)
            AnalyticsSender.getInstance(itemView.context).comingSalesNotificationEvent(breadCrumb, set, sale.name)
        }

        private fun setDateTextView(sale: SaleUniverseItem) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // VIP members count down to the VIP start time instead of the public start time.
            val date = when {
                BZCPrefsManager.getIsVipMember() -> sdf.parse(sale.vipStartDateTime)
                else -> sdf.parse(sale.startDateTime)
            }
            // Seconds until the start; each division below drops the remainder.
            val result = (date.time - Date().time) / 1000
            val minutes = result / 60
            val hours = minutes / 60
            val days = hours / 24

            val format: String
            val date1: Long
            // Under one day shows whole hours with "H", otherwise whole days with "J"; 20 hours
            // gives "H" and 20, while 30 hours gives "J" and 1.
            if (days < 1) {
                date1 = hours
                format = "H"
            } else {
                date1 = days
                format = "J"
            }
            itemView.findViewById<TextView>(R.id.timeLeft).text = String.format(itemView.context.resources.getString(R.string.upcoming_sale_date), format, date1)
        }

        /**
         * Empties the adapter's shared list from inside a holder and redraws all cells.
         */
        fun clear() {
            upComingSalesList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return upComingSalesList.size
    }
}
