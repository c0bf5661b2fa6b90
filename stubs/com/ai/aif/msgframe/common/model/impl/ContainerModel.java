// Stand-in for the MsgFrame client's registry of destinations, keyed by topic.
package com.ai.aif.msgframe.common.model.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContainerModel {
    private static final ContainerModel INSTANCE = new ContainerModel();
    private final Map<String, SubjectModel> destinations = new ConcurrentHashMap<String, SubjectModel>();

    public static ContainerModel getInstance() {
        return INSTANCE;
    }

    public SubjectModel findDestination(String topic) {
        return destinations.get(topic);
    }

    public void addDestination(SubjectModel subject) {
        destinations.put(subject.getDestination().getName(), subject);
    }
}
