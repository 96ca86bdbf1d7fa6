// Stand-in for the chart library: a highlighted value.
package com.github.mikephil.charting.highlight;

/**
 * Empty here, unlike the library's, which holds the selected x, y and data set index.
 */
public class Highlight {
}
