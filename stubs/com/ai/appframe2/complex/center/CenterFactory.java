// Stand-in for AppFrame's centre routing: the thread's centre, logged when set.
package com.ai.appframe2.complex.center;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CenterFactory {
    private static final Logger logger = LoggerFactory.getLogger(CenterFactory.class);
    private static final ThreadLocal<String> CENTER = new ThreadLocal<String>();

    public static boolean isSetCenterInfo() {
        return CENTER.get() != null;
    }

    public static void setCenterInfoByTypeAndValue(String type, String value) {
        CENTER.set(type + "=" + value);
        logger.info("centre set: {}", CENTER.get());
    }

    public static void setCenterInfoEmpty() {
        CENTER.remove();
    }
}
