/*
 * Uses a database insert as a duplicate check before consumption. When examine mode is on or the
 * destination is a queue, a consumer record carrying the message ID is inserted. A primary-key
 * violation becomes DuplicateKeyException. Any other failure is only logged and reported through
 * ESSendClient, after which the method returns normally. A default region center is set for the
 * insert if none exists, and finally clears it again.
 */
package com.ai.aif.msgframe.extend.appframe.hook;

import com.ai.aif.msgframe.common.CenterConst;
import com.ai.aif.msgframe.common.exception.DuplicateKeyException;
import com.ai.aif.msgframe.common.hook.ConsumeMsgContext;
import com.ai.aif.msgframe.common.hook.IConsumeMessageHook;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.util.InetAddressUtil;
import com.ai.aif.msgframe.common.util.StringUtils;
import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineConsumerBean;
import com.ai.aif.msgframe.extend.appframe.db.service.interfaces.IMsgExamineConsumerSV;
import com.ai.aif.msgframe.extend.es.client.ESSendClient;
import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.service.ServiceFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息去重钩子 appframe 消息去重 在消费前保存到数据库中，主键冲突时抛出消息ID冲突异常
 *
 */

public class AntiDuplicateConsumerHook implements IConsumeMessageHook {

	private static final Logger logger = LoggerFactory.getLogger(AntiDuplicateConsumerHook.class);
	/**
	 * Resolved once when the hook is constructed and reused for every message.
	 */
	IMsgExamineConsumerSV msgExamineConsumerSV = (IMsgExamineConsumerSV) ServiceFactory
			.getService(IMsgExamineConsumerSV.class);

	@Override
	public void consumeMessageBefore(ConsumeMsgContext context) throws Exception {
		// 本次调用是否设置了中心信息（每个线程各自设置、释放）
		boolean beSetedCenterInfo = false;
		// 开启稽核或为queue类型时保存消费记录到数据库中
		try {
			// Example: EXAMINE_TOPIC "false" with destination type "topic" skips the insert, so no
			// duplicate check happens for that message.
			if ("true".equals(CenterConst.EXAMINE_TOPIC) || "queue".equals(context.getDestinationType())) {
				// 设置消费信息
				MsgExamineConsumerBean msgExamineConsumerBean = new MsgExamineConsumerBean();
				MsgFMessage message = context.getMessage();
				// 设置消息ID
				msgExamineConsumerBean.setMsgId(message.getMsgId());
				// 设置destinationCode
				msgExamineConsumerBean.setDestinationCode(message.getHeaderAttribute("topic"));
				// 设置tag
				msgExamineConsumerBean.setTag(message.getFilterTag());
				// 设置keys
				String keys = message.getKeys();
				// 如果为空则取 phone
				if (StringUtils.isBlank(keys)) {
					// Blank keys are replaced by the phone header even when that header is absent,
					// so keys can end up null.
					keys = message.getHeaderAttribute("phone");
				}
				msgExamineConsumerBean.setKeys(keys);
				// 消费时间
				Timestamp time = new Timestamp(new Date().getTime());
				msgExamineConsumerBean.setConsumeDate(time);
				// 消费IP地址
				msgExamineConsumerBean.setIp(InetAddressUtil.getIp());
				// 设置消费者主机
				msgExamineConsumerBean.setHostName(InetAddressUtil.getHostName());
				// 保存数据库时需支持多中心,如果没设置中心信息则设置默认中心
				if (!CenterFactory.isSetCenterInfo()) {
					// Remembered so that finally clears only a center this call set. A center set
					// by the caller stays in place.
					beSetedCenterInfo = true;
					CenterFactory.setCenterInfoByTypeAndValue("RegionId", "571");
				}
				msgExamineConsumerSV.insert(msgExamineConsumerBean);
			}
		} catch (Exception e) {
			logger.error("\u6d88\u606f\u53bb\u91cd-\u4fdd\u5b58\u6d88\u606f\u53bb\u91cd\u8868\u5f02\u5e38\uff0ccontext=" + context, e);
			// 保存重复消费消息到ES 防止死循环
			try {
				String exceptionString = e.getMessage();
				// Keeps at most the first 6000 characters. For example, a 7000-character message
				// is cut to 6000 before it goes on the context.
				if (exceptionString != null && exceptionString.length() > 6000) {
					exceptionString = exceptionString.substring(0, 6000);
				}
				context.setException(exceptionString);
				context.setExcType(e.getClass().getName());
				ESSendClient esSendClient = new ESSendClient();
				esSendClient.sendEsConMessage(context);
			} catch (Exception ex) {
				logger.error("\u4fdd\u5b58\u91cd\u590d\u6d88\u8d39\u6d88\u606f\u5230ES\u5f02\u5e38", ex);
			}
			// Only an SQLException whose message contains ORA-00001 or "for key 'PRIMARY'" counts
			// as a duplicate. The reporting attempt above runs first in every case.
			if (e instanceof SQLException && StringUtils.isNotBlank(e.getMessage())
					&& (e.getMessage().contains("ORA-00001") || e.getMessage().contains("for key 'PRIMARY'"))) {
				throw new DuplicateKeyException("\u6d88\u606fID\u51b2\u7a81");
			}
		} finally {
			if (beSetedCenterInfo) {
				CenterFactory.setCenterInfoEmpty();
			}
		}
	}

	@Override
	public void consumeMessageAfter(ConsumeMsgContext context) throws Exception {
		
		// 可不实现
	}

}
