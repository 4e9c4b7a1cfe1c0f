/*
 * Applies the shared data-binding inflation and flush of BaseDataBindingQuickAdapter to a
 * sectioned list, whose item rows use layoutResId and whose header rows use sectionHeadResId.
 */
package com.jalsanor.adapter.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * A BaseSectionQuickAdapter whose item rows and header rows are both inflated through data
 * binding.
 */
public abstract class BaseSectionDataBindingQuickAdapter<T extends SectionEntity, K extends BaseDataBindingViewHolder>
        extends BaseSectionQuickAdapter<T, K> {

    public BaseSectionDataBindingQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId,
            @Nullable List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // Called for both the item and the section-head layouts. Either may lack data binding; it
        // is then inflated plainly and its holder's binding is null.
        return BaseDataBindingQuickAdapter.inflateItemView(mLayoutInflater, layoutResId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs after super, so the variables set while super binds the row are applied before the
        // row is measured.
        super.onBindViewHolder(holder, position);
        BaseDataBindingQuickAdapter.executePendingBindings(holder);
    }
}
