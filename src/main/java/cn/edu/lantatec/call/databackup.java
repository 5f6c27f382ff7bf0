package cn.edu.lantatec.call;

/** PLACEHOLDER: replaced by the real dialog. */
public class databackup extends javax.swing.JDialog {
    public databackup(java.awt.Frame parent, boolean modal, int mode) {
        super(parent, modal);
    }
}
