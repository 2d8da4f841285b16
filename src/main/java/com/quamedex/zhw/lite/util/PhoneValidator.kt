package com.quamedex.zhw.lite.util

object PhoneValidator {
    private val phoneRegex = Regex("^1[3-9]\\d{9}$")

    /**
     * An 11-digit mainland mobile number.
     */
    fun isPhoneNumber(phone: String?) = phone != null && phoneRegex.matches(phone)

    /**
     * 13812345678 -> 138****5678; anything shorter than 7 characters stays as it is.
     */
    fun maskPhone(phone: String?): String {
        val text = phone.orEmpty()
        return if (text.length < 7) text else text.replaceRange(3, text.length - 4, "****")
    }

    /**
     * Every character after the first becomes *.
     */
    fun maskName(name: String?): String {
        val text = name.orEmpty()
        return if (text.length < 2) text else text.first() + "*".repeat(text.length - 1)
    }
}
