/*
 * A Swing window that maps mature miRNA IDs to their latest IDs in the local SQLite database,
 * taking IDs typed into one field (split on ";"), read from a text file, or both. Submit checks
 * the input on the event thread, clears the output and hands a worker thread to Progress.show. The
 * worker gathers the IDs, resolves each through latestIDs on one connection, and passes its rows
 * to show. show puts the rows on the screen and into resultTextwrite, which Save later writes to a
 * tab-separated ".xls" file.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.other.Closer;
import cn.edu.lantatec.other.ExtensionFileFilter;
import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.connectSQLite;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Maps mature miRNA IDs, current or previous, to their latest IDs in the local database.
 */
public class IDtransform extends javax.swing.JFrame {

    /** Rows "input<TAB>latest ID" of the last submit, written by Save. */
    ArrayList<String> resultTextwrite = new ArrayList<>();

    /**
     * The result area is read-only, so the text on screen always matches the rows in
     * resultTextwrite.
     */
    public IDtransform() {
        initComponents();
        resultText.setEditable(false);
    }

    /**
     * Binds param to the single "?" of the statement; every caller passes a LIKE pattern that
     * begins with "%".
     */
    private static ResultSet query(Connection con, String text, String param) throws SQLException {
        PreparedStatement ps = con.prepareStatement(text);
        ps.setString(1, param);
        return ps.executeQuery();
    }

    /** The latest IDs of a mature miRNA ID: a current ID itself, else every current ID of a previous ID. */
    static ArrayList<String> latestIDs(Connection con, String id) throws SQLException {
        // "%" + id matches any stored ID that ends with id, so an input of "miR-21-5p" also finds
        // an ID that carries a species prefix.
        ArrayList<String> latest = new ArrayList<>();
        ResultSet res = query(con, "select ID from mature where ID like ?", "%" + id);
        // A match in the current IDs wins: only its first row is returned and the previous-ID
        // table is not read.
        if (res.next()) {
            latest.add(res.getString("ID"));
            return latest;
        }
        // An ID that is not current may be an older name that now maps to one or more current IDs;
        // an empty list means neither table matched.
        res = query(con, "select ID from preid where previousID like ?", "%" + id);
        while (res.next()) {
            // Several previous-ID rows can point to the same current ID, so repeats are dropped
            // while first-seen order is kept.
            if (!latest.contains(res.getString("ID"))) {
                latest.add(res.getString("ID"));
            }
        }
        return latest;
    }

