/*
 * Edits or creates a shipping address in a form whose data and submission go through the injected
 * AddressPresenter. The presenter receives the address from the launching intent and fills the
 * form through showAddress and updateCountrySpinner; on submit it can check the form with
 * isFormValid and read it back with readFormValues. Errors returned by the presenter come back
 * through showFormErrors and clearFormErrors, which share the same error TextViews as the local
 * validators. Civility is held in isMan and toggled by two text buttons, and deletion goes through
 * a confirmation dialog to presenter.remove.
 */
package com.garvezo.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.garvezo.android.R
import com.garvezo.android.common.adapters.CountryAdapter
import com.garvezo.android.common.view.IAddressView
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.services.EventConst
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.AddressPresenter
import com.garvezo.android.utils.TimerUtils
import com.garvezo.android.utils.ViewUtils
import com.garvezo.domain.Country
import com.garvezo.domain.ShippingAddress
import com.garvezo.domain.error.ShippingAddressFormError

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_address_new_ws.*

class AddressActivity : BaseActivity(), IAddressView {
    // Second copy of the address extra, read in onCreate; it stays null when the screen is opened
    // without one, and then the delete button does nothing. showSnackBar also returns it in the
    // result intent.
    private var adr: ShippingAddress? = null
    // True maps to "mr" and false to "mme" in readCivility; it starts true, so the male option is
    // the default until a toggle or showAddress changes it.
    private var isMan = true

    @Inject
    lateinit var addressPresenter: AddressPresenter

    // Prefix for the empty-field messages, set in onCreate; it is null until then, so
    // String.format would print "null" if a validator ran earlier.
    var errorMessage: String? = null

    override fun getLayoutRes(): Int = R.layout.activity_address_new_ws

    override fun getTopLayoutId(): Int = R.id.main_content

