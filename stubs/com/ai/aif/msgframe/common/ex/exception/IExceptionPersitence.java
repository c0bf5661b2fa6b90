// Stand-in for the MsgFrame client's hook that stores a message whose send or consumption failed.
package com.ai.aif.msgframe.common.ex.exception;

import com.ai.aif.msgframe.common.message.MsgFMessage;

public interface IExceptionPersitence {
    void processException(MsgFMessage message, String centerName, String topic, Exception e) throws Exception;
}
