/*
 * Fetches the device OAID through MdidSdkHelper and hands it to an OaidCallback as a string, which
 * is empty when no ID is available. The constructor loads a native library and checks the SDK
 * version before it keeps the callback. getDeviceIds initialises the certificate from assets once,
 * then starts the SDK with this object as its listener. Results reach onSupport either from the
 * SDK or, on failure codes, directly from getDeviceIds, and onSupport filters them before calling
 * back.
 */
package com.quamedex.zhw.lite.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OaidHelper implements IIdentifierListener {
    private OaidCallback callback;
    /**
     * Set only by a successful InitCert; a failed attempt leaves it false, so the next
     * getDeviceIds call tries again.
     */
    private boolean certReady = false;
    /**
     * Latched true by the first supplier that reports support and never reset, so later
     * unsupported results are ignored.
     */
    private boolean supported = false;


    public OaidHelper(OaidCallback callback) {
        System.loadLibrary("nllvm1623827671");
        if (MdidSdkHelper.SDK_VERSION_CODE != 20210301/*SDK版本号*/) {
            Log.e("OAIDHelper", "SDK version incorrect.");
            // Returning here leaves callback null, so onSupport will log and return without ever
            // calling back.
            return;
        }
        this.callback = callback;
    }

    /**
     * SDK要求将证书的内容字符串传入，所以通过assets文件夹引入证书，获得内容字符串
     *
     * @param context
     * @param fileName
     * @return
     */
    private static String loadPemFromAssetFile(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each one is put back to keep the PEM text whole
                // for the SDK.
                stringBuilder.append(line).append('\n');
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            Log.e("OAIDHelper", "loadPemFromAssetFile failed");
        }
        return "";

    }

    // region OAID获取调用
    public void getDeviceIds(Context context) {
        long startTime = System.currentTimeMillis();

        // 读取证书
        if (!certReady) {
            certReady = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, "oaid.cert.pem"));
            if (!certReady) {
                Log.w("OAIDHelper", "getDeviceIds: cert init failed");
            }
        }

        int errCode = MdidSdkHelper.InitSdk(context, false, this);///调用获取OAID方法,此方法为同步或异步返回错误码

        long consume = System.currentTimeMillis() - startTime;
        Log.d("OAIDHelper", "call sdk time used(ms): " + consume);

        // A fresh supplier is passed on each failure code below so the callback still gets a
        // result. For the delay, success and unknown codes nothing is sent from here, and the
        // result has to come through the listener given to InitSdk.
        IdSupplierImpl _supplier = new IdSupplierImpl();
        if (errCode == 1008614) {//此情况为结果延时返回
            Log.i("OAIDHelper", "result delay (async)");

        } else if (errCode == 1008615) {//此情况为获取OAID的SDK内部错误,导致无法获取到OAID
            Log.w("OAIDHelper", "sdk call error");
            onSupport(_supplier);

        } else if (errCode == 1008610) {//这种情况为直接获取OAID成功
            Log.i("OAIDHelper", "result ok (sync)");

        } else if (errCode == 1008616) {//此情况为证书未初始化或证书无效,无法获取到OAID
            Log.w("OAIDHelper", "cert not init or check not pass");
            onSupport(_supplier);

        } else if (errCode == 1008612) {//此情况为设备不支持,无法获取OAID
            Log.w("OAIDHelper", "device not supported");
            onSupport(_supplier);

        } else if (errCode == 1008613) {//此情况为读取配置文件失败,无法获取OAID
            Log.w("OAIDHelper", "failed to load config file");
            onSupport(_supplier);

        } else if (errCode == 1008611) {//此情况为设备厂商不支持获取OAID
            Log.w("OAIDHelper", "manufacturer not supported");
            onSupport(_supplier);

        } else {
            Log.w("OAIDHelper", "getDeviceIds: unknown code: " + errCode);
        }

    }

    /**
     * @param idSupplier OAID获取实现类
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {

        if (idSupplier == null) {
            Log.w("OAIDHelper", "onSupport: supplier is null");
            return;
        }

        if (callback == null) {
            Log.w("OAIDHelper", "onSupport: callbackListener is null");
            return;
        }

        if (idSupplier.isSupported()) {
            supported = true;
        } else if (supported) {//之前成功过一次，后续将不再回调为空
            return;
        }

        String id = "";
        // An unsupported supplier only reaches this point while supported is still false, so it
        // yields the empty string. A supported one with an empty OAID yields it too.
        if (supported && !TextUtils.isEmpty(idSupplier.getOAID())) {
            id = idSupplier.getOAID();
        }
        // 回传 OAID，取不到时为空字符串
        callback.onResult(id);
    }

    //endregion

    /**
     * 接收 OAID 结果的回调
     */
    public interface OaidCallback {
        void onResult(String oaid);
    }
}
