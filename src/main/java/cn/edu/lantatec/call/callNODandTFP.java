package cn.edu.lantatec.call;

/** PLACEHOLDER: replaced by the real window. */
public class callNODandTFP extends javax.swing.JFrame {
    public callNODandTFP(java.util.ArrayList<String> miRNAs, java.util.ArrayList<String> network) {
    }
}
