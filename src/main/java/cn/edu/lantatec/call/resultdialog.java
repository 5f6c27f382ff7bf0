package cn.edu.lantatec.call;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JFileChooser;

/**
 * A result dialog of the biomarker analysis: a heading, the result text and a Save button that
 * writes the text into a chosen folder.
 */
class resultdialog extends javax.swing.JDialog {

	private String saveName;

	resultdialog(java.awt.Frame parent, boolean modal, String heading, int width, String saveName) {
		super(parent, modal);
		this.saveName = saveName;
		initComponents(heading, width);
	}

	/** Shows the result from its top. */
	void showText(String text) {
		Text.setText(text);
		Text.setCaretPosition(0);
	}

	private void initComponents(String heading, int width) {

		jLabel1 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		Text = new javax.swing.JTextArea();
		save = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel1.setForeground(new java.awt.Color(0, 0, 153));
		jLabel1.setText(heading);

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
					.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, width, javax.swing.GroupLayout.PREFERRED_SIZE)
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
		savefile.setDialogTitle("Save " + saveName);
		savefile.setSelectedFile(new File(saveName));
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
