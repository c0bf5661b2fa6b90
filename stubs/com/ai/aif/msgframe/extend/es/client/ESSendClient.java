// Stand-in for the search-index client of failed consumptions: writes the context as one JSON line to the log.
package com.ai.aif.msgframe.extend.es.client;

import com.ai.aif.msgframe.common.hook.ConsumeMsgContext;
import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ESSendClient {
    private static final Logger logger = LoggerFactory.getLogger(ESSendClient.class);

    public void sendEsConMessage(ConsumeMsgContext context) {
        logger.info(JSON.toJSONString(context));
    }
}
