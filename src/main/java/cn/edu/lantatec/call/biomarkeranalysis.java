package cn.edu.lantatec.call;

import java.util.ArrayList;

/**
 * Shows the Wilcoxon signed-rank tests on NSR and TFP values and the candidate biomarkers.
 */
public class biomarkeranalysis extends resultdialog {

	public biomarkeranalysis(java.awt.Frame parent, boolean modal, double setnodp, double setratiop, int num,
			ArrayList<String> nodpvalres, ArrayList<String> ratiopvalres, ArrayList<String> ratiopvalresfin) {
		super(parent, modal, "Candidate miRNA biomarkers by Wilcoxon signed-rank test:", 760,
				"miRNA biomarker identification");
		String nodheader = "[miRNA ID]" + "\t" + "[NSR value]" + "\t" + "[NSR p-value]" + "\t" + "[TFP value]";
		String ratioheader = nodheader + "\t" + "[TFP p-value]";
		String strText = "P-value of NSR: " + setnodp + "    P-value of TFP: " + setratiop + "\n"
				+ "\nWilcoxon signed-rank test on NSR values of " + num + " miRNAs:\n" + nodheader;
		for (int i = 0; i < nodpvalres.size(); i++) {
			strText = strText + "\n" + nodpvalres.get(i);
		}
		// The TFP test runs only on the miRNAs that passed the NSR test.
		strText = strText + "\n\nWilcoxon signed-rank test on TFP values of the " + ratiopvalres.size()
				+ " miRNAs with NSR p-value <= " + setnodp + ":\n" + ratioheader;
		for (int i = 0; i < ratiopvalres.size(); i++) {
			strText = strText + "\n" + ratiopvalres.get(i);
		}
		strText = strText + "\n\nCandidate miRNA biomarkers (NSR p-value <= " + setnodp
				+ " and TFP p-value <= " + setratiop + "):  " + ratiopvalresfin.size() + "\n" + ratioheader;
		for (int i = 0; i < ratiopvalresfin.size(); i++) {
			strText = strText + "\n" + ratiopvalresfin.get(i);
		}
		showText(strText);
	}
}
