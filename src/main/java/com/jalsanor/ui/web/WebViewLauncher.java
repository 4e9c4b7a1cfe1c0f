/*
 * Handles the URL-open callback by passing the activity and the URI's string form to
 * WebLauncher.start.
 */
package com.jalsanor.ui.web;

import android.app.Activity;
import android.net.Uri;

public class WebViewLauncher implements UrlOpener.UrlOpenCallback {

  @Override public void openUrl(Activity activity, Uri uri) {
    WebLauncher.start(activity, uri.toString());
  }
}
