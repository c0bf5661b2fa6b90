/*
 * Service contract for storing one consumer examine record. The consumer hooks call it through a
 * field obtained from ServiceFactory.
 */
package com.ai.aif.msgframe.extend.appframe.db.service.interfaces;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineConsumerBean;

public interface IMsgExamineConsumerSV{
	
	/**
	 * 保存消息
	 * @param msgExamineConsumerBean
	 * @throws Exception
	 */
	public void insert(MsgExamineConsumerBean msgExamineConsumerBean) throws Exception;
}
