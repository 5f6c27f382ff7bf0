/*
 * Runs, as a JavaFX Task, the loading step chosen by the Mode parameter on the shared Manager,
 * then stores an Analyzer of the resulting allList under the Analyzer key.
 */
package cn.edu.lantatec.networkupdate;

import javafx.concurrent.Task;

public class ProcessTask extends Task<Integer> {

    @Override
    protected Integer call() throws Exception {
        updateMessage("Processing...");
        // Mode must already hold an Integer; if unset, the unboxing throws.
        int mode = (int) Manager.getInstance().getParam(Manager.Key.Mode);
        if (mode <= 0 || mode > 6) {
            throw new Exception("Error mode!");
        }

        String modeParam = (String) Manager.getInstance().getParam(Manager.Key.ModeParam);

        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
                String msg = Manager.getInstance().load(mode, null);
                System.out.println(msg);
                // load catches its own errors, so after a failed read this analyses whatever
                // allList held before.
                Analyzer ana = new Analyzer(Manager.getInstance().getAllList().getAllPairs());
                Manager.getInstance().setParam(Manager.Key.Analyzer, ana);
                break;

            case 5:
                if (modeParam.isEmpty()) {
                    return 1;
                }
                break;
        }

        return 0;
    }

}
