/*
 * Stand-in for JCore's JCommonService (cn.jiguang.sdk:jcore). Not served by the registry. The
 * service the app subclasses (service/PushService) and declares so that the push core can bind to
 * the app's process; it answers a bind with a plain binder.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
