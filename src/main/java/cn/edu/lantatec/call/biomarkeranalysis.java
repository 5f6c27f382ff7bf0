package cn.edu.lantatec.call;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JFileChooser;

/**
 * Shows the Wilcoxon signed-rank tests on NSR and TFP values and the candidate biomarkers.
 */
public class biomarkeranalysis extends javax.swing.JDialog {

	public biomarkeranalysis(java.awt.Frame parent, boolean modal, double setnodp, double setratiop, int num,
			ArrayList<String> nodpvalres, ArrayList<String> ratiopvalres, ArrayList<String> ratiopvalresfin) {
		super(parent, modal);
		initComponents();
		String nodheader = "[miRNA ID]" + "\t" + "[NSR value]" + "\t" + "[NSR p-value]" + "\t" + "[TFP value]";
		String ratioheader = nodheader + "\t" + "[TFP p-value]";
		String strText = "P-value of NSR: " + setnodp + "    P-value of TFP: " + setratiop + "\n"
				+ "\nWilcoxon signed-rank test on NSR values of " + num + " miRNAs:\n" + nodheader;
		for (int i = 0; i < nodpvalres.size(); i++) {
			strText = strText + "\n" + nodpvalres.get(i);
		}
		// The TFP test runs only on the miRNAs that passed the NSR test.
		strText = strText + "\n\nWilcoxon signed-rank test on TFP values of the " + ratiopvalres.size()
				+ " miRNAs with NSR p-value <= " + setnodp + ":\n" + ratioheader;
		for (int i = 0; i < ratiopvalres.size(); i++) {
			strText = strText + "\n" + ratiopvalres.get(i);
		}
		strText = strText + "\n\nCandidate miRNA biomarkers (NSR p-value <= " + setnodp
				+ " and TFP p-value <= " + setratiop + "):  " + ratiopvalresfin.size() + "\n" + ratioheader;
		for (int i = 0; i < ratiopvalresfin.size(); i++) {
			strText = strText + "\n" + ratiopvalresfin.get(i);
		}
		Text.setText(strText);
		Text.setCaretPosition(0);
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		Text = new javax.swing.JTextArea();
		save = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel1.setForeground(new java.awt.Color(0, 0, 153));
		jLabel1.setText("Candidate miRNA biomarkers by Wilcoxon signed-rank test:");

		Text.setEditable(false);
		Text.setColumns(20);
		Text.setRows(5);
		jScrollPane1.setViewportView(Text);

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
				.addGap(30, 30, 30)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabel1)
					.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 760, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(save, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(30, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(25, 25, 25)
				.addComponent(jLabel1)
				.addGap(12, 12, 12)
				.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 380, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(save)
				.addContainerGap(25, Short.MAX_VALUE))
		);

		pack();
	}

	private void saveActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser savefile = new JFileChooser();
		String defaultFileName = "miRNA biomarker identification";
		savefile.setDialogTitle("Save miRNA biomarker identification");
		savefile.setSelectedFile(new File(defaultFileName));
		int index = savefile.showSaveDialog(null);
		if (index == JFileChooser.APPROVE_OPTION) {
			String fileName = savefile.getName(savefile.getSelectedFile()) + ".txt";
			try {
				File filewrite = new File(savefile.getCurrentDirectory(), fileName);
				BufferedWriter bufw = new BufferedWriter(new FileWriter(filewrite));
				bufw.write(Text.getText());
				bufw.newLine();
				bufw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Variables declaration - do not modify
	private javax.swing.JTextArea Text;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JButton save;
	// End of variables declaration
}
