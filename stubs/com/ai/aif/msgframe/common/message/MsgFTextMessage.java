// Stand-in for the MsgFrame client's text message.
package com.ai.aif.msgframe.common.message;

public class MsgFTextMessage extends MsgFMessage {
    private final String text;

    public MsgFTextMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
