/*
 * A modal Swing dialog that collects one human mature miRNA record and writes it to the database
 * in a single transaction. The record is made of an ID, an accession number, optional previous
 * IDs, a sequence and related stem-loop IDs. Each text field starts with placeholder text, which a
 * click clears and Reset restores; the insert handler treats a placeholder or an empty value as
 * missing input. On Insert the handler checks the required fields in order and adds the "hsa-"
 * prefix and letter-case changes to the IDs. After the user confirms, it rejects an ID that
 * already exists, then fills the mature, preid and processing tables, commits and reports any
 * stem-loops it could not find. The static connection, statement and result-set fields are
 * reassigned at each database step of that one handler.
 */
package cn.edu.lantatec.updatemiRNA;

import cn.edu.lantatec.other.Closer;
import cn.edu.lantatec.other.connectSQLite;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * add a new mature miRNA
 */
public class addmatmiRNA extends JDialog {

    /**
     * Holds the connection opened for the current insert; it is static, so every instance of the
     * dialog shares it, and the finally block of the insert handler passes it to Closer.
     */
    static Connection con;
    /**
     * Reassigned for every query and insert in the handler, so it only ever refers to the most
     * recent statement.
     */
    static PreparedStatement stmt;
    /**
     * Reassigned by each query; the stem-loop loop reuses it for two different queries per ID.
     */
    static ResultSet res;
    static Statement sql;