    // Injection comes first so that addressPresenter is set before it is registered. setView and
    // setAddress run before create, so the presenter already has its view and address when it
    // starts.
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        displayActionBarHomeButton()
        registerPresenter(addressPresenter)
        addressPresenter.setView(this)
        // getParcelableExtra returns null when the extra is missing, so for a new address the
        // presenter receives null.
        addressPresenter.setAddress(intent.getParcelableExtra(EXTRA_ADDRESS))
        addressPresenter.create()
        if (intent.extras != null) {
            adr = intent.extras!!.getParcelable(EXTRA_ADDRESS)
        }
        errorMessage = getString(R.string.reglage_erreur_general)
        AnalyticsSender.getInstance(this).logScreenNameEvent(screenName)
        initListener()
        showProgress(false)
    }

    // The cart item is hidden as soon as the menu is built, so the menu shows only the other items
    // of R.menu.menu_address.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_address, menu)
        menu.findItem(R.id.cart_menu_item).isVisible = false
        return true
    }

    // Home closes the screen without a result; the cart item opens the payment funnel with false
    // as its flag.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.cart_menu_item -> {
                Navigator.navigateToPaymentFunnel(this, false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Wires every click and focus listener once, from onCreate, after the layout is inflated.
    fun initListener() {
        txt_male.setOnClickListener {
            // A click on the option that is already selected changes nothing. Because of this, a
            // performClick from showAddress only has an effect when the stored civility differs
            // from the current selection.
            if (!isMan) {
                txt_male.setTextColor(ContextCompat.getColor(this, R.color.white))
                txt_male.setBackgroundResource(R.drawable.shape_purple_border_round_left_selected)
                txt_female.setTextColor(ContextCompat.getColor(this, R.color.blue_purple))
                txt_female.setBackgroundResource(R.drawable.shape_blue_border_round_right_grey)
                isMan = true
            }
        }
        txt_female.setOnClickListener {
            if (isMan) {
                txt_female.setTextColor(ContextCompat.getColor(this, R.color.white))
                txt_female.setBackgroundResource(R.drawable.shape_purple_border_round_right_selected)
                txt_male.setTextColor(ContextCompat.getColor(this, R.color.blue_purple))
                txt_male.setBackgroundResource(R.drawable.shape_blue_border_round_left_grey)
                isMan = false
            }
        }
        submit.setOnClickListener {
            addressPresenter.onSubmit()
        }
        // Each text field follows the same pattern. On gaining focus it schedules
        // ensureViewIsFullyVisible through TimerUtils after a delay of 400. On losing focus it
        // runs a validator, which shows that field's error label if the field is empty.
        addressName.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidAddressName()
            }
        }
        lastname.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidLastname()
            }
        }
        firstname.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidFirstname()
            }
        }
        street.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidStreet()
            }
        }
        postalCode.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidPostalCode()
            }
        }
        city.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidCity()
            }
        }
        phone.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidPhone()
            }
        }
        additionalInformation.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                TimerUtils.executeAfterDelay(400) {
                    ensureViewIsFullyVisible(view)
                }
            } else {
                isValidPhone()
            }
        }
        // The dialog opens only when an existing address was passed in. Confirming shows the
        // progress view and asks the presenter to remove the address by its id.
        delete_address.setOnClickListener {
            if (adr != null) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.alert_address_title)
                    .setMessage(R.string.alert_address_text)
                    .setNegativeButton(
                        R.string.alert_address_cancel
                    ) { dialog, _ -> dialog.cancel() }
                    .setPositiveButton(R.string.alert_address_delete) { _, _ ->
                        showProgress(true)
                        // adr was checked as non-null before the dialog was built, and no shown
                        // code assigns it again.
                        addressPresenter.remove(adr!!.id)
                    }.show()
            }
        }
    }

    // Replaces the spinner adapter with a new one built from the given list, so any previous
    // selection is lost; selectCountry has to run after this.
    override fun updateCountrySpinner(countries: List<Country>) {
        val adapter = CountryAdapter(this, R.layout.custom_spinner, countries)
        countrySpinner.adapter = adapter
    }

    // Hides the progress view in both branches. When the throwable has a message, a short toast
    // with ERROR is shown and the message is logged. Otherwise showSnackBar closes the screen with
    // a result.
    override fun onAddressDeletedError(throwable: Throwable) {
        showProgress(false)

        if (throwable.message != null) {
            reportError(ERROR)
            Log.w(
                TAG,
                if (throwable.message == null) "An error occured while deleting the adresse" else throwable.message,
                throwable
            )
        } else {
            showSnackBar()
        }
    }

    override fun fireCheckoutStep2Event() {
        AnalyticsSender.getInstance(this).logCheckoutStepEvent(EventConst.CHECKOUT_2ND_STEP)
    }

    // Sends result code 4 to the caller, with adr under EXTRA_ADDRESS_OBJECT, and finishes the
    // activity; it shows no snackbar itself.
    private fun showSnackBar() {
        val intent = Intent(this, AccountActivity::class.java)
        intent.putExtra(EXTRA_ADDRESS_OBJECT, adr)
        setResult(4, intent)
        finish()
    }

    // Null and empty strings show nothing.
    private fun reportError(error: String?) {
        if (error != null && error != "") {
            Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
        }
    }

    // Only the first local message is shown; an empty list hides the message view.
    override fun showAddress(address: ShippingAddress) {
        if (address.localMessageList.size > 0) {
            message.visibility = View.VISIBLE
            message.text = address.localMessageList[0].text
        } else {
            message.visibility = View.GONE
        }
        addressName.setText(address.addressName)
        lastname.setText(address.lastname)
        firstname.setText(address.firstname)
        street.setText(address.address)
        additionalInformation.setText(address.additionalInformation)
        postalCode.setText(address.postalCode)
        city.setText(address.city)
        phone.setText(address.phoneNumber)
        selectCountry(address.country)

        // Civility values other than exactly "mr", including null, select the female option.
        if ("mr" == address.civility) {
            txt_male.performClick()
        } else {
            txt_female.performClick()
        }
    }

    // Writes the form into the given object and returns that same instance, not a copy. The cast
    // needs a selected spinner item: a null selection throws instead of leaving the country unset.
    override fun readFormValues(shippingAddress: ShippingAddress): ShippingAddress {
        shippingAddress.addressName = addressName.text.toString()
        shippingAddress.civility = readCivility()
        shippingAddress.lastname = lastname.text.toString()
        shippingAddress.firstname = firstname.text.toString()
        shippingAddress.address = street.text.toString()
        shippingAddress.additionalInformation = additionalInformation.text.toString()
        shippingAddress.city = city.text.toString()
        shippingAddress.postalCode = postalCode.text.toString()
        shippingAddress.phoneNumber = phone.text.toString()
        shippingAddress.country = countrySpinner.selectedItem as Country
        return shippingAddress
    }

    // Each validator sits on the left of &&, so all of them run and every empty field gets its
    // label. For example, if lastname is empty the result becomes false, yet isValidFirstname and
    // the later checks still run and mark their own fields.
    override fun isFormValid(): Boolean {
        var allInputsValid = true
        allInputsValid = isValidAddressName() && allInputsValid
        allInputsValid = isValidLastname() && allInputsValid
        allInputsValid = isValidFirstname() && allInputsValid
        allInputsValid = isValidStreet() && allInputsValid
        allInputsValid = isValidPostalCode() && allInputsValid
        allInputsValid = isValidCity() && allInputsValid
        allInputsValid = isValidPhone() && allInputsValid
        return allInputsValid
    }

    // Each validator only tests for an empty field, so text made only of spaces passes. A label
    // shown here stays visible until clearFormErrors runs; only isValidPhone hides its own label
    // again.
    private fun isValidAddressName(): Boolean {
        var isValid = true
        if (addressName.text.isEmpty()) {
            addressNameLayout.visibility = View.VISIBLE
            addressNameLayout.text = getString(R.string.adress_form_name_missing)
            isValid = false
        }
        return isValid
    }

    private fun isValidLastname(): Boolean {
        var isValid = true
        if (lastname.text.isEmpty()) {
            lastnameLayout.visibility = View.VISIBLE
            // The message is the general error prefix followed by the lowercased field label,
            // joined by one space, for example "<prefix> <label>".
            lastnameLayout.text = String.format(
                "%s %s",
                errorMessage,
                getString(R.string.reglage_nom).toLowerCase(Locale.getDefault())
            )
            isValid = false
        }
        return isValid
    }

    private fun isValidFirstname(): Boolean {
        var isValid = true
        if (firstname.text.isEmpty()) {
            firstnameLayout.visibility = View.VISIBLE
            firstnameLayout.text = String.format(
                "%s %s",
                errorMessage,
                getString(R.string.reglage_prenomn).toLowerCase(Locale.getDefault())
            )
            isValid = false
        }
        return isValid
    }

    private fun isValidStreet(): Boolean {
        var isValid = true
        if (street.text.isEmpty()) {
            streetLayout.visibility = View.VISIBLE
            streetLayout.text = String.format(
                "%s %s",
                errorMessage,
                getString(R.string.adress_form_value_adresse).toLowerCase(Locale.getDefault())
            )
            isValid = false
        }
        return isValid
    }

    private fun isValidPostalCode(): Boolean {
        var isValid = true
        if (postalCode.text.isEmpty()) {
            postalCodeLayout.visibility = View.VISIBLE
            postalCodeLayout.text = String.format(
                "%s %s",
                errorMessage,
                getString(R.string.adress_form_value_codepostal).toLowerCase(Locale.getDefault())
            )
            isValid = false
        }
        return isValid
    }

    private fun isValidCity(): Boolean {
        var isValid = true
        if (city.text.isEmpty()) {
            cityLayout.visibility = View.VISIBLE
            cityLayout.text = String.format(
                "%s %s",
                errorMessage,
                getString(R.string.adress_form_value_ville).toLowerCase(Locale.getDefault())
            )
            isValid = false
        }
        return isValid
    }

    // Unlike the other validators, this one hides its label when the field has text.
    private fun isValidPhone(): Boolean {
        var isValid = true
        if (phone.text.isEmpty()) {
            phoneLayout.visibility = View.VISIBLE
            phoneLayout.text = String.format(
                "%s %s",
                errorMessage,
                getString(R.string.adress_form_value_tel).toLowerCase(Locale.getDefault())
            )
            isValid = false
        } else {
            phoneLayout.visibility = View.GONE
        }
        return isValid
    }

    // Accepts a null view and then does nothing, so callers don't need to check that the synthetic
    // view exists.
    private fun setTextInputLayoutError(textInput: TextView?, error: String) {
        textInput?.visibility = View.VISIBLE
        textInput?.text = error
    }

    private fun readCivility(): String {
        return if (isMan) "mr" else "mme"
    }

    // indexOf compares using Country.equals. The index is only correct when presenter.countries is
    // in the same order as the list given to the spinner adapter. A country missing from the list
    // leaves the current selection unchanged.
    fun selectCountry(country: Country?) {
        if (country == null) return
        //Need to find the spinner item that equals country to identify the index containing it
        val spinnerIndex = addressPresenter.countries.indexOf(country)
        if (spinnerIndex < 0) return
        countrySpinner.setSelection(spinnerIndex)
    }

    override fun showSuccessMessage(isUpdate: Boolean) {
        showToast(if (isUpdate) R.string.adress_update else R.string.adress_added)
    }

    override fun showErrorMessage() {
        showToast(R.string.general_error)
    }

    // Only the first message of each field with errors is shown, and fields without errors are
    // left as they are, so clearFormErrors has to run first to reset labels from an earlier
    // attempt.
    override fun showFormErrors(formError: ShippingAddressFormError) {
        if (formError.addressName.hasErrors()) {
            setTextInputLayoutError(addressNameLayout, formError.addressName.first())
        }
        if (formError.lastname.hasErrors()) {
            setTextInputLayoutError(lastnameLayout, formError.lastname.first())
        }
        if (formError.firstname.hasErrors()) {
            setTextInputLayoutError(firstnameLayout, formError.firstname.first())
        }
        if (formError.address.hasErrors()) {
            setTextInputLayoutError(streetLayout, formError.address.first())
        }
        if (formError.postalCode.hasErrors()) {
            setTextInputLayoutError(postalCodeLayout, formError.postalCode.first())
        }
        if (formError.city.hasErrors()) {
            setTextInputLayoutError(cityLayout, formError.city.first())
        }
        if (formError.phoneNumber.hasErrors()) {
            setTextInputLayoutError(phoneLayout, formError.phoneNumber.first())
        }
        if (formError.additionalInformation.hasErrors()) {
            setTextInputLayoutError(additionalInformationLayout, formError.additionalInformation.first())
        }
    }

    // Safe calls let this run even when a synthetic view reference is null.
    override fun clearFormErrors() {
        addressNameLayout?.visibility = View.GONE
        lastnameLayout?.visibility = View.GONE
        firstnameLayout?.visibility = View.GONE
        streetLayout?.visibility = View.GONE
        streetLayout?.visibility = View.GONE
        postalCodeLayout?.visibility = View.GONE
        cityLayout?.visibility = View.GONE
        phoneLayout?.visibility = View.GONE
        additionalInformationLayout?.visibility = View.GONE
    }

    // Asks ViewUtils about the view's vertical visibility inside scrollContainer, with the submit
    // button's height as the bottom margin. When the result is 0 or 4, the container scrolls down
    // by one submit-button height, for example 48 px if the button is 48 px tall.
    private fun ensureViewIsFullyVisible(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val visibility = ViewUtils.isViewVerticallyVisible(scrollContainer, view, 0, submit.height)
        if (visibility == 0 || visibility == 4) {
            scrollContainer.scrollBy(0, submit.height)
        }
    }

    // EXTRA_ADDRESS is the key for both the presenter's address and adr; EXTRA_ADDRESS_OBJECT is
    // the key for the result intent built in showSnackBar.
    companion object {
        const val EXTRA_ADDRESS = "address"
        const val EXTRA_ADDRESS_OBJECT = "addressPosition"
        const val EXTRA_DELETE_ENABLED = "delete_enabled"
        private val TAG = AddressActivity::class.java.name
        private const val ERROR = "Erreur"
    }
}
