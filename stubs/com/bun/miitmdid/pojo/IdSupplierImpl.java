/*
 * Stand-in for the MSA OAID SDK's IdSupplierImpl (oaid_sdk 1.0.29, com.bun.miitmdid). Not served
 * by the registry (a vendor AAR with native code). The supplier of a device that gives no ids:
 * not supported, empty OAID.
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
