package cn.edu.lantatec.other;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets a file chooser show folders and the files with one extension.
 */
public class ExtensionFileFilter extends FileFilter {

    private String ext;

    public ExtensionFileFilter(String ext) {
        this.ext = ext;
    }

    @Override
    public boolean accept(File f) {
        // Case-insensitive, with ext given without the dot: "txt" accepts "A.TXT". Folders are
        // always shown so the user can navigate.
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + ext.toLowerCase());
    }

    @Override
    public String getDescription() {
        return "*." + ext;
    }
}
