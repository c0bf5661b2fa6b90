// Stand-in for the MsgFrame client's base of producer models: keeps the broker and the destination.
package com.ai.aif.msgframe.producer.mq;

import com.ai.aif.msgframe.common.model.impl.BrokerModel;
import com.ai.aif.msgframe.common.route.impl.DestinationInfo;

public abstract class AProducerProviderModel {
    protected final BrokerModel broker;
    protected final DestinationInfo destinationInfo;

    public AProducerProviderModel(BrokerModel broker, DestinationInfo destinationInfo) {
        this.broker = broker;
        this.destinationInfo = destinationInfo;
    }
}
