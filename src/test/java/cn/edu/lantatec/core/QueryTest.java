/*
 * Drives the single, multiple and online query windows and the contact dialog, checking what they
 * show, save, refuse and open in a browser. Each test starts from a freshly built database and
 * ends by closing all windows, so no frame carries over between tests. A test opens a tool by its
 * menu title with start, finds the frame with window, and reaches its widgets by field name
 * through type and click. It then waits with finished before reading result panes, and dismisses
 * each dialog with answer, which returns the dialog's message.
 */
package cn.edu.lantatec.core;

import static cn.edu.lantatec.UiHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.edu.lantatec.TestData;
import cn.edu.lantatec.call.contact;
import cn.edu.lantatec.networkupdate.Manager;

import java.io.File;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QueryTest {

    @BeforeEach
    void db() throws Exception {
        TestData.freshDb();
    }

    @AfterEach
    void close() {
        closeAll();
    }

    /**
     * Joins the mature and stem-loop panes with a newline, so that one contains check can cover
     * either pane.
     */
    private static String submitSingle(querysingle w, String id) {
        type(field(w, "miRID"), id);
        click(field(w, "miRsubmit"));
        finished();
        return text(field(w, "maturemiRNAinfoText")) + "\n" + text(field(w, "stemloopinfoText"));
    }

    /**
     * The chooser is given the bare name, but the file read back is name plus ".txt", so this
     * depends on the window appending that extension.
     */
    private static String saved(Object w, String button, File dir, String name) throws Exception {
        click(field(w, button));
        choose(new File(dir, name));
        return TestData.read(new File(dir, name + ".txt"));
    }

    @Test
    void singleQueryShowsAndSavesCurrentId() throws Exception {
        start("Single query");
        querysingle w = window(querysingle.class);
        String shown = submitSingle(w, "mir-93-5p");
        // The trailing "\n" on hsa-miR-93 and hsa-mir-93 pins the end of the value, so a longer
        // name such as hsa-miR-93-5p cannot satisfy the check on its own.
        for (String s : new String[] {"hsa-miR-93-5p", "MIMAT0000093", "hsa-miR-93\n", "CAAAGUGCUGUUCGUGCAGGUAG",
            "hsa-mir-93\n", "MI0000095", TestData.STEMLOOP[0][2], TestData.STEMLOOP[0][3]}) {
            assertTrue(shown.contains(s), s + " in " + shown);
        }
        String file = saved(w, "saveinfo", TestData.folder("single"), "mir93");
        // These use contains rather than equality, because both panes go into one file.
        assertTrue(file.contains(text(field(w, "maturemiRNAinfoText"))));
        assertTrue(file.contains(text(field(w, "stemloopinfoText"))));
    }

    @Test
    void singleQueryPreviousIdAndStemLoops() {
        start("Single query");
        querysingle w = window(querysingle.class);
        // a previous ID whose mature miRNA has two stem-loops
        String shown = submitSingle(w, "miR-1");
        assertTrue(shown.contains("hsa-miR-1-3p") && shown.contains("MIMAT0000416"), shown);
        // The two stem-loops are joined by "|", and their names, accessions and STEMLOOP values of
        // rows 3 and 4 follow the same order.
        assertTrue(shown.contains("hsa-mir-1-1|hsa-mir-1-2") && shown.contains("MI0000651|MI0000437"), shown);
        assertTrue(shown.contains(TestData.STEMLOOP[3][2] + "|" + TestData.STEMLOOP[4][2]), shown);
        assertTrue(shown.contains(TestData.STEMLOOP[3][3] + "|" + TestData.STEMLOOP[4][3]), shown);
        // two mature miRNAs share one previous ID; both share one stem-loop
        assertTrue(submitSingle(w, "hsa-miR-155-3p").contains("hsa-miR-155\n"));
        type(field(w, "miRID"), "miR-155");
        click(field(w, "miRsubmit"));
        // An ambiguous previous ID raises a dialog listing both mature names. Afterwards the
        // mature pane still shows its placeholder text, which is checked below.
        assertTrue(answer("OK").contains("hsa-miR-155-5p|hsa-miR-155-3p"));
        finished();
        assertEquals("mature miRNA info", text(field(w, "maturemiRNAinfoText")));
    }

    @Test
    void singleQueryRefusesEmptyAndUnknown() {
        start("Single query");
        querysingle w = window(querysingle.class);
        // An untouched field and an explicitly emptied field get the same prompt.
        click(field(w, "miRsubmit"));
        assertEquals("Please input the mature miRNA ID !", answer("OK"));
        type(field(w, "miRID"), "");
        click(field(w, "miRsubmit"));
        assertEquals("Please input the mature miRNA ID !", answer("OK"));
        type(field(w, "miRID"), "miR-9999");
        click(field(w, "miRsubmit"));
        assertEquals("Cannot find the info of miR-9999. Please check !", answer("OK"));
        finished();
        // Nothing is shown after the unknown ID, so saving raises a dialog instead of a file
        // chooser.
        click(field(w, "saveinfo"));
        assertEquals("No miRNA info. Please check !", answer("OK"));
    }

    @Test
    void multipleQueryTypedAndFileIdsSavesBothPanes() throws Exception {
        start("Multiple query");
        querymultiple w = window(querymultiple.class);
        // The file's trailing space on let-7a-5p does not appear in the header asserted below, so
        // IDs are trimmed.
        File ids = TestData.file("ids.txt", "let-7a-5p ", "miR-9999");
        type(field(w, "miRID"), "mir-21-5p; miR-1");
        type(field(w, "filePath"), ids.getPath());
        click(field(w, "miRsubmit"));
        finished();
        String mature = text(field(w, "maturemiRNAinfoText"));
        // Typed IDs come first, in typed order, then the file's IDs. The typed "mir-21-5p" is
        // shown as "miR-21-5p". Each ID gets a "<id> mature info:" header, followed by a ">name
        // accession" line or the no-results text.
        assertTrue(mature.startsWith("miR-21-5p mature info:\n>hsa-miR-21-5p MIMAT0000076\n"), mature);
        assertTrue(mature.contains("miR-1 mature info:\n>hsa-miR-1-3p MIMAT0000416\n"), mature);
        assertTrue(mature.contains("let-7a-5p mature info:\n>hsa-let-7a-5p MIMAT0000062\n"), mature);
        assertTrue(mature.contains("miR-9999 mature info:\nNo results return. Please check!"), mature);
        String pre = text(field(w, "previousmiRNAinfoText"));
        assertTrue(pre.contains("miR-1 stem-loop info:\n>hsa-mir-1-1 MI0000651\n"), pre);
        assertTrue(pre.contains(">hsa-mir-1-2 MI0000437\n"), pre);
        assertTrue(pre.contains("let-7a-5p stem-loop info:\n>hsa-let-7a-1 MI0000060\n"), pre);

        File dir = TestData.folder("multiple");
        String m = saved(w, "savematureinfo", dir, "mature");
        // The saved file adds the sequence line under each ">name accession" line, which the
        // checks above do not show.
        assertTrue(m.startsWith("miR-21-5p mature info:\n>hsa-miR-21-5p MIMAT0000076\nUAGCUUAUCAGACUGAUGUUGA\n"), m);
        assertTrue(m.contains("miR-9999 mature info:\nNo results return. Please check!\n"), m);
        String p = saved(w, "savepreviousinfo", dir, "stem");
        // Each stem-loop's two STEMLOOP values sit on their own lines, before the next stem-loop's
        // header.
        assertTrue(p.contains("miR-1 stem-loop info:\n>hsa-mir-1-1 MI0000651\n" + TestData.STEMLOOP[3][2] + "\n"
                + TestData.STEMLOOP[3][3] + "\n>hsa-mir-1-2 MI0000437\n"), p);
    }

    @Test
    void onlineQueryBrowsesStemLoopMatureOrSearchPage() {
        start("Online query");
        // The online window raises a dialog when it opens, and it must be dismissed before the
        // window is used.
        answer("OK");
        queryonline w = window(queryonline.class);
        String base = "http://www.mirbase.org/cgi-bin/";
        // one stem-loop, by current and by previous ID
        online(w, "miR-93-5p");
        browsed(base + "mirna_entry.pl?acc=MI0000095");
        online(w, "mir-21");
        browsed(base + "mirna_entry.pl?acc=MI0000077");
        // two stem-loops: the mature page
        online(w, "miR-1-3p");
        assertTrue(answer("OK").contains("more than one"));
        browsed(base + "mature.pl?mature_acc=MIMAT0000416");
        // unknown: the search page
        online(w, "miR-9999");
        // The unknown ID gains the "hsa-" prefix both in the message and in the search terms.
        assertTrue(answer("OK").startsWith("Cannot find the info of hsa-miR-9999"));
        browsed(base + "query.pl?terms=hsa-miR-9999&submit=Search");
        // mature info only
        click(field(w, "only"));
        online(w, "let-7a-5p");
        browsed(base + "mature.pl?mature_acc=MIMAT0000062");
    }

    private static void online(queryonline w, String id) {
        type(field(w, "miRIDinput"), id);
        click(field(w, "submit"));
    }

    @Test
    void contactOpensFromHelpMenuAndCloses() {
        // The main frame is built, shown and clicked on the Swing event thread. The lambda returns
        // null because onEdt returns the lambda's value.
        onEdt(() -> {
            mainframe mf = new mainframe();
            mf.setVisible(true);
            click(field(mf, "jMenuItem21"));
            return null;
        });
        contact c = window(contact.class);
        assertEquals(Manager.AUTHOR, ((JLabel) field(c, "authors")).getText());
        assertTrue(((JLabel) field(c, "group")).getText().contains("Example Research Group"));
        // The title and the dialog's visibility are polled through onEdt until they reach the
        // expected state, since the dialog updates asynchronously.
        waitUntil(() -> "Contact us".equals(onEdt(c::getTitle)));
        click(field(c, "ok"));
        waitUntil(() -> !onEdt(c::isShowing));
    }
}
