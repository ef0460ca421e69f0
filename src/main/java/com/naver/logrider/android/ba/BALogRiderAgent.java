package com.naver.logrider.android.ba;

import com.naver.logrider.android.LogRiderAgent;
import com.naver.logrider.android.core.Event;
import com.naver.logrider.android.property.LogFormatProperty;

/**
 * The agent for BA logs: its client's fields become the common part of each payload.
 */
public class BALogRiderAgent extends LogRiderAgent {

    private static volatile BALogRiderAgent instance;

    private BAClient client = new BAClient();

    public static BALogRiderAgent getInstance() {
        if (instance == null) {
            synchronized (BALogRiderAgent.class) {
                if (instance == null) {
                    instance = new BALogRiderAgent();
                }
            }
        }
        return instance;
    }

    private BALogRiderAgent() {
    }

    public void setClient(BAClient client) {
        this.client = client;
    }

    /**
     * The pre-handler may change the client (the user id), so the common part is built after it.
     */
    @Override
    protected void prepare(Event event) {
        super.prepare(event);
        LogFormatProperty.formatJson = client.toJson();
    }
}
