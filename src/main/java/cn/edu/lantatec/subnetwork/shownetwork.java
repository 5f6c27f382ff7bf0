/*
 * Draws a two-column graph from tab-separated pairs. The constructor gives each distinct miRNA and
 * gene a row index in order of first appearance and stores every pair as two indices.
 * initComponents then sizes a custom-painted panel from the widest label in each column and from
 * the longer column. On every repaint, graphPaint draws the legend, then the edges, then the
 * nodes, spreading each column evenly over the same height. The maps and edge list are filled
 * once, before the panel is built, and are only read after that.
 */
package cn.edu.lantatec.subnetwork;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Draws a sub-network of "miRNA<TAB>gene" lines: miRNAs as red circles in the left column, genes
 * as blue squares in the right column, one line per pair.
 */
public class shownetwork extends javax.swing.JDialog {

    private static final int ROW = 24;
    private static final int TOP = 50;
    /** Node name to its row, in order of first appearance. */
    LinkedHashMap<String, Integer> miRNAs = new LinkedHashMap<String, Integer>();
    LinkedHashMap<String, Integer> genes = new LinkedHashMap<String, Integer>();
    /** Row of the miRNA and row of the gene of each pair. */
    ArrayList<int[]> edges = new ArrayList<int[]>();
    private int miRx;
    private int genex;

    public shownetwork(java.awt.Frame parent, boolean modal, ArrayList<String> list) {
        super(parent, modal);
        for (String line : list) {
            // Fields after the second are ignored and lines with fewer than two are skipped. A
            // repeated pair adds another edge over the same line.
            String[] sp = line.split("\t");
            if (sp.length < 2) {
                continue;
            }
            // A new name takes the next index (0, 1, 2, …), while a repeated name keeps its first
            // index, so each node has exactly one row.
            miRNAs.putIfAbsent(sp[0], miRNAs.size());
            genes.putIfAbsent(sp[1], genes.size());
            edges.add(new int[] {miRNAs.get(sp[0]), genes.get(sp[1])});
        }
        // Comes after parsing, because the panel size is computed from the filled maps.
        initComponents();
    }

    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        // Lets super clear the white background, then paints the graph on top, on every repaint.
        graph = new javax.swing.JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                graphPaint((Graphics2D) g);
            }
        };

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        graph.setBackground(Color.WHITE);
        FontMetrics fm = graph.getFontMetrics(graph.getFont());
        // Left margin 30, then the widest miRNA label, then a 10-pixel gap, because labels are
        // right-aligned to end 10 pixels left of the node. For a widest label of 70, miRx is 110
        // and genex is 410.
        miRx = 30 + widest(fm, miRNAs) + 10;
        genex = miRx + 300;
        int rows = Math.max(miRNAs.size(), genes.size());
        // Width is the gene column plus a 10-pixel gap, the widest gene label and a 30-pixel
        // margin. Height gives the longer column ROW pixels per row below TOP: for 5 miRNAs and 3
        // genes, 50 + 120 + 20 = 190.
        graph.setPreferredSize(new Dimension(genex + 10 + widest(fm, genes) + 30, TOP + rows * ROW + 20));
        jScrollPane1.setViewportView(graph);
        jScrollPane1.getVerticalScrollBar().setUnitIncrement(ROW);
        Dimension size = graph.getPreferredSize();
        // Caps the first viewport at 900 by 650 so a large graph opens scrolled rather than
        // oversized.
        jScrollPane1.setPreferredSize(new Dimension(Math.min(size.width + 20, 900), Math.min(size.height + 20, 650)));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    private static int widest(FontMetrics fm, LinkedHashMap<String, Integer> names) {
        int w = 0;
        for (String name : names.keySet()) {
            w = Math.max(w, fm.stringWidth(name));
        }
        return w;
    }

    /** Centre y of a node; the shorter column is spread over the height of the longer one. */
    private int y(int row, int count) {
        int rows = Math.max(miRNAs.size(), genes.size());
        // Puts a node at the centre of its equal share of rows*ROW, using integer division. With 4
        // rows and count 2, row 0 lands at 50 + 96/4 = 74 and row 1 at 50 + 288/4 = 122. count is
        // never 0 here, because a node or edge only exists when both maps have entries.
        return TOP + (2 * row + 1) * rows * ROW / (2 * count);
    }

    private void graphPaint(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm = g.getFontMetrics();
        // Shifting the baseline down by half the ascent centres each label vertically on its
        // node's y.
        int baselineOffset = fm.getAscent() / 2 - 1;
        // legend
        g.setColor(Color.RED);
        g.fillOval(30, 15, 10, 10);
        g.setColor(Color.BLUE);
        g.fillRect(130, 15, 10, 10);
        g.setColor(Color.BLACK);
        g.drawString("miRNA", 46, 20 + baselineOffset);
        g.drawString("gene", 146, 20 + baselineOffset);
        g.setColor(Color.GRAY);
        // Edges go first so the node markers drawn next cover the line ends.
        for (int[] e : edges) {
            g.drawLine(miRx, y(e[0], miRNAs.size()), genex, y(e[1], genes.size()));
        }
        for (java.util.Map.Entry<String, Integer> m : miRNAs.entrySet()) {
            int y = y(m.getValue(), miRNAs.size());
            g.setColor(Color.RED);
            g.fillOval(miRx - 5, y - 5, 10, 10);
            g.setColor(Color.BLACK);
            // Right-aligns the label so it ends 10 pixels left of the circle's centre.
            g.drawString(m.getKey(), miRx - 10 - fm.stringWidth(m.getKey()), y + baselineOffset);
        }
        for (java.util.Map.Entry<String, Integer> m : genes.entrySet()) {
            int y = y(m.getValue(), genes.size());
            g.setColor(Color.BLUE);
            g.fillRect(genex - 5, y - 5, 10, 10);
            g.setColor(Color.BLACK);
            g.drawString(m.getKey(), genex + 10, y + baselineOffset);
        }
    }

    // Variables declaration
    private javax.swing.JPanel graph;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration
}
