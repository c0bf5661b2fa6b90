// Stand-in for the MsgFrame client's consumer model of a broker: subscribing and receiving.
package com.ai.aif.msgframe.common;

import com.ai.aif.msgframe.common.exception.ConsumerException;
import com.ai.aif.msgframe.common.exception.MsgFrameClientException;
import com.ai.aif.msgframe.consumer.facade.IConsumerProcessor;
import com.asiainfo.msgframe.Subscribes;

import java.io.Serializable;

public interface ConsumerModel {
    void pullSubscribe(String topicName, Subscribes.Subscribe callBack, String... tags);

    void pushSubscribe(String topicName, Subscribes.Subscribe callBack, String... tags);

    void pullSubscribe(String topicName, Subscribes.Subscribe callBack, IConsumerProcessor... processor);

    void pushSubscribe(String topicName, Subscribes.Subscribe callBack, IConsumerProcessor... processor);

    void unsubscribe(String topicName, String tags) throws MsgFrameClientException;

    Serializable receive(String topicName, int timeout) throws MsgFrameClientException, ConsumerException;
}
