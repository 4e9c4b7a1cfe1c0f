/*
 * Declares the views and bindable values for the loading_view layout: a progress bar, a message
 * text view, and the title, message and loading state. The getters read the protected fields
 * directly. Each setter is abstract, so the concrete subclass decides how a new value is stored
 * and pushed to the views. The inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.loading_view, using the default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class LoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  @Bindable
  protected CharSequence title;

  @Bindable
  protected CharSequence message;

  /**
   * A LiveData holder rather than a plain Boolean; the getter and the setter both allow null.
   */
  @Bindable
  protected MutableLiveData<Boolean> loading;

  protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar progressBar, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to the given parent during inflation.
    return ViewDataBinding.<LoadingViewBinding>inflateInternal(inflater, R.layout.loading_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the layout file are not applied until the
    // caller adds it to a view group.
    return ViewDataBinding.<LoadingViewBinding>inflateInternal(inflater, R.layout.loading_view, null, false, component);
  }

  public static LoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root came from loading_view.
    return (LoadingViewBinding)bind(component, view, R.layout.loading_view);
  }

  @Nullable
  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }

  /**
   * This and the other setters get their bodies from the subclass that inflate and bind return.
   */
  public abstract void setLoading(@Nullable MutableLiveData<Boolean> loading);

  @Nullable
  public CharSequence getTitle() {
    return title;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getMessage() {
    return message;
  }

  public abstract void setMessage(@Nullable CharSequence message);
}
