/*
 * Shows one medical order: its content in a title text made scrollable, the doctor's full name,
 * and the formatted creation time. setMedicalOrder stores the order, sets bit 0x1 and asks for a
 * rebind. executeBindings then reads the order null-safely, builds the name and time strings and
 * writes all three texts. The scrolling movement method is applied only on the first pass, marked
 * by bit 0x2. There are no included layouts and no observed fields, so onFieldChange never asks
 * for a rebind.
 */
package app.databinding2;

import android.text.method.ScrollingMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.TextViewAdapter;
import com.jalsanor.bean.MedicalOrder;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.TimeUtils;

public class MedicalOrderDetailBindingImpl extends MedicalOrderDetailBinding {

    /**
     * Null because there are no included layouts; only the guideline needs an id-mapped slot,
     * index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public MedicalOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, three text views at 1 to 3 and the guideline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MedicalOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the first pass; together with the 0x3 mask, it makes every block in
                // executeBindings run.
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
        // Only variable id 32 is accepted and routed to setMedicalOrder; any other id gives false.
        if (32 == variableId) {
            setMedicalOrder((MedicalOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicalOrder(@Nullable MedicalOrder medicalOrder) {
        // Written before the flag is set, so the rebind that sees 0x1 reads this order.
        this.mMedicalOrder = medicalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 32 to property listeners, then schedules the rebind instead of binding
        // immediately.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call made during binding sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicalOrder medicalOrder = mMedicalOrder;
        CharSequence timeUtilsFormatTimemedicalOrderCreated1000L = null;
        String nameUtilsGetFullNamegetRootContextmedicalOrderDetailsDoctorFirstNamemedicalOrderDetailsDoctorSecondName = null;
        String medicalOrderContent = null;

        // Runs on a new order (0x1) or on the first pass (0x2). A null order leaves the content
        // and names null and created at 0, so the time is formatted from 0 ms. The 1000L literal
        // makes the product a long: created 1,700,000,000 gives 1,700,000,000,000 ms, which is
        // past the int maximum of 2,147,483,647.
        if ((dirtyFlags & 0x3L) != 0) {
            MedicalOrder.DoctorBean medicalOrderDetailsDoctor = null;
            int medicalOrderCreated = 0;
            String medicalOrderDetailsDoctorFirstName = null;
            String medicalOrderDetailsDoctorSecondName = null;

            // Getters run only on a non-null order, and the name getters only on a non-null
            // doctor, so missing parts stay null instead of throwing.
            if (medicalOrder != null) {
                // read medicalOrder.doctor
                medicalOrderDetailsDoctor = medicalOrder.getDoctor();
                // read medicalOrder.content
                medicalOrderContent = medicalOrder.getContent();
                // read medicalOrder.created
                medicalOrderCreated = medicalOrder.getCreated();
            }
            if (medicalOrderDetailsDoctor != null) {
                // read medicalOrder.doctor.second_name
                medicalOrderDetailsDoctorSecondName = medicalOrderDetailsDoctor.getSecond_name();
                // read medicalOrder.doctor.first_name
                medicalOrderDetailsDoctorFirstName = medicalOrderDetailsDoctor.getFirst_name();
            }
            // Called even when both names are null; the result in that case depends on NameUtils.
            nameUtilsGetFullNamegetRootContextmedicalOrderDetailsDoctorFirstNamemedicalOrderDetailsDoctorSecondName = NameUtils.getFullName(getRoot().getContext(), medicalOrderDetailsDoctorFirstName, medicalOrderDetailsDoctorSecondName);
            // created is in seconds, the formatter takes milliseconds
            timeUtilsFormatTimemedicalOrderCreated1000L = TimeUtils.formatTime(getRoot().getContext(), medicalOrderCreated * 1000L);
        }
        // Only the first pass sets the movement method; later order changes keep the one already
        // set.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewAdapter.setMovementMethod(this.titleText, ScrollingMovementMethod.getInstance());
        }
        // Uses the same 0x3 test as the computation above, so the three texts are written whenever
        // their values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, medicalOrderContent);
            TextViewBindingAdapter.setText(this.valueText, nameUtilsGetFullNamegetRootContextmedicalOrderDetailsDoctorFirstNamemedicalOrderDetailsDoctorSecondName);
            TextViewBindingAdapter.setText(this.detailText, timeUtilsFormatTimemedicalOrderCreated1000L);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
