/*
 * Shows the signed-in member's account settings screen, lets the member edit and save them, and
 * manages their shipping addresses. On creation it fetches the account through ApiManager and
 * fills the form. It then asks AccountPresenter for addresses, which come back through
 * initAddresses into a RecyclerView. Saving checks the form in isValid, sends every field through
 * updateAccount, and on success stores the new email and password in preferences and finishes.
 * Closing the account goes through a bottom sheet and CloseAccountPresenter. clearUserData then
 * wipes the session, basket and stored member before going to onboarding. The mutable fields
 * isMan, myCalendar and mailmemory carry state between the click listeners and the network
 * callbacks.
 */
package com.garvezo.android.ui.activities

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.garvezo.android.R
import com.garvezo.android.common.adapters.AddressListAdapter
import com.garvezo.android.common.view.ISalesView
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.closeaccount.CloseAccountAction
import com.garvezo.android.ui.activities.closeaccount.CloseAccountPresenter
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.AccountPresenter
import com.garvezo.android.ui.presenter.MemberPresenter
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.utils.CartUtils_
import com.garvezo.android.utils.FormValidator
import com.garvezo.android.utils.LocaleStorageManager
import com.garvezo.android.utils.old.Tools
import com.garvezo.android.utils.old.WaitView
import com.garvezo.android.view.AccountView
import com.garvezo.data.net.ApiManager
import com.garvezo.domain.ShippingAddress
import com.garvezo.domain.response.AccountResponse
import com.garvezo.domain.response.MemberUpdateResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

/**
 * Acts as the AccountView for AccountPresenter, the listener for AddressListAdapter and the
 * CloseAccountAction for CloseAccountPresenter, so those collaborators call back into the methods
 * below.
 */
class AccountActivity : SubstituteBaseActivity(), AccountView, AddressListAdapter.AddressListListener, CloseAccountAction {

    /**
     * Holds the close-account sheet so that displayMessageWithCallBack can dismiss it when
     * CloseAccountPresenter reports back; null until the close button is first pressed.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    override fun getLayoutRes(): Int = R.layout.activity_account

    @JvmField
    @Inject
    var mAccountPresenter: AccountPresenter? = null

    private var mContext: Context? = null

    private var loadingView: View? = null
    @JvmField
    @Inject
    var memberPresenter: MemberPresenter<ISalesView>? = null

    /**
     * Created on first access, which happens in onCreate through bind(this), so the presenter
     * exists before any close request.
     */
    private val closeAccountPresenter: CloseAccountPresenter by lazy {
        CloseAccountPresenter()
    }

    /**
     * The email captured at save time and read again by the update callback; it must be set before
     * updateAccount runs, because updateLocalField asserts it is non-null.
     */
    private var mailmemory: String? = null
    /**
     * Gender toggle state, true for the male button; it starts true, and the save handler turns it
     * into the title code "1" or "2".
     */
    private var isMan = true

    /**
     * Starts at the current time and then keeps the last date chosen in the picker, so reopening
     * the picker shows that date.
     */
    private val myCalendar = Calendar.getInstance()
    /**
     * Both formats convert the birthday between the text shown in the form and the string
     * exchanged with the server; getAccount parses with the server format, and the save handler
     * parses with the display format.
     */
    private val androidDateFormat: DateFormat = SimpleDateFormat("dd/mm/yyyy")
    private val serverDateFormat: DateFormat = SimpleDateFormat("yyyy-mm-dd")

    override fun getTopLayoutId(): Int {
        return R.id.main_view
    }

