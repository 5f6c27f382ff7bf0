/*
 * Exercises four tool windows: ID conversion, plain and advanced duplicate removal, and
 * gene-family lookup. Each test types IDs separated by ";", optionally adds a file, submits,
 * compares the tab-separated result area row by row and sometimes saves it. Only the tests that
 * read the database call freshDb. The gene-family test also calls startMirbaseStub and adds its
 * own rows before opening the window.
 */
package cn.edu.lantatec.core;

import static cn.edu.lantatec.TestData.*;
import static cn.edu.lantatec.UiHelper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.edu.lantatec.other.connectSQLite;

import java.io.File;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ToolsTest {

    @AfterEach
    void close() {
        closeAll();
    }

    /** Types the IDs (and a file), submits, waits for the worker and returns the result area. */
    private static String submit(JFrame w, String ids, File file) {
        type(field(w, "miRID"), ids);
        // With no file, the path field is left as the window opened it.
        if (file != null) {
            type(field(w, "filePath"), file.getPath());
        }
        click(field(w, "submit"));
        finished();
        return text((JTextArea) field(w, "resultText"));
    }

    /** Saves the result under this name and checks the file holds the shown rows. */
    private static void saved(JFrame w, String name, String rows) throws Exception {
        // The chooser gets "out" while the file read is saved/name, so name must be "out" plus the
        // extension this window appends. The file holds the rows with one trailing newline.
        File f = new File(folder("saved"), name);
        click(field(w, "save"));
        choose(new File(f.getParentFile(), "out"));
        assertEquals(rows + "\n", read(f));
    }

    @Test
    void idConversion() throws Exception {
        freshDb();
        start("miRNA ID conversion");
        IDtransform w = window(IDtransform.class);
        click(field(w, "submit"));
        assertEquals("Please input mature miRNA IDs !", answer("OK"));

        // Each row is "input<TAB>latest ID". The file's empty second line yields no row, and file
        // IDs follow the typed ones. For example, miR-21-5p becomes hsa-miR-21-5p and hsa-miR-999
        // gets "Not found".
        String rows = submit(w, "hsa-miR-93-5p;hsa-miR-999", file("ids.txt", "miR-21-5p", ""));
        assertEquals("hsa-miR-93-5p\thsa-miR-93-5p\nhsa-miR-999\tNot found\nmiR-21-5p\thsa-miR-21-5p", rows);
        saved(w, "out.xls", rows);
    }

    @Test
    void previousIdGivesEveryLatestId() throws Exception {
        freshDb();
        start("miRNA ID conversion");
        IDtransform w = window(IDtransform.class);
        // A previous ID with two latest IDs gives one row for each, repeating the input. The typed
        // "mir-93" is shown as "miR-93".
        assertEquals("hsa-miR-155\thsa-miR-155-5p\nhsa-miR-155\thsa-miR-155-3p\nmiR-93\thsa-miR-93-5p",
                submit(w, "hsa-miR-155;mir-93", null));
    }

    @Test
    void duplicateRemoving() throws Exception {
        start("Duplicate miRNA removing");
        removeduplicate w = window(removeduplicate.class);
        // Plain mode drops only exact repeats and keeps first-seen order. hsa-miR-21, hsa-mir-21
        // and miR-21 stay distinct, and the file's miR-21 is dropped as already seen.
        String rows = submit(w, "hsa-miR-21;hsa-mir-21;hsa-miR-21;miR-21", file("dup.txt", "hsa-let-7a", "miR-21"));
        assertEquals("hsa-miR-21\nhsa-mir-21\nmiR-21\nhsa-let-7a", rows);
        saved(w, "out.txt", rows);
    }

    @Test
    void advancedModeFollowsNamingRules() throws Exception {
        freshDb();
        start("Duplicate miRNA removing");
        removeduplicate w = window(removeduplicate.class);
        // Trace: hsa-miR-93-5p matches the latest ID of hsa-miR-93 and is dropped. hsa-let-7a and
        // hsa-miR-21-5p fold onto let-7a-5p and miR-21-5p. miR-155 matches hsa-miR-155 once the
        // prefix is ignored. mmu-MIR-21 folds onto mmu-mir-21, and ABC and abc both stay.
        click(field(w, "advanced"));
        // A previous ID is its latest ID; hsa-miR-155 has two, so it compares as typed, like IDs
        // not in the database: species prefix and mir/miR case ignored, other forms as typed.
        assertEquals("hsa-miR-93\nlet-7a-5p\nmiR-21-5p\nhsa-miR-155\nhsa-miR-155-5p\nmmu-mir-21\nABC\nabc",
                submit(w, "hsa-miR-93;hsa-miR-93-5p;let-7a-5p;hsa-let-7a;miR-21-5p;hsa-miR-21-5p;"
                        + "hsa-miR-155;miR-155;hsa-miR-155-5p;mmu-mir-21;mmu-MIR-21;ABC;abc;ABC", null));
    }

    @Test
    void geneFamily() throws Exception {
        startMirbaseStub();
        freshDb();
        // A stem-loop that miRBase does not know.
        try (Connection con = new connectSQLite().getConnection(); Statement st = con.createStatement()) {
            // The processing row links the new stem-loop to the new mature miRNA. As a result,
            // miR-9999-5p finds hsa-mir-9999 but no gene family.
            st.executeUpdate("insert into mature values('hsa-miR-9999-5p', 'MIMAT9999999', 'ACGU')");
            st.executeUpdate("insert into stemloop values('hsa-mir-9999', 'MI9999999', 'ACGU', '....')");
            st.executeUpdate("insert into processing values('hsa-mir-9999', 'hsa-miR-9999-5p')");
        }
        start("miRNA gene family acquisition");
        // Opening the window first raises a dialog mentioning the Internet, which is dismissed.
        assertTrue(answer("OK").contains("Internet"));
        getgenefamily w = window(getgenefamily.class);
        String rows = submit(w, "hsa-miR-93-5p;miR-1-3p;hsa-miR-155;hsa-miR-999;miR-9999-5p", null);
        // Each row gives input, stem-loop, accession, family ID and family name, one row per
        // stem-loop, as miR-1-3p shows. A missing stem-loop gives one error column, and a missing
        // family gives an error after the accession.
        assertEquals("hsa-miR-93-5p\thsa-mir-93\tMI0000095\tMIPF0000001\tmir-17\n"
                + "miR-1-3p\thsa-mir-1-1\tMI0000651\tMIPF0000038\tmir-1\n"
                + "miR-1-3p\thsa-mir-1-2\tMI0000437\tMIPF0000038\tmir-1\n"
                + "hsa-miR-155\thsa-mir-155\tMI0000681\tMIPF0000157\tmir-155\n"
                + "hsa-miR-999\tCannot find the stem-loop of this miRNA!\n"
                + "miR-9999-5p\thsa-mir-9999\tMI9999999\tCannot find the gene family of this stem-loop!", rows);
        saved(w, "out.xls", rows);

        // The two buttons open the two sites' home pages.
        click(field(w, "mirbase"));
        browsed("http://www.mirbase.org/");
        click(field(w, "rfam"));
        browsed("http://rfam.xfam.org/");
    }
}
