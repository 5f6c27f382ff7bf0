/*
 * Loads a table of miRNA rows, each an ID with an NSR and a TFP value, into a Swing window and
 * runs two analyses on it. Browse, or the list constructor, fills the shared result list with
 * tab-separated rows and echoes them in a read-only text area; Reset empties it, and both Start
 * buttons show an error while it is empty. The first Start sorts every ID into zero,
 * up-to-threshold and above-threshold groups for NSR and for TFP and passes those groups to
 * NODanalysis. The second Start builds a worker thread, handed to Progress, that gets a p-value
 * from hypothesistest.wilcoxTest for each NSR against all NSR values, keeps rows at or under the
 * NSR level, repeats the test for TFP within that subset, and shows the lists in biomarkeranalysis
 * on the event thread.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.call.NODanalysis;
import cn.edu.lantatec.call.biomarkeranalysis;
import cn.edu.lantatec.other.ExtensionFileFilter;
import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.hypothesistest;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The frame's data state is the result list; everything else is widget state read at click time,
 * so the threshold and p-value fields are parsed afresh on every press of a Start button.
 */
public class bioanalysis extends JFrame {
	
	/**
	 * Tab-separated rows of the loaded file, one per miRNA, after the "r"-to-"R" replacement.
	 * Browse refills the list, Reset empties it, and both analyses read it.
	 */
	ArrayList<String> result = new ArrayList<>();

	/**
	 * Builds the widgets first, since Text only exists after initComponents, then shows just the
	 * column header, so a fresh window holds no rows and both analyses report missing data until a
	 * file is loaded.
	 */
	public bioanalysis() {
		initComponents();
		
		// The area is for display only; editing it would not change result, which is what both
		// analyses read.
		Text.setEditable(false);
		Text.setText("[miRNA ID]"+"	"+"[NSR value]"+"	"+"[TFP value]");
	}

	/**
	 * Loads "ID<TAB>NSR<TAB>TFP" rows from the NSR and TFP window as Browse loads a file.
	 */
	public bioanalysis(ArrayList<String> rows) {
		// Chaining to the no-argument constructor builds the widgets and leaves result empty, so
		// index i of result matches row i in the loop below when the displayed text is extended.
		this();
		String strText="[miRNA ID]"+"	"+"[NSR value]"+"	"+"[TFP value]";
		for(int i=0;i<rows.size();i++){
			// Rows are taken as given: unlike Browse, blank or header lines are not skipped and
			// spaces are not turned into tabs, so each row needs its three columns already
			// tab-separated. Every lowercase r becomes R, e.g. hsa-mir-21 turns into hsa-miR-21.
			result.add(rows.get(i).replace("r", "R"));
			strText = strText+"\n"+result.get(i);
		}
		Text.setText(strText);
		// Moving the caret to 0 scrolls the text area back to the first line after the long text
		// is set.
		Text.setCaretPosition(0);
	}