    /**
     * The order matters: injection, presenter binding and view setup come first, then the progress
     * overlay is shown before getAccount starts the first network call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject presenters are already filled when
        // the base class sets up.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Binds this activity as the CloseAccountAction, so closeAccount results arrive at
        // displayMessageWithCallBack or clearUserData.
        closeAccountPresenter.bind(this)
        ButterKnife.bind(this)
        // The view is attached before create() is called, so anything create triggers can already
        // reach this activity.
        mAccountPresenter?.let {
            it.setView(this)
        }
        registerPresenter(mAccountPresenter)
        mAccountPresenter?.create()

        lockOrientation()
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mContext = this
        (findViewById<View>(R.id.header_main_view) as LinearLayout).requestFocus()
        // The loading overlay is added on top of main_view; showProgress toggles it against the
        // header, so only one of them is visible at a time.
        loadingView = WaitView(this, getString(R.string.contact_envoi_cour))
        (findViewById<View>(R.id.main_view) as RelativeLayout).addView(loadingView)
        (findViewById<View>(R.id.current_password) as EditText).typeface = Typeface.DEFAULT
        (findViewById<View>(R.id.new_password) as EditText).typeface = Typeface.DEFAULT
        (findViewById<View>(R.id.confirm_password) as EditText).typeface = Typeface.DEFAULT

        // Progress stays on through the whole load; initAddresses turns it off on success, and
        // getAccount turns it off on failure or an empty response.
        showProgress(true)
        getAccount()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the options menu each time the screen returns, so items such as the cart entry
        // reflect current state.
        invalidateOptionsMenu()
        AnalyticsSender.getInstance(this).logScreenNameEvent(getScreenName())
    }

    /**
     * Wires every interactive control once; each listener looks up its views again on every event
     * rather than caching them.
     */
    private fun initListeners() {
        (findViewById<View>(R.id.txt_male) as TextView).setOnClickListener(View.OnClickListener {
            // The guard makes a click on the already selected button do nothing, so performClick
            // from getAccount only restyles when the gender actually changes.
            if (!isMan) {
                (findViewById<View>(R.id.txt_male) as TextView).setTextColor(ContextCompat.getColor(this@AccountActivity, R.color.white))
                (findViewById<View>(R.id.txt_male) as TextView).setBackgroundResource(R.drawable.shape_purple_border_round_left_selected)
                (findViewById<View>(R.id.txt_female) as TextView).setTextColor(ContextCompat.getColor(this@AccountActivity, R.color.blue_purple))
                (findViewById<View>(R.id.txt_female) as TextView).setBackgroundResource(R.drawable.shape_blue_border_round_right_grey)
                isMan = true
            }
        })

        (findViewById<View>(R.id.txt_female) as TextView).setOnClickListener(View.OnClickListener {
            if (isMan) {
                (findViewById<View>(R.id.txt_female) as TextView).setTextColor(ContextCompat.getColor(this@AccountActivity, R.color.white))
                (findViewById<View>(R.id.txt_female) as TextView).setBackgroundResource(R.drawable.shape_purple_border_round_right_selected)
                (findViewById<View>(R.id.txt_male) as TextView).setTextColor(ContextCompat.getColor(this@AccountActivity, R.color.blue_purple))
                (findViewById<View>(R.id.txt_male) as TextView).setBackgroundResource(R.drawable.shape_blue_border_round_left_grey)
                isMan = false
            }
        })


        (findViewById<View>(R.id.birthdayText) as EditText).setOnClickListener {
            // The picker callback writes the chosen year, month and day into myCalendar and then
            // redraws the birthday field through updateLabel.
            val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel()
            }

            // The picker opens on myCalendar's current values, which is today until a date has
            // been chosen.
            val datePickerDialog = DatePickerDialog(this@AccountActivity, date,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH))

            // Users must be at least 16 years old
            val c = Calendar.getInstance()
            // For example, if today is day D of month M in year Y, the latest selectable birthday
            // is day D of month M in year Y minus 16.
            c.set(c.get(Calendar.YEAR) - 16, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            datePickerDialog.datePicker.maxDate = c.timeInMillis
            datePickerDialog.show()
        }

        (findViewById<View>(R.id.close_account) as Button).setOnClickListener {
            showBottomSheetDialog()
        }

        (findViewById<View>(R.id.add_address_layout) as LinearLayout).setOnClickListener {
            // Opens AddressActivity in add mode with deletion turned off; its result comes back to
            // onActivityResult, which reloads the account.
            val i = Intent(this@AccountActivity, AddressActivity::class.java)
            i.putExtra("delete_enabled", false)
            startActivityForResult(i, Tools.TAG_ADDRESS_NEED_UPDATE)
        }


