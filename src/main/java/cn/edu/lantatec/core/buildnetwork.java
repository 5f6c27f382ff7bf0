/*
 * Builds a Swing window that lets the user load miRNA-mRNA data in one of four source modes and
 * view the combined miRNAs, genes or interaction pairs. Each miRNA is checked against a local
 * SQLite database, and the data can then be saved to a text file. Submit runs a worker thread that
 * reads the config, asks the Manager singleton to load data, wraps the loaded pairs in an Analyzer
 * and queries the mature and preid tables for each miRNA. That thread fills two text areas and the
 * shared miRgenerel list. Save reads those text areas and miRgenerel back, so it only has
 * meaningful input after a submit run. The Start button opens a separate datapreprocess frame.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.config.ConfigIO;
import cn.edu.lantatec.config.ConfigManager;
import cn.edu.lantatec.networkupdate.Analyzer;
import cn.edu.lantatec.networkupdate.Manager;
import cn.edu.lantatec.other.Closer;
import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.connectSQLite;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

/**
 * Main frame of this step. Its components are created in initComponents, and every control's
 * behavior is wired there to one of the private ...ActionPerformed handlers below.
 */
public class buildnetwork extends JFrame {

    /**
     * These three JDBC handles are static, so every buildnetwork instance shares them. A second
     * frame's submit run would overwrite the connection and result set of the first.
     */
    static Connection con;
    static Statement sql;
    static ResultSet res;
    /**
     * Holds the entries that passed the database check in the last submit run: bare miRNA IDs in
     * miRNA mode, "miRNA\tgene" lines in network mode. Save reads it when the user chooses to
     * filter, and submit clears it at the start of each run.
     */
    ArrayList<String> miRgenerel = new ArrayList();

    /**
     * initComponents must run first, because it creates the two text areas that are then made
     * read-only. Reversing these steps would throw a NullPointerException.
     */
    public buildnetwork() {
        initComponents();
        overviewdata.setEditable(false);
        cannnotfind.setEditable(false);
    }

    /**
     * Creates every widget, sets its text and font, attaches listeners and lays everything out
     * with GroupLayout. None of the handlers can be used before this has run.
     */
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        submit = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        validated = new JRadioButton();
        predicted = new JRadioButton();
        both = new JRadioButton();
        basedonDB = new JRadioButton();
        selectDB = new JComboBox<>();
        jLabel3 = new JLabel();
        selecttype = new JComboBox<>();
        reset = new JButton();
        jLabel5 = new JLabel();
        jScrollPane1 = new JScrollPane();
        overviewdata = new JTextArea();
        save = new JButton();
        clear = new JButton();
        cannotlab = new JLabel();
        jScrollPane2 = new JScrollPane();
        cannnotfind = new JTextArea();
        jLabel4 = new JLabel();
        jButton1 = new JButton();

