/*
 * Writes broker crash records by stamping each bean with a creation time and passing it to the
 * engine's save.
 */
package com.ai.aif.msgframe.extend.appframe.db.dao.impl;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgBrokerCrashBean;
import com.ai.aif.msgframe.extend.appframe.db.bo.MsgBrokerCrashEngine;
import com.ai.aif.msgframe.extend.appframe.db.dao.interfaces.IMsgBrokerCrashDAO;

import java.sql.Timestamp;
import java.util.Date;

public class MsgBrokerCrashDAOImpl implements IMsgBrokerCrashDAO{
	
	@Override
	public void add(MsgBrokerCrashBean msgBrokerCrashBean)throws Exception{
		// The creation time is always set here, so any create date the caller put on the bean is
		// overwritten.
		Timestamp time = new Timestamp(new Date().getTime());
		msgBrokerCrashBean.setCreateDate(time);
		MsgBrokerCrashEngine.save(msgBrokerCrashBean);
	}
}
