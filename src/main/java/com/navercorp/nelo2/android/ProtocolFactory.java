package com.navercorp.nelo2.android;

/**
 * Implementations need an accessible no-argument constructor, since Nelo2Configuration creates
 * them with Class.newInstance.
 */
public interface ProtocolFactory {
    Nelo2Connector connector(final Nelo2ConnectorFactory connectorFactory) throws Exception;

    int getServerPort();
}
