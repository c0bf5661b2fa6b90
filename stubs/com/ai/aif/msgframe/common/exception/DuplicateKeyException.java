// Stand-in for the MsgFrame client's duplicate message exception.
package com.ai.aif.msgframe.common.exception;

public class DuplicateKeyException extends Exception {
    public DuplicateKeyException(String message) {
        super(message);
    }
}
