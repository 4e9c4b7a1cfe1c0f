package com.jalsanor.ui.web;

import android.app.Activity;
import android.net.Uri;

public class WebViewLauncher implements UrlOpener.UrlOpenCallback {

  @Override public void openUrl(Activity activity, Uri uri) {
    WebViewActivity.start(activity, uri.toString());
  }
}
