/*
 * Abstract binding type for the main activity layout. It exposes the bottom navigation view and
 * the view pager as final fields set once by the constructor. Every inflate and bind overload ends
 * up on R.layout.activity_main. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the binding logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.en.jalsanor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
  // views
  @NonNull
  public final  BottomNavigationView bottomNavigationView;
  @NonNull
  public final  ViewPager viewPager;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. Subclasses give the number of
   * observable fields they track.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    , BottomNavigationView bottomNavigationView
    , ViewPager viewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main into root when attachToRoot is true and returns the
    // binding typed as this class.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to activity_main. The cast assumes the view came from that
    // layout.
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }

}
