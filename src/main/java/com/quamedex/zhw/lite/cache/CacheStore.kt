/*
 * Wraps one MMKV instance chosen by CacheArea and reads and writes typed values by key. The
 * constructor opens the instance by the area's ID, so stores built for the same area work on the
 * same MMKV data. Writers return the store so calls chain, as in put("a", 1).put("b", true).
 * Readers pick the decode call from the runtime type of the default value.
 */
package com.quamedex.zhw.lite.cache

import android.os.Parcelable
import android.text.TextUtils

import com.tencent.mmkv.MMKV

class CacheStore(cacheArea: CacheArea) {
    private var mmkv:MMKV?
    init {
        this.mmkv = when(cacheArea){
            CacheArea.APP ->{
                MMKV.mmkvWithID(CacheArea.APP.area)
            }
            CacheArea.USER ->{
                MMKV.mmkvWithID(CacheArea.USER.area)
            }
        }
    }

    fun remove(key:String): CacheStore {
        mmkv?.removeValueForKey(key)
        return this
    }

    fun removeAll(vararg keys:String): CacheStore {
        mmkv?.removeValuesForKeys(keys)
        return this
    }

    /**
     * The default's type picks the decoder, so get(k, 0) reads an Int and get(k, 0L) reads a Long;
     * a default of any other type returns null without reading.
     */
    operator fun get(key:String,defaultValue:Any):Any?{
        return when(defaultValue){
            is String -> mmkv?.decodeString(key, defaultValue)
            is Int -> mmkv?.decodeInt(key, defaultValue)
            is Boolean -> mmkv?.decodeBool(key, defaultValue)
            is Float -> mmkv?.decodeFloat(key,defaultValue)
            is Double-> mmkv?.decodeDouble(key,defaultValue)
            is Long-> mmkv?.decodeLong(key,defaultValue)
            else -> null
        }
    }

    // get under the name the profile and home screens call it.
    fun getString(key: String, defaultValue: Any) = get(key, defaultValue)

    /**
     * Returns null when the key is absent, without calling decodeParcelable.
     */
    fun <T : Parcelable> getParcelable(key:String,tClass: Class<T>):T? {
        return if(mmkv?.contains(key)!!){
            mmkv?.decodeParcelable(key,tClass)
        }else{
            null
        }
    }

    fun contains(key: String):Boolean{
        return mmkv?.contains(key)!!
    }

    /**
     * A value of any type outside the six branches below matches nothing and is not stored, but
     * the store is still returned.
     */
    fun put(key:String,value:Any): CacheStore {
        when(value){
            is String ->{
                // Empty strings and the text "null" are both written as "", so a later read of
                // this key returns "" rather than the caller's default.
                if (!TextUtils.isEmpty(value) && value != "null"){
                    mmkv?.encode(key, value)
                }else{
                    mmkv?.encode(key, "")
                }
            }
            is Int ->{
                mmkv?.encode(key,value)
            }
            is Boolean ->{
                mmkv?.encode(key,value)
            }
            is Float ->{
                mmkv?.encode(key,value)
            }
            is Double ->{
                mmkv?.encode(key,value)
            }
            is Long ->{
                mmkv?.encode(key,value)
            }
        }
        return this
    }

    fun <T : Parcelable> putParcelable(key:String,t:T): CacheStore {
        mmkv?.encode(key,t)
        return this
    }
}
