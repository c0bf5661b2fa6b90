/*
 * Exercises the consume hooks that write to MSG_EXAMINE_CONSUMER. The record hook stores a
 * consumption once, carrying the send date set by the send hook, and refuses a second record of
 * the same message. The duplicate guard records queue deliveries and turns a repeat into
 * DuplicateKeyException, noting the cause in the context. It is also expected to set the center on
 * each consuming thread during the save and clear it afterwards, and to skip topics while examine
 * is off. The examine switch and user are static, so they are reset after each test.
 */
package com.ai.aif.msgframe.extend.appframe.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ai.aif.msgframe.DbRows;
import com.ai.aif.msgframe.common.CenterConst;
import com.ai.aif.msgframe.common.exception.DuplicateKeyException;
import com.ai.aif.msgframe.common.hook.ConsumeMsgContext;
import com.ai.aif.msgframe.common.hook.SendMsgContext;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.aif.msgframe.extend.es.utils.DateFormats;
import com.ai.aif.msgframe.extend.es.utils.DateTools;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.center.CenterFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;

public class ConsumeHooksTest {

	@After
	public void examineOff() {
		// EXAMINE_TOPIC and the user are static. If they were not reset, a test that turns examine
		// on would change the outcome of later tests, such as the topic-skip check.
		CenterConst.EXAMINE_TOPIC = "false";
		ServiceManager.setUser(null);
	}

	/**
	 * Builds a successful delivery from server-c. The tests expect that server name in the
	 * CENTER_CODE column.
	 */
	private static ConsumeMsgContext delivery(MsgFTextMessage message, String destinationType) {
		ConsumeMsgContext context = new ConsumeMsgContext();
		context.setMessage(message);
		context.setDestinationType(destinationType);
		context.setServerName("server-c");
		context.setSuccess(true);
		return context;
	}

	@Test
	public void consumptionIsRecordedOnceWithTheSendDate() throws Exception {
		CenterConst.EXAMINE_TOPIC = "true";
		ServiceManager.setUser(RecordSendMessageHookTest.USER);
		MsgFTextMessage message = new MsgFTextMessage("consumed");
		message.setHeaderAttribute("topic", "AUDIT_TOPIC");
		message.setKeys("order-7");
		SendMsgContext sent = new SendMsgContext();
		sent.setMsg(message);
		// Running the send hook first stamps MSG_SEND_DATE on the message. The consume record is
		// expected to copy that header into SEND_DATE.
		new RecordSendMessageHook().sendMessageBefore(sent);
		RecordConsumeMessageHook hook = new RecordConsumeMessageHook();
		hook.consumeMessageAfter(delivery(message, "topic"));

		Map<String, Object> row = DbRows.row("MSG_EXAMINE_CONSUMER", message.getMsgId());
		// Formatting the stored date with DateFormats.DEFAULT must give back the header string, so
		// the header is stored at that precision.
		assertEquals(message.getHeaderAttribute("MSG_SEND_DATE"), DateTools.format(DateFormats.DEFAULT, (Date) row.get("SEND_DATE")));
		assertEquals("server-c", row.get("CENTER_CODE"));
		assertEquals("order-7", row.get("KEYS"));
		// Recording the same msg id twice must fail with DuplicateKeyException.
		try {
			hook.consumeMessageAfter(delivery(message, "topic"));
			fail("second record of one message passed");
		} catch (DuplicateKeyException expected) {
		}
	}

	@Test
	public void duplicateGuardRefusesSecondDeliveryToQueue() throws Exception {
		AntiDuplicateConsumerHook hook = new AntiDuplicateConsumerHook();
		MsgFTextMessage message = new MsgFTextMessage("once");
		message.setKeys("order-9");
		// Examine is off here, yet a queue delivery is still recorded. Compare this with the topic
		// case at the end of the file.
		hook.consumeMessageBefore(delivery(message, "queue"));
		assertEquals("order-9", DbRows.row("MSG_EXAMINE_CONSUMER", message.getMsgId()).get("KEYS"));

		ConsumeMsgContext again = delivery(message, "queue");
		try {
			hook.consumeMessageBefore(again);
			fail("second delivery passed");
		} catch (DuplicateKeyException expected) {
		}
		// The rejected context must carry the database message, which names the PRIMARY key, and
		// the class name of the SQLException subtype that caused it.
		assertTrue(again.getException().contains("for key 'PRIMARY'"));
		assertTrue(SQLException.class.isAssignableFrom(Class.forName(again.getExcType())));
	}

	@Test
	public void duplicateGuardSetsAndClearsTheCentreOfEachConsumingThread() throws Exception {
		AntiDuplicateConsumerHook hook = new AntiDuplicateConsumerHook();
		List<Boolean> centreSet = new ArrayList<Boolean>();
		// 第一个线程保存时，另一线程消费另一条消息
		hook.msgExamineConsumerSV = bean -> {
			centreSet.add(CenterFactory.isSetCenterInfo());
			// Only the first save spawns the other thread. The nested save sees size 2, so it
			// neither recurses nor submits again.
			if (centreSet.size() == 1) {
				ExecutorService other = Executors.newSingleThreadExecutor();
				try {
					other.submit(() -> {
						hook.consumeMessageBefore(delivery(new MsgFTextMessage("other"), "queue"));
						return null;
					}).get();
				} finally {
					other.shutdown();
				}
			}
		};
		hook.consumeMessageBefore(delivery(new MsgFTextMessage("first"), "queue"));
		// The center must have been set in both threads at save time. The list order is first
		// thread, then second.
		assertEquals(Arrays.asList(true, true), centreSet);
		// After the hook returns, the calling thread's center must be cleared.
		assertFalse(CenterFactory.isSetCenterInfo());
	}

	@Test
	public void duplicateGuardSkipsTopicWhenExamineIsOff() throws Exception {
		MsgFTextMessage message = new MsgFTextMessage("topic");
		new AntiDuplicateConsumerHook().consumeMessageBefore(delivery(message, "topic"));
		assertEquals(0, DbRows.rows("MSG_EXAMINE_CONSUMER", message.getMsgId()).size());
	}
}
