package com.jalsanor.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.databinding2.NotificationDetailBinding2;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Message;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the notifications passed in by start, opening at the tapped index.
 */
public class NotificationDetailActivity extends BaseActivity<NotificationDetailBinding2> {
    private static final String EXTRA_MESSAGES = "MESSAGES", EXTRA_INDEX = "INDEX";
    private List<Message> messages;
    private int index;

    public static void start(Context context, List<Message> messages, int position) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        // The cast requires the list passed in to be an ArrayList, as the adapter's data is.
        intent.putParcelableArrayListExtra(EXTRA_MESSAGES, (ArrayList<? extends Parcelable>) messages);
        intent.putExtra(EXTRA_INDEX, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_notification_detail);

        setUpToolbar(binding.toolbar.toolbar, R.string.message_notification_detail);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            messages = getIntent().getParcelableArrayListExtra(EXTRA_MESSAGES);
            index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        }

        // With no messages extra the screen shows an error and closes instead of showing an
        // empty pager.
        if (messages == null) {
            ToastUtils.showError(this, R.string.error);
            finish();
            return;
        }

        NotificationPagerAdapter adapter = new NotificationPagerAdapter(getSupportFragmentManager(), messages);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(index);
    }
}
