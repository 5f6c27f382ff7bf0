package cn.edu.lantatec.webanalysis;

import java.util.ArrayList;

/**
 * The mature miRNA IDs linked from a stem-loop page, as plain text.
 */
public class getmatureID {

    private ArrayList<String> hrefList;

    public getmatureID(String url) {
        // Group 1 returns only the link text, the mature ID, trimmed of spaces.
        hrefList = webpage.find(url, "<a href=\"[^\"]*mature\\.pl\\?mature_acc=[^\"]*\">([^<]*)</a>", 1);
    }

    public ArrayList<String> getHrefList() {
        return hrefList;
    }
}
