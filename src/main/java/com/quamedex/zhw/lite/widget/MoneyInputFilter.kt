package com.quamedex.zhw.lite.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through only amounts with at most integerDigits digits before the point and
 * decimalDigits after it (one point at most, not first).
 */
class MoneyInputFilter(private val integerDigits: Int, private val decimalDigits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The check runs on the text as it would be after the edit, so pastes and edits in the
        // middle are judged as well.
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val point = result.indexOf('.')
        val valid = result.all { it.isDigit() || it == '.' } && point != 0 && result.count { it == '.' } <= 1 &&
            (if (point < 0) result.length else point) <= integerDigits &&
            (point < 0 || result.length - point - 1 <= decimalDigits)
        // null keeps the edit and "" drops the inserted text. A deletion inserts nothing, so it
        // goes through either way. With 6 and 2, "123.45" passes and "123.456" is refused.
        return if (valid) null else ""
    }
}
