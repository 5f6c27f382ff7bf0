/*
 * A Swing form that collects a miRNA list file and either the bundled reference network file or a
 * custom one, then starts the NSR and TFP calculation window. Submit checks the paths and gives a
 * worker thread to Progress.show. The worker reads both files, normalizes every miRNA name through
 * normalize (one SQLite connection, two reused statements and one name cache), and fills two
 * insertion-ordered sets. When Progress.show returns and the worker has finished with both sets
 * non-empty, the sets are copied into lists and passed to a new callNODandTFP window.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.call.callNODandTFP;
import cn.edu.lantatec.other.ExtensionFileFilter;
import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.connectSQLite;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Reads a miRNA list and a reference network, normalizes their miRNA IDs and hands them to
 * the NSR and TFP calculation.
 */
public class NODandTFcalculate extends javax.swing.JFrame {

	public NODandTFcalculate() {
		initComponents();
	}

	/**
	 * Builds the widgets and layout; the custom-network path field and its Browse button start
	 * disabled because "default" is preselected.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		jLabel9 = new javax.swing.JLabel();
		selectfile = new javax.swing.JLabel();
		filePath = new javax.swing.JTextField();
		browse1 = new javax.swing.JButton();
		jLabel6 = new javax.swing.JLabel();
		def = new javax.swing.JRadioButton();
		jLabel1 = new javax.swing.JLabel();
		upload = new javax.swing.JRadioButton();
		interactiondata = new javax.swing.JTextField();
		browse2 = new javax.swing.JButton();
		submit = new javax.swing.JButton();
		reset = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jLabel9.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel9.setForeground(new java.awt.Color(0, 0, 153));
		jLabel9.setText("NSR and TFP calculation:  Based on condition-specific miRNAs");

		selectfile.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		selectfile.setText("Please upload the miRNA list:");

		filePath.setText("path of the file");
		filePath.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				filePathMouseClicked(evt);
			}
		});

		browse1.setText("Browse");
		browse1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				browse1ActionPerformed(evt);
			}
		});

		jLabel6.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel6.setText("Please select the reference network (default: human miRNA-mRNA interaction network): ");

		// Both radio buttons share one ButtonGroup, so exactly one network source is selected at a
		// time.
		buttonGroup1.add(def);
		def.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		def.setSelected(true);
		def.setText("default");
		def.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				defActionPerformed(evt);
			}
		});

		jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel1.setText("or");

		buttonGroup1.add(upload);
		upload.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		upload.setText("custom");
		upload.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				uploadActionPerformed(evt);
			}
		});

		interactiondata.setText("path of the file");
		interactiondata.setEnabled(false);
		interactiondata.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				interactiondataMouseClicked(evt);
			}
		});

		browse2.setText("Browse");
		browse2.setEnabled(false);
		browse2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				browse2ActionPerformed(evt);
			}
		});

		submit.setText("Submit");
		submit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				submitActionPerformed(evt);
			}
		});

		reset.setText("Reset");
		reset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				resetActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(40, 40, 40)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabel9)
					.addGroup(layout.createSequentialGroup()
						.addComponent(selectfile)
						.addGap(18, 18, 18)
						.addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, 380, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(browse1))
					.addComponent(jLabel6)
					.addGroup(layout.createSequentialGroup()
						.addComponent(def)
						.addGap(18, 18, 18)
						.addComponent(jLabel1)
						.addGap(18, 18, 18)
						.addComponent(upload)
						.addGap(18, 18, 18)
						.addComponent(interactiondata, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(browse2))
					.addGroup(layout.createSequentialGroup()
						.addGap(160, 160, 160)
						.addComponent(submit, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(60, 60, 60)
						.addComponent(reset, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(40, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(30, 30, 30)
				.addComponent(jLabel9)
				.addGap(24, 24, 24)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(selectfile)
					.addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(browse1))
				.addGap(24, 24, 24)
				.addComponent(jLabel6)
				.addGap(12, 12, 12)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(def)
					.addComponent(jLabel1)
					.addComponent(upload)
					.addComponent(interactiondata, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(browse2))
				.addGap(30, 30, 30)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(submit)
					.addComponent(reset))
				.addContainerGap(30, Short.MAX_VALUE))
		);

		pack();
	}

	private void filePathMouseClicked(java.awt.event.MouseEvent evt) {
		filePath.setText(null);
	}

	private void interactiondataMouseClicked(java.awt.event.MouseEvent evt) {
		// A disabled field keeps its text when clicked, so a custom path survives switching back
		// and forth between the radio buttons.
		if (interactiondata.isEnabled()) {
			interactiondata.setText(null);
		}
	}

	private void browse1ActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setDialogTitle("Open the file");
		fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
		int ret = fileChooser.showOpenDialog(null);
		if (ret == JFileChooser.APPROVE_OPTION) {
			filePath.setText(fileChooser.getSelectedFile().getAbsolutePath());
		}
	}

	private void browse2ActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setDialogTitle("Open the file");
		fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
		int ret = fileChooser.showOpenDialog(null);
		if (ret == JFileChooser.APPROVE_OPTION) {
			interactiondata.setText(fileChooser.getSelectedFile().getAbsolutePath());
		}
	}

	/**
	 * Selecting "default" only disables the custom controls; the typed path stays and is used
	 * again if "custom" is chosen.
	 */
	private void defActionPerformed(java.awt.event.ActionEvent evt) {
		interactiondata.setEnabled(false);
		browse2.setEnabled(false);
	}

