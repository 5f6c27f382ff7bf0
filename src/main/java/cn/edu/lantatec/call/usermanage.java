package cn.edu.lantatec.call;

import cn.edu.lantatec.other.connectSQLite;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

/**
 * Registers (mode 1), logs off (mode 2) or modifies (mode 3) a user of the local database.
 */
public class usermanage extends javax.swing.JDialog {

    private int mode;

    public usermanage(java.awt.Frame parent, boolean modal, int mode) {
        super(parent, modal);
        this.mode = mode;
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        username = new javax.swing.JTextField();
        password = new javax.swing.JPasswordField();
        newname = new javax.swing.JTextField();
        newpassword = new javax.swing.JPasswordField();
        submit = new javax.swing.JButton();
        reset = new javax.swing.JButton();
        userlist = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel1.setText(mode == 1 ? "Please input the new user name and password:"
                : "Please input the user name and password:");

        jLabel2.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jLabel2.setText("User name:");

        jLabel3.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jLabel3.setText("Password:");

        jLabel4.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel4.setText("Please input the new user name and/or password:");

        jLabel5.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jLabel5.setText("New user name:");

        jLabel6.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jLabel6.setText("New password:");

        username.setText("user name");
        username.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                usernameMouseClicked(evt);
            }
        });

        newname.setText("new user name");
        newname.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                newnameMouseClicked(evt);
            }
        });

        submit.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        submit.setText(mode == 1 ? "Register" : mode == 2 ? "Log off" : "Modify");
        submit.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitActionPerformed(evt);
            }
        });

        reset.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        reset.setText("Reset");
        reset.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetActionPerformed(evt);
            }
        });

        userlist.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        userlist.setText("User list");
        userlist.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                userlistActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        javax.swing.GroupLayout.ParallelGroup labels = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel2)
                .addComponent(jLabel3);
        javax.swing.GroupLayout.ParallelGroup fields = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(username, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addComponent(password);
        javax.swing.GroupLayout.ParallelGroup columns = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1);
        javax.swing.GroupLayout.SequentialGroup rows = layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(username, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(password, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        // Modify also asks for the new name and password.
        if (mode == 3) {
            labels.addComponent(jLabel5).addComponent(jLabel6);
            fields.addComponent(newname).addComponent(newpassword);
            columns.addComponent(jLabel4);
            rows.addGap(25, 25, 25)
                .addComponent(jLabel4)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(newname, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(newpassword, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        }
        columns.addGroup(layout.createSequentialGroup()
                    .addGroup(labels)
                    .addGap(18, 18, 18)
                    .addGroup(fields))
                .addGroup(layout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addComponent(submit, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(reset, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(userlist, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE));
        rows.addGap(25, 25, 25)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submit)
                    .addComponent(reset)
                    .addComponent(userlist))
                .addContainerGap(25, Short.MAX_VALUE);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(columns)
                .addContainerGap(30, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rows)
        );

        pack();
    }

    private void usernameMouseClicked(java.awt.event.MouseEvent evt) {
        if (username.getText().equals("user name")) {
            username.setText("");
        }
    }

    private void newnameMouseClicked(java.awt.event.MouseEvent evt) {
        if (newname.getText().equals("new user name")) {
            newname.setText("");
        }
    }

    private void submitActionPerformed(java.awt.event.ActionEvent evt) {
        String name = username.getText();
        String pass = new String(password.getPassword());
        String name2 = newname.getText().equals("new user name") ? "" : newname.getText();
        String pass2 = new String(newpassword.getPassword());
        if (name.equals("user name") || name.equals("") || pass.equals("")) {
            message("Please input the user name and password !", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (mode == 3 && name2.equals("") && pass2.equals("")) {
            message("Please input the new user name or password !", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try (Connection con = new connectSQLite().getConnection()) {
            if (mode == 1) {
                if (exists(con, name)) {
                    message("This user name has already existed. Please check !", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                try (PreparedStatement stmt = con.prepareStatement("insert into user values(?,?)")) {
                    stmt.setString(1, name);
                    stmt.setString(2, pass);
                    stmt.executeUpdate();
                }
                message("The user has been registered successfully !", "Information", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            boolean found;
            try (PreparedStatement stmt = con.prepareStatement("select name from user where name = ? and password = ?")) {
                stmt.setString(1, name);
                stmt.setString(2, pass);
                try (ResultSet res = stmt.executeQuery()) {
                    found = res.next();
                }
            }
            if (!found) {
                message("Wrong user name or password !", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (mode == 2) {
                try (PreparedStatement stmt = con.prepareStatement("delete from user where name = ?")) {
                    stmt.setString(1, name);
                    stmt.executeUpdate();
                }
                message("The user has been logged off successfully !", "Information", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // An empty new name or password keeps the current one.
            if (name2.equals("")) {
                name2 = name;
            } else if (!name2.equals(name) && exists(con, name2)) {
                message("This user name has already existed. Please check !", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            try (PreparedStatement stmt = con.prepareStatement("update user set name = ?, password = ? where name = ?")) {
                stmt.setString(1, name2);
                stmt.setString(2, pass2.equals("") ? pass : pass2);
                stmt.setString(3, name);
                stmt.executeUpdate();
            }
            message("The user info has been modified successfully !", "Information", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            e.printStackTrace();
            message("The local database cannot be updated. Please check !", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void resetActionPerformed(java.awt.event.ActionEvent evt) {
        username.setText("user name");
        password.setText("");
        newname.setText("new user name");
        newpassword.setText("");
    }

    private void userlistActionPerformed(java.awt.event.ActionEvent evt) {
        StringBuilder names = new StringBuilder("User list:\n");
        try (Connection con = new connectSQLite().getConnection();
                PreparedStatement stmt = con.prepareStatement("select name from user order by name");
                ResultSet res = stmt.executeQuery()) {
            while (res.next()) {
                names.append("\n").append(res.getString("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        message(names.toString(), "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    private static boolean exists(Connection con, String name) throws Exception {
        try (PreparedStatement stmt = con.prepareStatement("select name from user where name = ?")) {
            stmt.setString(1, name);
            try (ResultSet res = stmt.executeQuery()) {
                return res.next();
            }
        }
    }

    private static void message(String text, String title, int type) {
        Object[] options = {"OK"};
        JOptionPane.showOptionDialog(null, text, title, JOptionPane.DEFAULT_OPTION, type, null, options, options[0]);
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField newname;
    private javax.swing.JPasswordField newpassword;
    private javax.swing.JPasswordField password;
    private javax.swing.JButton reset;
    private javax.swing.JButton submit;
    private javax.swing.JButton userlist;
    private javax.swing.JTextField username;
}
