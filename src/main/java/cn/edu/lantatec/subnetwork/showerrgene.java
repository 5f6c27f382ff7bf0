/*
 * Dialog that shows a list of strings, one per line, in a read-only scrolling text area under a
 * fixed heading.
 */
package cn.edu.lantatec.subnetwork;

import java.util.ArrayList;

/**
 * Lists the entries (miRNAs, genes or pairs) that could not be mapped onto the reference network.
 */
public class showerrgene extends javax.swing.JDialog {

    public showerrgene(java.awt.Frame parent, boolean modal, ArrayList<String> list) {
        super(parent, modal);
        // Must run before setText, because errlist is only created inside initComponents.
        initComponents();
        // Joining with newlines gives one entry per row, and an empty list leaves the area blank.
        // Resetting the caret to 0 afterwards scrolls the view back to the first entry instead of
        // wherever setText left the caret.
        errlist.setText(String.join("\n", list));
        errlist.setCaretPosition(0);
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        errlist = new javax.swing.JTextArea();

        // Closing disposes the dialog rather than hiding it, so each list needs a new instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel1.setText("Unmapped entries:");

        errlist.setEditable(false);
        errlist.setColumns(20);
        errlist.setRows(5);
        // The 20 columns and 5 rows only feed the preferred size of the text area. The layout
        // below pins the scroll pane to 300 by 300 and scrolls anything larger.
        jScrollPane1.setViewportView(errlist);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // A fixed 20-pixel left gap, plus a right gap of at least 20 that can stretch, so extra
        // width becomes right margin and never widens the list.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(jLabel1)
                .addGap(10, 10, 10)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE))
        );

        // Sizes the dialog to the layout's preferred size, about 340 pixels wide plus the label
        // and borders.
        pack();
    }

    // Variables declaration
    private javax.swing.JTextArea errlist;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration
}
