/*
 * Supplies an AppBarLayout whose behavior, before each nested pre-scroll, compares the on-screen
 * top of the scrolling view with the bottom of the first Toolbar found inside the bar. It reports
 * the result to the NestedWebView through updateScrollState, and then the default app bar handling
 * runs.
 */
package com.jalsanor.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NestedWebViewAppBarLayout extends AppBarLayout implements CoordinatorLayout.AttachedBehavior {

  public NestedWebViewAppBarLayout(Context context) {
    super(context);
  }

  public NestedWebViewAppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @NonNull @Override public CoordinatorLayout.Behavior getBehavior() {
    // A new Behavior is returned on each call, so the cached toolbar belongs to that Behavior
    // object alone.
    return new Behavior();
  }

  public static class Behavior extends AppBarLayout.Behavior {
    private Toolbar toolbar;

    @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy,
                                            int[] consumed, int type) {
      // With no toolbar found, the pre-scroll is dropped entirely, including the default handling
      // at the end.
      if (toolbar == null) {
        toolbar = findToolbar(child);
        if (toolbar == null) {
          return;
        }
      }
      int[] toolbarLoc = new int[2];
      toolbar.getLocationOnScreen(toolbarLoc);
      int[] contentLoc = new int[2];
      target.getLocationOnScreen(contentLoc);

      int min = toolbarLoc[1] + (toolbar.getHeight());

      int[] temps = new int[2];
      int top = contentLoc[1];
      child.getLocationOnScreen(temps);

      // The cast requires every nested scrolling target of this bar to be a NestedWebView.
      NestedWebView webView = (NestedWebView) target;
      // Example: a toolbar at screen y 60 with height 150 gives min 210, so a content top of 200
      // counts as having reached the toolbar, and 220 does not.
      if (top <= min) {
        webView.updateScrollState(true, dy);
      } else {
        webView.updateScrollState(false, dy);
      }

      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * Searches depth first but descends only into the first ViewGroup child met before any Toolbar
     * and returns that result, so later siblings are not searched.
     */
    protected Toolbar findToolbar(ViewGroup parent) {
      final int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View view = parent.getChildAt(i);
        if (view instanceof Toolbar) {
          return (Toolbar) view;
        } else if (view instanceof ViewGroup) {
          return findToolbar((ViewGroup) view);
        }
      }
      return null;
    }
  }

}
