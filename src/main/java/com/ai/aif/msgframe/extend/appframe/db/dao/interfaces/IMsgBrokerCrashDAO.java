/*
 * Data access contract for saving one broker crash bean. It may throw any exception.
 */
package com.ai.aif.msgframe.extend.appframe.db.dao.interfaces;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgBrokerCrashBean;

public interface IMsgBrokerCrashDAO{
	
	public void add(MsgBrokerCrashBean msgBrokerCrashBean)throws Exception;
}
