/*
 * Schedules, cancels and checks one-shot wake-up alarms aimed at this receiver, and turns each one
 * that fires into a notification. recordAlarm stores a type string, and optionally a sale name, in
 * the intent; onReceive compares that type with the push_cart and push_next_sale resources.
 * removeAlarm and asAlarm rebuild an intent to this receiver with the same request code, so the
 * system can find the alarm recordAlarm set.
 */
package com.garvezo.android.receiver;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.garvezo.android.R;
import com.garvezo.android.common.MyNotificationManager;
import com.garvezo.android.ui.activities.app.NotificationReboundActivity;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.domain.Sale;
import com.garvezo.domain.model.SaleUniverseItem;

public class AlarmReceiver extends BroadcastReceiver {
	public static final String PACKAGE_NAME_TYPE = "type";
	public static final Integer CART_ALERT_ID = 3654782;
	public static final String SALE_NAME_EXTRA = "ventename";
	public enum NotificationType {
		OpenFunnel,
		OpenSales
	}

	public static void recordAlarm(String type, Integer id, Integer seconds, Context context, Object object) {
		Tools.myLog("recordAlarm " + type + " id " + id + " dans " + seconds + " timestamp = " + (System.currentTimeMillis() + seconds * 1000));
		AlarmManager alarmMgr;
			alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra(PACKAGE_NAME_TYPE, type);

		// Only an object of exactly class Sale adds its name here, because getClass().equals
		// excludes subclasses. A SaleUniverseItem, or a subclass of it, adds its name in the next
		// branch, and null or any other object adds none.
		if(object != null && object.getClass().equals(Sale.class)) {
			intent.putExtra(SALE_NAME_EXTRA, ((Sale) object).getName());
		} else if (object instanceof SaleUniverseItem) {
			intent.putExtra(SALE_NAME_EXTRA, ((SaleUniverseItem) object).getName());
		}

		PendingIntent alarmIntent;
		if (android.os.Build.VERSION.SDK_INT >= 31) {
			// Extras do not count in PendingIntent matching, so the id and the target class
			// identify the alarm. FLAG_UPDATE_CURRENT swaps in the new extras, and set() with an
			// equal PendingIntent replaces the earlier alarm.
			alarmIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			alarmIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		// seconds * 1000 is computed as an int before it is added to the long time, so it
		// overflows beyond 2,147,483 seconds; 3600 gives a trigger one hour from now.
		alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, alarmIntent);
	}

	public static void removeAlarm(Integer id, Context context) {
		removeAlarm(context.getApplicationContext().getString(R.string.push_cart), id, context);
	}

	public static void removeAlarm(String type, Integer id, Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
		intent.putExtra(PACKAGE_NAME_TYPE, type);
		PendingIntent pendingIntent;
		if (android.os.Build.VERSION.SDK_INT >= 31) {
			pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			// Below API 31, FLAG_NO_CREATE returns null when no matching intent exists, and the
			// null check then cancels nothing.
			pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, intent, PendingIntent.FLAG_NO_CREATE);
		}

		if (pendingIntent != null) {
			pendingIntent.cancel();
			alarmManager.cancel(pendingIntent);
		}
	}

	public static boolean asAlarm(String type, int id, Activity activity) {
		Intent intent = new Intent(activity.getApplicationContext(), AlarmReceiver.class);
		intent.putExtra(PACKAGE_NAME_TYPE, type);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), id, intent, android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE);
		// FLAG_NO_CREATE makes the lookup return null instead of creating an intent, so true means
		// a matching PendingIntent exists for this id.
		return pendingIntent != null;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle;
		// A missing extras bundle becomes an empty one so that the getString defaults apply. A
		// type that matches neither resource shows no notification.
		if(intent.getExtras() == null) {
			bundle = new Bundle();
		} else {
			bundle = intent.getExtras();
		}

		Tools.myLog("onReceive" + bundle);

		if(context.getString(R.string.push_cart).equals(bundle.getString(PACKAGE_NAME_TYPE, ""))) {
			MyNotificationManager.addCartNotif(context, context.getString(R.string.cart_notif_title), context.getString(R.string.cart_notif_description), NotificationReboundActivity.class, NotificationType.OpenFunnel);
		} else if(context.getString(R.string.push_next_sale).equals(bundle.getString(PACKAGE_NAME_TYPE, ""))) {
			MyNotificationManager.addCartNotif(context, bundle.getString(SALE_NAME_EXTRA, ""), context.getString(R.string.vente_notif_title), SaleActivity2.class, NotificationType.OpenSales);
		}

	}
}
