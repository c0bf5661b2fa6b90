/*
 * Records a consumer examine row after each successful consumption when EXAMINE_TOPIC is "true".
 * consumeMessageBefore does nothing. The row's keys come from the message, the phone header or the
 * current user. Its send date comes from the MSG_SEND_DATE header that RecordSendMessageHook
 * stamps. A region center is chosen for the insert when none is set, and finally clears it.
 * Failures are logged, marked unsuccessful and reported through ESSendClient; only a duplicate-key
 * SQLException is rethrown.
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
import com.ai.aif.msgframe.extend.es.utils.DateFormats;
import com.ai.aif.msgframe.extend.es.utils.DateTools;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.appframe2.service.ServiceFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecordConsumeMessageHook implements IConsumeMessageHook {

	private static final Logger logger = LoggerFactory.getLogger(RecordConsumeMessageHook.class);
	
	/**
	 * Looked up once at construction and shared by all calls on this hook instance.
	 */
	IMsgExamineConsumerSV msgExamineConsumerSV = (IMsgExamineConsumerSV) ServiceFactory.getService(IMsgExamineConsumerSV.class);
	
	@Override
	public void consumeMessageBefore(ConsumeMsgContext context) throws Exception {
		
		// 可不实现
	}

	/**
	 * 消费完成后执行
	 */
	@Override
	public void consumeMessageAfter(ConsumeMsgContext context) throws Exception {
		
		boolean isCenter = false;
		try{
			// Failed consumptions are never recorded. These early returns leave isCenter false, so
			// finally has nothing to release.
			if(!context.isSuccess()){
				return;
			}
			//不需要保存
			if(!"true".equals(CenterConst.EXAMINE_TOPIC)){
				return;
			}
			//设置消费信息
			MsgExamineConsumerBean msgExamineConsumerBean = new MsgExamineConsumerBean();
			MsgFMessage message = context.getMessage();
			//设置消息ID
			msgExamineConsumerBean.setMsgId(message.getMsgId());
			//设置destinationCode
			msgExamineConsumerBean.setDestinationCode(message.getHeaderAttribute("topic"));
			//设置tag
			msgExamineConsumerBean.setTag(message.getFilterTag());
			//设置keys
			String keys = message.getKeys();
			// Fallback order is message keys, then the phone header, then the user's billId.
			// Example: blank keys, no phone header and a logged-in user give that user's billId.
			if(StringUtils.isBlank(keys) && message.getHeaderAttribute("phone")!=null){
				keys = message.getHeaderAttribute("phone");
			}else if(StringUtils.isBlank(keys) && ServiceManager.getUser()!=null){
				keys = (String)ServiceManager.getUser().get("billId");
			}
			//消息头带有发送时间时记录发送时间
			if(message.getHeaderAttribute("MSG_SEND_DATE")!=null){
				// Parsed with the same DateFormats.DEFAULT pattern that RecordSendMessageHook uses
				// to write the header, so both sides must keep that pattern in step.
				Date sendDate = DateTools.getDate(DateFormats.DEFAULT, message.getHeaderAttribute("MSG_SEND_DATE"));
				msgExamineConsumerBean.setSendDate(new Timestamp(sendDate.getTime()));
			}
			
			msgExamineConsumerBean.setKeys(keys);
			msgExamineConsumerBean.setCenterCode(context.getServerName());
			//消费消息的时间
			Timestamp time = new Timestamp(new Date().getTime()); 
			msgExamineConsumerBean.setConsumeDate(time);
			//消费IP地址
			msgExamineConsumerBean.setIp(InetAddressUtil.getIp());
			//消费者主机名称
			msgExamineConsumerBean.setHostName(InetAddressUtil.getHostName());
			//如果没设置中心信息则先设置中心
			if(!CenterFactory.isSetCenterInfo()){
				isCenter = true;
				UserInfoInterface userInfo = ServiceManager.getUser();
				String regionId = null;
				// The region is the first non-null of the REGION_ID header, then the user's
				// REGION_ID, RegionCode and opRegionCode.
				if(message.getHeaderAttribute("REGION_ID")!=null){
					regionId = message.getHeaderAttribute("REGION_ID");
				}else if(userInfo!=null&&userInfo.get("REGION_ID")!=null){
					regionId = (String)userInfo.get("REGION_ID");
				}else if(userInfo!=null&&userInfo.get("RegionCode")!=null){
					regionId = (String)userInfo.get("RegionCode");
				}else if(userInfo!=null&&userInfo.get("opRegionCode")!=null){
					regionId = (String)userInfo.get("opRegionCode");
				}
				
				// A region missing from CenterConst.REGIN_ID_ARRAY, or no region at all, falls
				// back to "571". Example: an opRegionCode of "999" that is not in the array still
				// yields "571".
				if(regionId!=null&&Arrays.asList(CenterConst.REGIN_ID_ARRAY).contains(regionId)){
					CenterFactory.setCenterInfoByTypeAndValue("RegionId",regionId);
				}else{
					CenterFactory.setCenterInfoByTypeAndValue("RegionId","571");
				}
			}
			//插入数据库
			msgExamineConsumerSV.insert(msgExamineConsumerBean);
		}catch (Exception e) {
			logger.error("\u8bb0\u5f55\u6d88\u8d39\u8005\u6d88\u8d39\u6d88\u606f\u5f02\u5e38\uff0ccontext=" + context, e);
			//保存到ES 防止死循环
			try {
				String exceptionString = e.getMessage();
				if (exceptionString != null && exceptionString.length() > 6000) {
					exceptionString = exceptionString.substring(0, 6000);
				}
				context.setException(exceptionString);
				context.setExcType(e.getClass().getName());
				// Unlike the pre-consume duplicate check, this path also sets the context to
				// unsuccessful before reporting it.
				context.setSuccess(false);
				ESSendClient esSendClient = new ESSendClient();
				esSendClient.sendEsConMessage(context);
			} catch (Exception ex) {
				logger.error("\u4fdd\u5b58\u6d88\u8d39\u5f02\u5e38\u6d88\u606f\u5230ES\u51fa\u51fa\u73b0\u5f02\u5e38", ex);
			}
			// This is the same duplicate test as AntiDuplicateConsumerHook. Any other error ends
			// here, logged and reported but not rethrown.
			if(e instanceof SQLException && StringUtils.isNotBlank(e.getMessage())
					&& (e.getMessage().contains("ORA-00001") || e.getMessage().contains("for key 'PRIMARY'"))){
				throw new DuplicateKeyException("\u6d88\u606fID\u51b2\u7a81");
			}
		} finally{
			//释放中心信息
			if(isCenter){
				CenterFactory.setCenterInfoEmpty();
			}
		}
	}

}
