/*
 * Builds a condition-specific miRNA–mRNA subnetwork in a Swing window from a user's miRNA list and
 * a reference interaction network. Submit checks the two paths and then hands a worker thread to
 * Progress. The worker reads both files, can normalize miRNA IDs against the SQLite mature and
 * preid tables, indexes the network by miRNA, and splits the listed miRNAs into mapped ones, which
 * add their pairs and targets, and unmapped ones. The results fill three text areas and the shared
 * lists subnetwork and miRNAnotinnetwork, which the save, show, visualize and NSR/TFP handlers
 * read back afterwards.
 */
package cn.edu.lantatec.subnetwork;

import cn.edu.lantatec.call.callNODandTFP;
import cn.edu.lantatec.other.Closer;
import cn.edu.lantatec.other.ExtensionFileFilter;
import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.connectSQLite;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/*
 * DEmiRNAinput 对DE miRNA及其网络进行分析
 * 参数：DE miRNA ，miRNA-mRNA
 * 输出：miRNA，mRNA,subnetwork 
 */
public class DEmiRNAinput extends javax.swing.JFrame {

	/**
	 * Each window has its own, so two windows running at once do not overwrite each other's.
	 */
	Connection con;
	/**
	 * Opened on con during ID normalization; only the prepared statements below are used for the
	 * lookups.
	 */
	Statement sql;
	/**
	 * Reassigned by every lookup in the worker thread, so it holds only the latest query's rows.
	 */
	ResultSet res;
	/**
	 * Filled by the worker thread, passed to the unmapped-miRNA dialog by the Show handler, and
	 * cleared at the start of each Submit.
	 */
	ArrayList<String> miRNAnotinnetwork = new ArrayList<String>();// 不在网络中存在的miRNA
	/**
	 * Each entry is "miRNA\tgene". The worker fills it, the Visualize handler reads it, and each
	 * Submit clears it first, so results never pile up across runs.
	 */
	ArrayList<String> subnetwork = new ArrayList<String>();// 输出subnetwork

	/**
	 * Only builds the widgets. Nothing is read or computed until Submit is pressed.
	 */
	public DEmiRNAinput() {
		initComponents();
	}

