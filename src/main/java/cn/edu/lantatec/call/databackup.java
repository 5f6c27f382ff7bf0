package cn.edu.lantatec.call;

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
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Backs up (mode 4) a table of the local database into a tab-separated text file, or restores
 * (mode 5) a table from such a file.
 */
public class databackup extends javax.swing.JDialog {

    /** The tables that can be backed up and restored, and their column counts. */
    private static final String[] TABLES = {"mature", "preid", "processing", "stemloop", "prepreid"};
    private static final int[] COLUMNS = {3, 2, 2, 4, 2};

    private int mode;

    public databackup(java.awt.Frame parent, boolean modal, int mode) {
        super(parent, modal);
        this.mode = mode;
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        table = new javax.swing.JComboBox<>();
        filePath = new javax.swing.JTextField();
        Browse = new javax.swing.JButton();
        backup = new javax.swing.JButton();
        restore = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel1.setText(mode == 4 ? "Please select the data table to backup:" : "Please select the data table to restore:");

        table.setModel(new javax.swing.DefaultComboBoxModel<>(TABLES));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel2.setText("Please select the restore file:");

        filePath.setText("path of the file");
        filePath.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                filePathMouseClicked(evt);
            }
        });

        Browse.setText("Browse");
        Browse.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BrowseActionPerformed(evt);
            }
        });

        backup.setText("Backup");
        backup.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backupActionPerformed(evt);
            }
        });

        restore.setText("Restore");
        restore.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                restoreActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        javax.swing.GroupLayout.ParallelGroup columns = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1)
                .addGroup(layout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addComponent(table, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE));
        javax.swing.GroupLayout.SequentialGroup rows = layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(jLabel1)
                .addGap(12, 12, 12)
                .addComponent(table, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(25, 25, 25);
        if (mode == 4) {
            columns.addGroup(layout.createSequentialGroup()
                    .addGap(110, 110, 110)
                    .addComponent(backup, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE));
            rows.addComponent(backup);
        } else {
            columns.addComponent(jLabel2)
                .addGroup(layout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(12, 12, 12)
                    .addComponent(Browse))
                .addGroup(layout.createSequentialGroup()
                    .addGap(150, 150, 150)
                    .addComponent(restore, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE));
            rows.addComponent(jLabel2)
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(Browse))
                .addGap(25, 25, 25)
                .addComponent(restore);
        }
        rows.addContainerGap(25, Short.MAX_VALUE);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(columns)
                .addContainerGap(30, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rows)
        );

        pack();
    }

    private void filePathMouseClicked(java.awt.event.MouseEvent evt) {
        if (filePath.getText().equals("path of the file")) {
            filePath.setText("");
        }
    }

    private void BrowseActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle("Open the file");
        fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
        if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            filePath.setText(fileChooser.getSelectedFile().getAbsolutePath());
        }
    }

    private void backupActionPerformed(java.awt.event.ActionEvent evt) {
        final String name = TABLES[table.getSelectedIndex()];
        final JFileChooser savefile = new JFileChooser();
        savefile.setDialogTitle("Save the backup of the table " + name);
        savefile.setSelectedFile(new File(name));
        if (savefile.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final File filewrite = new File(savefile.getCurrentDirectory(), savefile.getName(savefile.getSelectedFile()) + ".txt");
        Thread thread = new Thread() {
            @Override
            public void run() {
                // One row a line, the columns tab-separated in table order; null becomes "".
                try (Connection con = new connectSQLite().getConnection();
                        Statement sql = con.createStatement();
                        ResultSet res = sql.executeQuery("select * from " + name);
                        BufferedWriter bufw = new BufferedWriter(new FileWriter(filewrite))) {
                    int n = res.getMetaData().getColumnCount();
                    while (res.next()) {
                        for (int i = 1; i <= n; i++) {
                            String value = res.getString(i);
                            bufw.write((i > 1 ? "\t" : "") + (value == null ? "" : value));
                        }
                        bufw.newLine();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
    }

    private void restoreActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] options = {"OK"};
        final int index = table.getSelectedIndex();
        final String name = TABLES[index];
        final File fileread = new File(filePath.getText());
        if (filePath.getText().equals("path of the file") || filePath.getText().equals("")) {
            JOptionPane.showOptionDialog(null, "Please select the restore file !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            return;
        }
        if (!fileread.isFile()) {
            JOptionPane.showOptionDialog(null, "The file does not exist. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            return;
        }
        Object[] yesno = {"Yes", "No"};
        int answer = JOptionPane.showOptionDialog(null, "All rows of the table '" + name + "' will be replaced by the rows of the file.\nDo you want to continue ?",
                "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, yesno, yesno[0]);
        if (answer != JOptionPane.YES_OPTION) {
            return;
        }
        final String[] result = new String[2];
        Thread thread = new Thread() {
            @Override
            public void run() {
                ArrayList<String[]> rows = new ArrayList<>();
                try (BufferedReader bufr = new BufferedReader(new FileReader(fileread))) {
                    String line;
                    int number = 0;
                    while ((line = bufr.readLine()) != null) {
                        number++;
                        if (line.trim().equals("")) {
                            continue;
                        }
                        String[] row = line.replace("\r", "").split("\t", -1);
                        if (row.length != COLUMNS[index]) {
                            result[0] = "Line " + number + " of the file has " + row.length + " columns, the table '" + name
                                    + "' has " + COLUMNS[index] + ".\nNothing has been restored. Please check !";
                            return;
                        }
                        rows.add(row);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result[0] = "The file cannot be read. Please check !";
                    return;
                }
                if (rows.isEmpty()) {
                    result[0] = "No data in the file. Nothing has been restored. Please check !";
                    return;
                }
                // Delete and insert in one transaction, so a failure leaves the table as it was.
                String marks = "?" + ",?".repeat(COLUMNS[index] - 1);
                try (Connection con = new connectSQLite().getConnection()) {
                    con.setAutoCommit(false);
                    try (Statement sql = con.createStatement();
                            PreparedStatement stmt = con.prepareStatement("insert into " + name + " values(" + marks + ")")) {
                        sql.executeUpdate("delete from " + name);
                        for (String[] row : rows) {
                            for (int i = 0; i < row.length; i++) {
                                stmt.setString(i + 1, row[i]);
                            }
                            stmt.executeUpdate();
                        }
                        con.commit();
                        result[1] = rows.size() + " rows have been restored into the table '" + name + "' !";
                    } catch (Exception e) {
                        con.rollback();
                        throw e;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result[0] = "The table cannot be restored. Nothing has been changed !";
                }
            }
        };
        Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
        if (result[0] != null) {
            JOptionPane.showOptionDialog(null, result[0], "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else if (result[1] != null) {
            JOptionPane.showOptionDialog(null, result[1], "Information", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
        }
    }

    private javax.swing.JButton Browse;
    private javax.swing.JButton backup;
    private javax.swing.JTextField filePath;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JButton restore;
    private javax.swing.JComboBox<String> table;
}
