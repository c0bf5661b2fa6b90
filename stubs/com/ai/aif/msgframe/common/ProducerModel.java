// Stand-in for the MsgFrame client's producer model of a broker: hands out its normal and transactional producers.
package com.ai.aif.msgframe.common;

public interface ProducerModel {
    IMsgForNormalProducer getNormalProducer();

    IMsgForTxProducerInner getTxProducer();
}
