/*
 * Combines several pair lists: unite merges all their pairs into one new list, dropping repeats,
 * while interact hands each list's pairs and the number 2 to DatabaseIO.interact and wraps its
 * result.
 */
package cn.edu.lantatec.networkupdate;

import cn.edu.lantatec.io.DatabaseIO;

import java.util.ArrayList;
import java.util.List;

public class PairListUtil {

    public static PairList unite(PairList[] lists) {
        PairList pl = new PairList();
        for (PairList l : lists) {
            pl.addPairs(l.getAllPairs());
        }
        return pl;
    }

    public static PairList interact(PairList[] lists) {
        List<PairEntry>[] lp = new ArrayList[lists.length];
        int i = 0;
        for (PairList l : lists) {
            lp[i] = l.getAllPairs();
            i++;
        }
        List<PairEntry> out = DatabaseIO.interact(2, lp);
        return new PairList(out);
    }

}
