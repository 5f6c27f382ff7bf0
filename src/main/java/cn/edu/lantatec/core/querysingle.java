/*
 * Looks up one mature miRNA by a current or previous ID and fills two text blocks. The first holds
 * its ID, accession, previous IDs and sequence; the second holds the ID, accession, sequence and
 * secondary structure of its stem-loops. miRsubmitActionPerformed validates the input on the event
 * thread and gives Progress.show a worker that runs the queries through query and column, builds
 * both blocks with String.format, and hands them back to the event thread. saveinfoActionPerformed
 * writes the two blocks, as displayed, to a text file.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.connectSQLite;

import java.awt.Frame;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Shows the basic info of one mature miRNA and of its stem-loop(s) from the local database.
 */
public class querysingle extends javax.swing.JFrame {

    /**
     * Builds the form and makes both info areas read-only, so the text saved is what the lookup
     * produced.
     */
    public querysingle() {
        initComponents();

        maturemiRNAinfoText.setEditable(false);
        stemloopinfoText.setEditable(false);
    }

    // Runs a one-parameter query and returns every row, each as its column values.
    private static ArrayList<String[]> query(Connection con, String text, String param) throws SQLException {
        // The statement and result set are closed before the rows are returned, so callers can run
        // queries inside loops over earlier results. Values keep the column order of the select,
        // and no match gives an empty list.
        ArrayList<String[]> rows = new ArrayList<>();
        try (PreparedStatement ps = con.prepareStatement(text)) {
            ps.setString(1, param);
            try (ResultSet res = ps.executeQuery()) {
                int n = res.getMetaData().getColumnCount();
                while (res.next()) {
                    String[] row = new String[n];
                    for (int i = 0; i < n; i++) {
                        row[i] = res.getString(i + 1);
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    // Joins one column of the rows with '|'.
    private static String column(ArrayList<String[]> rows, int column) {
        // For rows {"A"} and {"B"} and column 0 the result is "A|B"; an empty list gives "", which
        // submit replaces with "-" for previous IDs.
        ArrayList<String> values = new ArrayList<>();
        for (String[] row : rows) {
            values.add(row[column]);
        }
        return String.join("|", values);
    }

    /**
     * Each placeholder set below ("mature miRNA ID", "mature miRNA info", "stem-loop info") is
     * compared or restored literally elsewhere in this class, so a change here must be made there
     * too.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        miRnamelab3 = new javax.swing.JLabel();
        miRID = new javax.swing.JTextField();
        miRsubmit = new javax.swing.JButton();
        miRreset = new javax.swing.JButton();
        miRnamelab7 = new javax.swing.JLabel();
        maturemiRNAinfo = new javax.swing.JScrollPane();
        maturemiRNAinfoText = new javax.swing.JTextArea();
        miRnamelab8 = new javax.swing.JLabel();
        stemloopinfo = new javax.swing.JScrollPane();
        stemloopinfoText = new javax.swing.JTextArea();
        saveinfo = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setText("You can input a current or previous ID of mature miRNA (the label \"hsa-\" can be omitted):");

        miRnamelab3.setFont(new java.awt.Font("Arial", 1, 13));
        miRnamelab3.setText("Please input the ID of mature miRNA :");

        miRID.setText("mature miRNA ID");
        miRID.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                miRIDMouseClicked(evt);
            }
        });

        miRsubmit.setText("Submit");
        miRsubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miRsubmitActionPerformed(evt);
            }
        });

        miRreset.setText("Reset");
        miRreset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miRresetActionPerformed(evt);
            }
        });

        miRnamelab7.setFont(new java.awt.Font("Arial", 1, 13));
        miRnamelab7.setText("Mature miRNA info:");

        maturemiRNAinfoText.setColumns(20);
        // Fixed-width glyphs let the 21-character labels built in submit line their values up in
        // one column.
        maturemiRNAinfoText.setFont(new java.awt.Font("Monospaced", 0, 13));
        maturemiRNAinfoText.setRows(5);
        maturemiRNAinfoText.setText("mature miRNA info");
        maturemiRNAinfoText.setFocusable(false);
        maturemiRNAinfo.setViewportView(maturemiRNAinfoText);

        miRnamelab8.setFont(new java.awt.Font("Arial", 1, 13));
        miRnamelab8.setText("Stem-loop info:");

        stemloopinfoText.setColumns(20);
        // A fixed-width font keeps each sequence above its structure.
        stemloopinfoText.setFont(new java.awt.Font("Monospaced", 0, 13));
        stemloopinfoText.setRows(5);
        stemloopinfoText.setText("stem-loop info");
        stemloopinfoText.setFocusable(false);
        stemloopinfo.setViewportView(stemloopinfoText);

        saveinfo.setText("Save");
        saveinfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveinfoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the two info panes take the full width between 32-pixel margins and
        // stretch with the window; the buttons sit at fixed offsets.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(miRnamelab3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(miRID))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(270, 270, 270)
                        .addComponent(miRsubmit, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(58, 58, 58)
                        .addComponent(miRreset, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(miRnamelab7)
                    .addComponent(maturemiRNAinfo, javax.swing.GroupLayout.DEFAULT_SIZE, 695, Short.MAX_VALUE)
                    .addComponent(miRnamelab8)
                    .addComponent(stemloopinfo)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(saveinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(82, 82, 82)))
                .addGap(32, 32, 32))
        );
        // Vertically, both info panes have fixed preferred heights, and only the gap below Save
        // grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(jLabel1)
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(miRnamelab3)
                    .addComponent(miRID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(miRsubmit)
                    .addComponent(miRreset))
                .addGap(20, 20, 20)
                .addComponent(miRnamelab7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(maturemiRNAinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(miRnamelab8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(stemloopinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(saveinfo)
                .addContainerGap(30, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Clearing on click removes the placeholder, leaving an empty field that submit rejects.
     */
    private void miRIDMouseClicked(java.awt.event.MouseEvent evt) {
        miRID.setText(null);
    }

    private void miRsubmitActionPerformed(java.awt.event.ActionEvent evt) {
        // Both areas are reset first, so a failed or ambiguous lookup leaves the placeholders
        // rather than the previous miRNA's info, and Save then refuses to write.
        maturemiRNAinfoText.setText("mature miRNA info");
        stemloopinfoText.setText("stem-loop info");

        String text = miRID.getText().trim();
        if (text.equals("mature miRNA ID") || text.equals("")) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(null, "Please input the mature miRNA ID !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            return;
        }
        // Every lowercase "r" is upper-cased, so "mir-21" becomes "miR-21" before the ID is used
        // in the queries.
        final String id = text.replace("r", "R");

        Thread thread = new Thread() {
            public void run() {
                Object[] options = {"OK"};
                // The connection is opened per submit and closed by try-with-resources on every
                // exit, including the early returns below.
                try (Connection con = new connectSQLite().getConnection()) {
                    // A current ID first (suffix match, so "hsa-" may be left out), then a previous ID.
                    ArrayList<String[]> mature = query(con, "select ID, accession, sequence from mature where ID like ?", "%" + id);
                    // The same current ID can appear in several preid rows, so duplicates are
                    // dropped before counting. Two or more distinct current IDs stop with a dialog
                    // naming them, and exactly one is then fetched by equality.
                    if (mature.isEmpty()) {
                        ArrayList<String> current = new ArrayList<>();
                        for (String[] row : query(con, "select ID from preid where previousID like ?", "%" + id)) {
                            if (!current.contains(row[0])) {
                                current.add(row[0]);
                            }
                        }
                        if (current.size() > 1) {
                            JOptionPane.showOptionDialog(null, id + " is a previous ID of more than one mature miRNA: " + String.join("|", current) + ". Please input one of them !", "Information", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                            return;
                        }
                        if (current.size() == 1) {
                            mature = query(con, "select ID, accession, sequence from mature where ID = ?", current.get(0));
                        }
                    }
                    // Reached when neither a current nor a previous ID matched, or when the one
                    // previous match has no mature row.
                    if (mature.isEmpty()) {
                        JOptionPane.showOptionDialog(null, "Cannot find the info of " + id + ". Please check !", "Warning", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                        return;
                    }

                    // Only the first row is shown when the suffix match finds several mature
                    // miRNAs.
                    String[] m = mature.get(0);
                    // Previous IDs are looked up by the resolved current ID, not by the typed
                    // text, so all of them are listed even when one of them was entered.
                    String previous = column(query(con, "select previousID from preid where ID = ?", m[0]), 0);
                    // Each label is left-aligned and padded to 21 characters, e.g. "ID:" followed
                    // by 18 spaces, so all four values start in the same column.
                    final String matureinfo = String.format("%-21s%s\n%-21s%s\n%-21s%s\n%-21s%s",
                            "ID:", m[0], "Accession:", m[1], "Previous ID(s):", previous.equals("") ? "-" : previous, "Sequence:", m[2]);

                    // Every stem-loop of the mature miRNA, each column joined with '|'.
                    ArrayList<String[]> stemloops = new ArrayList<>();
                    // processing gives the stem-loop IDs of this mature miRNA, and each is looked
                    // up in stemloop. All four fields are then joined in the same row order, so
                    // with stem-loops A and B the ID line reads "A|B" and the sequence line lists
                    // A's sequence first.
                    for (String[] row : query(con, "select pre_ID from processing where ID = ?", m[0])) {
                        stemloops.addAll(query(con, "select pre_ID, pre_accession, pre_sequence, secondarystructure from stemloop where pre_ID = ?", row[0]));
                    }
                    // Without any stem-loop, the second area shows a message instead of the four
                    // labelled lines, while the mature block is still filled in.
                    final String preinfo = stemloops.isEmpty() ? "Cannot find the pre-miRNA of this mature miRNA!"
                            : String.format("%-21s%s\n%-21s%s\n%-21s%s\n%-21s%s",
                                    "ID:", column(stemloops, 0), "Accession:", column(stemloops, 1),
                                    "Sequence:", column(stemloops, 2), "Secondary structure:", column(stemloops, 3));

                    // The Swing areas are set from the event thread; the caret at 0 scrolls each
                    // area back to its first line.
                    java.awt.EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            maturemiRNAinfoText.setText(matureinfo);
                            maturemiRNAinfoText.setCaretPosition(0);
                            stemloopinfoText.setText(preinfo);
                            stemloopinfoText.setCaretPosition(0);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The queries live in the worker's run method; Progress.show receives the worker with its
        // waiting, finished and cancel texts.
        Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
    }

    /**
     * Unlike the clearing at the start of submit, this also restores the ID placeholder.
     */
    private void miRresetActionPerformed(java.awt.event.ActionEvent evt) {
        miRID.setText("mature miRNA ID");
        maturemiRNAinfoText.setText("mature miRNA info");
        stemloopinfoText.setText("stem-loop info");
    }

    private void saveinfoActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the mature area is checked; it holds its placeholder until a lookup succeeds, and
        // the stem-loop area is filled in the same step.
        if (maturemiRNAinfoText.getText().equals("mature miRNA info") || maturemiRNAinfoText.getText().equals("")) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(null, "No miRNA info. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            return;
        }

        JFileChooser savefile = new JFileChooser();
        savefile.setDialogTitle("Save miRNA info");
        savefile.setSelectedFile(new File("info of input miRNA"));
        if (savefile.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            // ".txt" is appended to the chosen name, so "info" is written as "info.txt"; an
            // existing file of that name is overwritten.
            File filewrite = new File(savefile.getCurrentDirectory(), savefile.getName(savefile.getSelectedFile()) + ".txt");
            // The writer is closed by try-with-resources even when a write fails; failures are
            // only printed and show no dialog.
            try (BufferedWriter bufw = new BufferedWriter(new FileWriter(filewrite))) {
                // The file holds what the window shows.
                bufw.write("Mature miRNA info:");
                bufw.newLine();
                bufw.write(maturemiRNAinfoText.getText());
                bufw.newLine();
                bufw.newLine();
                bufw.write("Stem-loop info:");
                bufw.newLine();
                bufw.write(stemloopinfoText.getText());
                bufw.newLine();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane maturemiRNAinfo;
    private javax.swing.JTextArea maturemiRNAinfoText;
    private javax.swing.JTextField miRID;
    private javax.swing.JLabel miRnamelab3;
    private javax.swing.JLabel miRnamelab7;
    private javax.swing.JLabel miRnamelab8;
    private javax.swing.JButton miRreset;
    private javax.swing.JButton miRsubmit;
    private javax.swing.JButton saveinfo;
    private javax.swing.JScrollPane stemloopinfo;
    private javax.swing.JTextArea stemloopinfoText;
}
