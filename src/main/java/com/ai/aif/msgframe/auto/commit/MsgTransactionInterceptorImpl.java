/*
 * Ties a message transaction to the outermost intercepted service call on each thread.
 * beforeInterceptor opens a MsgTransactionManager and sets depth to 0, and each nested call raises
 * the depth. afterInterceptor and exceptionInterceptor lower it again through isCreate, so only
 * the call that opened the transaction commits or rolls it back, and then clears the manager.
 */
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

	// 本线程嵌套服务调用的层数，开启消息事务的调用为第0层
	private static ThreadLocal<Integer> depth = new ThreadLocal<Integer>();

	private static ThreadLocal<MsgTransactionManager> txManager = new ThreadLocal<MsgTransactionManager>();

	public void init(HashMap map) throws Exception {
	}

	public void beforeInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception {
		// 判断回滚之前事务中因异常而没有回滚掉的消息  
		MsgTransactionManager tx = MsgTransactionInterceptorImpl.txManager.get();
		// A manager that is still held while the session has no open transaction is left over from
		// an earlier call that did not finish. It is rolled back and replaced by a fresh one.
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
			depth.set(0);
		} else {
			// This is a nested call. For example, depth 0 becomes 1 here, and the matching
			// isCreate call brings it back to 0 without committing.
			depth.set(depth.get() + 1);
		}
	}

	/**
	 * 本调用是否开启了消息事务：嵌套调用退出一层并返回false
	 */
	private boolean isCreate() {
		// Returns true only at level 0. A null level, meaning beforeInterceptor never ran on this
		// thread, gives false, and remove() is then a no-op.
		Integer level = depth.get();
		if (level != null && level > 0) {
			depth.set(level - 1);
			return false;
		}
		depth.remove();
		return level != null;
	}

	public void afterInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception {
		if (!isCreate())
			return;
		MsgTransactionManager tx = null;
		try {
			if (log.isDebugEnabled()) {
				log.debug("开始消息事务提交");
			}
			tx = txManager.get();
			if (tx != null) {
				tx.commit();
			}
		} finally {
			MsgTransactionInterceptorImpl.txManager.set(null);
		}
	}

	public void exceptionInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception {
		if (!isCreate())
			return;
		MsgTransactionManager tx = null;
		try {
			if (log.isDebugEnabled()) {
				log.debug("开始消息事务回滚");
			}
			tx = txManager.get();
			if (tx != null) {
				tx.rollback();
			}
		} finally {
			txManager.set(null);
		}

	}

}
