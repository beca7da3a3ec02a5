// Stand-in for the iControl client's MTGridLayoutConstraint, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.beans;

/**
 * Where a component stands on an {@link MTGridLayout}: its first row and column, and how many rows
 * and columns it spans.
 */
public class MTGridLayoutConstraint {

    public final int row;
    public final int col;
    public final int rows;
    public final int cols;

    public MTGridLayoutConstraint(int row, int col, int rows, int cols) {
        this.row = row;
        this.col = col;
        this.rows = rows;
        this.cols = cols;
    }
}
