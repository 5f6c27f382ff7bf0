package cn.edu.lantatec.call;

/** PLACEHOLDER: replaced by the real dialog. */
public class biomarkeranalysis extends javax.swing.JDialog {
    public biomarkeranalysis(java.awt.Frame parent, boolean modal, double p1, double p2, int n, java.util.ArrayList<String> l1, java.util.ArrayList<String> l2, java.util.ArrayList<String> l3) {
        super(parent, modal);
    }
}
