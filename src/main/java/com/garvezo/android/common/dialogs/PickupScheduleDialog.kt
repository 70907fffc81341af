/*
 * Shows an alert dialog with a pickup station's opening hours for each weekday, and lets the user
 * select that station. onCreateDialog reads the station from the fragment arguments, inflates the
 * schedule layout and fills one TextView per day through setSchedule, which picks a closed,
 * continuous or split display from the two daily periods. Both buttons are routed to this
 * fragment's onClick. Selecting hands the station to the presenter of the host PickupsActivity, so
 * the dialog has to be shown from that activity.
 */
package com.garvezo.android.common.dialogs

import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garvezo.android.R
import com.garvezo.android.ui.activities.PickupsActivity
import com.garvezo.domain.PickupStation

class PickupScheduleDialog : DialogFragment(), DialogInterface.OnClickListener {

    companion object {
        /**
         * A period counts as closed only when its opening and closing times are both this value.
         */
        private const val CLOSED_SCHEDULE: String = "00:00"
    }

    /**
     * Assigned in onCreateDialog; onClick reads it, which works because the buttons exist only
     * once the dialog has been created.
     */
    lateinit var pickupStation: PickupStation

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // Casts the host to PickupsActivity; any other host throws ClassCastException here.
            Dialog.BUTTON_POSITIVE -> {
                (this.activity as PickupsActivity).pickupsPresenter.showPhoneValidation(pickupStation)
                dialog.cancel()
            }
            Dialog.BUTTON_NEGATIVE -> {
                dialog.cancel()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            activity
        )
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.pickup_schedule_dialog, null)

        // The arguments must hold a PickupStation under this key, or this line throws, because a
        // null value or one of another type fails the cast.
        pickupStation = arguments.getSerializable("com.garvezo.android.extra.SELECTED_PICKUP") as PickupStation

        val mondayScheduleTextView = view.findViewById<TextView>(R.id.mondayScheduleTextView)
        setSchedule(
            mondayScheduleTextView,
            pickupStation.mondayMorningOpeningAt,
            pickupStation.mondayMorningClosingAt,
            pickupStation.mondayEveningOpeningAt,
            pickupStation.mondayEveningClosingAt
        )

        val tuesdayScheduleTextView = view.findViewById<TextView>(R.id.tuesdayScheduleTextView)
        setSchedule(
            tuesdayScheduleTextView,
            pickupStation.tuesdayMorningOpeningAt,
            pickupStation.tuesdayMorningClosingAt,
            pickupStation.tuesdayEveningOpeningAt,
            pickupStation.tuesdayEveningClosingAt
        )

        val wednesdayScheduleTextView = view.findViewById<TextView>(R.id.wednesdayScheduleTextView)
        setSchedule(
            wednesdayScheduleTextView,
            pickupStation.wednesdayMorningOpeningAt,
            pickupStation.wednesdayMorningClosingAt,
            pickupStation.wednesdayEveningOpeningAt,
            pickupStation.wednesdayEveningClosingAt
        )

        val thursdayScheduleTextView = view.findViewById<TextView>(R.id.thursdayScheduleTextView)
        setSchedule(
            thursdayScheduleTextView,
            pickupStation.thursdayMorningOpeningAt,
            pickupStation.thursdayMorningClosingAt,
            pickupStation.thursdayEveningOpeningAt,
            pickupStation.thursdayEveningClosingAt
        )

        val fridayScheduleTextView = view.findViewById<TextView>(R.id.fridayScheduleTextView)
        setSchedule(
            fridayScheduleTextView,
            pickupStation.fridayMorningOpeningAt,
            pickupStation.fridayMorningClosingAt,
            pickupStation.fridayEveningOpeningAt,
            pickupStation.fridayEveningClosingAt
        )

        val saturdayScheduleTextView = view.findViewById<TextView>(R.id.saturdayScheduleTextView)
        setSchedule(
            saturdayScheduleTextView,
            pickupStation.saturdayMorningOpeningAt,
            pickupStation.saturdayMorningClosingAt,
            pickupStation.saturdayEveningOpeningAt,
            pickupStation.saturdayEveningClosingAt
        )

        val sundayScheduleTextView = view.findViewById<TextView>(R.id.sundayScheduleTextView)
        setSchedule(
            sundayScheduleTextView,
            pickupStation.sundayMorningOpeningAt,
            pickupStation.sundayMorningClosingAt,
            pickupStation.sundayEveningOpeningAt,
            pickupStation.sundayEveningClosingAt
        )

        // The station name becomes the title, and both buttons pass this fragment as their
        // listener.
        builder.setView(view).setTitle(pickupStation.name)
            .setPositiveButton(R.string.button_select, this)
            .setNegativeButton(R.string.cancel, this)

        return builder.create()
    }

    /**
     * Writes one day's text from a morning and an evening period, choosing among four cases by
     * which periods are closed.
     */
    private fun setSchedule(
        textView: TextView,
        morningOpening: String?,
        morningClosing: String?,
        eveningOpening: String?,
        eveningClosing: String?
    ) {
        // Null times compare equal to each other but not to CLOSED_SCHEDULE, so a period with both
        // times null counts as open and goes to the formatting below.
        val isMorningClosed = morningOpening == morningClosing && morningOpening == CLOSED_SCHEDULE
        val isEveningClosed = eveningOpening == eveningClosing && eveningOpening == CLOSED_SCHEDULE

        when {
            isEveningClosed && isMorningClosed -> {
                textView.text = activity.getText(R.string.text_closed)
            }
            !isEveningClosed && !isMorningClosed -> {
                // Contiguous periods are merged: 08:00–12:00 and 12:00–19:00 give the whole-day
                // string with 08:00 and 19:00, while 08:00–12:00 and 14:00–19:00 use the
                // four-value string.
                if (morningClosing == eveningOpening) {
                    val text = String.format(activity.getString(R.string.text_whole_day_schedule), morningOpening, eveningClosing)
                    textView.text = text
                }else{
                    val text = String.format(activity.getString(R.string.text_morning_afternoon_schedule), morningOpening, morningClosing, eveningOpening, eveningClosing)
                    textView.text = text
                }
            }
            isEveningClosed -> {
                // Only the evening is closed, so the morning pair fills the whole-day string, for
                // example 08:00 and 12:00.
                val text = String.format(activity.getString(R.string.text_whole_day_schedule), morningOpening, morningClosing)
                textView.text = text
            }
            else -> {
                // Only the morning is closed here, because the case where both are closed is
                // caught above, so the evening pair is shown.
                val text = String.format(activity.getString(R.string.text_whole_day_schedule), eveningOpening, eveningClosing)
                textView.text = text
            }
        }
    }
}
