// Stand-in for the MsgFrame client's send callback: nothing here implements it.
package com.ai.aif.msgframe.common;

public interface CompletionListener {
}
