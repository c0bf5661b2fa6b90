// Stand-in for the MsgFrame client's transaction client: sends through each topic's DB producer model and commits or rolls back those producers.
package com.ai.aif.msgframe;

import com.ai.aif.msgframe.common.IMsgForTxProducerInner;
import com.ai.aif.msgframe.common.message.MsgFMessage;
import com.ai.aif.msgframe.common.message.MsgFMessageTX;
import com.ai.aif.msgframe.common.model.impl.ContainerModel;

import java.util.LinkedHashSet;
import java.util.Set;

public class MfProducerTxClient {
    private final Set<IMsgForTxProducerInner> producers = new LinkedHashSet<IMsgForTxProducerInner>();

    public void send(String topic, MsgFMessage msg) throws Exception {
        msg.setHeaderAttribute("topic", topic);
        IMsgForTxProducerInner producer = ContainerModel.getInstance().findDestination(topic).getProducerModel().getTxProducer();
        producer.send(new MsgFMessageTX(msg));
        producers.add(producer);
    }

    public void commit() throws Exception {
        for (IMsgForTxProducerInner producer : producers) {
            producer.commit();
        }
        producers.clear();
    }

    public void rollback() throws Exception {
        for (IMsgForTxProducerInner producer : producers) {
            producer.rollback();
        }
        producers.clear();
    }
}
