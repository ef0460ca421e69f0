package com.navercorp.nelo2.android;

import com.navercorp.nelo2.android.util.LogUtil;

import java.nio.charset.Charset;

/**
 * Carries the connection settings handed to ProtocolFactory.connector and caches a single
 * connector, which is rebuilt whenever it is no longer open.
 */
public class Nelo2ConnectorFactory {
    private static final String TAG = "[NELO2]";
    public ProtocolFactory protocolFactory;
    public Charset charset;
    public String host;
    public int timeout;
    public String protocol;
    public boolean debug = false;
    private Nelo2Connector connector = null;

    public Nelo2ConnectorFactory(final String host, final ProtocolFactory protocolFactory, Charset charset, int timeout, String protocol) {
        this.host = host;
        this.protocolFactory = protocolFactory;
        this.charset = charset;
        this.timeout = timeout;
        this.protocol = protocol;
    }

    /**
     * Only an open connector is disposed here, because getConnector disposes a closed one itself
     * before replacing it.
     */
    public void dispose() {
        if (connector != null && connector.isOpen()) {
            connector.dispose();
        }
    }

    /**
     * Synchronized so that concurrent callers share one connector instead of each building and
     * overwriting it.
     */
    public synchronized Nelo2Connector getConnector() throws Exception {
        if (connector == null || !connector.isOpen()) {
            if (connector != null) {
                LogUtil.printDebugLog(debug, TAG, "[Nelo2ConnectorFactory] getConnector : connector is null or closed > try to dispose");
                connector.dispose();
            }
            connector = protocolFactory.connector(this);
        } else {
            LogUtil.printDebugLog(debug, TAG, "[Nelo2ConnectorFactory] getConnector : connector is not null");
        }
        return connector;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

}
