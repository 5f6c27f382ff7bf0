package cn.edu.lantatec.call;

import cn.edu.lantatec.networkupdate.RNAUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JFileChooser;

/**
 * Shows the distribution of NSR and TFP values and the miRNAs above both thresholds.
 */
public class NODanalysis extends javax.swing.JDialog {

	public NODanalysis(java.awt.Frame parent, boolean modal, int nodnum, int rationum,
			ArrayList<String> nodzerolist, ArrayList<String> overnodthrlist, ArrayList<String> betweennodthrlist,
			ArrayList<String> ratiozerolist, ArrayList<String> overratiothrlist, ArrayList<String> betweenratiothrlist,
			ArrayList<String> overboththrlist, boolean setnodthreshold, boolean setratiothreshold,
			String NODthre, String ratiothre) {
		super(parent, modal);
		initComponents();
		String strText = "NSR distribution of " + nodnum + " miRNAs (threshold: "
				+ (setnodthreshold ? NODthre : "not set") + ")\n"
				+ group("NSR = 0", nodzerolist, nodnum);
		// Without a threshold the split is only 0 versus above 0.
		if (setnodthreshold) {
			strText = strText + group("0 < NSR <= " + NODthre, betweennodthrlist, nodnum)
					+ group("NSR > " + NODthre, overnodthrlist, nodnum);
		} else {
			strText = strText + group("NSR > 0", overnodthrlist, nodnum);
		}
		strText = strText + "\nTFP distribution of " + rationum + " miRNAs (threshold: "
				+ (setratiothreshold ? ratiothre : "not set") + ")\n"
				+ group("TFP = 0", ratiozerolist, rationum);
		if (setratiothreshold) {
			strText = strText + group("0 < TFP <= " + ratiothre, betweenratiothrlist, rationum)
					+ group("TFP > " + ratiothre, overratiothrlist, rationum);
		} else {
			strText = strText + group("TFP > 0", overratiothrlist, rationum);
		}
		strText = strText + "\nCandidate biomarkers (NSR > " + NODthre + " and TFP > " + ratiothre + "):  "
				+ overboththrlist.size();
		for (int i = 0; i < overboththrlist.size(); i++) {
			strText = strText + "\n" + overboththrlist.get(i);
		}
		Text.setText(strText);
		Text.setCaretPosition(0);
	}

	/** One group: its label, count and share, then its miRNAs one per line. */
	private String group(String label, ArrayList<String> list, int total) {
		float share = total == 0 ? 0 : RNAUtils.formatNumber(100.0 * list.size() / total, 2);
		String s = label + ":  " + list.size() + " (" + share + "%)\n";
		for (int i = 0; i < list.size(); i++) {
			s = s + list.get(i) + "\n";
		}
		return s;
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
		jLabel1.setText("Distribution of NSR and TFP values and candidate biomarkers:");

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
					.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 500, javax.swing.GroupLayout.PREFERRED_SIZE)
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
		String defaultFileName = "NSR and TFP statistics";
		savefile.setDialogTitle("Save NSR and TFP statistics");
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
