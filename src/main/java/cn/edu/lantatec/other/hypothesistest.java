package cn.edu.lantatec.other;

import java.util.Arrays;

import org.apache.commons.math3.distribution.NormalDistribution;

/**
 * Hypothesis tests for biomarker detection.
 */
public class hypothesistest {

    /**
     * One-sided p-value of the one-sample Wilcoxon signed-rank test that the sample lies below
     * value: zero differences dropped, mid-ranks for ties, tie-corrected variance, continuity
     * correction and normal approximation. A sample with no non-zero difference gives 1.
     */
    public static double wilcoxTest(double[] sample, double value) {
        double[] abs = new double[sample.length];
        double[] diff = new double[sample.length];
        int n = 0;
        for (double x : sample) {
            // Zero differences are dropped before ranking, so n counts only the non-zero ones.
            if (x - value != 0) {
                diff[n] = x - value;
                abs[n] = Math.abs(x - value);
                n++;
            }
        }
        if (n == 0) {
            return 1;
        }
        double[] sorted = Arrays.copyOf(abs, n);
        Arrays.sort(sorted);
        double ties = 0;
        for (int i = 0; i < n;) {
            int j = i;
            while (j < n && sorted[j] == sorted[i]) {
                j++;
            }
            double t = j - i;
            // Each tie group of size t adds t^3 - t. For example, three equal absolute differences
            // add 24.
            ties += t * t * t - t;
            i = j;
        }
        // The statistic is the rank sum of the positive differences.
        double v = 0;
        for (int k = 0; k < n; k++) {
            if (diff[k] > 0) {
                int below = 0, equal = 0;
                for (int i = 0; i < n; i++) {
                    if (sorted[i] < abs[k]) {
                        below++;
                    } else if (sorted[i] == abs[k]) {
                        equal++;
                    }
                }
                // Mid-rank: a value with 2 smaller and 3 equal (itself included) gets 2 + (3 + 1)
                // / 2 = 4, the mean of ranks 3, 4 and 5.
                v += below + (equal + 1) / 2.0;
            }
        }
        double mean = n * (n + 1) / 4.0;
        // With no ties the variance is n(n+1)(2n+1)/24, so n = 4 gives 7.5. Each tie group lowers
        // it by (t^3 - t)/48.
        double sigma = Math.sqrt(n * (n + 1) * (2 * n + 1) / 24.0 - ties / 48);
        // Adding 0.5 is the continuity correction for the lower tail. A small result means v lies
        // well below its mean, so the sample lies below value.
        return new NormalDistribution().cumulativeProbability((v - mean + 0.5) / sigma);
    }
}
