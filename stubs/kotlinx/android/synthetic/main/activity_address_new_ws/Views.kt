// Stands in for the kotlin-android-extensions synthetic accessors of layout activity_address_new_ws (on an Activity),
// which its compiler plugin would generate: each looks its view up by id. Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_address_new_ws

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import com.garvezo.android.R

/**
 * Every read calls findViewById again. The plugin's accessors cache each view on the activity
 * after the first lookup.
 */
val Activity.additionalInformation: EditText get() = findViewById(R.id.additionalInformation)
val Activity.additionalInformationLayout: TextView get() = findViewById(R.id.additionalInformationLayout)
val Activity.addressName: EditText get() = findViewById(R.id.addressName)
val Activity.addressNameLayout: TextView get() = findViewById(R.id.addressNameLayout)
val Activity.city: EditText get() = findViewById(R.id.city)
val Activity.cityLayout: TextView get() = findViewById(R.id.cityLayout)
val Activity.countrySpinner: Spinner get() = findViewById(R.id.countrySpinner)
val Activity.delete_address: Button get() = findViewById(R.id.delete_address)
val Activity.firstname: EditText get() = findViewById(R.id.firstname)
val Activity.firstnameLayout: TextView get() = findViewById(R.id.firstnameLayout)
val Activity.lastname: EditText get() = findViewById(R.id.lastname)
val Activity.lastnameLayout: TextView get() = findViewById(R.id.lastnameLayout)
val Activity.message: TextView get() = findViewById(R.id.message)
val Activity.phone: EditText get() = findViewById(R.id.phone)
val Activity.phoneLayout: TextView get() = findViewById(R.id.phoneLayout)
val Activity.postalCode: EditText get() = findViewById(R.id.postalCode)
val Activity.postalCodeLayout: TextView get() = findViewById(R.id.postalCodeLayout)
val Activity.scrollContainer: ScrollView get() = findViewById(R.id.scrollContainer)
val Activity.street: EditText get() = findViewById(R.id.street)
val Activity.streetLayout: TextView get() = findViewById(R.id.streetLayout)
val Activity.submit: Button get() = findViewById(R.id.submit)
val Activity.txt_female: TextView get() = findViewById(R.id.txt_female)
val Activity.txt_male: TextView get() = findViewById(R.id.txt_male)
