/*
 * Holds, as one shared instance, the pair lists read from validated and predicted databases, plus
 * an enum-keyed parameter map that passes settings and results between tasks. load picks by mode
 * which databases to read; each is read through DatabaseIO into a reused entry list, copied into a
 * per-name PairList, then merged into validatedList, predictedList and allList. saveData and
 * loadData hand the five collections to DataLoader under the name data.bin, so load mode 1 relies
 * on an earlier saveData; params are not part of that state.
 */
package cn.edu.lantatec.networkupdate;

import cn.edu.lantatec.config.ConfigManager;
import cn.edu.lantatec.io.DataLoader;
import cn.edu.lantatec.io.DataWrapper;
import cn.edu.lantatec.io.DatabaseIO;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Manager {

    public static final String INFO = "HMMIN info";
    public static final String VERSION = "v0.1.1";
    public static final String AUTHOR = "Jane Doe, John Roe, Alex Poe, Sam Moe, Kim Loe";

    public static final String TMP_Data = "data.bin";

    /**
     * Mode and ModeParam are read by ProcessTask, which stores its Analyzer result under the
     * Analyzer key.
     */
    public enum Key {

        Mode, ModeParam, Analyzer
    };

    /**
     * Array order is the load order, and each name becomes the key in validatedDB or predictedDB.
     */
    public static final String[] Validated_DB = {"miRTarBase", "TarBase", "miR2Disease", "miRecords"};
    public static final String[] Predicted_DB = {"ExprTargetDB", "StarBase", "HOCTAR"};

    private static Manager instance = null;

    private Map<Key, Object> params = new EnumMap<>(Key.class);

    private Map<String, PairList> validatedDB = new HashMap<>();
    private Map<String, PairList> predictedDB = new HashMap<>();
    private PairList allList = new PairList();
    private PairList validatedList = new PairList();
    private PairList predictedList = new PairList();

    private Manager() {
    }

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
        }
        return instance;
    }

    /**
     * Returns a status text and throws nothing: empty for modes 1 to 4 and unknown modes, a
     * message for mode 5, and the exception text if reading fails. Mode 2 or 3 makes allList the
     * very same object as validatedList or predictedList, while mode 4 builds a new union of both.
     * After a failure partway, fields keep whatever was set before it.
     */
    public String load(int mode, String param) {
        try {
            List<PairEntry> entries = new ArrayList<>();
            switch (mode) {
                case 1:
                    loadData();
                    break;

                case 2:
                    for (String dbname : Validated_DB) {
                        // Clearing the reused list does not touch stored data, because
                        // addValidatedDB copies the entries into a new PairList.
                        entries.clear();
                        loadValidatedDB(dbname, entries);
                        addValidatedDB(dbname, entries);
                    }
                    uniteValidatedList();
                    allList = validatedList;
                    break;

                case 3:
                    for (String dbname : Predicted_DB) {
                        entries.clear();
                        loadPredictedDB(dbname, entries);
                        addPredictedDB(dbname, entries);
                    }
                    unitePredictedList();
                    allList = predictedList;
                    break;

                case 4:
                    for (String dbname : Validated_DB) {
                        entries.clear();
                        loadValidatedDB(dbname, entries);
                        addValidatedDB(dbname, entries);
                    }
                    uniteValidatedList();

                    for (String dbname : Predicted_DB) {
                        entries.clear();
                        loadPredictedDB(dbname, entries);
                        addPredictedDB(dbname, entries);
                    }
                    unitePredictedList();

                    uniteAllList();
                    break;

                case 5:
                    // Validated names are searched first; the first match loads only that database
                    // and returns, and a param matching no name gives "No such database!".
                    for (String dbname : Validated_DB) {
                        if (dbname.equals(param)) {
                            loadValidatedDB(dbname, entries);
                            addValidatedDB(dbname, entries);
                            allList = getValidatedDB(dbname);
                            return "Add DB: " + dbname;
                        }
                    }
                    for (String dbname : Predicted_DB) {
                        if (dbname.equals(param)) {
                            loadPredictedDB(dbname, entries);
                            addPredictedDB(dbname, entries);
                            allList = getPredictedDB(dbname);
                            return "Add DB: " + dbname;
                        }
                    }
                    return "No such database!";

                default:
                    break;
            }
            return "";
        } catch (FileNotFoundException ex) {
            return "No file Found!";
        } catch (Exception exception) {
            return exception.getMessage();
        }
    }

    public String loadValidatedDB(String name, List<PairEntry> entries) {
        // Differs from loadPredictedDB only in passing true instead of false to readOneDB; load
        // ignores the returned text.
        return DatabaseIO.readOneDB(ConfigManager.getManager(), name, true, entries);
    }

    public String loadPredictedDB(String name, List<PairEntry> entries) {
        return DatabaseIO.readOneDB(ConfigManager.getManager(), name, false, entries);
    }

    public void addValidatedDB(String name, List<PairEntry> entries) {
        PairList pl = new PairList(entries);
        validatedDB.put(name, pl);
    }

    public void addPredictedDB(String name, List<PairEntry> entries) {
        PairList pl = new PairList(entries);
        predictedDB.put(name, pl);
    }

    public void uniteValidatedList() {
        // Gathers the stored lists in keySet order and merges them with PairListUtil.unite, which
        // drops repeats: lists {(m1,g1),(m2,g2)} and {(m1,g1)} give two pairs. With nothing stored
        // the result is empty.
        PairList[] pl = new PairList[validatedDB.keySet().size()];
        int i = 0;
        for (String name : validatedDB.keySet()) {
            pl[i] = validatedDB.get(name);
            i++;
        }
        validatedList = PairListUtil.unite(pl);
    }

    public void unitePredictedList() {
        PairList[] pl = new PairList[predictedDB.keySet().size()];
        int i = 0;
        for (String name : predictedDB.keySet()) {
            pl[i] = predictedDB.get(name);
            i++;
        }
        // Unlike the validated side, the predicted lists are combined with PairListUtil.interact
        // rather than unite.
        predictedList = PairListUtil.interact(pl);
    }

    public void uniteAllList() {
        PairList[] pl = new PairList[2];
        pl[0] = validatedList;
        pl[1] = predictedList;
        // Merges the two combined lists, so uniteValidatedList and unitePredictedList must run
        // first.
        allList = PairListUtil.unite(pl);
    }

    public List<PairEntry> getValidatedDBList(String name) {
        // Throws NullPointerException for a name not loaded, since the lookup then returns null.
        return validatedDB.get(name).getAllPairs();
    }

    public List<PairEntry> getPredictedDBList(String name) {
        return predictedDB.get(name).getAllPairs();
    }

    public PairList getValidatedDB(String name) {
        return validatedDB.get(name);
    }

    public PairList getPredictedDB(String name) {
        return predictedDB.get(name);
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

    public Object getParam(Key key) {
        // Returns null for a key never set.
        return params.get(key);
    }

    public boolean containsParam(Key key) {
        return params.containsKey(key);
    }

    public void setParam(Key key, Object param) {
        params.put(key, param);
    }

    public void saveData() throws FileNotFoundException {
        DataLoader.saveData(TMP_Data, new DataWrapper(validatedDB, predictedDB,
                allList, validatedList, predictedList));
    }

    public void loadData() throws FileNotFoundException {
        // Replaces all five collections with those from the wrapper, dropping whatever was loaded
        // before.
        DataWrapper dw = DataLoader.loadData(TMP_Data);
        validatedDB = dw.getValidatedDB();
        predictedDB = dw.getPredictedDB();
        allList = dw.getAllList();
        validatedList = dw.getValidatedList();
        predictedList = dw.getPredictedList();
    }
}
