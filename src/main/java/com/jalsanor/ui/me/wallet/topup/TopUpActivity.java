/*
 * Top-up screen that reads an amount, validates it and rounds it to two decimals, then opens a
 * PayDialog with an Order built from it. The activity is the dialog's PayListener, so the payment
 * outcome comes back through onCancel, onFailure or onSuccess. Only success posts on the
 * refresh_balance event and closes the screen. Cancel and failure just show a toast and leave the
 * user on the form.
 */
package com.jalsanor.ui.me.wallet.topup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.databinding2.TopupBinding;
import app.api.AccountManager;
import app.api.EventBus;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.widget.toast.ToastUtils;
import com.jalsanor.widget.pay.PayDialog;
import com.jalsanor.widget.pay.Order;

import java.math.BigDecimal;

public class TopUpActivity extends BaseActivity<TopupBinding> implements PayDialog.PayListener {
    public static void start(Context context) {
        Intent intent = new Intent(context, TopUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCancel() {
        ToastUtils.showInfo(this,R.string.pay_cancel);
    }

    @Override
    public void onFailure() {
        ToastUtils.showError(this,R.string.pay_failure);
    }

    @Override
    public void onSuccess() {
        // refresh balance
        EventBus
                .getInstance()
                .getEvent("refresh_balance", Boolean.class)
                .postValue(true);

        ToastUtils.showSuccess(this,R.string.pay_success);
        finish();
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_topup);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_my_wallet_top_up);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        binding.confirmButton.setOnClickListener(v -> {
            String amountString = binding.amountInput.getText().toString();
            if (TextUtils.isEmpty(amountString)) {
                ToastUtils.showError(this,R.string.me_topup_amount_canot_empty);
                return;
            }
            // Input that does not parse as a number makes parseDouble throw here; it is caught
            // in this listener.
            double amount;
            try {
                amount = Double.parseDouble(amountString);
                // new BigDecimal(double) also throws NumberFormatException for NaN or Infinity, so
                // input such as "Infinity" reaches the catch below as well. Rounding uses the
                // exact binary value of the parsed double, HALF_UP to two places.
                amount = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (NumberFormatException e) {
                ToastUtils.showError(this,R.string.me_topup_amount_canot_empty);
                return;
            }
            // Checked after rounding, so a positive input that rounds away is refused: "0.004"
            // becomes 0.00 and shows the zero-amount warning.
            if (amount <= 0) {
                ToastUtils.showWarning(this,R.string.me_topup_amount_zero);
                return;
            }

            // The order name is the account's display name, a space, then the amount formatted
            // through the me_topup_amount_format string.
            String name = AccountManager.getInstance().getDisplayName(this) + " " + getString(R.string.me_topup_amount_format, amount);
            PayDialog.newInstance(new Order(amount, 0, name, 0L, 0L))
                    .setPayListener(this)
                    .show(getSupportFragmentManager());
        });
    }
}
