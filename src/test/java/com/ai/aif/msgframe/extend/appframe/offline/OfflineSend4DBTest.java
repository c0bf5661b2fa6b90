/*
 * Checks that OfflineSend4DB sends inside its own session transaction. After send, the transaction
 * must still be open and the row must be invisible to another connection. Rollback must return
 * true, end the transaction and leave no row. A later send followed by commit must store the row
 * with the registered center code.
 */
package com.ai.aif.msgframe.extend.appframe.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.aif.msgframe.DbRows;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.appframe2.common.ServiceManager;

import org.junit.Test;

public class OfflineSend4DBTest {

	private MsgFTextMessage sendInOwnTransaction(OfflineSend4DB sender) throws Exception {
		DbRows.register("OFFLINE_TOPIC", "center-b");
		MsgFTextMessage message = new MsgFTextMessage("offline");
		message.setHeaderAttribute("topic", "OFFLINE_TOPIC");
		sender.send(message);
		// The transaction is still open after send, so the row is not yet committed.
		assertTrue(ServiceManager.getSession().isStartTransaction());
		assertEquals(0, DbRows.rows("MSG_BROKER_CRASH", message.getMsgId()).size());
		return message;
	}

	@Test
	public void rollbackRemovesTheRowAndCommitKeepsIt() throws Exception {
		OfflineSend4DB sender = new OfflineSend4DB(true);
		MsgFTextMessage rolledBack = sendInOwnTransaction(sender);
		// The same sender is reused after rollback, so it must be able to start a new transaction
		// for the second send.
		assertTrue(sender.rollback());
		assertFalse(ServiceManager.getSession().isStartTransaction());
		assertEquals(0, DbRows.rows("MSG_BROKER_CRASH", rolledBack.getMsgId()).size());

		MsgFTextMessage committed = sendInOwnTransaction(sender);
		assertTrue(sender.commit());
		// CENTER_CODE comes from the "center-b" registration in the helper, not from the message.
		assertEquals("center-b", DbRows.row("MSG_BROKER_CRASH", committed.getMsgId()).get("CENTER_CODE"));
	}
}
