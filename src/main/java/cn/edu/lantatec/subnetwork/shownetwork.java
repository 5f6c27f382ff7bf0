package cn.edu.lantatec.subnetwork;

/** PLACEHOLDER: replaced by the real dialog. */
public class shownetwork extends javax.swing.JDialog {
    public shownetwork(java.awt.Frame parent, boolean modal, java.util.ArrayList<String> list) {
        super(parent, modal);
    }
}
