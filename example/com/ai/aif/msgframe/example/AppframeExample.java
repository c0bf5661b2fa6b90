/*
 * Exercises the MsgFrame AppFrame hooks and exception handlers from the command line against an
 * AppFrame session. main registers one DB-producer destination for the example topic. For each
 * argument text it then runs a hook-wrapped send, a committed and a rolled-back service call, a
 * failed send, a failed consumption, a duplicate queue delivery and a recorded topic consumption.
 * Every message is created through message(), which appends its ID to the shared msgIds list, so
 * printRows, called last, can query the three tables by exactly those IDs.
 */
package com.ai.aif.msgframe.example;

import com.ai.aif.msgframe.ClientFactory;
import com.ai.aif.msgframe.auto.commit.MsgTransactionInterceptorImpl;
import com.ai.aif.msgframe.common.exception.DuplicateKeyException;
import com.ai.aif.msgframe.common.hook.ConsumeMsgContext;
import com.ai.aif.msgframe.common.hook.SendMsgContext;
import com.ai.aif.msgframe.common.message.MsgFTextMessage;
import com.ai.aif.msgframe.common.model.impl.BrokerModel;
import com.ai.aif.msgframe.common.model.impl.ContainerModel;
import com.ai.aif.msgframe.common.model.impl.SubjectModel;
import com.ai.aif.msgframe.common.route.impl.DestinationInfo;
import com.ai.aif.msgframe.consumer.ex.AppframeConsumerExceptionHandle;
import com.ai.aif.msgframe.extend.appframe.hook.AntiDuplicateConsumerHook;
import com.ai.aif.msgframe.extend.appframe.hook.RecordConsumeMessageHook;
import com.ai.aif.msgframe.extend.appframe.hook.RecordSendMessageHook;
import com.ai.aif.msgframe.producer.ex.AppframeProducerExceptionHandle;
import com.ai.aif.msgframe.producer.mq.db.DBProducerModel;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.common.Session;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 示例：扮演MsgFrame客户端与AppFrame的角色，对每个参数文本运行每个作业，然后打印三张表中这些消息的行
 */
public class AppframeExample {

	private static final String TOPIC = "EXAMPLE_TOPIC";
	private static final String CENTER = "example-center";
	private static final String[] TABLES = {"MSG_BROKER_CRASH", "MSG_EXAMINE_PRODUCER", "MSG_EXAMINE_CONSUMER"};

	/**
	 * Shared by every serviceCall; each call drives it through beforeInterceptor, then either
	 * afterInterceptor or exceptionInterceptor.
	 */
	private static final MsgTransactionInterceptorImpl interceptor = new MsgTransactionInterceptorImpl();
	/**
	 * Filled by message() in creation order and read only by printRows; it gains seven IDs per
	 * argument text.
	 */
	private static final List<String> msgIds = new ArrayList<String>();

	public static void main(String[] args) throws Exception {
		// With no arguments only the usage line is printed and nothing is registered.
		if (args.length == 0) {
			System.out.println("usage: AppframeExample <message text> [<message text> ...]"
					+ "  (system property msgframe.examine.topic=true switches the audit tables on)");
			return;
		}
		DestinationInfo destination = new DestinationInfo(TOPIC, CENTER);
		DBProducerModel model = new DBProducerModel(new BrokerModel(), destination);
		// Registration happens once, before the loop sends any message.
		ContainerModel.getInstance().addDestination(new SubjectModel(destination, model));

		for (String text : args) {
			MsgFTextMessage sent = message(text);
			SendMsgContext sendContext = new SendMsgContext();
			sendContext.setMsg(sent);
			sendContext.setServerName(CENTER);
			RecordSendMessageHook sendHook = new RecordSendMessageHook();
			sendHook.sendMessageBefore(sendContext);
			model.getNormalProducer().send(sent, null);
			// The context is marked successful only after send returns; if send throws,
			// sendMessageAfter is never reached and main ends with the exception.
			sendContext.setSendSucess(true);
			sendHook.sendMessageAfter(sendContext);
			System.out.println("sent " + sent.getMsgId() + " through the DB producer between the send hooks");

			System.out.println("committed " + serviceCall(text, false) + " in a service call's message transaction");
			System.out.println("rolled back " + serviceCall(text, true) + " with the failed service call");

			MsgFTextMessage failedSend = message(text);
			// Each handler gets its own fresh message, so the failed send and the failed
			// consumption carry distinct IDs.
			new AppframeProducerExceptionHandle().processException(failedSend, CENTER, TOPIC, new Exception("send failed"));
			MsgFTextMessage failedConsume = message(text);
			new AppframeConsumerExceptionHandle().processException(failedConsume, CENTER, TOPIC, new Exception("consume failed"));
			System.out.println("stored failed send " + failedSend.getMsgId() + " and failed consumption " + failedConsume.getMsgId());

			MsgFTextMessage twice = message(text);
			AntiDuplicateConsumerHook guard = new AntiDuplicateConsumerHook();
			// The same message, and so the same ID, passes the guard twice on a queue destination;
			// the printed text treats a DuplicateKeyException from the second call as the refusal.
			guard.consumeMessageBefore(consumed(twice, "queue"));
			try {
				guard.consumeMessageBefore(consumed(twice, "queue"));
				System.out.println("delivered " + twice.getMsgId() + " twice to a queue: NOT refused");
			} catch (DuplicateKeyException e) {
				System.out.println("delivered " + twice.getMsgId() + " twice to a queue: second refused (" + e.getMessage() + ")");
			}

			MsgFTextMessage audited = message(text);
			SendMsgContext auditedSend = new SendMsgContext();
			auditedSend.setMsg(audited);
			sendHook.sendMessageBefore(auditedSend);
			new RecordConsumeMessageHook().consumeMessageAfter(consumed(audited, "topic"));
			System.out.println("recorded consumption of " + audited.getMsgId() + " sent at " + audited.getHeaderAttribute("MSG_SEND_DATE"));
		}
		printRows();
	}

