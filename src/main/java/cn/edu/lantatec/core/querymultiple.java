/*
 * Runs a Swing window for batch lookup of mature miRNAs in a SQLite database, taking IDs typed
 * with ";" separators, one per line from a text file, or both. The Submit handler gathers and
 * normalizes the IDs, rejects empty input or more than 200 IDs, and builds a worker thread for
 * Progress.show. For each ID the worker searches the mature table, falling back to the preid alias
 * table, then follows processing to stemloop rows. It builds two display strings for the result
 * areas and two line lists that the Save buttons write to text files. The line lists and the
 * static connection fields are shared state that each run resets, so Save writes whatever the last
 * completed run produced.
 */
package cn.edu.lantatec.core;

import cn.edu.lantatec.other.Closer;
import cn.edu.lantatec.other.ExtensionFileFilter;
import cn.edu.lantatec.other.Progress;
import cn.edu.lantatec.other.connectSQLite;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Keeps each result twice: as display text in the two read-only areas, and as line lists for
 * saving. The submit worker updates both forms together, while the Clear buttons reset only the
 * display text.
 */
public class querymultiple extends javax.swing.JFrame {
      /**
       * Static, so every instance of this window shares it. Each submit run reassigns it with a
       * fresh connection. query reads it at call time, so query only works after a run has set it.
       */
      static Connection con;
      static Statement sql;
      /**
       * Holds the cursor from the latest query. Every query call replaces it, so a branch that
       * still needs an earlier cursor must first copy its values out, as the multi-stem-loop
       * branches do with their pre_ID lists.
       */
      static ResultSet res;
    
      /**
       * Lines for the mature Save button, one entry per output line. A found ID adds its header,
       * the ">" ID-and-accession line and the sequence. An ID found nowhere adds its header and a
       * "No results" line. Unlike the text area, these lines have no blank separators between IDs.
       */
      ArrayList<String> matureinfoTextwrite = new ArrayList<>();
      /**
       * Lines for the stem-loop Save button. Each stem-loop adds a ">" line, its sequence and its
       * secondary structure. The header line for an ID appears once, even when several stem-loops
       * follow it.
       */
      ArrayList<String> previousinfoTextwrite = new ArrayList<>();
    
    /**
     * initComponents has to run first because it creates the two text areas used on the next
     * lines; until it runs those fields are null. Read-only areas change only through Submit and
     * the Clear buttons, and the Save checks rely on that.
     */
    public querymultiple() {
        initComponents();
        
        previousmiRNAinfoText.setEditable(false);
        maturemiRNAinfoText.setEditable(false);
    }

    //使用参数化查询执行只带一个参数的SQL语句
    private static ResultSet query(String text, String param) throws SQLException {
        PreparedStatement ps = con.prepareStatement(text);
        ps.setString(1, param);
        return ps.executeQuery();
    }

    
    /**
     * Creates every widget and wires each listener to its handler method below. It then lays
     * everything out with two GroupLayouts: one for the inner panel, and one for the content pane,
     * which holds that panel plus the stem-loop Save and Clear buttons.
     */
    @SuppressWarnings("unchecked")
                          