	/**
	 * Creates every widget, wires each to its handler method, and lays them out with fixed pixel
	 * gaps and widths. The custom-network field, its Browse button and the three result-dependent
	 * buttons start disabled.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="expanded" desc="Generated Code">//GEN-BEGIN:initComponents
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
		jLabel2 = new javax.swing.JLabel();
		jTabbedPane1 = new javax.swing.JTabbedPane();
		jScrollPane2 = new javax.swing.JScrollPane();
		network = new javax.swing.JTextArea();
		jScrollPane3 = new javax.swing.JScrollPane();
		miRNAlist = new javax.swing.JTextArea();
		jScrollPane1 = new javax.swing.JScrollPane();
		genetab = new javax.swing.JTextArea();
		savesubnetwork = new javax.swing.JButton();
		savemiRNAlist = new javax.swing.JButton();
		jLabel3 = new javax.swing.JLabel();
		jLabel4 = new javax.swing.JLabel();
		errnum = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jLabel7 = new javax.swing.JLabel();
		show = new javax.swing.JButton();
		jButton1 = new javax.swing.JButton();
		vis = new javax.swing.JButton();
		nodtfp = new javax.swing.JButton();

		// Closing this window disposes only this frame and leaves the JVM and any other open
		// windows running.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jLabel9.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel9.setForeground(new java.awt.Color(0, 0, 153));
		jLabel9.setText("Condition-specific network construction"
				+ ":  "
				+ "Based on differentially expressed "
				+ "(DE) or disease-associated miRNAs");

		selectfile.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		selectfile.setText("Please upload the miRNA list:");

		// This exact placeholder text acts as a "no path yet" marker. The click handler, Submit
		// and Reset all compare against or restore it, so a change here must be made in all of
		// them.
		filePath.setText("path of the file");
		filePath.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				filePathMouseClicked(evt);
			}
		});
		filePath.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				filePathActionPerformed(evt);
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

		// Sharing one ButtonGroup makes default and custom mutually exclusive, and Submit only
		// needs to test one of them.
		buttonGroup1.add(def);
		def.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		// Default is preselected, which is why the custom path field and its Browse button below
		// start disabled to match.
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

		// Uses the same placeholder marker as filePath, and Submit checks it only when custom is
		// selected.
		interactiondata.setText("path of the file");
		interactiondata.setEnabled(false);
		interactiondata.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				interactiondataMouseClicked(evt);
			}
		});
		interactiondata
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						interactiondataActionPerformed(evt);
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

		jLabel2.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel2.setText("Condition-specific network");

		network.setColumns(20);
		network.setRows(5);
		// Not focusable, so the user cannot type into the result areas. The save handlers and the
		// NSR/TFP handler read these areas back, so their text stays what the worker wrote.
		network.setFocusable(false);
		network.setRequestFocusEnabled(false);
		jScrollPane2.setViewportView(network);

		jTabbedPane1.addTab("Condition-specific network", jScrollPane2);

		miRNAlist.setColumns(20);
		miRNAlist.setRows(5);
		miRNAlist.setFocusable(false);
		miRNAlist.setRequestFocusEnabled(false);
		jScrollPane3.setViewportView(miRNAlist);

		jTabbedPane1.addTab("miRNA list", jScrollPane3);

		genetab.setColumns(20);
		genetab.setRows(5);
		genetab.setFocusable(false);
		genetab.setRequestFocusEnabled(false);
		jScrollPane1.setViewportView(genetab);

		jTabbedPane1.addTab("Gene list", jScrollPane1);

		savesubnetwork.setText("Save sub-network");
		savesubnetwork.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				savesubnetworkActionPerformed(evt);
			}
		});

		savemiRNAlist.setText("Save miRNA list");
		savemiRNAlist.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				savemiRNAlistActionPerformed(evt);
			}
		});

		jLabel3.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
		jLabel3.setText("Note:");

		jLabel4.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
		jLabel4.setText("There are ");

		// Shows how many listed miRNAs were not found in the network. Submit resets it to "0" and
		// the worker overwrites it only when that count is non-zero.
		errnum.setText("0");

		jLabel5.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
		jLabel5.setText("miRNAs can not be mapped");

		jLabel7.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
		jLabel7.setText("onto the reference network.");

		show.setText("Show");
		// Show, Visualize and NSR/TFP stay disabled until a run produces the data each one reads.
		show.setEnabled(false);
		show.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				showActionPerformed(evt);
			}
		});

		jButton1.setText("Save gene list");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		vis.setText("Visualize the sub-network");
		vis.setEnabled(false);
		vis.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				visActionPerformed(evt);
			}
		});

		nodtfp.setText("NSR and TFP calculation");
		nodtfp.setEnabled(false);
		nodtfp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				nodtfpActionPerformed(evt);
			}
		});

		// GroupLayout needs every component in both the horizontal and the vertical group, so a
		// widget added to one must be added to the other as well.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGap(40, 40, 40)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(jLabel6)
												.addComponent(jLabel2)
												.addComponent(jLabel9)
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.LEADING)
																				.addGroup(
																						layout.createSequentialGroup()
																								.addGroup(
																										layout.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.LEADING,
																												false)
																												.addGroup(
																														layout.createSequentialGroup()
																																.addComponent(
																																		savesubnetwork,
																																		javax.swing.GroupLayout.PREFERRED_SIZE,
																																		130,
																																		javax.swing.GroupLayout.PREFERRED_SIZE)
																																.addGap(15,
																																		15,
																																		15)
																																.addComponent(
																																		savemiRNAlist,
																																		javax.swing.GroupLayout.PREFERRED_SIZE,
																																		125,
																																		javax.swing.GroupLayout.PREFERRED_SIZE)
																																.addPreferredGap(
																																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																																		javax.swing.GroupLayout.DEFAULT_SIZE,
																																		Short.MAX_VALUE)
																																.addComponent(
																																		jButton1,
																																		javax.swing.GroupLayout.PREFERRED_SIZE,
																																		120,
																																		javax.swing.GroupLayout.PREFERRED_SIZE))
																												.addComponent(
																														jTabbedPane1,
																														javax.swing.GroupLayout.PREFERRED_SIZE,
																														405,
																														javax.swing.GroupLayout.PREFERRED_SIZE))
																								.addGap(29,
																										29,
																										29))
																				.addGroup(
																						javax.swing.GroupLayout.Alignment.TRAILING,
																						layout.createSequentialGroup()
																								.addComponent(
																										submit,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										88,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addGap(88,
																										88,
																										88)))
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.LEADING)
																				.addGroup(
																						layout.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																								.addComponent(
																										show,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										72,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addGroup(
																										layout.createSequentialGroup()
																												.addComponent(
																														jLabel4)
																												.addPreferredGap(
																														javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																												.addComponent(
																														errnum,
																														javax.swing.GroupLayout.PREFERRED_SIZE,
																														54,
																														javax.swing.GroupLayout.PREFERRED_SIZE)
																												.addPreferredGap(
																														javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																												.addComponent(
																														jLabel5))
																				.addComponent(
																						vis,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						183,
																						javax.swing.GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						nodtfp,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						183,
																						javax.swing.GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						browse1,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						80,
																						javax.swing.GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						browse2,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						80,
																						javax.swing.GroupLayout.PREFERRED_SIZE))
																.addComponent(
																		jLabel7)
																.addComponent(
																		jLabel3)
																.addComponent(
																		reset,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		88,
																		javax.swing.GroupLayout.PREFERRED_SIZE)))
												.addGroup(
														javax.swing.GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.LEADING)
																				.addGroup(
																						layout.createSequentialGroup()
																								.addGap(0,
																										0,
																										Short.MAX_VALUE)
																								.addComponent(
																										def)
																								.addGap(18,
																										18,
																										18)
																								.addComponent(
																										jLabel1)
																								.addGap(18,
																										18,
																										18)
																								.addComponent(
																										upload)
																								.addGap(26,
																										26,
																										26)
																								.addComponent(
																										interactiondata,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										404,
																										javax.swing.GroupLayout.PREFERRED_SIZE))
																				.addGroup(
																						javax.swing.GroupLayout.Alignment.TRAILING,
																						layout.createSequentialGroup()
																								.addComponent(
																										selectfile)
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																										javax.swing.GroupLayout.DEFAULT_SIZE,
																										Short.MAX_VALUE)
																								.addComponent(
																										filePath,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										404,
																										javax.swing.GroupLayout.PREFERRED_SIZE)))
																.addGap(107,
																		107,
																		107)))
								.addGap(32, 32, 32)));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGap(35, 35, 35)
								.addComponent(jLabel9)
								.addGap(28, 28, 28)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(selectfile)
												.addComponent(
														filePath,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(browse1))
								.addGap(28, 28, 28).addComponent(jLabel6)
								.addGap(25, 25, 25)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(def)
												.addComponent(jLabel1)
												.addComponent(upload)
												.addComponent(
														interactiondata,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(browse2))
								.addGap(35, 35, 35)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(submit)
												.addComponent(reset))
								.addGap(18, 18, 18).addComponent(jLabel2)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING,
												false)
												.addGroup(
														layout.createSequentialGroup()
																.addGap(25, 25,
																		25)
																.addComponent(
																		jTabbedPane1,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		238,
																		javax.swing.GroupLayout.PREFERRED_SIZE))
												.addGroup(
														layout.createSequentialGroup()
																.addGap(46, 46,
																		46)
																.addComponent(
																		jLabel3)
																.addGap(26, 26,
																		26)
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						jLabel5)
																				.addComponent(
																						errnum,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						javax.swing.GroupLayout.DEFAULT_SIZE,
																						javax.swing.GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						jLabel4))
																.addGap(28, 28,
																		28)
																.addComponent(
																		jLabel7)
																.addGap(26, 26,
																		26)
																.addComponent(
																		show)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addComponent(
																		vis)))
								.addGap(20, 20, 20)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(jButton1)
												.addComponent(savemiRNAlist)
												.addComponent(savesubnetwork)
												.addComponent(nodtfp))
								.addContainerGap(35, Short.MAX_VALUE)));

		// Sizes the frame to the preferred sizes implied by the fixed gaps and widths above.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Clears the field only while it still shows the placeholder, so a real path is never wiped by
	 * clicking. setText(null) leaves the text as "", which Submit also treats as missing.
	 */
	private void filePathMouseClicked(java.awt.event.MouseEvent evt) {
		if (filePath.getText().equals("path of the file"))
			filePath.setText(null);
	}

