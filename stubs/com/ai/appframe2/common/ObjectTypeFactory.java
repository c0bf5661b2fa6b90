// Stand-in for AppFrame's object type factory: a BO name maps to the table named by its last part in upper snake case.
package com.ai.appframe2.common;

public class ObjectTypeFactory {
    public ObjectType getInstance(String boName) {
        String name = boName.substring(boName.lastIndexOf('.') + 1);
        return new ObjectType(name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase());
    }
}
