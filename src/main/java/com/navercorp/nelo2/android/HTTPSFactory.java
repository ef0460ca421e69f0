package com.navercorp.nelo2.android;

import com.navercorp.nelo2.android.util.LogUtil;

public final class HTTPSFactory implements ProtocolFactory {
    private static final String TAG = "[NELO2]";

    @Override
    public Nelo2Connector connector(Nelo2ConnectorFactory connectorFactory) throws Exception {
        LogUtil.printDebugLog(false, TAG, "[Nelo2ConnectorFactory] getConnector : create HttpsConnector");
        // Only the factory's host is passed on; the connector opens nothing until a message is
        // sent.
        return new HttpsConnector(connectorFactory.host);
    }

    @Override
    public int getServerPort() {
        return 443;
    }
}
