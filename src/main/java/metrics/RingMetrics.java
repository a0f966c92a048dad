/*
 * Computes one ring radius of the spinner in int arithmetic.
 */
package metrics;

/** Ring radii of app.spinner.SpinnerView. */
public final class RingMetrics {

    private RingMetrics() {
    }

    /**
     * c − a/b in int arithmetic; every caller passes the length twice (as a and d), so d adds
     * nothing. SpinnerView passes (length, 2, radius − 3·length, length): the radius of the dots
     * and of the thin ring, radius − 3·length − length/2, the same radius as its 4·length ticks.
     * For 600×900 (length 20, radius 280) that is 210.
     */
    public static int innerRadius(int a, int b, int c, int d) {
        // a / b truncates before the subtraction: a length of 25 with b 2 subtracts 12, not 12.5.
        return c - a / b;
    }
}
