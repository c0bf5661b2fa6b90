// Stand-in for AppFrame's session: the thread's JDBC connection and its transaction.
package com.ai.appframe2.common;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Session {
    private Connection connection;

    public Connection getConnection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(
                    System.getProperty("appframe.jdbc.url", "jdbc:mariadb://localhost:3306/msgframe"),
                    System.getProperty("appframe.jdbc.user", "msgframe"),
                    System.getProperty("appframe.jdbc.password", "msgframe"));
        }
        return connection;
    }

    public void startTransaction() throws SQLException {
        getConnection().setAutoCommit(false);
    }

    public boolean isStartTransaction() throws SQLException {
        return connection != null && !connection.getAutoCommit();
    }

    public void commitTransaction() throws SQLException {
        getConnection().commit();
        connection.setAutoCommit(true);
    }

    public void rollbackTransaction() throws SQLException {
        getConnection().rollback();
        connection.setAutoCommit(true);
    }
}
