// Stand-in for AppFrame's data store: inserts every property set on a bean into its table.
package com.ai.appframe2.common;

import com.ai.appframe2.bo.DataContainer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataStore {
    /**
     * This stub always inserts the set properties, unlike AppFrame, whose save also updates or
     * deletes rows by bean state.
     */
    public void save(Connection connection, DataContainer bean) throws SQLException {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, Object> property : bean.getProperties().entrySet()) {
            columns.append(values.isEmpty() ? "" : ",").append('`').append(property.getKey()).append('`');
            marks.append(values.isEmpty() ? "?" : ",?");
            values.add(property.getValue());
        }
        String sql = "INSERT INTO " + bean.getType().getTableName() + " (" + columns + ") VALUES (" + marks + ")";
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            statement.executeUpdate();
        }
    }
}
