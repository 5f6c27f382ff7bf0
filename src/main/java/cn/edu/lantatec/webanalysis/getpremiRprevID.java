package cn.edu.lantatec.webanalysis;

import java.util.ArrayList;

/**
 * The previous IDs cell of a stem-loop page, as markup.
 */
public class getpremiRprevID {

    private ArrayList<String> hrefList;

    public getpremiRprevID(String url) {
        // Group 1 keeps the td cell that directly follows the Previous IDs header, markup
        // included.
        hrefList = webpage.find(url, "<th>Previous IDs</th>\\s*(<td class=\"value\">[^<]*</td>)", 1);
    }

    public ArrayList<String> getHrefList() {
        return hrefList;
    }
}
