/*
 * Stand-in for JVerification's internal China Unicom client (cn.jiguang.sdk:jverification, a name
 * of the build that CtLoginActivity was taken from). Not served by the registry. The operator's
 * gateway gives a login token for the SIM's number; here the token is made on the device:
 * Base64 (no wrap) of the JSON {"operator", "appId", "phone", "nonce"}, for the app's server to
 * read the number from. The token goes to the running login (6000) and to the page's listener.
 */
package cn.jiguang.verifysdk.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONObject;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;

public class i {

    private final Context context;

    i(Context context) {
        this.context = context.getApplicationContext();
    }

    public static i a(Context context) {
        return new i(context);
    }

    public void a(String appId, String appSecret, VerifyListener listener) {
        issue(context, "CU", appId, listener);
    }

    static void issue(Context context, String operator, String appId, VerifyListener listener) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("operator", operator);
        fields.put("appId", appId);
        fields.put("phone", JVerificationInterface.lineNumber(context));
        fields.put("nonce", UUID.randomUUID().toString());
        String token = Base64.encodeToString(new JSONObject(fields).toString().getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP);
        VerifySDK.getInstance().deliverResult(6000, token, operator);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(6000, token, operator));
    }
}
