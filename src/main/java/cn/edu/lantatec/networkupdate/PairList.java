/*
 * Stores pairs of names as a map from each first name to the list of its second names, keeping
 * each pair at most once. addPair checks exist before adding, so repeats from addPairs or the list
 * constructor are dropped; getAllPairs flattens the map back into new PairEntry objects carrying
 * only the names, with id 0 and validated false.
 */
package cn.edu.lantatec.networkupdate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PairList implements Serializable {

    private Map<String, List<String>> data;

    /**
     * Keeps the given map itself, so changes to it show through.
     */
    public PairList(Map<String, List<String>> data) {
        this.data = data;
    }

    public PairList(List<PairEntry> list) {
        this.data = new HashMap<>();
        addPairs(list);
    }

    public PairList() {
        this.data = new HashMap<>();
    }

    public void addPair(String p1, String p2) {
        if (!exist(p1, p2)) {
            if (data.containsKey(p1)) {
                data.get(p1).add(p2);
            } else {
                List<String> list = new ArrayList<>();
                list.add(p2);
                data.put(p1, list);
            }
        }
    }

    public void addPairs(List<PairEntry> list) {
        for (PairEntry pe : list) {
            addPair(pe.getMiRNA(), pe.getGene());
        }
    }

    /**
     * Order follows HashMap key order, then insertion order within each first name.
     */
    public List<PairEntry> getAllPairs() {
        List<PairEntry> out = new ArrayList<>();
        for (String key : data.keySet()) {
            List<String> list2 = getListByP1(key);
            for (String p2 : list2) {
                out.add(new PairEntry(key, p2));
            }
        }
        return out;
    }

    public List<String> getListByP1(String p1) {
        // Returns null for an unknown first name, otherwise the live list.
        return data.get(p1);
    }

    /**
     * Removing the last pair of a first name removes the first name too.
     */
    public void removePair(String p1, String p2) {
        if (exist(p1, p2)) {
            if (data.get(p1).size() > 1) {
                data.get(p1).remove(p2);
            } else {
                data.remove(p1);
            }
        }
    }

    public void clear() {
        data.clear();
    }

    public boolean exist(String p1, String p2) {
        // p2 must not be null once p1 is present, since p2.equals is called; the scan makes each
        // add linear in that first name's list.
        if (!data.containsKey(p1)) {
            return false;
        }
        List<String> list = data.get(p1);
        for (String s : list) {

            if (p2.equals(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        List<PairEntry> list = getAllPairs();
        StringBuilder sb = new StringBuilder();
        for (PairEntry pe : list) {
            sb.append(pe.toString()).append("\n");
        }
        return sb.toString();
    }
}
