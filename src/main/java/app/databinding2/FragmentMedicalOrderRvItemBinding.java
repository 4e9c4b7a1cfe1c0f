/*
 * Binds one medical order row: setItem stores a MedicalOrder and requests a rebind.
 * executeBindings then writes the order's content, the doctor's formatted name and a relative time
 * into three text views. The item itself is not observed, so changes inside a MedicalOrder show
 * only after setItem is called again or the binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.MedicalOrder;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.TimeUtils;

public class FragmentMedicalOrderRvItemBinding extends MedicalOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image has no expression and is found by id into slot 4; slots 1 to 3 hold the three
        // bound text views.
        sViewsWithIds.put(R.id.iv_medical_order_rv_img, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Bound to the relative time; the subclass owns it because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.TextView timeText2;
    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentMedicalOrderRvItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMedicalOrderRvItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so MedicalOrder changes never trigger a rebind on their
        // own.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.timeText2 = (android.widget.TextView) bindings[3];
        this.timeText2.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Forces the first bind; with no item yet the texts come out empty and the time is
        // formatted from 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is a full rebind; bit 0 is set by setItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32, the id setItem announces, is handled; other ids return false.
        if (32 == variableId) {
            setItem((MedicalOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MedicalOrder Item) {
        // The field is assigned before the flag is set, so the requested pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicalOrder item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemDoctorSecond_name = null;
        android.content.Context rootViewContext = null;
        java.lang.CharSequence oneClassUtilsFormatRelativeTimeRootViewContextLongItemCreated1000L = null;
        int itemCreated = 0;
        java.lang.String oneClassUtilsFormatNameRootViewContextItemDoctorFirst_nameItemDoctorSecond_name = null;
        long oneClassUtilsFormatRelativeTimeRootViewContextLongItemCreated1000 = 0;
        MedicalOrder.DoctorBean itemDoctor = null;
        java.lang.String itemDoctorFirst_name = null;

        // Both bits lead to the same full recompute, since every value depends on the item alone.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, content and names stay null and created stays 0.
                if (item != null) {
                        // read item.doctor
                        itemDoctor = item.getDoctor();
                        // read item.content
                        itemContent = item.getContent();
                        // read item.created
                        itemCreated = item.getCreated();
                }

                if (itemDoctor != null) {
                        // read item.doctor.second_name
                        itemDoctorSecond_name = itemDoctor.getSecond_name();
                        // read item.doctor.first_name
                        itemDoctorFirst_name = itemDoctor.getFirst_name();
                }

                // The root's context is used by both formatters.
                rootViewContext = getRoot().getContext();

                // Called even when the doctor or both names are null.
                oneClassUtilsFormatNameRootViewContextItemDoctorFirst_nameItemDoctorSecond_name = NameUtils.formatName(rootViewContext, itemDoctorFirst_name, itemDoctorSecond_name);

                // created is in seconds and is widened to long before the times 1000, so 3,000,000
                // seconds gives 3,000,000,000 ms, which would overflow if multiplied as int (limit
                // 2,147,483,647).
                oneClassUtilsFormatRelativeTimeRootViewContextLongItemCreated1000 = (long) (itemCreated) * (long) (1000);
                oneClassUtilsFormatRelativeTimeRootViewContextLongItemCreated1000L = TimeUtils.formatRelativeTime(rootViewContext, oneClassUtilsFormatRelativeTimeRootViewContextLongItemCreated1000);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemContent);
            // timeText receives the doctor's formatted name, and timeText2 below receives the
            // relative time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, oneClassUtilsFormatNameRootViewContextItemDoctorFirst_nameItemDoctorSecond_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText2, oneClassUtilsFormatRelativeTimeRootViewContextLongItemCreated1000L);
        }
    }
}
