/*
 * Collects the distinct miRNA names and gene names found in a list of pairs, and reports their
 * counts and the pair count. The constructor keeps the given list itself and analyses it at once,
 * so later changes to that list move getInteractionNum but not the name lists.
 */
package cn.edu.lantatec.networkupdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Analyzer {

    private List<PairEntry> pairs;
    private List<String> miRNAList;
    private List<String> geneList;

    public Analyzer(List<PairEntry> pairs) {
        this.pairs = pairs;
        analyse();
    }

    public List<String> getMiRNAList() {
        return miRNAList;
    }

    public List<String> getGeneList() {
        return geneList;
    }

    public List<PairEntry> getPairs() {
        return pairs;
    }

    public int getMiRNANum() {
        return miRNAList.size();
    }

    public int getGeneNum() {
        return geneList.size();
    }

    /**
     * Counts entries, so a repeated pair counts twice.
     */
    public int getInteractionNum() {
        return pairs.size();
    }

    private void analyse() {
        miRNAList = new ArrayList<>();
        geneList = new ArrayList<>();
        // The maps serve only as sets; the resulting list order follows HashMap iteration, not
        // input order.
        Map<String, Integer> miRNAMap = new HashMap<>();
        Map<String, Integer> geneMap = new HashMap<>();
        for (PairEntry pe : pairs) {
            if (!miRNAMap.containsKey(pe.getMiRNA())) {
                miRNAMap.put(pe.getMiRNA(), 1);
            }
            if (!geneMap.containsKey(pe.getGene())) {
                geneMap.put(pe.getGene(), 1);
            }
        }
        Set<String> miRNA = miRNAMap.keySet();
        miRNAList.addAll(miRNA);
        Set<String> gene = geneMap.keySet();
        geneList.addAll(gene);
    }

}
