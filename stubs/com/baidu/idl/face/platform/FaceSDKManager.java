/*
 * Stand-in for Baidu face liveness's FaceSDKManager (com.baidu.idl.face.platform). Not served by
 * the registry (a vendor AAR with native code). initialize is the SDK's licence check (the licence
 * Baidu issues for the app): like every licence check here it refuses, so no detection can run and
 * FaceLivenessActivity's check fails.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public final class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.e("FaceSDKManager", "licence " + licenseId + " (" + licenseFileName + ") refused for "
                + context.getPackageName());
    }

    /** Whether a licence has passed initialize: never, on this host. */
    public boolean isLicenceValid() {
        return false;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
