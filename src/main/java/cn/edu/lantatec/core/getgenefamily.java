package cn.edu.lantatec.core;

/** PLACEHOLDER: replaced by the real window. */
public class getgenefamily extends javax.swing.JFrame {
    public getgenefamily() {
    }
}