    /**
     * Builds the widgets and a GroupLayout; each listener only forwards its event to the matching
     * handler method below.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        miRID = new javax.swing.JTextField();
        filePath = new javax.swing.JTextField();
        Browse = new javax.swing.JButton();
        submit = new javax.swing.JButton();
        reset = new javax.swing.JButton();
        result = new javax.swing.JScrollPane();
        resultText = new javax.swing.JTextArea();
        save = new javax.swing.JButton();

        // Closing disposes only this window, not the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setText("You can input mature miRNA IDs directly (using \";\" to split) or upload them from a text file:");

        jLabel2.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel2.setText("Please input the IDs of mature miRNAs :");

        jLabel3.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel3.setText("Please select the file:");

        jLabel4.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel4.setText("Latest IDs:");

        // This placeholder text is compared literally in submitActionPerformed and restored by
        // resetActionPerformed, so all three must change together.
        miRID.setText("mature miRNA IDs");
        miRID.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                miRIDMouseClicked(evt);
            }
        });

        filePath.setText("path of the file");
        filePath.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                filePathMouseClicked(evt);
            }
        });

        Browse.setText("Browse");
        Browse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BrowseActionPerformed(evt);
            }
        });

        submit.setText("Submit");
        submit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitActionPerformed(evt);
            }
        });

        reset.setText("Reset");
        reset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetActionPerformed(evt);
            }
        });

        resultText.setColumns(20);
        resultText.setRows(5);
        // A wide tab stop lines up the "input<TAB>latest ID" columns shown in the result area.
        resultText.setTabSize(12);
        resultText.setFocusable(false);
        result.setViewportView(resultText);

        save.setText("Save");
        save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(miRID)
                            .addComponent(filePath))
                        .addGap(18, 18, 18)
                        .addComponent(Browse, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.CENTER, layout.createSequentialGroup()
                        .addComponent(submit, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(58, 58, 58)
                        .addComponent(reset, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel4)
                    .addComponent(result, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(save, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(32, 32, 32))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(jLabel1)
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(miRID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(Browse))
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submit)
                    .addComponent(reset))
                .addGap(20, 20, 20)
                .addComponent(jLabel4)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(result, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(save)
                .addGap(24, 24, 24))
        );

        pack();
    }

    private void miRIDMouseClicked(java.awt.event.MouseEvent evt) {
        // Clearing the placeholder on click; setText(null) leaves an empty string, which submit
        // treats the same as the placeholder.
        miRID.setText(null);
    }

    private void filePathMouseClicked(java.awt.event.MouseEvent evt) {
        filePath.setText(null);
    }

    private void BrowseActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        fileChooser.setDialogTitle("Open the file");
        fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
        // Cancelling the dialog leaves the field as it was.
        if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            filePath.setText(fileChooser.getSelectedFile().getAbsolutePath());
        }
    }

    private void submitActionPerformed(java.awt.event.ActionEvent evt) {
        // Both texts are read here on the event thread and captured as finals, so the worker never
        // touches the Swing fields.
        final String ids = miRID.getText();
        final String path = filePath.getText();
        // Input is rejected only when both sources are empty or still show their placeholder;
        // either source alone is enough.
        if ((ids.equals("mature miRNA IDs") || ids.equals("")) && (path.equals("path of the file") || path.equals(""))) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(null, "Please input mature miRNA IDs !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            return;
        }
        // The old output is cleared at once, but resultTextwrite keeps the previous rows until
        // show replaces them.
        resultText.setText("");

        Thread thread = new Thread() {
            public void run() {
                ArrayList<String> miRIDs = new ArrayList<>();
                ArrayList<String> rows = new ArrayList<>();
                if (!ids.equals("mature miRNA IDs") && !ids.equals("")) {
                    // For example "mir-21; ;let-7a" gives "miR-21" and "let-7a": blank parts are
                    // skipped and every lowercase "r" becomes "R".
                    for (String s : ids.split(";")) {
                        if (!s.trim().equals("")) {
                            miRIDs.add(s.trim().replace("r", "R"));
                        }
                    }
                }
                Connection con = null;
                try {
                    // IDs from the file follow the typed ones, one ID per non-blank line.
                    if (!path.equals("path of the file") && !path.equals("")) {
                        BufferedReader bufr = new BufferedReader(new FileReader(path));
                        String s;
                        while ((s = bufr.readLine()) != null) {
                            if (!s.trim().equals("")) {
                                miRIDs.add(s.trim().replace("r", "R"));
                            }
                        }
                        bufr.close();
                    }
                    // The connection is opened only after the file has been read; the finally
                    // block closes it on every path, including an early return.
                    con = new connectSQLite().getConnection();
                    for (String id : miRIDs) {
                        // Cancelling is checked once per ID; returning here skips show, so the
                        // result area stays empty.
                        if (isInterrupted()) {
                            return;
                        }
                        ArrayList<String> latest = latestIDs(con, id);
                        // An unmatched ID still gives a row, so every input appears in the output;
                        // an ID with two latest IDs gives two rows, such as "x<TAB>A" and
                        // "x<TAB>B".
                        if (latest.isEmpty()) {
                            rows.add(id + "\tNot found");
                        }
                        for (String l : latest) {
                            rows.add(id + "\t" + l);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Closer.close(con);
                }
                show(rows);
            }
        };
        Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
    }

    /** Shows the rows on the event thread, before the done message. */
    private void show(final ArrayList<String> rows) {
        // Swing components must be updated on the event thread, so the worker posts this task
        // rather than setting the text itself.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The list is replaced, not appended to, so Save writes only the rows of the
                // latest submit.
                resultTextwrite = rows;
                resultText.setText(String.join("\n", rows));
                // Moves the caret to the start so the area shows the first rows rather than the
                // last.
                resultText.setCaretPosition(0);
            }
        });
    }

    private void resetActionPerformed(java.awt.event.ActionEvent evt) {
        // Restores only the placeholders; the result area and resultTextwrite keep the last
        // output.
        miRID.setText("mature miRNA IDs");
        filePath.setText("path of the file");
    }

    private void saveActionPerformed(java.awt.event.ActionEvent evt) {
        // Each processed ID adds at least one row, so this list is empty only before the first
        // completed submit or when no ID was processed.
        if (resultTextwrite.isEmpty()) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(null, "No latest IDs to save. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            return;
        }
        JFileChooser savefile = new JFileChooser();
        savefile.setDialogTitle("Save latest IDs");
        savefile.setSelectedFile(new File("latest IDs of input miRNAs"));
        // ".xls" is always added to the chosen name, so "ids" in the chosen folder becomes
        // "ids.xls" there.
        if (savefile.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            // Tab-separated text that Excel opens.
            File filewrite = new File(savefile.getCurrentDirectory(), savefile.getName(savefile.getSelectedFile()) + ".xls");
            try {
                // FileWriter replaces an existing file; newLine ends each row with the platform
                // line separator.
                BufferedWriter bufw = new BufferedWriter(new FileWriter(filewrite));
                for (String row : resultTextwrite) {
                    bufw.write(row);
                    bufw.newLine();
                }
                bufw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created in initComponents and read directly by the handlers above.
     */
    private javax.swing.JButton Browse;
    private javax.swing.JTextField filePath;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JTextField miRID;
    private javax.swing.JScrollPane result;
    private javax.swing.JButton reset;
    private javax.swing.JTextArea resultText;
    private javax.swing.JButton save;
    private javax.swing.JButton submit;
}
