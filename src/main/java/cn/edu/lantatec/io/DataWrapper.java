/*
 * Holds the two per-database maps of pair lists and the three combined pair lists in one
 * serializable object, so DataLoader can write and read them in one step.
 */
package cn.edu.lantatec.io;

import cn.edu.lantatec.networkupdate.PairList;

import java.io.Serializable;
import java.util.Map;

/**
 * Everything Manager has loaded, kept together so it can be saved and read back in one piece.
 */
public class DataWrapper implements Serializable {

    /**
     * The fields hold the references passed in, and the getters return them as they are, so
     * changes made through a getter show in the saved wrapper. Writing fails if any held value is
     * not serializable.
     */
    private Map<String, PairList> validatedDB;
    private Map<String, PairList> predictedDB;
    private PairList allList;
    private PairList validatedList;
    private PairList predictedList;

    public DataWrapper(Map<String, PairList> validatedDB, Map<String, PairList> predictedDB,
            PairList allList, PairList validatedList, PairList predictedList) {
        this.validatedDB = validatedDB;
        this.predictedDB = predictedDB;
        this.allList = allList;
        this.validatedList = validatedList;
        this.predictedList = predictedList;
    }

    public Map<String, PairList> getValidatedDB() {
        return validatedDB;
    }

    public Map<String, PairList> getPredictedDB() {
        return predictedDB;
    }

    public PairList getAllList() {
        return allList;
    }

    public PairList getValidatedList() {
        return validatedList;
    }

    public PairList getPredictedList() {
        return predictedList;
    }
}
