/*
 * A Swing window that walks a user through updating the local miRNA database from a miRBase change
 * list. Browse reads a chosen text file into inputdata and shows it in the read-only info area.
 * Update then builds a worker thread and hands it to Progress.show. For each tab-separated line,
 * the thread picks the mature branch (accession starting with MIMAT) or the precursor branch, and
 * then acts on one of the modes NEW, NAME, SEQUENCE or DELETE. It reads and changes the tables
 * mature, preid, processing, stemloop and prepreid, sometimes fetching details through the
 * webanalysis helpers, and finally shows per-line results in an updateresult dialog.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.call.updateresult;
import cn.edu.lantatec.other.Closer;
import cn.edu.lantatec.other.ExtensionFileFilter;
import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.connectSQLite;
import cn.edu.lantatec.webanalysis.getStemLoop;
import cn.edu.lantatec.webanalysis.getmatinfo;
import cn.edu.lantatec.webanalysis.getmatmiRprevID;
import cn.edu.lantatec.webanalysis.getmatureID;
import cn.edu.lantatec.webanalysis.getpremiRprevID;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The frame keeps the loaded lines in inputdata between the Browse and Update clicks, and the
 * worker thread of each update run uses the static database fields.
 */
public class autoupdatemiRNA extends javax.swing.JFrame {

    /**
     * The connection is opened at the start of each update run and closed at its end; being
     * static, it is shared by every instance of this frame.
     */
    static Connection con;
    /**
     * Reassigned for each query or change inside the worker loop, so it only ever holds the most
     * recent prepared statement.
     */
    static PreparedStatement stmt;
    /**
     * Holds the result of the most recent select; each branch reads it at once with next() before
     * the next query replaces it.
     */
    static ResultSet res;
    static Statement sql;
    /**
     * Each raw line of the uploaded file, in file order; browseActionPerformed refills it and the
     * update thread reads it by index.
     */
    ArrayList<String> inputdata = new ArrayList<>();

    /**
     * Builds the widgets first, because info only exists after initComponents and is then made
     * read-only so the shown file text cannot be edited.
     */
    public autoupdatemiRNA() {
        initComponents();
        info.setEditable(false);
    }

    private JButton browse;
    private JButton connect;
    /**
     * Doubles as a state flag: the placeholder text "path of the file" or an empty string means no
     * file is chosen, and both handlers check for it.
     */
    private JTextField filePath;
    /**
     * Shows the uploaded lines joined with newlines; an empty text here blocks the update even
     * when inputdata is filled.
     */
    private JTextArea info;
    private JLabel jLabel10;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JButton reset;
    private JButton update;

