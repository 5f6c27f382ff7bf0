package cn.edu.lantatec.core;

/** PLACEHOLDER: replaced by the real window. */
public class specificnetwork extends javax.swing.JFrame {
    public specificnetwork() {
    }
}
