/*
 * Attaches text watchers that check email, plain, password and birthday fields after every edit,
 * then call one of two callbacks with the result. Each watcher reruns its check on the whole
 * current text, so the callbacks fire again on every keystroke and must tolerate repeats. The
 * birthday check returns one of the DATE_ codes, which its watcher maps to an error string
 * resource.
 */
package com.garvezo.android.utils

import android.text.Editable
import android.widget.EditText
import com.garvezo.android.R
import com.garvezo.android.utils.old.Tools
import java.util.Calendar

class ValidatorEditText  {

   companion object {

       /**
        * Result codes from validBirthday; each non-zero code selects the error message resource
        * passed to functionError.
        */
       const val DATE_VALID = 0
       const val DATE_NOT_VALID_DAY = 1
       const val DATE_NOT_VALID_MONTH = 2
       const val DATE_NOT_VALID_YEAR = 3
       const val DATE_NOT_VALID_AGE = 4
       const val DATE_NOT_VALID = 5

       fun addWatcherEmailField(
           content: EditText,
           functionValidate: () -> Unit,
           functionError: () -> Unit
       ) {

           content.addTextChangedListener(object : AfterTextChanged {
               override fun afterTextChanged(s: Editable) {

                   when {
                       isValidEmail(s) ->  functionValidate()
                       else -> functionError()
                   }

               }
           })
       }

       fun addWatcherSimpleField(
           content: EditText,
           functionValidate: () -> Unit,
           functionError: () -> Unit
       ) {
           content.addTextChangedListener(object : AfterTextChanged {
               override fun afterTextChanged(s: Editable) {
                   when {
                       isValidField(s) -> functionValidate()
                       else -> functionError()
                   }

               }
           })
       }

       fun addWatcherPasswordField(
           content: EditText,
           functionValidate: () -> Unit,
           functionError: () -> Unit
       ) {

           content.addTextChangedListener(object : AfterTextChanged {
               override fun afterTextChanged(s: Editable) {

                   when {
                       isValidPassword(s) ->  functionValidate()
                       else -> functionError()
                   }

               }
           })
       }

       fun addWatcherBirthdayField(
           content: EditText,
           functionValidate: () -> Unit,
           functionError: (Int) -> Unit
       ) {

           content.addTextChangedListener(object : AfterTextChanged {
               override fun afterTextChanged(s: Editable) {

                   // Every code validBirthday can return has a branch, so exactly one callback
                   // runs per edit.
                   when (validBirthday(content.text)) {
                       DATE_VALID -> functionValidate()
                       DATE_NOT_VALID_DAY -> functionError(R.string.error_invalid_day_of_birth)
                       DATE_NOT_VALID_MONTH -> functionError(R.string.error_invalid_month_of_birth)
                       DATE_NOT_VALID_YEAR -> functionError(R.string.error_invalid_year_of_birth)
                       DATE_NOT_VALID_AGE -> functionError(R.string.age_limit_message)
                       DATE_NOT_VALID -> functionError(R.string.error_invalid_birth_date)
                   }

               }
           })
       }




       fun isValidEmail(content: Editable): Boolean  = Tools.isEmailValid(content)

       /**
        * Needs at least two characters: "a" fails and "ab" passes.
        */
       private fun isValidField(content: Editable): Boolean =
           content.length > 1

       fun isValidPassword(content: Editable): Boolean =
           FormValidator.passwordValidity(content.toString())

       private fun validBirthday(content: Editable): Int {
           // check if date is valid
           val split = content.split("/")
           // Expects day/month/year separated by slashes. Fewer than three parts, or a non-numeric
           // part, throws and is caught below as DATE_NOT_VALID, while parts after the third are
           // ignored.
           try {
               val day: Int = split[0].toInt()
               val month: Int = split[1].toInt()
               val year: Int = split[2].toInt()

               // Checks run in order, so only the first failure is reported: "12/13/1850" gives
               // DATE_NOT_VALID_MONTH, not the year code.
               return when {
                   day <= 0 ||day >= 32 -> DATE_NOT_VALID_DAY
                   month <= 0 || month >= 13 -> DATE_NOT_VALID_MONTH
                   year < 1900 -> DATE_NOT_VALID_YEAR
                   // Requires a birth year at most the current year minus 16. Month and day are
                   // not compared, so only the year decides the age limit.
                   year > Calendar.getInstance().get(Calendar.YEAR)-16 -> DATE_NOT_VALID_AGE
                   else -> DATE_VALID
               }
           } catch (e: Exception) {
               return DATE_NOT_VALID
           }
       }
   }
}
