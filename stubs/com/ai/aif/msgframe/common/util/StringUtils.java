// Stand-in for the MsgFrame client's blank checks.
package com.ai.aif.msgframe.common.util;

public class StringUtils {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
