// Stand-in for the MsgFrame client's transactional producer.
package com.ai.aif.msgframe.common;

import com.ai.aif.msgframe.common.exception.MsgFrameClientException;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.message.MsgFMessageTX;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.rocketmq.client.producer.LocalTransactionExecuter;
import org.apache.rocketmq.client.producer.SendResult;

public interface IMsgForTxProducerInner {
    void send(MsgFMessageTX txMessage) throws MsgFrameClientException, RemoteException;

    boolean commit() throws MsgFrameClientException, RemoteException;

    boolean rollback() throws MsgFrameClientException, RemoteException;

    boolean isUsed();

    void setUsed(boolean used);

    SendResult sendMessageInTransaction(MsgFMessage msg, LocalTransactionExecuter executor) throws Exception;

    List<MsgFMessageTX> getMessage(String subject) throws Exception;
}
