/*
 * Lets a WebView take part in AndroidX nested scrolling so an enclosing CoordinatorLayout can move
 * an app bar while the page is dragged. Touch events start a vertical nested scroll on down, offer
 * the delta of each move to the parent first, and stop on up or cancel, with
 * NestedScrollingChildHelper doing the dispatch. On each pre-scroll the parent's app bar behavior
 * calls updateScrollState to report whether the page top has reached the toolbar, which sets atTop
 * and picks a mode. While atTop is false, move events are consumed so only the parent moves; once
 * it is true, the WebView scrolls the page itself.
 */
package com.jalsanor.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.annotation.Size;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedWebView extends WebView implements NestedScrollingChild {

  /**
   * Modes chosen by updateScrollState; only STATE_DOWN changes behaviour, by sending no unconsumed
   * delta to the parent.
   */
  private static final short STATE_IDLE = 0;
  private static final short STATE_UP = 1;
  private static final short STATE_DOWN = 2;

  /**
   * Read from ViewConfiguration at construction and used only by onInterceptTouchEvent.
   */
  private int touchSlop;
  private int lastTouchY;
  private boolean atTop;
  /**
   * Set only on an intercepted down and cleared on up or cancel in onTouchEvent; the move step
   * sends leftover scroll only while it is set.
   */
  private boolean nestedDragging;
  /**
   * Reused result buffers: index 1 of consumedOffset holds the pixels the parent consumed, and
   * index 1 of offsetInWindow holds how far the parent shifted this view.
   */
  private final int[] consumedOffset = new int[2];
  private final int[] offsetInWindow = new int[2];
  private NestedScrollingChildHelper nestedScrollHelper;
  private int nestedScrollMode = STATE_IDLE;

  public NestedWebView(Context context) {
    super(context);
    initNestedScrolling();
  }

  public NestedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initNestedScrolling();
  }

  public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initNestedScrolling();
  }

  /**
   * Called from every constructor; the helper is created before setNestedScrollingEnabled, whose
   * override forwards to it.
   */
  protected void initNestedScrolling() {
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    nestedScrollHelper = new NestedScrollingChildHelper(this);
    setNestedScrollingEnabled(true);
  }

  @Override public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  @Override public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
  }

  @Override public boolean dispatchNestedPreScroll(int dx, int dy, @Size(2) int[] consumed, @Size(2) int[] offsetInWindow) {
    return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Size(2) int[] offsetInWindow) {
    return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
  }

  @Override public boolean hasNestedScrollingParent() {
    return nestedScrollHelper.hasNestedScrollingParent();
  }

  @Override public boolean isNestedScrollingEnabled() {
    return nestedScrollHelper.isNestedScrollingEnabled();
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        lastTouchY = (int) event.getY();
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        nestedDragging = true;
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        int y = (int) event.getY();
        // lastTouchY moves only once the finger travels past the slop, and the WebView's own
        // interception result is returned either way.
        if (Math.abs(y - lastTouchY) > touchSlop) {
          lastTouchY = y;
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP: {
        stopNestedScroll();
        break;
      }
    }
    return super.onInterceptTouchEvent(event);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(MotionEvent event) {
    int dy;
    int y;
    int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        lastTouchY = (int) event.getY();
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        y = (int) event.getY();
        // Example: last y 500 and new y 470 give dy 30 (the finger moved up); if the parent's
        // pre-scroll consumes 20, then 10 is left.
        dy = lastTouchY - y;
        if (dispatchNestedPreScroll(0, dy, consumedOffset, offsetInWindow)) {
          dy -= consumedOffset[1];
        }
        if (nestedDragging) {
          // Subtracting the window offset keeps lastTouchY in the same frame after the parent has
          // moved this view, so y 470 with a 20 px shift gives 450.
          lastTouchY = y - offsetInWindow[1];
          // The leftover dy is sent as unconsumed scroll; in STATE_DOWN the value sent is 0, so
          // the parent gets nothing to scroll.
          if (dispatchNestedScroll(0, 0, 0, (nestedScrollMode == STATE_DOWN) ? 0 : dy, offsetInWindow)) {
            lastTouchY -= offsetInWindow[1];
          }
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        nestedDragging = false;
        stopNestedScroll();
        break;
      }
      case MotionEvent.ACTION_UP: {
        nestedDragging = false;
        stopNestedScroll();
        break;
      }
    }
    if (action == MotionEvent.ACTION_MOVE) {
      // the page itself scrolls only once its top has reached the toolbar
      if (atTop) {
        return super.onTouchEvent(event);
      } else {
        return true;
      }
    } else {
      return super.onTouchEvent(event);
    }
  }

  @Override public void setNestedScrollingEnabled(boolean enabled) {
    nestedScrollHelper.setNestedScrollingEnabled(enabled);
  }

  @Override public boolean startNestedScroll(int axes) {
    return nestedScrollHelper.startNestedScroll(axes);
  }

  @Override public void stopNestedScroll() {
    nestedScrollHelper.stopNestedScroll();
  }

  /**
   * dy > 0 means the finger is moving up. Examples: scrollY 0 with atTop false gives STATE_UP;
   * atTop true, scrollY 0 and dy 5 give STATE_DOWN; atTop true, scrollY 0 and dy -5 give STATE_UP
   * because the first branch wins; atTop true, a scrolled page and dy -5 give STATE_DOWN; every
   * other case is idle.
   */
  void updateScrollState(boolean atTop, int dy) {
    this.atTop = atTop;
    boolean isTop = getScrollY() == 0;
    boolean isDown = dy > 0;
    if (isTop && (!atTop || !isDown)) {
      nestedScrollMode = STATE_UP;
    } else if (atTop && ((isDown && isTop) || (!isDown && !isTop))) {
      nestedScrollMode = STATE_DOWN;
    } else {
      nestedScrollMode = STATE_IDLE;
    }
  }
}
