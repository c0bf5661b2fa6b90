package com.ai.aif.msgframe;

import static org.junit.Assert.assertEquals;

import com.ai.aif.msgframe.common.message.MsgFMapMessage;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.aif.msgframe.consumer.ex.AppframeConsumerExceptionHandle;
import com.ai.aif.msgframe.producer.ex.AppframeProducerExceptionHandle;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ExceptionPersistenceTest {

	private static String text(int length) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) {
			text.append(i % 10);
		}
		return text.toString();
	}

	@Test
	public void producerHandleStoresFailedSendSplitAt3990() throws Exception {
		String text = text(4100);
		MsgFTextMessage message = new MsgFTextMessage(text);
		new AppframeProducerExceptionHandle().processException(message, "center-p", "TOPIC_P", new Exception("send failed"));

		Map<String, Object> row = DbRows.row("MSG_BROKER_CRASH", message.getMsgId());
		assertEquals(text.substring(0, 3990), row.get("CONTENT_VALUE1"));
		assertEquals(text.substring(3990), row.get("CONTENT_VALUE2"));
		assertEquals("center-p", row.get("CENTER_CODE"));
	}

	@Test
	public void consumerHandleStoresFailedConsumptionSplitAt4000() throws Exception {
		String text = text(4100);
		MsgFTextMessage message = new MsgFTextMessage(text);
		new AppframeConsumerExceptionHandle().processException(message, "center-q", "TOPIC_Q", new Exception("consume failed"));

		Map<String, Object> row = DbRows.row("MSG_BROKER_CRASH", message.getMsgId());
		assertEquals(text.substring(0, 4000), row.get("CONTENT_VALUE1"));
		assertEquals(text.substring(4000), row.get("CONTENT_VALUE2"));
		assertEquals("center-q", row.get("CENTER_CODE"));
	}

	@Test
	public void mapMessagesAreStoredAsJson() throws Exception {
		MsgFMapMessage produced = new MsgFMapMessage(Collections.singletonMap("order", "1"));
		MsgFMapMessage consumed = new MsgFMapMessage(Collections.singletonMap("order", "2"));
		new AppframeProducerExceptionHandle().processException(produced, "center-p", "TOPIC_P", new Exception());
		new AppframeConsumerExceptionHandle().processException(consumed, "center-q", "TOPIC_Q", new Exception());

		assertEquals("{\"order\":\"1\"}", DbRows.row("MSG_BROKER_CRASH", produced.getMsgId()).get("CONTENT_VALUE1"));
		assertEquals("{\"order\":\"2\"}", DbRows.row("MSG_BROKER_CRASH", consumed.getMsgId()).get("CONTENT_VALUE1"));
	}
}