        (findViewById<View>(R.id.save_modifications_button) as Button).setOnClickListener {
            // The birthday text is reformatted for the server; if it does not parse, the text is
            // sent unchanged and only the stack trace is printed.
            val strDate = (findViewById<View>(R.id.birthdayText) as EditText).text.toString()
            var bd = strDate
            try {
                val localDate = androidDateFormat.parse(strDate)
                bd = serverDateFormat.format(localDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            (findViewById<View>(R.id.header_main_view) as LinearLayout).requestFocus()
            // Gender and the three checkboxes become "1"/"0"-style strings, because updateAccount
            // sends every field as a String.
            val title = if (!isMan) "2" else "1"
            val news = if ((findViewById<View>(R.id.daily_newsletter_check) as CheckBox).isChecked) "1" else "0"
            val newsLetter = if ((findViewById<View>(R.id.weekly_newsletter_check) as CheckBox).isChecked) "1" else "0"
            val partner = if ((findViewById<View>(R.id.partners_offers_check_box) as CheckBox).isChecked) "1" else "0"
            // Nothing is sent unless isValid passes; isValid has already shown a toast for the
            // first field that failed.
            if (isValid()) {
                val mailValid = (findViewById<View>(R.id.email) as EditText).text.toString()
                // Stored in the field because the asynchronous success callback later passes it to
                // updateLocalField.
                mailmemory = mailValid
                if (null != mailmemory) {
                    showProgress(true)
                    updateAccount(title, (findViewById<View>(R.id.nom) as EditText).text.toString(), (findViewById<View>(R.id.prenom) as EditText).text.toString(), bd, mailValid, news, newsLetter, partner, (findViewById<View>(R.id.current_password) as EditText).text.toString(), (findViewById<View>(R.id.new_password) as EditText).text.toString(), (findViewById<View>(R.id.phone_number) as EditText).text.toString())
                }
            }
        }

        val dailyNewsList: CheckBox = findViewById<View>(R.id.daily_newsletter_check) as CheckBox

        // Daily and weekly newsletters are mutually exclusive
        dailyNewsList.setOnCheckedChangeListener { _, istrue ->
            if (istrue) {
                if ((findViewById<View>(R.id.weekly_newsletter_check) as CheckBox).isChecked) {
                    (findViewById<View>(R.id.weekly_newsletter_check) as CheckBox).isChecked = false
                }
            }
        }

        val weeklyNewsList: CheckBox = findViewById<View>(R.id.weekly_newsletter_check) as CheckBox

        // Since getAccount sets the daily box before the weekly box, an account with both flags
        // true ends with only weekly checked: setting weekly fires this listener, which clears
        // daily.
        weeklyNewsList.setOnCheckedChangeListener { buttonView, istrue ->
            if (istrue) {
                if ((findViewById<View>(R.id.daily_newsletter_check) as CheckBox).isChecked) {
                    (findViewById<View>(R.id.daily_newsletter_check) as CheckBox).isChecked = false
                }
            }
        }


    }

    /**
     * This is the point where the initial load finishes: it hides progress, installs a fresh
     * adapter over the addresses, and updates the add button, which may also prompt for a first
     * address.
     */
    override fun initAddresses(addresses: List<ShippingAddress>) {
        showProgress(false)
        invalidateOptionsMenu()

        (findViewById<View>(R.id.list_address) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewById<View>(R.id.list_address) as RecyclerView).adapter = AddressListAdapter(addresses, this)

        setAddAddressButtonVisibility(addresses)
    }

    /**
     * Puts an address back into the current adapter and rechecks the six-address limit; nothing
     * happens if the list has no AddressListAdapter.
     */
    override fun onCancelAddressDeletion(address: ShippingAddress) {
        val mRecyclerView = (findViewById<View>(R.id.list_address) as RecyclerView)
        (mRecyclerView.adapter as? AddressListAdapter)?.let { adapter ->
            adapter.addAddress(address)
            setAddAddressButtonVisibility(adapter.data)
        }
    }

    /**
     * The home arrow behaves like back, the cart item opens FunnelActivity2, and every other item
     * falls through to the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var value = true
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            super.onBackPressed()
        } else if (id == R.id.cart_menu_item) {
            val i = Intent(this@AccountActivity, FunnelActivity2::class.java)
            startActivity(i)
        } else {
            value = super.onOptionsItemSelected(item)
        }
        return value
    }

    /**
     * Runs for every result, whatever the request code: the undo snackbar is shown only for result
     * code 4 with data, but the address list is always cleared and the account reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The undo action reads the removed address from the "addressPosition" extra and recreates
        // it through the presenter; if the extra is missing, the action does nothing.
        if (resultCode == 4 && data != null) {
            Snackbar.make((findViewById<View>(R.id.main_view) as RelativeLayout), this@AccountActivity.getString(R.string.adress_removed), Snackbar.LENGTH_LONG)
                    .setAction(this@AccountActivity.getString(R.string.cancel)) { view ->
                        // Read previously deleted address from intent extras
                        val address = data.getParcelableExtra<ShippingAddress>("addressPosition")
                        if (address != null) {
                            mAccountPresenter?.createShippingAddress(address)
                        }
                    }.show()
        }

        // The list's views are cleared before getAccount, which reloads addresses and installs a
        // new adapter through initAddresses.
        with(findViewById<View>(R.id.list_address) as RecyclerView) {
            removeAllViews()
        }
        getAccount()
    }

    /**
     * Builds a new sheet on every call and keeps it in the field, so a later dismiss always
     * targets the most recent sheet.
     */
    private fun showBottomSheetDialog() {
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog?.setContentView(R.layout.bottom_sheet_dialog_layout)
        val closeAccountButton: Button? = bottomSheetDialog?.findViewById(R.id.close_account_button)
        val cancelButton: Button? = bottomSheetDialog?.findViewById(R.id.cancel_button)

        bottomSheetDialog?.show()
        // Confirming hands over to CloseAccountPresenter; the sheet stays open until
        // displayMessageWithCallBack dismisses it or the user cancels.
        closeAccountButton?.setOnClickListener {
            closeAccountPresenter.closeAccount()
        }

        cancelButton?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
    }

    /**
     * Parameters are passed through to the API call in the same order; progress must already be
     * showing, and both callbacks hide it.
     */
    private fun updateAccount(title: String, customerFirstName: String, customerLastName: String, birthday: String, email: String, dailyNews: String, weeklyNews: String, partner: String, currentPassword: String, newPassword: String, phone: String) {

        ApiManager.call(this, R.string.screen_type).updateAccount(title, customerFirstName, customerLastName, birthday, email, dailyNews, weeklyNews,
                partner, currentPassword, newPassword, phone, object : Callback<MemberUpdateResponse> {
            // A null body only hides progress, with no message; a non-null body goes through
            // ApiManager.parseResponse before isUpdated is checked.
            override fun success(memberUpdateResponse: MemberUpdateResponse?, response: Response) {
                if (null != memberUpdateResponse) {
                    ApiManager.parseResponse(memberUpdateResponse)
                    // Only a confirmed update saves credentials locally and closes the screen;
                    // otherwise the server's error text is shown as a toast and the form stays
                    // open.
                    if (memberUpdateResponse.isUpdated) {
                        reportAction(getString(R.string.acount_update))
                        updateLocalField(newPassword, mailmemory)
                        finish()
                    } else {
                        reportAction(memberUpdateResponse.error)
                    }
                }
                showProgress(false)
            }

            // Transport or HTTP failures show the error's string form to the user and leave the
            // form as it was.
            override fun failure(error: RetrofitError) {
                reportAction(error.toString())
                showProgress(false)
            }
        })
    }

    /**
     * Keeps the stored credentials in line with the server after a successful update.
     */
    private fun updateLocalField(newPassword: String, mailmemory: String?) {
        val settings = preferences
        // An empty new password means the password was not changed, so the stored password is
        // kept; the email is always overwritten.
        if (newPassword.isNotEmpty()) {
            LocaleStorageManager.storePassword(settings, newPassword)
        }
        LocaleStorageManager.storeEmail(settings, mailmemory!!)
    }

    private fun reportAction(msg: String) {
        Toast.makeText(this@AccountActivity, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Writes the picked date into the birthday field using its own dd/MM/yyyy pattern with the US
     * locale.
     */
    private fun updateLabel() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        (findViewById<View>(R.id.birthdayText) as EditText).setText(sdf.format(myCalendar.time))
    }

    /**
     * The null checks let this run before onCreate has created loadingView, or when the header
     * view is absent.
     */
    override fun showProgress(show: Boolean) {
        if (loadingView != null) {
            loadingView?.visibility = if (show) View.VISIBLE else View.GONE
        }
        if (findViewById<LinearLayout>(R.id.header_main_view) != null) {
            findViewById<LinearLayout>(R.id.header_main_view).visibility =
                    if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * Fills the form from the server, then chains into loadShippingAddresses; every branch that
     * does not reach that call hides progress itself.
     */
    private fun getAccount() {
        ApiManager.call(this, R.string.screen_type).getAccount(object : Callback<AccountResponse> {
            override fun success(accountResponse: AccountResponse?, response: Response) {
                if (null != accountResponse) {
                    ApiManager.parseResponse(accountResponse)
                    val account = accountResponse.account
                    if (null != account) {
                        // Title  - 1 is a man - 2 is a woman
                        val title = account.titleCode
                        // Any code other than 1, including missing or unknown codes, selects the
                        // female button.
                        if (1 == title) {
                            (findViewById<View>(R.id.txt_male) as TextView).performClick()
                        } else {
                            (findViewById<View>(R.id.txt_female) as TextView).performClick()
                        }

                        (findViewById<View>(R.id.email) as EditText).setText(account.email)
                        (findViewById<View>(R.id.nom) as EditText).setText(account.lastName)
                        (findViewById<View>(R.id.prenom) as EditText).setText(account.firstName)
                        // The birthday field is only written when the server sends a non-empty
                        // value; if parsing fails, the raw server string is shown.
                        var bd = account.birthday
                        if (bd != null && bd.isNotEmpty()) {
                            try {
                                val date = serverDateFormat.parse(bd)
                                bd = androidDateFormat.format(date)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            (findViewById<View>(R.id.birthdayText) as EditText).setText(bd)
                        }
                        (findViewById<View>(R.id.phone_number) as EditText).setText(account.phone)
                        (findViewById<View>(R.id.daily_newsletter_check) as CheckBox).isChecked = account.isDailyNews
                        (findViewById<View>(R.id.weekly_newsletter_check) as CheckBox).isChecked = account.isWeeklyNews
                        (findViewById<View>(R.id.partners_offers_check_box) as CheckBox).isChecked = account.isPartnerChecked

                        // Progress stays visible here and is hidden by initAddresses once the
                        // presenter returns the addresses.
                        mAccountPresenter?.loadShippingAddresses()
                    } else {
                        showProgress(false)
                    }
                } else {
                    showProgress(false)
                }
            }

            override fun failure(error: RetrofitError) {
                showProgress(false)
            }
        })
    }

    /**
     * Enforces a limit of six addresses on the add button: six or more hides it, and fewer shows
     * it.
     */
    private fun setAddAddressButtonVisibility(listAddress: List<ShippingAddress>) {
        if (listAddress.size >= 6) {
            findViewById<LinearLayout>(R.id.add_address_layout).visibility = View.GONE
        } else {
            // An empty list also opens the prompt to add a first address; for example, an account
            // with 0 addresses gets the dialog and a visible button.
            if (listAddress.isEmpty()) {
                addAddress()
            }
            findViewById<LinearLayout>(R.id.add_address_layout).visibility = View.VISIBLE
        }
    }

    /**
     * The positive button starts the same add-address flow as the add_address_layout click, with
     * deletion turned off; either button just cancels the dialog.
     */
    private fun addAddress() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setCancelable(true)
        alertDialog.setTitle(R.string.adress_list_no_adress)
        alertDialog.setPositiveButton(R.string.cart_foot_livraison_spot_add) { dialog, id ->
            dialog.cancel()

            val i = Intent(this@AccountActivity, AddressActivity::class.java)
            i.putExtra("delete_enabled", false)
            startActivityForResult(i, Tools.TAG_ADDRESS_NEED_UPDATE)
        }

        alertDialog.setNegativeButton(R.string.cancel) { dialog, id -> dialog.cancel() }

        val alert = alertDialog.create()

        // Skips showing the dialog when the activity is already finishing, which can happen when
        // the address callback arrives late.
        if (!isFinishing) {
            alert.show()
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast for it: last-name
     * field, first-name field, email, then password rules.
     */
    private fun isValid(): Boolean {

        if ((findViewById<View>(R.id.nom) as EditText).text.isEmpty()) {
            showMessage(getString(R.string.reglage_erreur_general) + " " + getString(R.string.reglage_nom))
            return false
        }

        if ((findViewById<View>(R.id.prenom) as EditText).text.isEmpty()) {
            showMessage(getString(R.string.reglage_erreur_general) + " " + getString(R.string.reglage_prenomn))
            return false
        }

        if ((findViewById<View>(R.id.email) as EditText).text.isEmpty()) {
            showMessage(getString(R.string.reglage_erreur_general) + " " + getString(R.string.reglage_email))
            return false
        }

        // Password rules apply only when a current password was typed; leaving it blank saves the
        // other fields without changing the password.
        if ((findViewById<View>(R.id.current_password) as EditText).text.isNotEmpty()) {

            // The typed current password must equal the one stored under "password_storage"; if
            // nothing is stored, the value compared is "".
            val password = preferences.getString("password_storage", "")

            if ((findViewById<View>(R.id.current_password) as EditText).text.toString() != password) {
                val msg = getString(R.string.error_invalid_password_b)
                showMessage(msg)
                return false
            }

            // The new password must pass FormValidator and then be matched exactly by the
            // confirmation field; for example, a valid new password with a different confirmation
            // fails at the final check.
            if (!FormValidator.passwordValidity((findViewById<View>(R.id.new_password) as EditText).text.toString())) {
                val msg = getString(R.string.error_invalid_password_format)
                showMessage(msg)
                return false
            }

            if ((findViewById<View>(R.id.confirm_password) as EditText).text.toString() != (findViewById<View>(R.id.new_password) as EditText).text.toString()) {
                val msg = getString(R.string.reglage_error_confirm_password)
                showMessage(msg)
                return false
            }


        }

        return true
    }


    private fun showMessage(msg: String) {
        Toast.makeText(this@AccountActivity, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Opens the tapped address through Navigator, passing true for its boolean flag.
     */
    override fun onAddressClick(address: ShippingAddress) {
        Navigator.navigateToAddress(this@AccountActivity, address, true)
    }

    /**
     * Called by CloseAccountPresenter; it dismisses the close-account sheet if one exists and
     * shows the general error text in a snackbar.
     */
    override fun displayMessageWithCallBack(withCallback: Boolean) {
        bottomSheetDialog?.dismiss()
        val msg = getString(R.string.general_error_msg)
        showSnackBar(msg, withCallback)
    }

    override fun logScreenName() {

    }

    private fun showSnackBar(messageId: String, withCallBack: Boolean) {
        val snackBar = Snackbar.make(getRootView(), messageId, Snackbar.LENGTH_LONG)
        snackBar.addCallback(callback).show()
    }

    val callback = object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {

        }
    }

    /**
     * Runs after a successful account close: it clears the session, removes the persisted basket
     * and stored member, then navigates to onboarding.
     */
    override fun clearUserData() {
        clearSessionInfo()
        CartUtils_.removePersistedBasket()
        memberPresenter?.deletePersistedMember()
        Navigator.navigateToOnboarding(this)
    }

    companion object {
        private const val MR = 1
    }
}
