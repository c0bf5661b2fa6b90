// Stand-in for the MsgFrame client's consume context: the message, its destination type, the server and the outcome.
package com.ai.aif.msgframe.common.hook;

import com.ai.aif.msgframe.common.message.MsgFMessage;

public class ConsumeMsgContext {
    private MsgFMessage message;
    private String destinationType;
    private String serverName;
    private boolean success;
    private String exception;
    private String excType;

    public MsgFMessage getMessage() {
        return message;
    }

    public void setMessage(MsgFMessage message) {
        this.message = message;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getExcType() {
        return excType;
    }

    public void setExcType(String excType) {
        this.excType = excType;
    }
}
