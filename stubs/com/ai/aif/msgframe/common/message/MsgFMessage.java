// Stand-in for the MsgFrame client's message: a unique id, a header map, a filter tag and keys.
package com.ai.aif.msgframe.common.message;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MsgFMessage {
    private final String msgId = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, String> headerMap = new HashMap<String, String>();
    private String filterTag;
    private String keys;

    public String getMsgId() {
        return msgId;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public String getHeaderAttribute(String name) {
        return headerMap.get(name);
    }

    public void setHeaderAttribute(String name, String value) {
        headerMap.put(name, value);
    }

    public String getFilterTag() {
        return filterTag;
    }

    public void setFilterTag(String filterTag) {
        this.filterTag = filterTag;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }
}
