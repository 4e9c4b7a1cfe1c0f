/*
 * Decides the first screen at launch. A repeated launcher intent on a task that already has a root
 * finishes at once. Otherwise the intro pager is shown once, if settings say it is pending. The
 * app then makes sure a config is cached, fetching and saving it if needed, and routes by the
 * cached account. Trial accounts go straight to the main screen. Other accounts re-login with the
 * cached credentials. No cached account, a logged-out state or any network failure leads to the
 * login screen. Both requests run on an IO thread with results on the main thread, show a loading
 * state on the start button and are registered through addDisposable.
 */
package com.jalsanor.ui.login.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.api.AccountManager;
import app.api.ApiClient;
import app.api.SetupHelper;
import app.databinding2.SplashBinding2;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.Config;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.signin.LoginActivity;
import com.jalsanor.utils.AppSettings;
import com.jalsanor.utils.NotificationChannels;
import com.jalsanor.utils.StatusBarUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class SplashActivity extends BaseActivity<SplashBinding2> implements ViewPager.OnPageChangeListener {

    private SplashViewModel viewModel; // ViewModel instance
    private SplashPagerAdapter pagerAdapter; // ViewPager adapter

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // When this is a duplicate launch the activity is already finishing, so layout and
        // ViewModel setup are skipped.
        if(!finishIfDuplicateLaunch()){
            return;
        }
        setContentView(R.layout.activity_splash);
        NotificationChannels.createAllChannels(this);
        // Retrieve ViewModel instance
        viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        initContent();
    }

    private void initContent() {
        // When the pager is shown, loadConfig waits for the start button; markSplashShown runs
        // first, so the pager is not shown again even if loading fails.
        if (AppSettings.getInstance().isSplashPending()) {
            // Render Content if it is configured to show
            binding.viewPager.setVisibility(View.VISIBLE);
            pagerAdapter = new SplashPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.addOnPageChangeListener(this);
            setupIndicator();
            binding.startButton.setOnClickListener(view -> {
                AppSettings.getInstance().markSplashShown();
                loadConfig();
            });
        } else {
            loadConfig();
        }
    }

    private void setupIndicator() {
        CircleNavigator navigator = new CircleNavigator(this);
        // One circle per adapter page, and tapping a circle jumps the pager to that page.
        navigator.setCircleCount(pagerAdapter.getCount());
        navigator.setCircleColor(ContextCompat.getColor(this, R.color.splash_color));
        navigator.setCircleClickListener(index -> binding.viewPager.setCurrentItem(index));
        binding.indicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        binding.indicator.setVisibility(View.VISIBLE);
    }

    private void loadConfig() {
        // A non-null cached config skips the network and routes at once.
        if (ApiClient.getInstance().loadConfig() != null) {
            routeByAccount();
        } else {
            addDisposable(ApiClient.getInstance().fetchConfig()
                    .compose(RxUtils.ioToMainObservable())
                    .compose(binding.startButton.loadingTransformer())
                    .subscribe((Consumer<Config>) config -> {
                                // The fetched config is saved before routing, so the next launch
                                // takes the cached branch.
                                ApiClient.getInstance().saveConfig(config);
                                routeByAccount();
                            },
                            (Consumer<Throwable>) e -> {
                                e.printStackTrace();
                                ToastUtils.showError(this, R.string.get_config_error);
                                // On a config failure an error toast is shown and the user is sent
                                // to login rather than left on this screen.
                                LoginActivity.start(this);
                            }));
        }
    }

    private void routeByAccount(){
        // Routing needs both a cached account and no logged-out flag; either failing goes to
        // login.
        if(viewModel.hasCachedAccount()&&(!SetupHelper.isLoggedOut())){
            if(viewModel.isTrialAccount()){
                // Trial accounts log in locally and need no request before opening the main
                // screen.
                AccountManager.getInstance().loginAsTrial(this);
                MainActivity.start(this);
            }else {
                addDisposable(viewModel
                        .loginWithCachedAccount()
                        .compose(RxUtils.ioToMainObservable())
                        .compose(binding.startButton.loadingTransformer())
                        .subscribe((Consumer<HttpResult>) result -> {
                                    // The response entity is cast to Account and handed to the
                                    // ViewModel, which decides what happens after login.
                                    viewModel.onLoginResult(this, (Account) result.getEntity());
                                },
                                (Consumer<Throwable>) e -> {
                                    e.printStackTrace();
                                    LoginActivity.start(this);
                                }));
            }
        }else{
            LoginActivity.start(this);
        }
    }

    private boolean finishIfDuplicateLaunch(){
        // A task root is always a real first launch; only a non-root instance is checked for a
        // repeat launcher intent.
        if(!isTaskRoot()){
            Intent intent=getIntent();
            if(intent!=null){
                String action=intent.getAction();
                // Only a MAIN action with the LAUNCHER category counts as a duplicate launch;
                // other intents keep the activity running.
                if(intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        &&Intent.ACTION_MAIN.equals(action)){
                    finish();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The start button appears only on reaching page index 2, the third page, and stays
        // visible after that.
        if (position == 2) {
            binding.startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent with light-status-bar styling so the splash content
        // shows behind it.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this);
    }
}
