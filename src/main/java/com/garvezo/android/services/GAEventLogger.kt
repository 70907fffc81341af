/*
 * Appends analytics events to a JSON array kept in logs.txt under the "event/" folder of external
 * storage. writeOnFile makes sure the folder and file exist. write then reads the whole file and
 * parses it into an array, adds one event object and rewrites the file with the result. Each event
 * is the caller's JSON object plus the event name, a formatted timestamp and fixed version fields.
 * bundleToJson flattens a Bundle into a JsonObject the caller can pass in as that JSON.
 */
package com.garvezo.android.services

import android.os.Bundle
import android.os.Environment
import com.garvezo.android.utils.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GAEventLogger {
    companion object {
        /**
         * Day, month and four-digit year run together, then a colon and the 24-hour time with
         * seconds.
         */
        private const val FORMAT_HOUR = "ddMMyyyy:HH:mm:ss"
        private val parentDir = Environment.getExternalStorageDirectory()
        private const val FOLDER = "event/"
        const val FILE = "logs.txt"

        private const val EVENT_NAME = "eventName"
        private const val DATE = "date"
        private const val VERSION_NAME = "versionName"
        private const val VERSION_CODE = "versionCode"
        private val sdf = SimpleDateFormat(FORMAT_HOUR, Locale.getDefault())

        /**
         * If the folder neither exists nor can be created, the event is dropped silently; the
         * result of createFile is not checked, so a file that could not be created fails later in
         * write and is only logged.
         */
        fun writeOnFile(json: String, eventName: String) {
            val parentFolder = File(parentDir, FOLDER)
            if (parentFolder.exists() || parentFolder.mkdirs()) {
                val logsFile = File(parentFolder, FILE)
                if (!logsFile.exists()) {
                    createFile(logsFile)
                }
                write(logsFile, json, eventName)
            }
        }

        /**
         * The file is truncated only after content has returned, so a read or parse error leaves
         * the old log untouched; any exception only reaches the debug log and the event is lost.
         */
        private fun write(file: File, json: String, eventName: String) {
            try {
                val textToWrite = content(file, json, eventName)
                PrintWriter(file).use { out -> out.write(textToWrite) }
            } catch (e: Exception) {
                Logger.d(e.localizedMessage)
            }
        }

        /**
         * Every call reads and rewrites the entire log, so the cost grows with the number of
         * events already stored.
         */
        private fun content(file: File, json: String, eventName: String): String {
            val previousEvents = contentToJson(file.readText())
            val event = buildEvent(json, eventName)
            previousEvents.add(event)
            return previousEvents.toString()
        }

        private fun buildEvent(json: String, eventName: String): JsonObject {
            // The input must be a JSON object, or asJsonObject throws; the added keys overwrite
            // same-named keys from the caller's JSON.
            val event = JsonParser().parse(json).asJsonObject
            event.addProperty(EVENT_NAME, eventName)
            event.addProperty(DATE, formatDate())
            event.addProperty(VERSION_NAME, "5.5.1")
            event.addProperty(VERSION_CODE, 647)
            return event
        }

        private fun contentToJson(content: String): JsonArray {
            // A freshly created, empty file gives a new array; any other content must parse as a
            // JSON array.
            return if (content != "") JsonParser().parse(content).asJsonArray else JsonArray()
        }

        private fun createFile(file: File): Boolean {
            return file.createNewFile()
        }

        /**
         * A null bundle throws at the !! below.
         */
        fun bundleToJson(bundle: Bundle?): JsonObject {
            val json = JsonObject()
            bundle!!.keySet()?.forEach { key ->
                val value = bundle.get(key)
                if (value != null) {
                    // Lists of bundles are stored as the string form of their JSON array, not as a
                    // nested array; an ArrayList holding anything other than bundles, and values
                    // of types not listed, such as Long, are skipped.
                    when (value) {
                        is ArrayList<*> -> if (value.all { it is Bundle }) json.addProperty(key, bundlesToArray(value as ArrayList<Bundle>).toString())
                        is List<*> -> json.addProperty(key, bundlesToArray(value as ArrayList<Bundle>).toString())
                        is Double -> json.addProperty(key, value)
                        is Int -> json.addProperty(key, value)
                        is Float -> json.addProperty(key, value)
                        is Boolean -> json.addProperty(key, value)
                        is String -> json.addProperty(key, value)
                    }
                }
            }
            return json
        }

        private fun bundlesToArray(bundle: ArrayList<Bundle>): JsonArray {
            val jsonresult = JsonArray()
            // Each element is flattened recursively through bundleToJson, so nested bundle lists
            // nest the same way.
            val resultPrim = bundle.map { bundleToJson(it) }
            resultPrim.forEach { jsonresult.add(it) }
            return jsonresult
        }

        /**
         * With no argument the current time is used; all calls share the one sdf instance.
         */
        fun formatDate(time: Long = Calendar.getInstance().timeInMillis): String {
            return sdf.format(time)
        }
    }
}
