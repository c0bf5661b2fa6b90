// Stand-in for AppFrame's bean base: the object type, the properties set on the bean and their initial values.
package com.ai.appframe2.bo;

import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.ObjectType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataContainer {
    private ObjectType type;
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
    private final Map<String, Object> oldProperties = new HashMap<String, Object>();

    public DataContainer(ObjectType type) {
        this.type = type;
    }

    /**
     * This stub records no new or modified status, unlike AppFrame, whose set marks the bean as
     * modified.
     */
    public void set(String name, Object value) {
        properties.put(name, value);
    }

    public Object get(String name) {
        return properties.containsKey(name) ? properties.get(name) : oldProperties.get(name);
    }

    public void initProperty(String name, Object value) {
        oldProperties.put(name, value);
    }

    public Object getOldObj(String name) {
        return oldProperties.get(name);
    }

    public void setObjectType(ObjectType value) throws AIException {
        this.type = value;
    }

    public ObjectType getType() {
        return type;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
