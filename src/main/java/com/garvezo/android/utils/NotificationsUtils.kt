@file:JvmName("NotificationsUtils")

package com.garvezo.android.utils

import android.os.Bundle
import com.garvezo.domain.model.apiv1.Notification

/**
 * Here there are methods that helps us to deal with the notifications we have in our application
 */

/**
 * @param notifications the notifications we have
 * @param newVal list we have from the radio Buttons chosen by the user
 * @return new Map of <String, Int> to be used as payload in updateNotifications
 */
fun constructMap(notifications: List<Notification>, newVal: IntArray): Map<String, Int> {
    //Store the modifications
    val map = mutableMapOf<String, Int>()

    for ((index, notification) in notifications.withIndex()) {
        map[notification.key] = newVal[index]
    }

    return map
}

/**
 * @param list the list of notification
 * @param newVal the new value of notifications place
 *
 * called in notificationActivity to update the value on the notification
 */
fun extract(list: MutableList<Notification>, newVal: IntArray): MutableList<Bundle> {
    val eventNotification = mutableListOf<Bundle>()
    for ((index, notification) in list.withIndex()) {
        val radioGroupValue = newVal[index].toBoolean()
        if (notification.value.toBoolean() != radioGroupValue)
            eventNotification.add(TrackEventEventBody.notificationChoices(radioGroupValue, notification.key))
    }
    return eventNotification
}

//Extension functions
fun String.toBoolean(): Boolean = this == "true"

fun Int.toBoolean(): Boolean = this == 1
