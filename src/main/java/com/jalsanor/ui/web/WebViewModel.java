/*
 * Holds the observable state a web screen binds to: load progress, a loading flag, the page title
 * and the last requested URL. It also supplies the WebViewClient and WebChromeClient that write
 * that state. The view client records each navigation, toggles the loading flag, and sends
 * non-http links to a confirm dialog that can launch a matching app. The chrome client answers
 * JavaScript dialogs, geolocation requests and resource permission requests through non-cancelable
 * confirm dialogs whose buttons reply to the page's callback. Both clients are inner classes, so
 * every client this model creates writes to the same fields.
 */
package com.jalsanor.ui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import lib.dialog.core.CommonDialog;

import com.en.jalsanor.R;

import java.util.List;

public class WebViewModel {

  /**
   * Used for the permission dialogs, whose callbacks supply no WebView to take a context from.
   */
  private final AppCompatActivity activity;
  private final ObservableInt progress;
  private final ObservableBoolean loading;
  /**
   * The title and URL are set with postValue, so observers get them later on the main thread, and
   * rapid updates may collapse to the last one.
   */
  private final MutableLiveData<String> title;
  private final MutableLiveData<String> url;

  public WebViewModel(AppCompatActivity activity) {
    this.activity = activity;
    loading = new ObservableBoolean();
    progress = new ObservableInt();
    title = new MutableLiveData<>();
    url = new MutableLiveData<>();
  }

  public ObservableBoolean getLoading() {
    return loading;
  }

  public MutableLiveData<String> getTitle() {
    return title;
  }

  public MutableLiveData<String> getUrl() {
    return url;
  }

  /**
   * Each call returns a new client, but every instance updates this model's shared fields.
   */
  WebChromeClient createChromeClient() {
    return new WebChromeClientImpl();
  }

  WebViewClient createWebViewClient() {
    return new WebViewClientImpl();
  }

  public ObservableInt getProgress() {
    return progress;
  }

  /**
   * Offers to open a non-http URL in another app. For example, "tel:123" becomes an ACTION_VIEW
   * intent. If one activity resolves it, that app's label is inserted into the message; if several
   * resolve it, a generic message is shown; if none do, no dialog appears. Any exception from
   * parsing, querying or showing the dialog is printed and swallowed.
   */
  private void handleExternalUrl(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    try {
      if (!url.startsWith("http") && !url.startsWith("https")) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent start from whatever context the WebView passes in, even one
        // that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> appList = context.getPackageManager().queryIntentActivities(intent, 0);
        if (appList.size() > 0) {
          CharSequence message;
          if (appList.size() == 1) {
            // The string is run through Html.fromHtml so the resource's markup renders around the
            // app label.
            message = Html.fromHtml(context.getString(R.string.web_open_app_specific,
                appList.get(0).loadLabel(context.getPackageManager())));
          } else {
            message = context.getString(R.string.web_open_app);
          }
          new CommonDialog.ConfirmDialog(context).content(message)
              .positiveText(R.string.ok)
              .onPositive((dialog, which) -> context.startActivity(intent))
              .negativeText(R.string.no)
              .cancelable(false)
              .build()
              .show();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private class WebViewClientImpl extends WebViewClient {
    /**
     * The URL is recorded before any decision is made. A non-empty URL without an http prefix
     * returns true, so the WebView never tries to load schemes like "mailto:" itself. Those URLs
     * are left to handleExternalUrl, while http, https and empty URLs get the default handling.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      WebViewModel.this.url.postValue(url);
      handleExternalUrl(view.getContext(), url);
      if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
        return true;
      }
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Reset to 0 so a new page does not start by showing the previous page's final progress.
      progress.set(0);
      loading.set(true);
    }

    @Override public void onPageFinished(WebView view, String url) {
      loading.set(false);
    }
  }

  private class WebChromeClientImpl extends WebChromeClient {
    /**
     * Returning true means this dialog owns the JsResult. The page's script waits until confirm or
     * cancel is called, which is why the dialog cannot be dismissed without a button.
     */
    @Override public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
      Context context = view.getContext();
      new CommonDialog.ConfirmDialog(context).title(context.getString(R.string.web_js_title_format, url))
          .content((CharSequence) message)
          .positiveText(R.string.ok)
          .onPositive((dialog, which) -> result.confirm())
          .negativeText(R.string.no)
          .onNegative((dialog, which) -> result.cancel())
          .cancelable(false)
          .build()
          .show();
      return true;
    }

    @Override public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
      Context context = view.getContext();
      new CommonDialog.ConfirmDialog(context).title(context.getString(R.string.web_js_title_format, url))
          .content((CharSequence) message)
          .positiveText(R.string.ok)
          .onPositive((dialog, which) -> result.confirm())
          .negativeText(R.string.no)
          .onNegative((dialog, which) -> result.cancel())
          .cancelable(false)
          .build()
          .show();
      return true;
    }

    @Override public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
      Context context = view.getContext();
      new CommonDialog.ConfirmDialog(context).title(context.getString(R.string.web_js_title_format, url))
          .content((CharSequence) message)
          .positiveText(R.string.ok)
          .onPositive((dialog, which) -> result.confirm())
          .negativeText(R.string.no)
          .onNegative((dialog, which) -> result.cancel())
          .cancelable(false)
          .build()
          .show();
      return true;
    }

    /**
     * The third argument, true, asks the WebView to retain the decision for this origin.
     */
    @Override public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
      new CommonDialog.ConfirmDialog(activity).content((CharSequence) activity.getString(R.string.web_location_permission, origin))
          .positiveText(R.string.ok)
          .onPositive((dialog, which) -> callback.invoke(origin, true, true))
          .negativeText(R.string.no)
          .onNegative((dialog, which) -> callback.invoke(origin, false, true))
          .cancelable(false)
          .build()
          .show();
    }

    @Override public void onPermissionRequest(PermissionRequest request) {
      // PermissionRequest's getters exist only from API 21. The positive button grants every
      // requested resource at once.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        new CommonDialog.ConfirmDialog(activity).title(activity.getString(R.string.web_permission_format, request.getOrigin().toString()))
            .content((CharSequence) TextUtils.join(",", request.getResources()))
            .positiveText(R.string.ok)
            .onPositive((dialog, which) -> request.grant(request.getResources()))
            .negativeText(R.string.no)
            .onNegative((dialog, which) -> request.deny())
            .cancelable(false)
            .build()
            .show();
      }
    }

    /**
     * percent runs from 0 to 100.
     */
    @Override public void onProgressChanged(WebView view, int percent) {
      progress.set(percent);
    }

    @Override public void onReceivedTitle(WebView view, String title) {
      WebViewModel.this.title.postValue(title);
    }
  }
}
