/*
 * Writes one DataWrapper to a file with Java object serialization and reads it back. Every failure
 * except a missing or unopenable file becomes an unchecked IllegalStateException.
 */
package cn.edu.lantatec.io;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves and reads Manager's data by Java serialization.
 */
public class DataLoader {

    /**
     * FileNotFoundException is rethrown unchanged so callers can tell a bad path from a failed
     * write. Try-with-resources closes the stream in either case.
     */
    public static void saveData(String file, DataWrapper dw) throws FileNotFoundException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(dw);
        } catch (FileNotFoundException ex) {
            throw ex;
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot save data: " + ex.getMessage(), ex);
        }
    }

    /**
     * A file holding some other object type fails the cast with a ClassCastException, which is not
     * caught here.
     */
    public static DataWrapper loadData(String file) throws FileNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (DataWrapper) in.readObject();
        } catch (FileNotFoundException ex) {
            throw ex;
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalStateException("Cannot load data: " + ex.getMessage(), ex);
        }
    }
}
