/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's IExpandable: an item that BaseQuickAdapter can
 * expand into its sub items and collapse again.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /**
     * Level in the tree, 0 for top rows; getParentPosition looks upwards for a lower level.
     */
    int getLevel();
}
