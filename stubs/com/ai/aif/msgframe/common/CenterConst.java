// Stand-in for the MsgFrame client's constants: the examine switch and the region ids, read from system properties.
package com.ai.aif.msgframe.common;

public class CenterConst {
    public static String EXAMINE_TOPIC = System.getProperty("msgframe.examine.topic", "false");

    public static String[] REGIN_ID_ARRAY = System.getProperty("msgframe.region.ids", "571").split(",");
}
