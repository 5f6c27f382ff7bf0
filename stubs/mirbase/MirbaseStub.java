/*
 * Stand-in for miRBase's mature and stem-loop entry pages, for the program's online jobs
 * (Semi-automatic update, miRNA gene family acquisition) on machines that cannot reach miRBase.
 * It builds each page from the data file beside it and answers requests in proxy form, so the
 * program reaches it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 *
 * Run: java stubs/mirbase/MirbaseStub.java <port> [data file]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads tab-separated lines whose first field is MATURE or STEMLOOP into two maps keyed by the
 * second field, skipping other lines, then serves HTML pages built from those maps. A mature page
 * links every stem-loop whose seventh field, a comma list, names its accession, and a stem-loop
 * page links each accession in that list back. Query values are used raw, without decoding, and
 * any other path or an unknown accession gets a 404 page.
 */
public class MirbaseStub {

    private static final Map<String, String[]> MATURE = new LinkedHashMap<>();
    private static final Map<String, String[]> STEMLOOP = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String data = args.length > 1 ? args[1] : "stubs/mirbase/mirbase.txt";
        for (String line : Files.readAllLines(Paths.get(data), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f[0].equals("MATURE")) {
                MATURE.put(f[1], f);
            } else if (f[0].equals("STEMLOOP")) {
                STEMLOOP.put(f[1], f);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cgi-bin/mature.pl", ex -> reply(ex, maturePage(param(ex, "mature_acc"))));
        server.createContext("/cgi-bin/mirna_entry.pl", ex -> reply(ex, stemloopPage(param(ex, "acc"))));
        server.createContext("/", ex -> reply(ex, null));
        server.start();
        System.out.println("miRBase stand-in listening on 127.0.0.1:" + port);
    }

    private static String param(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith(name + "=")) {
                    return kv.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    private static String row(String label, String value) {
        return "<tr><th>" + label + "</th><td class=\"value\">" + value + "</td></tr>\n";
    }

    private static String maturePage(String acc) {
        String[] m = MATURE.get(acc);
        if (m == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<html><head><title>" + m[2] + "</title></head><body>\n<table class=\"entry\">\n");
        sb.append(row("Accession", m[1])).append(row("ID", m[2]));
        if (!m[3].equals("-")) {
            sb.append(row("Previous IDs", m[3]));
        }
        sb.append("</table>\n<div class=\"sequence\">").append(m[4]).append("</div>\n<p>Stem-loops:\n");
        for (String[] s : STEMLOOP.values()) {
            if (("," + s[6] + ",").contains("," + acc + ",")) {
                sb.append("<a href=\"/cgi-bin/mirna_entry.pl?acc=").append(s[1]).append("\">").append(s[2]).append("</a>\n");
            }
        }
        return sb.append("</p>\n</body></html>\n").toString();
    }

    private static String stemloopPage(String acc) {
        String[] s = STEMLOOP.get(acc);
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<html><head><title>" + s[2] + "</title></head><body>\n<table class=\"entry\">\n");
        sb.append(row("Accession", s[1])).append(row("ID", s[2]));
        if (!s[3].equals("-")) {
            sb.append(row("Previous IDs", s[3]));
        }
        sb.append("<tr><th>Mature sequences</th><td>");
        for (String macc : s[6].split(",")) {
            String[] m = MATURE.get(macc);
            sb.append("<a href=\"/cgi-bin/mature.pl?mature_acc=").append(macc).append("\">")
                    .append(m == null ? macc : m[2]).append("</a> ");
        }
        sb.append("</td></tr>\n<tr><th>Gene family</th><td><a href=\"/cgi-bin/mirna_summary.pl?fam=")
                .append(s[4]).append("\">").append(s[4]).append(" ").append(s[5]).append("</a></td></tr>\n");
        return sb.append("</table>\n</body></html>\n").toString();
    }

    private static void reply(HttpExchange ex, String page) throws IOException {
        byte[] body = (page == null ? "<html><body>Not found</body></html>\n" : page).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
