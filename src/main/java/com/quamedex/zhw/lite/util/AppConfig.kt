package com.quamedex.zhw.lite.util

object AppConfig {
    // Face SDK licence settings; fill in the real values to use the SDK.
    private val configs = mapOf(
        "LICENSE_ID" to "YOUR_FACE_LICENSE_ID",
        "LICENSE_FILE_NAME" to "idl-license.face-android"
    )

    fun getConfigValue(key: String): Any? = configs[key]

    fun isPhoneNumber(phone: String?) = PhoneValidator.isPhoneNumber(phone)

    /**
     * True when the text holds a character outside the Basic Multilingual Plane (most emoji) or
     * from the symbol blocks emoji use.
     */
    fun containsEmoji(text: String?) = text.orEmpty().any { Character.isSurrogate(it) || it.code in 0x2600..0x27BF }
}