	private void uploadActionPerformed(java.awt.event.ActionEvent evt) {
		interactiondata.setEnabled(true);
		browse2.setEnabled(true);
	}

	/**
	 * Returns the form to its starting state, including the disabled custom controls and the
	 * "default" choice.
	 */
	private void resetActionPerformed(java.awt.event.ActionEvent evt) {
		filePath.setText("path of the file");
		interactiondata.setText("path of the file");
		interactiondata.setEnabled(false);
		browse2.setEnabled(false);
		def.setSelected(true);
	}

	/**
	 * Strips "hsa-", turns every "r" into "R" and replaces a previous ID by its current one, as
	 * the condition-specific network windows do. Known names are cached.
	 */
	private String normalize(String s, PreparedStatement matureQuery, PreparedStatement preidQuery,
			Map<String, String> known) throws Exception {
		// Worked example: " hsa-mir-21 " is trimmed, loses its first four characters to give
		// "mir-21", then becomes "miR-21", which is the cache key.
		s = s.trim();
		// substring(4) drops "hsa" and the character after it, so names of the form "hsa-..." lose
		// their whole prefix.
		if (s.startsWith("hsa"))
			s = s.substring(4);
		s = s.replace("r", "R");
		// The cache is keyed by the already-cleaned name, so "hsa-miR-21" and "miR-21" share one
		// entry and the database is queried once for both.
		if (!known.containsKey(s)) {
			String id = s;
			// The same ends-with LIKE pattern as the ID lookup window: any stored ID ending in s
			// counts as a match.
			matureQuery.setString(1, "%" + s);
			ResultSet res = matureQuery.executeQuery();
			// A current name is kept unchanged; the previous-ID table is read only when there is
			// no match in the mature table.
			if (!res.next()) {
				preidQuery.setString(1, "%" + s);
				ResultSet res1 = preidQuery.executeQuery();
				if (res1.next()) {
					// Only the first current ID is used, with its first four characters removed;
					// if no row matches, the cleaned name s is kept as it is.
					id = res1.getString("ID").substring(4);
				}
				res1.close();
			}
			res.close();
			// Misses are cached as well, so an unknown name is not queried again for later lines.
			known.put(s, id);
		}
		return known.get(s);
	}

