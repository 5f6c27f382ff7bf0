/*
 * Starts a worker thread, shows a modal dialog with a wait text and a cancel button, and returns
 * only after that dialog closes. A watcher thread joins the worker and then closes the dialog on
 * the event thread. The cancel button sets a flag, interrupts the worker and closes the dialog
 * itself. After the dialog closes, a cancelled run shows nothing. Otherwise an error dialog
 * appears if the worker ended with an uncaught exception, and the done text appears if it did not.
 */
package cn.edu.lantatec.other;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Runs a worker thread behind a modal wait dialog, then tells the user it has finished, or that
 * it failed when the worker ended with an exception.
 */
public class Progress {

    public static void show(Frame owner, final Thread worker, String waitText, String doneText, String cancelText) {
        final JDialog dialog = new JDialog(owner, true);
        // One-element arrays let the listener and handler, which may only capture effectively
        // final locals, pass results back to the code after setVisible.
        final boolean[] cancelled = {false};
        final Throwable[] failure = {null};
        worker.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                // The cause is reported when there is one, so a RuntimeException wrapping an
                // IOException is shown as the IOException.
                failure[0] = e.getCause() != null ? e.getCause() : e;
            }
        });
        JLabel label = new JLabel(waitText);
        JButton cancel = new JButton(cancelText);
        cancel.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelled[0] = true;
                worker.interrupt();
                dialog.dispose();
            }
        });
        // The window's close button does nothing, so the dialog closes only through Cancel or the
        // watcher.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(dialog.getContentPane());
        dialog.getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(label).addComponent(cancel));
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(label).addComponent(cancel));
        dialog.pack();
        dialog.setLocationRelativeTo(null);

        Thread watcher = new Thread() {
            @Override
            public void run() {
                try {
                    // The handler runs on the worker before it terminates, so once join returns,
                    // failure is already set by the time the dialog closes.
                    worker.join();
                } catch (InterruptedException e) {
                    return;
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dispose();
                    }
                });
            }
        };
        // Both threads start before setVisible, because a modal setVisible(true) does not return
        // until the dialog is disposed.
        worker.start();
        watcher.start();
        dialog.setVisible(true);
        if (!cancelled[0]) {
            Object[] options = {"OK"};
            if (failure[0] != null) {
                JOptionPane.showOptionDialog(null, "The process failed: " + failure[0], "Error", JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                return;
            }
            JOptionPane.showOptionDialog(null, doneText, "Information", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
        }
    }
}