    private void initComponents() {

        jPanelmiRNA = new javax.swing.JPanel();
        miRID = new javax.swing.JTextField();
        miRsubmit = new javax.swing.JButton();
        miRreset = new javax.swing.JButton();
        miRnamelab3 = new javax.swing.JLabel();
        miRnamelab4 = new javax.swing.JLabel();
        previousmiRNAinfo = new javax.swing.JScrollPane();
        previousmiRNAinfoText = new javax.swing.JTextArea();
        maturemiRNAinfo = new javax.swing.JScrollPane();
        maturemiRNAinfoText = new javax.swing.JTextArea();
        miRnamelab7 = new javax.swing.JLabel();
        miRnamelab8 = new javax.swing.JLabel();
        filePath = new javax.swing.JTextField();
        Browse = new javax.swing.JButton();
        savematureinfo = new javax.swing.JButton();
        clearmatureinfo = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        example = new javax.swing.JButton();
        savepreviousinfo = new javax.swing.JButton();
        clearpreviousinfo = new javax.swing.JButton();

        // Closing the window disposes only this frame instead of calling System.exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        

        // The placeholder strings "mature miRNA IDs", "path of the file", "mature miRNA info" and
        // "stem-loop info" are compared word for word by the submit and save handlers and restored
        // by Reset and Clear. A change to one must be repeated in every place that uses it.
        miRID.setText("mature miRNA IDs");
        // Every click in the field, not just the first, wipes its text through miRIDMouseClicked,
        // including text the user has already typed.
        miRID.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                miRIDMouseClicked(evt);
            }
        });
        miRID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miRIDActionPerformed(evt);
            }
        });

        miRsubmit.setText("Submit");
        miRsubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miRsubmitActionPerformed(evt);
            }
        });

        miRreset.setText("Reset");
        miRreset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miRresetActionPerformed(evt);
            }
        });

        // Font style 1 is Font.BOLD; the same style is used for every bold label below.
        miRnamelab3.setFont(new java.awt.Font("Arial", 1, 13));
        miRnamelab3.setText("Please input the IDs of mature miRNAs :");

        miRnamelab4.setFont(new java.awt.Font("Arial", 1, 13));
        miRnamelab4.setText("Please select the file:");

        previousmiRNAinfoText.setColumns(20);
        previousmiRNAinfoText.setRows(5);
        previousmiRNAinfoText.setText("stem-loop info");
        // Keeping both result areas out of keyboard focus, together with the read-only setting
        // from the constructor, leaves their text under program control only.
        previousmiRNAinfoText.setFocusable(false);
        previousmiRNAinfoText.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                previousmiRNAinfoTextMouseClicked(evt);
            }
        });
        previousmiRNAinfo.setViewportView(previousmiRNAinfoText);

        maturemiRNAinfoText.setColumns(20);
        maturemiRNAinfoText.setRows(5);
        maturemiRNAinfoText.setText("mature miRNA info");
        maturemiRNAinfoText.setFocusable(false);
        maturemiRNAinfoText.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                maturemiRNAinfoTextMouseClicked(evt);
            }
        });
        maturemiRNAinfo.setViewportView(maturemiRNAinfoText);

        miRnamelab7.setFont(new java.awt.Font("Arial", 1, 13));
        miRnamelab7.setText("Mature miRNA info:");

        miRnamelab8.setFont(new java.awt.Font("Arial", 1, 13));
        miRnamelab8.setText("Stem-loop info:");

        filePath.setText("path of the file");
        // Like the ID field, a click here clears the path, so a chosen file must be picked again
        // through Browse after any click.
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

        // Browse only fills in the path. The file itself is opened when Submit is pressed, so
        // Submit queries the file's contents as they are at that moment.
        Browse.setText("Browse");
        Browse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BrowseActionPerformed(evt);
            }
        });

        savematureinfo.setText("Save");
        savematureinfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savematureinfoActionPerformed(evt);
            }
        });

        clearmatureinfo.setText("Clear");
        clearmatureinfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearmatureinfoActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setText("You can input mature miRNA IDs directly (using \";\" to split) or upload them from a text file:");

        example.setText("Example");
        example.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exampleActionPerformed(evt);
            }
        });

        // Horizontally, the two input rows sit beside a column holding Example and Browse. Submit
        // and Reset sit after a 270-pixel gap. Both result scroll panes default to 695 pixels wide
        // and can grow.
        javax.swing.GroupLayout jPanelmiRNALayout = new javax.swing.GroupLayout(jPanelmiRNA);
        jPanelmiRNA.setLayout(jPanelmiRNALayout);
        jPanelmiRNALayout.setHorizontalGroup(
            jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(maturemiRNAinfo, javax.swing.GroupLayout.DEFAULT_SIZE, 695, Short.MAX_VALUE)
            .addComponent(previousmiRNAinfo)
            .addGroup(jPanelmiRNALayout.createSequentialGroup()
                .addGroup(jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelmiRNALayout.createSequentialGroup()
                        .addComponent(miRnamelab3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(miRID))
                    .addGroup(jPanelmiRNALayout.createSequentialGroup()
                        .addComponent(miRnamelab4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filePath)))
                .addGap(18, 18, 18)
                .addGroup(jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(Browse, javax.swing.GroupLayout.DEFAULT_SIZE, 79, Short.MAX_VALUE)
                    .addComponent(example, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addGroup(jPanelmiRNALayout.createSequentialGroup()
                .addGroup(jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelmiRNALayout.createSequentialGroup()
                        .addGap(270, 270, 270)
                        .addComponent(miRsubmit, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(58, 58, 58)
                        .addComponent(miRreset, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(miRnamelab7, javax.swing.GroupLayout.PREFERRED_SIZE, 154, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(miRnamelab8, javax.swing.GroupLayout.PREFERRED_SIZE, 154, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelmiRNALayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(savematureinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(46, 46, 46)
                .addComponent(clearmatureinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(82, 82, 82))
        );
        // Top to bottom: the hint label, the ID row, the file row, Submit and Reset, then the
        // mature label with its 170-pixel area and its Save and Clear row. The stem-loop label and
        // its 170-pixel area follow, pushed down by a stretchable gap.
        jPanelmiRNALayout.setVerticalGroup(
            jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelmiRNALayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(22, 22, 22)
                .addGroup(jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(miRnamelab3)
                    .addComponent(miRID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(example))
                .addGap(18, 18, 18)
                .addGroup(jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(miRnamelab4)
                    .addComponent(filePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(Browse))
                .addGap(20, 20, 20)
                .addGroup(jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(miRsubmit)
                    .addComponent(miRreset))
                .addGap(20, 20, 20)
                .addComponent(miRnamelab7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(maturemiRNAinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addGroup(jPanelmiRNALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(savematureinfo)
                    .addComponent(clearmatureinfo))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(miRnamelab8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(previousmiRNAinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );

        // The stem-loop Save and Clear buttons are not in the inner panel. The content-pane layout
        // below places them under the panel.
        savepreviousinfo.setText("Save");
        savepreviousinfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savepreviousinfoActionPerformed(evt);
            }
        });

        clearpreviousinfo.setText("Clear");
        clearpreviousinfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearpreviousinfoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel has 32-pixel margins. The stem-loop buttons are right-aligned with a 111-pixel
        // trailing gap, so they line up under the stem-loop area.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(32, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jPanelmiRNA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(32, 32, 32))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(savepreviousinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(46, 46, 46)
                        .addComponent(clearpreviousinfo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(111, 111, 111)))
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(jPanelmiRNA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(savepreviousinfo)
                    .addComponent(clearpreviousinfo))
                .addContainerGap(30, Short.MAX_VALUE))
        );

        // pack sizes the frame from the layouts' preferred sizes, so the 695-pixel width and the
        // 170-pixel area heights set the initial window size.
        pack();
    }                      

    /**
     * setText(null) leaves the field empty, and Submit treats an empty field the same as the
     * placeholder: no typed IDs.
     */
    private void miRIDMouseClicked(java.awt.event.MouseEvent evt) {                                   
        miRID.setText(null);	
    }                                  

    /**
     * Pressing Enter in the ID field lands here and does nothing; lookups start only from the
     * Submit button.
     */
    private void miRIDActionPerformed(java.awt.event.ActionEvent evt) {                                      

    }                                     

    /**
     * Validates and collects the input on the event thread, then hands the database work to a
     * worker thread. Each outcome ends in one of four ways: an error dialog, a read-error return,
     * a limit warning, or a worker run.
     */
    private void miRsubmitActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Both areas go back to their placeholders before any check. So a rejected submit also
        // hides earlier results and makes both Save buttons refuse. The save lists keep the
        // earlier run's lines until a worker clears them.
        maturemiRNAinfoText.setText("mature miRNA info");
        previousmiRNAinfoText.setText("stem-loop info");
        
        ArrayList<String> miRIDs = new ArrayList<>();
        
        // Each input counts as absent when it holds its placeholder or nothing. One present input
        // is enough to go on. When both are present, typed IDs come first in the list, followed by
        // the file's lines.
        if( (miRID.getText().toString().equals("mature miRNA IDs") || miRID.getText().toString().equals(""))		&&
            (filePath.getText().toString().equals("path of the file") || filePath.getText().toString().equals("")) ){
            
                // A single "OK" button is passed as the option list, a pattern repeated for every
                // dialog in this class.
                Object[] options = {"OK"};
	        JOptionPane.showOptionDialog(null,"Please input mature miRNA IDs !","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
        }
        else{
            int i;
            
            if(!miRID.getText().toString().equals("mature miRNA IDs") && !miRID.getText().toString().equals(""))
            {
	        // Pieces are trimmed, so "a; b" looks up "b". An empty piece between ";;" is dropped
	        // only when it is trailing, because of String.split.
	        String[] spmiRID = miRID.getText().toString().split(";");
	        // Example: "hsa-mir-93-5p; hsa-let-7a" yields "hsa-miR-93-5p" and "hsa-let-7a". Every
	        // lowercase r in an ID is uppercased, not only the one in "mir".
	        for(i=0;i<spmiRID.length;i++)
	        {
                    //将用户输入的mature miRNA ID中的r转换成R（提高泛用性，以免用户输入hsa-mir-1时查不到结果）
	            miRIDs.add(spmiRID[i].trim().replace("r","R"));
	        }
	    }
	    if( !filePath.getText().toString().equals("path of the file") && !filePath.getText().toString().equals("") ){
	        // The text is used directly as a File path, so a relative path resolves against the
	        // working directory.
	        File file=new File(filePath.getText().toString());
	        try{
                    // Lines are read until readLine returns null. A blank line trims to an empty
                    // ID, which is still added and counts toward the 200-ID limit.
                    FileReader fr=new FileReader(file);
                    BufferedReader  bufr=new BufferedReader(fr);
                    String s=null;
                    while((s=bufr.readLine())!=null){
                        // File input gets the same trim and r-to-R rewrite as typed input. There is one ID
                        // per line, with no ";" splitting, so a line holding "a;b" is looked up as
                        // a single ID.
                        miRIDs.add(s.trim().replace("r","R"));
                    }
                    bufr.close();
                    fr.close();
	        }
	        catch(Exception e){
                    // Any read failure, such as a missing file or a directory path, shows the
                    // error and returns. Typed IDs are dropped as well, so nothing is queried.
                    e.printStackTrace();
                    Object[] options = {"OK"};
                    JOptionPane.showOptionDialog(null,"Cannot read the file. Please check !","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
                    return;
	        }
        }
        
	// The limit applies to the combined list, and repeated IDs count each time. For example, 150
	// typed IDs plus 60 file lines make 210, and the whole request is refused rather than cut
	// down.
	if(miRIDs.size() > 200){
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(null,"Please submit no more than 200 miRNAs at a time.","Warning",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	}
        else if(miRIDs.size() > 0){
            
            // The database work runs on this thread, handed to Progress.show, so the dialog can
            // stay responsive. The text areas are set from here through the event thread, and the
            // shared static con, sql and res fields are reassigned on every run.
            Thread thread=new Thread() {
            // Handles IDs strictly in list order, and each ID adds its mature block and then its
            // stem-loop block. Both display strings grow along the way and are shown once, after
            // the loop.
            public void run(){
            
            int j;
            int count = 0;
            // A flag set to 1 means its display string has been started. The first block is
            // assigned and later blocks are appended. Appending onto the initial null would make
            // the text begin with "null".
            int flag_mature = 0,flag_pre = 0;
            String matureinfo = null,matureinfoall = null,preinfo = null,preinfoall = null;
            
            try{
                // A new connectSQLite is made for every run, so each submit opens its own
                // connection and rebinds the static con.
                connectSQLite c = new connectSQLite();
                con = c.getConnection();
			  
                sql=con.createStatement();
                flag_mature=0;//信息显示控制变量初始化
                flag_pre=0;//信息显示控制变量初始化
                
                //在新的ID被提交时，清空保存数据的所有数组
                matureinfoTextwrite.clear();
                previousinfoTextwrite.clear();
                
                // miRIDs is effectively final and is read only here. If an ID appears twice it is
                // queried twice and shown twice.
                for(j=0;j<miRIDs.size();j++)
                {
                    res=query("select * from mature where ID like ?","%"+miRIDs.get(j));//查找用户输入的ID是否为成熟miRNA的ID
                    // Only the first row is read. The pattern "%" + ID matches any mature ID that
                    // ends with the input, so "miR-93-5p" can find "hsa-miR-93-5p". With no ORDER
                    // BY, SQLite decides which of several matches comes first.
                    if(res.next()){
                        // The header repeats the normalized input, while the ">" line shows the
                        // database ID and accession. Each display block ends with a blank line to
                        // separate it from the next.
                        matureinfo=miRIDs.get(j)+" mature info:\n"+
                                   ">"+res.getString("ID")+" "+res.getString("accession")+"\n"+
                                   res.getString("sequence")+"\n\n";
                        //保存当前连接数据库所显示的信息
                        matureinfoTextwrite.add(miRIDs.get(j)+" mature info:");
                        matureinfoTextwrite.add(">"+res.getString("ID")+" "+res.getString("accession"));
                        matureinfoTextwrite.add(res.getString("sequence"));

                        //成熟miRNA序列信息
                        if(flag_mature==0){
                            matureinfoall=matureinfo;
                            flag_mature=1;
                        }
                        else matureinfoall=matureinfoall+matureinfo;

                        //处理前miRNA序列前计算其个数,来查看是否有不同结构--start
                        res=query("select pre_ID from processing where ID like ?","%"+miRIDs.get(j));
                        // This pass only counts the processing rows for the ID. Counting uses up
                        // the cursor, which is why the branches below run the same query again
                        // before reading pre_ID.
                        count=0;
                        while(res.next()){ count++;}
                        //处理前miRNA序列前计算其个数,来查看是否有不同结构--end
                                                        
                        if(count==1)
                        {
                            // Only the first processing row is used here, since count is 1. Its
                            // pre_ID is then matched exactly in stemloop.
                            res=query("select pre_ID from processing where ID like ?","%"+miRIDs.get(j));
                            if(res.next()){
                                res=query("select * from stemloop where pre_ID =?",res.getString("pre_ID"));
                                // If the processing row names a pre_ID that has no stemloop row,
                                // this ID adds nothing to the stem-loop output, not even a header.
                                if(res.next()){
                                    preinfo=miRIDs.get(j)+" stem-loop info:\n"+
                                            ">"+res.getString("pre_ID")+" "+res.getString("pre_accession")+"\n"+
                                            res.getString("pre_sequence")+"\n"+
                                            res.getString("secondarystructure")+"\n\n";
                                    //保存当前连接数据库所显示的信息
                                    previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                                    previousinfoTextwrite.add(">"+res.getString("pre_ID")+" "+res.getString("pre_accession"));
                                    previousinfoTextwrite.add(res.getString("pre_sequence"));
                                    previousinfoTextwrite.add(res.getString("secondarystructure"));
                                    if(flag_pre==0){
                                        preinfoall=preinfo;
                                        flag_pre=1;
                                    }
                                    else preinfoall=preinfoall+preinfo;
                                }
                            }
                        }
                        else if(count>=2)
                        {
                            //发夹表，同一miRNA对应多个不同结构
                            res=query("select pre_ID from processing where ID like ?","%"+miRIDs.get(j));
                            // The pre_IDs are copied into a list before any stemloop query. Each
                            // of those queries replaces res, which would otherwise lose the
                            // processing cursor partway through.
                            ArrayList<String> pre_ID=new ArrayList<>();
                            while(res.next()){ pre_ID.add(res.getString("pre_ID"));}
                                        
                            // found counts the stemloop rows shown for this ID, so its header goes
                            // before the first one even when an earlier pre_ID has no row.
                            int found=0;
                            // Example with pre_IDs A, B, C where B has no stemloop row. A is
                            // written with the ID header and found goes from 0 to 1. B is skipped.
                            // C is appended with no header and found becomes 2. One "\n" then
                            // closes the group.
                            for(int i=0;i<pre_ID.size();i++){
                                res=query("select * from stemloop where pre_ID =?",pre_ID.get(i));
                                if(res.next()){
                                    preinfo=">"+res.getString("pre_ID")+" "+res.getString("pre_accession")+"\n"+
                                            res.getString("pre_sequence")+"\n"+
                                            res.getString("secondarystructure")+"\n";
                                    // When this ID is the first output overall, the header is
                                    // added here. Otherwise the found == 0 case below adds it.
                                    // Together they make sure each ID gets exactly one header,
                                    // whichever path runs.
                                    if(flag_pre==0){
                                        preinfoall=miRIDs.get(j)+" stem-loop info:\n"+preinfo;
                                        flag_pre=1;
                                        previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                                    }
                                    else{
                                        // found is 0 only for the first stem-loop shown for this
                                        // ID, so the header goes only there.
                                        switch (found) {
                                            case 0: preinfoall=preinfoall+miRIDs.get(j)+" stem-loop info:\n"+preinfo;
                                                    previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                                                    break;
                                            default:preinfoall=preinfoall+preinfo;
                                                    break;
                                        }
                                    }
                                    //保存当前连接数据库所显示的信息
                                    previousinfoTextwrite.add(">"+res.getString("pre_ID")+" "+res.getString("pre_accession"));
                                    previousinfoTextwrite.add(res.getString("pre_sequence"));
                                    previousinfoTextwrite.add(res.getString("secondarystructure"));
                                    found++;
                                }
                            }
                            // A single trailing blank line closes the whole group of stem-loops,
                            // if any was shown.
                            if(found>0) preinfoall=preinfoall+"\n";
                            pre_ID.clear();
                        }
                        else{
                            // The mature row exists but processing has no row for it. A fixed
                            // message takes the place of stem-loop data in both the display and
                            // the save list.
                            preinfo=miRIDs.get(j)+" stem-loop info:\n"+
                                    "Cannot find the pre-miRNA of this mature miRNA!\n\n";
                            previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                            previousinfoTextwrite.add("Cannot find the pre-miRNA of this mature miRNA!");
                            if(flag_pre==0){
                                preinfoall=preinfo;
                                flag_pre = 1;
                            }
                            else preinfoall=preinfoall+preinfo;
                        }
                    }
                    else{
                        // The input did not match any mature ID. The preid table is tried next,
                        // mapping a previous ID to a current mature ID.
                        String ID=null;
                        //成熟miRNA的另用ID，一个成熟miRNA有多个ID时
                        res=query("select ID from preid where previousID like ?","%"+miRIDs.get(j));
                        // Again only the first preid row is used, and the resolved ID is looked up
                        // exactly. If preid matches but mature has no row for the resolved ID,
                        // this input adds nothing to either output, not even a "No results"
                        // message.
                        if(res.next()){    
                            res=query("select * from mature where ID=?",res.getString("ID"));
                                       
                            if(res.next()){
                                // The resolved ID is kept because res is replaced by the next
                                // query. Later processing queries compare it exactly, not with the
                                // suffix LIKE used in the direct branch.
                                ID=res.getString("ID");
                                matureinfo=miRIDs.get(j)+" mature info:\n"+
                                           ">"+res.getString("ID")+" "+res.getString("accession")+"\n"+
                                           res.getString("sequence")+"\n\n";
                                //保存当前连接数据库所显示的信息
                                matureinfoTextwrite.add(miRIDs.get(j)+" mature info:");
                                matureinfoTextwrite.add(">"+res.getString("ID")+" "+res.getString("accession"));
                                matureinfoTextwrite.add(res.getString("sequence"));
                                    
                                //成熟miRNA序列信息
                                if(flag_mature==0){
                                    matureinfoall=matureinfo;
                                    flag_mature = 1;
                                }
                                else matureinfoall=matureinfoall+matureinfo;
                   			    
                                //！！处理前miRNA序列前计算其个数,来查看是否有不同结构--start
                                res=query("select pre_ID from processing where ID=?",ID);
                                // Counts this ID's processing rows, just as the direct branch does
                                // but by exact ID. Counting uses up the cursor, so the count==1
                                // branch queries again.
                                count=0;
                                while(res.next()){ count++; }
                                //！！处理前miRNA序列前计算其个数,来查看是否有不同结构--end
		            
                                //两个if条件语句说明一个miRNA对应一个或多个前体（不同结构）时
                                if(count==1)
                                {    
                                    //miRNA的另用ID有对应pre_ID，即有前体miRNA信息--start
                                    res=query("select pre_ID from processing where ID=?",ID);
                                    // If this lookup finds a processing row but stemloop has no
                                    // matching pre_ID, this ID gets no stem-loop output at all.
                                    if(res.next())
                                    {
                                        res=query("select * from stemloop where pre_ID =?",res.getString("pre_ID"));
                                        if(res.next()){
                                            preinfo=miRIDs.get(j)+" stem-loop info:\n"+
                                                    ">"+res.getString("pre_ID")+" "+res.getString("pre_accession")+"\n"+
                                                    res.getString("pre_sequence")+"\n"+
                                                    res.getString("secondarystructure")+"\n\n";
                                            //保存当前连接数据库所显示的信息
                                            previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                                            previousinfoTextwrite.add(">"+res.getString("pre_ID")+" "+res.getString("pre_accession"));
                                            previousinfoTextwrite.add(res.getString("pre_sequence"));
                                            previousinfoTextwrite.add(res.getString("secondarystructure"));
                                            
                                            if(flag_pre==0){
                                                preinfoall=preinfo;
                                                flag_pre=1;
                                            }
                                            else preinfoall=preinfoall+preinfo;
                                        }
                                    }
                                    //！！miRNA的另用ID有对应pre_ID，即有前体miRNA信息--end
                                }
                                //两个if条件语句说明一个mature miRNA对应一个或多个前体（不同结构）时
                                else if(count>=2)
                                {
                                    //！！同一mature miRNA对应多个不同结构--start
                                    res=query("select pre_ID from processing where ID=?",ID);
                                    // These pre_IDs are copied out before the stemloop queries for
                                    // the same reason as in the direct branch: each query
                                    // overwrites res.
                                    ArrayList<String> pre_ID=new ArrayList<>();
                                    while(res.next()){ pre_ID.add(res.getString("pre_ID"));}
               	   
                                    int found=0;
                                    // The header rules and the worked A, B, C example of the
                                    // direct branch apply here unchanged.
                                    for(int i=0;i<pre_ID.size();i++){
                                        res=query("select * from stemloop where pre_ID =?",pre_ID.get(i));
                                        if(res.next()){
                                            preinfo=">"+res.getString("pre_ID")+" "+res.getString("pre_accession")+"\n"+
                                                    res.getString("pre_sequence")+"\n"+
                                                    res.getString("secondarystructure")+"\n";
                                            if(flag_pre==0) {
                                                preinfoall=miRIDs.get(j)+" stem-loop info:\n"+preinfo;
                                                flag_pre=1;
                                                previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                                            }
                                            else{
                                                switch (found) {
                                                    case 0: preinfoall=preinfoall+miRIDs.get(j)+" stem-loop info:\n"+preinfo;
                                                            previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                                                            break;
                                                    default:preinfoall=preinfoall+preinfo;break;
                                                }
                                            }
                                            //保存当前连接数据库所显示的信息
                                            previousinfoTextwrite.add(">"+res.getString("pre_ID")+" "+res.getString("pre_accession"));
                                            previousinfoTextwrite.add(res.getString("pre_sequence"));
                                            previousinfoTextwrite.add(res.getString("secondarystructure"));
                                            found++;
                                        }
                                    }
                                    if(found>0) preinfoall=preinfoall+"\n";
                                    pre_ID.clear();
                                    //！！同一mature miRNA对应多个不同结构--end
                                }
                                else{
                                    // The alias resolved and the mature row was found, but
                                    // processing has no row for it. The same fixed message as in
                                    // the direct branch is used.
                                    preinfo=miRIDs.get(j)+" stem-loop info:\n"+
                                            "Cannot find the pre-miRNA of this mature miRNA!\n\n";
                                    previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                                    previousinfoTextwrite.add("Cannot find the pre-miRNA of this mature miRNA!");
                                    if(flag_pre==0){
                                        preinfoall=preinfo;
                                        flag_pre = 1;
                                    }
                                    else preinfoall=preinfoall+preinfo;
                                }//两个if条件语句说明一个miRNA对应一个或多个前体（不同结构）时--end
                            }
                        }
                        else{
                            //没有返回结果--start
                            matureinfo=miRIDs.get(j)+" mature info:\n"+
                                       "No results return. Please check!\n\n";
                            // This is the only case that writes a "No results" message for the ID
                            // into both outputs, because neither a direct nor an alias match was
                            // found.
                            matureinfoTextwrite.add(miRIDs.get(j)+" mature info:");
                            matureinfoTextwrite.add("No results return. Please check!");
                                       
                            preinfo=miRIDs.get(j)+" stem-loop info:\n"+
                                    "No results return. Please check!\n\n";
                            previousinfoTextwrite.add(miRIDs.get(j)+" stem-loop info:");
                            previousinfoTextwrite.add("No results return. Please check!");
                                       
                            if(flag_mature==0){
                                matureinfoall=matureinfo;
                                flag_mature = 1;
                            }
                            else matureinfoall=matureinfoall+matureinfo;
                                       
                            if(flag_pre==0){
                                preinfoall=preinfo;
                                flag_pre = 1;
                            }
                            else preinfoall=preinfoall+preinfo;
                        }//没有返回结果--end
                    }
                }
        
                // When nothing was appended, matureinfoall is still null, and setText(null) clears
                // the area. The Save check then treats "" as having nothing to save. The areas are
                // set on the event thread, before the done message.
                final String mature=matureinfoall,pre=preinfoall;
                // Both strings are copied into final locals because the anonymous Runnable can
                // only capture effectively final variables, and the accumulators are reassigned
                // inside the loop. Handing the text to invokeLater keeps the updates to the Swing
                // components on the event thread.
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        maturemiRNAinfoText.setText(mature);
                        maturemiRNAinfoText.setCaretPosition(0);//通过setCaretPosition设置显示起始位置   
                        previousmiRNAinfoText.setText(pre);
                        previousmiRNAinfoText.setCaretPosition(0);//通过setCaretPosition设置显示起始位置
                    }
                });
              
                // The connection is closed only when every query succeeds. Any exception skips
                // this line and ends the worker, so Progress reports the failure.
                con.close();
            }
            catch(Exception e){
                // run cannot throw checked exceptions, so SQLException and the others are wrapped.
                // If this happens before the invokeLater call, the areas keep the placeholders set
                // at submit. The save lists may then hold the lines gathered before the failure.
                throw new RuntimeException(e);
            }
                        
            }};
    		
    
            // The worker is not started in this handler; it is passed to Progress.show with no
            // owner frame, along with the progress, success and cancel messages.
            Progress.show((Frame) null, thread, "In processing, please wait...", "Operation finished successfully !", "Cancel the process");
        }
	else{
	    Object[] options = {"OK"};
	    JOptionPane.showOptionDialog(null,"No miRNA info. Please check !","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	}
    
        }    
    }                                         

    /**
     * Only the two inputs go back to their placeholders. The result areas and the save lists are
     * left as they are.
     */
    private void miRresetActionPerformed(java.awt.event.ActionEvent evt) {                                        
        miRID.setText("mature miRNA IDs");
        filePath.setText("path of the file");
    }                                       

    private void previousmiRNAinfoTextMouseClicked(java.awt.event.MouseEvent evt) {                                         
        
    }                                        

    private void maturemiRNAinfoTextMouseClicked(java.awt.event.MouseEvent evt) {                                         
        
    }                                        

    /**
     * Like the ID field, any click empties the path, and Submit then treats the file input as
     * absent.
     */
    private void filePathMouseClicked(java.awt.event.MouseEvent evt) {                                      
        filePath.setText(null);
    }                                     

    private void filePathActionPerformed(java.awt.event.ActionEvent evt) {                                         

    }                                        

    /**
     * Adding the txt filter leaves the chooser's accept-all filter in place, so any file can still
     * be chosen. The selected file's absolute path is written into the path field.
     */
    private void BrowseActionPerformed(java.awt.event.ActionEvent evt) {                                       
        JFileChooser fileChooser=new JFileChooser();//打开文件浏览框
	fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
	fileChooser.setDialogTitle("Open the file");
	fileChooser.addChoosableFileFilter(new ExtensionFileFilter("txt"));
	int ret=fileChooser.showOpenDialog(null);
	// Cancel or an error leaves the path field unchanged.
	if(ret==JFileChooser.APPROVE_OPTION){
	    String filepath=fileChooser.getSelectedFile().getAbsolutePath();
	    filePath.setText(filepath);
	}
    }                                      
    /**
     * Refuses when the area holds its placeholder or is empty. Otherwise it writes
     * matureinfoTextwrite, not the area's text, to a file the user picks.
     */
    private void savematureinfoActionPerformed(java.awt.event.ActionEvent evt) {                                               
        
        // An empty area occurs after a run that added no mature block. For example, every ID
        // resolved through preid to an ID missing from the mature table.
        if(maturemiRNAinfoText.getText().toString().equals("mature miRNA info") || 
           maturemiRNAinfoText.getText().toString().equals("") 
          ){//没有mature miRNA要保存--start
    		    
               	Object[] options = {"OK"};
	        JOptionPane.showOptionDialog(null,"No mature miRNA info. Please check !","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
               
	}//没有mature miRNA要保存--end
        else{
        
        // The dialog opens with a default name in the chooser's starting directory; the name gets
        // ".txt" added below.
        JFileChooser savefile =new JFileChooser();
        String defaultFileName = "mature info of input miRNAs";
	savefile.setDialogTitle("Save mature miRNA info");
        savefile.setSelectedFile(new File(defaultFileName));
	int index=savefile.showSaveDialog(null);
	// Any result other than approve, such as cancel, writes nothing and shows no message.
	if(index==JFileChooser.APPROVE_OPTION){
	    // ".txt" is always appended, so typing "out.txt" saves as "out.txt.txt". The path is
	    // joined with the platform separator.
	    String fileName = savefile.getName(savefile.getSelectedFile())+".txt";
            String writePath = savefile.getCurrentDirectory().getAbsolutePath()+
		    	  		File.separator+fileName;
            FileWriter fw=null;
            try {
                // FileWriter truncates an existing file, so a file of the same name is replaced
                // without confirmation.
                File filewrite=new File(writePath);
                fw=new FileWriter(filewrite);
                BufferedWriter bufw=new BufferedWriter(fw);  
		// Each list entry becomes one line, followed by the platform line separator from newLine.
		for(int i=0;i<matureinfoTextwrite.size();i++) {
                    bufw.write(matureinfoTextwrite.get(i));
                    bufw.newLine();
                }
		bufw.close();
                fw.close();
	    }catch(Exception e){
		e.printStackTrace();
		Object[] options = {"OK"};
		JOptionPane.showOptionDialog(null,"Cannot save the file. Please check !","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	    }finally{
		// Runs after both success and failure, so the writer is also closed when an exception
		// skips the two close calls above.
		Closer.close(fw);
	    }
	}
	
	}
      
    }                                              

    /**
     * Only the displayed text is reset. The save list keeps its lines, but Save refuses until a
     * new run fills the area again.
     */
    private void clearmatureinfoActionPerformed(java.awt.event.ActionEvent evt) {                                                
        maturemiRNAinfoText.setText("mature miRNA info");
    }                                               

    /**
     * Works like the mature save: it checks the stem-loop area for its placeholder or emptiness,
     * then writes previousinfoTextwrite line by line.
     */
    private void savepreviousinfoActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        
        // An empty area here means the last run added no stem-loop block, for instance when every
        // found ID had a pre_ID with no stemloop row.
        if(previousmiRNAinfoText.getText().toString().equals("stem-loop info") || 
           previousmiRNAinfoText.getText().toString().equals("")
          ){//没有stem-loop信息要保存--start
    		    
                Object[] options = {"OK"};
	        JOptionPane.showOptionDialog(null,"No stem-loop info. Please check !","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
		     
	}//没有stem-loop信息要保存--end
        else{
        
    	// The default name differs from the mature save, so both files can be saved to the same
    	// directory without clashing.
    	JFileChooser savefile =new JFileChooser();
        String defaultFileName = "stem-loop info of input miRNAs";
        savefile.setDialogTitle("Save stem-loop info");
        savefile.setSelectedFile(new File(defaultFileName));
    	int index=savefile.showSaveDialog(null);
    	if(index==JFileChooser.APPROVE_OPTION){
    	    // The same naming rule as the mature save applies: ".txt" is always added, and the
    	    // path is joined with the platform separator.
    	    String fileName = savefile.getName(savefile.getSelectedFile())+".txt";
    	    String writePath = savefile.getCurrentDirectory().getAbsolutePath()+
    	 		    	  		File.separator+fileName;
            FileWriter fw=null;
            try {
                File filewrite=new File(writePath);
                fw=new FileWriter(filewrite);
                BufferedWriter bufw=new BufferedWriter(fw);  
		// For an ID with two stem-loops, this writes one header line, then four lines per
		// stem-loop.
		for(int i=0;i<previousinfoTextwrite.size();i++) {
                    bufw.write(previousinfoTextwrite.get(i));
                    bufw.newLine();
                }
		bufw.close();
                fw.close();
    	    }catch(Exception e){
    		e.printStackTrace();
    		Object[] options = {"OK"};
    		JOptionPane.showOptionDialog(null,"Cannot save the file. Please check !","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
    	    }finally{
    		Closer.close(fw);
    	    }
	}
        
        }
         
    }                                                

    /**
     * The stem-loop save list is kept here too; Save is refused until the next run fills the area.
     */
    private void clearpreviousinfoActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        previousmiRNAinfoText.setText("stem-loop info");
    }                                                

    /**
     * Fills the field in the ";" format. These IDs have no lowercase r, so normalization leaves
     * them unchanged.
     */
    private void exampleActionPerformed(java.awt.event.ActionEvent evt) {                                        
        miRID.setText("hsa-miR-93-5p;hsa-miR-600;hsa-let-7a-5p");
    }                                       
    
    /**
     * Switches to Nimbus when it is installed and otherwise keeps the default look and feel. Any
     * failure is logged and the window still opens.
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
            java.util.logging.Logger.getLogger(querymultiple.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(querymultiple.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(querymultiple.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(querymultiple.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        // Creates and shows the frame on the event dispatch thread, where Swing components should
        // be built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new querymultiple().setVisible(true);
            }
        });
    }
	

    /**
     * The component fields below are all created in initComponents. miRID and filePath hold the
     * input, and each result text area lives inside the scroll pane of the matching name.
     */
    private javax.swing.JButton Browse;
    private javax.swing.JButton clearmatureinfo;
    private javax.swing.JButton clearpreviousinfo;
    private javax.swing.JButton example;
    private javax.swing.JTextField filePath;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanelmiRNA;
    private javax.swing.JScrollPane maturemiRNAinfo;
    private javax.swing.JTextArea maturemiRNAinfoText;
    private javax.swing.JTextField miRID;
    private javax.swing.JLabel miRnamelab3;
    private javax.swing.JLabel miRnamelab4;
    private javax.swing.JLabel miRnamelab7;
    private javax.swing.JLabel miRnamelab8;
    private javax.swing.JButton miRreset;
    private javax.swing.JButton miRsubmit;
    private javax.swing.JScrollPane previousmiRNAinfo;
    private javax.swing.JTextArea previousmiRNAinfoText;
    private javax.swing.JButton savematureinfo;
    private javax.swing.JButton savepreviousinfo;
   
}
