/*
 * Stores consumer examine records. insert stamps the bean's create date with the current time,
 * then saves it through MsgExamineConsumerEngine.
 */
package com.ai.aif.msgframe.extend.appframe.db.dao.impl;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineConsumerBean;
import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineConsumerEngine;
import com.ai.aif.msgframe.extend.appframe.db.dao.interfaces.IMsgExamineConsumerDAO;

import java.sql.Timestamp;
import java.util.Date;

public class MsgExamineConsumerDAOImpl implements IMsgExamineConsumerDAO{
	
	/**
	 * 接口实现
	 */
	@Override
	public void insert(MsgExamineConsumerBean msgExamineConsumerBean) throws Exception {
		// Set before save so every stored row carries the insert time. A create date supplied by
		// the caller is replaced.
		Timestamp time = new Timestamp(new Date().getTime());
		msgExamineConsumerBean.setCreateDate(time);
		MsgExamineConsumerEngine.save(msgExamineConsumerBean);
	}
}
