package com.naver.vapp.model.v2.store;

/**
 * Store reply status: the numeric store code and its message.
 */
public class Status {
    public int code;
    public String message;

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("{ code: ");
        b.append(code);

        b.append(", ");
        b.append("message: ");
        b.append(message);
        b.append(" }");
        return b.toString();
    }
}
