/*
 * Stand-in for the MSA OAID SDK's IIdentifierListener (oaid_sdk 1.0.29, com.bun.miitmdid). Not
 * served by the registry (a vendor AAR with native code).
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
