/*
 * Service entry for consumer examine records. It resolves the DAO and hands the bean to its
 * insert, which adds the create date.
 */
package com.ai.aif.msgframe.extend.appframe.db.service.impl;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineConsumerBean;
import com.ai.aif.msgframe.extend.appframe.db.dao.interfaces.IMsgExamineConsumerDAO;
import com.ai.aif.msgframe.extend.appframe.db.service.interfaces.IMsgExamineConsumerSV;
import com.ai.appframe2.service.ServiceFactory;

public class MsgExamineConsumerSVImpl implements IMsgExamineConsumerSV{

	@Override
	public void insert(MsgExamineConsumerBean msgExamineConsumerBean) throws Exception {
		// Looked up from ServiceFactory on each call. Exceptions from the lookup or the insert are
		// not caught here.
		IMsgExamineConsumerDAO msgExamineConsumerDAO = (IMsgExamineConsumerDAO) ServiceFactory.getService(IMsgExamineConsumerDAO.class);
		msgExamineConsumerDAO.insert(msgExamineConsumerBean);
	}
}
