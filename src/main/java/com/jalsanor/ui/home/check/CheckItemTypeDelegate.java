package com.jalsanor.ui.home.check;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * Picks the big row for the first check item and the small row for the others; the types are the
 * ones CheckItemApdater registers its two layouts under.
 */
class CheckItemTypeDelegate extends MultiTypeDelegate<CheckItem> {
    private static final int TYPE_BIG = 0;
    private static final int TYPE_SMALL = 1;

    private final CheckItemApdater adapter;

    CheckItemTypeDelegate(CheckItemApdater adapter) {
        this.adapter = adapter;
    }

    /**
     * Only the item that indexOf finds at index 0 gets the big row, so an item equal to the first
     * one also gets it. An item not in the data gives -1 and gets the small row.
     */
    @Override
    protected int getItemType(CheckItem item) {
        return adapter.getData().indexOf(item) == 0 ? TYPE_BIG : TYPE_SMALL;
    }
}
