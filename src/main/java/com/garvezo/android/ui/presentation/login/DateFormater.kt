package com.garvezo.android.ui.presentation.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Masks a birth date field as it is typed: the digits fill the "JJ/MM/AAAA" template in order
 * (e.g. "1203" gives "12/03/AAAA"), anything else is dropped. Every masked text is emitted on
 * textAsObservable.
 */
class DateFormater(private val editText: EditText) : TextWatcher {

    private val text = BehaviorSubject.create<String>()
    private var current = ""

    val textAsObservable: Observable<String>? = text

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val typed = s?.toString() ?: ""
        if (typed == current) return

        var digits = typed.filter { it.isDigit() }
        // Erasing a separator or a template letter erases the digit before it.
        if (typed.length < current.length && digits == current.filter { it.isDigit() }) {
            digits = digits.dropLast(1)
        }
        digits = digits.take(8)

        val masked = StringBuilder()
        var cursor = 0
        var next = 0
        if (digits.isNotEmpty()) {
            for (c in MASK) {
                if (c == '/') {
                    masked.append(c)
                } else if (next < digits.length) {
                    masked.append(digits[next++])
                    cursor = masked.length
                } else {
                    masked.append(c)
                }
            }
            // The cursor goes past the separator that follows a complete day or month.
            if (cursor < masked.length && masked[cursor] == '/') cursor++
        }

        current = masked.toString()
        editText.setText(current)
        editText.setSelection(cursor)
        text.onNext(current)
    }

    companion object {
        private const val MASK = "JJ/MM/AAAA"
    }
}
