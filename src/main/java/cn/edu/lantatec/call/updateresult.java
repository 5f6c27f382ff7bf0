package cn.edu.lantatec.call;

/** PLACEHOLDER: replaced by the real dialog. */
public class updateresult extends javax.swing.JDialog {
    public updateresult(java.awt.Frame parent, boolean modal, java.util.ArrayList<String> result) {
        super(parent, modal);
    }
}
