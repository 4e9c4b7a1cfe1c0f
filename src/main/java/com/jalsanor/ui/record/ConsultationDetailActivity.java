package com.jalsanor.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.databinding2.ConsultationRecordDetailBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.widget.fragment.PdfFragment;

/**
 * The report of one consultation of a record, downloaded once and kept with the remote PDFs. A
 * consultation that has no report yet shows a prompt instead.
 */
public class ConsultationDetailActivity extends BaseActivity<ConsultationRecordDetailBinding> {
    private static final String EXTRA_REPORT_URL = "REPORT_URL";
    private String reportUrl;

    public static void start(Context context, @Nullable String reportUrl) {
        Intent intent = new Intent(context, ConsultationDetailActivity.class);
        intent.putExtra(EXTRA_REPORT_URL, reportUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_consultation_record_detail);
        setUpToolbar(binding.toolbarBinding.toolbar, R.string.record_consultation_report);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            reportUrl = getIntent().getStringExtra(EXTRA_REPORT_URL);
        }
        if (TextUtils.isEmpty(reportUrl)) {
            showPrompt(R.string.record_pdf_consulatiton_have_not);
            return;
        }
        RemoteRecordDetailActivity.loadReport(this, reportUrl, binding.progressBar, this::showPdf, t -> {
            onNetWorkError(t);
            showPrompt(R.string.error);
        });
    }

    private void showPrompt(@StringRes int textRes) {
        binding.progressBar.setVisibility(View.GONE);
        binding.promptText.setText(textRes);
        binding.promptText.setVisibility(View.VISIBLE);
    }

    private void showPdf(String pdfPath) {
        binding.progressBar.setVisibility(View.GONE);
        binding.promptText.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), PdfFragment.newInstance(pdfPath))
                .commitAllowingStateLoss();
    }
}
