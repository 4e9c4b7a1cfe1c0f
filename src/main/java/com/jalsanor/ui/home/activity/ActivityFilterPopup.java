/*
 * Shows activity filters in a full-width drop-down window, as a vertical RecyclerView built from
 * two resource arrays and a fixed value table. Tapping a row highlights it, reports the position
 * and its list entity to the registered listener, then closes the window. The two colour methods
 * let the owner restyle rows from outside.
 */
package com.jalsanor.ui.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.adapter.SimpleListAdapter;
import com.jalsanor.adapter.SimpleListEntity;
import com.jalsanor.utils.ResourceUtil;

public class ActivityFilterPopup extends PopupWindow{
    /**
     * May stay null; a tap then still recolours the rows and dismisses the window.
     */
    private OnFilterSelectedListener filterListener;
    private SimpleListAdapter filterAdapter;
    private RecyclerView recyclerView;

    public ActivityFilterPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setupRecyclerView(context);
        setContentView(recyclerView);

        // 设置外部可以触摸
        setOutsideTouchable(true);
        // 设置背景

        ColorDrawable backgroundDrawable = new ColorDrawable(Color.WHITE);
        setBackgroundDrawable(backgroundDrawable);
        // 设置可以获取焦点
        setFocusable(true);
    }

    private void setupRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        int[] iconIds = ResourceUtil.getResourceIds(context, R.array.activity_filter_icon);
        int[] textIds = ResourceUtil.getResourceIds(context, R.array.activity_filter_text);
        // Filter values, paired by index with the icon and text arrays, so those resource arrays
        // must keep the same order as this table.
        int[] values = new int[]{-1, 2, 4, 3, 1};
        filterAdapter = SimpleListAdapter.create(iconIds, textIds, values);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Resetting every row before colouring the tapped one means only the tapped row keeps
            // the accent colour.
            filterAdapter.setAllTextColor(ContextCompat.getColor(context, R.color.textColorBlack));
            filterAdapter.setItemTextColor(position, ContextCompat.getColor(context, R.color.colorAccent));
            if (filterListener != null) {
                filterListener.onSelected(position, (SimpleListEntity) adapter.getItem(position));
            }
            // Dismissing also fires any OnDismissListener the owner has set.
            dismiss();
        });
        recyclerView.setAdapter(filterAdapter);
    }

    /**
     * Both colour methods work on the adapter made in the constructor, so they can be called any
     * time after construction.
     */
    public void setDefaultColor(@ColorInt int color) {
        filterAdapter.setAllTextColor(color);
    }

    public void highlightItem(int position, @ColorInt int color) {
        filterAdapter.setItemTextColor(position, color);
    }

    public void setFilterListener(OnFilterSelectedListener listener) {
        this.filterListener = listener;
    }

    public interface OnFilterSelectedListener {
        void onSelected(int position, SimpleListEntity item);
    }
}
