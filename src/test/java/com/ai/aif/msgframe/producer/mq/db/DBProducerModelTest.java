/*
 * Checks DBProducerModel's normal and transactional producers against MSG_BROKER_CRASH. Normal
 * sends store at once: text split into 4000-character columns, map messages as JSON, the message
 * class name, the registered center, the topic and a create date. Tx sends store only on commit
 * and nothing on rollback. A message that is neither text nor map must fail with
 * MsgFrameClientException caused by UnsupportedOperationException and store nothing.
 */
package com.ai.aif.msgframe.producer.mq.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ai.aif.msgframe.DbRows;
import com.ai.aif.msgframe.common.exception.MsgFrameClientException;
import com.ai.aif.msgframe.common.message.MsgFMapMessage;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.message.MsgFMessageTX;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class DBProducerModelTest {

	/**
	 * JUnit builds a new test instance per test method, so the topic is registered again before
	 * each test.
	 */
	private final DBProducerModel model = DbRows.register("DB_BROKER_TOPIC", "center-a");

	private static <T extends MsgFMessage> T onTopic(T message) {
		// The producer takes the destination from this header; DESTINATION_CODE is expected to
		// equal it.
		message.setHeaderAttribute("topic", "DB_BROKER_TOPIC");
		return message;
	}

	@Test
	public void normalSendSplitsLongTextOverContentColumnsInOrder() throws Exception {
		// 16500 characters fill columns 1 to 3 with 4000 each and leave 4500 for column 4, so the
		// fourth column is not cut at 4000.
		String text = DbRows.text(16500);
		MsgFTextMessage message = onTopic(new MsgFTextMessage(text));
		model.getNormalProducer().send(message, null);

		Map<String, Object> row = DbRows.row("MSG_BROKER_CRASH", message.getMsgId());
		assertEquals(text.substring(0, 4000), row.get("CONTENT_VALUE1"));
		assertEquals(text.substring(4000, 8000), row.get("CONTENT_VALUE2"));
		assertEquals(text.substring(8000, 12000), row.get("CONTENT_VALUE3"));
		assertEquals(text.substring(12000), row.get("CONTENT_VALUE4"));
		assertEquals(MsgFTextMessage.class.getName(), row.get("MSG_TYPE"));
		assertEquals("center-a", row.get("CENTER_CODE"));
		assertEquals("DB_BROKER_TOPIC", row.get("DESTINATION_CODE"));
		assertNotNull(row.get("CREATE_DATE"));
	}

	@Test
	public void mapMessageLandsAsJson() throws Exception {
		MsgFMapMessage message = onTopic(new MsgFMapMessage(Collections.singletonMap("phone", "13800000000")));
		model.getNormalProducer().send(message, null);

		Map<String, Object> row = DbRows.row("MSG_BROKER_CRASH", message.getMsgId());
		assertEquals("{\"phone\":\"13800000000\"}", row.get("CONTENT_VALUE1"));
		assertEquals(MsgFMapMessage.class.getName(), row.get("MSG_TYPE"));
	}

	@Test
	public void txSendIsStoredOnCommitAndDroppedOnRollback() throws Exception {
		MsgFTextMessage message = onTopic(new MsgFTextMessage("tx body"));
		// Nothing may be visible before commit.
		model.getTxProducer().send(new MsgFMessageTX(message));
		assertEquals(0, DbRows.rows("MSG_BROKER_CRASH", message.getMsgId()).size());

		assertTrue(model.getTxProducer().commit());
		Map<String, Object> row = DbRows.row("MSG_BROKER_CRASH", message.getMsgId());
		// MSG_TYPE records the tx wrapper's class, while the content comes from the wrapped text
		// message.
		assertEquals(MsgFMessageTX.class.getName(), row.get("MSG_TYPE"));
		assertEquals("tx body", row.get("CONTENT_VALUE1"));

		MsgFTextMessage rolledBack = onTopic(new MsgFTextMessage("tx rolled back"));
		model.getTxProducer().send(new MsgFMessageTX(rolledBack));
		assertTrue(model.getTxProducer().rollback());
		assertEquals(0, DbRows.rows("MSG_BROKER_CRASH", rolledBack.getMsgId()).size());
	}

	@Test
	public void unsupportedMessageReachesCallerAsClientException() throws Exception {
		// A bare MsgFMessage carries neither text nor a map, so there is no content to store.
		MsgFMessage bare = onTopic(new MsgFMessage());
		try {
			model.getTxProducer().send(new MsgFMessageTX(bare));
			fail("tx send of a bare message passed");
		} catch (MsgFrameClientException e) {
			assertTrue(e.getCause() instanceof UnsupportedOperationException);
		}
		try {
			model.getNormalProducer().sendOrderMsg(bare, "key");
			fail("ordered send of a bare message passed");
		} catch (MsgFrameClientException e) {
			assertTrue(e.getCause() instanceof UnsupportedOperationException);
		}
		// Neither failing call may leave a row.
		assertEquals(0, DbRows.rows("MSG_BROKER_CRASH", bare.getMsgId()).size());
	}
}