	private void filePathActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/*
	 * 打开本地miRNA列表文件
	 */
	private void browse1ActionPerformed(java.awt.event.ActionEvent evt) {
		// Lets the user pick the miRNA list file. On approval its absolute path replaces the field
		// text. On cancel the field is left as it was.
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setDialogTitle("Open the file");
		fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
		int ret = fileChooser.showOpenDialog(null);
		if (ret == JFileChooser.APPROVE_OPTION) {
			String filepath = fileChooser.getSelectedFile().getAbsolutePath();
			filePath.setText(filepath);
		}
	}

	/**
	 * Default network chosen: the custom path field and its Browse button are disabled, but their
	 * text is kept.
	 */
	private void defActionPerformed(java.awt.event.ActionEvent evt) {
		interactiondata.setEnabled(false);
		browse2.setEnabled(false);
	}

	/**
	 * Custom network chosen: enables the path field and Browse button so Submit's custom-path
	 * check can be satisfied.
	 */
	private void uploadActionPerformed(java.awt.event.ActionEvent evt) {
		interactiondata.setEnabled(true);
		browse2.setEnabled(true);
	}

	private void interactiondataMouseClicked(java.awt.event.MouseEvent evt) {
	}

	private void interactiondataActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/*
	 * 打开本地miRNA-mRNA网络文件
	 */
	private void browse2ActionPerformed(java.awt.event.ActionEvent evt) {
		// Same chooser flow as for the miRNA list, but it fills the custom network path field.
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setDialogTitle("Open the file");
		fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
		int ret = fileChooser.showOpenDialog(null);
		if (ret == JFileChooser.APPROVE_OPTION) {
			String filepath = fileChooser.getSelectedFile().getAbsolutePath();
			interactiondata.setText(filepath);
		}
	}

