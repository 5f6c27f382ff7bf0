package cn.edu.lantatec.call;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens the web site of each miRNA-mRNA interaction database, where the user selects the raw
 * pairs, and tells the text format that the ID normalization reads.
 */
public class getrawdata extends javax.swing.JDialog {

    public getrawdata(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        mirtarbase = new javax.swing.JButton();
        tarbase = new javax.swing.JButton();
        mirecords = new javax.swing.JButton();
        mir2disease = new javax.swing.JButton();
        starbase = new javax.swing.JButton();
        exprtargetdb = new javax.swing.JButton();
        hoctar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel1.setText("Experimentally validated data:");

        jLabel2.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel2.setText("Predicted data:");

        jLabel3.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel3.setText("Format of the raw data file:");

        jLabel4.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jLabel4.setText("Select reasonable miRNA-mRNA pairs from each database and save them in a text file.");

        jLabel5.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jLabel5.setText("One pair a line: the miRNA ID, a tab, then the gene symbol.");

        jLabel6.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jLabel6.setText("For example:  hsa-miR-21-5p<TAB>PTEN");

        mirtarbase.setText("miRTarBase");
        mirtarbase.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mirtarbaseActionPerformed(evt);
            }
        });

        tarbase.setText("TarBase");
        tarbase.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tarbaseActionPerformed(evt);
            }
        });

        mirecords.setText("miRecords");
        mirecords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mirecordsActionPerformed(evt);
            }
        });

        mir2disease.setText("miR2Disease");
        mir2disease.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mir2diseaseActionPerformed(evt);
            }
        });

        starbase.setText("starBase");
        starbase.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                starbaseActionPerformed(evt);
            }
        });

        exprtargetdb.setText("ExprTargetDB");
        exprtargetdb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exprtargetdbActionPerformed(evt);
            }
        });

        hoctar.setText("HOCTAR");
        hoctar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hoctarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {mirtarbase, tarbase, mirecords, mir2disease, starbase, exprtargetdb, hoctar});
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(mirtarbase)
                        .addGap(18, 18, 18)
                        .addComponent(tarbase)
                        .addGap(18, 18, 18)
                        .addComponent(mirecords)
                        .addGap(18, 18, 18)
                        .addComponent(mir2disease))
                    .addComponent(jLabel2)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(starbase)
                        .addGap(18, 18, 18)
                        .addComponent(exprtargetdb)
                        .addGap(18, 18, 18)
                        .addComponent(hoctar))
                    .addComponent(jLabel3)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))))
                .addContainerGap(30, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(jLabel1)
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mirtarbase)
                    .addComponent(tarbase)
                    .addComponent(mirecords)
                    .addComponent(mir2disease))
                .addGap(20, 20, 20)
                .addComponent(jLabel2)
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(starbase)
                    .addComponent(exprtargetdb)
                    .addComponent(hoctar))
                .addGap(20, 20, 20)
                .addComponent(jLabel3)
                .addGap(12, 12, 12)
                .addComponent(jLabel4)
                .addGap(6, 6, 6)
                .addComponent(jLabel5)
                .addGap(6, 6, 6)
                .addComponent(jLabel6)
                .addContainerGap(25, Short.MAX_VALUE))
        );

        pack();
    }

    private void mirtarbaseActionPerformed(java.awt.event.ActionEvent evt) {
        openSite("http://mirtarbase.mbc.nctu.edu.tw/");
    }

    private void tarbaseActionPerformed(java.awt.event.ActionEvent evt) {
        openSite("http://diana.imis.athena-innovation.gr/DianaTools/index.php?r=tarbase/index");
    }

    private void mirecordsActionPerformed(java.awt.event.ActionEvent evt) {
        openSite("http://c1.accurascience.com/miRecords/");
    }

    private void mir2diseaseActionPerformed(java.awt.event.ActionEvent evt) {
        openSite("http://www.mir2disease.org/");
    }

    private void starbaseActionPerformed(java.awt.event.ActionEvent evt) {
        openSite("http://starbase.sysu.edu.cn/");
    }

    private void exprtargetdbActionPerformed(java.awt.event.ActionEvent evt) {
        openSite("http://www.scandb.org/apps/microrna/");
    }

    private void hoctarActionPerformed(java.awt.event.ActionEvent evt) {
        openSite("http://hoctar.tigem.it/");
    }

    /** Opens the site in the system browser; a failure is only printed. */
    private void openSite(String url) {
        try {
            URI uri = new URI(url);
            Desktop.getDesktop().browse(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private javax.swing.JButton exprtargetdb;
    private javax.swing.JButton hoctar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JButton mir2disease;
    private javax.swing.JButton mirecords;
    private javax.swing.JButton mirtarbase;
    private javax.swing.JButton starbase;
    private javax.swing.JButton tarbase;
}
