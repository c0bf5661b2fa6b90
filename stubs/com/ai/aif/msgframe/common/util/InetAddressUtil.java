// Stand-in for the MsgFrame client's local address helper: the local host's IP and name.
package com.ai.aif.msgframe.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressUtil {
    public static String getIp() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostAddress();
    }

    public static String getHostName() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostName();
    }
}
