package com.jalsanor.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import app.api.SetupHelper;
import app.databinding2.WebViewBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;

/**
 * The built-in browser: shows one url in a web view under a toolbar that takes the page title.
 */
public class WebLauncher extends BaseActivity<WebViewBinding> {
  private static final String EXTRA_URL = "URL";

  private WebViewModel viewModel;

  /**
   * Opens the url in the built-in browser.
   */
  public static void start(Context context, String url) {
    Intent intent = new Intent(context, WebLauncher.class);
    intent.putExtra(EXTRA_URL, url);
    // Starting an activity from a context that is not an activity needs a new task.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Opens the url the way the browser setting says: in the built-in browser, or else in the
   * browser app, falling back to the built-in one when no app takes it.
   */
  public static void open(Context context, String url) {
    // Null or empty urls are ignored, in either browser.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (SetupHelper.getBrowserType() == SetupHelper.BROWSER_BUILTIN) {
      start(context, url);
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      start(context, url);
    }
  }

  @Override protected void onCreated(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_web_view);
    // Blank until the page title arrives through the view model.
    setUpToolbar(binding.toolbar, "");
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
    viewModel = new WebViewModel(this);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);
    // Each page title the view model reports becomes the toolbar title.
    viewModel.getTitle().observe(this, title -> {
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(title);
      }
    });

    WebSettings settings = binding.webView.getSettings();
    // Pages get JavaScript and DOM storage.
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    binding.webView.setWebChromeClient(viewModel.createChromeClient());
    binding.webView.setWebViewClient(viewModel.createWebViewClient());

    // Clients are set before the url is checked, so a screen that finishes here has still set them
    // up.
    String url = getIntent().getStringExtra(EXTRA_URL);
    // Without a url there is nothing to show.
    if (TextUtils.isEmpty(url)) {
      finish();
      return;
    }
    binding.webView.loadUrl(url);
  }

  @Override public void onBackPressed() {
    // Back walks the page history first and leaves the screen only on its first page.
    if (binding != null && binding.webView.canGoBack()) {
      binding.webView.goBack();
      return;
    }
    super.onBackPressed();
  }

  @Override protected void onDestroy() {
    if (binding != null) {
      // The web view is destroyed before the rest of the screen goes.
      binding.webView.destroy();
    }
    super.onDestroy();
  }
}
