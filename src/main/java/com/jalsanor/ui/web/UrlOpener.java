package com.jalsanor.ui.web;

import android.app.Activity;
import android.net.Uri;

/**
 * Opens urls for the app's screens.
 */
public class UrlOpener {

  /**
   * Opens a url when no browser app takes it.
   */
  public interface UrlOpenCallback {
    /**
     * Gets the activity to open from and the parsed uri.
     */
    void openUrl(Activity activity, Uri uri);
  }
}
