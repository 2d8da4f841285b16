/*
 * Stand-in for Alibaba Sophix's SophixManager (com.aliyun.ams:alicloud-android-hotfix). Not served
 * by the registry. The app calls only killProcessSafely, after the user agrees to restart so that a
 * loaded patch takes effect: it ends this process.
 */
package com.taobao.sophix;

import android.os.Process;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
