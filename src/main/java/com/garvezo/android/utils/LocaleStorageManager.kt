package com.garvezo.android.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class LocaleStorageManager {

    companion object {

        /**
         * @param baseContext the base context where you want the object preferences
         * @return the default shared preferences
         *
         */
        fun getPreferences(baseContext: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(baseContext)

        /**
         * @param preferences the preferences
         * @return email of the user getting from the preference
         *
         */
        fun getEmail(preferences: SharedPreferences): String {
            return preferences.getString("mail_storage", "")!!
        }

        /**
         * @param preferences the SharedPreference
         * @param mailmemory email of the user to save
         *
         * Saving the email of the user
         */
        fun storeEmail(preferences: SharedPreferences, mailmemory: String) {
            preferences.edit().putString("mail_storage", mailmemory).apply()
        }

        /**
         *
         * @param preferences the SharedPreference
         * @param password password of the user to save
         *
         * Saving the password of the user
         */
        fun storePassword(preferences: SharedPreferences, password: String) {
                preferences.edit().putString("password_storage", password).apply()
        }

        /**
         * the list of alerts we have in our app
         */
        var set: MutableSet<String> = HashSet()


        fun storeListOfAlerts (context : Context, list : List<String>){
            // The list given is the whole current one, so an alert taken off it is no longer kept.
            set.clear()
            for ( index in list)
                set.add(index)
            getPreferences(context).edit().putStringSet("list_alert_sales", set).apply()
        }



        fun getListOfAlerts(context : Context) : List<String> {
            return getPreferences(context).getStringSet("list_alert_sales", set)?.toMutableList() ?: mutableListOf<String>()
        }
    }
}
