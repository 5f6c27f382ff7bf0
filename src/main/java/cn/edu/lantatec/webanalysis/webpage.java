/*
 * Fetches a URL's body as UTF-8, rejoining lines with newlines, and returns the chosen group of
 * each regex match, trimmed, in page order. Matching ignores case and lets dot cross newlines, so
 * a pattern can span lines.
 */
package cn.edu.lantatec.webanalysis;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads a miRBase page and returns the pieces that match a pattern, in page order.
 */
final class webpage {

    private webpage() {
    }

    /** A failed download is printed and gives an empty list. */
    static ArrayList<String> find(String url, String regex, int group) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder page = new StringBuilder();
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 30 seconds. Exceeding one, an HTTP error status or a bad URL all
            // throw into the catch, which returns an empty list.
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                String s;
                while ((s = in.readLine()) != null) {
                    page.append(s).append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(page);
        while (m.find()) {
            // Group 0 is the whole match, and a higher group must exist in the pattern.
            list.add(m.group(group).trim());
        }
        return list;
    }
}
