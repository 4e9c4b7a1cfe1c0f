/*
 * Consumes a download stream one item at a time: Integer items become onProgress calls and String
 * items become an onResult call, while onError and onComplete are left to subclasses. When given a
 * Lifecycle it registers itself, so the subscription is cancelled when that lifecycle is
 * destroyed.
 */
package com.jalsanor.network.download;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class DownLoadSubscriber
    implements Subscriber<Object>, LifecycleObserver {

  protected Subscription subscription;

  public DownLoadSubscriber(@Nullable Lifecycle lifecycle) {
    if (lifecycle != null) {
      lifecycle.addObserver(this);
    }
  }

  @Override
  public void onSubscribe(Subscription s) {
    this.subscription = s;
    subscription.request(1);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    if (subscription != null) {
      subscription.cancel();
    }
  }

  @Override
  public void onNext(Object objectEvent) {

    if (objectEvent instanceof Integer) {
      int progress = (int) objectEvent;
      onProgress(progress);
    }

    if (objectEvent instanceof String) {
      String result = (String) objectEvent;
      onResult(result);
    }
    // Asking for the next item only after handling this one keeps at most one item in flight.
    // Items of any other type are ignored but still trigger the next request.
    subscription.request(1);
  }

  protected abstract void onProgress(int progress);

  protected abstract void onResult(String result);
}