        // Closing this window disposes only this frame and does not exit the JVM, so a caller that
        // opened it keeps running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        submit.setText("Submit");
        // Each listener below only forwards the event to a private handler, so behavior changes
        // belong in those handlers, not here.
        submit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("Arial", 1, 13));
        jLabel1.setForeground(new Color(0, 0, 153));
        jLabel1.setText("Integrate acquired miRNA-mRNA data: ");

        jLabel2.setFont(new Font("Arial", 1, 13));
        jLabel2.setText("Please select the mode:");

        // All four mode radio buttons share this group, so exactly one is selected at a time.
        // Submit's if/else chain relies on that to pick a single load mode.
        buttonGroup.add(validated);
        validated.setFont(new Font("Arial", 1, 13));
        validated.setText("experimentally validated data ");
        validated.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                validatedActionPerformed(evt);
            }
        });

        buttonGroup.add(predicted);
        predicted.setFont(new Font("Arial", 1, 13));
        predicted.setText("predicted data");
        predicted.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                predictedActionPerformed(evt);
            }
        });

        buttonGroup.add(both);
        both.setFont(new Font("Arial", 1, 13));
        // "all the data" starts selected, matching the state that resetActionPerformed restores.
        both.setSelected(true);
        both.setText("all the data");
        both.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bothActionPerformed(evt);
            }
        });

        buttonGroup.add(basedonDB);
        basedonDB.setFont(new Font("Arial", 1, 13));
        basedonDB.setText("based on databases only:");
        basedonDB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                basedonDBActionPerformed(evt);
            }
        });

        selectDB.setFont(new Font("Arial", 1, 13));
        // The order of these names matters: submit switches on getSelectedIndex, so index 0 maps
        // to miRTarBase through index 6 to HOCTAR. Reordering or inserting entries here needs the
        // switch updated too.
        selectDB.setModel(new DefaultComboBoxModel<String>(new String[]{"miRTarBase", "TarBase", "miRecords", "miR2Disease", "starBase", "ExprTargetDB", "HOCTAR"}));
        // Starts disabled because the database choice only applies in "based on databases only"
        // mode. basedonDBActionPerformed enables it, and the other mode handlers disable it.
        selectDB.setEnabled(false);

        jLabel3.setFont(new Font("Arial", 1, 13));
        jLabel3.setText("Please select the data that you want to get:");

        selecttype.setFont(new Font("Arial", 1, 13));
        // Index 0 is miRNA data, 1 is mRNA/gene data and 2 is the network. Submit branches on 0
        // and 1 with 2 as the fallback, and save tests for index 2, so the order must stay.
        selecttype.setModel(new DefaultComboBoxModel<String>(new String[]{"miRNA data", "mRNA/gene data", "miRNA-mRNA network"}));

        reset.setText("Reset");
        reset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetActionPerformed(evt);
            }
        });

        jLabel5.setFont(new Font("Arial", 1, 13));
        jLabel5.setText("Overview of the integrated data: ");

        overviewdata.setColumns(20);
        overviewdata.setRows(5);
        // The overview is read-only (set in the constructor) and is not focusable, so users can
        // only scroll it.
        overviewdata.setFocusable(false);
        jScrollPane1.setViewportView(overviewdata);

        save.setText("Save");
        save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        clear.setText("Clear");
        clear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearActionPerformed(evt);
            }
        });

        cannotlab.setFont(new Font("Arial", 1, 13));
        cannotlab.setText("Error data:");
        cannotlab.setEnabled(false);

        cannnotfind.setColumns(20);
        cannnotfind.setRows(5);
        // This exact placeholder text is also written in submit and clear and compared in save to
        // mean "no unreliable data". Changing it in one place and not the others would make save
        // ask about filtering when there is nothing to filter.
        cannnotfind.setText("miRNA IDs do not exist in miRBase...");
        // Disabled until a submit run finds at least one ID missing from both database tables.
        cannnotfind.setEnabled(false);
        cannnotfind.setFocusable(false);
        jScrollPane2.setViewportView(cannnotfind);

        jLabel4.setFont(new Font("Arial", 1, 13));
        jLabel4.setForeground(new Color(0, 0, 153));
        jLabel4.setText("Acquire raw miRNA-mRNA data and normalize miRNA IDs:");

        jButton1.setText("Start");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // GroupLayout needs every component in both the horizontal and the vertical group. A
        // widget added to only one of them makes layout fail with an IllegalStateException.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal layout: the top row holds the Start button, then the mode radios sit in two
        // columns with the database combo box beside "based on databases only". Below them, the
        // overview area and the Submit/Save buttons go on the left, and the type combo, Reset, the
        // error area and Clear go on the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel4)
                                        .addGap(18, 18, 18)
                                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jLabel1)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel2)
                                                .addGap(18, 18, 18)
                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(both)
                                                        .addComponent(predicted))
                                                .addGap(14, 14, 14)
                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(validated)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(basedonDB, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(selectDB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                        .addComponent(jLabel3)
                                                                        .addComponent(jLabel5))
                                                                .addGap(0, 18, Short.MAX_VALUE))
                                                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                                        .addComponent(jScrollPane1)
                                                                        .addGroup(layout.createSequentialGroup()
                                                                                .addGap(0, 0, Short.MAX_VALUE)
                                                                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                                                        .addComponent(submit, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(save, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE))))
                                                                .addGap(2, 2, 2)))
                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                                .addComponent(selecttype, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(reset, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(40, 40, 40)
                                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                        .addComponent(cannotlab)
                                                                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(74, 74, 74)
                                                                .addComponent(clear, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(12, 12, 12))))
                        .addContainerGap(20, Short.MAX_VALUE))
        );
        // Vertical layout mirrors the rows above. Rows are aligned on text baselines, and only the
        // overview scroll pane grows when the window is taller (default 205 pixels, unbounded
        // maximum).
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel4)
                                .addComponent(jButton1))
                        .addGap(25, 25, 25)
                        .addComponent(jLabel1)
                        .addGap(25, 25, 25)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel2)
                                .addComponent(both)
                                .addComponent(validated))
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(predicted)
                                .addComponent(basedonDB)
                                .addComponent(selectDB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(25, 25, 25)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel3)
                                .addComponent(selecttype, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(submit)
                                .addComponent(reset))
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel5)
                                .addComponent(cannotlab))
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jScrollPane2)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE))
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(save)
                                .addComponent(clear))
                        .addGap(32, 32, 32))
        );

        // Sizes the frame to its components' preferred sizes, so the window has no hard-coded
        // size.
        pack();
    }

    /**
     * Builds the worker as an unstarted Thread and hands it to Progress.show. The database queries
     * and data loading therefore run inside that thread, not directly in the click handler.
     */
    private void submitActionPerformed(ActionEvent evt) {
        Thread thread = new Thread() {

            // Reads config.ini into the ConfigManager singleton before loading, so every run picks
            // up the current config file.
            public void run() {
                //读取配置文件
                ConfigIO.readConfig("config.ini", ConfigManager.getManager());
                // Unreliable entries are local to each run, while reliable ones go into the
                // miRgenerel field so that save can read them later.
                ArrayList<String> miRerr = new ArrayList();
                // Clearing first keeps results from an earlier run from mixing with this run's
                // reliable entries.
                miRgenerel.clear();
                // Resets the error panel to its disabled placeholder state. It is only re-enabled
                // below if this run finds unreliable entries.
                cannnotfind.setEnabled(false);
                cannotlab.setEnabled(false);
                cannnotfind.setText("miRNA IDs do not exist in miRBase...");
                // Opens a new SQLite connection per run, stored in the static con field and closed
                // in the finally block.
                connectSQLite c = new connectSQLite();
                try {
                    con = c.getConnection();
                    sql = con.createStatement();
                    // Maps the selected radio button to a Manager.load mode code: 4 for all data,
                    // 2 for validated, 3 for predicted. Otherwise it uses 5 with a database name
                    // taken from selectDB.
                    if (both.isSelected()) {
                        Manager.getInstance().load(4, null);
                    } else {
                        if (validated.isSelected()) {
                            Manager.getInstance().load(2, null);
                        } else {
                            if (predicted.isSelected()) {
                                Manager.getInstance().load(3, null);
                            } else {
                                // Reached only when basedonDB is selected. The index follows the
                                // order of the selectDB model, and the default case loads nothing.
                                switch (selectDB.getSelectedIndex()) {
                                    case 0:
                                        Manager.getInstance().load(5, "miRTarBase");
                                        break;
                                    case 1:
                                        Manager.getInstance().load(5, "TarBase");
                                        break;
                                    case 2:
                                        Manager.getInstance().load(5, "miRecords");
                                        break;
                                    case 3:
                                        Manager.getInstance().load(5, "miR2Disease");
                                        break;
                                    case 4:
                                        Manager.getInstance().load(5, "StarBase");
                                        break;
                                    case 5:
                                        Manager.getInstance().load(5, "ExprTargetDB");
                                        break;
                                    case 6:
                                        Manager.getInstance().load(5, "HOCTAR");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // The Analyzer is built from every pair the Manager now holds. Its miRNA, gene
                    // and pair lists feed all three branches below.
                    Analyzer analyzer = new Analyzer(Manager.getInstance().getAllList().getAllPairs());
                    // Both statements are prepared once and rebound for each ID, so the loops
                    // below do not recompile SQL for each entry.
                    PreparedStatement matureQuery = con.prepareStatement("select ID from mature where ID = ?");
                    PreparedStatement preidQuery = con.prepareStatement("select previousID from preid where previousID = ?");
                    // miRNA mode: each miRNA is both listed in the overview and checked against
                    // the database.
                    if (selecttype.getSelectedIndex() == 0) {
                        // Starts as null, so if the analyzer reports zero miRNAs the overview gets
                        // setText(null) and ends up empty.
                        String miRList = null;
                        // Each iteration adds the ID to exactly one of miRgenerel or miRerr.
                        // Reliable plus unreliable counts therefore always sum to getMiRNANum, for
                        // example 10 integrated with 7 found gives 3 unreliable.
                        for (int i = 0; i < analyzer.getMiRNANum(); i++) {
                            if (i == 0) {
                                miRList = analyzer.getMiRNAList().get(i);
                            } else {
                                miRList = miRList + "\n" + analyzer.getMiRNAList().get(i);
                            }
                            // IDs are looked up with a "hsa-" prefix: an analyzer ID "let-7a" is
                            // queried as "hsa-let-7a". The unprefixed ID is what gets stored.
                            matureQuery.setString(1, "hsa-" + analyzer.getMiRNAList().get(i));
                            res = matureQuery.executeQuery();
                            if (res.next()) {
                                miRgenerel.add(analyzer.getMiRNAList().get(i));
                            } else {
                                // Only if the mature table has no match is the previousID column
                                // of preid tried, so an ID matching either table counts as
                                // reliable.
                                preidQuery.setString(1, "hsa-" + analyzer.getMiRNAList().get(i));
                                res = preidQuery.executeQuery();
                                if (res.next()) {
                                    miRgenerel.add(analyzer.getMiRNAList().get(i));
                                } else {
                                    // Matches neither table, so the ID is listed in the error
                                    // panel.
                                    miRerr.add(analyzer.getMiRNAList().get(i));
                                }
                            }
                        }
                        overviewdata.setText(miRList);
                        // Moves the caret to the start so the overview shows the top of the list,
                        // not the end.
                        overviewdata.setCaretPosition(0);
                        String miRerrs = null;
                        for (int i = 0; i < miRerr.size(); i++) {
                            if (i == 0) {
                                miRerrs = miRerr.get(i);
                            } else {
                                miRerrs = miRerrs + "\n" + miRerr.get(i);
                            }
                        }
                        // The error panel is enabled and filled only when something failed.
                        // Otherwise it keeps the placeholder, which tells save there is nothing to
                        // filter.
                        if (!miRerr.isEmpty()) {
                            cannnotfind.setEnabled(true);
                            cannotlab.setEnabled(true);
                            cannnotfind.setText(miRerrs);
                            cannnotfind.setCaretPosition(0);
                        }
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(null, "Number of integrated miRNAs: " + analyzer.getMiRNANum() + "\n" + "Number of reliable miRNAs: " + miRgenerel.size() + "\n" + "Number of unreliable miRNA IDs: " + miRerr.size(), "Information", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                    } else {
                        // Gene mode lists genes without any database check. miRgenerel stays empty
                        // and the error panel keeps its placeholder.
                        if (selecttype.getSelectedIndex() == 1) {
                            String genList = null;
                            for (int i = 0; i < analyzer.getGeneNum(); i++) {
                                if (i == 0) {
                                    genList = analyzer.getGeneList().get(i);
                                } else {
                                    genList = genList + "\n" + analyzer.getGeneList().get(i);
                                }
                            }
                            overviewdata.setText(genList);
                            overviewdata.setCaretPosition(0);
                            Object[] options = {"OK"};
                            JOptionPane.showOptionDialog(null, "Number of integrated mRNAs/genes: " + analyzer.getGeneNum(), "Information", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                        } else {
                            // Network mode checks each pair by its miRNA with the same two-table
                            // lookup. Whole "miRNA\tgene" lines go to the reliable or unreliable
                            // list, so one bad miRNA marks all of its pairs unreliable.
                            for (int i = 0; i < analyzer.getPairs().size(); i++) {
                                matureQuery.setString(1, "hsa-" + analyzer.getPairs().get(i).getMiRNA());
                                res = matureQuery.executeQuery();
                                if (res.next()) {
                                    miRgenerel.add(analyzer.getPairs().get(i).getMiRNA() + "\t" + analyzer.getPairs().get(i).getGene());
                                } else {
                                    preidQuery.setString(1, "hsa-" + analyzer.getPairs().get(i).getMiRNA());
                                    res = preidQuery.executeQuery();
                                    if (res.next()) {
                                        miRgenerel.add(analyzer.getPairs().get(i).getMiRNA() + "\t" + analyzer.getPairs().get(i).getGene());
                                    } else {
                                        miRerr.add(analyzer.getPairs().get(i).getMiRNA() + "\t" + analyzer.getPairs().get(i).getGene());
                                    }
                                }
                            }
                            // The overview shows the Manager's full list text, not just the
                            // reliable pairs. Filtering happens only at save time.
                            overviewdata.setText(Manager.getInstance().getAllList().toString());
                            String errinteractionList = null;
                            for (int i = 0; i < miRerr.size(); i++) {
                                if (i == 0) {
                                    errinteractionList = miRerr.get(i);
                                } else {
                                    errinteractionList = errinteractionList + "\n" + miRerr.get(i);
                                }
                            }
                            if (!miRerr.isEmpty()) {
                                cannnotfind.setEnabled(true);
                                cannotlab.setEnabled(true);
                                cannnotfind.setText(errinteractionList);
                                cannnotfind.setCaretPosition(0);
                            }
                            Object[] options = {"OK"};
                            // The integrated count comes from getInteractionNum, while the
                            // reliable and unreliable counts come from the loop over getPairs.
                            JOptionPane.showOptionDialog(null, "Number of integrated data: " + analyzer.getInteractionNum() + "\n" + "Number of reliable data: " + miRgenerel.size() + "\n" + "Number of unreliable data: " + miRerr.size(), "Information", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                        }
                    }

                    // If an exception is thrown earlier, it ends the worker so Progress reports the
                    // failure, and the finally block closes the connection.
                    con.close();
                } catch (Exception e) {
                    // Checked SQL and I/O exceptions are rethrown unchecked so run() can propagate
                    // them, since Runnable.run cannot declare checked exceptions.
                    throw new RuntimeException(e);
                } finally {
                    // Closer.close also runs when an exception was thrown before the explicit
                    // close above.
                    Closer.close(con);
                }
            }
        };

        // Progress is given the unstarted worker together with its waiting, success and cancel
        // texts, and a null owner frame.
        Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
    }

    /**
     * Validated, all-data and predicted modes do not use a single database, so the selector is
     * disabled for each of them.
     */
    private void validatedActionPerformed(ActionEvent evt) {
        selectDB.setEnabled(false);
    }

    /**
     * Only this mode makes the database combo box usable, matching the switch in submit that is
     * reached only in this mode.
     */
    private void basedonDBActionPerformed(ActionEvent evt) {
        selectDB.setEnabled(true);
    }

    private void bothActionPerformed(ActionEvent evt) {
        selectDB.setEnabled(false);
    }

    private void predictedActionPerformed(ActionEvent evt) {
        selectDB.setEnabled(false);
    }

    /**
     * Restores the initial state set in initComponents: all-data mode, first database, miRNA data
     * type, with the database selector disabled. The text areas are left untouched.
     */
    private void resetActionPerformed(ActionEvent evt) {
        both.setSelected(true);
        selectDB.setSelectedIndex(0);
        selecttype.setSelectedIndex(0);
        selectDB.setEnabled(false);
    }

    /**
     * Builds the text to write, then either writes it to a fixed file or asks for a location. The
     * overview and error panels are read to decide what to save.
     */
    private void saveActionPerformed(ActionEvent evt) {
        String save = null;
        // An empty overview means no submit run produced output (or clear was used), so nothing is
        // written.
        if (overviewdata.getText().toString().equals("")) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(null, "No integrated data. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else {
            // The placeholder or an empty error panel means no unreliable entries, so the overview
            // text is saved as shown.
            if (cannnotfind.getText().toString().equals("miRNA IDs do not exist in miRBase...") || cannnotfind.getText().toString().equals("")) {
                save = overviewdata.getText().toString();
            } else {
                Object[] options = {"Yes", "No"};
                // "No" is the default button, so just pressing Enter keeps the unfiltered overview
                // text.
                int Index = JOptionPane.showOptionDialog(null, "Would you like to filter the unreliable data before saving ?", "Question", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                if (Index == JOptionPane.YES_OPTION) {
                    // Filtering saves only the miRgenerel entries from the last submit, one per
                    // line. In network mode these are the "miRNA\tgene" lines, not the overview's
                    // own text.
                    for (int i = 0; i < miRgenerel.size(); i++) {
                        if (i == 0) {
                            save = miRgenerel.get(i);
                        } else {
                            save = save + "\n" + miRgenerel.get(i);
                        }
                    }
                } else {
                    save = overviewdata.getText().toString();
                }
            }
            // 1 means the file was written to the default path, so the file chooser below is
            // skipped. 0 means the chooser still runs.
            int flagsavepath = 0;
            // The default-path offer is made only for all-data mode combined with the miRNA-mRNA
            // network type (index 2).
            if (both.isSelected()&&selecttype.getSelectedIndex()==2) {
                Object[] options = {"Yes", "No"};
                int Index = JOptionPane.showOptionDialog(null, "Would you like to save the miRNA-mRNA interaction data in default path ?", "Question", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                if (Index == JOptionPane.YES_OPTION) {
                    flagsavepath = 1;
                    FileWriter fw = null;
                    try {
                        // A relative file name, so it is created in the process's working
                        // directory and overwrites any existing file there.
                        File filewrite = new File("miRNA-mRNA_interaction_network_final.txt");
                        fw = new FileWriter(filewrite);
                        BufferedWriter bufw = new BufferedWriter(fw);
                        bufw.write(save);
                        // Adds one line separator after the text, so the file ends with a newline.
                        bufw.newLine();
                        bufw.close();
                        fw.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Object[] options1 = {"OK"};
                        JOptionPane.showOptionDialog(null, "Cannot save the file. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options1, options1[0]);
                        // Returning here skips the success dialog. The finally block still runs
                        // Closer.close on the writer.
                        return;
                    } finally {
                        Closer.close(fw);
                    }
                    Object[] options1 = {"OK"};
                    JOptionPane.showOptionDialog(null, "Operation finished successfully !", "Information", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, options1[0]);
                } else {
                    flagsavepath = 0;
                }
            }
            // Reached when the default-path question was answered No or was not asked because the
            // mode/type pair differs.
            if (flagsavepath == 0) {

                JFileChooser savefile = new JFileChooser();
                // Preselected name shown in the chooser. The ".txt" extension is added after
                // approval.
                String defaultFileName = "get integrated data";
                savefile.setDialogTitle("Get miRNA-mRNA data");
                savefile.setSelectedFile(new File(defaultFileName));
                // Only the approve button leads to a write. Cancel or closing the dialog leaves
                // the method without saving.
                int index = savefile.showSaveDialog(null);
                if (index == JFileChooser.APPROVE_OPTION) {
                    // ".txt" is always appended to the chosen name, so "results" becomes
                    // "results.txt".
                    String fileName = savefile.getName(savefile.getSelectedFile()) + ".txt";
                    // This joins the path with the platform separator, and the file goes into the
                    // chooser's current directory rather than the full selected path.
                    String writePath = savefile.getCurrentDirectory().getAbsolutePath() + File.separator + fileName;
                    FileWriter fw = null;
                    try {
                        File filewrite = new File(writePath);
                        fw = new FileWriter(filewrite);
                        BufferedWriter bufw = new BufferedWriter(fw);
                        bufw.write(save);
                        bufw.newLine();
                        bufw.close();
                        fw.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(null, "Cannot save the file. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    } finally {
                        Closer.close(fw);
                    }
                }
            }
        }
    }

    /**
     * setText(null) empties the overview, which makes save report "No integrated data". Restoring
     * the placeholder makes save treat the error panel as empty, while miRgenerel keeps its
     * contents until the next submit.
     */
    private void clearActionPerformed(ActionEvent evt) {
        overviewdata.setText(null);
        cannnotfind.setText("miRNA IDs do not exist in miRBase...");
        cannnotfind.setEnabled(false);
        cannotlab.setEnabled(false);
    }

    /**
     * Opens a new datapreprocess frame on each click. It is centered on screen, fixed in size and
     * titled, and this frame stays open.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        datapreprocess s = new datapreprocess();
        s.setVisible(true);
        s.setLocationRelativeTo(null);
        s.setResizable(false);
        s.setTitle("Raw miRNA-mRNA data acquisition and miRNA ID normalization");
    }

    /**
     * Standalone entry point that opens this frame by itself.
     */
    public static void main(String args[]) {

        try {
            // Switches to Nimbus only if it is installed. If not, the loop ends without a change
            // and the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged, and startup continues with the current
            // look and feel.
            Logger.getLogger(buildnetwork.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(buildnetwork.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(buildnetwork.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(buildnetwork.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is created and shown on the event dispatch thread, as Swing requires for
        // component construction.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new buildnetwork().setVisible(true);
            }
        });
    }
    /**
     * Widget fields assigned in initComponents. The handlers read and write them as the frame's
     * shared UI state.
     */
    private ButtonGroup buttonGroup;
    private JButton clear;
    private JTextArea cannnotfind;
    private JLabel cannotlab;
    private JRadioButton basedonDB;
    private JRadioButton both;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea overviewdata;
    private JRadioButton predicted;
    private JButton reset;
    private JButton save;
    /**
     * Raw JComboBox types: initComponents assigns String-typed combo boxes, and the code reads
     * only their selected indexes.
     */
    private JComboBox selectDB;
    private JComboBox selecttype;
    private JButton submit;
    private JRadioButton validated;
}
