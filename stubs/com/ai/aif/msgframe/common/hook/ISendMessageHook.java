// Stand-in for the MsgFrame client's send hook, called around each send.
package com.ai.aif.msgframe.common.hook;

public interface ISendMessageHook {
    void sendMessageBefore(SendMsgContext context);

    void sendMessageAfter(SendMsgContext context);
}
