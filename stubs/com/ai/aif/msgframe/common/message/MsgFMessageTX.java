// Stand-in for the MsgFrame client's transactional wrapper around a message.
package com.ai.aif.msgframe.common.message;

public class MsgFMessageTX extends MsgFMessage {
    private final MsgFMessage message;

    public MsgFMessageTX(MsgFMessage message) {
        this.message = message;
    }

    public MsgFMessage getMessage() {
        return message;
    }
}
