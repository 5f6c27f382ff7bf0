package cn.edu.lantatec.core;

/** PLACEHOLDER: replaced by the real window. */
public class querysingle extends javax.swing.JFrame {
    public querysingle() {
    }
}
