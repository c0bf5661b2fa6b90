package com.ai.aif.msgframe.auto.commit;

import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.service.proxy.interfaces.CustomAroundMethodInterceptor;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 事务自动提交拦截器实现类
 */
@SuppressWarnings("rawtypes")
public class MsgTransactionInterceptorImpl implements CustomAroundMethodInterceptor {

	private static transient Log log = LogFactory.getLog(MsgTransactionInterceptorImpl.class);

	private boolean isCreate = false;

	private static ThreadLocal txManager = new ThreadLocal();

	public void init(HashMap map) throws Exception {
	}

	public void beforeInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception {
		// 判断回滚之前事务中因异常而没有回滚掉的消息  
		MsgTransactionManager tx = (MsgTransactionManager) MsgTransactionInterceptorImpl.txManager.get();
		if (tx != null && !ServiceManager.getSession().isStartTransaction()) {
			if (log.isDebugEnabled()) {
				log.debug("开始回滚上一次事务中因异常而没有回滚掉的消息");
			}
			tx.rollback();
			tx = null;
		}

		if (tx == null) {
			if (log.isDebugEnabled()) {
				log.debug("开启消息事务");
			}
			MsgTransactionInterceptorImpl.txManager.set(new MsgTransactionManager());
			isCreate = true;
		}
	}

	public void afterInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception {
		if (!isCreate)
			return;
		MsgTransactionManager tx = null;
		try {
			if (log.isDebugEnabled()) {
				log.debug("开始消息事务提交");
			}
			tx = (MsgTransactionManager) txManager.get();
			if (tx != null) {
				tx.commit();
			}
		} finally {
			MsgTransactionInterceptorImpl.txManager.set(null);
		}
	}

	public void exceptionInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception {
		if (!isCreate)
			return;
		MsgTransactionManager tx = null;
		try {
			if (log.isDebugEnabled()) {
				log.debug("开始消息事务回滚");
			}
			tx = (MsgTransactionManager) txManager.get();
			if (tx != null) {
				tx.rollback();
			}
		} finally {
			txManager.set(null);
		}

	}

}
