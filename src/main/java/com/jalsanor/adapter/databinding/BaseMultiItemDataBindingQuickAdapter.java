/*
 * Gives multi-type adapters the same data-binding behaviour as BaseDataBindingQuickAdapter by
 * calling its shared static helpers. Each item type's layout is inflated with its binding, and the
 * pending bindings are applied once the library has bound a row.
 */
package com.jalsanor.adapter.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseMultiItemQuickAdapter whose rows are inflated through data binding, one layout per item
 * type as given to addItemType.
 */
public abstract class BaseMultiItemDataBindingQuickAdapter<T extends MultiItemEntity, K extends BaseDataBindingViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    public BaseMultiItemDataBindingQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // A layout without data binding is inflated plainly, and its holder then has a null
        // binding.
        return BaseDataBindingQuickAdapter.inflateItemView(mLayoutInflater, layoutResId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Must come after super, because convert runs inside it and sets the variables that are
        // applied here.
        super.onBindViewHolder(holder, position);
        BaseDataBindingQuickAdapter.executePendingBindings(holder);
    }
}
