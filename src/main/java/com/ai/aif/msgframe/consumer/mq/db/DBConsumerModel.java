/*
 * A consumer model built on AConsumerProviderModel from a broker and a destination. Its subscribe
 * and unsubscribe overrides have empty bodies, and receive returns null, so calls made on this
 * model start no consumption and deliver no messages.
 */
package com.ai.aif.msgframe.consumer.mq.db;

import com.ai.aif.msgframe.common.ConsumerModel;
import com.ai.aif.msgframe.common.exception.ConsumerException;
import com.ai.aif.msgframe.common.exception.MsgFrameClientException;
import com.ai.aif.msgframe.common.model.impl.BrokerModel;
import com.ai.aif.msgframe.common.route.impl.DestinationInfo;
import com.ai.aif.msgframe.consumer.facade.IConsumerProcessor;
import com.ai.aif.msgframe.consumer.mq.AConsumerProviderModel;
import com.asiainfo.msgframe.Subscribes;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * db接收
 */
public class DBConsumerModel extends AConsumerProviderModel implements
		ConsumerModel {
	private static final Logger log = LoggerFactory.getLogger(DBConsumerModel.class);
	/**
	 * The broker and destination go straight to the superclass, and this class keeps no state of
	 * its own.
	 */
	public DBConsumerModel(BrokerModel broker, DestinationInfo bo) {
		super(broker,bo);
	}


	/**
	 * The tag-based and processor-based overloads of both subscribe styles all return without
	 * doing anything.
	 */
	@Override
	public void pullSubscribe(String topicName, Subscribes.Subscribe callBack,
			String... tags) {

	}

	@Override
	public void pushSubscribe(String topicName, Subscribes.Subscribe callBack,
			String... tags) {
	}

	@Override
	public void pullSubscribe(String topicName, Subscribes.Subscribe callBack,
			IConsumerProcessor... processor) {

	}

	@Override
	public void pushSubscribe(String topicName, Subscribes.Subscribe callBack,
			IConsumerProcessor... processor) {
	}

	@Override
	public void unsubscribe(String topicName, String tags)
			throws MsgFrameClientException {

	}

	@Override
	public Serializable receive(String topicName, int timeout)
			throws MsgFrameClientException, ConsumerException {
		// Callers get null for every topic and timeout, so they must handle a null result.
		return null;
	}


}
