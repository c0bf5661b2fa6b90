/*
 * Normal producer that stores each message through a non-transactional OfflineSend4DB instead of a
 * broker. A per-thread sender is created for each send and cleared afterwards. Ordered sends take
 * the same path, and reply sends are refused.
 */
package com.ai.aif.msgframe.producer.mq.db.api;

import com.ai.aif.msgframe.common.CompletionListener;
import com.ai.aif.msgframe.common.IMsgForNormalProducer;
import com.ai.aif.msgframe.common.exception.MsgFrameClientException;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.extend.appframe.offline.IOfflineSend;
import com.ai.aif.msgframe.extend.appframe.offline.OfflineSend4DB;
import com.ai.aif.msgframe.producer.mq.BaseProducer;
import com.ai.aif.msgframe.producer.mq.db.DBProducerModel;

import java.rmi.RemoteException;

public class DBMsgForNormalProducer extends BaseProducer<DBProducerModel> implements IMsgForNormalProducer {
    /**
     * Static, so every instance on a thread shares it; it is separate from the transactional
     * producer's own thread-local.
     */
    private static final ThreadLocal<IOfflineSend> threadLocalSender = new ThreadLocal<>();

    public DBMsgForNormalProducer(DBProducerModel modelInfo) {
        super(modelInfo);
    }

    public void send(MsgFMessage message, CompletionListener completionListener) throws Exception {
        if (null == threadLocalSender.get()) {
            threadLocalSender.set(new OfflineSend4DB(false));
        }

        threadLocalSender.get().send(message);
        // Cleared only after a successful send; if send throws, the sender stays and this thread's
        // next call reuses it.
        threadLocalSender.set(null);
    }

    public void replySend(MsgFMessage message) throws MsgFrameClientException, RemoteException {
        throw new UnsupportedOperationException("MethodNotSupportedException");
    }

    /**
     * The key plays no part in ordering here; any failure is wrapped in MsgFrameClientException.
     */
    public void sendOrderMsg(MsgFMessage message, String key) throws MsgFrameClientException, RemoteException {
        try {
            this.send(message, null);
        } catch (Exception e) {
            throw new MsgFrameClientException("发送消息异常", e);
        }
    }
}
