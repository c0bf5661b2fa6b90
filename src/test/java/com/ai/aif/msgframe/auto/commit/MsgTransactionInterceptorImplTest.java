/*
 * Drives MsgTransactionInterceptorImpl the way an AppFrame service call does: a before
 * interception, a send through the thread's tx client, then an after or exception interception
 * inside a session transaction. The tests expect a successful call to leave a MSG_BROKER_CRASH row
 * and a failed one to leave none. A nested call should commit only at the outer after
 * interception, and a failing commit should reach the caller. Every path should leave no tx client
 * bound to the thread.
 */
package com.ai.aif.msgframe.auto.commit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ai.aif.msgframe.ClientFactory;
import com.ai.aif.msgframe.DbRows;
import com.ai.aif.msgframe.MfProducerTxClient;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.common.Session;

import org.junit.Test;

public class MsgTransactionInterceptorImplTest {

	/**
	 * One instance serves all interceptions in a test; the nested test relies on it seeing both
	 * before calls.
	 */
	private final MsgTransactionInterceptorImpl interceptor = new MsgTransactionInterceptorImpl();

	/**
	 * 按AppFrame的方式执行一次服务调用：会话事务内，前后拦截
	 */
	private MsgFTextMessage serviceCall(boolean fails) throws Exception {
		DbRows.register("TX_TOPIC", "center-c");
		MsgFTextMessage message = new MsgFTextMessage("service call");
		Session session = ServiceManager.getSession();
		// The session transaction is opened before the interceptor runs, matching a service that
		// is already inside a transaction when intercepted.
		session.startTransaction();
		interceptor.beforeInterceptor(this, "call", new Object[0]);
		try {
			// The tx client created here is the one the interceptor later commits or rolls back.
			ClientFactory.createTxClient().send("TX_TOPIC", message);
			if (fails) {
				throw new IllegalStateException("service failed");
			}
			interceptor.afterInterceptor(this, "call", new Object[0]);
			session.commitTransaction();
		} catch (IllegalStateException e) {
			interceptor.exceptionInterceptor(this, "call", new Object[0]);
			session.rollbackTransaction();
		}
		// Whether the call committed or rolled back, the interceptor must have removed the
		// thread's tx client. Otherwise the next call on this thread would reuse it.
		assertNull(ClientFactory.getCurrenTxClient());
		return message;
	}

	@Test
	public void successfulCallCommitsTheMessage() throws Exception {
		MsgFTextMessage message = serviceCall(false);
		assertEquals("TX_TOPIC", DbRows.row("MSG_BROKER_CRASH", message.getMsgId()).get("DESTINATION_CODE"));
	}

	@Test
	public void failedCallRollsTheMessageBack() throws Exception {
		MsgFTextMessage message = serviceCall(true);
		assertEquals(0, DbRows.rows("MSG_BROKER_CRASH", message.getMsgId()).size());
	}

	@Test
	public void nestedCallLeavesTheCommitToTheOuterCall() throws Exception {
		DbRows.register("TX_TOPIC", "center-c");
		MsgFTextMessage message = new MsgFTextMessage("nested call");
		ServiceManager.getSession().startTransaction();
		interceptor.beforeInterceptor(this, "outer", new Object[0]);
		interceptor.beforeInterceptor(this, "inner", new Object[0]);
		ClientFactory.createTxClient().send("TX_TOPIC", message);
		interceptor.afterInterceptor(this, "inner", new Object[0]);
		// After only the inner call returns, the client must still be bound, so the message is not
		// yet committed.
		assertNotNull(ClientFactory.getCurrenTxClient());

		interceptor.afterInterceptor(this, "outer", new Object[0]);
		assertNull(ClientFactory.getCurrenTxClient());
		assertEquals("TX_TOPIC", DbRows.row("MSG_BROKER_CRASH", message.getMsgId()).get("DESTINATION_CODE"));
	}

	@Test
	public void failedCommitReachesTheCaller() throws Exception {
		// No session transaction is opened here; the test only checks how a throwing commit is
		// handled.
		interceptor.beforeInterceptor(this, "call", new Object[0]);
		// Replaces the thread's client with one whose commit throws, so the after interception
		// hits a failing commit.
		ClientFactory.threadLocal.set(new MfProducerTxClient() {
			@Override
			public void commit() throws Exception {
				throw new IllegalStateException("commit failed");
			}
		});
		try {
			interceptor.afterInterceptor(this, "call", new Object[0]);
			fail("failed commit passed");
		} catch (IllegalStateException expected) {
		}
		// Even after a failed commit the thread's client must be cleared.
		assertNull(ClientFactory.getCurrenTxClient());
	}
}
