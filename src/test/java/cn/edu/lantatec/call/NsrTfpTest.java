/*
 * Drives the NSR and TFP calculation window and the candidate biomarker windows through their
 * Swing controls, then checks the text they show and save. Before each test, setUp writes a fresh
 * database, a four-gene TF list and a small miRNA-gene network. The first two tests compute NSR,
 * TFP, whole count and TF-to-NSR ratio from a miRNA list. The rest load the fixed ROWS into the
 * biomarker window and check either its threshold distribution or its two-step Wilcoxon test. The
 * expected strings are traced by hand from NETWORK and ROWS, so changing either fixture means
 * working them out again.
 */
package cn.edu.lantatec.call;

import static cn.edu.lantatec.TestData.*;
import static cn.edu.lantatec.UiHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.edu.lantatec.core.NODandTFcalculate;
import cn.edu.lantatec.core.bioanalysis;
import cn.edu.lantatec.other.hypothesistest;
import cn.edu.lantatec.subnetwork.DEmiRNAinput;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NsrTfpTest {

    /**
     * These are the five tab-separated columns of the calculation output. The biomarker window
     * keeps only the first three. The space-separated input test also puts this line at the top of
     * its file, where the reader must skip it.
     */
    static final String HEADER = "[miRNA ID]\t[NSR value]\t[TFP value]\t[whole value]\t[TF-to-NSR ratio]";

    /*
     * Gene -> miRNAs: TP53 {93, 21 (previous ID), let-7a}, MYC {93}, GENE1 {93, let-7a},
     * JUN {21}, GENE4 {21, 1}, GENE5 {21}, E2F1 {1}. TF genes: TP53, MYC, JUN, E2F1.
     */
    static final String[] NETWORK = {
        "hsa-miR-93-5p\tTP53", "hsa-miR-93-5p\tMYC", "hsa-miR-93-5p\tGENE1",
        "hsa-miR-21\tTP53", "hsa-miR-21-5p\tJUN", "hsa-miR-21-5p\tGENE4", "hsa-miR-21-5p\tGENE5",
        "hsa-let-7a-5p\tGENE1", "hsa-let-7a-5p\tTP53",
        "hsa-miR-1-3p\tE2F1", "hsa-miR-1-3p\tGENE4",
    };

    /* ID, NSR, TFP for bioanalysis. */
    static final String[] ROWS = {
        "hsa-miR-21-5p\t40\t0.2", "hsa-miR-93-5p\t30\t0.5", "hsa-let-7a-5p\t20\t0.1", "hsa-miR-1-3p\t10\t0",
        "hsa-miR-155-5p\t3\t0.9", "hsa-miR-155-3p\t2\t0.25", "hsa-miR-16-5p\t1\t0", "hsa-miR-122-5p\t0\t0.4",
    };

    /**
     * The files are written under the names the windows read, so every test starts from the same
     * TF list and network. The custom-TF test passes its own TF file through the upload control.
     */
    @BeforeEach
    void setUp() throws Exception {
        freshDb();
        file("TF_list.txt", "TP53", "MYC", "JUN", "E2F1");
        file("miRNA-mRNA_interaction_network_final.txt", NETWORK);
    }

    /**
     * Closing every window after each test means the next test finds only the windows it opens
     * itself.
     */
    @AfterEach
    void tearDown() {
        closeAll();
    }

    /** Opens the biomarker window from the main window and loads ROWS with Browse. */
    private static bioanalysis loaded() throws Exception {
        File rows = file("bio-rows.txt", ROWS);
        start("Candidate biomarker identification");
        bioanalysis b = window(bioanalysis.class);
        click(field(b, "browse"));
        choose(rows);
        // The count in the message is the number of rows in ROWS. Every test built on this helper
        // relies on exactly those eight NSR and TFP pairs.
        assertEquals("There are 8 miRNAs in the uploaded file.", answer("OK"));
        return b;
    }

    @Test
    void nsrAndTfpFromFileAreSavedAndHandedToBiomarkerDetection() throws Exception {
        // A previous ID, a lowercase "mir" without "hsa-", a duplicate and a miRNA with no targets.
        File list = file("nsr-list.txt", "hsa-miR-93", "mir-21-5p", "hsa-let-7a-5p", "miR-155-5p", "miR-93-5p");
        // finished() is called after each action that starts processing, and before the next
        // window or text is read.
        start("NSR and TFP calculation");
        NODandTFcalculate w = window(NODandTFcalculate.class);
        type(field(w, "filePath"), list.getPath());
        click(field(w, "submit"));
        finished();
        callNODandTFP c = window(callNODandTFP.class);
        // From NETWORK, miR-93-5p targets TP53, MYC and GENE1 (whole 3), and two of those are TFs
        // (TFP 2/3 = 0.66667). Only MYC is targeted by no other miRNA in the network (NSR 1), and
        // it is a TF, so the ratio is 1/1. miR-21-5p, with hsa-miR-21 folded in, has whole 4 and
        // TFP 2/4. GENE4 is shared with miR-1-3p even though that miRNA is not in the list, which
        // leaves NSR 2 (JUN, GENE5) and ratio 1/2.
        click(field(c, "calculate"));
        finished();
        // let-7a-5p targets only shared genes: NSR 0, so its TF-to-NSR ratio is 0.
        String rows = String.join("\n", HEADER,
                "miR-93-5p\t1\t0.66667\t3\t1.0",
                "miR-21-5p\t2\t0.5\t4\t0.5",
                "let-7a-5p\t0\t0.5\t2\t0.0",
                "miR-155-5p\t0\t0.0\t0\t0.0");
        // The miR-155-5p row is written last, so waiting for it ensures all rows are present
        // before the full text is compared.
        waitUntil(() -> text(field(c, "Text")).contains("miR-155"));
        // Five input lines give four rows. hsa-miR-93 and miR-93-5p end up as one ID, listed once
        // at its first position. miR-155-5p has no targets and is still listed, with zeros.
        assertEquals(rows, text(field(c, "Text")));

        File dir = folder("nsr-out");
        click(field(c, "save"));
        choose(new File(dir, "nsr"));
        // Saving under the name nsr writes nsr.xls, which holds the shown text plus a final
        // newline.
        assertEquals(rows + "\n", read(new File(dir, "nsr.xls")));

        click(field(c, "analysis"));
        bioanalysis b = window(bioanalysis.class);
        // The analysis button opens a biomarker window filled from these rows, keeping only ID,
        // NSR and TFP.
        assertEquals("[miRNA ID]\t[NSR value]\t[TFP value]\nmiR-93-5p\t1\t0.66667\nmiR-21-5p\t2\t0.5\n"
                + "let-7a-5p\t0\t0.5\nmiR-155-5p\t0\t0.0", text(field(b, "Text")));
        // The window's result list holds one entry per handed-over miRNA, here four.
        assertEquals(4, ((java.util.List<?>) field(b, "result")).size());
    }

    @Test
    void nsrAndTfpOfADeSubNetworkWithACustomTfDataset() throws Exception {
        File list = file("de-list.txt", "miR-93-5p", "hsa-miR-21-5p", "let-7a-5p");
        File tf = file("tf-custom.txt", "MYC", "JUN");
        // The sub-network input window is built and shown on the event thread directly, not
        // reached through the main window.
        DEmiRNAinput de = onEdt(() -> {
            DEmiRNAinput d = new DEmiRNAinput();
            d.setVisible(true);
            return d;
        });
        type(field(de, "filePath"), list.getPath());
        click(field(de, "submit"));
        // The first prompt is declined with "No, skip it" and the following message is
        // acknowledged before the sub-network is used.
        answer("No, skip it");
        answer("OK");
        finished();
        click(field(de, "nodtfp"));
        callNODandTFP c = window(callNODandTFP.class);
        click(field(c, "upload"));
        // Clicking upload and then typing this path makes the calculation count only MYC and JUN
        // as TFs.
        type(field(c, "filePath"), tf.getPath());
        click(field(c, "calculate"));
        finished();
        // Within the sub-network GENE4 is unique to miR-21-5p (miR-1-3p is not in it), and
        // without normalization "hsa-miR-21 TP53" stays apart; TP53 is no TF here.
        waitUntil(() -> text(field(c, "Text")).split("\n").length == 4);
        String text = text(field(c, "Text"));
        // The rows are checked with contains, so their order is not asserted.
        assertTrue(text.startsWith(HEADER + "\n"), text);
        assertTrue(text.contains("miR-93-5p\t1\t0.33333\t3\t1.0"), text);
        // Within the sub-network, miR-21-5p targets JUN, GENE4 and GENE5, and none of them is
        // shared. That gives NSR 3 and whole 3, and JUN as the only TF gives TFP 1/3 and ratio
        // 1/3.
        assertTrue(text.contains("miR-21-5p\t3\t0.33333\t3\t0.33333"), text);
        assertTrue(text.contains("let-7a-5p\t0\t0.0\t2\t0.0"), text);
    }

    @Test
    void firstStartShowsTheDistributionAroundTheThresholds() throws Exception {
        bioanalysis b = loaded();
        type(field(b, "NODthr"), "10");
        type(field(b, "ratiothr"), "0.3");
        click(field(b, "anasubmit"));
        NODanalysis d = window(NODanalysis.class);
        String text = text(field(d, "Text"));
        // miR-1-3p has NSR exactly 10, so it falls in 0 < NSR <= 10; the upper bucket needs a
        // strict > 10. Percentages are of all eight rows: 4/8 = 50.0%. Inside each bucket the
        // miRNAs keep their ROWS order. Only miR-93-5p passes both strict tests (30 > 10, 0.5 >
        // 0.3); miR-21-5p fails on TFP 0.2.
        assertEquals(String.join("\n",
                "NSR distribution of 8 miRNAs (threshold: 10)",
                "NSR = 0:  1 (12.5%)", "hsa-miR-122-5p",
                "0 < NSR <= 10:  4 (50.0%)", "hsa-miR-1-3p", "hsa-miR-155-5p", "hsa-miR-155-3p", "hsa-miR-16-5p",
                "NSR > 10:  3 (37.5%)", "hsa-miR-21-5p", "hsa-miR-93-5p", "hsa-let-7a-5p",
                "",
                "TFP distribution of 8 miRNAs (threshold: 0.3)",
                "TFP = 0:  2 (25.0%)", "hsa-miR-1-3p", "hsa-miR-16-5p",
                "0 < TFP <= 0.3:  3 (37.5%)", "hsa-miR-21-5p", "hsa-let-7a-5p", "hsa-miR-155-3p",
                "TFP > 0.3:  3 (37.5%)", "hsa-miR-93-5p", "hsa-miR-155-5p", "hsa-miR-122-5p",
                "",
                "Candidate biomarkers (NSR > 10 and TFP > 0.3):  1", "hsa-miR-93-5p"), text);

        File dir = folder("stats-out");
        click(field(d, "save"));
        choose(new File(dir, "stats"));
        // The saved file is named stats.txt and holds the shown text plus a final newline.
        assertEquals(text + "\n", read(new File(dir, "stats.txt")));
    }

    @Test
    void firstStartWithoutThresholdsSplitsOnlyZeroAndAboveZero() throws Exception {
        bioanalysis b = loaded();
        click(field(b, "anasubmit"));
        NODanalysis d = window(NODanalysis.class);
        // Without thresholds each measure splits only at zero, labelled "not set". Candidates need
        // NSR > 0 and TFP > 0, and five pass. miR-1-3p and miR-16-5p fail on TFP 0, and miR-122-5p
        // fails on NSR 0.
        assertEquals(String.join("\n",
                "NSR distribution of 8 miRNAs (threshold: not set)",
                "NSR = 0:  1 (12.5%)", "hsa-miR-122-5p",
                "NSR > 0:  7 (87.5%)", "hsa-miR-21-5p", "hsa-miR-93-5p", "hsa-let-7a-5p", "hsa-miR-1-3p",
                "hsa-miR-155-5p", "hsa-miR-155-3p", "hsa-miR-16-5p",
                "",
                "TFP distribution of 8 miRNAs (threshold: not set)",
                "TFP = 0:  2 (25.0%)", "hsa-miR-1-3p", "hsa-miR-16-5p",
                "TFP > 0:  6 (75.0%)", "hsa-miR-21-5p", "hsa-miR-93-5p", "hsa-let-7a-5p", "hsa-miR-155-5p",
                "hsa-miR-155-3p", "hsa-miR-122-5p",
                "",
                "Candidate biomarkers (NSR > 0 and TFP > 0):  5", "hsa-miR-21-5p", "hsa-miR-93-5p",
                "hsa-let-7a-5p", "hsa-miR-155-5p", "hsa-miR-155-3p"), text(field(d, "Text")));
    }

    @Test
    void rowsWithSpacesBlankLinesAndAHeaderAreAnalysedAndABadValueFailsTheTest() throws Exception {
        // Spaces as in the window's example, blank lines and the header of a saved NSR file.
        File rows = file("bio-spaces.txt", HEADER, "hsa-miR-21-5p  40  0.2", "", "hsa-miR-93-5p 30 0.5",
                "hsa-let-7a-5p\t0\t0.1", "");
        start("Candidate biomarker identification");
        bioanalysis b = window(bioanalysis.class);
        click(field(b, "browse"));
        choose(rows);
        // The header line and the blank lines are not counted, and runs of spaces split columns
        // the way tabs do, which leaves three miRNAs.
        assertEquals("There are 3 miRNAs in the uploaded file.", answer("OK"));
        click(field(b, "anasubmit"));
        String text = text(field(window(NODanalysis.class), "Text"));
        // let-7a-5p is left out because its NSR is 0.
        assertTrue(text.contains("Candidate biomarkers (NSR > 0 and TFP > 0):  2\nhsa-miR-21-5p\nhsa-miR-93-5p"), text);
        // jButton2 starts the Wilcoxon analysis, whose results appear in a biomarkeranalysis
        // window.
        click(field(b, "jButton2"));
        text = text(field(window(biomarkeranalysis.class), "Text"));
        finished();
        assertTrue(text.contains("Wilcoxon signed-rank test on NSR values of 3 miRNAs:"), text);

        // A value that is no number fails the test instead of showing partial results.
        click(field(b, "browse"));
        choose(file("bio-bad.txt", "hsa-miR-21-5p\t40\t0.2", "hsa-miR-93-5p\tNA\t0.5"));
        // This OK closes the count message for the newly chosen file.
        answer("OK");
        click(field(b, "jButton2"));
        // The NA in the NSR column of the second row makes the run end in a failure message rather
        // than a result.
        String m = answer("OK");
        assertTrue(m.startsWith("The process failed"), m);
    }

    @Test
    void secondStartTestsNsrThenTfpOnTheNsrSignificantMiRNAs() throws Exception {
        bioanalysis b = loaded();
        type(field(b, "NODpv"), "0.2");
        type(field(b, "ratiopv"), "0.2");
        click(field(b, "jButton2"));
        biomarkeranalysis d = window(biomarkeranalysis.class);
        finished();
        String text = text(field(d, "Text"));

        // These are the same NSR values as ROWS, in the same order, so index i of nsr matches
        // ROWS[i].
        double[] nsr = {40, 30, 20, 10, 3, 2, 1, 0};
        String nsrRows = "";
        for (int i = 0; i < ROWS.length; i++) {
            String[] r = ROWS[i].split("\t");
            // Expected p-values come from hypothesistest.wilcoxTest on all eight NSR values rather
            // than being written out. The assertion therefore pins down the layout and which rows
            // pass, not the statistics.
            nsrRows += "\n" + r[0] + "\t" + r[1] + "\t" + hypothesistest.wilcoxTest(nsr, nsr[i]) + "\t" + r[2];
        }
        // NSR p-values: 40 -> 0.011, 30 -> 0.021, 20 -> 0.175, 10 -> 0.75, so three go on.
        double[] tfp = {0.2, 0.5, 0.1};
        String[] tfpRows = new String[3];
        // The TFP test covers only the miRNAs that passed the NSR step. Because ROWS is sorted by
        // descending NSR, they are its first three entries.
        for (int i = 0; i < 3; i++) {
            String[] r = ROWS[i].split("\t");
            tfpRows[i] = r[0] + "\t" + r[1] + "\t" + hypothesistest.wilcoxTest(nsr, nsr[i]) + "\t" + r[2]
                    + "\t" + hypothesistest.wilcoxTest(tfp, tfp[i]);
        }
        // TFP p-values: 0.5 -> 0.186 passes; 0.2 -> 0.68 and 0.1 -> 0.96 do not.
        String header = "[miRNA ID]\t[NSR value]\t[NSR p-value]\t[TFP value]";
        // The final block repeats tfpRows[1], miR-93-5p, the only row under both limits.
        assertEquals(String.join("\n",
                "P-value of NSR: 0.2    P-value of TFP: 0.2",
                "",
                "Wilcoxon signed-rank test on NSR values of 8 miRNAs:",
                header + nsrRows,
                "",
                "Wilcoxon signed-rank test on TFP values of the 3 miRNAs with NSR p-value <= 0.2:",
                header + "\t[TFP p-value]", tfpRows[0], tfpRows[1], tfpRows[2],
                "",
                "Candidate miRNA biomarkers (NSR p-value <= 0.2 and TFP p-value <= 0.2):  1",
                header + "\t[TFP p-value]", tfpRows[1]), text);

        File dir = folder("bio-out");
        click(field(d, "save"));
        choose(new File(dir, "bio"));
        // The saved file is named bio.txt and matches the shown text plus a final newline.
        assertEquals(text + "\n", read(new File(dir, "bio.txt")));
    }
}
