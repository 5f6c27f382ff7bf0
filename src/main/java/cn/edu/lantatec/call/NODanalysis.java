package cn.edu.lantatec.call;

import cn.edu.lantatec.networkupdate.RNAUtils;

import java.util.ArrayList;

/**
 * Shows the distribution of NSR and TFP values and the miRNAs above both thresholds.
 */
public class NODanalysis extends resultdialog {

	public NODanalysis(java.awt.Frame parent, boolean modal, int nodnum, int rationum,
			ArrayList<String> nodzerolist, ArrayList<String> overnodthrlist, ArrayList<String> betweennodthrlist,
			ArrayList<String> ratiozerolist, ArrayList<String> overratiothrlist, ArrayList<String> betweenratiothrlist,
			ArrayList<String> overboththrlist, boolean setnodthreshold, boolean setratiothreshold,
			String NODthre, String ratiothre) {
		super(parent, modal, "Distribution of NSR and TFP values and candidate biomarkers:", 500,
				"NSR and TFP statistics");
		String strText = "NSR distribution of " + nodnum + " miRNAs (threshold: "
				+ (setnodthreshold ? NODthre : "not set") + ")\n"
				+ group("NSR = 0", nodzerolist, nodnum);
		// Without a threshold the split is only 0 versus above 0.
		if (setnodthreshold) {
			strText = strText + group("0 < NSR <= " + NODthre, betweennodthrlist, nodnum)
					+ group("NSR > " + NODthre, overnodthrlist, nodnum);
		} else {
			strText = strText + group("NSR > 0", overnodthrlist, nodnum);
		}
		strText = strText + "\nTFP distribution of " + rationum + " miRNAs (threshold: "
				+ (setratiothreshold ? ratiothre : "not set") + ")\n"
				+ group("TFP = 0", ratiozerolist, rationum);
		if (setratiothreshold) {
			strText = strText + group("0 < TFP <= " + ratiothre, betweenratiothrlist, rationum)
					+ group("TFP > " + ratiothre, overratiothrlist, rationum);
		} else {
			strText = strText + group("TFP > 0", overratiothrlist, rationum);
		}
		strText = strText + "\nCandidate biomarkers (NSR > " + NODthre + " and TFP > " + ratiothre + "):  "
				+ overboththrlist.size();
		for (int i = 0; i < overboththrlist.size(); i++) {
			strText = strText + "\n" + overboththrlist.get(i);
		}
		showText(strText);
	}

	/** One group: its label, count and share, then its miRNAs one per line. */
	private String group(String label, ArrayList<String> list, int total) {
		float share = total == 0 ? 0 : RNAUtils.formatNumber(100.0 * list.size() / total, 2);
		String s = label + ":  " + list.size() + " (" + share + "%)\n";
		for (int i = 0; i < list.size(); i++) {
			s = s + list.get(i) + "\n";
		}
		return s;
	}
}
