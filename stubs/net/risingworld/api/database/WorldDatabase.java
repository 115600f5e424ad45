// Stand-in for the game's plugin API.
package net.risingworld.api.database;

import java.sql.*;

public class WorldDatabase {

    private Connection connection;

    public WorldDatabase(String file) throws SQLException {
        connection = DriverManager.getConnection("jdbc:sqlite:" + file);
    }

    public ResultSet executeQuery(String query) throws SQLException {
        return connection.createStatement().executeQuery(query);
    }
}
