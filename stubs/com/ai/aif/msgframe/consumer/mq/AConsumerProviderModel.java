// Stand-in for the MsgFrame client's base of consumer models: keeps the broker and the destination.
package com.ai.aif.msgframe.consumer.mq;

import com.ai.aif.msgframe.common.model.impl.BrokerModel;
import com.ai.aif.msgframe.common.route.impl.DestinationInfo;

public abstract class AConsumerProviderModel {
    protected final BrokerModel broker;
    protected final DestinationInfo destinationInfo;

    public AConsumerProviderModel(BrokerModel broker, DestinationInfo destinationInfo) {
        this.broker = broker;
        this.destinationInfo = destinationInfo;
    }
}
