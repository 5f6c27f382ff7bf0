package cn.edu.lantatec.core;

/** PLACEHOLDER: replaced by the real window. */
public class NODandTFcalculate extends javax.swing.JFrame {
    public NODandTFcalculate() {
    }
}