    /**
     * Creates every widget, wires each button and the path field to its handler, and lays them out
     * top to bottom in step order S1, S2, S3, then the format note, the preview area and the
     * Update and Reset buttons.
     */
    private void initComponents() {

        jLabel3 = new JLabel();
        connect = new JButton();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        filePath = new JTextField();
        browse = new JButton();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        update = new JButton();
        reset = new JButton();
        jScrollPane1 = new JScrollPane();
        info = new JTextArea();
        jLabel7 = new JLabel();

        // Closing this window disposes only this frame instead of ending the whole application.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // Font style 1 is Font.BOLD; the format example further down uses 3, bold plus italic.
        jLabel3.setFont(new Font("Arial", 1, 13)); // NOI18N
        jLabel3.setText("S1: Please download the miRNA.diff file from miRBase: ");

        connect.setText("Connect to miRBase");
        connect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                connectActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Arial", 1, 13)); // NOI18N
        jLabel4.setText("S2: Please select the human info ( IDs begin with \"hsa-\") and save them in a text file.");

        jLabel5.setFont(new Font("Arial", 1, 13)); // NOI18N
        jLabel5.setForeground(new Color(0, 0, 153));
        jLabel5.setText("Please take the steps below in order to update the database:");

        jLabel6.setFont(new Font("Arial", 1, 13)); // NOI18N
        jLabel6.setText("S3: Please upload the text file:");

        // This placeholder is compared literally in browseActionPerformed, updateActionPerformed,
        // resetActionPerformed and filePathMouseClicked, so changing it here means changing all
        // four comparisons.
        filePath.setText("path of the file");
        // A click clears the placeholder so the user can type a path by hand instead of browsing.
        filePath.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                filePathMouseClicked(evt);
            }
        });

        browse.setText("Browse");
        browse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                browseActionPerformed(evt);
            }
        });

        jLabel9.setFont(new Font("Arial", 1, 13)); // NOI18N
        jLabel9.setText("Note:  Please pay attention to the data format in the file, it should be similar to : ");

        jLabel10.setFont(new Font("Arial", 3, 12)); // NOI18N
        jLabel10.setForeground(new Color(153, 0, 0));
        // The update loop splits each line on tab characters and cuts the first field after its
        // colon and the one character that follows it, so the fields in a real file must be
        // separated by tabs, not spaces.
        jLabel10.setText("Line X:  MIXXXX/MIMATXXXX    hsa-XXX    NAME/DELETE/SEQUENCE/NEW");

        update.setText("Update");
        update.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateActionPerformed(evt);
            }
        });

        reset.setText("Reset");
        reset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetActionPerformed(evt);
            }
        });

        info.setColumns(20);
        info.setRows(5);
        // Together with setEditable(false) in the constructor, this keeps the preview from taking
        // focus or input.
        info.setFocusable(false);
        jScrollPane1.setViewportView(info);

        jLabel7.setFont(new Font("Arial", 1, 13)); // NOI18N
        jLabel7.setForeground(new Color(0, 0, 153));
        jLabel7.setText("Detailed info in the uploaded file:");

        // The horizontal group indents the step column 32 pixels and centres Update and Reset
        // below it by fixed gaps; the vertical group stacks the rows with 18-pixel gaps and gives
        // the preview 189 pixels of height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(32, 32, 32)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel7).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup()
            .addComponent(jLabel6).addGap(18, 18, 18).addComponent(filePath, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(browse, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(jLabel5).addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(jLabel3).addGap(18, 18, 18).addComponent(connect)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE).addComponent(jLabel9)).addComponent(jScrollPane1)))).addGroup(layout.createSequentialGroup().addGap(205, 205, 205).addComponent(update, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE).addGap(51, 51, 51).addComponent(reset, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))).addContainerGap(40, Short.MAX_VALUE)));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(32, 32, 32)
            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(connect))
            .addGap(18, 18, 18)
            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(filePath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(browse)).addGap(18, 18, 18)
            .addComponent(jLabel9).addGap(18, 18, 18).addComponent(jLabel10).addGap(18, 18, 18).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE).addGap(25, 25, 25).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(update).addComponent(reset)).addContainerGap(30, Short.MAX_VALUE)));
        // Sizes the frame to the preferred sizes the layout groups computed, so no explicit frame
        // size is needed.
        pack();
    }

    /**
     * Opens the miRBase download page in the system browser; if the desktop cannot browse, the
     * exception is only printed and the window stays as it is.
     */
    private void connectActionPerformed(ActionEvent evt) {
        try {
            URI uri = new URI("http://www.mirbase.org/ftp.shtml");
            Desktop.getDesktop().browse(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pick a file, then loads it at once so the preview and inputdata always reflect
     * the path shown in the field.
     */
    private void browseActionPerformed(ActionEvent evt) {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        fileChooser.setDialogTitle("Open the file");
        fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
        // With a null parent the dialog is centred on the screen rather than over this frame.
        int ret = fileChooser.showOpenDialog(null);
        if (ret == JFileChooser.APPROVE_OPTION) {
            String filepath = fileChooser.getSelectedFile().getAbsolutePath();
            filePath.setText(filepath);
        }

        // This check runs even when the dialog was cancelled, so cancelling re-reads whatever path
        // is still in the field, including one typed by hand.
        if (!filePath.getText().toString().equals("path of the file") && !filePath.getText().toString().equals("")) {
            File file = new File(filePath.getText().toString());
            // Try-with-resources closes the FileReader, and with it the BufferedReader wrapped
            // around it, whether reading succeeds or fails.
            try (FileReader fr = new FileReader(file)) {
                BufferedReader bufr = new BufferedReader(fr);
                String s = null;
                String strinfo = null;
                int count = 0;
                // Clearing first makes a second Browse replace the earlier lines instead of
                // appending to them.
                inputdata.clear();
                while ((s = bufr.readLine()) != null) {
                    inputdata.add(s);
                    // The first line starts the preview text and each later line is joined with a
                    // newline, e.g. lines "a" and "b" give "a\nb" and a count of 2.
                    if (count == 0) {
                        strinfo = s;
                    } else {
                        strinfo += "\n" + s;
                    }
                    count++;
                }
                // For an empty file strinfo stays null, which clears the area; the count shown is
                // 0, and Update later refuses because inputdata is empty.
                info.setText(strinfo);
                info.setCaretPosition(0);
                Object[] options = {"OK"};
                JOptionPane.showOptionDialog(null, "The item number is:  " + count, "Information",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed read leaves no partial lines behind, so Update is blocked until a file
                // loads cleanly.
                inputdata.clear();
                Object[] options = {"OK"};
                JOptionPane.showOptionDialog(null, "The file cannot be read. Please check !", "Error",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            }
        }
    }

    /**
     * Checks that a file is loaded, then runs the whole update off the event thread through
     * Progress.show, collecting four result entries per processed line.
     */
    private void updateActionPerformed(ActionEvent evt) {
        // Filled by the worker thread in groups of four: accession, ID, mode, status. Skipped
        // lines add nothing, so index 4n is the accession of the nth processed line.
        final ArrayList<String> resultlist = new ArrayList<>();

        // Reset clears the path and the preview but not inputdata, so after a reset the path and
        // preview checks are what block an update.
        if (filePath.getText().toString().equals("path of the file") || filePath.getText().toString().equals("") || inputdata.isEmpty() || info.getText().toString().equals("")) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(null, "No file uploaded or no info in the uploaded file !", "Error",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else {

            // The thread is only created here; it is passed unstarted to Progress.show together
            // with the messages that dialog displays.
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    // The connection comes from connectSQLite and is stored in the static con,
                    // which the finally block below hands to Closer.close.
                    connectSQLite c = new connectSQLite();
                    try {
                        con = c.getConnection();
                        // Lines are processed one by one in file order, and each line's database
                        // changes are issued before the next line is read.
                        for (int i = 0; i < inputdata.size(); i++) {
                            // Each line must hold at least three tab-separated fields (accession,
                            // ID, mode). A line with fewer fields, such as a blank line, is skipped.
                            String[] sp = inputdata.get(i).split("\t");
                            if (sp.length < 3) {
                                continue;
                            }
                            String acc = null;
                            String miRID = null;
                            String mode = null;
                            acc = sp[0];
                            acc = acc.substring(acc.indexOf(":") + 2);
                            miRID = sp[1];
                            mode = sp[2];
                            // The three parsed fields are recorded before any database work, so a
                            // failing line still shows what was read.
                            resultlist.add(acc);
                            resultlist.add(miRID);
                            resultlist.add(mode);
                            String status = null;
                            try {

                            // Accessions starting with MIMAT take the mature branch on tables
                            // mature, preid and processing; every other accession takes the
                            // precursor branch on stemloop, prepreid and processing.
                            if (acc.startsWith("MIMAT")) {
                                // Modes match only in all capitals or all lower case; for example
                                // "New" falls through to "mode error".
                                if (mode.equals("NEW") || mode.equals("new")) {
                                    // A NEW mature entry is added only if no mature row has this
                                    // ID yet; otherwise nothing is fetched or written.
                                    stmt = con.prepareStatement("select * from mature where ID = ?;");
                                    stmt.setString(1, miRID);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        status = "already existed";
                                    } else {
                                        ArrayList<String> hrefList = new getmatinfo("http://www.mirbase.org/cgi-bin/mature.pl?mature_acc=" + acc).getHrefList();
                                        // The sequence is the text between the first '>' and the
                                        // last '<' of the first fetched entry, upper-cased. An
                                        // empty list throws, and the line is reported as failed.
                                        String seq = hrefList.get(0).substring(hrefList.get(0).indexOf(">") + 1, hrefList.get(0).lastIndexOf("<")).toUpperCase();
                                        // Each stem-loop entry is reduced to the text between its
                                        // first '>' and last '<'; an entry lacking either throws,
                                        // and the line ends as "update failed".
                                        ArrayList<String> stemloopHrefs = new getStemLoop("http://www.mirbase.org/cgi-bin/mature.pl?mature_acc=" + acc).getHrefList();
                                        ArrayList<String> stemloop = new ArrayList<>();
                                        if (stemloopHrefs.size() > 0) {
                                            for (int k = 0; k < stemloopHrefs.size(); k++) {
                                                stemloop.add(stemloopHrefs.get(k).substring(stemloopHrefs.get(k).indexOf(">") + 1, stemloopHrefs.get(k).lastIndexOf("<")));
                                            }
                                        }
                                        ArrayList<String> valueCells = new getmatmiRprevID("http://www.mirbase.org/cgi-bin/mature.pl?mature_acc=" + acc).getHrefList();
                                        ArrayList<String> prevID = new ArrayList<>();
                                        // Only the third fetched value cell is used, and only when
                                        // more than two exist. For example "<td>a;b</td>" gives
                                        // "a;b", split into the previous IDs "a" and "b".
                                        if (valueCells.size() > 2) {
                                            String[] spprevID = valueCells.get(2).substring(valueCells.get(2).indexOf(">") + 1, valueCells.get(2).lastIndexOf("<")).split(";");
                                            for (int x = 0; x < spprevID.length; x++) {
                                                prevID.add(spprevID[x]);
                                            }
                                        }
                                        // Values are bound by position as ID, accession, sequence,
                                        // so they must follow the column order of the mature
                                        // table.
                                        stmt = con.prepareStatement("insert into mature values(?,?,?);");
                                        stmt.setString(1, miRID);
                                        stmt.setString(2, acc);
                                        stmt.setString(3, seq);
                                        stmt.executeUpdate();
                                        if (!prevID.isEmpty()) {
                                            for (int x = 0; x < prevID.size(); x++) {
                                                // One preid row is written per previous ID, each
                                                // pairing the new mature ID with one former name.
                                                stmt = con.prepareStatement("insert into preid values(?,?);");
                                                stmt.setString(1, miRID);
                                                stmt.setString(2, prevID.get(x));
                                                stmt.executeUpdate();
                                            }
                                        }
                                        if (!stemloop.isEmpty()) {
                                            for (int x = 0; x < stemloop.size(); x++) {
                                                // Before linking a stem-loop, every existing
                                                // precursor of this mature ID is scanned, so a pair
                                                // already in processing is not inserted a second
                                                // time.
                                                int check = 0;
                                                stmt = con.prepareStatement("select pre_ID from processing where ID = ?;");
                                                stmt.setString(1, miRID);
                                                res = stmt.executeQuery();
                                                while (res.next()) {
                                                    if (res.getString("pre_ID").toString().equals(stemloop.get(x))) {
                                                        check = 1;
                                                    }
                                                }
                                                if (check == 0) {
                                                    // The precursor ID is bound first and the mature ID
                                                    // second, the same pair the check above compares.
                                                    stmt = con.prepareStatement("insert into processing values(?,?);");
                                                    stmt.setString(1, stemloop.get(x));
                                                    stmt.setString(2, miRID);
                                                    stmt.executeUpdate();
                                                }
                                            }
                                        }
                                        status = "added successfully";
                                    }
                                } else if (mode.equals("NAME") || mode.equals("name")) {
                                    // NAME looks up the row by accession, since the ID column
                                    // still holds the old name; the new name is miRID.
                                    stmt = con.prepareStatement("select ID from mature where accession = ?;");
                                    stmt.setString(1, acc);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        String oldID = res.getString("ID");
                                        // The rename is done by the old ID, and the same old ID
                                        // then drives the renames in preid and processing below.
                                        stmt = con.prepareStatement("update mature set ID = ? where ID = ?;");
                                        stmt.setString(1, miRID);
                                        stmt.setString(2, oldID);
                                        stmt.executeUpdate();
                                        stmt = con.prepareStatement("select * from preid where ID = ?;");
                                        stmt.setString(1, oldID);
                                        res = stmt.executeQuery();
                                        // The select only tells whether any row exists; the update
                                        // that follows changes every row with the old ID.
                                        if (res.next()) {
                                            stmt = con.prepareStatement("update preid set ID = ? where ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.setString(2, oldID);
                                            stmt.executeUpdate();
                                        }
                                        stmt = con.prepareStatement("select * from processing where ID = ?;");
                                        stmt.setString(1, oldID);
                                        res = stmt.executeQuery();
                                        if (res.next()) {
                                            stmt = con.prepareStatement("update processing set ID = ? where ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.setString(2, oldID);
                                            stmt.executeUpdate();
                                        }
                                        // After the renames, the old name is recorded as a
                                        // previous ID of the new name.
                                        stmt = con.prepareStatement("insert into preid values(?,?);");
                                        stmt.setString(1, miRID);
                                        stmt.setString(2, oldID);
                                        stmt.executeUpdate();
                                        status = "updated successfully";
                                    } else {
                                        status = "not exist";
                                    }
                                } else if (mode.equals("SEQUENCE") || mode.equals("sequence")) {
                                    // SEQUENCE needs the ID to exist already; the new sequence is
                                    // fetched by accession and written over the stored one.
                                    stmt = con.prepareStatement("select ID from mature where ID = ?;");
                                    stmt.setString(1, miRID);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        ArrayList<String> hrefList = new getmatinfo("http://www.mirbase.org/cgi-bin/mature.pl?mature_acc=" + acc).getHrefList();
                                        String seq = hrefList.get(0).substring(hrefList.get(0).indexOf(">") + 1, hrefList.get(0).lastIndexOf("<")).toUpperCase();
                                        stmt = con.prepareStatement("update mature set sequence = ? where ID = ?");
                                        stmt.setString(1, seq);
                                        stmt.setString(2, miRID);
                                        stmt.executeUpdate();
                                        status = "updated successfully";
                                    } else {
                                        status = "not exist";
                                    }
                                } else if (mode.equals("DELETE") || mode.equals("delete")) {
                                    // DELETE removes the mature row first, then any preid and
                                    // processing rows under the same ID, so no links to the
                                    // deleted ID remain.
                                    stmt = con.prepareStatement("select ID from mature where ID = ?;");
                                    stmt.setString(1, miRID);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        stmt = con.prepareStatement("delete from mature where ID = ?;");
                                        stmt.setString(1, miRID);
                                        stmt.executeUpdate();
                                        stmt = con.prepareStatement("select * from preid where ID = ?;");
                                        stmt.setString(1, miRID);
                                        res = stmt.executeQuery();
                                        if (res.next()) {
                                            stmt = con.prepareStatement("delete from preid where ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.executeUpdate();
                                        }
                                        stmt = con.prepareStatement("select ID from processing where ID = ?;");
                                        stmt.setString(1, miRID);
                                        res = stmt.executeQuery();
                                        if (res.next()) {
                                            stmt = con.prepareStatement("delete from processing where ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.executeUpdate();
                                        }
                                        status = "deleted successfully";
                                    } else {
                                        status = "not exist";
                                    }
                                } else {
                                    status = "mode error";
                                }
                            } else {
                                if (mode.equals("NEW") || mode.equals("new")) {
                                    // A NEW precursor is added only if stemloop has no row with
                                    // this pre_ID.
                                    stmt = con.prepareStatement("select * from stemloop where pre_ID = ?;");
                                    stmt.setString(1, miRID);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        status = "already existed";
                                    } else {
                                        ArrayList<String> matureLinkTexts = new getmatureID("http://www.mirbase.org/cgi-bin/mirna_entry.pl?acc=" + acc).getHrefList();
                                        ArrayList<String> matureID = new ArrayList<>();
                                        if (matureLinkTexts.size() > 0) {
                                            for (int k = 0; k < matureLinkTexts.size(); k++) {
                                                // Keeps each link text from three characters before
                                                // its first '-', e.g. "hsa-miR-21-5p" has '-' at
                                                // index 3 and is kept whole. Text with no '-' makes
                                                // the start index negative, which throws, and the
                                                // line ends as "update failed".
                                                matureID.add(matureLinkTexts.get(k).substring(matureLinkTexts.get(k).indexOf("-") - 3));
                                            }
                                        }
                                        ArrayList<String> prevIDCells = new getpremiRprevID("http://www.mirbase.org/cgi-bin/mirna_entry.pl?acc=" + acc).getHrefList();
                                        ArrayList<String> prevID = new ArrayList<>();
                                        if (prevIDCells.size() > 0) {
                                            // Only the first fetched cell is read, and its text
                                            // between '>' and '<' is split on ';' into previous
                                            // IDs.
                                            String[] spprevID = prevIDCells.get(0).substring(prevIDCells.get(0).indexOf(">") + 1, prevIDCells.get(0).lastIndexOf("<")).split(";");
                                            for (int x = 0; x < spprevID.length; x++) {
                                                prevID.add(spprevID[x]);
                                            }
                                        }
                                        stmt = con.prepareStatement("insert into stemloop values(?,?,?,?);");
                                        stmt.setString(1, miRID);
                                        stmt.setString(2, acc);
                                        // The last two columns get the literal text "NULL", not an
                                        // SQL null, which is why the status reports that sequence
                                        // and secondary structure are still pending.
                                        stmt.setString(3, "NULL");
                                        stmt.setString(4, "NULL");
                                        stmt.executeUpdate();
                                        if (!prevID.isEmpty()) {
                                            for (int x = 0; x < prevID.size(); x++) {
                                                stmt = con.prepareStatement("insert into prepreid values(?,?);");
                                                stmt.setString(1, miRID);
                                                stmt.setString(2, prevID.get(x));
                                                stmt.executeUpdate();
                                            }
                                        }
                                        if (!matureID.isEmpty()) {
                                            for (int x = 0; x < matureID.size(); x++) {
                                                int check = 0;
                                                // Existing mature IDs for this precursor are checked
                                                // so each precursor and mature pair is stored once.
                                                stmt = con.prepareStatement("select ID from processing where pre_ID = ?;");
                                                stmt.setString(1, miRID);
                                                res = stmt.executeQuery();
                                                while (res.next()) {
                                                    if (res.getString("ID").toString().equals(matureID.get(x))) {
                                                        check = 1;
                                                    }
                                                }
                                                if (check == 0) {
                                                    stmt = con.prepareStatement("insert into processing values(?,?);");
                                                    stmt.setString(1, miRID);
                                                    stmt.setString(2, matureID.get(x));
                                                    stmt.executeUpdate();
                                                }
                                            }
                                        }
                                        status = "wait for sequence and secondary structure";
                                    }
                                } else if (mode.equals("NAME") || mode.equals("name")) {
                                    // As on the mature branch, the precursor row is found by
                                    // accession and renamed in stemloop, prepreid and processing,
                                    // after which the old ID is recorded as a previous ID.
                                    stmt = con.prepareStatement("select pre_ID from stemloop where pre_accession = ?;");
                                    stmt.setString(1, acc);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        String oldID = res.getString("pre_ID");
                                        stmt = con.prepareStatement("update stemloop set pre_ID = ? where pre_ID = ?;");
                                        stmt.setString(1, miRID);
                                        stmt.setString(2, oldID);
                                        stmt.executeUpdate();
                                        stmt = con.prepareStatement("select * from prepreid where pre_ID = ?;");
                                        stmt.setString(1, oldID);
                                        res = stmt.executeQuery();
                                        if (res.next()) {
                                            stmt = con.prepareStatement("update prepreid set pre_ID = ? where pre_ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.setString(2, oldID);
                                            stmt.executeUpdate();
                                        }
                                        stmt = con.prepareStatement("select * from processing where pre_ID = ?;");
                                        stmt.setString(1, oldID);
                                        res = stmt.executeQuery();
                                        if (res.next()) {
                                            stmt = con.prepareStatement("update processing set pre_ID = ? where pre_ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.setString(2, oldID);
                                            stmt.executeUpdate();
                                        }
                                        stmt = con.prepareStatement("insert into prepreid values(?,?);");
                                        stmt.setString(1, miRID);
                                        stmt.setString(2, oldID);
                                        stmt.executeUpdate();
                                        status = "updated successfully";
                                    } else {
                                        status = "not exist";
                                    }
                                } else if (mode.equals("SEQUENCE") || mode.equals("sequence")) {
                                    // SEQUENCE on a precursor changes nothing; it only checks that
                                    // the row exists and reports it as still waiting.
                                    stmt = con.prepareStatement("select pre_ID from stemloop where pre_ID = ?;");
                                    stmt.setString(1, miRID);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        status = "wait for sequence and secondary structure";
                                    } else {
                                        status = "not exist";
                                    }
                                } else if (mode.equals("DELETE") || mode.equals("delete")) {
                                    // Deletes the stemloop row and then every prepreid and
                                    // processing row that uses the same pre_ID.
                                    stmt = con.prepareStatement("select pre_ID from stemloop where pre_ID = ?;");
                                    stmt.setString(1, miRID);
                                    res = stmt.executeQuery();
                                    if (res.next()) {
                                        stmt = con.prepareStatement("delete from stemloop where pre_ID = ?;");
                                        stmt.setString(1, miRID);
                                        stmt.executeUpdate();
                                        stmt = con.prepareStatement("select * from prepreid where pre_ID = ?;");
                                        stmt.setString(1, miRID);
                                        res = stmt.executeQuery();
                                        if (res.next()) {
                                            stmt = con.prepareStatement("delete from prepreid where pre_ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.executeUpdate();
                                        }
                                        stmt = con.prepareStatement("select ID from processing where pre_ID = ?;");
                                        stmt.setString(1, miRID);
                                        res = stmt.executeQuery();
                                        if (res.next()) {
                                            stmt = con.prepareStatement("delete from processing where pre_ID = ?;");
                                            stmt.setString(1, miRID);
                                            stmt.executeUpdate();
                                        }
                                        status = "deleted successfully";
                                    } else {
                                        status = "not exist";
                                    }
                                } else {
                                    status = "mode error";
                                }
                            }
                            } catch (Exception e) {
                                // A line that fails is reported in the result and the next lines still run.
                                e.printStackTrace();
                                status = "update failed";
                            }
                            // Reached whether the branch succeeded or threw, so each line that got
                            // past parsing adds exactly four entries.
                            resultlist.add(status);
                        }
                        // Closed only after every line is done, because all the branches above
                        // share this one connection.
                        con.close();
                        // The collected entries are handed to the result dialog, which is given no
                        // parent window.
                        updateresult s = new updateresult(null, false, resultlist);
                        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                        Dimension dialogSize = s.getPreferredSize();
                        // Centres the dialog on the screen with integer division, e.g. a 1366 by
                        // 768 screen and a 500 by 300 dialog give (433, 234).
                        s.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
                        s.setVisible(true);
                        s.setTitle("Updating result");
                    } catch (Exception e) {
                        // Progress reports the failure instead of success.
                        throw new RuntimeException(e);
                    } finally {
                        // Also reached when an exception leaves the loop early, so the connection
                        // is passed to Closer.close on every path.
                        Closer.close(con);
                    }
                }
            };
            // With a null owner the progress dialog is not tied to this frame; the strings are its
            // running, success and cancel texts.
            Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
        }
    }

    /**
     * Restores the placeholder and clears the preview; inputdata keeps its lines, but the
     * placeholder check stops an update until a new file is loaded.
     */
    private void resetActionPerformed(ActionEvent evt) {
        info.setText(null);
        filePath.setText("path of the file");
    }

    /**
     * Clears the field only while it shows the placeholder, so a real path is never wiped by a
     * click.
     */
    private void filePathMouseClicked(MouseEvent evt) {
        if (filePath.getText().toString().equals("path of the file")) {
            filePath.setText(null);
        }
    }

    /**
     * Uses the Nimbus look and feel when it is installed and otherwise keeps the default, logs any
     * failure to switch, and then shows the frame on the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(autoupdatemiRNA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(autoupdatemiRNA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(autoupdatemiRNA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(autoupdatemiRNA.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Swing components must be created on the event dispatch thread, so the frame is built
        // inside invokeLater and not on the main thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new autoupdatemiRNA().setVisible(true);
            }
        });
    }
}
