// Stand-in for the MsgFrame client's destination: its name and the centre that owns it.
package com.ai.aif.msgframe.common.route.impl;

public class DestinationInfo {
    private final String name;
    private final String belong;

    public DestinationInfo(String name, String belong) {
        this.name = name;
        this.belong = belong;
    }

    public String getName() {
        return name;
    }

    public String getBelong() {
        return belong;
    }
}
