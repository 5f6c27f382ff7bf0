/*
 * Exercises, through their windows, the ID normalization of raw interaction files and the building
 * of the human miRNA-mRNA network. data() runs once for the class and writes a fresh database, a
 * config.ini naming one pair file per database, four validated and three predicted pair files, all
 * of which every test reads. The construction tests pick an output type and a load mode, submit,
 * and compare the summary counts, the overview and the unfound IDs. Per the summaries, the output
 * types are 0 for miRNAs, 1 for genes and 2 for pairs. The normalization test also saves results
 * and errors through the file chooser.
 */
package cn.edu.lantatec.core;

import static cn.edu.lantatec.UiHelper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.edu.lantatec.TestData;
import cn.edu.lantatec.call.getrawdata;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NetworkTest {

    static final String LEAF = "Human miRNA-mRNA interaction network construction";
    /**
     * This is the text of the cannnotfind area when every miRNA ID is found, as in the
     * validated-only run.
     */
    static final String NONE = "miRNA IDs do not exist in miRBase...";

    /** The repository's config.ini and one pair file per database, as the ID normalization saves them. */
    @BeforeAll
    static void data() throws Exception {
        TestData.freshDb();
        String[] dbs = {"miRTarBase", "TarBase", "miR2Disease", "miRecords", "ExprTargetDB", "StarBase", "HOCTAR"};
        StringBuilder ini = new StringBuilder();
        for (String db : dbs) {
            // Each block maps a database name to its pair file. StarBase alone points to a file
            // spelled starBase_final.txt.
            ini.append("@").append(db).append("{\nURL:").append(db.equals("StarBase") ? "starBase" : db).append("_final.txt\n}\n");
        }
        TestData.file("config.ini", ini.toString());
        // validated: six pairs, five miRNAs (miR-21 is a previous ID), six genes
        TestData.file("miRTarBase_final.txt", "miR-21-5p\tPTEN", "miR-21-5p\tPDCD4", "let-7a-5p\tKRAS");
        TestData.file("TarBase_final.txt", "miR-21-5p\tPTEN", "miR-155-5p\tSOCS1");
        TestData.file("miRecords_final.txt", "miR-1-3p\tHDAC4");
        TestData.file("miR2Disease_final.txt", "miR-21\tRECK");
        // predicted: only E2F1 (3 files), TP53 and HMGA2 (2 files) are in two or more
        TestData.file("starBase_final.txt", "hsa-miR-93-5p\tE2F1", "miR-999\tTP53", "miR-21-5p\tPTEN", "miR-155-3p\tBACH1");
        TestData.file("ExprTargetDB_final.txt", "miR-93-5p\tE2F1", "miR-999\tTP53", "let-7a-5p\tHMGA2");
        TestData.file("HOCTAR_final.txt", "miR-93-5p\tE2F1", "let-7a-5p\tHMGA2", "miR-93-5p\tCDKN1A");
    }

    @AfterEach
    void close() {
        closeAll();
    }

    @Test
    void normalisesRawPairsAndSavesResultAndErrors() throws Exception {
        // hsa-miR-999 is not in the database and goes to the errors. The previous ID hsa-miR-93
        // and the bare let-7a become current IDs without the hsa- prefix.
        File raw = TestData.file("raw.txt", "hsa-miR-21-5p\tPTEN", "hsa-miR-93\tE2F1", "let-7a\tKRAS", "hsa-miR-999\tTP53");
        datapreprocess dp = preprocess();
        onEdt(() -> {
            ((JComboBox<?>) field(dp, "db")).setSelectedIndex(4);
            return null;
        });
        type(field(dp, "filePath"), raw.getPath());
        click(field(dp, "submit"));
        finished();
        assertEquals("hsa-miR-21-5p\tPTEN\nhsa-miR-93\tE2F1\nlet-7a\tKRAS\nhsa-miR-999\tTP53", text(field(dp, "uploadeddata")));
        assertEquals("miR-21-5p\tPTEN\nmiR-93-5p\tE2F1\nlet-7a-5p\tKRAS", text(field(dp, "resultdata")));
        assertEquals("hsa-miR-999\tTP53", text(field(dp, "errordata")));

        File folder = TestData.folder("rawsaved");
        click(field(dp, "saveok"));
        // save() returns the default name the chooser suggests, and the written file gets a .txt
        // extension.
        assertEquals("starBase_final", save(folder));
        click(field(dp, "saveerr"));
        assertEquals("starBase_error", save(folder));
        assertEquals("miR-21-5p\tPTEN\nmiR-93-5p\tE2F1\nlet-7a-5p\tKRAS\n", TestData.read(new File(folder, "starBase_final.txt")));
        assertEquals("hsa-miR-999\tTP53\n", TestData.read(new File(folder, "starBase_error.txt")));

        // a run without unknown IDs leaves nothing to save as errors
        type(field(dp, "filePath"), TestData.file("raw2.txt", "hsa-miR-1\tHDAC4").getPath());
        click(field(dp, "submit"));
        finished();
        assertEquals("miR-1-3p\tHDAC4", text(field(dp, "resultdata")));
        // The enabled state is read on the event thread. It is false here because this run
        // produced no errors.
        assertEquals(false, onEdt(() -> ((JButton) field(dp, "saveerr")).isEnabled()));

        // a blank line and a line without a tab are skipped, the lines after them are still read
        type(field(dp, "filePath"), TestData.file("raw3.txt", "hsa-miR-1\tHDAC4", "", "hsa-miR-21", "let-7a\tKRAS").getPath());
        click(field(dp, "submit"));
        finished();
        assertEquals("miR-1-3p\tHDAC4\nlet-7a-5p\tKRAS", text(field(dp, "resultdata")));

        // a damaged database fails the run instead of finishing with empty results
        TestData.file("miRNA.db", "not a database");
        try {
            click(field(dp, "submit"));
            String m = answer("OK");
            assertTrue(m.startsWith("The process failed"), m);
        } finally {
            TestData.freshDb();
        }
    }

    @Test
    void rawDataButtonsOpenEachDatabaseSite() {
        datapreprocess dp = preprocess();
        click(field(dp, "getdata"));
        assertEquals("Please make sure that your machine has been connected to the Internet !", answer("OK"));
        getrawdata g = window(getrawdata.class);
        // The window can be found before its title is set, so the test waits for the title before
        // pressing the site buttons.
        waitUntil(() -> "Get miRNA-mRNA interaction raw data".equals(onEdt(g::getTitle)));
        String[][] sites = {
            {"mirtarbase", "http://mirtarbase.mbc.nctu.edu.tw/"},
            {"tarbase", "http://diana.imis.athena-innovation.gr/DianaTools/index.php?r=tarbase/index"},
            {"mirecords", "http://c1.accurascience.com/miRecords/"},
            {"mir2disease", "http://www.mir2disease.org/"},
            {"starbase", "http://starbase.sysu.edu.cn/"},
            {"exprtargetdb", "http://www.scandb.org/apps/microrna/"},
            {"hoctar", "http://hoctar.tigem.it/"},
        };
        for (String[] site : sites) {
            click(field(g, site[0]));
            browsed(site[1]);
        }
    }

    @Test
    void allDataNetworkSavedToDefaultFileWithUnreliablePairsFiltered() throws Exception {
        // Type 2 counts pairs. The six validated pairs plus the three predicted pairs found in two
        // or more files make 9. E2F1 is in three files, counting starBase's hsa-miR-93-5p; TP53
        // and HMGA2 are in two. miR-155-3p to BACH1 and miR-93-5p to CDKN1A appear in one file
        // each and are left out. miR-999 is unknown, which leaves 8 reliable.
        buildnetwork bn = network(2);
        assertEquals("Number of integrated data: 9\nNumber of reliable data: 8\nNumber of unreliable data: 1", submit(bn));
        List<String> all = Arrays.asList("let-7a-5p\tHMGA2", "let-7a-5p\tKRAS", "miR-1-3p\tHDAC4", "miR-155-5p\tSOCS1",
                "miR-21\tRECK", "miR-21-5p\tPDCD4", "miR-21-5p\tPTEN", "miR-93-5p\tE2F1", "miR-999\tTP53");
        assertEquals(new TreeSet<>(all), overview(bn));
        assertEquals("miR-999\tTP53", text(field(bn, "cannnotfind")));

        File network = new File("miRNA-mRNA_interaction_network_final.txt");
        // The old network file is deleted so the read below sees only what this save wrote.
        network.delete();
        click(field(bn, "save"));
        assertEquals("Would you like to filter the unreliable data before saving ?", answer("Yes"));
        assertEquals("Would you like to save the miRNA-mRNA interaction data in default path ?", answer("Yes"));
        finished();
        TreeSet<String> reliable = new TreeSet<>(all);
        reliable.remove("miR-999\tTP53");
        // Filtering removes only the pair of the unknown miR-999.
        assertEquals(reliable, lines(TestData.read(network)));

        // unfiltered, into a chosen folder
        File folder = TestData.folder("netsaved");
        click(field(bn, "save"));
        answer("No");
        answer("No");
        // Declining both prompts saves all nine pairs unfiltered through the chooser, under the
        // default name "get integrated data".
        assertEquals("get integrated data", save(folder));
        File saved = new File(folder, "get integrated data.txt");
        // The file can appear after the chooser closes, so the test waits for it before reading.
        waitUntil(saved::exists);
        assertEquals(new TreeSet<>(all), lines(TestData.read(saved)));
    }

    @Test
    void eachLoadModeAndOutputType() throws Exception {
        buildnetwork bn = network(0);
        // Seven miRNAs: miR-21 and miR-21-5p are counted separately, and miR-999 is the one
        // unreliable ID.
        assertEquals(counts(7, 6, 1), submit(bn));
        assertEquals(set("let-7a-5p", "miR-1-3p", "miR-155-5p", "miR-21", "miR-21-5p", "miR-93-5p", "miR-999"), overview(bn));
        assertEquals("miR-999", text(field(bn, "cannnotfind")));

        click(field(bn, "validated"));
        assertEquals(counts(5, 5, 0), submit(bn));
        assertEquals(set("let-7a-5p", "miR-1-3p", "miR-155-5p", "miR-21", "miR-21-5p"), overview(bn));
        assertEquals(NONE, text(field(bn, "cannnotfind")));

        click(field(bn, "predicted"));
        // Only let-7a-5p, miR-93-5p and miR-999 have a predicted pair in two or more files, and
        // miR-999 is unknown.
        assertEquals(counts(3, 2, 1), submit(bn));
        assertEquals(set("let-7a-5p", "miR-93-5p", "miR-999"), overview(bn));

        click(field(bn, "basedonDB"));
        select(bn, "selectDB", 4);
        // Index 4 of selectDB loads starBase_final.txt alone, so its single-file pairs count and
        // hsa-miR-93-5p appears as miR-93-5p.
        assertEquals(counts(4, 3, 1), submit(bn));
        assertEquals(set("miR-155-3p", "miR-21-5p", "miR-93-5p", "miR-999"), overview(bn));

        // the predicted network holds only the pairs of two or more prediction files
        click(field(bn, "predicted"));
        select(bn, "selecttype", 2);
        assertEquals("Number of integrated data: 3\nNumber of reliable data: 2\nNumber of unreliable data: 1", submit(bn));
        assertEquals(set("let-7a-5p\tHMGA2", "miR-93-5p\tE2F1", "miR-999\tTP53"), overview(bn));

        click(field(bn, "both"));
        select(bn, "selecttype", 1);
        // With both modes and type 1, the overview lists the nine distinct genes of the nine pairs
        // counted in the network save test.
        assertEquals("Number of integrated mRNAs/genes: 9", submit(bn));
        assertEquals(set("E2F1", "HDAC4", "HMGA2", "KRAS", "PDCD4", "PTEN", "RECK", "SOCS1", "TP53"), overview(bn));
    }

    /** Opens the ID normalization through the network construction window. */
    private static datapreprocess preprocess() {
        start(LEAF);
        // jButton1 of the network window opens the ID normalization window.
        click(field(window(buildnetwork.class), "jButton1"));
        return window(datapreprocess.class);
    }

    private static buildnetwork network(int type) {
        start(LEAF);
        buildnetwork bn = window(buildnetwork.class);
        // The output type is set before any submit, so the first summary already uses it.
        select(bn, "selecttype", type);
        return bn;
    }

    private static void select(Window w, String combo, int index) {
        // Combo boxes are changed on the event thread; the Void-style null return only satisfies
        // onEdt.
        onEdt(() -> {
            ((JComboBox<?>) field(w, combo)).setSelectedIndex(index);
            return null;
        });
    }

    /** Submits, returns the worker's summary and answers the done message. */
    private static String submit(buildnetwork bn) {
        click(field(bn, "submit"));
        String summary = answer("OK");
        finished();
        return summary;
    }

    /**
     * This builds the summary text shown for the miRNA output type, with the counts filled in.
     */
    private static String counts(int all, int reliable, int unreliable) {
        return "Number of integrated miRNAs: " + all + "\nNumber of reliable miRNAs: " + reliable
                + "\nNumber of unreliable miRNA IDs: " + unreliable;
    }

    private static TreeSet<String> overview(buildnetwork bn) {
        return lines(text((JTextArea) field(bn, "overviewdata")));
    }

    /** The non-empty lines of a text, sorted. */
    private static TreeSet<String> lines(String text) {
        // split keeps blank lines between other lines as empty strings, and an empty text gives a
        // single one. Removing "" leaves only the real lines.
        TreeSet<String> out = set(text.split("\n"));
        out.remove("");
        return out;
    }

    private static TreeSet<String> set(String... items) {
        return new TreeSet<>(Arrays.asList(items));
    }

    /** Approves the next save dialog's default name in the folder and returns that name. */
    private static String save(File folder) {
        AtomicReference<String> name = new AtomicReference<>();
        // Polls on the event thread until a showing dialog holds a JFileChooser. It then keeps the
        // suggested file name, moves it into folder and approves, so the save goes to the test's
        // folder under the window's own default name.
        waitUntil(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JFileChooser fc = w instanceof JDialog && w.isShowing() ? find(w, JFileChooser.class) : null;
                if (fc != null) {
                    name.set(fc.getSelectedFile().getName());
                    fc.setSelectedFile(new File(folder, name.get()));
                    fc.approveSelection();
                    return true;
                }
            }
            return false;
        }));
        return name.get();
    }
}
