/*
 * Holds the app bar, included toolbar binding and recycler view of the patient list screen, and
 * offers static factories that inflate or bind activity_patient_list. The toolbar binding is
 * registered as a child in the constructor, so its rebind requests are routed through this
 * binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PatientListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeBaseToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  protected PatientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding includeToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includeToolbar = includeToolbar;
    // Must come after the assignment, because it passes the field value and would pass null before
    // it.
    setContainedBinding(this.includeToolbar);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component; the parent, if any, still gives layout parameters when attachToParent is
    // false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PatientListBinding>inflateInternal(inflater, R.layout.activity_patient_list, parent, attachToParent, component);
  }

  @NonNull
  public static PatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatientListBinding>inflateInternal(inflater, R.layout.activity_patient_list, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_patient_list instead of inflating a new one.
   */
  public static PatientListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatientListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatientListBinding)bind(component, view, R.layout.activity_patient_list);
  }
}
