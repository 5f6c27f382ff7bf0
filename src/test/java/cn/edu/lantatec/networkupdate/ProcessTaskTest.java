/*
 * Runs ProcessTask on its own thread, with validated mode set in the shared Manager, and checks
 * the Analyzer it stores there. It then checks that saved data can be restored and that an unknown
 * mode fails. The JavaFX toolkit is started once for the class, and the config singleton is
 * cleared after each test.
 */
package cn.edu.lantatec.networkupdate;

import static org.junit.jupiter.api.Assertions.*;

import cn.edu.lantatec.TestData;
import cn.edu.lantatec.config.ConfigManager;

import java.util.Set;
import java.util.concurrent.ExecutionException;

import javafx.application.Platform;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProcessTaskTest {

    @BeforeAll
    static void toolkit() {
        try {
            // Platform.startup throws IllegalStateException when the toolkit is already running in
            // this JVM, which happens when another test class started it first.
            Platform.startup(() -> {
            });
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test
        }
    }

    @AfterEach
    void clearConfig() {
        ConfigManager.getManager().getMap().clear();
    }

    @Test
    void loadsTheValidatedNetworkInTheBackground() throws Exception {
        SupportTest.config("miRTarBase", "TarBase");
        TestData.file("miRTarBase_test.txt", "hsa-miR-21\tPTEN", "hsa-miR-21\tPDCD4", "hsa-miR-93\tE2F1");
        TestData.file("TarBase_test.txt", "hsa-miR-21\tPTEN", "hsa-let-7a\tKRAS");
        Manager m = Manager.getInstance();
        m.setParam(Manager.Key.Mode, 2);
        ProcessTask task = new ProcessTask();
        new Thread(task).start();
        // get blocks until the thread finishes the run, and 0 is the result of a successful run.
        assertEquals(0, task.get());
        Analyzer a = (Analyzer) m.getParam(Manager.Key.Analyzer);
        // Trace: the miRNAs are miR-21, miR-93 and let-7a (3). The genes are PTEN, PDCD4, E2F1 and
        // KRAS (4). There are 3+2 pairs, minus the miR-21/PTEN pair both files hold (4).
        assertEquals(3, a.getMiRNANum());
        assertEquals(4, a.getGeneNum());
        assertEquals(4, a.getInteractionNum());

        // Saved data come back in place of whatever was loaded since.
        m.saveData();
        Set<String> all = SupportTest.pairs(m.getAllList());
        // Mode 3 replaces the lists. Mode 1 then returns "" and brings back the saved pairs as
        // both the full and the validated list.
        m.load(3, null);
        assertEquals("", m.load(1, null));
        assertEquals(all, SupportTest.pairs(m.getAllList()));
        assertEquals(all, SupportTest.pairs(m.getValidatedList()));

        m.setParam(Manager.Key.Mode, 7);
        ProcessTask bad = new ProcessTask();
        new Thread(bad).start();
        // The task's failure reaches the caller wrapped in ExecutionException, with the original
        // message as its cause.
        ExecutionException e = assertThrows(ExecutionException.class, bad::get);
        assertEquals("Error mode!", e.getCause().getMessage());
    }
}
