// Stand-in for the MsgFrame client's base of producers: keeps the producer model.
package com.ai.aif.msgframe.producer.mq;

public class BaseProducer<T> {
    protected final T modelInfo;

    public BaseProducer(T modelInfo) {
        this.modelInfo = modelInfo;
    }
}
