package com.quamedex.zhw.lite.util

import com.bun.miitmdid.interfaces.IdSupplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The MSA SDK's native library is not on this host: instrumented, OaidHelper's load of it is
// skipped by Robolectric, as for the framework's own native libraries.
@Config(instrumentedPackages = ["com.quamedex.zhw.lite.util.OaidHelper"])
@RunWith(RobolectricTestRunner::class)
class OaidHelperTest {

    /**
     * A supplier that gives fixed answers, to drive onSupport directly.
     */
    private fun supplier(supported: Boolean, oaid: String) = object : IdSupplier {
        override fun isSupported() = supported
        override fun getOAID() = oaid
    }

    @Test
    fun reportsTheOaidOnceKnownAndAnEmptyOneWithoutCertificate() {
        val results = mutableListOf<String>()
        val helper = OaidHelper { results.add(it) }

        // no MSA certificate on this host: the id comes back empty rather than never
        helper.getDeviceIds(RuntimeEnvironment.getApplication())
        // With no certificate, the callback is still called once, with an empty id.
        assertEquals(listOf(""), results)

        helper.onSupport(supplier(true, "oaid-1"))
        // after one success an unsupported answer is not passed on
        helper.onSupport(supplier(false, ""))
        // After oaid-1, the unsupported answer adds nothing to the list.
        assertEquals(listOf("", "oaid-1"), results)
    }
}
