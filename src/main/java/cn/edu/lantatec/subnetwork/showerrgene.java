package cn.edu.lantatec.subnetwork;

/** PLACEHOLDER: replaced by the real dialog. */
public class showerrgene extends javax.swing.JDialog {
    public showerrgene(java.awt.Frame parent, boolean modal, java.util.ArrayList<String> list) {
        super(parent, modal);
    }
}
