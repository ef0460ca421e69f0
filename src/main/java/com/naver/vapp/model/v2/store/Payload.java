package com.naver.vapp.model.v2.store;

/**
 * toString prints only payload and leaves out subscriptionEndYmdt.
 */
public class Payload {
    public String payload;
    public String subscriptionEndYmdt;
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("{ payload: ");
        b.append(payload);
        b.append(" }");
        return b.toString();
    }
}
