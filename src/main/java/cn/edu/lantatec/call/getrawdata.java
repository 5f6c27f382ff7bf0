package cn.edu.lantatec.call;

/** PLACEHOLDER: replaced by the real dialog. */
public class getrawdata extends javax.swing.JDialog {
    public getrawdata(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }
}
