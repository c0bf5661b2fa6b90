/*
 * Records a message that a producer failed to send as a row through the broker-crash service.
 * processException unwraps a transactional wrapper and turns a text body, or a JSON-encoded map
 * body, into pieces spread over four content fields. It stores them with the id, topic, tag,
 * header text and the center name passed in. Any Exception raised inside, including one for an
 * unsupported message type, is logged and not rethrown, so recording never adds an exception to
 * the caller's own failure handling.
 */
package com.ai.aif.msgframe.producer.ex;

import com.ai.aif.msgframe.common.ex.exception.IExceptionPersitence;
import com.ai.aif.msgframe.common.message.MsgFMapMessage;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.message.MsgFMessageTX;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.aif.msgframe.common.util.StringUtil;
import com.ai.aif.msgframe.common.util.StringUtils;
import com.ai.aif.msgframe.extend.appframe.db.bo.MsgBrokerCrashBean;
import com.ai.aif.msgframe.extend.appframe.db.service.interfaces.IMsgBrokerCrashSV;
import com.ai.aif.msgframe.extend.appframe.hook.RecordSendMessageHook;
import com.ai.appframe2.service.ServiceFactory;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppframeProducerExceptionHandle implements IExceptionPersitence {
    private static final Logger logger = LoggerFactory.getLogger(RecordSendMessageHook.class);
    /**
     * Looked up from the appframe ServiceFactory each time an instance is created.
     */
    IMsgBrokerCrashSV msgBrokerCrashSV = (IMsgBrokerCrashSV) ServiceFactory.getService(IMsgBrokerCrashSV.class);
    /**
     * Piece length here is 3990, not the 4000 the offline sender uses, so the same body may be
     * split at different points on the two paths.
     */
    private static final int MESSAGE_SPILT_LENGTH = 3990;

    public void processException(MsgFMessage message, String centerName, String topic, Exception ex) throws Exception {
        try {
            MsgBrokerCrashBean msgBrokerCrashBean = new MsgBrokerCrashBean();
            String[] bodys = null;
            // The wrapper's type name is set first, so the blank checks below do not overwrite it
            // with the inner message's type.
            if (message instanceof MsgFMessageTX) {
                message = ((MsgFMessageTX) message).getMessage();
                msgBrokerCrashBean.setMsgType(MsgFMessageTX.class.getName());
            }

            if (message instanceof MsgFTextMessage) {
                MsgFTextMessage msg = (MsgFTextMessage) message;
                if (StringUtils.isBlank(msgBrokerCrashBean.getMsgType())) {
                    msgBrokerCrashBean.setMsgType(MsgFTextMessage.class.getName());
                }

                bodys = StringUtil.stringSpilt(msg.getText(), MESSAGE_SPILT_LENGTH);
            } else {
                if (!(message instanceof MsgFMapMessage)) {
                    logger.error("暂时不支持的消息类型，message={}", message);
                    // Thrown only to reach the catch below, which logs it; no row is written for
                    // this message.
                    throw new UnsupportedOperationException("UnsupportedMessageType");
                }

                MsgFMapMessage msg = (MsgFMapMessage) message;
                if (StringUtils.isBlank(msgBrokerCrashBean.getMsgType())) {
                    msgBrokerCrashBean.setMsgType(MsgFMapMessage.class.getName());
                }

                String text = JSON.toJSONString(msg.getMapmessage());
                bodys = StringUtil.stringSpilt(text, MESSAGE_SPILT_LENGTH);
            }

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

                // Pieces after the third are joined into field 4: six pieces p0..p5 leave p3+p4+p5
                // there.
                if (bodys.length > 3) {
                    msgBrokerCrashBean.setContentValue4(String.join("", Arrays.copyOfRange(bodys, 3, bodys.length)));
                }
            }

            msgBrokerCrashBean.setMsgId(message.getMsgId());
            // The destination code comes from the message's "topic" header rather than from the
            // topic argument.
            msgBrokerCrashBean.setDestinationCode(message.getHeaderAttribute("topic"));
            msgBrokerCrashBean.setTag(message.getFilterTag());
            msgBrokerCrashBean.setMsgHead(message.getHeaderMap().toString());
            // The center comes from the caller, whereas the offline sender looks it up from the
            // topic's configuration.
            msgBrokerCrashBean.setCenterCode(centerName);
            this.msgBrokerCrashSV.add(msgBrokerCrashBean);
        } catch (Exception e) {
            logger.error("记录生产者发送消息异常，message={}", message, e);
        }

    }
}
