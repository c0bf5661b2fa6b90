/*
 * Stores producer examine records. insert stamps the bean's create date with the current time,
 * then saves it through MsgExamineProducerEngine.
 */
package com.ai.aif.msgframe.extend.appframe.db.dao.impl;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineProducerBean;
import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineProducerEngine;
import com.ai.aif.msgframe.extend.appframe.db.dao.interfaces.IMsgExamineProducerDAO;

import java.sql.Timestamp;
import java.util.Date;

public class MsgExamineProducerDAOImpl implements IMsgExamineProducerDAO{
	
	/**
	 * 接口实现
	 */
	@Override
	public void insert(MsgExamineProducerBean msgExamineProducerBean) throws Exception {
		// Set before save so every stored row carries the insert time. A create date supplied by
		// the caller is replaced.
		Timestamp time = new Timestamp(new Date().getTime());
		msgExamineProducerBean.setCreateDate(time);
		MsgExamineProducerEngine.save(msgExamineProducerBean);
	}
}
