package com.jalsanor.adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows are inflated through data binding: convert sets the variables on
 * helper.getBinding(), and the views are brought up to date before the row is shown.
 */
public abstract class BaseDataBindingQuickAdapter<T, K extends BaseDataBindingViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseDataBindingQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // Overridden so each row view carries its binding, which the holder then finds from the
        // view.
        return inflateItemView(mLayoutInflater, layoutResId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // convert runs inside super and sets the variables; executing only afterwards applies
        // them, so this order must stay.
        super.onBindViewHolder(holder, position);
        executePendingBindings(holder);
    }

    /**
     * Inflates a row with its binding; a layout that is not a data-binding layout is inflated
     * plainly.
     */
    static View inflateItemView(LayoutInflater inflater, @LayoutRes int layoutResId, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row itself; a layout without a
        // layout tag yields null.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
        if (binding == null) {
            return inflater.inflate(layoutResId, parent, false);
        }
        return binding.getRoot();
    }

    /**
     * Applies the variables just set, so the row is measured with its data and not one frame
     * later.
     */
    static void executePendingBindings(BaseDataBindingViewHolder holder) {
        ViewDataBinding binding = holder.getBinding();
        // Plain rows such as headers and footers have no binding and are skipped.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}
