/*
 * Binds a ReservationHandler, set through setDoctor, to an expandable header. The handler's
 * expanded flag picks the arrow drawable on backImage and the line limit of nameText, and a click
 * on backImage calls onExpandClick on the handler. The views and mDoctor are inherited from
 * DoctorBinding. The flag is an ObservableBoolean registered as local field 0, so toggling it
 * marks bit 0x1 and triggers a rebind without a new setDoctor call. In dirtyFlags, 0x1 stands for
 * the observable, 0x2 for a new handler and 0x4 for full invalidation, and executeBindings uses
 * them to pick which views to refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.ui.me.reservation.ReservationHandler;

public class ReservationDetailBindingImpl extends DoctorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final ConstraintLayout rootLayout2;

    /**
     * Created lazily on the first bind with a handler and then reused; only its target handler is
     * swapped.
     */
    private ReservationClickListener clickListener;

    private long dirtyFlags = -1;

    public ReservationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Thirteen slots: 0 is the root and 3 to 12 are the ids in VIEW_IDS; slots 1 and 2 are the
        // two views whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private ReservationDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 reserves one observable slot, used for the handler's expanded flag.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[5],
                (TextView) bindings[1], (Guideline) bindings[4], (TextView) bindings[9],
                (TextView) bindings[8], (ImageView) bindings[7], (RecyclerView) bindings[12],
                (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[6],
                (ConstraintLayout) bindings[3]);
        this.backImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers everything, so the next pass recomputes the arrow, the line limit and
                // the listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is handled; the cast assumes the value is a ReservationHandler or null.
        if (33 == variableId) {
            setDoctor((ReservationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctor(@Nullable ReservationHandler Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            // Bit 0x2 alone satisfies both the 0x7 and 0x6 checks, so a new handler rebinds the
            // views and the click listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(ObservableBoolean Observable, int fieldId) {
        // Only notifications with field id 0 mark bit 0x1; others return false and do not trigger
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean doctorExpanded = null;
        boolean doctorExpandedGet = false;
        boolean expanded = false;
        ReservationClickListener doctorClickListener = null;
        com.jalsanor.ui.me.reservation.ReservationHandler Doctor = this.mDoctor;
        android.graphics.drawable.Drawable arrowDrawable = null;
        int nameMaxLines = 0;

        // Any of the three bits recomputes the header; for example, 0x1 alone after the flag flips
        // to true gives the up arrow and Integer.MAX_VALUE lines instead of the down arrow and a
        // limit of 2.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (Doctor != null) {
                        doctorExpanded = Doctor.getExpanded();
                    }
                    // Re-registering on every pass moves observation to the current handler's
                    // flag, so only that flag's toggles reach this binding.
                    updateRegistration(0, doctorExpanded);

                    if (doctorExpanded != null) {
                        doctorExpandedGet = doctorExpanded.get();
                    }

                    // A null handler or flag leaves expanded false, which selects the collapsed
                    // state.
                    expanded = androidx.databinding.ViewDataBinding.safeUnbox(doctorExpandedGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // expanded: arrow up, otherwise arrow down
                    arrowDrawable = expanded
                        ? getDrawableFromResource(backImage, R.drawable.ic_arrow_up)
                        : getDrawableFromResource(backImage, R.drawable.ic_arrow_down);

                    // expanded: no line limit, otherwise two lines
                    nameMaxLines = expanded
                        ? Integer.MAX_VALUE
                        : 2;
        }
        // Only a new handler or full invalidation touches the listener; a flag toggle alone (0x1)
        // leaves it as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Doctor != null) {
                    // With no handler, doctorClickListener stays null, and setOnClickListener
                    // below removes any previous listener.
                    doctorClickListener = (((clickListener == null) ? (clickListener = new ReservationClickListener()) : clickListener)).setValue(Doctor);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.backImage.setOnClickListener(doctorClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.widget.ImageView viewDoctorBackImage = this.backImage;
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(viewDoctorBackImage, arrowDrawable);

            android.widget.TextView viewDoctorNameText = this.nameText;
            // Integer.MAX_VALUE lifts the limit so the full name shows when expanded.
            viewDoctorNameText.setMaxLines(nameMaxLines);
        }
    }

    public static class ReservationClickListener implements android.view.View.OnClickListener{
        private com.jalsanor.ui.me.reservation.ReservationHandler viewModel;
        public ReservationClickListener setValue(com.jalsanor.ui.me.reservation.ReservationHandler viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null target lets the caller install no listener rather than one
            // with nothing to call.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler stored by the last setValue.
            this.viewModel.onExpandClick(arg0);
        }
    }

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Views with ids map to slots 3 to 12; the unlisted slots 1 and 2 hold the two bound
        // views.
        VIEW_IDS.put(R.id.titleBar, 3);
        VIEW_IDS.put(R.id.guideline, 4);
        VIEW_IDS.put(R.id.back, 5);
        VIEW_IDS.put(R.id.title, 6);
        VIEW_IDS.put(R.id.profile, 7);
        VIEW_IDS.put(R.id.name, 8);
        VIEW_IDS.put(R.id.hospital, 9);
        VIEW_IDS.put(R.id.situation, 10);
        VIEW_IDS.put(R.id.scheduler, 11);
        VIEW_IDS.put(R.id.recyclerView, 12);
    }
}
