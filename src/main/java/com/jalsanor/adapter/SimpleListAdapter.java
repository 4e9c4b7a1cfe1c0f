package com.jalsanor.adapter;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.en.jalsanor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of icon and text rows (R.id.icon and R.id.text in the row layout), e.g. menus and filter
 * popups. The text colour can be set for all rows and then for single rows, to highlight a choice.
 */
public class SimpleListAdapter extends BaseQuickAdapter<SimpleListEntity, BaseViewHolder> {
    /**
     * Text colours of single rows by data position; they win over the colour of all rows.
     */
    private final SparseIntArray itemTextColors = new SparseIntArray();
    /**
     * Kept apart from textColor because every int, 0 included, is a valid colour.
     */
    private boolean hasTextColor;
    @ColorInt
    private int textColor;
    /**
     * The layout's own text colours, used while no colour was set.
     */
    private ColorStateList layoutTextColors;

    public SimpleListAdapter(@Nullable List<SimpleListEntity> data) {
        this(R.layout.simple_list_rv_item, data);
    }

    private SimpleListAdapter(@LayoutRes int layoutResId, @Nullable List<SimpleListEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Rows from icon and text arrays paired by index, each with value 0, in the given row layout.
     */
    public static SimpleListAdapter create(@LayoutRes int layoutResId, int[] icons, int[] texts) {
        // The values are all 0; texts must have at least as many entries as icons.
        return new SimpleListAdapter(layoutResId, buildEntities(icons, texts, new int[icons.length]));
    }

    /**
     * Rows from icon, text and value arrays paired by index, in the default row layout.
     */
    public static SimpleListAdapter create(int[] icons, int[] texts, int[] values) {
        return new SimpleListAdapter(buildEntities(icons, texts, values));
    }

    /**
     * The icons array sets the row count; shorter texts or values throw
     * ArrayIndexOutOfBoundsException and longer ones are cut.
     */
    private static List<SimpleListEntity> buildEntities(int[] icons, int[] texts, int[] values) {
        List<SimpleListEntity> entities = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            entities.add(new SimpleListEntity(icons[i], texts[i], values[i]));
        }
        return entities;
    }

    /**
     * Sets the text colour of every row and drops the colours of single rows.
     */
    public void setTextColor(@ColorInt int color) {
        hasTextColor = true;
        textColor = color;
        // Rows coloured on their own lose that colour, so call setItemTextColor after this, not
        // before.
        itemTextColors.clear();
        notifyDataSetChanged();
    }

    public void setAllTextColor(@ColorInt int color) {
        setTextColor(color);
    }

    /**
     * Sets the text colour of the row at a data position.
     */
    public void setItemTextColor(int position, @ColorInt int color) {
        // Keys are data positions and do not move when rows are inserted or removed.
        itemTextColors.put(position, color);
        // The adapter position counts header rows, so they are added back here.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleListEntity item) {
        ImageView icon = helper.itemView.findViewById(R.id.icon);
        TextView text = helper.itemView.findViewById(R.id.text);
        icon.setImageResource(item.getIconRes());
        text.setText(item.getTextRes());

        // Taken from the first bound row before this method sets any colour on it, then kept for
        // all rows.
        if (layoutTextColors == null) {
            layoutTextColors = text.getTextColors();
        }
        // Subtracting the headers gives the data position used as key by setItemTextColor.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        int index = itemTextColors.indexOfKey(position);
        // Every branch sets a colour, because a recycled row would otherwise keep the colour of
        // the row it showed before.
        if (index >= 0) {
            text.setTextColor(itemTextColors.valueAt(index));
        } else if (hasTextColor) {
            text.setTextColor(textColor);
        } else {
            text.setTextColor(layoutTextColors);
        }
    }
}
