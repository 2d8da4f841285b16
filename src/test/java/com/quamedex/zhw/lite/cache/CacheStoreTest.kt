/*
 * Checks CacheStore, an MMKV-backed key-value store split into areas: typed reads with defaults,
 * the stored text null, removal, and separation between areas. MMKV has to be initialised with a
 * directory before any CacheStore is made, which the @Before step does for each test.
 */
package com.quamedex.zhw.lite.cache

import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {

    @Before
    fun initStore() {
        val context = RuntimeEnvironment.getApplication()
        // The directory sits under the app's files dir, so each Robolectric run has its own.
        MMKV.initialize(context, context.filesDir.absolutePath + "/mmkv") { }
    }

    @Test
    fun valuesComeBackByTypeWithDefaultsForMissingKeys() {
        val store = CacheStore(CacheArea.USER)
        // put returns the store, so the calls chain.
        store.put("token", "abc").put("uid", 42).put("login", true).put("balance", 12.5).put("time", 7L)

        assertEquals("abc", store.get("token", ""))
        assertEquals(42, store.get("uid", 0))
        assertEquals(true, store.get("login", false))
        assertEquals(12.5, store.get("balance", 0.0))
        assertEquals(7L, store.get("time", 0L))
        assertEquals("none", store.get("missing", "none"))
        // the default's type picks the decoder: an unsupported type reads nothing
        assertNull(store.get("token", Any()))

        // the text "null" is stored as an empty string
        store.put("nickname", "null")
        // The default x is not returned, so the key exists and holds an empty string.
        assertEquals("", store.get("nickname", "x"))

        // remove and removeAll also return the store; removeAll takes several keys at once.
        store.remove("token").removeAll("uid", "login")
        assertEquals("", store.get("token", ""))
        assertEquals(0, store.get("uid", 0))
        assertFalse(store.contains("login"))
        // each area is its own store
        assertFalse(CacheStore(CacheArea.APP).contains("balance"))
    }
}
