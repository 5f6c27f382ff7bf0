/*
 * Hands out JDBC connections to the SQLite file named by DB_FILE, resolved against the working
 * directory, and builds the schema on first use. The caller owns the returned connection and must
 * close it.
 */
package cn.edu.lantatec.other;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Opens the program's local SQLite database, a file in the working directory. A new database
 * gets its tables and the first administrator account.
 */
public class connectSQLite {

    public static final String DB_FILE = "miRNA.db";

    /**
     * Runs in array order, so the closing insert finds the user table already created.
     */
    private static final String[] SCHEMA = {
        "create table mature(ID text, accession text, sequence text)",
        "create table preid(ID text, previousID text)",
        "create table stemloop(pre_ID text, pre_accession text, pre_sequence text, secondarystructure text)",
        "create table processing(pre_ID text, ID text)",
        "create table prepreid(pre_ID text, previousID text)",
        "create table user(name text primary key, password text)",
        "insert into user values('admin', 'admin')"
    };

    public Connection getConnection() throws SQLException {
        Connection con = DriverManager.getConnection("jdbc:sqlite:" + DB_FILE);
        // Only the mature table is probed, so once it exists the schema counts as complete and
        // none of SCHEMA runs again.
        try (ResultSet rs = con.getMetaData().getTables(null, null, "mature", null)) {
            if (!rs.next()) {
                try (Statement st = con.createStatement()) {
                    for (String sql : SCHEMA) {
                        st.executeUpdate(sql);
                    }
                }
            }
        }
        return con;
    }
}
