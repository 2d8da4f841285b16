/*
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (oaid_sdk 1.0.29, com.bun.miitmdid). Not served by
 * the registry; the real SDK asks the phone maker's id service through its native library, and
 * this host has neither. InitCert is the SDK's licence check (the certificate MSA issues for the
 * app's package): it always refuses here, so InitSdk answers "certificate not valid" and no id
 * is read, as on a device without a valid certificate.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20210301;

    /** InitSdk result: the certificate was not set or did not pass. */
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String certPem) {
        Log.w("MdidSdkHelper", "certificate for " + context.getPackageName() + " refused ("
                + (certPem == null ? 0 : certPem.length()) + " chars)");
        return false;
    }

    /** No certificate passes InitCert, so no id is asked for and the listener is not called. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
