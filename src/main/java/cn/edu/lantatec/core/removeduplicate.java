package cn.edu.lantatec.core;

/** PLACEHOLDER: replaced by the real window. */
public class removeduplicate extends javax.swing.JFrame {
    public removeduplicate() {
    }
}
