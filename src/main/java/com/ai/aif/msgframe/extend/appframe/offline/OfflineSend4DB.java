/*
 * Stores a message as a row through the broker-crash service instead of sending it to a broker.
 * send unwraps a transactional wrapper and turns a text body, or a map body as JSON, into one
 * string. It spreads that string over four content fields and fills in the id, destination, tag,
 * header text and the center that owns the topic. When built with transactioned true, each send
 * opens a transaction on the current appframe session, which commit or rollback then ends.
 * Otherwise those two calls do nothing and return true.
 */
package com.ai.aif.msgframe.extend.appframe.offline;

import com.ai.aif.msgframe.common.message.MsgFMapMessage;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.message.MsgFMessageTX;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.aif.msgframe.common.model.impl.ContainerModel;
import com.ai.aif.msgframe.common.model.impl.SubjectModel;
import com.ai.aif.msgframe.common.util.StringUtil;
import com.ai.aif.msgframe.common.util.StringUtils;
import com.ai.aif.msgframe.extend.appframe.db.bo.MsgBrokerCrashBean;
import com.ai.aif.msgframe.extend.appframe.db.service.interfaces.IMsgBrokerCrashSV;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.service.ServiceFactory;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineSend4DB implements IOfflineSend {
    private static final Logger logger = LoggerFactory.getLogger(OfflineSend4DB.class);
    /**
     * Piece length passed to StringUtil.stringSpilt when the body is cut for the content fields.
     */
    private static final int MESSAGE_SPILT_LENGTH = 4000;
    private static final int MESSAGE_ARRAY_LENGTH = 4;
    /**
     * Set once at construction; it decides whether send opens a session transaction and whether
     * commit and rollback act.
     */
    private boolean transactioned = false;
    IMsgBrokerCrashSV msgBrokerCrashSV;

    public OfflineSend4DB(boolean transactioned) {
        this.msgBrokerCrashSV = (IMsgBrokerCrashSV) ServiceFactory.getService(IMsgBrokerCrashSV.class);
        this.transactioned = transactioned;
    }

    public void send(MsgFMessage msgFMessage) throws Exception {
        if (this.transactioned) {
            // Started before the row is built, so the insert below runs inside it; the caller must
            // later call commit or rollback on this object.
            ServiceManager.getSession().startTransaction();
        }

        MsgBrokerCrashBean msgBrokerCrashBean = new MsgBrokerCrashBean();
        String[] bodys = null;
        // A transactional wrapper is unwrapped and its type name is recorded first, so the blank
        // checks below keep that name instead of the inner message's type.
        if (msgFMessage instanceof MsgFMessageTX) {
            msgFMessage = ((MsgFMessageTX) msgFMessage).getMessage();
            msgBrokerCrashBean.setMsgType(MsgFMessageTX.class.getName());
        }

        if (msgFMessage instanceof MsgFTextMessage) {
            MsgFTextMessage msg = (MsgFTextMessage) msgFMessage;
            if (StringUtils.isBlank(msgBrokerCrashBean.getMsgType())) {
                msgBrokerCrashBean.setMsgType(MsgFTextMessage.class.getName());
            }
            bodys = StringUtil.stringSpilt(msg.getText(), MESSAGE_SPILT_LENGTH);
        } else {
            // Only text and map messages are handled; any other type fails here, before a row is
            // added.
            if (!(msgFMessage instanceof MsgFMapMessage)) {
                logger.error("暂时不支持的消息类型，message={}", msgFMessage);
                throw new UnsupportedOperationException("UnsupportedMessageType");
            }

            MsgFMapMessage msg = (MsgFMapMessage) msgFMessage;
            if (StringUtils.isBlank(msgBrokerCrashBean.getMsgType())) {
                msgBrokerCrashBean.setMsgType(MsgFMapMessage.class.getName());
            }
            // A map body is stored as its JSON text, so the content fields hold a JSON object
            // string.
            String text = JSON.toJSONString(msg.getMapmessage());
            bodys = StringUtil.stringSpilt(text, MESSAGE_SPILT_LENGTH);
        }

        // The first three pieces go to fields 1 to 3 and every later piece is joined into field 4:
        // five pieces p0..p4 leave p3+p4 in field 4, while a single piece fills only field 1.
        if (null != bodys) {
            if (bodys.length > 0) {
                msgBrokerCrashBean.setContentValue1(bodys[0]);
            }
            if (bodys.length > 1) {
                msgBrokerCrashBean.setContentValue2(bodys[1]);
            }
            if (bodys.length > 2) {
                msgBrokerCrashBean.setContentValue3(bodys[2]);
            }
            if (bodys.length > 3) {
                msgBrokerCrashBean.setContentValue4(String.join("", Arrays.copyOfRange(bodys, 3, bodys.length)));
            }
        }

        // The topic is read from the unwrapped message's "topic" header, and it supplies both the
        // destination code and the center lookup.
        String subject = msgFMessage.getHeaderAttribute("topic");
        msgBrokerCrashBean.setMsgId(msgFMessage.getMsgId());
        msgBrokerCrashBean.setDestinationCode(subject);
        msgBrokerCrashBean.setTag(msgFMessage.getFilterTag());
        msgBrokerCrashBean.setMsgHead(msgFMessage.getHeaderMap().toString());
        // The center code is the belong value of the destination that ContainerModel has
        // configured for this topic.
        SubjectModel subjectModel = ContainerModel.getInstance().findDestination(subject);
        String centerName = subjectModel.getDestination().getBelong();
        msgBrokerCrashBean.setCenterCode(centerName);
        this.msgBrokerCrashSV.add(msgBrokerCrashBean);
    }

    /**
     * Returns true whether or not a transaction was active.
     */
    public boolean commit() throws Exception {
        if (this.transactioned) {
            ServiceManager.getSession().commitTransaction();
        }
        return true;
    }

    public boolean rollback() throws Exception {
        if (this.transactioned) {
            ServiceManager.getSession().rollbackTransaction();
        }
        return true;
    }

    public boolean isTransactioned() throws Exception {
        return this.transactioned;
    }
}
