/*
 * A compound input view that inflates a layout holding a text field (content), its TextInputLayout
 * (container) and an error label, and configures them from XML attributes. The constructors read
 * the attributes first, and initLayout then picks one input mode and attaches the matching
 * ValidatorEditText watcher. That watcher's callbacks switch the view between setValid and
 * setError, and those methods keep the private isValid flag in step with what is displayed.
 * Callers read the text with field() and recheck it with isValid() at submit time.
 */
package com.garvezo.android.utils

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.login.DateFormater
import com.garvezo.android.utils.ValidatorEditText.Companion.addWatcherBirthdayField
import com.garvezo.android.utils.ValidatorEditText.Companion.addWatcherEmailField
import com.garvezo.android.utils.ValidatorEditText.Companion.addWatcherPasswordField
import com.garvezo.android.utils.ValidatorEditText.Companion.addWatcherSimpleField
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.bzc_edittext_container.view.*

class BZCEditText : LinearLayoutCompat {

    private var hintString: String = ""
    private var referenceErrorString: String = ""
    // Mirrors the state last shown; every setError overload sets it false and setValid sets it
    // true.
    private var isValid: Boolean = true
    private var isPassword: Boolean = false
    private var isDate: Boolean = false
    private var isEmail: Boolean = false

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BZCEditText, 0, 0)

        // Indices into R.styleable.BZCEditText
        try {
            // Both string attributes are required: a layout that omits either one makes !! throw
            // during construction.
            hintString = array.getString(5)!!
            referenceErrorString = array.getString(0)!!
            isPassword = array.getBoolean(3, false)
            isDate = array.getBoolean(1, false)
            isEmail = array.getBoolean(2, false)
        } finally {
            // Recycling in finally returns the TypedArray even when one of the !! reads above
            // throws.
            array.recycle()
        }

        // Must run after the attributes are read, because initLayout branches on the flags set
        // above.
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The defStyleAttr passed to super is not used here, since this lookup passes 0 for both
        // style arguments.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BZCEditText, 0, 0)

        // Indices into R.styleable.BZCEditText
        try {
            hintString = array.getString(5)!!
            referenceErrorString = array.getString(0)!!
            isPassword = array.getBoolean(3, false)
            isDate = array.getBoolean(1, false)
            isEmail = array.getBoolean(2, false)
        } finally {
            array.recycle()
        }

        initLayout(context)
    }

    private fun initLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.bzc_edittext_container, this, true)

        content.hint = hintString

        // The modes are checked in this order, so if both isPassword and isDate are set, password
        // mode wins and the date settings are ignored.
        if (isPassword) {
            content.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            container.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            container.setEndIconDrawable(R.drawable.ic_password_visibility_selector)

            addWatcherPasswordField(content, functionValidate = {
                setValid()
            }, functionError = {
                setError()
            })

        } else if (isDate) {
            content.inputType = InputType.TYPE_CLASS_DATETIME
            // This is the only mode that passes the watcher's own error value on to setError; the
            // other modes always show referenceErrorString.
            addWatcherBirthdayField(content, functionValidate = {
                setValid()
            }, functionError = {
                setError(it)
            })

            content.addTextChangedListener(
                DateFormater(content)
            )
        } else if (isEmail) {
            content.inputType = InputType.TYPE_CLASS_TEXT
            addWatcherEmailField(content, functionValidate = {
                setValid()
            }, functionError = {
                setError()
            })
        } else {
            // Plain mode leaves inputType at whatever the inflated layout defines.
            addWatcherSimpleField(content, functionValidate = {
                setValid()
            }, functionError = {
                setError()
            })
        }
    }

    fun field(): String {
        return content.text.toString()
    }

    fun isValid(): Boolean {
        // This checks only that the text is not empty and overwrites any format result from the
        // watcher, so for example a non-empty but malformed email returns true and clears the
        // error.
        isValid = content.text.toString().isNotEmpty()

        if (isValid) {
            setValid()
        } else {
            setError()
        }

        return isValid
    }

    // The three setError overloads differ only in where the message comes from: a string resource,
    // a literal string, or the XML error attribute.
    fun setError(reference: Int) {
        content.setBackgroundResource(R.drawable.bzc_shape_edittext_error)
        error.visibility = View.VISIBLE
        error.text = context.getString(reference)

        isValid = false
    }

    fun setError(errorText: String) {
        content.setBackgroundResource(R.drawable.bzc_shape_edittext_error)
        error.visibility = View.VISIBLE
        error.text = errorText

        isValid = false
    }

    internal fun setError() {
        content.setBackgroundResource(R.drawable.bzc_shape_edittext_error)
        error.visibility = View.VISIBLE
        error.text = referenceErrorString

        isValid = false
    }

    internal fun setValid() {
        content.setBackgroundResource(R.drawable.bzc_shape_edittext)
        // GONE, rather than INVISIBLE, means the label takes no space while the field is valid.
        error.visibility = View.GONE
        error.text = null

        isValid = true
    }
}
