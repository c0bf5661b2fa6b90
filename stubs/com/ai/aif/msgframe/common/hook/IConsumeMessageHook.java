// Stand-in for the MsgFrame client's consume hook, called around each consumption.
package com.ai.aif.msgframe.common.hook;

public interface IConsumeMessageHook {
    void consumeMessageBefore(ConsumeMsgContext context) throws Exception;

    void consumeMessageAfter(ConsumeMsgContext context) throws Exception;
}
