package com.navercorp.nni.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the service knows about its connection: the npush address and connection id taken from the
 * lookup and connect replies, and the subscriptions that apps asked for, keyed by service id.
 */
public class NNIConnectedData {

    /**
     * One app's request for a service id. Type 0 asks to subscribe, type 1 to unsubscribe; success
     * is set once the request has been sent or answered.
     */
    public static class SubscribeInfo {
        private final String serviceId;
        private final String packageName;
        private String targetId;
        private int type;
        private int transId;
        private boolean success;

        public SubscribeInfo(String serviceId, String packageName, String targetId, int type) {
            this.serviceId = serviceId;
            this.packageName = packageName;
            this.targetId = targetId;
            this.type = type;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTransId() {
            return transId;
        }

        public void setTransId(int transId) {
            this.transId = transId;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    private static NNIConnectedData instance;

    private final Map<String, SubscribeInfo> subscribeMap = new ConcurrentHashMap<>();
    private String connectionId;
    private byte[] connectIpAddress;
    private int connectPort;
    private byte[] alternativeConnectIpAddress;
    private int alternativeConnectPort;
    private boolean alternativeConnect;
    /** True once a lookup reply gave the npush address, so reconnects go to npush directly. */
    private boolean lookup;

    private NNIConnectedData() {
    }

    public static synchronized NNIConnectedData getInstance() {
        if (instance == null) {
            instance = new NNIConnectedData();
        }
        return instance;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public byte[] getConnectIpAddress() {
        return connectIpAddress;
    }

    public int getConnectPort() {
        return connectPort;
    }

    public byte[] getAlternativeConnectIpAddress() {
        return alternativeConnectIpAddress;
    }

    public int getAlternativeConnectPort() {
        return alternativeConnectPort;
    }

    public void setConnectAddress(byte[] ipAddress, int port) {
        this.connectIpAddress = ipAddress;
        this.connectPort = port;
    }

    public void setAlternativeConnectAddress(byte[] ipAddress, int port) {
        this.alternativeConnectIpAddress = ipAddress;
        this.alternativeConnectPort = port;
    }

    public boolean isAlternativeConnect() {
        return alternativeConnect;
    }

    public void setAlternativeConnect(boolean alternativeConnect) {
        this.alternativeConnect = alternativeConnect;
    }

    public boolean isLookup() {
        return lookup;
    }

    public void setLookup(boolean lookup) {
        this.lookup = lookup;
    }

    public Map<String, SubscribeInfo> getSubscribeMap() {
        return subscribeMap;
    }

    public SubscribeInfo getSubscribeInfo(String serviceId) {
        return serviceId == null ? null : subscribeMap.get(serviceId);
    }

    public void putSubscribeInfo(SubscribeInfo info) {
        subscribeMap.put(info.getServiceId(), info);
    }

    public void removeSubscribeInfo(String serviceId) {
        if (serviceId != null) {
            subscribeMap.remove(serviceId);
        }
    }

    /** The target id (token) registered for the service id, or null when it has none. */
    public String getServiceTargetId(String serviceId) {
        SubscribeInfo info = getSubscribeInfo(serviceId);
        return info == null ? null : info.getTargetId();
    }

    /** The requests that were sent under the given transaction id. */
    public List<SubscribeInfo> getSubscribeInfoListByTransId(int transId) {
        List<SubscribeInfo> list = new ArrayList<>();
        for (SubscribeInfo info : subscribeMap.values()) {
            if (info.getTransId() == transId) {
                list.add(info);
            }
        }
        return list;
    }

    /** Forgets the address and connection id; the subscriptions stay. */
    public void clearConnection() {
        connectionId = null;
        connectIpAddress = null;
        connectPort = 0;
        alternativeConnectIpAddress = null;
        alternativeConnectPort = 0;
        alternativeConnect = false;
        lookup = false;
    }
}
