/*
 * Sets the Batch user's identifier and a push opt-in attribute, tracks a transaction and a
 * first-connection event, and reads the push-enabled flag from local preferences. Each editor
 * chain must end in save(). attributeOptinPush reads isPushEnabled when it is called, so the value
 * follows whichever user id is stored at that moment.
 */
package com.garvezo.android.utils

import android.content.Context

import com.batch.android.Batch
import com.garvezo.android.common.helpers.MemberHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BatchCustomData {

    companion object {

        private const val FIRST_CONNECTION = "event_1"
        private const val IS_OPTION_PUSH_ATTRIBUTE = "is_optin_push"

        /**
         * Does nothing when no member is set, so this never clears the identifier; logoutUser does
         * that.
         */
        fun attributeMember() {
            MemberHelper.member?.let { member ->
                Batch.User.editor()
                    .setIdentifier(member.id.toString())
                    .save()
            }
        }

        fun attributeOptinPush(context: Context) {
            Batch.User.editor()
                .setAttribute(
                    IS_OPTION_PUSH_ATTRIBUTE,
                    isPushEnabled(context)
                ).save()
        }

        fun logoutUser() {
            // Sets the identifier back to null, undoing attributeMember.
            Batch.User.editor().setIdentifier(null).save()
        }

        /**
         * Launches in GlobalScope on the IO dispatcher, so the job is tied to no screen and runs
         * until block ends or the returned Job is cancelled.
         */
        fun runCoroutines(block: suspend CoroutineScope.() -> Unit): Job {
            return GlobalScope.launch(Dispatchers.IO) {
                block()
            }
        }


        fun eventTransaction(transaction: Double) {
            Batch.User.trackTransaction(transaction)
        }

        fun eventFirstConnection() {
            Batch.User.trackEvent(FIRST_CONNECTION)
        }

        /**
         * Defaults to true when nothing is stored under the key for the current user id.
         */
        fun isPushEnabled(context: Context): Boolean {
            val pushEnabledKeyResponse = getPushEnabledKeyResponse(context)
            return LocaleStorageManager.getPreferences(context)
                .getBoolean(pushEnabledKeyResponse, true)
        }

        // The push preference key is stored per user id
        private fun getPushEnabledKeyResponse(context: Context): String {
            // With stored user id 42 the key ends in "42"; with no stored id it ends in "0", so
            // all users without an id share one flag.
            return "com.garvezo.android.intent.extra.EXTRA_PUSH_NOTIF" +
                    LocaleStorageManager.getPreferences(context).getInt("id_user_storage", 0)
        }
    }
}
