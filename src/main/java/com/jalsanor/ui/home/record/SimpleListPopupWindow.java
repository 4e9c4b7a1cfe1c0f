/*
 * Shows a full-width, content-high popup list with an icon, text and int value per row. Rows come
 * either from record type options or from parallel icon, text and value arrays. A tap reports the
 * row to the selection listener and always closes the popup.
 */
package com.jalsanor.ui.home.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.adapter.SimpleListAdapter;
import com.jalsanor.adapter.SimpleListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleListPopupWindow extends PopupWindow {

    private RecyclerView recyclerView;
    private SimpleListAdapter adapter;
    private OnItemSelectListener itemSelectListener;

    public SimpleListPopupWindow(Context context) {
        super(context);
        initPopup(context);
    }

    private void initPopup(Context ctx) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setupRecyclerView(ctx);

        setContentView(recyclerView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    private void setupRecyclerView(Context ctx) {
        recyclerView = new RecyclerView(ctx);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(lp);

        adapter = new SimpleListAdapter(null);
        // When a listener is set, every row's text goes back to black and the tapped row turns to
        // the accent color, so the highlight is still there the next time the popup opens. Without
        // a listener, no color changes and the popup just closes.
        adapter.setOnItemClickListener((adapter1, v, position) -> {
            if (itemSelectListener != null) {
                // refresh item color
                SimpleListPopupWindow.this.adapter.setTextColor(ContextCompat.getColor(ctx, R.color.textColorBlack));
                SimpleListPopupWindow.this.adapter.setItemTextColor(position, ContextCompat.getColor(ctx, R.color.colorAccent));

                SimpleListEntity item = ((SimpleListEntity) adapter1.getItem(position));
                itemSelectListener.onItemSelected(position, item);
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each option maps to one row: its icon, its title as the text and its code as the value
     * returned on selection.
     */
    public void setItemsFromOptions(List<RecordTypeItem> items) {
        // build items
        List<SimpleListEntity> entities = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            RecordTypeItem item = items.get(i);
            SimpleListEntity entity = new SimpleListEntity();
            entity.setIconRes(item.getIconRes());
            entity.setTextRes(item.getTitleRes());
            entity.setValue(item.getCode());
            entities.add(entity);
        }
        setEntities(entities);
    }

    public void setTextColor(@ColorInt int color) {
        adapter.setTextColor(color);
    }

    public void setItemColor(int index, @ColorInt int color) {
        adapter.setItemTextColor(index, color);
    }

    /**
     * Both arrays must be non-null and the same length. Missing values are padded with 0, and any
     * surplus values are ignored. For example, 5 icons with values {-1, 0, 1, 2} produce {-1, 0,
     * 1, 2, 0}. Passing a null values array gives every row the value 0.
     */
    public void setIconAndTextItems(@DrawableRes int[] icons, @StringRes int[] texts, int... values ) {
        if (icons == null) {
            throw new NullPointerException();
        }
        if (texts == null) {
            throw new NullPointerException();
        }
        if (icons.length != texts.length) {
            throw new IllegalArgumentException("icons.length must be the same as texts.length ");
        }
        if (values == null) {
            values = new int[icons.length];
        } else if (values.length < icons.length) {
            values = Arrays.copyOf(values, icons.length);
        }
        List<SimpleListEntity> entities = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            entities.add(new SimpleListEntity(icons[i], texts[i], values[i]));
        }
        setEntities(entities);
    }

    /**
     * Replaces the whole list with the given rows.
     */
    public void setEntities(List<SimpleListEntity> entities) {
        adapter.setNewData(entities);
    }

    public void setItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, SimpleListEntity entity);
    }
}
