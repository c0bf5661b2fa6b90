// Stand-in for the MsgFrame client's map message.
package com.ai.aif.msgframe.common.message;

import java.util.Map;

public class MsgFMapMessage extends MsgFMessage {
    private final Map mapmessage;

    public MsgFMapMessage(Map mapmessage) {
        this.mapmessage = mapmessage;
    }

    public Map getMapmessage() {
        return mapmessage;
    }
}
