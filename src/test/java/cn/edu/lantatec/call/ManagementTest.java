/*
 * End-to-end tests of the login-guarded management modules. Each test starts from a fresh
 * database, drives the real windows through UiHelper as a user would, and checks both the dialog
 * messages and the resulting rows by querying the same SQLite file directly. Dialogs must be
 * answered in the order the program shows them: answer blocks until a dialog offering that button
 * is showing and fails on timeout.
 */
package cn.edu.lantatec.call;

import static cn.edu.lantatec.UiHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.edu.lantatec.TestData;
import cn.edu.lantatec.other.connectSQLite;
import cn.edu.lantatec.updatemiRNA.addmatmiRNA;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ManagementTest {

    @BeforeEach
    void setUp() throws Exception {
        // Deleting and recreating the file keeps users, miRNA rows and triggers from one test out
        // of the next.
        TestData.freshDb();
    }

    @AfterEach
    void tearDown() {
        // Disposing every window, including dialogs left open by a failed assertion, stops a later
        // window lookup from finding a stale instance.
        closeAll();
    }

    /** Starts a leaf, accepts the warning and logs in; returns the login dialog. */
    private static userlogin login(String leaf, String name, String pass) {
        start(leaf);
        answer("OK");
        userlogin login = window(userlogin.class);
        type(field(login, "username"), name);
        type(field(login, "password"), pass);
        // The click returns at once, so callers answer the resulting message or wait for the next
        // window themselves.
        click(field(login, "login"));
        return login;
    }

    /**
     * Logs in with the seeded administrator row and waits until the module window of the given
     * type is showing.
     */
    private static <T extends Window> T open(String leaf, Class<T> type) {
        login(leaf, "admin", "admin");
        return window(type);
    }

    /** Rows of a query, columns joined by tabs. */
    private static List<String> rows(String query) throws Exception {
        List<String> out = new ArrayList<>();
        // Each query opens its own connection to the file the program writes, so it sees committed
        // rows only.
        try (Connection con = new connectSQLite().getConnection();
                Statement st = con.createStatement();
                ResultSet rs = st.executeQuery(query)) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                // A preid row comes out as "hsa-miR-93-5p\thsa-miR-93", the same tab-joined form a
                // backup file uses.
                StringBuilder b = new StringBuilder(rs.getString(1));
                for (int i = 2; i <= n; i++) {
                    b.append('\t').append(rs.getString(i));
                }
                out.add(b.toString());
            }
        }
        return out;
    }

    private static void sql(String statement) throws Exception {
        try (Connection con = new connectSQLite().getConnection(); Statement st = con.createStatement()) {
            st.executeUpdate(statement);
        }
    }

    /**
     * Runs on the event thread because the window list and showing state are Swing state.
     */
    private static boolean showing(Class<? extends Window> type) {
        return onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    void wrongOrEmptyLoginOpensNothing() {
        userlogin login = login("User register", "admin", "wrong");
        assertEquals("Wrong user name or password!", answer("OK"));
        // With the name still filled but the password empty, the missing-input message is
        // expected. Neither attempt may open the module, and the login dialog must stay up.
        type(field(login, "password"), "");
        click(field(login, "login"));
        assertEquals("Please input the user name and password!", answer("OK"));
        assertFalse(showing(usermanage.class));
        assertTrue(login.isShowing());
    }

    @Test
    void manualUpdateInsertsMatureWithLinksAndRefusesDuplicate() throws Exception {
        addmatmiRNA w = open("Manual update", addmatmiRNA.class);
        assertEquals("Manual update", onEdt(w::getTitle));
        // The assertions below require the hsa- prefix to be added to the mature name, to each
        // ';'-separated previous ID and to each related stem-loop.
        type(field(w, "mature"), "miR-9999-5p");
        type(field(w, "accnum"), "MIMAT9999999");
        type(field(w, "previous"), "mir-9999;miR-9999a");
        type(field(w, "seq"), "UAGCUUAUCAGA");
        type(field(w, "related"), "mir-21;mir-9999");
        click(field(w, "insert"));
        assertTrue(answer("Yes").contains("hsa-miR-9999-5p"));
        String msg = answer("OK");
        assertTrue(msg.contains("inserted successfully") && msg.contains("hsa-mir-9999"), msg);
        assertEquals(List.of("hsa-miR-9999-5p\tMIMAT9999999\tUAGCUUAUCAGA"),
                rows("select * from mature where ID = 'hsa-miR-9999-5p'"));
        assertEquals(List.of("hsa-miR-9999", "hsa-miR-9999a"),
                rows("select previousID from preid where ID = 'hsa-miR-9999-5p' order by previousID"));
        assertEquals(List.of("hsa-mir-21", "hsa-mir-9999"),
                rows("select pre_ID from processing where ID = 'hsa-miR-9999-5p' order by pre_ID"));

        // The same fields a second time must pass the confirmation, then be refused, leaving
        // exactly one mature row.
        click(field(w, "insert"));
        answer("Yes");
        assertEquals("This mature miRNA has already existed. Please check !", answer("OK"));
        assertEquals(1, rows("select * from mature where ID = 'hsa-miR-9999-5p'").size());
    }

    @Test
    void manualUpdateRollsBackWhenALinkCannotBeWritten() throws Exception {
        // This trigger makes every insert into processing fail with 'link refused'. The test then
        // requires the refusal text in the message and no mature or preid row left from the same
        // operation.
        sql("create trigger nolink before insert on processing begin select raise(abort, 'link refused'); end");
        addmatmiRNA w = open("Manual update", addmatmiRNA.class);
        type(field(w, "mature"), "miR-9999-5p");
        type(field(w, "accnum"), "MIMAT9999999");
        type(field(w, "previous"), "mir-9999");
        type(field(w, "seq"), "UAGCUUAUCAGA");
        type(field(w, "related"), "mir-21");
        click(field(w, "insert"));
        answer("Yes");
        String msg = answer("OK");
        assertTrue(msg.startsWith("The mature miRNA could not be inserted") && msg.contains("link refused"), msg);
        assertEquals(List.of(), rows("select * from mature where ID = 'hsa-miR-9999-5p'"));
        assertEquals(List.of(), rows("select * from preid where ID = 'hsa-miR-9999-5p'"));
    }

    @Test
    void registerListModifyAndLogOffAUser() throws Exception {
        usermanage w = open("User register", usermanage.class);
        assertEquals("User register", onEdt(w::getTitle));
        type(field(w, "username"), "bob");
        type(field(w, "password"), "pw1");
        click(field(w, "submit"));
        assertEquals("The user has been registered successfully !", answer("OK"));
        click(field(w, "submit"));
        assertEquals("This user name has already existed. Please check !", answer("OK"));
        click(field(w, "userlist"));
        // The list message is a header, a blank line, then the names, one per line.
        assertEquals("User list:\n\nadmin\nbob", answer("OK"));
        assertEquals(List.of("admin\tadmin", "bob\tpw1"), rows("select * from user order by name"));
        // Each later step opens a new main window, and window() takes the first showing
        // usermanage, so the previous one has to be closed first.
        closeAll();

        w = open("User modify", usermanage.class);
        type(field(w, "username"), "bob");
        type(field(w, "password"), "nope");
        type(field(w, "newname"), "carol");
        type(field(w, "newpassword"), "pw2");
        click(field(w, "submit"));
        // A wrong current password is checked before the new name. Then a new name that already
        // exists is refused, and only the third submit succeeds.
        assertEquals("Wrong user name or password !", answer("OK"));
        type(field(w, "password"), "pw1");
        type(field(w, "newname"), "admin");
        click(field(w, "submit"));
        assertEquals("This user name has already existed. Please check !", answer("OK"));
        type(field(w, "newname"), "carol");
        click(field(w, "submit"));
        assertEquals("The user info has been modified successfully !", answer("OK"));
        assertEquals(List.of("admin\tadmin", "carol\tpw2"), rows("select * from user order by name"));
        closeAll();

        w = open("User log off", usermanage.class);
        type(field(w, "username"), "carol");
        // The old password must now fail, which proves the earlier modify changed the stored
        // password.
        type(field(w, "password"), "pw1");
        click(field(w, "submit"));
        assertEquals("Wrong user name or password !", answer("OK"));
        type(field(w, "password"), "pw2");
        click(field(w, "submit"));
        assertEquals("The user has been logged off successfully !", answer("OK"));
        click(field(w, "userlist"));
        assertEquals("User list:\n\nadmin", answer("OK"));
    }

    @Test
    void backupChangeAndRestoreATable() throws Exception {
        // Read without order by, so the final comparison also requires the restore to keep the
        // original row order.
        List<String> before = rows("select * from preid");
        databackup w = open("Local database backup", databackup.class);
        assertEquals("Local database backup", onEdt(w::getTitle));
        JComboBox<?> table = field(w, "table");
        onEdt(() -> {
            table.setSelectedItem("preid");
            return null;
        });
        File dir = TestData.folder("backup");
        click(field(w, "backup"));
        // The name is given without an extension, and the backup is expected as preid-copy.txt.
        choose(new File(dir, "preid-copy"));
        finished();
        File saved = new File(dir, "preid-copy.txt");
        // read waits until the file is non-empty, because the save happens after its dialog
        // closes. The file must be one tab-joined row per newline-terminated line.
        assertEquals(String.join("\n", before) + "\n", TestData.read(saved));
        closeAll();

        // Removes the two hsa-miR-155 rows and adds a junk row, leaving 5 rows that differ from
        // the backup.
        sql("delete from preid where ID like 'hsa-miR-155%'");
        sql("insert into preid values('junk', 'junk')");
        List<String> changed = rows("select * from preid");

        w = open("Local database restore", databackup.class);
        assertEquals("Local database restore", onEdt(w::getTitle));
        JComboBox<?> table2 = field(w, "table");
        onEdt(() -> {
            table2.setSelectedItem("preid");
            return null;
        });
        click(field(w, "restore"));
        // An empty path must be rejected before any confirmation is asked.
        assertEquals("Please select the restore file !", answer("OK"));
        type(field(w, "filePath"), saved.getPath());
        click(field(w, "restore"));
        // Declining the confirmation must leave the table exactly as it was.
        answer("No");
        assertEquals(changed, rows("select * from preid"));
        click(field(w, "restore"));
        answer("Yes");
        finished();
        // Restoring reports 6 rows, and afterwards the table must equal the snapshot with the junk
        // row gone, so the restore replaces the table's contents.
        assertEquals("6 rows have been restored into the table 'preid' !", answer("OK"));
        assertEquals(before, rows("select * from preid"));

        // A line with the wrong number of columns restores nothing.
        sql("insert into preid values('junk', 'junk')");
        // The second line has three fields where preid has two.
        File bad = TestData.file("bad.txt", "hsa-miR-1-3p\thsa-miR-1", "a\tb\tc");
        type(field(w, "filePath"), bad.getPath());
        click(field(w, "restore"));
        answer("Yes");
        finished();
        // After the bad file, the table must still hold the snapshot plus the junk row, so neither
        // the valid first line nor any deletion may persist.
        assertTrue(answer("OK").startsWith("Line 2 of the file has 3 columns"));
        List<String> expected = new ArrayList<>(before);
        expected.add("junk\tjunk");
        assertEquals(expected, rows("select * from preid"));
    }
}
