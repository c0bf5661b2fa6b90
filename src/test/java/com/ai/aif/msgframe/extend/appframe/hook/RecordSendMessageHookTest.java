/*
 * Checks RecordSendMessageHook, which writes MSG_EXAMINE_PRODUCER rows. A successful send with
 * examine on should record the message's keys, the server name as CENTER_CODE, the topic header,
 * the local IP and host, and a send date, and should stamp MSG_SEND_DATE on the message. Blank
 * keys are expected to fall back first to the phone header and then to the user's billId. A failed
 * send, or examine off, should record nothing.
 */
package com.ai.aif.msgframe.extend.appframe.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ai.aif.msgframe.DbRows;
import com.ai.aif.msgframe.common.CenterConst;
import com.ai.aif.msgframe.common.hook.SendMsgContext;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.aif.msgframe.common.util.InetAddressUtil;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.privilege.UserInfoInterface;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class RecordSendMessageHookTest {

	private final RecordSendMessageHook hook = new RecordSendMessageHook();

	/**
	 * The user answers only "billId", with a fixed number, and null for any other key. That number
	 * is the last fallback for keys.
	 */
	static final UserInfoInterface USER = key -> "billId".equals(key) ? "13700000000" : null;

	@After
	public void examineOff() {
		CenterConst.EXAMINE_TOPIC = "false";
		ServiceManager.setUser(null);
	}

	/**
	 * The before hook runs while the send outcome is still unset. The outcome is set only before
	 * the after hook, so recording is decided after the send.
	 */
	private MsgFTextMessage send(String keys, String phone, boolean success, String examine) {
		CenterConst.EXAMINE_TOPIC = examine;
		MsgFTextMessage message = new MsgFTextMessage("audited");
		message.setHeaderAttribute("topic", "AUDIT_TOPIC");
		message.setKeys(keys);
		message.setHeaderAttribute("phone", phone);
		SendMsgContext context = new SendMsgContext();
		context.setMsg(message);
		context.setServerName("server-s");
		hook.sendMessageBefore(context);
		context.setSendSucess(success);
		hook.sendMessageAfter(context);
		return message;
	}

	@Test
	public void successfulSendIsRecordedWithMessageKeys() throws Exception {
		ServiceManager.setUser(USER);
		MsgFTextMessage message = send("order-1", "13900000000", true, "true");

		// A send date header must be present after the hooks, even though the test never set one.
		assertNotNull(message.getHeaderAttribute("MSG_SEND_DATE"));
		Map<String, Object> row = DbRows.row("MSG_EXAMINE_PRODUCER", message.getMsgId());
		assertEquals("order-1", row.get("KEYS"));
		assertEquals("server-s", row.get("CENTER_CODE"));
		assertEquals("AUDIT_TOPIC", row.get("DESTINATION_CODE"));
		assertEquals(InetAddressUtil.getIp(), row.get("IP"));
		assertEquals(InetAddressUtil.getHostName(), row.get("HOST_NAME"));
		assertNotNull(row.get("SEND_DATE"));
	}

	@Test
	public void blankKeysFallBackToPhoneHeaderThenUsersBillId() throws Exception {
		ServiceManager.setUser(USER);
		// A single space counts as blank: "13900000000" from the phone header is expected. With no
		// phone header, "13700000000" from the user is expected.
		MsgFTextMessage message = send(" ", "13900000000", true, "true");
		MsgFTextMessage noPhone = send(" ", null, true, "true");
		assertEquals("13900000000", DbRows.row("MSG_EXAMINE_PRODUCER", message.getMsgId()).get("KEYS"));
		assertEquals("13700000000", DbRows.row("MSG_EXAMINE_PRODUCER", noPhone.getMsgId()).get("KEYS"));
	}

	@Test
	public void failedSendOrExamineOffRecordsNothing() throws Exception {
		// Keys "k" are valid, so no row here can only come from the failed send or the examine
		// switch being off.
		MsgFTextMessage failed = send("k", null, false, "true");
		MsgFTextMessage unexamined = send("k", null, true, "false");
		assertEquals(0, DbRows.rows("MSG_EXAMINE_PRODUCER", failed.getMsgId()).size());
		assertEquals(0, DbRows.rows("MSG_EXAMINE_PRODUCER", unexamined.getMsgId()).size());
	}
}
