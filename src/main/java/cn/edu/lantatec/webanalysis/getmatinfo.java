package cn.edu.lantatec.webanalysis;

import java.util.ArrayList;

/**
 * The sequence element of a mature miRNA page, as markup.
 */
public class getmatinfo {

    private ArrayList<String> hrefList;

    public getmatinfo(String url) {
        // DOTALL lets the lazy match span lines. It stops at the first closing div.
        hrefList = webpage.find(url, "<div class=\"sequence\">.*?</div>", 0);
    }

    public ArrayList<String> getHrefList() {
        return hrefList;
    }
}
