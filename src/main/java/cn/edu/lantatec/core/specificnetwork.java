/*
 * Shows three exclusive input-type choices and, when Start is pressed, opens a new window for the
 * chosen kind of condition-specific network input. The choices are DE or disease-associated
 * miRNAs, a paired miRNA-gene list, or unpaired miRNA and gene lists. The chooser stays open, so
 * each press opens another window.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.subnetwork.DEmiRNAinput;
import cn.edu.lantatec.subnetwork.DEpairinput;
import cn.edu.lantatec.subnetwork.DEunpairinput;

/**
 * Lets the user pick the type of input data and opens the matching condition-specific network
 * window.
 */
public class specificnetwork extends javax.swing.JFrame {

    public specificnetwork() {
        initComponents();
    }

    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        demirna = new javax.swing.JRadioButton();
        pair = new javax.swing.JRadioButton();
        unpair = new javax.swing.JRadioButton();
        start = new javax.swing.JButton();

        // Closing disposes only this chooser; windows already opened from it stay open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel1.setText("Please select the type of input data:");

        // The three buttons share one group and demirna starts selected, so exactly one button is
        // always selected.
        buttonGroup1.add(demirna);
        demirna.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        demirna.setSelected(true);
        demirna.setText("Differentially expressed (DE) or disease-associated miRNAs");

        buttonGroup1.add(pair);
        pair.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        pair.setText("Paired/matched miRNA-gene list");

        buttonGroup1.add(unpair);
        unpair.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        unpair.setText("Unpaired/unmatched miRNA and gene list");

        start.setText("Start");
        start.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The choices are indented 20 pixels under the prompt, and Start is pushed 160 pixels in
        // from the left margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(demirna)
                            .addComponent(pair)
                            .addComponent(unpair)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(160, 160, 160)
                        .addComponent(start, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(30, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(jLabel1)
                .addGap(15, 15, 15)
                .addComponent(demirna)
                .addGap(8, 8, 8)
                .addComponent(pair)
                .addGap(8, 8, 8)
                .addComponent(unpair)
                .addGap(25, 25, 25)
                .addComponent(start)
                .addContainerGap(25, Short.MAX_VALUE))
        );

        pack();
    }

    private void startActionPerformed(java.awt.event.ActionEvent evt) {
        javax.swing.JFrame s;
        String title;
        // Tested in button order. Since one button is always on, reaching the else means unpair is
        // selected.
        if (demirna.isSelected()) {
            s = new DEmiRNAinput();
            title = "Condition-specific network construction based on DE or disease-associated miRNAs";
        } else if (pair.isSelected()) {
            s = new DEpairinput();
            title = "Condition-specific network construction based on paired/matched miRNA-gene list";
        } else {
            s = new DEunpairinput();
            title = "Condition-specific network construction based on unpaired/unmatched miRNA and gene list";
        }
        // The window is shown first, then centered on the screen, fixed in size and given the
        // title that matches the chosen input type.
        s.setVisible(true);
        s.setLocationRelativeTo(null);
        s.setResizable(false);
        s.setTitle(title);
    }

    // Variables declaration
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JRadioButton demirna;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JRadioButton pair;
    private javax.swing.JButton start;
    private javax.swing.JRadioButton unpair;
    // End of variables declaration
}
