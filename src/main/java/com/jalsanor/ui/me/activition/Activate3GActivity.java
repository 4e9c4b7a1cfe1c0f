/*
 * Screen that lists the devices already bound to the account and binds a new one from the typed
 * ime. onRenderFinish sets up the view model, the adapter and the button. onLoadComplete fetches
 * the bound list into the adapter, and a successful activation closes the screen.
 */
package com.jalsanor.ui.me.activition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.ActivityActivate3gBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.widget.DividerItemDecoration;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

public class Activate3GActivity extends BaseActivity<ActivityActivate3gBinding> {
    private Activate3GViewModel viewModel;
    private Activate3GAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, Activate3GActivity.class));
    }


    private void initDeviceList() {
        // The adapter starts with no data and fills when getBoundDevices replies. Dividers are
        // half a dp, converted to pixels for the screen density.
        adapter = new Activate3GAdapter(null);
        binding.deviceList.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(this, 0.5f)));
        binding.deviceList.setAdapter(adapter);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_activate_3g);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_3g_activation);

    }

    @Override
    protected void onLoadComplete() {
        // This relies on viewModel and adapter already having been set in onRenderFinish.
        // setNewData replaces any shown rows with the server's list.
        addDisposable(viewModel.getBoundDevices()
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> adapter.setNewData(result.getEntity().getList()), this::onNetWorkError));
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(Activate3GViewModel.class);

        initDeviceList();

        // Each tap reads the input once. An empty string is filtered out, so no request is sent
        // and no message is shown. A non-empty value is bound through the view model, after which
        // a success toast appears and the activity finishes. Errors go to onNetWorkError and leave
        // the screen open. Every tap registers its own disposable.
        addDisposable(setOnClick(binding.activateButton)
                .subscribe(v -> addDisposable(Observable.just(binding.imeInput.getText().toString())
                        .filter(s -> !TextUtils.isEmpty(s))
                        .flatMap(s -> viewModel.activate(s))
                        .compose(RxUtils.ioToMainObservable())
                        .subscribe(result -> {
                            ToastUtils.show(this, R.string.me_activation_success);
                            finish();
                        }, this::onNetWorkError))));


    }
}
