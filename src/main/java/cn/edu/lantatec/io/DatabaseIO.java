package cn.edu.lantatec.io;

import cn.edu.lantatec.config.Config;
import cn.edu.lantatec.config.ConfigManager;
import cn.edu.lantatec.networkupdate.PairEntry;
import cn.edu.lantatec.networkupdate.RNAUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the miRNA-gene pair files that config.ini names, one block per database.
 */
public class DatabaseIO {

    /** The entry of a database block that holds the path of its pair file. */
    public static final String URL = "URL";

    /**
     * Adds the pairs of database name to entries. Returns "" on success, or a message when the
     * block or its file is missing.
     */
    public static String readOneDB(ConfigManager cm, String name, boolean validated, List<PairEntry> entries) {
        // Only the first block with this name is read.
        List<Config> configs = cm.getConfig(name);
        // A missing block or URL entry gives a message instead of an exception.
        if (configs == null || configs.get(0).getValue(URL) == null) {
            return "No config for " + name;
        }
        String file = configs.get(0).getValue(URL).trim();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Tab-separated: miRNA in column 0, gene in column 1; extra columns are ignored,
                // and lines with fewer than two fields are skipped.
                String[] ss = line.trim().split("\t");
                if (ss.length < 2) {
                    continue;
                }
                // Names are kept without the species prefix, with "miR" spelt so.
                String miRNA = RNAUtils.formatRNAName(ss[0]);
                // Names that formatRNAName turns into "" are dropped.
                if (!miRNA.isEmpty()) {
                    entries.add(new PairEntry(miRNA, ss[1].trim(), validated));
                }
            }
            return "";
        } catch (IOException ex) {
            // Pairs read before the error stay in entries.
            return "Cannot read " + file + " for " + name;
        }
    }

    /**
     * Returns each pair that occurs in at least n of the lists, once.
     */
    public static List<PairEntry> interact(int n, List<PairEntry>[] lists) {
        // Pairs are the same only when toString matches. seen counts a pair once per list.
        // Example: n = 2 with lists [A, A] and [B] returns nothing. Output keeps first-seen order
        // and the first entry object.
        Map<String, Integer> counts = new HashMap<>();
        Map<String, PairEntry> first = new LinkedHashMap<>();
        for (List<PairEntry> list : lists) {
            Set<String> seen = new HashSet<>();
            for (PairEntry pe : list) {
                String key = pe.toString();
                if (seen.add(key)) {
                    counts.merge(key, 1, Integer::sum);
                    first.putIfAbsent(key, pe);
                }
            }
        }
        List<PairEntry> out = new ArrayList<>();
        for (String key : first.keySet()) {
            // With n <= 1 every distinct pair is returned; no lists gives an empty result.
            if (counts.get(key) >= n) {
                out.add(first.get(key));
            }
        }
        return out;
    }
}
