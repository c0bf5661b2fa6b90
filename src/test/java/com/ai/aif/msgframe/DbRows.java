/*
 * Test helpers used by the DB-broker tests. One registers a topic whose producer model is a
 * DBProducerModel in the shared ContainerModel. One builds text of a chosen length. The others
 * read rows by MSG_ID over a fresh Session connection rather than the connection the code under
 * test writes on. Tests therefore see what another connection sees, which is how they check that
 * uncommitted writes stay invisible.
 */
package com.ai.aif.msgframe;

import com.ai.aif.msgframe.common.model.impl.BrokerModel;
import com.ai.aif.msgframe.common.model.impl.ContainerModel;
import com.ai.aif.msgframe.common.model.impl.SubjectModel;
import com.ai.aif.msgframe.common.route.impl.DestinationInfo;
import com.ai.aif.msgframe.producer.mq.db.DBProducerModel;
import com.ai.appframe2.common.Session;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试辅助：注册DB目的地，生成长文本，另开连接按消息ID读取已提交的行
 */
public class DbRows {

	/**
	 * 注册一个由DB代理服务的topic
	 */
	public static DBProducerModel register(String topic, String center) {
		DestinationInfo destination = new DestinationInfo(topic, center);
		DBProducerModel model = new DBProducerModel(new BrokerModel(), destination);
		// After this, lookups of the topic through ContainerModel, such as the tx client's send,
		// reach this model and its center code.
		ContainerModel.getInstance().addDestination(new SubjectModel(destination, model));
		return model;
	}

	/**
	 * 给定长度的测试文本，各段内容互不相同
	 */
	public static String text(int length) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) {
			// Letters cycle a to z, so the character at offset i depends only on i mod 26. Offset
			// 4000 gives 4000 mod 26 = 22, which is 'w'. The 4000-character segments therefore
			// start on different letters, and a misplaced split shows up in the substring
			// comparisons.
			text.append((char) ('a' + i % 26));
		}
		return text.toString();
	}

	/**
	 * 读取表中该消息ID的所有行
	 */
	public static List<Map<String, Object>> rows(String table, String msgId) throws Exception {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		try (Connection connection = new Session().getConnection();
				PreparedStatement statement = connection.prepareStatement("SELECT * FROM " + table + " WHERE MSG_ID = ?")) {
			statement.setString(1, msgId);
			ResultSet result = statement.executeQuery();
			while (result.next()) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				// Keys are the driver's column labels in column order, and the tests look them up
				// by upper-case names such as CONTENT_VALUE1.
				for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
					row.put(result.getMetaData().getColumnLabel(i), result.getObject(i));
				}
				rows.add(row);
			}
		}
		// No matching row gives an empty list, which the tests treat as "not stored".
		return rows;
	}

	/**
	 * 读取表中该消息ID的唯一一行
	 */
	public static Map<String, Object> row(String table, String msgId) throws Exception {
		List<Map<String, Object>> rows = rows(table, msgId);
		// Both zero rows and duplicates fail. For example, a missing write reports
		// "MSG_BROKER_CRASH holds 0 rows for <id>".
		if (rows.size() != 1) {
			throw new AssertionError(table + " holds " + rows.size() + " rows for " + msgId);
		}
		return rows.get(0);
	}
}
