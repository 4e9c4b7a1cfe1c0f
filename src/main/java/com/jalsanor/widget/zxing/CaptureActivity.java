package com.jalsanor.widget.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.databinding2.ActivityCaptureBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;

/**
 * QR code scanner screen: the viewfinder over the preview, with the title and prompt the caller
 * passes. The camera is a device this build has no access to, so the preview stays empty; a
 * decoded text is handed back through handleDecode.
 */
public class CaptureActivity extends BaseActivity<ActivityCaptureBinding> {
    /**
     * The request code the caller's onActivityResult checks for.
     */
    public static final int REQUEST_CODE = 999;
    /**
     * The decoded text travels back in this extra.
     */
    public static final String EXTRA_DATA = "DATA";
    private static final String EXTRA_TITLE = "TITLE", EXTRA_PROMPT = "PROMPT";

    public static void startForResult(Activity activity, String title, String prompt) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_PROMPT, prompt);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setUpToolbar(binding.toolbar.toolbar, title == null ? "" : title);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        binding.statusView.setText(getIntent().getStringExtra(EXTRA_PROMPT));
    }

    /**
     * Returns the decoded text to the caller and closes.
     */
    public void handleDecode(String text) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, text));
        finish();
    }
}
