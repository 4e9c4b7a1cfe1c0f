/*
 * Shows a fixed-width filter panel with three groups of choices: consultation status, record
 * status and stoplight color. Each group is bound to an observable int, where -1 means "all".
 * Tapping an option only changes that observable, so the bound layout can highlight it. Reset puts
 * all three back to -1. Confirm passes the three current values to the listener and closes the
 * panel.
 */
package com.jalsanor.ui.home.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import app.databinding2.StoplightStatusBaseBinding;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class RecordFilterPopupWindow extends PopupWindow implements View.OnClickListener {

    private StoplightStatusBaseBinding binding;

    /**
     * These three observables are shared with the layout through data binding. They keep whatever
     * was picked for as long as this popup instance lives, including picks that were never
     * confirmed.
     */
    private ObservableInt consultationStatus;
    private ObservableInt recordStatus;
    private ObservableInt stoplightStatus;

    private OnFilterConfirmListener confirmListener;

    public RecordFilterPopupWindow(Context ctx) {
        super(ctx);

        initViews(ctx);
    }

    /**
     * The observables are created before they are handed to the binding, so the layout starts with
     * every group on "all". Every option, Reset and Confirm share this class as their single click
     * handler.
     */
    private void initViews(Context ctx) {
        consultationStatus = new ObservableInt(-1);
        recordStatus = new ObservableInt(-1);
        stoplightStatus = new ObservableInt(-1);

        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.popup_record_filter, null, false);
        setContentView(binding.getRoot());

        binding.setConsultationStatus(consultationStatus);
        binding.setRecordStatus(recordStatus);
        binding.setStoplightStatus(stoplightStatus);

        binding.consultationStatusAll.setOnClickListener(this);
        binding.consultationStatusHad.setOnClickListener(this);
        binding.consultationStatusNot.setOnClickListener(this);

        binding.recordStatusHad.setOnClickListener(this);
        binding.recordStatusAll.setOnClickListener(this);
        binding.recordStatusNot.setOnClickListener(this);

        binding.stoplightAll.setOnClickListener(this);
        binding.stoplightGreen.setOnClickListener(this);
        binding.stoplightRed.setOnClickListener(this);
        binding.stoplightYellow.setOnClickListener(this);

        binding.reset.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);

        // The window is 280dp wide, and its height is left to the caller. Outside touches plus a
        // background drawable let a tap outside close the window, and focusability lets it take
        // key events such as back.
        setWidth(DensityUtils.dp2px(ctx, 280F));
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.RecordFilterPopupWindowAnimation);
        setFocusable(true);
    }

    @NonNull
    public ObservableInt getConsultationStatus() {
        return consultationStatus;
    }

    @NonNull
    public ObservableInt getRecordStatus() {
        return recordStatus;
    }

    @NonNull
    public ObservableInt getStoplightStatus() {
        return stoplightStatus;
    }

    public void setConfirmListener(OnFilterConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Option values per group: consultation is 0 for not and 1 for had; record status is 1 for not
     * and 2 for had; stoplight is 0 green, 1 red and 2 yellow. Every "all" choice is -1. Reset
     * neither notifies the listener nor closes the window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                consultationStatus.set(-1);
                recordStatus.set(-1);
                stoplightStatus.set(-1);
                break;
            case R.id.confirm:
                // The window closes on Confirm even when no listener is set, and in that case the
                // picked values go nowhere.
                if (confirmListener != null) {
                    confirmListener.onFilterConfirm(consultationStatus.get(), recordStatus.get(), stoplightStatus.get());
                }
                dismiss();
                break;

            case R.id.consultation_status_all:
                consultationStatus.set(-1);
                break;
            case R.id.consultation_status_not:
                consultationStatus.set(0);
                break;
            case R.id.consultation_status_had:
                consultationStatus.set(1);
                break;

            case R.id.record_status_all:
                recordStatus.set(-1);
                break;
            case R.id.record_status_not:
                recordStatus.set(1);
                break;
            case R.id.record_status_had:
                recordStatus.set(2);
                break;

            case R.id.stoplight_all:
                stoplightStatus.set(-1);
                break;
            case R.id.stoplight_green:
                stoplightStatus.set(0);
                break;
            case R.id.stoplight_red:
                stoplightStatus.set(1);
                break;
            case R.id.stoplight_yellow:
                stoplightStatus.set(2);
                break;

            default:
                break;
        }
    }

    public interface OnFilterConfirmListener {

        void onFilterConfirm(int consultationStatus, int recordStatus, int stoplightStatus);
    }
}