    /**
     * Passes the owner frame and the modal flag to JDialog, then builds the whole form; nothing
     * touches the database until Insert is pressed.
     */
    public addmatmiRNA(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Creates every label, field and button, connects the click and button listeners to the
     * handlers below, and lays them out with GroupLayout; pack at the end sizes the dialog from
     * the preferred sizes set here.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel5 = new JLabel();
        jLabel13 = new JLabel();
        mature = new JTextField();
        jLabel6 = new JLabel();
        accnum = new JTextField();
        jLabel7 = new JLabel();
        previous = new JTextField();
        jLabel12 = new JLabel();
        jLabel9 = new JLabel();
        seq = new JTextField();
        jLabel11 = new JLabel();
        related = new JTextField();
        jLabel14 = new JLabel();
        insert = new JButton();
        reset = new JButton();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();

        // Closing the dialog disposes only this window; main adds its own listener that ends the
        // process in the standalone run.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Font style 1 is java.awt.Font.BOLD and style 0 is PLAIN, so captions are bold and the
        // two notes are plain.
        jLabel1.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel1.setText("Updating mode:");

        jLabel3.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel3.setForeground(new Color(204, 0, 0));
        jLabel3.setText("new (new to the database)");

        jLabel2.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel2.setText("miRNA stage:");

        jLabel4.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel4.setForeground(new Color(204, 0, 0));
        jLabel4.setText("mature");

        jLabel5.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel5.setText("Mature miRNA ID:");

        jLabel13.setFont(new java.awt.Font("Arial", 1, 13));
        // The fixed "hsa-" labels show the prefix the insert handler adds to the mature, previous
        // and related IDs, so the user types those IDs without it.
        jLabel13.setText("hsa-");

        // This placeholder must stay identical to the strings compared in matureMouseClicked, in
        // insertActionPerformed and in resetActionPerformed, or a placeholder would be taken as
        // real input.
        mature.setText("mature miRNA ID");
        mature.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                matureMouseClicked(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel6.setText("Accession number:");

        accnum.setText("accession number");
        accnum.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                accnumMouseClicked(evt);
            }
        });

        jLabel7.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel7.setText("Previous IDs:");

        previous.setText("previous IDs");
        previous.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                previousMouseClicked(evt);
            }
        });

        // The ";" separator named here is the one the insert handler passes to split for previous
        // IDs; jLabel14 gives the same rule for stem-loop IDs.
        jLabel12.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel12.setText("note: using \";\" to split");

        jLabel9.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel9.setText("Sequence:");

        seq.setText("sequence");
        seq.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                seqMouseClicked(evt);
            }
        });

        jLabel11.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel11.setText("Related stem-loop IDs:");

        related.setText("related stem-loop IDs");
        related.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                relatedMouseClicked(evt);
            }
        });

        jLabel14.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel14.setText("note: using \";\" to split");

        insert.setText("Insert");
        insert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                insertActionPerformed(evt);
            }
        });

        reset.setText("Reset");
        reset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetActionPerformed(evt);
            }
        });

        jLabel15.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel15.setText("hsa-");

        jLabel16.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel16.setText("hsa-");

        // Horizontally, the captions share a trailing-aligned column, so their right edges line up
        // against the fields, with the prefix labels between captions and fields. The accession
        // field and the two notes form a column to the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jSeparator1)
                .addGroup(layout.createSequentialGroup()
                    .addGap(32, 32, 32)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel1)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jLabel3)
                            .addGap(18, 18, 18)
                            .addComponent(jLabel2)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jLabel4))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jLabel7)
                                .addComponent(jLabel5)
                                .addComponent(jLabel9)
                                .addComponent(jLabel11))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(seq, GroupLayout.PREFERRED_SIZE, 428, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                            .addComponent(jLabel16)
                                            .addPreferredGap(ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                                            .addComponent(related, GroupLayout.PREFERRED_SIZE, 274, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel13)
                                                .addComponent(jLabel15))
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(previous, GroupLayout.Alignment.TRAILING)
                                                .addGroup(layout.createSequentialGroup()
                                                    .addComponent(mature, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                                                    .addGap(18, 18, 18)
                                                    .addComponent(jLabel6)))))
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(accnum, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel12)
                                        .addComponent(jLabel14)))))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(52, 52, 52)
                            .addComponent(insert, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                            .addGap(59, 59, 59)
                            .addComponent(reset, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(50, Short.MAX_VALUE))
        );
        // Vertically, each caption, prefix, field and note row is baseline-aligned; the gap above
        // the buttons has a preferred size of 28 and may grow to Short.MAX_VALUE, so extra height
        // goes there.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(31, 31, 31)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(jLabel3)
                        .addComponent(jLabel2)
                        .addComponent(jLabel4))
                    .addGap(18, 18, 18)
                    .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addGap(14, 14, 14)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel5)
                        .addComponent(jLabel13)
                        .addComponent(mature, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel6)
                        .addComponent(accnum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel7)
                        .addComponent(previous, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel12)
                        .addComponent(jLabel15))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel9)
                        .addComponent(seq, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel11)
                        .addComponent(jLabel14)
                        .addComponent(jLabel16)
                        .addComponent(related, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(insert)
                        .addComponent(reset))
                    .addGap(32, 32, 32))
        );

        pack();
    }

    /**
     * Clears the field only while it still shows its placeholder, so clicking text the user has
     * already typed leaves it untouched.
     */
    private void accnumMouseClicked(MouseEvent evt) {
        if (accnum.getText().toString().equals("accession number")) {
            accnum.setText(null);
        }
    }

    private void previousMouseClicked(MouseEvent evt) {
        if (previous.getText().toString().equals("previous IDs")) {
            previous.setText(null);
        }
    }

    private void seqMouseClicked(MouseEvent evt) {
        if (seq.getText().toString().equals("sequence")) {
            seq.setText(null);
        }
    }

    private void insertActionPerformed(ActionEvent evt) {
        // Required fields are checked in this order: mature ID, accession number, sequence,
        // related stem-loop IDs. The first one that is missing gets an error dialog and nothing
        // else runs. Previous IDs are optional. Only the exact placeholder or an empty string
        // counts as missing, so whitespace-only input passes.
        if (mature.getText().toString().equals("mature miRNA ID") || mature.getText().toString().equals("")) {
            Object[] options = {"OK"};
            int Index = JOptionPane.showOptionDialog(null,
                    "Please input the mature miRNA ID !", "Error",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else if (accnum.getText().toString().equals("accession number") || accnum.getText().toString().equals("")) {
            Object[] options = {"OK"};
            int Index = JOptionPane.showOptionDialog(null,
                    "Please input the accession number !", "Error",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else if (seq.getText().toString().equals("sequence") || seq.getText().toString().equals("")) {
            Object[] options = {"OK"};
            int Index = JOptionPane.showOptionDialog(null,
                    "Please input the sequence !", "Error",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else if (related.getText().toString().equals("related stem-loop IDs") || related.getText().toString().equals("")) {
            Object[] options = {"OK"};
            int Index = JOptionPane.showOptionDialog(null,
                    "Please input the related stem-loop IDs !", "Error",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else {
            // Both display strings stay null when their field is blank or holds its placeholder,
            // and string concatenation then prints "null" in the confirmation text.
            String strpreIDs = null;
            String strrelIDs = null;
            ArrayList<String> previousIDs = new ArrayList<String>();
            ArrayList<String> stemloopIDs = new ArrayList<String>();
            /* split the Previous IDs and add the "hsa-" prefix */
            if (!previous.getText().toString().equals("previous IDs") && !previous.getText().toString().equals("")) {
                // Example: "mir-21;let-7a" splits into "mir-21" and "let-7a", giving "hsa-miR-21"
                // and "hsa-let-7a", because every lowercase r becomes R. A doubled separator such
                // as "a;;b" yields an empty piece, which becomes the bare "hsa-".
                String[] sppreID = previous.getText().toString().split(";");
                for (int i = 0; i < sppreID.length; i++) {
                    // The list feeds one preid insert per entry, while strpreIDs rebuilds the same
                    // values joined by ";" only for the confirmation dialog.
                    previousIDs.add("hsa-" + sppreID[i].replace("r", "R"));
                    if (i == 0) {
                        strpreIDs = "hsa-" + sppreID[i].replace("r", "R");
                    } else {
                        strpreIDs += ";" + "hsa-" + sppreID[i].replace("r", "R");
                    }
                }

            }
            /* split the related stem-loop IDs and add the "hsa-" prefix */
            if (!related.getText().toString().equals("related stem-loop IDs") && !related.getText().toString().equals("")) {
                // Stem-loop IDs get the opposite case rule, with every uppercase R turned into r,
                // so "miR-155" becomes "hsa-mir-155"; this is the form later looked up in
                // stemloop.pre_ID.
                String[] sprelID = related.getText().toString().split(";");
                for (int i = 0; i < sprelID.length; i++) {
                    stemloopIDs.add("hsa-" + sprelID[i].replace("R", "r"));
                    if (i == 0) {
                        strrelIDs = "hsa-" + sprelID[i].replace("R", "r");
                    } else {
                        strrelIDs += ";" + "hsa-" + sprelID[i].replace("R", "r");
                    }
                }

            }
            // showOptionDialog returns the index of the chosen option, so "Yes" at index 0 matches
            // YES_OPTION. "No" returns 1, and closing the dialog returns CLOSED_OPTION; both skip
            // the database work.
            Object[] options = {"Yes", "No"};
            int Index = JOptionPane.showOptionDialog(null,
                    "\nPlease check the info that you want to insert:\n\n"
                    + "Mature miRNA ID:  " + "hsa-" + mature.getText().toString().replace("r", "R") + "\n"
                    + "Accession number:  " + accnum.getText().toString() + "\n"
                    + "Previous IDs:  " + strpreIDs + "\n"
                    + "Sequence:  " + seq.getText().toString() + "\n"
                    + "Related stem-loop IDs:  " + strrelIDs, "Question",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            if (Index == JOptionPane.YES_OPTION) {
                connectSQLite c = new connectSQLite();
                try {
                    /* connect with the database */
                    con = c.getConnection();
                    // With auto-commit off, the mature, preid and processing inserts become
                    // visible together at commit, and the catch block can roll back whatever ran
                    // before a failure.
                    con.setAutoCommit(false);
                    /* check whether the mature miRNA has already exist in the database*/
                    stmt = con.prepareStatement("select * from mature where ID = ?;");
                    stmt.setString(1, "hsa-" + mature.getText().toString().replace("r", "R"));
                    res = stmt.executeQuery();
                    if (res.next()) {
                        /* the mature miRNA has already exist in the database */
                        options = new Object[]{"OK"};
                        Index = JOptionPane.showOptionDialog(null,
                                "This mature miRNA has already existed. Please check !", "Error",
                                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    } else {
                        /* the mature miRNA has not existed in the database, then insert it */
                        stmt = con.prepareStatement("insert into mature values(?,?,?);");
                        stmt.setString(1, "hsa-" + mature.getText().toString().replace("r", "R"));
                        stmt.setString(2, accnum.getText().toString());
                        stmt.setString(3, seq.getText().toString());
                        stmt.executeUpdate();
                        // One preid row is written per previous ID, each pairing the normalised
                        // mature ID with one prefixed previous ID.
                        if (!previousIDs.isEmpty()) {
                            for (int i = 0; i < previousIDs.size(); i++) {
                                stmt = con.prepareStatement("insert into preid values(?,?)");
                                stmt.setString(1, "hsa-" + mature.getText().toString().replace("r", "R"));
                                stmt.setString(2, previousIDs.get(i));
                                stmt.executeUpdate();
                            }
                        }
                        // stemerrinfo collects the stem-loop IDs that are not found, joined by
                        // ";", and flag counts them; the first miss starts the string and later
                        // misses append to it.
                        String stemerrinfo = null;
                        int flag = 0;
                        /* update all of the related stem-loop */
                        if (!stemloopIDs.isEmpty()) {
                            for (int i = 0; i < stemloopIDs.size(); i++) {
                                /* check whether the related stem-loop is in the database */
                                stmt = con.prepareStatement("select * from stemloop where pre_ID = ?;");
                                stmt.setString(1, stemloopIDs.get(i));
                                res = stmt.executeQuery();
                                // A stem-loop that is not found is only recorded for the final
                                // message; execution still goes on to the processing step for that
                                // ID.
                                if (!res.next()) {
                                    if (flag == 0) {
                                        stemerrinfo = stemloopIDs.get(i);
                                    } else {
                                        stemerrinfo += ";" + stemloopIDs.get(i);
                                    }
                                    flag++;
                                }
                                /* insert the processing info into the database */
                                int check = 0;
                                stmt = con.prepareStatement("select pre_ID from processing where ID = ?;");
                                stmt.setString(1, "hsa-" + mature.getText().toString().replace("r", "R"));
                                res = stmt.executeQuery();
                                while (res.next()) {
                                    if (res.getString("pre_ID").toString().equals(stemloopIDs.get(i))) {
                                        check = 1;
                                    }
                                }
                                if (check == 0) {
                                    // The processing row is bound as stem-loop ID first and mature
                                    // ID second, the same order the earlier query reads as pre_ID
                                    // and ID.
                                    stmt = con.prepareStatement("insert into processing values(?,?);");
                                    stmt.setString(1, stemloopIDs.get(i));
                                    stmt.setString(2, "hsa-" + mature.getText().toString().replace("r", "R"));
                                    stmt.executeUpdate();
                                }
                            }
                        }
                        // The commit runs only after every insert has succeeded. Any exception
                        // before this point jumps to the catch block, so no partial record is
                        // committed.
                        con.commit();
                        // A non-zero flag means at least one related stem-loop was not found. The
                        // record is still reported as inserted, with the missing IDs listed so
                        // they can be checked.
                        if (flag != 0) {
                            options = new Object[]{"OK"};
                            Index = JOptionPane.showOptionDialog(null,
                                    "\nThe mature miRNA has been inserted successfully !\n\n" + "The related "
                                    + "stem-loop(s) below cannot be found in the database. Please check:\n"
                                    + stemerrinfo, "Information",
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                        } else {
                            options = new Object[]{"OK"};
                            Index = JOptionPane.showOptionDialog(null,
                                    "The mature miRNA has been inserted successfully !", "Information",
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                        }
                    }
                    // The connection is closed here on the normal path, which covers both the
                    // duplicate and the inserted outcomes; the finally block passes it to Closer
                    // again on every path.
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        con.rollback();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    options = new Object[]{"OK"};
                    Index = JOptionPane.showOptionDialog(null,
                            "The mature miRNA could not be inserted: " + e.getMessage(), "Error",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                } finally {
                    Closer.close(con);
                }
            }
        }
    }

    /**
     * Restores all five placeholders so the form reads as empty again. These strings must match
     * the ones the click handlers and the insert checks compare against.
     */
    private void resetActionPerformed(ActionEvent evt) {
        mature.setText("mature miRNA ID");
        accnum.setText("accession number");
        previous.setText("previous IDs");
        seq.setText("sequence");
        related.setText("related stem-loop IDs");
    }

    /**
     * Same placeholder-clearing rule as the other click handlers, applied to the mature ID field.
     */
    private void matureMouseClicked(MouseEvent evt) {
        if (mature.getText().toString().equals("mature miRNA ID")) {
            mature.setText(null);
        }
    }

    private void relatedMouseClicked(MouseEvent evt) {
        if (related.getText().toString().equals("related stem-loop IDs")) {
            related.setText(null);
        }
    }

    /**
     * Standalone launcher for the dialog. It switches to the Nimbus look and feel when that is
     * installed and otherwise keeps the default. Each look-and-feel exception is logged at SEVERE,
     * and the dialog is still shown.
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
            Logger.getLogger(addmatmiRNA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(addmatmiRNA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(addmatmiRNA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(addmatmiRNA.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The dialog is built and shown on the event dispatch thread through invokeLater, as Swing
        // requires for creating components.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                addmatmiRNA dialog = new addmatmiRNA(new JFrame(), true);
                // In the standalone run, closing the dialog calls System.exit, so the process ends
                // instead of staying alive behind the never-shown owner frame.
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify                     
    private JTextField accnum;
    private JButton insert;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JSeparator jSeparator1;
    /**
     * The mature, previous and related fields hold IDs without the "hsa-" prefix, which the insert
     * handler adds; accnum and seq are stored exactly as typed.
     */
    private JTextField mature;
    private JTextField previous;
    private JTextField related;
    private JButton reset;
    private JTextField seq;
    // End of variables declaration                   
}
