// Stand-in for AppFrame's object type: the table that a BO is stored in.
package com.ai.appframe2.common;

public class ObjectType {
    private final String tableName;

    public ObjectType(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
