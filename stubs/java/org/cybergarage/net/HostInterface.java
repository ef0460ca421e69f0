// Stand-in for the CyberLink UPnP library's network helper (org.cybergarage.net), written
// from this app's callers: the addresses of this host's network interfaces.
package org.cybergarage.net;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class HostInterface {

    public static final int IPV4_BITMASK = 0x01;
    public static final int IPV6_BITMASK = 0x10;

    private HostInterface() {
    }

    /**
     * Addresses of the versions in ipFilter that are up and not loopback, on the named
     * interfaces or on all of them; null when there is none.
     */
    public static InetAddress[] getInetAddress(int ipFilter, String[] interfaces) {
        List<InetAddress> found = new ArrayList<>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                if (interfaces != null && !Arrays.asList(interfaces).contains(ni.getName())) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    boolean v4 = address instanceof Inet4Address && (ipFilter & IPV4_BITMASK) != 0;
                    boolean v6 = address instanceof Inet6Address && (ipFilter & IPV6_BITMASK) != 0;
                    if (v4 || v6) {
                        found.add(address);
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return null;
        }
        return found.isEmpty() ? null : found.toArray(new InetAddress[0]);
    }
}
