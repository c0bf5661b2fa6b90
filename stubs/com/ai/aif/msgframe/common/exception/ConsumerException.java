// Stand-in for the MsgFrame client's consumer exception.
package com.ai.aif.msgframe.common.exception;

public class ConsumerException extends Exception {
}
