/*
 * Converts between Date values and "yyyy-MM-dd" strings, and reformats such strings for display as
 * a French day-month-year or as day/month. Every display method parses through stringToDate, so it
 * accepts only the yyyy-MM-dd form. Because that form is zero-padded, its strings sort in date
 * order and can be compared as plain text.
 */
package com.garvezo.android.ui.rgpd

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {
    companion object {

        private const val FORMAT_DATE = "yyyy-MM-dd"

        private const val FORMAT_DATE_SUITABLE = "dd MMM yyyy"

        private const val FORMAT_DATE_CART_DELIVERY = "dd/MM"

        private val sdf = SimpleDateFormat(FORMAT_DATE, Locale.getDefault())

        private val sdfs = SimpleDateFormat(FORMAT_DATE_SUITABLE, Locale.FRENCH)

        private val deliveryCartDateFormat = SimpleDateFormat(FORMAT_DATE_CART_DELIVERY, Locale.FRENCH)

        fun today(): String = dateToString(Calendar.getInstance().time)

        fun dateToString(date: Date): String =  sdf.format(date)

        /**
         * Falls back to the current time only when parse returns null; text that does not match
         * the pattern makes SimpleDateFormat throw ParseException instead.
         */
        fun stringToDate(string: String): Date = sdf.parse(string) ?: Date()

        fun dateToStringSuitable(date: String): String = stringToDate(date).let  {
            sdfs.format(it)
        }

        /**
         * A null input yields an empty string, while a yyyy-MM-dd value keeps only its day and
         * month, separated by a slash.
         */
        fun stringDateToDeliveryDate(date: String?): String = date
                ?.let {
                    stringToDate(it)
                }
                ?.let {
                    deliveryCartDateFormat.format(it)
                } ?: ""

    }
}
