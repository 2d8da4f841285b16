/*
 * Stand-in for ByteDance AppLog's GameReportHelper (com.bytedance.applog, RangersAppLog). Not
 * served by the registry (ByteDance's own repository). Turns the game events the app reports into
 * AppLog events with their parameters.
 */
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameReportHelper {

    private GameReportHelper() {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        try {
            AppLog.onEventV3("purchase", new JSONObject()
                    .put("content_type", contentType)
                    .put("content_name", contentName)
                    .put("content_id", contentId)
                    .put("content_num", contentNumber)
                    .put("payment_channel", paymentChannel)
                    .put("currency", currency)
                    .put("is_success", isSuccess)
                    .put("currency_amount", currencyAmount));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        try {
            AppLog.onEventV3("register", new JSONObject().put("method", method).put("is_success", isSuccess));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
