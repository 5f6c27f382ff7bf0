/*
 * A mutable value pairing a miRNA name with a gene name, plus an id and a validated flag that
 * default to 0 and false. Two notions of sameness coexist: entryEqual compares the two names only,
 * while equals also compares id and flag.
 */
package cn.edu.lantatec.networkupdate;

import java.io.Serializable;
import java.util.Objects;

public class PairEntry implements Serializable {

    private String miRNA;
    private String gene;
    private int id = 0;
    private boolean validated = false;

    public PairEntry(String miRNA, String gene) {
        this.miRNA = miRNA;
        this.gene = gene;
    }

    public PairEntry(String miRNA, String gene, boolean validated) {
        this.miRNA = miRNA;
        this.gene = gene;
        this.validated = validated;
    }

    public PairEntry(int id, String miRNA, String gene, boolean validated) {
        this.id = id;
        this.miRNA = miRNA;
        this.gene = gene;
        this.validated = validated;
    }

    public String getMiRNA() {
        return miRNA;
    }

    public void setMiRNA(String miRNA) {
        this.miRNA = miRNA;
    }

    public String getGene() {
        return gene;
    }

    public void setGene(String gene) {
        this.gene = gene;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * Throws NullPointerException if other is null or this entry's names are null.
     */
    public boolean entryEqual(PairEntry other) {
        if (!this.getMiRNA().equals(other.getMiRNA())) {
            return false;
        }
        if (!this.getGene().equals(other.getGene())) {
            return false;
        }

        return true;
    }

    /**
     * Builds a new object with the same four fields, so later setter calls on either leave the
     * other unchanged.
     */
    public PairEntry copy() {
        return new PairEntry(id, miRNA, gene, validated);
    }

    @Override
    public String toString() {
        // Tab-separated; PairList.toString writes one such line per pair.
        return miRNA + "\t" + gene;
    }

    @Override
    public int hashCode() {
        // Uses the names only, which keeps it consistent with equals: equal entries share a hash,
        // and entries differing only in id or flag collide. For miRNA hash a and gene hash b the
        // result is 47 * (47 * 3 + a) + b, that is 6627 + 47a + b, with int overflow wrapping.
        int hash = 3;
        hash = 47 * hash + Objects.hashCode(this.miRNA);
        hash = 47 * hash + Objects.hashCode(this.gene);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PairEntry other = (PairEntry) obj;
        if (!Objects.equals(this.miRNA, other.miRNA)) {
            return false;
        }
        if (!Objects.equals(this.gene, other.gene)) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (this.validated != other.validated) {
            return false;
        }
        return true;
    }

}
