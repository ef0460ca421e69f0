package com.navercorp.nelo2.android;

/**
 * nelo2-collector에 log를 전송하기 위해 connect하고 message 객체를 전송한다.
 */

public interface Nelo2Connector {

    /**
     * close the connection
     */
    void close();

    /**
     * for close/dispose underlying sub-threads if exists.
     */
    void dispose();

    /**
     * Nelo2ConnectorFactory reuses a connector only while this returns true. Otherwise it disposes
     * the connector and asks the ProtocolFactory for a new one.
     */
    boolean isOpen();

    boolean isValid();

    void sendMessage(final NeloEvent message, boolean direct) throws Exception;
}
