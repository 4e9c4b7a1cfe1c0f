package com.jalsanor.adapter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of a row inflated through data binding; it hands out the row's binding. Rows that are
 * not data-binding layouts (header, footer, empty view, load-more row) have none.
 */
public class BaseDataBindingViewHolder extends BaseViewHolder {
    /**
     * Final and set once, so a holder keeps the binding of the view it was created with.
     */
    @Nullable
    private final ViewDataBinding binding;

    public BaseDataBindingViewHolder(View view) {
        super(view);
        // The binding was made with the view, so it is found from the view's root tag.
        binding = DataBindingUtil.getBinding(view);
    }

    /**
     * The row's binding, typed as the caller needs it; null for a row without one.
     */
    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getBinding() {
        // The cast is unchecked, so asking for the wrong binding class fails with
        // ClassCastException where the result is assigned.
        return (B) binding;
    }
}
