package cn.edu.lantatec.subnetwork;

import static cn.edu.lantatec.UiHelper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.edu.lantatec.TestData;
import cn.edu.lantatec.core.specificnetwork;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpecificNetworkTest {

    /**
     * The two answers to the normalisation question asked after each submit.
     */
    private static final String YES = "Yes, I need";
    private static final String NO = "No, skip it";

    @BeforeEach
    void setUp() throws Exception {
        TestData.freshDb();
        // The default network holds IDs already normalised (no "hsa-"), as its raw reading requires.
        TestData.file("miRNA-mRNA_interaction_network_final.txt", "miR-21-5p\tPTEN", "miR-21-5p\tPDCD4",
                "miR-93-5p\tPTEN", "let-7a-5p\tKRAS", "miR-155-5p\tSOCS1");
    }

    @AfterEach
    void tearDown() {
        closeAll();
    }

    /** Opens the window of one input type through the main window and specificnetwork. */
    private static <T extends JFrame> T open(String choice, Class<T> type) {
        start("Condition-specific network construction");
        specificnetwork sn = window(specificnetwork.class);
        // The choice is the field name of the input-type option in specificnetwork.
        click(field(sn, choice));
        click(field(sn, "start"));
        return window(type);
    }

    /** Submits, answers the normalisation question and returns the summary message. */
    private static String submit(JFrame w, String normalize) {
        // Order matters: the normalisation question comes before the summary, and the worker is
        // awaited only after both.
        click(field(w, "submit"));
        answer(normalize);
        String summary = answer("OK");
        finished();
        return summary;
    }

    /** Submits with a missing network file and checks that the run is reported as failed. */
    private static void failed(JFrame w, String normalize) {
        click(field(w, "submit"));
        answer(normalize);
        String m = answer("OK");
        assertTrue(m.startsWith("The process failed"), m);
    }

    private static Set<String> lines(JFrame w, String area) {
        // Compared as sets, so row order in the text areas does not matter.
        return new TreeSet<>(Arrays.asList(text((JTextArea) field(w, area)).split("\n")));
    }

    private static Set<String> set(String... s) {
        return new TreeSet<>(Arrays.asList(s));
    }

    /** Saves the three tabs into a fresh folder and checks each file holds its tab. */
    private static void saveTabs(JFrame w, String folder) throws Exception {
        File dir = TestData.folder(folder);
        // Each pair is a save button and the text area whose name is also the file name. The gene
        // tab is saved through "jButton1".
        String[][] saves = {{"savesubnetwork", "network"}, {"savemiRNAlist", "miRNAlist"}, {"jButton1", "genetab"}};
        for (String[] s : saves) {
            click(field(w, s[0]));
            choose(new File(dir, s[1]));
            File f = new File(dir, s[1] + ".txt");
            // Each file holds its tab followed by one platform line separator.
            assertEquals(text((JTextArea) field(w, s[1])) + System.lineSeparator(), TestData.read(f));
        }
    }

    /** Reads the list of the showerrgene dialog and closes it. */
    private static String unmapped() {
        showerrgene d = window(showerrgene.class);
        String list = text((JTextArea) field(d, "errlist"));
        // Disposed on the event thread, so the next window lookup cannot find this dialog.
        onEdt(() -> {
            d.dispose();
            return null;
        });
        return list;
    }

    @Test
    void miRNAListNormalisedAndNot() throws Exception {
        // Blank lines, also a trailing one, are skipped and the rest is still read.
        File list = TestData.file("de.txt", "hsa-miR-21", "", "hsa-miR-93-5p", "hsa-miR-999", "");
        DEmiRNAinput w = open("demirna", DEmiRNAinput.class);
        type(field(w, "filePath"), list.getPath());

        // Yes: the previous ID hsa-miR-21 becomes miR-21-5p and maps onto the network.
        assertEquals("There are 3 miRNA-mRNA pairs among 2 miRNAs and 2 genes.", submit(w, YES));
        // Three pairs, two miRNAs and two genes. "hsa-miR-999" is still reported as "miR-999",
        // since "hsa-" is dropped even for an unknown ID.
        assertEquals(set("miR-21-5p\tPDCD4", "miR-21-5p\tPTEN", "miR-93-5p\tPTEN"), lines(w, "network"));
        assertEquals(set("miR-21-5p", "miR-93-5p"), lines(w, "miRNAlist"));
        assertEquals(set("PDCD4", "PTEN"), lines(w, "genetab"));
        assertEquals("1", text((JTextField) field(w, "errnum")));
        click(field(w, "show"));
        assertEquals("miR-999", unmapped());

        click(field(w, "vis"));
        shownetwork v = window(shownetwork.class);
        assertEquals("Visualize the condition-specific network", onEdt(v::getTitle));
        // The visual must hold the same miRNAs, genes and three edges as the network tab.
        Map<String, Integer> mirs = field(v, "miRNAs");
        Map<String, Integer> genes = field(v, "genes");
        List<?> edges = field(v, "edges");
        assertEquals(set("miR-21-5p", "miR-93-5p"), new TreeSet<>(mirs.keySet()));
        assertEquals(set("PDCD4", "PTEN"), new TreeSet<>(genes.keySet()));
        assertEquals(3, edges.size());
        onEdt(() -> {
            v.dispose();
            return null;
        });
        saveTabs(w, "demirna");

        // No: hsa-miR-21 stays miR-21, which the network does not hold.
        assertEquals("There are 1 miRNA-mRNA pairs among 1 miRNAs and 1 genes.", submit(w, NO));
        assertEquals(set("miR-93-5p\tPTEN"), lines(w, "network"));
        // Two unmapped IDs now: miR-21 and miR-999.
        assertEquals("2", text((JTextField) field(w, "errnum")));
        click(field(w, "show"));
        assertEquals(set("miR-21", "miR-999"), set(unmapped().split("\n")));

        // Without the default network file, both answers report failure.
        new File("miRNA-mRNA_interaction_network_final.txt").delete();
        failed(w, YES);
        failed(w, NO);
    }

    @Test
    void pairListOnCustomNetwork() throws Exception {
        // A pair maps only if the same miRNA and gene are both in the network. hsa-miR-1-3p is
        // paired with CCND1 there, so its KRAS pair is unmapped. "miR-93" is normalised to
        // miR-93-5p.
        File pairs = TestData.file("pairs.txt", "hsa-miR-21-5p\tPTEN", "", "miR-93\tPTEN", "hsa-miR-1-3p\tKRAS", "");
        // Previous IDs in the custom network are normalised too; a header without a tab and blank
        // lines are skipped.
        File custom = TestData.file("custom.txt", "miRNA-gene pairs", "hsa-mir-21\tPTEN", "", "hsa-miR-93-5p\tPTEN",
                "hsa-miR-1-3p\tCCND1", "");
        DEpairinput w = open("pair", DEpairinput.class);
        type(field(w, "filePath"), pairs.getPath());
        // With upload chosen but no network path, the run is refused before any question.
        click(field(w, "upload"));
        click(field(w, "submit"));
        assertEquals("Please upload the human miRNA-mRNA interaction network !", answer("OK"));
        type(field(w, "interactiondata"), custom.getPath());

        assertEquals("There are 2 miRNA-mRNA pairs among 2 miRNAs and 1 genes.", submit(w, YES));
        assertEquals(set("miR-21-5p\tPTEN", "miR-93-5p\tPTEN"), lines(w, "network"));
        assertEquals(set("miR-21-5p", "miR-93-5p"), lines(w, "miRNAlist"));
        assertEquals(set("PTEN"), lines(w, "genetab"));
        assertEquals("1", text((JTextField) field(w, "errnum")));
        click(field(w, "show"));
        assertEquals("miR-1-3p\tKRAS", unmapped());
        saveTabs(w, "pair");

        type(field(w, "interactiondata"), new File("missing.txt").getAbsolutePath());
        failed(w, YES);
        failed(w, NO);
    }

    @Test
    void unpairedLists() throws Exception {
        // Blank lines, also a trailing one, are skipped and the rest is still read.
        File mirs = TestData.file("mirs.txt", "hsa-miR-21-5p", "", "hsa-miR-93-5p", "hsa-miR-34a-5p", "");
        File genes = TestData.file("genes.txt", "PTEN", "KRAS", "GAPDH", "");
        DEunpairinput w = open("unpair", DEunpairinput.class);
        type(field(w, "filePath"), mirs.getPath());
        type(field(w, "filePath1"), genes.getPath());

        // Only pairs of a listed miRNA and a listed gene stay: KRAS has no listed miRNA.
        assertEquals("There are 2 miRNA-mRNA pairs among 2 miRNAs and 1 genes.", submit(w, NO));
        assertEquals(set("miR-21-5p\tPTEN", "miR-93-5p\tPTEN"), lines(w, "network"));
        assertEquals(set("miR-21-5p", "miR-93-5p"), lines(w, "miRNAlist"));
        assertEquals(set("PTEN"), lines(w, "genetab"));
        assertEquals("1", text((JTextField) field(w, "errnum")));
        assertEquals("1", text((JTextField) field(w, "errnum1")));
        click(field(w, "show"));
        assertEquals("miR-34a-5p", unmapped());
        click(field(w, "show1"));
        assertEquals("GAPDH", unmapped());
        // Visualising stays enabled only while there is at least one pair.
        assertTrue(onEdt(((AbstractButton) field(w, "vis"))::isEnabled));
        saveTabs(w, "unpair");

        // Nothing in common: no pairs, and visualising is refused.
        TestData.file("genes.txt", "GAPDH");
        assertEquals("There are 0 miRNA-mRNA pairs among 0 miRNAs and 0 genes.", submit(w, YES));
        assertFalse(onEdt(((AbstractButton) field(w, "vis"))::isEnabled));

        // A custom network with a header without a tab and a blank line.
        TestData.file("genes.txt", "PTEN", "KRAS");
        File custom = TestData.file("custom.txt", "miRNA-gene pairs", "hsa-miR-21-5p\tPTEN", "", "hsa-miR-93-5p\tKRAS");
        // A custom network adds miR-93-5p/KRAS, which the default network lacks. Both answers give
        // the same counts because no previous IDs are present.
        click(field(w, "upload"));
        type(field(w, "interactiondata"), custom.getPath());
        assertEquals("There are 2 miRNA-mRNA pairs among 2 miRNAs and 2 genes.", submit(w, YES));
        assertEquals(set("miR-21-5p\tPTEN", "miR-93-5p\tKRAS"), lines(w, "network"));
        assertEquals("There are 2 miRNA-mRNA pairs among 2 miRNAs and 2 genes.", submit(w, NO));

        // A missing custom file fails under both answers.
        type(field(w, "interactiondata"), new File("missing.txt").getAbsolutePath());
        failed(w, YES);
        failed(w, NO);
    }
}
