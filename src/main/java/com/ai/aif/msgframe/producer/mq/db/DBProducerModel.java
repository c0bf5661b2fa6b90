/*
 * Producer model for the database-backed provider. It hands out a normal producer that stores
 * messages offline without a transaction and a transactional producer whose stores run inside
 * session transactions. The normal producer is built in the constructor and the transactional one
 * on first request; both are then kept on this model and reused.
 */
package com.ai.aif.msgframe.producer.mq.db;

import com.ai.aif.msgframe.common.IMsgForNormalProducer;
import com.ai.aif.msgframe.common.IMsgForTxProducerInner;
import com.ai.aif.msgframe.common.ProducerModel;
import com.ai.aif.msgframe.common.model.impl.BrokerModel;
import com.ai.aif.msgframe.common.route.impl.DestinationInfo;
import com.ai.aif.msgframe.producer.mq.AProducerProviderModel;
import com.ai.aif.msgframe.producer.mq.db.api.DBMsgForNormalProducer;
import com.ai.aif.msgframe.producer.mq.db.api.DBMsgForTxProducer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBProducerModel extends AProducerProviderModel implements ProducerModel {
    private static final Logger logger = LoggerFactory.getLogger(DBProducerModel.class);
    private IMsgForNormalProducer producer;
    private IMsgForTxProducerInner txProducer;

    public DBProducerModel(BrokerModel broker, DestinationInfo destinationInfo) {
        super(broker, destinationInfo);
        if (null == this.producer) {
            this.producer = new DBMsgForNormalProducer(this);
        }

    }

    public IMsgForNormalProducer getNormalProducer() {
        if (null == this.producer) {
            this.producer = new DBMsgForNormalProducer(this);
        }

        return this.producer;
    }

    /**
     * Created on the first call and reused afterwards, so every caller of this model shares one
     * transactional producer object.
     */
    public IMsgForTxProducerInner getTxProducer() {
        if (null == this.txProducer) {
            this.txProducer = new DBMsgForTxProducer(this);
        }

        return this.txProducer;
    }
}
