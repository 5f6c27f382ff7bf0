/*
 * Checks the administrator's update of the local miRNA tables from a list of miRBase changes. Each
 * test gets a fresh database and a miRBase stub, logs in through open(), and loads a file whose
 * lines carry an accession, an ID and a mode of NEW, NAME, SEQUENCE or DELETE. It then compares
 * the result dialog's status for each line. Where the database changes, it also compares the rows
 * of the mature, preid, stemloop, prepreid and processing tables. Lines are handled one by one, so
 * a failed line does not stop the lines after it.
 */
package cn.edu.lantatec.core;

import static cn.edu.lantatec.UiHelper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.edu.lantatec.TestData;
import cn.edu.lantatec.call.updateresult;
import cn.edu.lantatec.call.userlogin;
import cn.edu.lantatec.other.connectSQLite;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoUpdateTest {

    @BeforeEach
    void setUp() throws Exception {
        TestData.freshDb();
        // The stub is started before any window opens, because the NEW and SEQUENCE lines take
        // data such as the added sequences from it.
        startMirbaseStub();
    }

    @AfterEach
    void tearDown() {
        closeAll();
    }

    /** Opens the module through the main window and the administrator's login. */
    private autoupdatemiRNA open() {
        start("Semi-automatic update");
        // This OK closes the message shown before the login. Logging in with the admin credentials
        // then leads to the update window.
        answer("OK");
        userlogin login = window(userlogin.class);
        type(field(login, "username"), "admin");
        type(field(login, "password"), "admin");
        click(field(login, "login"));
        return window(autoupdatemiRNA.class);
    }

    /** The rows of a query, each as its columns joined by tabs, sorted. */
    private static TreeSet<String> rows(String sql) throws Exception {
        TreeSet<String> rows = new TreeSet<>();
        try (Connection con = new connectSQLite().getConnection(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            // JDBC column indexes start at 1, so the loop runs from 1 to the column count
            // inclusive.
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                List<String> cols = new ArrayList<>();
                for (int i = 1; i <= n; i++) {
                    cols.add(rs.getString(i));
                }
                rows.add(String.join("\t", cols));
            }
        }
        return rows;
    }

    private static TreeSet<String> set(String... rows) {
        return new TreeSet<>(List.of(rows));
    }

    /** Loads the file through Browse and presses Update. */
    private void update(File input) {
        autoupdatemiRNA w = open();
        click(field(w, "browse"));
        choose(input);
        answer("OK");
        click(field(w, "update"));
    }

    /** The rows of the result dialog: accession, ID, mode and status. */
    private static List<String> shown() {
        JTable table = find(window(updateresult.class), JTable.class);
        // Cells are read inside onEdt so the table is accessed on the Swing event thread.
        return onEdt(() -> {
            List<String> l = new ArrayList<>();
            for (int r = 0; r < table.getRowCount(); r++) {
                l.add(table.getValueAt(r, 0) + " " + table.getValueAt(r, 1) + " " + table.getValueAt(r, 2) + " " + table.getValueAt(r, 3));
            }
            return l;
        });
    }

    @Test
    void appliesNewNameAndDeleteLinesFromFile() throws Exception {
        File input = TestData.file("diff.txt",
                "Line 1: MIMAT0000070\thsa-miR-17-5p\tNEW",
                "Line 2: MI0000076\thsa-mir-20a\tNEW",
                "Line 3: MIMAT0000093\thsa-miR-93-5p\tNEW",
                "Line 4: MIMAT0000076\thsa-miR-21a-5p\tNAME",
                "Line 5: MI0000060\thsa-let-7a-1a\tNAME",
                "Line 6: MIMAT0004658\thsa-miR-155-3p\tDELETE",
                "Line 7: MI0000437\thsa-mir-1-2\tDELETE",
                "Line 8: MI0009999\thsa-mir-9999\tDELETE");
        autoupdatemiRNA w = open();
        click(field(w, "browse"));
        choose(input);
        // The count covers every line of the file, here 8.
        assertEquals("The item number is:  8", answer("OK"));
        click(field(w, "update"));
        finished();

        // The NEW stem-loop accession MI0000076 is added but reported as still waiting for
        // sequence and secondary structure. An existing mature accession is reported as already
        // existed, and an unknown one under DELETE as not exist.
        assertEquals(List.of(
                "MIMAT0000070 hsa-miR-17-5p NEW added successfully",
                "MI0000076 hsa-mir-20a NEW wait for sequence and secondary structure",
                "MIMAT0000093 hsa-miR-93-5p NEW already existed",
                "MIMAT0000076 hsa-miR-21a-5p NAME updated successfully",
                "MI0000060 hsa-let-7a-1a NAME updated successfully",
                "MIMAT0004658 hsa-miR-155-3p DELETE deleted successfully",
                "MI0000437 hsa-mir-1-2 DELETE deleted successfully",
                "MI0009999 hsa-mir-9999 DELETE not exist"), shown());

        // MIMAT0004658 is gone after its DELETE. The renamed MIMAT0000076 keeps its accession and
        // sequence under the new ID.
        assertEquals(set("hsa-miR-17-5p\tMIMAT0000070\tCAAAGUGCUUACAGUGCAGGUAG", "hsa-miR-21a-5p\tMIMAT0000076\tUAGCUUAUCAGACUGAUGUUGA"),
                rows("select * from mature where accession in ('MIMAT0000070', 'MIMAT0000076', 'MIMAT0004658')"));
        // After the rename, the old names hsa-miR-21 and hsa-miR-21-5p are both listed as previous
        // IDs of hsa-miR-21a-5p. No previous IDs remain under hsa-miR-21-5p or under the deleted
        // hsa-miR-155-3p.
        assertEquals(set("hsa-miR-17-5p\thsa-miR-17", "hsa-miR-17-5p\thsa-miR-91", "hsa-miR-21a-5p\thsa-miR-21", "hsa-miR-21a-5p\thsa-miR-21-5p"),
                rows("select * from preid where ID in ('hsa-miR-17-5p', 'hsa-miR-21a-5p', 'hsa-miR-21-5p', 'hsa-miR-155-3p')"));
        // MI0000437 is gone after its DELETE, MI0000060 carries its new name, and MI0000076 was
        // added by its NEW line.
        assertEquals(set("hsa-let-7a-1a\tMI0000060", "hsa-mir-20a\tMI0000076"),
                rows("select pre_ID, pre_accession from stemloop where pre_accession in ('MI0000060', 'MI0000076', 'MI0000437')"));
        assertEquals(set("hsa-let-7a-1a\thsa-let-7a", "hsa-let-7a-1a\thsa-let-7a-1", "hsa-mir-20a\thsa-mir-20"),
                rows("select * from prepreid"));
        // processing maps each precursor to its mature ID. The rename shows as hsa-mir-21 to
        // hsa-miR-21a-5p, and no row is left for the deleted hsa-mir-1-2.
        assertEquals(set("hsa-let-7a-1a\thsa-let-7a-5p", "hsa-mir-1-1\thsa-miR-1-3p", "hsa-mir-155\thsa-miR-155-5p",
                "hsa-mir-17\thsa-miR-17-5p", "hsa-mir-20a\thsa-miR-20a-5p", "hsa-mir-21\thsa-miR-21a-5p", "hsa-mir-93\thsa-miR-93-5p"),
                rows("select * from processing"));
    }

    @Test
    void appliesSequenceLinesAndSkipsBlankLines() throws Exception {
        // The blank second line produces no result row, so the dialog shows only two rows.
        update(TestData.file("diff.txt",
                "Line 1: MIMAT0000646\thsa-miR-155-5p\tSEQUENCE",
                "",
                "Line 3: MIMAT0009999\thsa-miR-9999-5p\tSEQUENCE"));
        finished();
        assertEquals(set("hsa-miR-155-5p\tMIMAT0000646\tUUAAUGCUAAUCGUGAUAGGGGUU"),
                rows("select * from mature where accession = 'MIMAT0000646'"));
        assertEquals(List.of(
                "MIMAT0000646 hsa-miR-155-5p SEQUENCE updated successfully",
                "MIMAT0009999 hsa-miR-9999-5p SEQUENCE not exist"), shown());
    }

    @Test
    void aFailedLineIsReportedAndTheNextLinesRun() throws Exception {
        // miRBase does not know the first accession.
        update(TestData.file("diff.txt", "Line 1: MIMAT0009999\thsa-miR-9999-5p\tNEW",
                "Line 2: MIMAT0004658\thsa-miR-155-3p\tDELETE"));
        finished();
        // The failed NEW line is reported as update failed, and the DELETE after it still runs.
        assertEquals(List.of(
                "MIMAT0009999 hsa-miR-9999-5p NEW update failed",
                "MIMAT0004658 hsa-miR-155-3p DELETE deleted successfully"), shown());
    }

    @Test
    void connectOpensTheMirbaseDownloadPage() {
        click(field(open(), "connect"));
        // browsed checks that pressing connect asked for this address to be opened.
        browsed("http://www.mirbase.org/ftp.shtml");
    }
}
