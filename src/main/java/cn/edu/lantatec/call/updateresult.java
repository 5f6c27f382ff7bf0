package cn.edu.lantatec.call;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the outcome of a semi-automatic update, one table row per updated line.
 */
public class updateresult extends JDialog {

    /**
     * The list is flat: accession, ID, mode and status of each line in turn.
     */
    public updateresult(java.awt.Frame parent, boolean modal, ArrayList<String> result) {
        super(parent, modal);
        initComponents();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (int i = 0; i + 3 < result.size(); i += 4) {
            model.addRow(new Object[]{result.get(i), result.get(i + 1), result.get(i + 2), result.get(i + 3)});
        }
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel1.setText("The status of each line in the uploaded file:");

        table.setModel(new DefaultTableModel(new Object[0][], new String[]{"Accession", "ID", "Mode", "Status"}) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        int[] widths = {110, 150, 90, 330};
        for (int i = 0; i < widths.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
        }
        jScrollPane1.setViewportView(table);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 690, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(25, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jLabel1)
                .addGap(12, 12, 12)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );

        pack();
    }

    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTable table;
}