	private void submitActionPerformed(java.awt.event.ActionEvent evt) {
		// The list file is checked first; the custom network path is checked only when "custom" is
		// selected.
		if (filePath.getText().toString().equals("path of the file")
				|| filePath.getText().toString().equals("")) {
			Object[] options = {"OK"};
			JOptionPane.showOptionDialog(null, "Please upload the miRNA list !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		} else if (upload.isSelected() && (interactiondata.getText().toString().equals("path of the file")
				|| interactiondata.getText().toString().equals(""))) {
			Object[] options = {"OK"};
			JOptionPane.showOptionDialog(null, "Please upload the human miRNA-mRNA interaction network !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		} else {
			final String listpath = filePath.getText().toString();
			// The default network is a relative path, so FileReader resolves it against the
			// working directory of the process.
			final String datapath = def.isSelected() ? "miRNA-mRNA_interaction_network_final.txt"
					: interactiondata.getText().toString();
			// Sets keep the first appearance order and drop duplicates.
			final LinkedHashSet<String> miRNAs = new LinkedHashSet<String>();
			final LinkedHashSet<String> pairs = new LinkedHashSet<String>();
			Thread thread = new Thread() {
				@Override
				public void run() {
					try {
						// The connection and both statements serve the list file and the network
						// file alike, and the shared cache spans both files.
						Connection con = new connectSQLite().getConnection();
						PreparedStatement matureQuery = con.prepareStatement("select ID from mature where ID like ?");
						PreparedStatement preidQuery = con.prepareStatement("select ID from preid where previousID like ?");
						Map<String, String> known = new HashMap<String, String>();
						BufferedReader bufr = new BufferedReader(new FileReader(new File(listpath)));
						String s = null;
						while ((s = bufr.readLine()) != null) {
							// Blank lines are skipped; every other line is taken as one miRNA
							// name.
							if (!s.trim().equals("")) {
								miRNAs.add(normalize(s, matureQuery, preidQuery, known));
							}
						}
						bufr.close();
						BufferedReader bufr1 = new BufferedReader(new FileReader(new File(datapath)));
						while ((s = bufr1.readLine()) != null) {
							// For example "hsa-mir-21<TAB>PTEN<TAB>0.9" gives "miR-21<TAB>PTEN":
							// the first field is normalized, the second trimmed, later fields
							// ignored, and lines with fewer than two fields skipped.
							String[] spID = s.split("\t");
							if (spID.length >= 2) {
								pairs.add(normalize(spID[0], matureQuery, preidQuery, known) + "\t" + spID[1].trim());
							}
						}
						bufr1.close();
						con.close();
					} catch (Exception e) {
						e.printStackTrace();
						// Clearing the miRNAs makes the empty check below show the error dialog
						// instead of starting the calculation with partial input.
						miRNAs.clear();
					}
				}
			};
			Progress.show((Frame) null, thread, "In processing, please wait...",
					"Operation finished successfully !", "Cancel the process");
			// Progress returns once the worker has ended or was cancelled.
			if (thread.isAlive() || thread.isInterrupted()) {
				// A worker that is still running or was interrupted may have left partial sets, so
				// no window opens and no error is shown.
				return;
			}
			// An empty set means a file held no usable lines or the worker failed; one empty set
			// is enough to stop.
			if (miRNAs.isEmpty() || pairs.isEmpty()) {
				Object[] options = {"OK"};
				JOptionPane.showOptionDialog(null, "No miRNAs or miRNA-mRNA pairs are read. Please check the files !", "Error",
						JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			} else {
				// The sets are copied into lists in first-appearance order, with duplicates
				// already removed.
				callNODandTFP s = new callNODandTFP(new ArrayList<String>(miRNAs), new ArrayList<String>(pairs));
				s.setVisible(true);
				// Passing null centres the new window on the screen.
				s.setLocationRelativeTo(null);
				s.setResizable(false);
				s.setTitle("NSR and TFP calculation");
			}
		}
	}

	// Variables declaration - do not modify
	private javax.swing.JButton browse1;
	private javax.swing.JButton browse2;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JRadioButton def;
	private javax.swing.JTextField filePath;
	private javax.swing.JTextField interactiondata;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JButton reset;
	private javax.swing.JLabel selectfile;
	private javax.swing.JRadioButton upload;
	private javax.swing.JButton submit;
	// End of variables declaration
}
