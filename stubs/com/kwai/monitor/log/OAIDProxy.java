/*
 * Stand-in for the Kuaishou conversion SDK's OAIDProxy (com.kwai.monitor.log). Not served by the
 * registry (a vendor AAR). Where the SDK reads the device's OAID each time it reports.
 */
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
