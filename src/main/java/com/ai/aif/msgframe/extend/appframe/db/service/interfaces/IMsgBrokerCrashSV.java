/*
 * Service contract for recording one broker crash bean. It may throw any exception.
 */
package com.ai.aif.msgframe.extend.appframe.db.service.interfaces;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgBrokerCrashBean;

public interface IMsgBrokerCrashSV{

	public void add(MsgBrokerCrashBean msgBrokerCrashBean)throws Exception;
}
