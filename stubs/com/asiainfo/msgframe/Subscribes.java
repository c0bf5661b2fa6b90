// Stand-in for the MsgFrame client's subscription settings: empty here.
package com.asiainfo.msgframe;

public class Subscribes {
    public static class Subscribe {
    }
}
