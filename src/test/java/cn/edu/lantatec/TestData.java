package cn.edu.lantatec;

import cn.edu.lantatec.other.connectSQLite;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A fresh local database in the working directory with a few human miRNAs, and small files.
 */
public final class TestData {

    /** mature: ID, accession, sequence. */
    public static final String[][] MATURE = {
        {"hsa-miR-93-5p", "MIMAT0000093", "CAAAGUGCUGUUCGUGCAGGUAG"},
        {"hsa-miR-21-5p", "MIMAT0000076", "UAGCUUAUCAGACUGAUGUUGA"},
        {"hsa-let-7a-5p", "MIMAT0000062", "UGAGGUAGUAGGUUGUAUAGUU"},
        {"hsa-miR-1-3p", "MIMAT0000416", "UGGAAUGUAAAGAAGUAUGUAU"},
        {"hsa-miR-155-5p", "MIMAT0000646", "UUAAUGCUAAUCGUGAUAGGGGU"},
        {"hsa-miR-155-3p", "MIMAT0004658", "CUCCUACAUAUUAGCAUUAACA"},
    };
    /** preid: current ID, previous ID. hsa-miR-155 stands for two current IDs. */
    public static final String[][] PREID = {
        {"hsa-miR-93-5p", "hsa-miR-93"},
        {"hsa-miR-21-5p", "hsa-miR-21"},
        {"hsa-let-7a-5p", "hsa-let-7a"},
        {"hsa-miR-1-3p", "hsa-miR-1"},
        {"hsa-miR-155-5p", "hsa-miR-155"},
        {"hsa-miR-155-3p", "hsa-miR-155"},
    };
    /** stemloop: ID, accession, sequence, secondary structure. */
    public static final String[][] STEMLOOP = {
        {"hsa-mir-93", "MI0000095", "CUGGGGGCUCCAAAGUGCUGUUCGUGCAGGUAGUGUGAUUACCCAACCUACUGCUGAGCUAGCACUUCCCGAGCCCCCGG", "((((((((.((..((((((((.(((((((((((..........)))))))))))))))))))..)).))))))))"},
        {"hsa-mir-21", "MI0000077", "UGUCGGGUAGCUUAUCAGACUGAUGUUGACUGUUGAAUCUCAUGGCAACACCAGUCGAUGGGCUGUCUGACA", "((.(((((((((((..(((((((((((.......))))))))))).)))))))))))))"},
        {"hsa-let-7a-1", "MI0000060", "UGGGAUGAGGUAGUAGGUUGUAUAGUUUUAGGGUCACACCCACCACUGGGAGAUAACUAUACAAUCUACUGUCUUUCCUA", "(((((.(((((((((((((((((((((.....(((...((((....)))).)))))))))))))))))))))))).))))"},
        {"hsa-mir-1-1", "MI0000651", "UGGGAAACAUACUUCUUUAUAUGCCCAUAUGGACCUGCUAAGCUAUGGAAUGUAAAGAAGUAUGUAUCUCA", "(((..((((((((((((((((((((..(((.....)))..)))))))))))))))))))).)))"},
        {"hsa-mir-1-2", "MI0000437", "ACCUACUCAGAGUACAUACUUCUUUAUGUACCCAUAUGAACAUACAAUGCUAUGGAAUGUAAAGAAGUAUGUAUUUUUGGUAGGC", "((((((.((((((((((((((((((((((.........))))))))))))))))))))))))))))"},
        {"hsa-mir-155", "MI0000681", "CUGUUAAUGCUAAUCGUGAUAGGGGUUUUUGCCUCCAACUGACUCCUACAUAUUAGCAUUAACAG", "(((((((((((((((((((((((((....)))))))))))))))))))))))))"},
    };
    /** processing: stem-loop ID, mature ID. hsa-miR-1-3p has two stem-loops. */
    public static final String[][] PROCESSING = {
        {"hsa-mir-93", "hsa-miR-93-5p"},
        {"hsa-mir-21", "hsa-miR-21-5p"},
        {"hsa-let-7a-1", "hsa-let-7a-5p"},
        {"hsa-mir-1-1", "hsa-miR-1-3p"},
        {"hsa-mir-1-2", "hsa-miR-1-3p"},
        {"hsa-mir-155", "hsa-miR-155-5p"},
        {"hsa-mir-155", "hsa-miR-155-3p"},
    };
    /** prepreid: stem-loop ID, previous ID. */
    public static final String[][] PREPREID = {
        {"hsa-let-7a-1", "hsa-let-7a"},
    };

    private TestData() {
    }

    /** Replaces the working directory's database with one holding the rows above. */
    public static void freshDb() throws SQLException {
        // With the file gone, getConnection builds a new schema holding only the admin user.
        new File(connectSQLite.DB_FILE).delete();
        try (Connection con = new connectSQLite().getConnection()) {
            fill(con, "mature", MATURE);
            fill(con, "preid", PREID);
            fill(con, "stemloop", STEMLOOP);
            fill(con, "processing", PROCESSING);
            fill(con, "prepreid", PREPREID);
        }
    }

    private static void fill(Connection con, String table, String[][] rows) throws SQLException {
        // One placeholder per column of the first row: 4 columns give "?,?,?,?". rows needs at
        // least one row, and every row must have that many values.
        String marks = "?" + ",?".repeat(rows[0].length - 1);
        // The table name goes straight into the SQL text, so only the fixed table names used above
        // belong here.
        try (PreparedStatement st = con.prepareStatement("insert into " + table + " values(" + marks + ")")) {
            for (String[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    st.setString(i + 1, row[i]);
                }
                st.executeUpdate();
            }
        }
    }

    /** Writes lines to a file in the working directory and returns it. */
    public static File file(String name, String... lines) throws IOException {
        File f = new File(name).getAbsoluteFile();
        // Lines are joined with "\n" and the file ends with one, so file("x", "a", "b") writes
        // "a\nb\n".
        Files.write(f.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** A fresh empty folder under the working directory, for save dialogs. */
    public static File folder(String name) {
        File dir = new File(name).getAbsoluteFile();
        if (dir.exists()) {
            // Only direct children are removed. A subfolder that still holds files stays.
            for (File f : dir.listFiles()) {
                f.delete();
            }
        }
        dir.mkdirs();
        return dir;
    }

    /** Reads a file as text, once it has any: saves write after their dialog closes. */
    public static String read(File f) throws IOException {
        // An empty file fails the test once the 60-second wait runs out. The wait ends at the
        // first byte, so the text read is whatever has been written by then.
        UiHelper.waitUntil(() -> f.length() > 0);
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
