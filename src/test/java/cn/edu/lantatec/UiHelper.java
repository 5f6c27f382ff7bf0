package cn.edu.lantatec;

import cn.edu.lantatec.core.mainframe;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Drives the program as a user does: picks a module in the main window, fills fields, clicks
 * buttons and answers the dialogs that open.
 */
public final class UiHelper {

    /**
     * This must equal the text of the information dialog a worker shows when it ends well;
     * finished() compares against it.
     */
    public static final String DONE = "Operation finished successfully !";
    /**
     * Every wait allows 60 seconds and polls every 50 ms.
     */
    private static final long TIMEOUT = 60000;
    /**
     * The stub process, started at most once per JVM.
     */
    private static Process stub;

    private UiHelper() {
    }

    /** Selects the leaf with this label in a new main window and presses Start, without waiting. */
    public static void start(String leaf) {
        // Runs on the event thread, because Swing components are built and changed there.
        onEdt(() -> {
            mainframe mf = new mainframe();
            mf.setVisible(true);
            JTree tree = field(mf, "tree");
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            for (java.util.Enumeration<?> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
                // setSelectionPath replaces the selection, so with duplicate labels the last in
                // depth-first order wins. A missing label leaves the selection unchanged, and
                // Start is still pressed.
                if (node.toString().equals(leaf)) {
                    tree.setSelectionPath(new TreePath(node.getPath()));
                }
            }
            // click only queues the press, so this returns before any dialog opened by Start
            // appears. The caller waits for it.
            click(field(mf, "start"));
            return null;
        });
    }

    /** Waits for a showing window of this class and returns it. */
    public static <T extends Window> T window(Class<T> type) {
        // Returns the first match in Window.getWindows order, or throws AssertionError after the
        // timeout.
        AtomicReference<T> found = new AtomicReference<>();
        waitUntil(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found.set(type.cast(w));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** Clicks a button on the event thread, without waiting for what it opens. */
    public static void click(AbstractButton button) {
        // invokeLater rather than onEdt, so a modal dialog opened by the click cannot block the
        // test thread.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Sets the text of a field on the event thread. */
    public static void type(JTextComponent field, String text) {
        onEdt(() -> {
            field.setText(text);
            return null;
        });
    }

    /** Reads the text of a field on the event thread. */
    public static String text(JTextComponent field) {
        return onEdt(field::getText);
    }

    /**
     * Waits for a message dialog offering this button, clicks it and returns the message.
     */
    public static String answer(String button) {
        AtomicReference<String> message = new AtomicReference<>();
        // Each poll runs on the event thread and looks only at showing dialogs that hold a
        // JOptionPane.
        waitUntil(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class) : null;
                if (pane != null) {
                    // Only panes given explicit options can match. getOptions is null when the
                    // pane uses the look and feel's default buttons.
                    for (Object o : pane.getOptions() == null ? new Object[0] : pane.getOptions()) {
                        if (button.equals(o)) {
                            message.set(String.valueOf(pane.getMessage()));
                            // Records the option as the pane's value, as pressing that button
                            // would, before the dialog is disposed.
                            pane.setValue(o);
                            w.dispose();
                            return true;
                        }
                    }
                }
            }
            return false;
        }));
        // The message goes through String.valueOf, so a non-string message arrives as its
        // toString.
        return message.get();
    }

    /** Answers the information dialog that a finished worker shows. */
    public static void finished() {
        String message = answer("OK");
        // Any other message fails the test, including an error dialog with an OK button.
        if (!DONE.equals(message)) {
            throw new AssertionError("expected the done message, got: " + message);
        }
    }

    /** Waits for a file dialog and approves this file in it. */
    public static void choose(File file) {
        waitUntil(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JFileChooser fc = w instanceof JDialog && w.isShowing() ? find(w, JFileChooser.class) : null;
                if (fc != null) {
                    // The chooser's owner may still change the name: the backup test picks
                    // preid-copy and reads preid-copy.txt.
                    fc.setSelectedFile(file);
                    fc.approveSelection();
                    return true;
                }
            }
            return false;
        }));
    }

    /** Closes every window. */
    public static void closeAll() {
        // Disposes every window, including those left by earlier tests, so the next test starts
        // with none showing.
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    /** Reads a field of a window, or of a class it extends, by reflection. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        // Walks up from the runtime class, so a field declared in a superclass is found. The first
        // class declaring the name wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Needed because the components read here are private fields.
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the class it extends
            } catch (ReflectiveOperationException e) {
                // Reflection failures other than a missing field are reported with the field name.
                throw new IllegalArgumentException(name, e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Runs on the event thread and returns the result. */
    public static <T> T onEdt(Callable<T> task) {
        // On the event thread the task runs directly, because invokeAndWait throws when called
        // there.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return task.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        AtomicReference<T> result = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(task.call());
                } catch (Exception e) {
                    // invokeAndWait rethrows this wrapped in InvocationTargetException, which is
                    // wrapped once more below.
                    throw new IllegalStateException(e);
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result.get();
    }

    /**
     * Polls every 50 ms until the condition holds, and fails with AssertionError after TIMEOUT.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Finds the first component of this type inside a container. */
    public static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T t = find(child, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the system browser was sent to this URL: .ci/browser-env logs each URL in the
     * file that URL_LOG names.
     */
    public static void browsed(String url) {
        // URL_LOG must be set, because new File(null) throws NullPointerException.
        File log = new File(System.getenv("URL_LOG"));
        waitUntil(() -> {
            try {
                // The url must be followed by a line end, so a URL that is only a prefix of a
                // logged one does not count.
                return log.exists() && TestData.read(log).contains(url + "\n");
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    /**
     * Starts the miRBase stand-in of stubs/ once and points Java's HTTP proxy settings at it.
     */
    public static synchronized void startMirbaseStub() throws Exception {
        // Together with synchronized, this check makes every later call return at once.
        if (stub != null) {
            return;
        }
        int port;
        // Port 0 gets a free port from the system. It is released again before the stub binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // basedir defaults to two levels above the working directory.
        File dir = new File(System.getProperty("basedir", "../.."), "stubs/mirbase");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // java runs the single source file directly, with the port and the data file as its
        // arguments.
        stub = new ProcessBuilder(java, new File(dir, "MirbaseStub.java").getPath(), String.valueOf(port),
                new File(dir, "mirbase.txt").getPath()).inheritIO().start();
        // The stub is killed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
        final int p = port;
        // Waits until the stub accepts connections, so requests made right after do not fail.
        waitUntil(() -> {
            try (Socket s = new Socket("127.0.0.1", p)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // http.proxyHost sends every plain-http URLConnection of this JVM through the stub, so
        // webpage.find reaches it without changed URLs. https requests do not use it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }
}
