/*
 * Contract for storing a message offline, with commit, rollback and a check on whether sends run
 * inside a transaction.
 */
package com.ai.aif.msgframe.extend.appframe.offline;

import com.ai.aif.msgframe.common.message.MsgFMessage;

/**
 * <p>Description:离线消息发送</p>
 */
public interface IOfflineSend {

    public void send(MsgFMessage msgFMessage) throws Exception;

    public boolean commit() throws Exception;

    public boolean rollback() throws Exception;

    public boolean isTransactioned() throws Exception;
}
