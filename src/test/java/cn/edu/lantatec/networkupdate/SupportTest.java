/*
 * Checks the network-update support code: config writing, DatabaseIO intersection and reading,
 * Manager load modes, the Wilcoxon signed-rank p-value and SQLite schema creation. The static
 * helpers config, pairs and set are also used by ProcessTaskTest. The config singleton is cleared
 * before and after each test, so blocks from one test never reach another.
 */
package cn.edu.lantatec.networkupdate;

import static org.junit.jupiter.api.Assertions.*;

import cn.edu.lantatec.TestData;
import cn.edu.lantatec.config.ConfigIO;
import cn.edu.lantatec.config.ConfigManager;
import cn.edu.lantatec.io.DatabaseIO;
import cn.edu.lantatec.other.connectSQLite;
import cn.edu.lantatec.other.hypothesistest;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupportTest {

    /** Writes config.ini with one block per database and reads it into a cleared manager. */
    static void config(String... dbs) throws Exception {
        List<String> lines = new ArrayList<>();
        for (String db : dbs) {
            // Database X gets the block "@X{", "URL:X_test.txt", "}", so its data are read from
            // X_test.txt in the working directory.
            lines.addAll(Arrays.asList("@" + db + "{", "URL:" + db + "_test.txt", "}"));
        }
        TestData.file("config.ini", lines.toArray(new String[0]));
        // Clearing first keeps blocks from an earlier call out of the new map.
        ConfigManager.getManager().getMap().clear();
        ConfigIO.readConfig("config.ini", ConfigManager.getManager());
    }

    static Set<String> pairs(PairList pl) {
        // Pairs become their "miRNA<TAB>gene" strings, so comparisons ignore order and duplicates.
        Set<String> out = new HashSet<>();
        for (PairEntry pe : pl.getAllPairs()) {
            out.add(pe.toString());
        }
        return out;
    }

    static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }

    @BeforeEach
    @AfterEach
    void clearConfig() {
        ConfigManager.getManager().getMap().clear();
    }

    @Test
    void writeConfigReportsAFileItCannotWrite() throws Exception {
        config("miRTarBase");
        assertEquals(0, ConfigIO.writeConfig("config_copy.ini", ConfigManager.getManager()));
        // A directory with a file's name makes writeConfig return non-zero, whereas the first
        // write returned 0.
        File dir = new File("config_dir.ini");
        dir.mkdirs();
        assertNotEquals(0, ConfigIO.writeConfig(dir.getPath(), ConfigManager.getManager()));
    }

    @Test
    void interactKeepsPairsInAtLeastTwoLists() {
        PairEntry a = new PairEntry("miR-1", "A"), b = new PairEntry("miR-1", "B"), c = new PairEntry("miR-2", "C");
        @SuppressWarnings("unchecked")
        List<PairEntry>[] lists = new List[] {
            Arrays.asList(a, b, b), Arrays.asList(a, c), Arrays.asList(new PairEntry("miR-1", "A"))};
        // Trace with threshold 2: a is in all three lists (the third holds an equal but separate
        // object), b twice in one list only, and c in one list, so only a remains. An empty array
        // gives an empty result.
        List<PairEntry> out = DatabaseIO.interact(2, lists);
        // a is in three lists; b twice but in one list only; c in one list.
        assertEquals(1, out.size());
        assertEquals("miR-1\tA", out.get(0).toString());
        assertTrue(DatabaseIO.interact(2, new List[0]).isEmpty());
    }

    @Test
    void readOneDBNormalisesNamesAndReportsMissingFiles() throws Exception {
        config("miRTarBase", "TarBase");
        TestData.file("miRTarBase_test.txt", "hsa-mir-21\tPTEN", "miR-93-5p\tE2F1", "let-7a\tKRAS");
        List<PairEntry> entries = new ArrayList<>();
        // "" means success. Names lose "hsa-" and "mir" becomes "miR", while entries without the
        // prefix stay unchanged.
        assertEquals("", DatabaseIO.readOneDB(ConfigManager.getManager(), "miRTarBase", true, entries));
        assertEquals(Arrays.asList("miR-21\tPTEN", "miR-93-5p\tE2F1", "let-7a\tKRAS"),
                Arrays.asList(entries.get(0).toString(), entries.get(1).toString(), entries.get(2).toString()));
        assertTrue(entries.get(0).isValidated());

        new File("TarBase_test.txt").delete();
        entries.clear();
        // A deleted file and a database absent from config each return a message and add no
        // entries.
        assertNotEquals("", DatabaseIO.readOneDB(ConfigManager.getManager(), "TarBase", true, entries));
        assertNotEquals("", DatabaseIO.readOneDB(ConfigManager.getManager(), "HOCTAR", false, entries));
        assertTrue(entries.isEmpty());
    }

    @Test
    void managerLoadsEachMode() throws Exception {
        config("miRTarBase", "TarBase", "miR2Disease", "miRecords", "ExprTargetDB", "StarBase", "HOCTAR");
        TestData.file("miRTarBase_test.txt", "hsa-miR-21\tPTEN", "hsa-miR-93\tE2F1");
        TestData.file("TarBase_test.txt", "hsa-miR-21\tPTEN", "hsa-let-7a\tKRAS");
        TestData.file("miR2Disease_test.txt");
        TestData.file("miRecords_test.txt", "hsa-miR-1\tHAND2");
        TestData.file("ExprTargetDB_test.txt", "hsa-miR-155\tSOCS1", "hsa-miR-21\tPDCD4");
        TestData.file("StarBase_test.txt", "hsa-miR-155\tSOCS1", "hsa-miR-1\tHDAC4");
        TestData.file("HOCTAR_test.txt", "hsa-miR-1\tHDAC4", "hsa-miR-155\tSOCS1", "hsa-miR-93\tE2F1");
        Manager m = Manager.getInstance();

        Set<String> validated = set("miR-21\tPTEN", "miR-93\tE2F1", "let-7a\tKRAS", "miR-1\tHAND2");
        Set<String> predicted = set("miR-155\tSOCS1", "miR-1\tHDAC4");
        // The expected sets show that mode 2 takes each validated pair once and mode 3 keeps
        // predicted pairs found in at least two predicted databases. miR-21/PDCD4, found only in
        // ExprTargetDB, is absent from both. Mode 4 is their union, and mode 5 loads one database
        // by name.
        assertEquals("", m.load(2, null));
        assertEquals(validated, pairs(m.getAllList()));
        assertEquals("", m.load(3, null));
        assertEquals(predicted, pairs(m.getAllList()));
        assertEquals("", m.load(4, null));
        validated.addAll(predicted);
        assertEquals(validated, pairs(m.getAllList()));
        assertEquals("Add DB: StarBase", m.load(5, "StarBase"));
        assertEquals(set("miR-155\tSOCS1", "miR-1\tHDAC4"), pairs(m.getAllList()));
        // The lookup is case-sensitive, so "starBase" is rejected.
        assertEquals("No such database!", m.load(5, "starBase"));
    }

    @Test
    void wilcoxonSignedRankMatchesR() {
        double[] x = {0, 0, 1, 2, 2, 3, 5, 8, 10, 12};
        double[][] expected = {{12, 0.0045149554}, {10, 0.0074449304}, {5, 0.3601978527}, {2, 0.9197995946}, {0, 0.9952525166}};
        for (double[] e : expected) {
            // wilcoxTest(data, mu) is checked against fixed p-values within 1e-9, on data with
            // zeros and ties.
            assertEquals(e[1], hypothesistest.wilcoxTest(x, e[0]), 1e-9);
        }
        double[] y = {0.1, 0.25, 0.25, 0.5, 0.05, 0};
        assertEquals(0.0289536327, hypothesistest.wilcoxTest(y, 0.5), 1e-9);
        assertEquals(0.3563509283, hypothesistest.wilcoxTest(y, 0.25), 1e-9);
        // With every value equal to mu, all differences are zero and the p-value is 1.0.
        assertEquals(1.0, hypothesistest.wilcoxTest(new double[] {3, 3}, 3));
    }

    @Test
    void freshDatabaseGetsTablesAndAdministrator() throws Exception {
        // Removing the file makes the next connection build the schema. The five tables are then
        // empty and the user table has exactly one row.
        new File(connectSQLite.DB_FILE).delete();
        try (Connection con = new connectSQLite().getConnection()) {
            for (String table : new String[] {"mature", "preid", "stemloop", "processing", "prepreid"}) {
                try (ResultSet rs = con.createStatement().executeQuery("select count(*) from " + table)) {
                    assertEquals(0, rs.getInt(1), table);
                }
            }
            try (ResultSet rs = con.createStatement().executeQuery("select name, password from user")) {
                assertTrue(rs.next());
                assertEquals("admin", rs.getString(1));
                assertEquals("admin", rs.getString(2));
                assertFalse(rs.next());
            }
        }
        // A second connection leaves the existing tables alone.
        try (Connection con = new connectSQLite().getConnection()) {
            con.createStatement().executeUpdate("insert into mature values('hsa-miR-1-3p','MIMAT0000416','UGG')");
        }
        try (Connection con = new connectSQLite().getConnection();
                ResultSet rs = con.createStatement().executeQuery("select count(*) from mature")) {
            // A count of 1 rather than 0 shows the later connections kept the table and its row.
            assertEquals(1, rs.getInt(1));
        }
    }
}
