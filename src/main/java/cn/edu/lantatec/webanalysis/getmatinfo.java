package cn.edu.lantatec.webanalysis;

/** PLACEHOLDER: replaced by the real reader. */
public class getmatinfo {
    public getmatinfo(String url) {
    }

    public java.util.ArrayList<String> getHrefList() {
        return new java.util.ArrayList<>();
    }
}
