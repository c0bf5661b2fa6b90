// Stand-in for the MsgFrame client's consumer processor: empty here.
package com.ai.aif.msgframe.consumer.facade;

public interface IConsumerProcessor {
}
