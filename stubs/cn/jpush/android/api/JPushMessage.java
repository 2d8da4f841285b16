/*
 * Stand-in for JPush's JPushMessage (cn.jiguang.sdk:jpush). Not served by the registry. The result
 * of an alias operation as JPushInterface broadcasts it to JPushMessageReceiver.
 */
package cn.jpush.android.api;

import android.content.Intent;

public class JPushMessage {

    static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String OPERATION_ALIAS = "alias";

    private final String operation;
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(Intent intent) {
        operation = intent.getStringExtra(EXTRA_OPERATION);
        sequence = intent.getIntExtra(EXTRA_SEQUENCE, -1);
        alias = intent.getStringExtra(EXTRA_ALIAS);
        errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
    }

    public String getOperation() {
        return operation;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
