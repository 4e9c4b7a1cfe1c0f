package com.jalsanor.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.ActivityMessageBinding;

import com.en.jalsanor.R;
import com.google.android.material.tabs.TabLayout;
import com.jalsanor.base.BaseActivity;

/**
 * The message screen: medical orders and notifications as two tabs. Opening it counts every
 * message as read.
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding> {
    private MessageViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        setUpToolbar(binding.baseToolbar.toolbar, R.string.message);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // The tabs' fragments get this same view model from the activity scope.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        viewModel.markAllRead();

        MessageTabAdapter adapter = new MessageTabAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.createTabView(i));
            }
        }
    }
}
