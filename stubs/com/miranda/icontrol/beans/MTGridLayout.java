// Stand-in for the iControl client's MTGridLayout, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays components out on a grid of equal cells, each over the cells its
 * {@link MTGridLayoutConstraint} gives.
 */
public class MTGridLayout implements LayoutManager2 {

    private final int rows;
    private final int cols;
    private final Map<Component, MTGridLayoutConstraint> constraints = new HashMap<>();

    public MTGridLayout(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
    }

    @Override
    public void addLayoutComponent(Component component, Object constraint) {
        if (constraint instanceof MTGridLayoutConstraint) {
            constraints.put(component, (MTGridLayoutConstraint) constraint);
        }
    }

    @Override
    public void addLayoutComponent(String name, Component component) {
    }

    @Override
    public void removeLayoutComponent(Component component) {
        constraints.remove(component);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    @Override
    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /** The grid whose cells are large enough for each component's share of its cells */
    private Dimension size(Container parent, boolean preferred) {
        int cellWidth = 1;
        int cellHeight = 1;
        for (Component component : parent.getComponents()) {
            MTGridLayoutConstraint constraint = constraints.get(component);
            if (constraint != null) {
                Dimension size = preferred ? component.getPreferredSize() : component.getMinimumSize();
                cellWidth = Math.max(cellWidth, (size.width + constraint.cols - 1) / constraint.cols);
                cellHeight = Math.max(cellHeight, (size.height + constraint.rows - 1) / constraint.rows);
            }
        }
        Insets insets = parent.getInsets();
        return new Dimension(cellWidth * cols + insets.left + insets.right, cellHeight * rows + insets.top + insets.bottom);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        double cellWidth = (parent.getWidth() - insets.left - insets.right) / (double) cols;
        double cellHeight = (parent.getHeight() - insets.top - insets.bottom) / (double) rows;
        for (Component component : parent.getComponents()) {
            MTGridLayoutConstraint constraint = constraints.get(component);
            if (constraint != null) {
                int x = insets.left + (int) Math.round(constraint.col * cellWidth);
                int y = insets.top + (int) Math.round(constraint.row * cellHeight);
                component.setBounds(x, y, (int) Math.round(constraint.cols * cellWidth), (int) Math.round(constraint.rows * cellHeight));
            }
        }
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
    }
}
