/*
 * Stamps each outgoing message with a send-time header. After a successful send with EXAMINE_TOPIC
 * "true", it inserts a producer examine row. Keys, center code and region selection use the same
 * fallbacks as the consumer record hook. A center is set only when none exists, and finally clears
 * it. Every exception in sendMessageAfter is logged and swallowed, so recording never throws out
 * of it.
 */
package com.ai.aif.msgframe.extend.appframe.hook;

import com.ai.aif.msgframe.common.CenterConst;
import com.ai.aif.msgframe.common.hook.ISendMessageHook;
import com.ai.aif.msgframe.common.hook.SendMsgContext;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.util.InetAddressUtil;
import com.ai.aif.msgframe.common.util.StringUtils;
import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineProducerBean;
import com.ai.aif.msgframe.extend.appframe.db.service.interfaces.IMsgExamineProducerSV;
import com.ai.aif.msgframe.extend.es.utils.DateFormats;
import com.ai.aif.msgframe.extend.es.utils.DateTools;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.appframe2.service.ServiceFactory;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecordSendMessageHook implements ISendMessageHook {

	private static final Logger logger = LoggerFactory.getLogger(RecordSendMessageHook.class);

	IMsgExamineProducerSV msgExamineProducerSV = (IMsgExamineProducerSV) ServiceFactory
			.getService(IMsgExamineProducerSV.class);

	@Override
	public void sendMessageBefore(SendMsgContext context) {
		// Formatted with DateFormats.DEFAULT. RecordConsumeMessageHook parses this header with the
		// same pattern to fill the consumer row's send date.
		context.getMsg().setHeaderAttribute("MSG_SEND_DATE",DateTools.format(DateFormats.DEFAULT, new Date()));
	}

	@Override
	public void sendMessageAfter(SendMsgContext context) {
		// 发送失败则不纪录
		if (!context.isSendSucess()) {
			// Returns before isCenter is declared, so an unsuccessful send touches neither the
			// database nor the center info.
			return;
		}

		boolean isCenter = false;
		try {
			// 不需要保存
			if (!"true".equals(CenterConst.EXAMINE_TOPIC))
				return;

			// 设置生产者信息
			MsgExamineProducerBean msgExamineProducerBean = new MsgExamineProducerBean();
			MsgFMessage message = context.getMsg();
			// 设置消息ID
			msgExamineProducerBean.setMsgId(message.getMsgId());
			// 设置destinationCode
			msgExamineProducerBean.setDestinationCode(message.getHeaderAttribute("topic"));
			// 设置tag
			msgExamineProducerBean.setTag(message.getFilterTag());
			// 设置keys
			String keys = message.getKeys();
			// Blank keys fall back to the phone header, then to the current user's billId. Keys
			// that are not blank are kept as given.
			if (StringUtils.isBlank(keys) && message.getHeaderAttribute("phone") != null) {
				keys = message.getHeaderAttribute("phone");
			} else if (StringUtils.isBlank(keys) && ServiceManager.getUser() != null) {
				keys = (String) ServiceManager.getUser().get("billId");
			}
			msgExamineProducerBean.setKeys(keys);
			msgExamineProducerBean.setCenterCode(context.getServerName());
			// 生产消息的时间
			Timestamp time = new Timestamp(new Date().getTime());
			// The row's send date is taken here, after sending, not from the MSG_SEND_DATE header
			// stamped before the send.
			msgExamineProducerBean.setSendDate(time);
			// 生产者IP地址
			msgExamineProducerBean.setIp(InetAddressUtil.getIp());
			// 设置生产者主机
			msgExamineProducerBean.setHostName(InetAddressUtil.getHostName());
			// 如果没设置中心信息则先设置中心
			if (!CenterFactory.isSetCenterInfo()) {
				isCenter = true;
				UserInfoInterface userInfo = ServiceManager.getUser();
				String regionId = null;
				// The first non-null of the REGION_ID header and the user's REGION_ID, RegionCode
				// and opRegionCode wins. It is used only if CenterConst.REGIN_ID_ARRAY lists it,
				// otherwise "571" is used.
				if (message.getHeaderAttribute("REGION_ID") != null) {
					regionId = message.getHeaderAttribute("REGION_ID");
				} else if (userInfo != null && userInfo.get("REGION_ID") != null) {
					regionId = (String) userInfo.get("REGION_ID");
				} else if (userInfo != null && userInfo.get("RegionCode") != null) {
					regionId = (String) userInfo.get("RegionCode");
				} else if (userInfo != null && userInfo.get("opRegionCode") != null) {
					regionId = (String) userInfo.get("opRegionCode");
				}

				if (regionId != null && Arrays.asList(CenterConst.REGIN_ID_ARRAY).contains(regionId)) {
					CenterFactory.setCenterInfoByTypeAndValue("RegionId", regionId);
				} else {
					CenterFactory.setCenterInfoByTypeAndValue("RegionId", "571");
				}
			}
			// 插入数据库
			msgExamineProducerSV.insert(msgExamineProducerBean);
		} catch (Exception e) {
			// Failures, including a duplicate insert, are only logged. Unlike the consumer hooks,
			// nothing is reported through ESSendClient or rethrown.
			logger.error("\u8bb0\u5f55\u751f\u4ea7\u8005\u53d1\u9001\u6d88\u606f\u5f02\u5e38\uff0ccontext=" + context, e);
		} finally {
			// 释放中心信息
			if (isCenter) {
				CenterFactory.setCenterInfoEmpty();
			}
		}
	}

}