	/**
	 * Wipes all previous outputs and disables the result buttons before validating. A rejected or
	 * failed run therefore never leaves stale results behind with their buttons still enabled.
	 */
	private void submitActionPerformed(java.awt.event.ActionEvent evt) {
		network.setText(null);
		miRNAlist.setText(null);
		genetab.setText(null);
		errnum.setText("0");
		show.setEnabled(false);
		vis.setEnabled(false);
		nodtfp.setEnabled(false);
		
		miRNAnotinnetwork.clear();
		subnetwork.clear();
		// A missing list is either the untouched placeholder or "" after the click handler cleared
		// it. Either one stops the run with an error dialog.
		if (filePath.getText().toString().equals("path of the file")
				|| filePath.getText().toString().equals("")) {
			Object[] options = { "OK" };
			JOptionPane.showOptionDialog(null,
					"Please upload the miRNA list !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
		}
		else if(upload.isSelected()&&(interactiondata.getText().toString().equals("path of the file") || interactiondata.getText().toString().equals(""))){
			Object[] options = { "OK" };
			JOptionPane.showOptionDialog(null,
					"Please upload the human miRNA-mRNA interaction network !", "Error",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
		}
		else {
			// All reading and matching happen in this thread, which is passed to Progress.show
			// along with its waiting, success and cancel texts.
			Thread thread = new Thread() {

				// Reads the inputs, maps miRNAs onto the network, then publishes the text outputs,
				// the enabled buttons and a summary dialog. Any exception thrown before publishing
				// ends run() early, so the cleared outputs stay empty.
				public void run() {
					// 默认DE miRNA，miRNA-mRNA为文件
					// 并且输出包括miRNA，mRNA以及subnetwork
					String datapath = null; // miRNA-mRNA网络文件
					// The default file name is relative, so it resolves against the JVM working
					// directory.
					if (def.isSelected())
						datapath = "miRNA-mRNA_interaction_network_final.txt";// 默认网络文件
					else
						datapath = interactiondata.getText().toString();
					// Used as a set: key and value are the same normalized name, so duplicate list
					// entries collapse into one.
					HashMap miRNA = new HashMap();// 转换名字的DE miRNA
					// Also used as a set, keyed by "miRNA\tgene", so a pair listed twice is
					// counted once.
					HashMap pairs = new HashMap();// miRNA-mRNA转换名称后的配对
					ArrayList<String> miRNA_fin = new ArrayList<String>(); // 转换名字的miRNA
					ArrayList<String> pairs_fin = new ArrayList<String>();// 转换名字的miRNA-mRNA配对
					int checkexist = 0;
					Object[] options = { "Yes, I need", "No, skip it" };
					// Closing the dialog returns CLOSED_OPTION, which is not YES_OPTION, so it
					// takes the no-normalization branch just as "No, skip it" does.
					checkexist = JOptionPane.showOptionDialog(null,
							"Do you need to normalize miRNA IDs?", "Question",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, options,
							options[0]);
					if (checkexist == JOptionPane.YES_OPTION) {
						// 读取SQLite数据库文件
						connectSQLite c = new connectSQLite();
						// Two try levels are used here. The outer one covers opening the database
						// and preparing the queries. The inner one covers the file reads. A
						// failure in either ends the run, which Progress reports as failed.
						try {
							// The connection comes from connectSQLite. The finally block below
							// hands it to Closer even when a read or query throws.
							con = c.getConnection();
							sql = con.createStatement();
							// ID以输入名结尾的查询，名称作为参数传入
							PreparedStatement matureQuery = con
									.prepareStatement("select ID from mature where ID like ?;");
							PreparedStatement preidQuery = con
									.prepareStatement("select ID from preid where previousID like ?;");
							try {
								// 读入miRNA列表文件
								File file = new File(filePath.getText()
										.toString());
								FileReader fr = new FileReader(file);
								BufferedReader bufr = new BufferedReader(fr);
								String s = null;
								while ((s = bufr.readLine()) != null) {
									// Blank and too short lines hold no ID and are skipped.
									if (s.length() < 4)
										continue;
									// Drops a leading "hsa" plus the one separator character after
									// it, so "hsa-miR-21" becomes "miR-21".
									if (s.substring(0, 3).equals("hsa"))
										s = s.substring(4);
									// Every lowercase r becomes R. For example, "hsa-mir-21" is
									// cut to "mir-21" above and becomes "miR-21" here.
									s = s.replace("r", "R");
									matureQuery.setString(1, "%" + s);
									res = matureQuery.executeQuery();
									// A hit in mature keeps the caller's normalized name s, not
									// the stored ID. Only the preid fallback replaces the name.
									if (res.next()) {
										miRNA.put(s, s);
									} else {
										preidQuery.setString(1, "%" + s);
										res = preidQuery.executeQuery();
										// A previous-ID hit maps the name to the current ID with
										// its first four characters removed. An ID of the form
										// "hsa-X" becomes "X", matching the prefix trimming
										// applied to the input names.
										if (res.next()) {
											miRNA.put(res.getString("ID")
													.toString().substring(4),
													res.getString("ID")
															.toString()
															.substring(4));
										} else {
											// A name found in neither table is kept as typed, so
											// it can still match a network entry spelled the same
											// way.
											miRNA.put(s, s);
										}
									}
								}
								bufr.close();
								fr.close();

								// 读入miRNA-mRNA网络文件
								File file1 = new File(datapath);
								FileReader fr1 = new FileReader(file1);
								BufferedReader bufr1 = new BufferedReader(fr1);
								String s1 = null;
								// In this branch, default-network lines are stored verbatim with
								// no trimming or lookup. Their miRNA column must therefore already
								// use the normalized spelling for any listed miRNA to match.
								if (def.isSelected()) {
									while ((s1 = bufr1.readLine()) != null) {
										// A line without a miRNA and a gene is skipped.
										if (s1.split("\t").length < 2)
											continue;
										pairs.put(s1, s1);
									}
								} else {
									// Custom-network lines get the same trimming, capitalization
									// and two-table lookup as the miRNA list, so both sides end up
									// with the same spelling.
									while ((s1 = bufr1.readLine()) != null) {
										String[] spID;
										spID = s1.split("\t");
										// Only the miRNA column (spID[0]) is normalized. The gene
										// column is kept verbatim. A line without both columns,
										// or with too short a miRNA, is skipped.
										if (spID.length < 2 || spID[0].length() < 4)
											continue;
										if (spID[0].substring(0, 3).equals(
												"hsa"))
											spID[0] = spID[0].substring(4);
										spID[0] = spID[0].replace("r", "R");
										matureQuery.setString(1, "%" + spID[0]);
										res = matureQuery.executeQuery();
										if (res.next()) {
											pairs.put(spID[0] + "\t" + spID[1],
													spID[0] + "\t" + spID[1]);
										} else {
											preidQuery.setString(1, "%" + spID[0]);
											res = preidQuery.executeQuery();
											if (res.next()) {
												// Stores the pair under the current ID from preid,
												// trimmed by four characters, so a renamed miRNA in
												// the network still meets its renamed entry in the
												// list.
												pairs.put(
														res.getString("ID")
																.toString()
																.substring(4)
																+ "\t" + spID[1],
														res.getString("ID")
																.toString()
																.substring(4)
																+ "\t"
																+ spID[1]);
											} else {
												pairs.put(spID[0] + "\t"
														+ spID[1], spID[0]
														+ "\t" + spID[1]);
											}
										}
									}
								}
								bufr1.close();
								fr1.close();
								con.close();
							} catch (Exception e) {
								// The rethrown exception reaches the outer catch, which wraps it
								// in a RuntimeException that ends run() before any output is
								// written.
								throw e;
							}
						} catch (Exception e) {
							throw new RuntimeException(e);
						} finally {
							Closer.close(con);
						}
					} else {
						// Without normalization there is no database access. Names from both
						// files, default or custom network alike, only get the "hsa" prefix
						// trimming and the r-to-R change.
						try {
							// 读入miRNA列表文件
							File file = new File(filePath.getText().toString());
							FileReader fr = new FileReader(file);
							BufferedReader bufr = new BufferedReader(fr);
							String s = null;
							while ((s = bufr.readLine()) != null) {
								if (s.length() < 4)
									continue;
								if (s.substring(0, 3).equals("hsa"))
									s = s.substring(4);
								s = s.replace("r", "R");
								miRNA.put(s, s);
							}
							bufr.close();
							fr.close();

							// 读入miRNA-mRNA网络文件
							File file1 = new File(datapath);
							FileReader fr1 = new FileReader(file1);
							BufferedReader bufr1 = new BufferedReader(fr1);
							String s1 = null;
							// Each line must have at least a miRNA and a gene column. Columns past
							// the second are dropped from the stored key.
							while ((s1 = bufr1.readLine()) != null) {
								String[] spID;
								spID = s1.split("\t");
								if (spID.length < 2 || spID[0].length() < 4)
									continue;
								if (spID[0].substring(0, 3).equals("hsa"))
									spID[0] = spID[0].substring(4);
								spID[0] = spID[0].replace("r", "R");
								pairs.put(spID[0] + "\t" + spID[1], spID[0]
										+ "\t" + spID[1]);
							}
							bufr1.close();
							fr1.close();
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
					// The key sets come from HashMaps, so the miRNA and pair order follows
					// hashing, not the order of lines in the input files.
					Collection<String> miRNAkey = miRNA.keySet();
					miRNA_fin = new ArrayList<String>(miRNAkey);
					Collection<String> pairskey = pairs.keySet();
					pairs_fin = new ArrayList<String>(pairskey);

					// 建立雜凑表O(1)，减少时间复杂度
					Map<String, List<String>> miRNAhash = new HashMap<String, List<String>>();
					for (int i = 0; i < pairs_fin.size(); i++) {
						String[] spID;
						// For default-network lines stored verbatim, any columns beyond the second
						// are ignored here, because only spID[0] and spID[1] are used.
						spID = pairs_fin.get(i).split("\t");
						if (miRNAhash.containsKey(spID[0])) {
							miRNAhash.get(spID[0]).add(spID[1]);
						} else {
							List<String> list = new ArrayList<String>();
							list.add(spID[1]);
							miRNAhash.put(spID[0], list);
						}
					}
					ArrayList<String> miRListall = new ArrayList<String>();
					// Also used as a set, so a gene targeted by several mapped miRNAs appears once
					// in the gene list.
					HashMap genelist = new HashMap();
					// With the index above and the list {miR-21, miR-9}, miR-21 adds two pairs and
					// two genes, and miR-9 goes to miRNAnotinnetwork because it has no entry in
					// the index.
					for (int i = 0; i < miRNA_fin.size(); i++) {

						if (miRNAhash.containsKey(miRNA_fin.get(i))) {
							miRListall.add(miRNA_fin.get(i));
							for (int j = 0; j < miRNAhash.get(miRNA_fin.get(i))
									.size(); j++) {
								subnetwork.add(miRNA_fin.get(i) + "\t"
										+ miRNAhash.get(miRNA_fin.get(i))
												.get(j));
								genelist.put(
										miRNAhash.get(miRNA_fin.get(i)).get(j),
										miRNAhash.get(miRNA_fin.get(i)).get(j));
							}

						} else {
							miRNAnotinnetwork.add(miRNA_fin.get(i));
						}
					}
					Collection<String> genekey = genelist.keySet();
					ArrayList<String> GeneList = new ArrayList<String>(genekey);
					// 将转换名字的miRNA，mRNA以及subnetwork分别转换成String进行输出
					String output_network = null;
					String output_miRNA = null;
					String output_gene = null;
					// Joins with "\n" between entries and adds no trailing newline. The NSR/TFP
					// handler later splits the areas on the same separator.
					for (int i = 0; i < subnetwork.size(); i++) {
						if (i == 0) {
							output_network = subnetwork.get(i);
						} else {
							output_network = output_network + "\n"
									+ subnetwork.get(i);
						}
					}
					for (int i = 0; i < miRListall.size(); i++) {
						if (i == 0) {
							output_miRNA = miRListall.get(i);
						} else {
							output_miRNA = output_miRNA + "\n"
									+ miRListall.get(i);
						}
					}
					for (int i = 0; i < GeneList.size(); i++) {
						if (i == 0) {
							output_gene = GeneList.get(i);
						} else {
							output_gene = output_gene + "\n" + GeneList.get(i);
						}
					}
					
					network.setText(output_network);
					// Moves the caret to the start so each area shows its first lines rather than
					// scrolling to the end.
					network.setCaretPosition(0);
					
					miRNAlist.setText(output_miRNA);
					miRNAlist.setCaretPosition(0);
					
					genetab.setText(output_gene);
					genetab.setCaretPosition(0);
					
					// The count is written only when non-zero. Otherwise the "0" set by Submit
					// stays and Show remains disabled.
					if (miRNAnotinnetwork.size() > 0) {
						errnum.setText(Integer.toString(miRNAnotinnetwork
								.size()));
						show.setEnabled(true);
					}
					// Visualize and NSR/TFP both need at least one pair, so an empty subnetwork
					// leaves them disabled.
					if(!subnetwork.isEmpty())
					{
						vis.setEnabled(true);
						nodtfp.setEnabled(true);
					}	
					// For the example above, this reads "There are 2 miRNA-mRNA pairs among 1
					// miRNAs and 2 genes."
					Object[] options1 = { "OK" };
					JOptionPane.showOptionDialog(
							null,
							"There are " + subnetwork.size()
									+ " miRNA-mRNA pairs among "
									+ miRListall.size() + " miRNAs and "
									+ GeneList.size() + " genes.",
							"Information", JOptionPane.DEFAULT_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null, options1,
							options1[0]);
				}
			};
			Progress.show((Frame) null, thread,
					"In processing, please wait...",
					"Operation finished successfully !", "Cancel the process");
		}
	}

	/**
	 * Restores only the inputs: both placeholders, the disabled custom controls and the default
	 * option. Results, counts and the shared lists stay until the next Submit.
	 */
	private void resetActionPerformed(java.awt.event.ActionEvent evt) {
		filePath.setText("path of the file");
		interactiondata.setText("path of the file");
		interactiondata.setEnabled(false);
		browse2.setEnabled(false);
		def.setSelected(true);
	}

	private void savesubnetworkActionPerformed(java.awt.event.ActionEvent evt) {
		// An empty area, whether no run has happened or the last run found no pairs, gives an
		// error instead of writing an empty file.
		if(network.getText().toString().equals(""))
		{
			Object[] options = {"OK"};
		    JOptionPane.showOptionDialog(null, "No condition-specific network. Please check !", "Error", JOptionPane.DEFAULT_OPTION,
		    		JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		}
		else
		{
			JFileChooser savefile = new JFileChooser();
			String defaultFileName = "condition-specific network";
			savefile.setDialogTitle("Save condition-specific network");
			savefile.setSelectedFile(new File(defaultFileName));
			int index = savefile.showSaveDialog(null);
			if (index == JFileChooser.APPROVE_OPTION) {
				// ".txt" is always appended, so entering "net.txt" gives "net.txt.txt". The file
				// goes into the chooser's current directory, joined with the platform separator.
				String fileName = savefile.getName(savefile.getSelectedFile())
						+ ".txt";
				// The full name is taken from the chooser's current directory plus the selected
				// file's name. A FileWriter on that path replaces any existing file of the same
				// name without asking.
				String writePath = savefile.getCurrentDirectory()
						.getAbsolutePath()
						+ File.separator + fileName;
				try {
					File filewrite = new File(writePath);
					FileWriter fw = new FileWriter(filewrite);
					BufferedWriter bufw = new BufferedWriter(fw);
					// Writes the area text exactly as shown, then one line break, so the file ends
					// with a newline even though the area does not.
					bufw.write(network.getText());
					bufw.newLine();
					bufw.close();
					fw.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void savemiRNAlistActionPerformed(java.awt.event.ActionEvent evt) {
		// Same guard and write flow as the network save, applied to the mapped-miRNA area.
		if(miRNAlist.getText().toString().equals(""))
		{
			Object[] options = {"OK"};
		    JOptionPane.showOptionDialog(null, "No condition-specific miRNAs. Please check !", "Error", JOptionPane.DEFAULT_OPTION,
		    		JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		}
		else
		{
			JFileChooser savefile = new JFileChooser();
			String defaultFileName = "condition-specific miRNAs";
			savefile.setDialogTitle("Save condition-specific miRNAs");
			savefile.setSelectedFile(new File(defaultFileName));
			int index = savefile.showSaveDialog(null);
			if (index == JFileChooser.APPROVE_OPTION) {
				// The chosen name also gets ".txt" appended and goes into the chooser's current
				// directory.
				String fileName = savefile.getName(savefile.getSelectedFile())
						+ ".txt";
				String writePath = savefile.getCurrentDirectory()
						.getAbsolutePath()
						+ File.separator + fileName;
				try {
					File filewrite = new File(writePath);
					FileWriter fw = new FileWriter(filewrite);
					BufferedWriter bufw = new BufferedWriter(fw);
					bufw.write(miRNAlist.getText());
					bufw.newLine();
					bufw.close();
					fw.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Passes the shared miRNAnotinnetwork list to showerrgene and centers the dialog on the
	 * screen. On a 1920-pixel-wide screen, a dialog 400 pixels wide is placed at x = (1920 − 400)
	 * / 2 = 760.
	 */
	private void showActionPerformed(java.awt.event.ActionEvent evt) {
		showerrgene s = new showerrgene(null, false, miRNAnotinnetwork);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dialogSize = s.getPreferredSize();
		s.setLocation((screenSize.width - dialogSize.width) / 2,
				(screenSize.height - dialogSize.height) / 2);
		s.setVisible(true);
		s.setTitle("Show unmapped miRNAs");
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		// Same guard and write flow as the other saves, applied to the gene area.
		if(genetab.getText().toString().equals(""))
		{
			Object[] options = {"OK"};
		    JOptionPane.showOptionDialog(null, "No condition-specific genes. Please check !", "Error", JOptionPane.DEFAULT_OPTION,
		    		JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		}
		else
		{
			JFileChooser savefile = new JFileChooser();
			String defaultFileName = "condition-specific genes";
			savefile.setDialogTitle("Save condition-specific genes");
			savefile.setSelectedFile(new File(defaultFileName));
			int index = savefile.showSaveDialog(null);
			if (index == JFileChooser.APPROVE_OPTION) {
				// Like the other saves, ".txt" is appended and an existing file with that name is
				// replaced.
				String fileName = savefile.getName(savefile.getSelectedFile())
						+ ".txt";
				String writePath = savefile.getCurrentDirectory()
						.getAbsolutePath()
						+ File.separator + fileName;
				try {
					File filewrite = new File(writePath);
					FileWriter fw = new FileWriter(filewrite);
					BufferedWriter bufw = new BufferedWriter(fw);
					bufw.write(genetab.getText());
					bufw.newLine();
					bufw.close();
					fw.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void visActionPerformed(ActionEvent evt) {
		// Visualize is only enabled when pairs exist, but the check is repeated here so the
		// handler shows an error instead of opening an empty view.
		if(!subnetwork.isEmpty())
		{
			// Starting from NO_OPTION means subnetworks of 2000 pairs or fewer skip the question
			// and go straight to the view.
			int index = JOptionPane.NO_OPTION;
			if(subnetwork.size()>2000)
			{
				Object[] options = { "OK", "No" };
				// "OK" is the first option, so it returns YES_OPTION and cancels the view. With
				// 2500 pairs, choosing OK shows nothing, while "No" or closing the dialog still
				// opens the visualization.
				index = JOptionPane.showOptionDialog(null,
						"The data size is too large, you'd better output the sub-network and use other programs (e.g. Cytoscape) to visualize.", "Question",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
						null, options, options[0]);
			}
			if(index!=JOptionPane.YES_OPTION)
			{
				// Receives the shared subnetwork list and is centered on the screen the same way
				// as the unmapped-miRNA dialog.
				shownetwork s = new shownetwork(null, false, subnetwork);
				Dimension screenSize = Toolkit.getDefaultToolkit()
						.getScreenSize();
				Dimension dialogSize = s.getPreferredSize();
				s.setLocation((screenSize.width - dialogSize.width) / 2,
						(screenSize.height - dialogSize.height) / 2);
				s.setVisible(true);
				s.setTitle("Visualize the condition-specific network");
			}
		}
		else
		{
			Object[] options = {"OK"};
		    JOptionPane.showOptionDialog(null, "No condition-specific network data. Please check !", "Error", JOptionPane.DEFAULT_OPTION,
		    		JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		}
	}

	private void nodtfpActionPerformed(ActionEvent evt) {
		// Rebuilds the miRNA and pair lists from the text areas rather than the fields, one line
		// per entry. Because the button is enabled only when pairs exist, neither area is empty
		// when this runs.
		ArrayList<String> miRlist = new ArrayList<String>();
		ArrayList<String> networklist = new ArrayList<String>();
		String[] miRtmp = miRNAlist.getText().split("\n");
		for(int i=0;i<miRtmp.length;i++){
			miRlist.add(miRtmp[i]);
		}
		String[] nettmp = network.getText().split("\n");
		for(int i=0;i<nettmp.length;i++){
			networklist.add(nettmp[i]);
		}
		// Receives the mapped miRNAs and the "miRNA\tgene" lines, then is shown centered and fixed
		// in size.
		callNODandTFP s = new callNODandTFP(miRlist,networklist);
		s.setVisible(true);
		s.setLocationRelativeTo(null);
		s.setResizable(false);
		s.setTitle("NSR and TFP calculation");
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	// 执行主函数
	public static void main(String args[]) {
		/* Set the Nimbus look and feel */
		try {
			// Switches to the Nimbus look and feel when it is installed. Each failure is logged
			// and the default look and feel is kept, so startup continues either way.
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager
					.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			java.util.logging.Logger.getLogger(DEmiRNAinput.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			java.util.logging.Logger.getLogger(DEmiRNAinput.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			java.util.logging.Logger.getLogger(DEmiRNAinput.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		} catch (javax.swing.UnsupportedLookAndFeelException ex) {
			java.util.logging.Logger.getLogger(DEmiRNAinput.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		}

		/* Create and display the form */
		java.awt.EventQueue.invokeLater(new Runnable() {

			// The frame is created and shown on the event dispatch thread through invokeLater.
			public void run() {
				new DEmiRNAinput().setVisible(true);
			}
		});
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton browse1;
	private javax.swing.JButton browse2;
	private javax.swing.ButtonGroup buttonGroup1;
	/**
	 * When selected, the worker uses the built-in network file name. When upload is selected, it
	 * uses the custom path instead.
	 */
	private javax.swing.JRadioButton def;
	/**
	 * An editable text field, but only the worker and Submit ever write the count into it.
	 */
	private javax.swing.JTextField errnum;
	/**
	 * Holds the miRNA list path or the placeholder text, and Submit reads it when the worker
	 * builds its File.
	 */
	private javax.swing.JTextField filePath;
	private javax.swing.JTextArea genetab;
	/**
	 * Holds the custom network path, which is used only when upload is selected.
	 */
	private javax.swing.JTextField interactiondata;
	private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JScrollPane jScrollPane3;
	private javax.swing.JTabbedPane jTabbedPane1;
	private javax.swing.JTextArea miRNAlist;
	private javax.swing.JTextArea network;
	private javax.swing.JButton nodtfp;
	private javax.swing.JButton reset;
	private javax.swing.JButton savemiRNAlist;
	private javax.swing.JButton savesubnetwork;
	private javax.swing.JLabel selectfile;
	private javax.swing.JButton show;
	private javax.swing.JButton submit;
	private javax.swing.JRadioButton upload;
	private javax.swing.JButton vis;
	// End of variables declaration//GEN-END:variables

}
