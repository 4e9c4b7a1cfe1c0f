/*
 * Abstract binding for a patient list row with name and age texts and an avatar image, bound to
 * one PatientInfo. The static inflate and bind methods load or wrap the patient_list_rv_item
 * layout through ViewDataBinding. A subclass implements setPatientInfo and the view updates.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.PatientInfo;

public abstract class PatientListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView avatarImage;

  @Bindable
  protected PatientInfo patientInfo;

  protected PatientListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView ageText, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.ageText = ageText;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public PatientInfo getPatientInfo() {
    return patientInfo;
  }

  /**
   * Abstract, so the concrete binding decides how the patient reaches the three views;
   * getPatientInfo only returns the stored field.
   */
  public abstract void setPatientInfo(@Nullable PatientInfo patientInfo);

  @NonNull
  @Deprecated
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root. RecyclerView adapters commonly pass
    // false and let the list attach the row.
    return ViewDataBinding.<PatientListItemBinding>inflateInternal(inflater, R.layout.patient_list_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatientListItemBinding>inflateInternal(inflater, R.layout.patient_list_rv_item, null, false, component);
  }

  public static PatientListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatientListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from patient_list_rv_item; the result is cast to this type.
    return (PatientListItemBinding)bind(component, view, R.layout.patient_list_rv_item);
  }
}
