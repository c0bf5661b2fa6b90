/*
 * Data access contract for storing one producer examine bean, called by
 * MsgExamineProducerSVImpl.insert.
 */
package com.ai.aif.msgframe.extend.appframe.db.dao.interfaces;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineProducerBean;

public interface IMsgExamineProducerDAO{
	
	/**
	 * 保存消息
	 * @param msgExamineProducerBean
	 * @throws Exception
	 */
	public void insert(MsgExamineProducerBean msgExamineProducerBean) throws Exception;
}
