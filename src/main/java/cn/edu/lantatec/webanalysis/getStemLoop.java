package cn.edu.lantatec.webanalysis;

/** PLACEHOLDER: replaced by the real reader. */
public class getStemLoop {
    public getStemLoop(String url) {
    }

    public java.util.ArrayList<String> getHrefList() {
        return new java.util.ArrayList<>();
    }
}
