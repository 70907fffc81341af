/*
 * Shows upcoming sales as cards with a logo, an optional image, the time left and an alert button
 * that schedules or removes a reminder through AlarmReceiver. On creation it marks each sale's
 * alert state by checking for an existing alarm. It also reads the login state from the hosting
 * SalesActivity and builds the analytics breadcrumb. Toggling an alert updates the Sale, the
 * button and the alarm together, then sends an analytics event. The context used for alarms and
 * text comes from view-holder creation.
 */
package com.garvezo.android.common.adapters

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
import com.garvezo.android.ui.activities.SalesActivity
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.old.Tools
import com.garvezo.domain.Sale
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The activity must be a SalesActivity, because the constructor casts it to read the login state
 * and the component name.
 */
class UpcomingSalesAdapter(private val a: Activity, data: List<Sale>) : RecyclerView.Adapter<UpcomingSalesAdapter.ViewHolder>() {
    private var mContext: Context? = null
    private val data: List<Sale>
    private var dpHeight: Int = 0
    private var isLogged: Boolean = true
    private var breadCrumb: String = ""

    init {

        this.data = data
        if (Tools.isTablet(a)) {
            // On tablets each card is half the screen width times 0.6875 tall, so a 1600 px screen
            // gives 550 px. Phones keep 0, which leaves the layout height alone.
            dpHeight = (Tools.getPixelSize(a).x / 2 * 0.6875).toInt()
        }

        for (i in data.indices) {
            if (AlarmReceiver.asAlarm(a.getString(R.string.push_next_sale), Integer.valueOf(data[i].id), a)) {
                data[i].setIsAlert(true)
            } else {
                data[i].setIsAlert(false)
            }
        }

        isLogged = activity().isLogged
        breadCrumb = BreadCrumb.getName(activity().getComponentName()) + activity().getString(R.string.coming_tab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for toggleAlert and setDateTextView. Both run only after a holder exists, so they
        // can rely on this being set.
        mContext = parent.context
        val view =
                LayoutInflater.from(mContext).inflate(R.layout.cell_upcoming_sale, parent, false)
        return ViewHolder(view)
    }

    private fun activity(): SalesActivity {
        return a as SalesActivity
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.position = position

        val sale = data[position]
        if (dpHeight != 0) {
            val params = (holder.itemView.findViewById(R.id.cellLayout) as RelativeLayout).getLayoutParams()
            params.height = dpHeight
        }
        holder.itemView.findViewById<Button>(R.id.alertButton).setOnClickListener { holder.toggleAlert(sale) }
        // Logged-out users get no alert button. The text and selected state are set on every bind
        // because rows are recycled.
        if (!isLogged) {
            holder.itemView.findViewById<Button>(R.id.alertButton).setVisibility(View.GONE)
        } else {
            holder.itemView.findViewById<Button>(R.id.alertButton).setVisibility(View.VISIBLE)
            if (sale.isAlert) {
                (holder.itemView.findViewById(R.id.alertButton) as Button).setText(R.string.remove_alerte)
                holder.itemView.findViewById<Button>(R.id.alertButton).setSelected(true)
            } else {
                (holder.itemView.findViewById(R.id.alertButton) as Button).setText(R.string.get_alerte)
                holder.itemView.findViewById<Button>(R.id.alertButton).setSelected(false)
            }
        }

        Picasso.get().load(sale.upcomingSaleLogoUrl).placeholder(R.drawable.bg_default_cell)
                .into((holder.itemView.findViewById(R.id.logo) as ImageView), object : Callback {
                    override fun onSuccess() {
                        // The logo switches to FIT_CENTER only after a successful load, so the
                        // placeholder keeps the layout's own scale type.
                        holder.itemView.findViewById<ImageView>(R.id.logo).scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    override fun onError(e: Exception?) {

                    }
                })

        // The large image loads only when the inflated cell contains that view.
        if (holder.itemView.findViewById<ImageView>(R.id.image) != null) {
            Picasso.get().load(sale.upcomingSaleImageUrl).placeholder(R.drawable.default_image_sale)
                    .into(holder.itemView.findViewById(R.id.image) as ImageView)
        }
        holder.setDateTextView(sale)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal var position: Int = 0

        fun toggleAlert(sale: Sale) {
            if (sale.isAlert) {
                sale.setIsAlert(false)
                (itemView.findViewById(R.id.alertButton) as Button).setText(R.string.get_alerte)
                itemView.findViewById<Button>(R.id.alertButton).setSelected(false)
                AlarmReceiver.removeAlarm(mContext!!.getString(R.string.push_next_sale), Integer.valueOf(sale.id), mContext as Activity)
            } else {
                (itemView.findViewById(R.id.alertButton) as Button).setText(R.string.remove_alerte)
                itemView.findViewById<Button>(R.id.alertButton).setSelected(true)
                AlarmReceiver.recordAlarm(mContext!!.getString(R.string.push_next_sale), Integer.valueOf(sale.id),
                        (sale.startsAt - System.currentTimeMillis() / 1000).toInt(), mContext, sale)
                sale.setIsAlert(true)
            }
            // Sent after the new alert state is stored, with the breadcrumb built in the
            // constructor and the sale name.
            AnalyticsSender.getInstance(itemView.context).comingSalesNotificationEvent(breadCrumb, !sale.isAlert, sale.name)
        }


        fun setDateTextView(sale: Sale) {
            val date = Date()
            // Both differences are whole units truncated toward zero. A start 3.5 days away shows
            // 3 with "J". One 5 hours away falls below a day and shows 5 with "H". A start already
            // past shows zero or negative hours.
            var diffDays = TimeUnit.SECONDS.toDays(sale.startsAt - date.time / 1000)
            var `when` = "J"

            if (diffDays < 1) {
                diffDays = TimeUnit.SECONDS.toHours(sale.startsAt - date.time / 1000)

                `when` = "H"
            }
            (itemView.findViewById(R.id.timeLeft) as TextView).setText(
                    String.format(mContext!!.resources.getString(
                            R.string.upcoming_sale_date), `when`, diffDays))
        }

    }


}
