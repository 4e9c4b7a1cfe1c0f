/*
 * Shows one blood sugar, uric acid or cholesterol reading from a device, lets the user pick a
 * glucose period, lists earlier records of the same type page by page, and saves the reading. The
 * device, check item and reading arrive as intent extras. onRenderFinish reads them and builds the
 * list with its headers, and onLoadComplete then loads the first page. Type codes 2 and 3 select
 * uric acid and cholesterol, and every other code is treated as glucose. Saving builds a record
 * with a data file, then opens the finish screen and closes this one.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.config.DeviceType;
import app.databinding2.BloodSugarActivityBinding;
import app.databinding2.BloodSugarHeadBinding;
import app.databinding2.MarkBinding;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.device.data.BloodSugarData;
import com.en.jalsanor.R;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.TimeUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public class BloodSugarActivity extends BaseActivity<BloodSugarActivityBinding> {
    private static final String EXTRA_DEVICE = "TORVOVIK_DEVICE";
    private static final String EXTRA_CHECK_ITEM = "CHECK_ITEM";
    private static final String EXTRA_DATA = "DATA";

    private BloodSugarHeadBinding headerBinding;
    private BloodSugarData data;
    private CheckItem checkItem;
    private TorvovikDevice device;
    private GluAdapter glucoseAdapter;
    private BloodSugarAdapter adapter;
    private BloodSugarRecordViewModel viewModel;

    /**
     * All three values must be parcelable. onRenderFinish shows an error and finishes if any of
     * them is missing.
     */
    public static void start(Context context, TorvovikDevice device, CheckItem checkItem, BloodSugarData data) {
        Intent intent = new Intent(context, BloodSugarActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_blood_sugar);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            device = getIntent().getParcelableExtra(EXTRA_DEVICE);
            checkItem = getIntent().getParcelableExtra(EXTRA_CHECK_ITEM);
            data = getIntent().getParcelableExtra(EXTRA_DATA);
        }

        // Every later method reads these fields without null checks, so the screen closes here
        // before any view is built.
        if (device == null || checkItem == null || data == null) {
            ToastUtils.showError(this, R.string.error);
            finish();
            return;
        }

        setUpToolbar(binding.toolbar.toolbar, NameUtils.formatString(this, R.string.check_blood_sugar_title, new int[]{getTitleRes()}));
        setupViews();
    }

    @Override
    protected void onLoadComplete() {
        // Shows the spinner before the first page loads. loadPage hides it on success, on failure,
        // or when loading cannot start yet.
        binding.refresh.setRefreshing(true);
        loadFirstPage();
    }

    @StringRes
    private int getTitleRes() {
        // Codes 2 and 3 pick the uric acid and cholesterol titles. Code 1 and any other code fall
        // back to glucose.
        switch (data.getType()) {
            case 2:
                return R.string.check_blood_sugar_ua;
            case 3:
                return R.string.check_blood_sugar_chol;
        }
        return R.string.check_blood_sugar_glu;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blood_sugar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            // For glucose, saving is refused while the period adapter reports -1 as its selection.
            if (data.getType() == 1) {
                if (glucoseAdapter.getSelectedPosition() == -1) {
                    ToastUtils.showInfo(this, R.string.check_blood_sugar_glud_period_select_none);
                    return false;
                }
            }
            saveRecord();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Back always asks first. Confirming saves the reading, and declining leaves without
        // saving.
        showBackDialog();
    }

    @NonNull
    private View createEmptyView() {
        final TextView textView = new TextView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int padding = DensityUtils.dp2px(this, 16.0F);
        textView.setPaddingRelative(0, padding, 0, padding);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(this, R.color.textColorLightBlack));
        textView.setText(R.string.record_empty_prompt);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    private void setupHeader() {
        headerBinding.setBloodSugarData(data);
        headerBinding.icon.setOnClickListener(v -> BloodSugarPromptDialog.newInstance(data.getType()).showPrompt(getSupportFragmentManager()));
        // Only glucose readings get the period chooser. For other types glucoseAdapter stays null,
        // which buildPayload and the done check avoid by testing the type, and saveRecord by
        // testing for null.
        if (data.getType() == 1) {
            glucoseAdapter = new GluAdapter(Arrays.asList(getResources().getStringArray(R.array.check_blood_sugar_glu_item_texts)));
            final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            headerBinding.recyclerView.setLayoutManager(layoutManager);
            headerBinding.recyclerView.setAdapter(glucoseAdapter);
            //noinspection ConstantConditions
            ((SimpleItemAnimator) headerBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        updateValueText();
    }

    // Converts the raw device reading into the displayed value and unit.
    private void updateValueText() {
        final String text;
        final float value;
        String pattern;
        // Examples: type 1 with raw 90 gives 90 / 18 = 5.0, shown as "5". Type 3 with raw 200
        // gives 5.173, shown as "5.2". Type 2 with raw 5 gives 500 / 16.81 = 29.74, shown as
        // "030". Unknown types get value 0 and an empty unit.
        switch (data.getType()) {
            case 3:
                value = ((float) data.getValue()) / 38.66f;
                text = getString(R.string.mmol);
                pattern = "0.#";
                break;
            case 1:
                value = ((float) data.getValue()) / 18f;
                text = getString(R.string.mmol);
                pattern = "0.#";
                break;
            case 2:
                value = data.getValue() * 1000 * 0.1f / 16.81f;
                text = getString(R.string.ummol);
                pattern = "000";
                break;
            default:
                pattern = "";
                value = 0;
                text = "";
                break;
        }

        // Root-locale symbols with '.' keep the separator a dot on any device locale. saveRecord
        // depends on this when it parses this text with Float.parseFloat.
        final DecimalFormat decimalFormat = new DecimalFormat(pattern);
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        headerBinding.valueText.setText(decimalFormat.format(value));
        headerBinding.titleText.setText(text);
    }

    // Byte 0 holds the selected glucose period, bytes 2 and 3 the value, low byte first.
    private byte[] buildPayload() {
        // Byte 1 always stays zero, and byte 0 stays zero for types other than glucose. For
        // example, a value of 300 (0x012C) gives byte 2 = 0x2C and byte 3 = 0x01. Bits above the
        // sixteenth are dropped.
        byte[] payload = new byte[4];
        payload[2] = (byte) (data.getValue() & 0xFF);
        payload[3] = (byte) (data.getValue() >> 8 & 0xFF);

        if (data.getType() == 1) {
            payload[0] = (byte) (glucoseAdapter.getSelectedPosition() & 0xFF);
        }
        return payload;
    }

    private DeviceType getRecordType() {
        // Same mapping as getTitleRes, so unknown codes are recorded as glucose.
        switch (data.getType()) {
            case 2:
                return DeviceType.Uric_Acid;
            case 3:
                return DeviceType.Cholesterol;
            case 1:
                return DeviceType.GLU;
        }
        return DeviceType.GLU;
    }

    private void loadFirstPage() {
        loadPage(false);
    }

    private void setupViews() {

        viewModel = ViewModelProviders.of(this).get(BloodSugarRecordViewModel.class);
        binding.refresh.setColorSchemeResources(R.color.colorAccent);
        binding.refresh.setOnRefreshListener(() -> loadFirstPage());
        adapter = new BloodSugarAdapter(null);
        // The header is inflated without being attached, then added before the history marker.
        // setupHeader must run here because it creates glucoseAdapter and fills the value text
        // that saving reads.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_blood_sugar_rv_item_head, binding.list, false);
        setupHeader();
        adapter.addHeaderView(headerBinding.getRoot());

        final MarkBinding mark = DataBindingUtil.inflate(getLayoutInflater(), R.layout.mark, binding.list, false);
        mark.setText(getString(R.string.check_history));
        adapter.addHeaderView(mark.getRoot());
        adapter.setEmptyView(createEmptyView());
        // Keeps both headers visible when the history is empty, so the reading can still be seen
        // and saved.
        adapter.setHeaderAndEmpty(true);
        binding.list.addItemDecoration(new BloodSugarItemDecoration(this));
        binding.list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadPage(true), binding.list);
    }

    /**
     * A page shorter than this marks the end of the history.
     */
    private final int pageSize = 10;

    private void loadPage(boolean loadMore) {
        // While isLoadComplete is false, no query runs and only the spinner is stopped.
        if (!isLoadComplete()) {
            binding.refresh.setRefreshing(false);
        } else {
            // Loading more starts at the number of records already listed.
            addDisposable(Observable.just(viewModel.findRecords(data.getType(), loadMore ? adapter.getData().size() : 0, pageSize))
                    .compose(RxUtils.ioToMainObservable())
                    .subscribe(it -> {
                        // Example: with 10 records listed, load-more asks from offset 10. If 4
                        // come back, 4 < 10 ends paging, so no further load-more fires.
                        final boolean loadAllComplete = it.isEmpty() || it.size() < pageSize;
                        if (loadMore) {
                            adapter.addData(it);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(it);
                        }
                        if (loadAllComplete) {
                            adapter.loadMoreEnd();
                        }
                        binding.refresh.setRefreshing(false);
                    }, e -> {
                        onNetWorkError(e);
                        binding.refresh.setRefreshing(false);
                        // Only a failed load-more is marked as failed in the adapter. A failed
                        // refresh keeps the old list.
                        if (loadMore) {
                            adapter.loadMoreFail();
                        }
                    }));
        }
    }

    private void saveRecord() {
        addDisposable(
                Observable.just(new LocalRecord())
                        .map(record -> {
                            record.setType(getRecordType().getCode());
                            record.setDevices_type(RecordUtils.getDeviceTypeCode(device.getName()));
                            record.setCreatedTime(TimeUtils.toTimestamp(data.getYear(), data.getMonth(), data.getDay(), data.getHour(), data.getMinute(), 0));
                            final File file = RecordUtils.newRecordDataFile(this, device);
                            final FileOutputStream outputStream = new FileOutputStream(file);
                            outputStream.write(buildPayload());
                            outputStream.flush();
                            outputStream.close();
                            record.setFilePath(file.getPath());

                            record.setExt(RecordUtils.buildBloodSugarJson(
                                    glucoseAdapter == null ? 0 : glucoseAdapter.getSelectedPosition(),
                                    Float.parseFloat(headerBinding.valueText.getText().toString())));
                            return record;
                        })
                        .compose(RxUtils.ioToMainObservable())
                        .subscribe(record -> {
                            // On success the finish screen receives the new record and this screen
                            // closes. Errors go to onNetWorkError and the screen stays open.
                            CheckFinishActivity.start(this, device, checkItem, record);
                            finish();
                        }, this::onNetWorkError));

    }

    private void showBackDialog() {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(R.string.checking_back_prompt)
                .positiveText(R.string.checking_back_confirm)
                .negativeText(R.string.checking_back_cancel)
                .onPositive((dialog, which) -> saveRecord())
                .onNegative((dialog, which) -> super.onBackPressed())
                .show();
    }
}
