package com.quamedex.zhw.lite.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An entry for a numeric password of four digits, shown as dots.
 */
class PasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // This replaces any filters set from XML, such as maxLength, so four is the only length
        // limit.
        filters = arrayOf(InputFilter.LengthFilter(4))
    }
}
