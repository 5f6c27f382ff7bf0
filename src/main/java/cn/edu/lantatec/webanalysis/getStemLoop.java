package cn.edu.lantatec.webanalysis;

import java.util.ArrayList;

/**
 * The links of a mature miRNA page to its stem-loop entries, as markup.
 */
public class getStemLoop {

    private ArrayList<String> hrefList;

    public getStemLoop(String url) {
        // Group 0 keeps the whole anchor element, markup included, one per stem-loop link.
        hrefList = webpage.find(url, "<a href=\"[^\"]*mirna_entry\\.pl\\?acc=[^\"]*\">[^<]*</a>", 0);
    }

    public ArrayList<String> getHrefList() {
        return hrefList;
    }
}
