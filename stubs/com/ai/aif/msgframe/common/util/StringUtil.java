// Stand-in for the MsgFrame client's string helper: cuts a text into pieces of a given length.
package com.ai.aif.msgframe.common.util;

public class StringUtil {
    public static String[] stringSpilt(String text, int length) {
        if (text == null) {
            return null;
        }
        String[] pieces = new String[(text.length() + length - 1) / length];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = text.substring(i * length, Math.min(text.length(), (i + 1) * length));
        }
        return pieces;
    }
}
