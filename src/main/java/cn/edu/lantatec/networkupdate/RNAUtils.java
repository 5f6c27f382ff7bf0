package cn.edu.lantatec.networkupdate;

import java.math.BigDecimal;

public class RNAUtils {
    
    /**
     * Returns names starting with "mir" or "let" (ignoring case) unchanged;
     * otherwise removes the species prefix up to the first "-".
     * 
     * @param rnaName the RNA name
     * @return the trimmed RNA name
     */
    public static String trimRNAName(String rnaName) {
		String name = rnaName.trim();
		// When there is no "-", indexOf gives -1 and substring(0) keeps the whole name.
		if (!name.toLowerCase().startsWith("mir") && !name.toLowerCase().startsWith("let")){
			int index = name.indexOf("-");
			name = name.substring(index + 1);
		}
		
		return name;
    }
    
    /**
     * Format the RNA names without species name.
     * A leading "mir" part (ignoring case) becomes "miR" and "let" is kept;
     * if the first part is neither, the second part is checked the same way
     * and the first part is dropped. Other parts are left unchanged,
     * for example "mir-133A-3P" will be "miR-133A-3P".
     * 
     * @param rnaName the original RNA name
     * @return the formatted RNA name, or "" if it is not recognized
     */
    public static String formatRNAName(String rnaName) {
        
        String name = rnaName.trim();                    
        // split drops trailing empty parts, so a blank or all-dash name gives one empty part or
        // none; length below 1 covers the all-dash case.
        String[] parts = name.split("-");
        if (parts.length < 1) {
            return "";
        }
        
        int pos = 0;
        if (parts[0].toLowerCase().equals("mir")) {
            pos = 0;
            parts[0] = "miR";            
        } else if (parts[0].toLowerCase().equals("let")) {
            pos = 0;
        } else {
            // Handles a species prefix, for example "hsa-mir-21" becomes "miR-21", dropping "hsa".
            if (parts.length > 1 && parts[1].toLowerCase().equals("mir")) {
                pos = 1;
                parts[1] = "miR";                
            } else if (parts.length > 1 && parts[1].toLowerCase().equals("let")) {
                pos = 1;                
            } else {
                return "";
            }
        }
        
        StringBuilder sb = new StringBuilder();
        // Rejoins parts from pos with "-"; parts before pos are dropped.
        for (int i = pos; i < parts.length - 1; i++) {
            sb.append(parts[i]).append("-");
        }
        sb.append(parts[parts.length - 1]);
        
        return sb.toString();        
    }
    
    /**
     * Prefix "hsa-" to a RNA name starting with "mir" or "let" (ignoring case),
     * for example "let-7i" becomes "hsa-let-7i"; other names are only trimmed.
     * 
     * @param rnaName the original RNA name
     * @return the formatted RNA name
     */
    public static String formatWithHsa(String rnaName) {
        String name = rnaName.trim();                    
        if (name.toLowerCase().startsWith("mir") || name.toLowerCase().startsWith("let")){
			name = "hsa-" + name;
		}
        
        return name;
    }

    /**
     * Round a value half-up to the given number of decimal places.
     * 
     * @param value a value
     * @param scale the decimal places value should be kept
     * @return the formatted value
     */
    public static float formatNumber(double value, int scale){
    	// BigDecimal.valueOf takes the value's decimal form, so 2.675 rounds to 2.68 at scale 2;
    	// the float conversion may add further error.
    	BigDecimal b = BigDecimal.valueOf(value);
    	return b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
