package com.jalsanor.ui.message;

import androidx.annotation.Nullable;

import app.databinding2.MessageItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.bean.Message;

import java.util.List;

/**
 * Binds each notification to its item layout through the item binding.
 */
public class NotificationAdapter extends BaseDataBindingQuickAdapter<Message, BaseDataBindingViewHolder> {
    public NotificationAdapter(@Nullable List<Message> data) {
        super(R.layout.fragment_notification_rv_item, data);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, Message item) {
        ((MessageItemBinding) helper.getBinding())
                .setMessage(item);
    }
}
