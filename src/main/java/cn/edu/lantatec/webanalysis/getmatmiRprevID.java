package cn.edu.lantatec.webanalysis;

import java.util.ArrayList;

/**
 * The value cells of a mature miRNA page (accession, ID, previous IDs), as markup.
 */
public class getmatmiRprevID {

    private ArrayList<String> hrefList;

    public getmatmiRprevID(String url) {
        // Only cells without inner tags match, so a cell holding links is skipped.
        hrefList = webpage.find(url, "<td class=\"value\">[^<]*</td>", 0);
    }

    public ArrayList<String> getHrefList() {
        return hrefList;
    }
}