	/**
	 * Creates every widget, sets its text and font, wires each listener to its private handler,
	 * and places everything with a GroupLayout; it must run before any handler or constructor
	 * touches a widget field, which the no-argument constructor ensures.
	 */
	@SuppressWarnings("unchecked")
        private void initComponents() {

                jLabel5 = new javax.swing.JLabel();
                filePath = new javax.swing.JTextField();
                browse = new javax.swing.JButton();
                jLabel1 = new javax.swing.JLabel();
                jLabel2 = new javax.swing.JLabel();
                jLabel3 = new javax.swing.JLabel();
                jScrollPane1 = new javax.swing.JScrollPane();
                Text = new javax.swing.JTextArea();
                jLabel4 = new javax.swing.JLabel();
                selectfile10 = new javax.swing.JLabel();
                selectfile8 = new javax.swing.JLabel();
                selectfile4 = new javax.swing.JLabel();
                NODthr = new javax.swing.JTextField();
                selectfile7 = new javax.swing.JLabel();
                ratiothr = new javax.swing.JTextField();
                anasubmit = new javax.swing.JButton();
                selectfile5 = new javax.swing.JLabel();
                selectfile9 = new javax.swing.JLabel();
                selectfile11 = new javax.swing.JLabel();
                NODpv = new javax.swing.JTextField();
                selectfile12 = new javax.swing.JLabel();
                ratiopv = new javax.swing.JTextField();
                jButton2 = new javax.swing.JButton();
                reset = new javax.swing.JButton();

                // Closing disposes only this frame; nothing here calls System.exit.
                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

                jLabel5.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                jLabel5.setForeground(new java.awt.Color(0, 0, 153));
                jLabel5.setText("Please upload the text file:");

                filePath.setText("path of the file");
                // Clicking the path field empties it so a path can be typed; Browse then reads
                // whatever text the field holds.
                filePath.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                filePathMouseClicked(evt);
                        }
                });

                browse.setText("Browse");
                browse.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                browseActionPerformed(evt);
                        }
                });

                jLabel1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
                jLabel1.setText("*** Please make sure that the data format in the uploaded file should be like:");

                jLabel2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
                jLabel2.setForeground(new java.awt.Color(0, 0, 204));
                // The sample uses spaces between columns; Browse turns each run of whitespace into
                // one tab, so this form is accepted.
                jLabel2.setText("hsa-miR-1-3p  10  0.12345");

                jLabel3.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                jLabel3.setText("The detailed info in the uploaded text file:");

                Text.setColumns(20);
                Text.setRows(5);
                // Not focusable, so keyboard focus and the caret never land in the read-only area.
                Text.setFocusable(false);
                jScrollPane1.setViewportView(Text);

                jLabel4.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                jLabel4.setForeground(new java.awt.Color(204, 0, 0));
                jLabel4.setText("If there is nothing wrong in the uploaded file, you can start the analysis work below:");

                selectfile10.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile10.setText("1)  Show the distribution of NSR and TFP value respectively.");

                selectfile8.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile8.setForeground(new java.awt.Color(0, 0, 153));
                selectfile8.setText("Please set the thresholds:  ( default: 0 ) ");

                selectfile4.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile4.setText("a.  NSR threshold:");

                // The default 0 selects the branch in anasubmitActionPerformed where no NSR
                // threshold applies and every non-zero NSR counts as above it.
                NODthr.setText("0");
                // A click wipes the field; if it is left blank, the first Start shows the
                // threshold error instead of running.
                NODthr.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                NODthrMouseClicked(evt);
                        }
                });

                selectfile7.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile7.setText("b.  TFP threshold:");

                // The default 0 for TFP works the same way: any value above 0.00 counts as above
                // the threshold.
                ratiothr.setText("0");
                ratiothr.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                ratiothrMouseClicked(evt);
                        }
                });

                // The first Start runs the threshold grouping in anasubmitActionPerformed.
                anasubmit.setText("Start");
                anasubmit.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                anasubmitActionPerformed(evt);
                        }
                });

                selectfile5.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile5.setText("2)  Detect candidate miRNA biomarkers by Wilcoxon signed-rank test.");

                selectfile9.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile9.setForeground(new java.awt.Color(0, 0, 153));
                selectfile9.setText("Please set the p-value of significant level:  ( default: 0.05 ) ");

                selectfile11.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile11.setText("a.  P-value of NSR:");

                // Default significance level; jButton2ActionPerformed accepts only levels from 0
                // to 1.
                NODpv.setText("0.05");
                NODpv.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                NODpvMouseClicked(evt);
                        }
                });

                selectfile12.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
                selectfile12.setText("b.  P-value of TFP:");

                ratiopv.setText("0.05");
                ratiopv.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                ratiopvMouseClicked(evt);
                        }
                });
                // Pressing Enter in this field reaches an empty handler, so it has no effect; only
                // the second Start runs the test.
                ratiopv.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                ratiopvActionPerformed(evt);
                        }
                });

                // The second Start runs the p-value tests in jButton2ActionPerformed.
                jButton2.setText("Start");
                jButton2.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                jButton2ActionPerformed(evt);
                        }
                });

                // Reset returns the window to its start state; see resetActionPerformed.
                reset.setText("Reset");
                reset.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                resetActionPerformed(evt);
                        }
                });

                // The horizontal group puts the labels and fields on the left and the two Start
                // buttons in one shared column to their right; the vertical group below stacks the
                // rows top to bottom in the same order.
                javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                layout.setHorizontalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(32, 32, 32)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(selectfile10)
                                        .addComponent(selectfile5)
                                        .addComponent(jLabel4)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(20, 20, 20)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(selectfile11)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(NODpv, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(selectfile9)))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(23, 23, 23)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(selectfile8)
                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                                        .addGroup(layout.createSequentialGroup()
                                                                                .addGap(0, 0, Short.MAX_VALUE)
                                                                                .addComponent(selectfile12)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(ratiopv, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(layout.createSequentialGroup()
                                                                                .addComponent(selectfile4)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(NODthr, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addComponent(selectfile7)
                                                                                .addGap(18, 18, 18)
                                                                                .addComponent(ratiothr, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                                .addGap(59, 59, 59)
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(anasubmit, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                        .addComponent(jLabel3)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addComponent(jLabel1)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(jLabel2))
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addComponent(jLabel5)
                                                .addGap(18, 18, 18)
                                                .addComponent(filePath)))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(browse, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(reset, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap(40, Short.MAX_VALUE))
                );
                // Each BASELINE group keeps a label and its fields on one text line; the text area
                // is fixed at 125 pixels tall with Reset aligned to its bottom edge.
                layout.setVerticalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(35, 35, 35)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel5)
                                        .addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(browse))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel1)
                                        .addComponent(jLabel2))
                                .addGap(22, 22, 22)
                                .addComponent(jLabel3)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(reset))
                                .addGap(24, 24, 24)
                                .addComponent(jLabel4)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 22, Short.MAX_VALUE)
                                .addComponent(selectfile10)
                                .addGap(18, 18, 18)
                                .addComponent(selectfile8)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(selectfile4)
                                        .addComponent(NODthr, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(selectfile7)
                                        .addComponent(ratiothr, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anasubmit))
                                .addGap(22, 22, 22)
                                .addComponent(selectfile5)
                                .addGap(18, 18, 18)
                                .addComponent(selectfile9)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(selectfile11)
                                        .addComponent(NODpv, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(selectfile12, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ratiopv, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton2))
                                .addGap(35, 35, 35))
                );

                // pack sizes the frame to the preferred sizes the layout computes, so it has to
                // come after both groups are set.
                pack();
        }

        /**
         * Passing null clears the field; anasubmitActionPerformed treats the empty text as a
         * missing threshold and shows an error.
         */
        private void NODthrMouseClicked(java.awt.event.MouseEvent evt) {
                NODthr.setText(null);
        }

        /**
         * Same clearing for the TFP threshold.
         */
        private void ratiothrMouseClicked(java.awt.event.MouseEvent evt) {
                ratiothr.setText(null);
        }

        /**
         * Checks the inputs, then walks result once and files each ID by comparing its NSR with
         * the NSR threshold and its TFP with the TFP threshold. With a positive NSR threshold T,
         * an NSR of 0 goes to the zero list, one above T to the over list, and one from 1 to T to
         * the between list; e.g. T = 10 sends 0, 5 and 12 to zero, between and over. With T = 0
         * the between list stays empty and any non-zero value counts as over. TFP follows the same
         * rules with doubles.
         */
        private void anasubmitActionPerformed(java.awt.event.ActionEvent evt) {

                // The thresholds do not change during the loop, so a zero threshold sets its flag
                // false on the first row and every later one, and a positive threshold leaves it
                // true.
                boolean setnodthreshold=true;
                boolean setratiothreshold=true;
                
                // The lists hold IDs only, taken from column 0; the NSR and TFP groupings are
                // independent, so one ID sits in one NSR list, one TFP list and possibly
                // overboththrlist.
                ArrayList <String> nodzerolist=new ArrayList<>(); 
                ArrayList <String> overnodthrlist=new ArrayList<>(); 
                ArrayList <String> betweennodthrlist=new ArrayList<>();
                ArrayList <String> ratiozerolist=new ArrayList<>(); 
                ArrayList <String> overratiothrlist=new ArrayList<>(); 
                ArrayList <String> betweenratiothrlist=new ArrayList<>(); 
                ArrayList <String> overboththrlist=new ArrayList<>();
                
                // An empty result means nothing was loaded or Reset was pressed; the threshold
                // fields are not read in that case.
                if(result.isEmpty()){
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(null, "No calculated info here. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);            
                }else if(NODthr.getText().trim().isEmpty() || ratiothr.getText().trim().isEmpty()
                        || Integer.valueOf(NODthr.getText().toString())<0 || (Double.parseDouble(ratiothr.getText().toString())<0)){
                        // Blank fields are tested first, so the || chain stops before parsing
                        // empty text; a negative threshold also lands here.
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(null, "Please input both the "
                                + "thresholds equal or over 0 (>=0) !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                }else{
                        for(int i=0;i<result.size();i++){
                                // Each row must have at least three tab-separated columns: ID, NSR
                                // and TFP. Column 1 is parsed as an int here, so "10.0" throws
                                // NumberFormatException. Column 2 is parsed as a double.
                                String resultList[] = result.get(i).split("\t");
                                // The NSR threshold is parsed again with Integer.valueOf on every
                                // row; it must be a bare integer, because text such as 1.5 or a
                                // number padded with spaces throws NumberFormatException out of
                                // this handler.
                                if (Integer.valueOf(NODthr.getText().toString()) > 0){
                                        if(Integer.parseInt(resultList[1])==0) { nodzerolist.add(resultList[0]); }
                                        if(Integer.parseInt(resultList[1])>Integer.valueOf(NODthr.getText().toString())){
                                                overnodthrlist.add(resultList[0]);
                                        }
                                        // The lower bound excludes 0 so a zero NSR goes only to
                                        // the zero list; a negative NSR fails all three tests and
                                        // joins none of the NSR lists.
                                        if (Integer.parseInt(resultList[1])>0 && Integer.parseInt(resultList[1])<=Integer.valueOf(NODthr.getText().toString())){
                                                betweennodthrlist.add(resultList[0]);
                                        }
                                }else{
                                        // With no NSR threshold the value is split only into zero
                                        // and non-zero; a negative NSR counts as non-zero and goes
                                        // to the over list.
                                        setnodthreshold=false;
                                        if(Integer.parseInt(resultList[1])==0) {
                                                nodzerolist.add(resultList[0]);
                                        }else{ 
                                                overnodthrlist.add(resultList[0]);
                                        }
                                }

                                if (Double.parseDouble(ratiothr.getText().toString()) > 0.00){
                                        // The comparison is exact: a TFP written as 0, 0.0 or 0.00
                                        // parses to zero and lands in the zero list.
                                        if(Double.parseDouble(resultList[2])==0.00) { ratiozerolist.add(resultList[0]); }
                                        if(Double.parseDouble(resultList[2])>Double.parseDouble(ratiothr.getText().toString())){
                                                overratiothrlist.add(resultList[0]);
                                        }
                                        if (Double.parseDouble(resultList[2])>0.00 && Double.parseDouble(resultList[2])<=Double.parseDouble(ratiothr.getText().toString())){
                                                betweenratiothrlist.add(resultList[0]);
                                        }
                                }else{
                                        // With no TFP threshold, values above 0.00 go to the over
                                        // list and everything else, negatives included, to the
                                        // zero list.
                                        setratiothreshold=false;
                                        if(Double.parseDouble(resultList[2])>0.00){
                                                overratiothrlist.add(resultList[0]);
                                        }else{
                                                ratiozerolist.add(resultList[0]);
                                        }
                                }
                                
                                // Apart from the two branches above, this compares both values
                                // with the raw thresholds; with both thresholds at 0, a row with
                                // NSR 5 and TFP 0.2 is added, while one with NSR -1 is not.
                                if(Integer.parseInt(resultList[1])>Integer.valueOf(NODthr.getText().toString()) 
                                        && Double.parseDouble(resultList[2])>Double.parseDouble(ratiothr.getText().toString())){
                                        overboththrlist.add(resultList[0]);
                                }
                             
                        }

                        // The thresholds go on as the text in the fields, not as the parsed
                        // numbers.
                        String NODthre=NODthr.getText().toString();
                        String ratiothre=ratiothr.getText().toString();

                        // Both size arguments are the number of rows in result; the lists
                        // themselves carry only IDs.
                        NODanalysis s=new NODanalysis(null, false, result.size(), result.size(),
                                nodzerolist, overnodthrlist, betweennodthrlist, ratiozerolist, overratiothrlist, betweenratiothrlist, overboththrlist,
                                setnodthreshold, setratiothreshold, NODthre, ratiothre);
                        
                        // Centres the dialog by taking half the spare space: a 1920-pixel-wide
                        // screen and a 600-pixel-wide dialog give x = (1920 - 600) / 2 = 660, and
                        // y is found the same way.
                        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                        Dimension dialogSize = s.getPreferredSize();
                        s.setLocation((screenSize.width - dialogSize.width)/2, (screenSize.height - dialogSize.height)/2);
                        s.setVisible(true);
                        s.setTitle("Result of NSR and TFP statistics and analysis");

                }
        }

        /**
         * Clears the NSR level so a new one can be typed.
         */
        private void NODpvMouseClicked(java.awt.event.MouseEvent evt) {
                NODpv.setText(null);
        }

        /**
         * Clears the TFP level so a new one can be typed.
         */
        private void ratiopvMouseClicked(java.awt.event.MouseEvent evt) {
                ratiopv.setText(null);
        }

        /**
         * Validates both significance levels, then, if rows are loaded, builds a worker Thread
         * that tests every NSR, keeps the rows whose p-value is at or below the NSR level, tests
         * TFP only among those, and opens biomarkeranalysis with the three result lists. The level
         * check runs before the empty-data check, so a bad level is reported even when nothing is
         * loaded.
         */
        private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
                // A blank field counts as -1, which the range check below rejects. That check
                // accepts 0 and 1 inclusive.
                double setnodp=NODpv.getText().trim().isEmpty()?-1:Double.valueOf(NODpv.getText().toString());
                // Double.valueOf ignores surrounding spaces but throws NumberFormatException on
                // text such as abc, and this handler does not catch it.
                double setratiop=ratiopv.getText().trim().isEmpty()?-1:Double.valueOf(ratiopv.getText().toString());
                if(setnodp>1 || setnodp<0 || setratiop>1 || setratiop<0){
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(null, "Please set the p-value "
                                + "between 0 and 1.", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                }else{
                        if(result.isEmpty()){
                                Object[] options = {"OK"};
                                JOptionPane.showOptionDialog(null, "No calculated info here. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                        }else{
                                // An anonymous Thread subclass; its run method does the tests away
                                // from the click handler, and every list it builds is local to
                                // run.
                                Thread thread = new Thread(){
                                        @Override
                                        public void run() {
                                                ArrayList <String> pvalres=new ArrayList<>();
                                                ArrayList <String> nodpvalres=new ArrayList<>();
                                                ArrayList <String> nodpvalresfin=new ArrayList<>();
                                                ArrayList <String> ratiotrue=new ArrayList<>();
                                                ArrayList <String> ratiopvalres=new ArrayList<>();
                                                ArrayList <String> ratiopvalresfin=new ArrayList<>();

                                                try {
                                                        // pvalres refers to the same list object as result,
                                                        // not a copy, so the worker reads rows straight from
                                                        // the frame's field.
                                                        pvalres=result; 
                                                        if(pvalres.isEmpty()){

                                                        }else{
                                                                // nodarr holds every row's NSR, parsed as double
                                                                // here, so 10.0 is accepted, unlike the int parse in
                                                                // anasubmitActionPerformed; it is the sample each
                                                                // NSR is tested against.
                                                                double nodarr[];
                                                                nodarr=new double[pvalres.size()];
                                                                for(int i=0;i<pvalres.size();i++){
                                                                        String[] getList = pvalres.get(i).split("\t");
                                                                        nodarr[i]=Double.valueOf(getList[1]);
                                                                }

                                                                // Each row's NSR goes to hypothesistest.wilcoxTest
                                                                // together with the full sample, and the returned
                                                                // value is used as that row's p-value.
                                                                for(int i=0;i<pvalres.size();i++){
                                                                        String[] getList = pvalres.get(i).split("\t");
                                                                        double pvalue=
                                                                            hypothesistest.wilcoxTest(nodarr, Double.valueOf(getList[1]));
                                                                        // Rows are rebuilt as ID, NSR, NSR p-value, TFP, so
                                                                        // TFP moves from column 2 to column 3 and the later
                                                                        // steps read it at index 3.
                                                                        nodpvalres.add(getList[0]+"\t"+getList[1]+"\t"+Double.toString(pvalue)+"\t"+getList[2]);
                                                                        // The cut-off is inclusive: with a level of 0.05, a
                                                                        // p-value of 0.05 is kept and 0.051 is dropped.
                                                                        if(pvalue<=setnodp){
                                                                                nodpvalresfin.add(getList[0]+"\t"+getList[1]+"\t"+Double.toString(pvalue)+"\t"+getList[2]);
                                                                        }
                                                                }
                                                                
                                                                // When no row passes the NSR test, the TFP step is
                                                                // skipped and ratiopvalres and ratiopvalresfin reach
                                                                // the dialog empty.
                                                                if(nodpvalresfin.isEmpty()){}
                                                                else{
                                                                        for(int i=0;i<nodpvalresfin.size();i++){
                                                                                String[] getList = nodpvalresfin.get(i).split("\t");
                                                                                // ratiotrue gets the same four columns of every row
                                                                                // that passed the NSR test.
                                                                                ratiotrue.add(getList[0]+"\t"+getList[1]+"\t"+getList[2]+"\t"+getList[3]);
                                                                        }

                                                                        if(ratiotrue.isEmpty()){}else{
                                                                                // ratioarr holds only the TFP values of rows that
                                                                                // passed the NSR test, so each TFP p-value is
                                                                                // relative to that subset, not to all loaded rows;
                                                                                // with 100 rows of which 8 pass, the sample has 8
                                                                                // values.
                                                                                double ratioarr[];
                                                                                ratioarr=new double[ratiotrue.size()];
                                                                                for(int i=0;i<ratiotrue.size();i++){
                                                                                        String[] getList = ratiotrue.get(i).split("\t");
                                                                                        ratioarr[i]=Double.valueOf(getList[3]);
                                                                                }

                                                                                for(int i=0;i<ratiotrue.size();i++){
                                                                                        String[] getList = ratiotrue.get(i).split("\t");
                                                                                        double pvalue=
                                                                                                hypothesistest.wilcoxTest(ratioarr, Double.valueOf(getList[3]));
                                                                                        // Five columns: ID, NSR, NSR p-value, TFP, TFP
                                                                                        // p-value; ratiopvalres keeps every tested row
                                                                                        // whatever its p-value.
                                                                                        ratiopvalres.add(getList[0]+"\t"+
                                                                                                getList[1]+"\t"+getList[2]+"\t"+getList[3]+"\t"+Double.toString(pvalue));
                                                                                        // The same inclusive rule, this time with the TFP
                                                                                        // level.
                                                                                        if(pvalue<=setratiop){
                                                                                                ratiopvalresfin.add(getList[0]+"\t"+
                                                                                                        getList[1]+"\t"+getList[2]+"\t"+getList[3]+"\t"+Double.toString(pvalue));
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                } catch (Exception e) {
                                                        // Any failure, e.g. a row with fewer than three
                                                        // columns giving ArrayIndexOutOfBoundsException or a
                                                        // non-numeric value, is rethrown as
                                                        // RuntimeException; run ends there and the dialog
                                                        // below is never scheduled.
                                                        throw new RuntimeException(e);
                                                }
                                                // The dialog is created on the event thread. It
                                                // receives the full NSR list, the TFP-tested subset
                                                // and the final list that passed both tests.
                                                java.awt.EventQueue.invokeLater(new Runnable() {
                                                        public void run() {
                                                                // setnodp, setratiop and the three lists are each
                                                                // assigned only once, which lets the anonymous
                                                                // classes capture them; reassigning any of them
                                                                // would not compile. result.size() is read when this
                                                                // Runnable runs.
                                                                biomarkeranalysis s=new biomarkeranalysis(null, false, setnodp, setratiop, result.size(), nodpvalres, ratiopvalres, ratiopvalresfin);

                                                                // Same centring arithmetic as in
                                                                // anasubmitActionPerformed.
                                                                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                                                                Dimension dialogSize = s.getPreferredSize();
                                                                s.setLocation((screenSize.width - dialogSize.width)/2, (screenSize.height - dialogSize.height)/2);
                                                                s.setVisible(true);
                                                                s.setTitle("Result of miRNA biomarker identification");
                                                        }
                                                });
                                        }
                                };        
                                // The worker goes to Progress.show with a null owner and the
                                // waiting, finished and cancel texts; this method never calls
                                // start on it, so whether and when it runs is up to Progress.
                                Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
                        }
                }
        }

        /**
         * Clears result, lets the user pick a file, and opens the text in the path field: each
         * line that is neither blank nor the header becomes one tab-separated row in result, the
         * rows are shown under the header, and a dialog reports the count. Any exception while
         * opening or reading shows an error dialog instead.
         */
        private void browseActionPerformed(java.awt.event.ActionEvent evt) {
                result.clear();
                final JFileChooser fileChooser = new JFileChooser();
                fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
                fileChooser.setDialogTitle("Open the file"); 
                // The txt filter is added alongside the chooser's existing filters.
                fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
                int ret = fileChooser.showOpenDialog(null);
                // Only an approved choice changes the path field; a cancel leaves its text as it
                // was.
                if (ret == JFileChooser.APPROVE_OPTION) {
                        String filepath = fileChooser.getSelectedFile().getAbsolutePath();
                        filePath.setText(filepath);
                }

                // This runs even when the chooser was cancelled, so whatever text the path field
                // holds is read. That is the previous path, the placeholder, or an empty string
                // after a click cleared it. An unreadable path throws and is reported below, leaving
                // result empty because it was cleared first.
                File file = new File(filePath.getText().toString());
                try
                {
                        // FileReader decodes the file with the platform's default charset.
                        FileReader fr = new FileReader(file);
                        BufferedReader bufr= new BufferedReader(fr);
                        String s = null;  
                        while((s = bufr.readLine())!=null)  
                        {  
                                // A blank line and the column header are skipped, and columns
                                // separated by spaces, as in the example above, are joined by tabs.
                                if(s.trim().isEmpty() || s.startsWith("[miRNA ID]")) continue;
                                // Example: hsa-mir-1-3p  10  0.12345 becomes hsa-miR-1-3p, 10 and
                                // 0.12345 joined by tabs. Trimming first stops leading spaces from
                                // creating an empty first column, and every lowercase r in the
                                // line becomes R.
                                result.add(s.trim().replaceAll("\\s+", "\t").replace("r", "R"));
                        }    
                        bufr.close();  
                        fr.close();
                        
                        // The display is rebuilt from result, not from the raw file, so it shows
                        // the normalised rows.
                        String strText="[miRNA ID]"+"	"+"[NSR value]"+"	"+"[TFP value]";
                        for(int i=0;i<result.size();i++){
                                strText = strText+"\n"+result.get(i);
                        }
                        Text.setText(strText);
                        Text.setCaretPosition(0);
                        Object[] options = {"OK"};
                        // The count includes every row read, without blank lines and the header.
                        JOptionPane.showOptionDialog(null, "There are "+result.size()+" miRNAs in the uploaded file.", "Information", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);        
                }catch (Exception e)
                {
                        // If reading fails partway, rows added before the failure stay in result
                        // while the text area keeps its earlier content.
                        e.printStackTrace();
                        Object[] options = {"OK"};
                        JOptionPane.showOptionDialog(null, "The file cannot be read. Please check !", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                } 
        }

        /**
         * Clearing on click means a Browse cancelled afterwards reads an empty path and reports
         * the file as unreadable.
         */
        private void filePathMouseClicked(java.awt.event.MouseEvent evt) {
                filePath.setText(null);
        }

        /**
         * Restores the start state: header only, placeholder path and no rows, so both Start
         * buttons report missing data until a new load. The threshold and p-value fields keep
         * their current text.
         */
        private void resetActionPerformed(java.awt.event.ActionEvent evt) {
                Text.setText("[miRNA ID]"+"	"+"[NSR value]"+"	"+"[TFP value]");
                filePath.setText("path of the file");
                result.clear();
        }

        private void ratiopvActionPerformed(java.awt.event.ActionEvent evt) {
                
        }

        /**
         * Picks the Nimbus look and feel when it is among the installed ones and otherwise keeps
         * the default; a failure while switching is logged at SEVERE and start-up carries on.
         */
        public static void main(String args[]) {
                try {
                        for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                                if ("Nimbus".equals(info.getName())) {
                                        javax.swing.UIManager.setLookAndFeel(info.getClassName());
                                        break;
                                }
                        }
                } catch (ClassNotFoundException ex) {
                        java.util.logging.Logger.getLogger(bioanalysis.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                } catch (InstantiationException ex) {
                        java.util.logging.Logger.getLogger(bioanalysis.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                } catch (IllegalAccessException ex) {
                        java.util.logging.Logger.getLogger(bioanalysis.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                } catch (javax.swing.UnsupportedLookAndFeelException ex) {
                        java.util.logging.Logger.getLogger(bioanalysis.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                }
                
                // The frame is built and shown on the event dispatch thread, as Swing requires.
                java.awt.EventQueue.invokeLater(new Runnable() {
                        public void run() {
                                new bioanalysis().setVisible(true);
                        }
                });
        }

        // Variables declaration - do not modify                     
        private javax.swing.JTextArea Text;
        /**
         * First Start button, which runs the threshold grouping.
         */
        private javax.swing.JButton anasubmit;
        private javax.swing.JButton browse;
        /**
         * Holds the path Browse opens, whether chosen in the dialog or typed.
         */
        private javax.swing.JTextField filePath;
        /**
         * Second Start button, which runs the p-value tests.
         */
        private javax.swing.JButton jButton2;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JLabel jLabel2;
        private javax.swing.JLabel jLabel3;
        private javax.swing.JLabel jLabel4;
        private javax.swing.JLabel jLabel5;
        private javax.swing.JScrollPane jScrollPane1;
        /**
         * Significance level for the NSR test; it must be from 0 to 1.
         */
        private javax.swing.JTextField NODpv;
        /**
         * NSR threshold; parsed as an int once per row during the grouping.
         */
        private javax.swing.JTextField NODthr;
        /**
         * Significance level for the TFP test; it must be from 0 to 1.
         */
        private javax.swing.JTextField ratiopv;
        /**
         * TFP threshold; parsed as a double and compared with each row's TFP.
         */
        private javax.swing.JTextField ratiothr;
        private javax.swing.JLabel selectfile10;
        private javax.swing.JLabel selectfile11;
        private javax.swing.JLabel selectfile12;
        private javax.swing.JLabel selectfile4;
        private javax.swing.JLabel selectfile5;
        private javax.swing.JLabel selectfile7;
        private javax.swing.JLabel selectfile8;
        private javax.swing.JLabel selectfile9;
        private javax.swing.JButton reset;
        // End of variables declaration
}
