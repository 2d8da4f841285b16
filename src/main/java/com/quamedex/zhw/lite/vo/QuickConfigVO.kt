/*
 * Holds a required list of loading strings, typed as java.util.ArrayList rather than a Kotlin
 * List.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable
import java.util.ArrayList

data class QuickConfigVO(
        var loading: ArrayList<String>
) : Serializable
