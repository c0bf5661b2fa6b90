/*
 * Service entry for broker crash records. It looks up the DAO and hands add to it with no further
 * processing.
 */
package com.ai.aif.msgframe.extend.appframe.db.service.impl;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgBrokerCrashBean;
import com.ai.aif.msgframe.extend.appframe.db.dao.interfaces.IMsgBrokerCrashDAO;
import com.ai.aif.msgframe.extend.appframe.db.service.interfaces.IMsgBrokerCrashSV;
import com.ai.appframe2.service.ServiceFactory;

public class MsgBrokerCrashSVImpl implements IMsgBrokerCrashSV{
	
	@Override
	public void add(MsgBrokerCrashBean msgBrokerCrashBean)throws Exception{
		// The DAO is fetched from ServiceFactory on every call rather than held in a field, and
		// any exception it throws reaches the caller.
		IMsgBrokerCrashDAO msgBrokerCrashDAO = (IMsgBrokerCrashDAO) ServiceFactory.getService(IMsgBrokerCrashDAO.class);
		msgBrokerCrashDAO.add(msgBrokerCrashBean);
	}
}
