package com.jalsanor.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.EventBus;
import app.databinding2.RecordIntroductionBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.ReportDetailBean;
import com.jalsanor.bean.RemoteRecord;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.fragment.ErrorNotFoundFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The report introduction of an evaluation record: its indicators and the sections of the report
 * read from the service, with a button to the full report. A record whose report cannot be read
 * shows a reload page instead.
 */
public class IntroductionRecordActivity extends BaseActivity<RecordIntroductionBinding> {
    private static final String EXTRA_LOCAL_RECORD = "LOCAL_RECORD";
    private static final String EXTRA_REMOTE_RECORD = "REMOTE_RECORD";

    private ReportDetailViewModel viewModel;
    private ReportDetailAdapter adapter;
    private LocalRecord localRecord;
    private RemoteRecord remoteRecord;

    public static void start(Context context, LocalRecord record) {
        Intent intent = new Intent(context, IntroductionRecordActivity.class);
        intent.putExtra(EXTRA_LOCAL_RECORD, record);
        context.startActivity(intent);
    }

    public static void start(Context context, RemoteRecord record) {
        Intent intent = new Intent(context, IntroductionRecordActivity.class);
        intent.putExtra(EXTRA_REMOTE_RECORD, record);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_introduction);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            localRecord = getIntent().getParcelableExtra(EXTRA_LOCAL_RECORD);
            remoteRecord = getIntent().getParcelableExtra(EXTRA_REMOTE_RECORD);
        }
        viewModel = ViewModelProviders.of(this).get(ReportDetailViewModel.class);
        binding.setRecordPresenter(viewModel);
        binding.setContext(this);
        binding.setLifecycleOwner(this);

        adapter = new ReportDetailAdapter(null);
        binding.mainRecycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.mainRecycleView.setAdapter(adapter);
        viewModel.getReport().observe(this, this::showReport);

        binding.back.setOnClickListener(v -> finish());
        addDisposable(setOnClick(binding.professionReport).subscribe(v -> {
            if (localRecord != null) {
                RemoteRecordDetailActivity.startFromLocal(this, localRecord);
            } else if (remoteRecord != null) {
                RemoteRecordDetailActivity.startFromRemote(this, remoteRecord);
            }
        }));

        showRecordInfo();
        reloadIntroduction();
    }

    /**
     * The record's own texts around the report: its date, its type, the patient and the findings.
     */
    private void showRecordInfo() {
        CharSequence timeFormat = getText(R.string.pdf_time_format);
        if (localRecord != null) {
            viewModel.getDate().setValue(DateFormat.format(timeFormat, localRecord.getCreatedTime()).toString());
            viewModel.getInfoTitle().setValue(RecordUtils.getRecordTypeName(this, localRecord.getType()));
            viewModel.getName().setValue(NameUtils.getFullName(this, localRecord.getFirstName(), localRecord.getSecondName()));
            viewModel.getTips().setValue(localRecord.getFindings());
        } else if (remoteRecord != null) {
            // the service gives the test time in seconds
            viewModel.getDate().setValue(DateFormat.format(timeFormat, remoteRecord.getTested() * 1000L).toString());
            viewModel.getInfoTitle().setValue(RecordUtils.getRecordTypeName(this, remoteRecord.getType()));
            viewModel.getName().setValue(remoteRecord.getPatient());
            viewModel.getTips().setValue(remoteRecord.getFindings());
        }
    }

    /**
     * Reads the report again; the reload page hears the outcome through introduction_load_complete.
     */
    public void reloadIntroduction() {
        String orderSn = localRecord != null ? String.valueOf(localRecord.getRecordId())
                : remoteRecord != null ? String.valueOf(remoteRecord.getId()) : "";
        addDisposable(viewModel.loadReport(orderSn)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> {
                    showErrorPage(false);
                    EventBus.getInstance().getEvent("introduction_load_complete", Boolean.class).postValue(true);
                }, throwable -> {
                    onNetWorkError(throwable);
                    showErrorPage(true);
                    EventBus.getInstance().getEvent("introduction_load_complete", Boolean.class).postValue(false);
                }));
    }

    private void showReport(@Nullable ReportDetailBean report) {
        binding.setReportDetail(report);
        List<MultiItemEntity> items = new ArrayList<>();
        if (report != null) {
            for (ReportDetailBean.BodyBean body : report.getBody()) {
                items.add(new ReportBodyExpandableItem(body));
            }
        }
        adapter.setNewData(items);
    }

    private void showErrorPage(boolean show) {
        binding.scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        Fragment errorPage = getSupportFragmentManager().findFragmentById(binding.errorLayout.getId());
        if (show && errorPage == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.errorLayout.getId(), ErrorNotFoundFragment.scheduleLazyLoad())
                    .commitAllowingStateLoss();
        }
    }
}
