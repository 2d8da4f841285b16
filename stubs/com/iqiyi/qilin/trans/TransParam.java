/*
 * Stand-in for the iQiyi QiLin conversion SDK's TransParam (com.iqiyi.qilin.trans). Not served by
 * the registry (a vendor AAR). LogLevel: how much the SDK logs.
 */
package com.iqiyi.qilin.trans;

public final class TransParam {
    private TransParam() {
    }

    public enum LogLevel {
        LOG_DEBUG
    }
}
