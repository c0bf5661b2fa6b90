// Stand-in for the MsgFrame client's broker description: an empty holder here.
package com.ai.aif.msgframe.common.model.impl;

public class BrokerModel {
}
