package cn.edu.lantatec.core;

/** PLACEHOLDER: replaced by the real window. */
public class IDtransform extends javax.swing.JFrame {
    public IDtransform() {
    }
}
