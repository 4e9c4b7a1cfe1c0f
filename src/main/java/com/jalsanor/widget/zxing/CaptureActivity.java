package com.jalsanor.widget.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding2.ActivityCaptureBinding;

import com.en.jalsanor.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalsanor.base.BaseActivity;

import java.io.IOException;

/**
 * QR code scanner screen: the viewfinder over the preview, with the title and prompt the caller
 * passes. The camera runs while the preview's surface exists; the first text read from its
 * preview frames is handed back through handleDecode.
 */
public class CaptureActivity extends BaseActivity<ActivityCaptureBinding>
        implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * The request code the caller's onActivityResult checks for.
     */
    public static final int REQUEST_CODE = 999;
    /**
     * The decoded text travels back in this extra.
     */
    public static final String EXTRA_DATA = "DATA";
    /**
     * Private keys: only startForResult writes these extras, and only onCreated and onRenderFinish
     * read them.
     */
    private static final String EXTRA_TITLE = "TITLE", EXTRA_PROMPT = "PROMPT";
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private Camera.Size previewSize;

    /**
     * The result comes back to the caller's onActivityResult under REQUEST_CODE, with the decoded
     * text in EXTRA_DATA.
     */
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
        // A missing title becomes an empty toolbar title rather than null.
        setUpToolbar(binding.toolbar.toolbar, title == null ? "" : title);
        // The camera's lifetime follows the surface through the callbacks below.
        binding.previewView.getHolder().addCallback(this);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        binding.statusView.setText(getIntent().getStringExtra(EXTRA_PROMPT));
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Read once here; every frame in onPreviewFrame is sized from it, so the preview size must
        // not change while the preview runs.
        previewSize = camera.getParameters().getPreviewSize();
        // Set before startPreview so that no frame goes unread.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The callback is removed first so no frame is delivered once the camera is stopped and
        // released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * A preview frame is NV21, the camera's default preview format: its first plane is the
     * frame's luminance, which is all the QR reader needs.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The crop is the whole frame, from 0,0 at full width and height, not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Stops further frames, so only the first decoded text is returned.
            camera.setPreviewCallback(null);
            handleDecode(text);
        } catch (ReaderException e) {
            // No code in this frame: the next one is read.
        }
    }

    /**
     * Returns the decoded text to the caller and closes.
     */
    public void handleDecode(String text) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, text));
        finish();
    }
}
