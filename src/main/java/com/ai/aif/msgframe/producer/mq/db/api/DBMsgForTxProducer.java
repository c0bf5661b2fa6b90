/*
 * Transactional producer that stores messages through a transactional OfflineSend4DB held in a
 * static per-thread slot. send creates the sender on a thread's first call and keeps it, so later
 * sends, commit and rollback on that thread all act on its appframe session transaction. Commit
 * and rollback must therefore be called on the thread that sent; on any other thread they find no
 * sender and return false.
 */
package com.ai.aif.msgframe.producer.mq.db.api;

import com.ai.aif.msgframe.common.IMsgForTxProducerInner;
import com.ai.aif.msgframe.common.exception.MsgFrameClientException;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.message.MsgFMessageTX;
import com.ai.aif.msgframe.extend.appframe.offline.IOfflineSend;
import com.ai.aif.msgframe.extend.appframe.offline.OfflineSend4DB;
import com.ai.aif.msgframe.producer.mq.BaseProducer;
import com.ai.aif.msgframe.producer.mq.db.DBProducerModel;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.rocketmq.client.producer.LocalTransactionExecuter;
import org.apache.rocketmq.client.producer.SendResult;

public class DBMsgForTxProducer extends BaseProducer<DBProducerModel> implements IMsgForTxProducerInner {
    /**
     * A transactional sender is not cleared after commit or rollback, so each thread keeps its
     * sender across transactions.
     */
    private static final ThreadLocal<IOfflineSend> threadLocalSender = new ThreadLocal<>();
    private boolean used;

    public DBMsgForTxProducer(DBProducerModel modelInfo) {
        super(modelInfo);
    }

    public void send(MsgFMessageTX txMessage) throws MsgFrameClientException, RemoteException {
        try {
            if (null == threadLocalSender.get()) {
                threadLocalSender.set(new OfflineSend4DB(true));
            }

            // Each send opens a session transaction inside OfflineSend4DB before its row is added.
            threadLocalSender.get().send(txMessage);
        } catch (Exception e) {
            throw new MsgFrameClientException("事务消息发送失败", e);
        }

    }

    public boolean commit() throws MsgFrameClientException, RemoteException {
        try {
            if (null == threadLocalSender.get()) {
                // Nothing has been sent on this thread, so there is nothing to commit and false is
                // returned.
                return false;
            } else if (threadLocalSender.get().isTransactioned()) {
                return threadLocalSender.get().commit();
            } else {
                // A non-transactional sender has no transaction to end, so it is simply dropped
                // from the slot.
                threadLocalSender.set(null);
                return true;
            }
        } catch (Exception e) {
            // A failed commit triggers a rollback, and the method then reports false instead of
            // throwing.
            this.rollback();
            new MsgFrameClientException("事务消息提交失败", e);
            return false;
        }
    }

    public boolean rollback() throws MsgFrameClientException, RemoteException {
        try {
            if (null == threadLocalSender.get()) {
                return false;
            } else if (threadLocalSender.get().isTransactioned()) {
                return threadLocalSender.get().rollback();
            } else {
                threadLocalSender.set(null);
                return true;
            }
        } catch (Exception e) {
            // A failed rollback is reported only through the false return value.
            new MsgFrameClientException("事务消息回滚失败", e);
            return false;
        }
    }

    public boolean isUsed() {
        return this.used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public SendResult sendMessageInTransaction(MsgFMessage msg, LocalTransactionExecuter executor) throws Exception {
        throw new UnsupportedOperationException("MethodNotSupportedException");
    }

    public List<MsgFMessageTX> getMessage(String subject) throws Exception {
        return null;
    }
}
