/*
 * Service entry for producer examine records. It resolves the DAO and hands the bean to its
 * insert, which adds the create date.
 */
package com.ai.aif.msgframe.extend.appframe.db.service.impl;

import com.ai.aif.msgframe.extend.appframe.db.bo.MsgExamineProducerBean;
import com.ai.aif.msgframe.extend.appframe.db.dao.interfaces.IMsgExamineProducerDAO;
import com.ai.aif.msgframe.extend.appframe.db.service.interfaces.IMsgExamineProducerSV;
import com.ai.appframe2.service.ServiceFactory;

public class MsgExamineProducerSVImpl implements IMsgExamineProducerSV{

	@Override
	public void insert(MsgExamineProducerBean msgExamineProducerBean) throws Exception {
		// Looked up from ServiceFactory on each call. Exceptions from the lookup or the insert are
		// not caught here.
		IMsgExamineProducerDAO msgExamineProducerDAO = (IMsgExamineProducerDAO) ServiceFactory.getService(IMsgExamineProducerDAO.class);
		msgExamineProducerDAO.insert(msgExamineProducerBean);
	}
}
