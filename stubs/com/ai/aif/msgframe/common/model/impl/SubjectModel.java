// Stand-in for the MsgFrame client's destination entry: the destination and the producer model that serves it.
package com.ai.aif.msgframe.common.model.impl;

import com.ai.aif.msgframe.common.ProducerModel;
import com.ai.aif.msgframe.common.route.impl.DestinationInfo;

public class SubjectModel {
    private final DestinationInfo destination;
    private final ProducerModel producerModel;

    public SubjectModel(DestinationInfo destination, ProducerModel producerModel) {
        this.destination = destination;
        this.producerModel = producerModel;
    }

    public DestinationInfo getDestination() {
        return destination;
    }

    public ProducerModel getProducerModel() {
        return producerModel;
    }
}
