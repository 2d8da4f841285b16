/*
 * Stand-in for the MSA OAID SDK's IdSupplier (oaid_sdk 1.0.29, com.bun.miitmdid). Not served by
 * the registry (a vendor AAR with native code). What the SDK hands to IIdentifierListener.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
