/*
 * Checks that the producer and consumer AppFrame exception handles each write a failed message as
 * one MSG_BROKER_CRASH row. Long text is expected to be cut at a handle-specific length, with the
 * remainder kept whole in the fourth content column. Map messages are expected to be stored as
 * JSON, and the center name passed to processException is expected in CENTER_CODE.
 */
package com.ai.aif.msgframe;

import static org.junit.Assert.assertEquals;

import com.ai.aif.msgframe.common.ex.exception.IExceptionPersitence;
import com.ai.aif.msgframe.common.message.MsgFMapMessage;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.aif.msgframe.consumer.ex.AppframeConsumerExceptionHandle;
import com.ai.aif.msgframe.producer.ex.AppframeProducerExceptionHandle;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ExceptionPersistenceTest {

	/**
	 * 处理一条超过四段的失败消息：按给定长度拆分，第四段之后的内容存入第四列，记录给定的中心
	 */
	private static void assertStoredSplitAt(IExceptionPersitence handle, int split) throws Exception {
		// 16100 characters exceed four segments. At split 3990 the fourth column must hold text
		// from 11970 onward, 4130 characters. At split 4000 it holds text from 12000 onward, 4100
		// characters.
		String text = DbRows.text(16100);
		MsgFTextMessage message = new MsgFTextMessage(text);
		handle.processException(message, "center-x", "TOPIC_X", new Exception("failed"));

		Map<String, Object> row = DbRows.row("MSG_BROKER_CRASH", message.getMsgId());
		assertEquals(text.substring(0, split), row.get("CONTENT_VALUE1"));
		assertEquals(text.substring(split, 2 * split), row.get("CONTENT_VALUE2"));
		// CONTENT_VALUE3 is not checked. The fourth column must carry everything after three
		// segments even when that is longer than one segment.
		assertEquals(text.substring(3 * split), row.get("CONTENT_VALUE4"));
		assertEquals("center-x", row.get("CENTER_CODE"));
	}

	@Test
	public void producerHandleStoresFailedSendSplitAt3990() throws Exception {
		assertStoredSplitAt(new AppframeProducerExceptionHandle(), 3990);
	}

	@Test
	public void consumerHandleStoresFailedConsumptionSplitAt4000() throws Exception {
		assertStoredSplitAt(new AppframeConsumerExceptionHandle(), 4000);
	}

	@Test
	public void mapMessagesAreStoredAsJson() throws Exception {
		MsgFMapMessage produced = new MsgFMapMessage(Collections.singletonMap("order", "1"));
		MsgFMapMessage consumed = new MsgFMapMessage(Collections.singletonMap("order", "2"));
		new AppframeProducerExceptionHandle().processException(produced, "center-p", "TOPIC_P", new Exception());
		new AppframeConsumerExceptionHandle().processException(consumed, "center-q", "TOPIC_Q", new Exception());

		// The expected value is exact JSON text for a one-entry map. A second entry would make the
		// comparison depend on map ordering.
		assertEquals("{\"order\":\"1\"}", DbRows.row("MSG_BROKER_CRASH", produced.getMsgId()).get("CONTENT_VALUE1"));
		assertEquals("{\"order\":\"2\"}", DbRows.row("MSG_BROKER_CRASH", consumed.getMsgId()).get("CONTENT_VALUE1"));
	}
}
