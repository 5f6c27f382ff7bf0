package cn.edu.lantatec.call;

/** PLACEHOLDER: replaced by the real dialog. */
public class usermanage extends javax.swing.JDialog {
    public usermanage(java.awt.Frame parent, boolean modal, int mode) {
        super(parent, modal);
    }
}
