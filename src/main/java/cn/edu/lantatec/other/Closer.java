package cn.edu.lantatec.other;

/**
 * Closes a connection or writer in a finally block: a null one is skipped, and a failure to close
 * is only printed, so it cannot hide the work's own result or error.
 */
public class Closer {

    public static void close(AutoCloseable resource) {
        try {
            if (resource != null) {
                resource.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
