/*
 * Fills the activity detail views from one Activity. The constructor maps five slots and requests
 * a full pass. setActivity stores the activity, sets bit 0x1 and schedules a rebind.
 * executeBindings then reads the activity's type, detail, icon and start time, formats the time
 * and writes all four views in one step. With no observed fields, only setActivity or
 * invalidateAll can start a pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsanor.adapter.databinding.adapters.BindingAdapters;
import com.jalsanor.bean.Activity;
import com.jalsanor.utils.TimeUtils;

/**
 * Fills one page of the activity detail pager from an Activity; bit 0x1 marks a new activity and 0x2
 * a full invalidate.
 */
public class ActivityDetailContentBinding extends ActivityDetailBinding {
    /**
     * No includes and no id-only views, so every slot comes from a bound view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final android.util.SparseIntArray VIEWID_MAPPING = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    /**
     * All bits are set at first. The constructor's invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityDetailContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: 0 is the root, 1 the icon, 2 the type, 3 the time and 4 the detail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                INCLUDES, VIEWID_MAPPING));
    }
    
    private ActivityDetailContentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Zero local fields, so no observable is ever registered.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.detailView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change callback can arrive.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 3 is the activity's variable id. A value of another type throws ClassCastException.
            if (3 == variableId) {

                setActivity((com.jalsanor.bean.Activity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.jalsanor.bean.Activity Activity) {

        this.mActivity = Activity;
        synchronized(this) {
            // Set under the lock because executeBindings clears the bits under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null activity the defaults stand: icon 0, start time 0 and null strings.
        Activity activity = mActivity;
        int activityActivityIcon = 0;
        int activityStartTime = 0;
        long activityStartTimeMillis = 0L;
        java.lang.CharSequence activityStartTimeText = null;
        java.lang.String activityType = null;
        java.lang.String activityDetail = null;

        // Bits 0x1 (new activity) and 0x2 (invalidate-all) lead to the same full read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity.getActivityType(context)
                    activityType = activity.getActivityType(getRoot().getContext());
                    // read activity.detail
                    activityDetail = activity.getDetail();
                    // read activity.activityIcon
                    activityActivityIcon = activity.getActivityIcon();
                    // read activity.start_time
                    activityStartTime = activity.getStart_time();
                }


                // read activity.start_time * 1000L
                activityStartTimeMillis = activityStartTime * 1000L;


                // The start time is treated as seconds and multiplied by 1000L as a long. Example:
                // 1,700,000,000 × 1000 = 1.7e12, which fits a long but would overflow an int. A
                // null activity still passes 0 to formatTime.
                activityStartTimeText = TimeUtils.formatTime(getRoot().getContext(), activityStartTimeMillis);
        }
        // All four views are rewritten together, because a single activity supplies all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, activityDetail);
            BindingAdapters.setSrcRes(this.iconView, activityActivityIcon);
            TextViewBindingAdapter.setText(this.timeView, activityStartTimeText);
            TextViewBindingAdapter.setText(this.typeView, activityType);
        }
    }
}
