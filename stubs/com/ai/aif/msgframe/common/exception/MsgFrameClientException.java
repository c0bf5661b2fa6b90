// Stand-in for the MsgFrame client's client exception.
package com.ai.aif.msgframe.common.exception;

public class MsgFrameClientException extends Exception {
    public MsgFrameClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
