/*
 * Shows TextSelectedEntity rows through a data-binding layout, but convert sets the text and the
 * check mark directly on the binding's view fields instead of through binding variables.
 */
package com.jalsanor.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import app.databinding2.ItemSelectableBindingBase;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;

import java.util.List;

/**
 * A list of texts where the selected rows show a check mark.
 */
public class TextSelectedAdapter extends BaseDataBindingQuickAdapter<TextSelectedEntity, BaseDataBindingViewHolder> {

    public TextSelectedAdapter(@Nullable List<TextSelectedEntity> data) {
        super(R.layout.text_select_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, TextSelectedEntity item) {
        // Needs a data-binding row layout, because a null binding would throw on the next line.
        ItemSelectableBindingBase binding = helper.getBinding();
        binding.text.setText(item.getTextRes());
        // INVISIBLE keeps the icon's space, so texts stay aligned whether or not they are
        // selected; a changed selection shows only after the row is bound again.
        binding.icon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