	/**
	 * 由文本生成发往示例topic的消息，并记下其ID
	 */
	private static MsgFTextMessage message(String text) {
		MsgFTextMessage message = new MsgFTextMessage(text);
		message.setHeaderAttribute("topic", TOPIC);
		msgIds.add(message.getMsgId());
		return message;
	}

	/**
	 * 成功消费的上下文
	 */
	private static ConsumeMsgContext consumed(MsgFTextMessage message, String destinationType) {
		ConsumeMsgContext context = new ConsumeMsgContext();
		context.setMessage(message);
		context.setDestinationType(destinationType);
		context.setServerName(CENTER);
		// Always marked successful; main passes "queue" or "topic" as the destination type.
		context.setSuccess(true);
		return context;
	}

	/**
	 * 按AppFrame的方式执行一次服务调用：会话事务内由拦截器包住，调用中用事务客户端发送消息
	 */
	private static String serviceCall(String text, boolean fails) throws Exception {
		MsgFTextMessage message = message(text);
		Session session = ServiceManager.getSession();
		// The transaction starts before the interceptor's before-call, so the send happens inside
		// both.
		session.startTransaction();
		interceptor.beforeInterceptor(null, "serviceCall", new Object[] {text});
		try {
			ClientFactory.createTxClient().send(TOPIC, message);
			// With fails true the exception is thrown after the send, so the rollback path covers
			// a message already handed to the transactional client.
			if (fails) {
				throw new IllegalStateException("service call failed");
			}
			interceptor.afterInterceptor(null, "serviceCall", new Object[] {text});
			session.commitTransaction();
		} catch (IllegalStateException e) {
			interceptor.exceptionInterceptor(null, "serviceCall", new Object[] {text});
			session.rollbackTransaction();
		}
		// The ID is returned on both paths, so main prints it as committed or rolled back.
		return message.getMsgId();
	}

	/**
	 * 打印三张表中所用消息ID的行，长值只显示开头和长度
	 */
	private static void printRows() throws Exception {
		for (String table : TABLES) {
			System.out.println("== " + table);
			// One statement per table is reused for every ID; the table name comes only from the
			// fixed TABLES array.
			PreparedStatement statement = ServiceManager.getSession().getConnection()
					.prepareStatement("SELECT * FROM " + table + " WHERE MSG_ID = ?");
			for (String msgId : msgIds) {
				statement.setString(1, msgId);
				ResultSet result = statement.executeQuery();
				while (result.next()) {
					StringBuilder row = new StringBuilder();
					for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
						String value = result.getString(i);
						// Values over 60 characters are shortened; for example, a 100-character
						// value prints as its first 30 characters followed by "...(100 chars)".
						if (value != null && value.length() > 60) {
							value = value.substring(0, 30) + "...(" + value.length() + " chars)";
						}
						// Columns are joined as LABEL=value separated by single spaces, and a null
						// value prints as "null".
						row.append(i == 1 ? "" : " ").append(result.getMetaData().getColumnLabel(i)).append('=').append(value);
					}
					System.out.println(row);
				}
			}
			statement.close();
		}
	}
}
