// Stand-in for the MsgFrame client's date patterns.
package com.ai.aif.msgframe.extend.es.utils;

public enum DateFormats {
    DEFAULT("yyyy-MM-dd HH:mm:ss");

    final String pattern;

    DateFormats(String pattern) {
        this.pattern = pattern;
    }
}
