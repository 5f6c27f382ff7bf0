package cn.edu.lantatec.call;

import cn.edu.lantatec.core.bioanalysis;
import cn.edu.lantatec.networkupdate.RNAUtils;
import cn.edu.lantatec.other.ExtensionFileFilter;
import cn.edu.lantatec.other.Progress;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Calculates NSR, TFP, whole value and TF-to-NSR ratio of the given miRNAs within the given
 * "miRNA<TAB>gene" network.
 */
public class callNODandTFP extends javax.swing.JFrame {

	static final String HEADER = "[miRNA ID]" + "\t" + "[NSR value]" + "\t" + "[TFP value]"
			+ "\t" + "[whole value]" + "\t" + "[TF-to-NSR ratio]";

	ArrayList<String> miRNAs;
	ArrayList<String> network;
	/** Calculated rows: ID, NSR, TFP, whole value, TF-to-NSR ratio. */
	ArrayList<String> result = new ArrayList<String>();

	public callNODandTFP(ArrayList<String> miRNAs, ArrayList<String> network) {
		this.miRNAs = miRNAs;
		this.network = network;
		initComponents();
		Text.setEditable(false);
		Text.setText(HEADER);
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		def = new javax.swing.JRadioButton();
		jLabel3 = new javax.swing.JLabel();
		upload = new javax.swing.JRadioButton();
		filePath = new javax.swing.JTextField();
		browse = new javax.swing.JButton();
		calculate = new javax.swing.JButton();
		jLabel4 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		Text = new javax.swing.JTextArea();
		save = new javax.swing.JButton();
		analysis = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel1.setForeground(new java.awt.Color(0, 0, 153));
		jLabel1.setText("NSR and TFP calculation:  for the given miRNAs within the given network");

		jLabel2.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel2.setText("Please select the TF dataset (default: human TF genes):");

		buttonGroup1.add(def);
		def.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		def.setSelected(true);
		def.setText("default");
		def.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				defActionPerformed(evt);
			}
		});

		jLabel3.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel3.setText("or");

		buttonGroup1.add(upload);
		upload.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		upload.setText("custom");
		upload.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				uploadActionPerformed(evt);
			}
		});

		filePath.setText("path of the file");
		filePath.setEnabled(false);
		filePath.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				filePathMouseClicked(evt);
			}
		});

		browse.setText("Browse");
		browse.setEnabled(false);
		browse.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				browseActionPerformed(evt);
			}
		});

		calculate.setText("Calculate");
		calculate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				calculateActionPerformed(evt);
			}
		});

		jLabel4.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel4.setText("NSR and TFP value of each miRNA:");

		Text.setColumns(20);
		Text.setRows(5);
		Text.setFocusable(false);
		jScrollPane1.setViewportView(Text);

		save.setText("Save");
		save.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveActionPerformed(evt);
			}
		});

		analysis.setText("Statistics and analysis");
		analysis.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				analysisActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(40, 40, 40)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabel1)
					.addComponent(jLabel2)
					.addGroup(layout.createSequentialGroup()
						.addComponent(def)
						.addGap(18, 18, 18)
						.addComponent(jLabel3)
						.addGap(18, 18, 18)
						.addComponent(upload)
						.addGap(18, 18, 18)
						.addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(browse))
					.addComponent(calculate, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabel4)
					.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 580, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(save, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(analysis)))
				.addContainerGap(40, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(30, 30, 30)
				.addComponent(jLabel1)
				.addGap(18, 18, 18)
				.addComponent(jLabel2)
				.addGap(12, 12, 12)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(def)
					.addComponent(jLabel3)
					.addComponent(upload)
					.addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(browse))
				.addGap(18, 18, 18)
				.addComponent(calculate)
				.addGap(18, 18, 18)
				.addComponent(jLabel4)
				.addGap(12, 12, 12)
				.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(save)
					.addComponent(analysis))
				.addContainerGap(30, Short.MAX_VALUE))
		);

		pack();
	}

	private void defActionPerformed(java.awt.event.ActionEvent evt) {
		filePath.setEnabled(false);
		browse.setEnabled(false);
	}

	private void uploadActionPerformed(java.awt.event.ActionEvent evt) {
		filePath.setEnabled(true);
		browse.setEnabled(true);
	}

	private void filePathMouseClicked(java.awt.event.MouseEvent evt) {
		if (filePath.isEnabled()) {
			filePath.setText(null);
		}
	}

	private void browseActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setDialogTitle("Open the file");
		fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
		int ret = fileChooser.showOpenDialog(null);
		if (ret == JFileChooser.APPROVE_OPTION) {
			filePath.setText(fileChooser.getSelectedFile().getAbsolutePath());
		}
	}

	private void calculateActionPerformed(java.awt.event.ActionEvent evt) {
		final String tfpath;
		if (def.isSelected()) {
			// The default TF dataset ships beside config.ini.
			tfpath = "TF_list.txt";
		} else {
			tfpath = filePath.getText().toString();
		}
		Object[] options = {"OK"};
		if (upload.isSelected() && (tfpath.equals("path of the file") || tfpath.equals(""))) {
			JOptionPane.showOptionDialog(null, "Please upload the TF dataset !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		} else if (!new File(tfpath).isFile()) {
			JOptionPane.showOptionDialog(null, "The TF dataset can not be found. Please check !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		} else {
			Thread thread = new Thread() {
				@Override
				public void run() {
					ArrayList<String> rows = new ArrayList<String>();
					try {
						Set<String> tf = new HashSet<String>();
						BufferedReader bufr = new BufferedReader(new FileReader(tfpath));
						String s = null;
						while ((s = bufr.readLine()) != null) {
							if (!s.trim().equals("")) {
								tf.add(s.trim());
							}
						}
						bufr.close();

						// Targets of each miRNA, and the miRNAs targeting each gene.
						Map<String, Set<String>> targets = new HashMap<String, Set<String>>();
						Map<String, Set<String>> regulators = new HashMap<String, Set<String>>();
						for (String line : network) {
							String[] pair = line.split("\t");
							if (pair.length < 2) {
								continue;
							}
							String miR = pair[0].trim();
							String gene = pair[1].trim();
							targets.computeIfAbsent(miR, k -> new HashSet<String>()).add(gene);
							regulators.computeIfAbsent(gene, k -> new HashSet<String>()).add(miR);
						}

						Map<String, String> ids = new LinkedHashMap<String, String>();
						for (String id : miRNAs) {
							if (!id.trim().equals("")) {
								ids.put(id.trim(), id.trim());
							}
						}
						for (String id : ids.keySet()) {
							Set<String> genes = targets.getOrDefault(id, new HashSet<String>());
							int whole = genes.size();
							int nsr = 0, tfall = 0, tfunique = 0;
							for (String gene : genes) {
								boolean unique = regulators.get(gene).size() == 1;
								if (unique) {
									nsr++;
								}
								if (tf.contains(gene)) {
									tfall++;
									if (unique) {
										tfunique++;
									}
								}
							}
							// A ratio whose denominator is 0 is 0.
							float tfp = whole == 0 ? 0 : RNAUtils.formatNumber((double) tfall / whole, 5);
							float ratio = nsr == 0 ? 0 : RNAUtils.formatNumber((double) tfunique / nsr, 5);
							rows.add(id + "\t" + nsr + "\t" + tfp + "\t" + whole + "\t" + ratio);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					result = rows;
					String strText = HEADER;
					for (int i = 0; i < rows.size(); i++) {
						strText = strText + "\n" + rows.get(i);
					}
					final String text = strText;
					javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							Text.setText(text);
							Text.setCaretPosition(0);
						}
					});
				}
			};
			Progress.show((Frame) null, thread, "In processing, please wait...",
					"Operation finished successfully !", "Cancel the process");
		}
	}

	private void saveActionPerformed(java.awt.event.ActionEvent evt) {
		if (result.isEmpty()) {
			Object[] options = {"OK"};
			JOptionPane.showOptionDialog(null, "No calculated info here. Please check !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		} else {
			JFileChooser savefile = new JFileChooser();
			String defaultFileName = "NSR and TFP values";
			savefile.setDialogTitle("Save NSR and TFP values");
			savefile.setSelectedFile(new File(defaultFileName));
			int index = savefile.showSaveDialog(null);
			if (index == JFileChooser.APPROVE_OPTION) {
				// Tab-separated text that Excel opens.
				String fileName = savefile.getName(savefile.getSelectedFile()) + ".xls";
				try {
					File filewrite = new File(savefile.getCurrentDirectory(), fileName);
					BufferedWriter bufw = new BufferedWriter(new FileWriter(filewrite));
					bufw.write(HEADER);
					bufw.newLine();
					for (int i = 0; i < result.size(); i++) {
						bufw.write(result.get(i));
						bufw.newLine();
					}
					bufw.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void analysisActionPerformed(java.awt.event.ActionEvent evt) {
		if (result.isEmpty()) {
			Object[] options = {"OK"};
			JOptionPane.showOptionDialog(null, "No calculated info here. Please check !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		} else {
			// bioanalysis reads ID, NSR and TFP.
			ArrayList<String> rows = new ArrayList<String>();
			for (int i = 0; i < result.size(); i++) {
				String[] row = result.get(i).split("\t");
				rows.add(row[0] + "\t" + row[1] + "\t" + row[2]);
			}
			bioanalysis s = new bioanalysis(rows);
			s.setVisible(true);
			s.setLocationRelativeTo(null);
			s.setResizable(false);
			s.setTitle("Candidate biomarker identification");
		}
	}

	// Variables declaration - do not modify
	private javax.swing.JTextArea Text;
	private javax.swing.JButton analysis;
	private javax.swing.JButton browse;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton calculate;
	private javax.swing.JRadioButton def;
	private javax.swing.JTextField filePath;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JButton save;
	private javax.swing.JRadioButton upload;
	// End of variables declaration
}
