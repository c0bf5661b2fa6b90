/*
 * Service contract for storing one producer examine record. RecordSendMessageHook calls it after
 * each successful send.
 */
package com.ai.aif.msgframe.extend.appframe.db.service.interfaces;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineProducerBean;

public interface IMsgExamineProducerSV{
	
	/**
	 * 保存消息
	 * @param msgExamineProducerBean
	 * @throws Exception
	 */
	public void insert(MsgExamineProducerBean msgExamineProducerBean) throws Exception;
}
