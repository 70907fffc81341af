/*
 * Supplies the inner content of Google Maps info windows for pickup-station markers. The
 * constructor inflates one layout and binds one ViewHolder, and that same view is refilled and
 * returned on every getInfoContents call. The caller owns the marker-to-station map, and stations
 * are looked up in it by Marker. setSchedule turns each day's four opening and closing strings
 * into one line of text using string resources.
 */
package com.garvezo.android.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvezo.android.R;
import com.garvezo.domain.PickupStation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

public class PickupInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * A half-day counts as closed only when its opening and closing times both equal this value.
     */
    private static final String CLOSED_SCHEDULE = "00:00";
    private View view;
    private ViewHolder holder;
    /**
     * Prices are formatted with the currency and number style of Locale.FRANCE, whatever the
     * device locale is.
     */
    private NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE);
    /**
     * The map is shared with the caller, so any marker the caller adds to it later also gets
     * content here.
     */
    private HashMap<Marker, PickupStation> mHashMap;
    private Context mContext;

    public PickupInfoWindowAdapter(LayoutInflater inflater, Context context, HashMap<Marker, PickupStation> hashMap) {
        // Inflated once with no parent; every marker's window reuses this single view.
        view = inflater.inflate(R.layout.pickup_info_window, null);
        currencyFormat.setCurrency(Currency.getInstance(Locale.FRANCE));
        holder = new ViewHolder(view);
        mContext = context;
        mHashMap = hashMap;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, so the map then asks
        // getInfoContents for what goes inside it.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A marker missing from the map yields null at the end, and the map then falls back to its
        // default info content.
        PickupStation pickupStation = mHashMap.get(marker);

        if (pickupStation != null) {
            holder.titleTextView.setText(pickupStation.getName());
            holder.addressTextView.setText(pickupStation.getAddress());
            holder.shippingCostTextView.setText(currencyFormat.format(pickupStation.getShippingCost()));
            // The label_name resource is filled with the zip code first and the city second.
            holder.cityTextView.setText(String.format(mContext.getString(R.string.label_name), pickupStation.getZipCode(), pickupStation.getCity()));
            setSchedule(holder.mondayScheduleTextView, pickupStation.getMondayMorningOpeningAt(), pickupStation.getMondayMorningClosingAt(), pickupStation.getMondayEveningOpeningAt(), pickupStation.getMondayEveningClosingAt());
            setSchedule(holder.tuesdayScheduleTextView, pickupStation.getTuesdayMorningOpeningAt(), pickupStation.getTuesdayMorningClosingAt(), pickupStation.getTuesdayEveningOpeningAt(), pickupStation.getTuesdayEveningClosingAt());
            setSchedule(holder.wednesdayScheduleTextView, pickupStation.getWednesdayMorningOpeningAt(), pickupStation.getWednesdayMorningClosingAt(), pickupStation.getWednesdayEveningOpeningAt(), pickupStation.getWednesdayEveningClosingAt());
            setSchedule(holder.thursdayScheduleTextView, pickupStation.getThursdayMorningOpeningAt(), pickupStation.getThursdayMorningClosingAt(), pickupStation.getThursdayEveningOpeningAt(), pickupStation.getThursdayEveningClosingAt());
            setSchedule(holder.fridayScheduleTextView, pickupStation.getFridayMorningOpeningAt(), pickupStation.getFridayMorningClosingAt(), pickupStation.getFridayEveningOpeningAt(), pickupStation.getFridayEveningClosingAt());
            setSchedule(holder.saturdayScheduleTextView, pickupStation.getSaturdayMorningOpeningAt(), pickupStation.getSaturdayMorningClosingAt(), pickupStation.getSaturdayEveningOpeningAt(), pickupStation.getSaturdayEveningClosingAt());
            setSchedule(holder.sundayScheduleTextView, pickupStation.getSundayMorningOpeningAt(), pickupStation.getSundayMorningClosingAt(), pickupStation.getSundayEveningOpeningAt(), pickupStation.getSundayEveningClosingAt());

            return view;
        }

        return null;
    }

    /**
     * Each time string must be non-null, since equals is called on the opening and closing values.
     */
    private void setSchedule(TextView scheduleTextView, String openingAMAt, String closingAMAt, String openingPMAt, String closingPMAt) {
        // Both conditions must hold; for example, an opening of "00:00" with a closing of "12:00"
        // still counts as an open morning.
        boolean closedAM = openingAMAt.equals(closingAMAt) && openingAMAt.equals(CLOSED_SCHEDULE);
        boolean closedPM = openingPMAt.equals(closingPMAt) && openingPMAt.equals(CLOSED_SCHEDULE);

        // Four cases: both halves closed, both open, only the morning open, or only the afternoon
        // open.
        if (closedPM && closedAM) {
            scheduleTextView.setText(mContext.getText(R.string.text_closed));
        } else if (!closedPM && !closedAM) {
            // When the morning ends exactly as the afternoon starts, e.g. 09:00–12:00 and
            // 12:00–19:00, one span from 09:00 to 19:00 is shown.
            if (closingAMAt.equals(openingPMAt))
                scheduleTextView.setText(String.format(mContext.getString(R.string.text_whole_day_schedule), openingAMAt, closingPMAt));
            else
                scheduleTextView.setText(String.format(mContext.getString(R.string.text_morning_afternoon_schedule), openingAMAt, closingAMAt, openingPMAt, closingPMAt));
        } else if (closedPM) {
            // Only the morning is open, so its own two times fill the whole-day format.
            scheduleTextView.setText(String.format(mContext.getString(R.string.text_whole_day_schedule), openingAMAt, closingAMAt));
        } else {
            // Only the afternoon is open, so its two times fill the whole-day format.
            scheduleTextView.setText(String.format(mContext.getString(R.string.text_whole_day_schedule), openingPMAt, closingPMAt));
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the matching ids; every one
     * of them is required.
     */
    class ViewHolder {
        @BindView(R.id.titlePinPointInfo)
        TextView titleTextView;
        @BindView(R.id.addressPinPointInfo)
        TextView addressTextView;
        @BindView(R.id.informationPinPointInfo)
        TextView shippingCostTextView;
        @BindView(R.id.adressePinPointInfo)
        TextView cityTextView;
        @BindView(R.id.scheduleMondayPinPointInfo)
        TextView mondayScheduleTextView;
        @BindView(R.id.scheduleTuesdayPinPointInfo)
        TextView tuesdayScheduleTextView;
        @BindView(R.id.scheduleWednesdayPinPointInfo)
        TextView wednesdayScheduleTextView;
        @BindView(R.id.scheduleThursdayPinPointInfo)
        TextView thursdayScheduleTextView;
        @BindView(R.id.scheduleFridayPinPointInfo)
        TextView fridayScheduleTextView;
        @BindView(R.id.scheduleSaturdayPinPointInfo)
        TextView saturdayScheduleTextView;
        @BindView(R.id.scheduleSundayPinPointInfo)
        TextView sundayScheduleTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
