package cn.edu.lantatec.call;

/** PLACEHOLDER: replaced by the real dialog. */
public class NODanalysis extends javax.swing.JDialog {
    public NODanalysis(java.awt.Frame parent, boolean modal, int a, int b, java.util.ArrayList<String> l1, java.util.ArrayList<String> l2, java.util.ArrayList<String> l3, java.util.ArrayList<String> l4, java.util.ArrayList<String> l5, java.util.ArrayList<String> l6, java.util.ArrayList<String> l7, boolean s1, boolean s2, String t1, String t2) {
        super(parent, modal);
    }
}
