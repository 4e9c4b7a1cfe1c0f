/*
 * Fills a local record row from a LocalRecordItem. The title shows the item's display text and is
 * hidden when that text is empty, while record type 1 selects the local icon and report label and
 * any other type selects the remote ones. The binding observes nothing (0 local fields, and
 * onFieldChange always returns false), so views change only after setRecord sets bit 0x1 or
 * invalidateAll sets bit 0x2 and a rebind runs.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.home.record.LocalRecordItem;

public class LocalRecordItemBindingImpl extends LocalRecordItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }

    public LocalRecordItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void setRecord(@Nullable LocalRecordItem record) {

        this.record = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocalRecordItem record = this.record;
        // 0x3 covers both the record-changed bit and the invalidate-all bit.
        long recordDirty = dirtyFlags & 0x3L;
        String recordDisplayText = null;
        boolean displayTextVisible = false;
        String reportResourcesString;
        Drawable iconDrawable;

        if (recordDirty != 0L) {
            int recordType;
            if (record != null) {
                recordDisplayText = record.getDisplayText(getRoot().getContext());
                recordType = record.getType();
            } else {
                // A null record falls through as type 0 with no display text, so the row shows the
                // remote icon and label and a hidden title.
                recordType = 0;
            }
            // Worked example: display text "" gives length 0 and a hidden title, while "ECG" gives
            // length 3 and a visible title; null counts as length 0.
            int displayTextLength = recordDisplayText != null ? recordDisplayText.length() : 0;
            // type 1 is a locally stored record
            boolean isLocal = recordType == 1;
            if (isLocal) {
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
            Resources resources = report.getResources();
            // The report label is read from the report view's resources, so it follows that view's
            // configuration.
            int reportRes = isLocal ? R.string.record_local_report : R.string.record_network_report;
            reportResourcesString = resources.getString(reportRes);
            int iconRes = isLocal ? R.drawable.ic_record_local : R.drawable.ic_record_remote;
            // Loads the drawable through the icon view's context.
            iconDrawable = ViewDataBinding.getDrawableFromResource(icon, iconRes);
            displayTextVisible = displayTextLength != 0;
        } else {
            iconDrawable = null;
            reportResourcesString = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // All four views are written together because all four depend only on the record.
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            TextViewBindingAdapter.setText(this.title, recordDisplayText);
            ViewAdapter.setVisibility(this.title, displayTextVisible);
            TextViewBindingAdapter.setText(this.report, reportResourcesString);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit alone satisfies the 0x3 mask, so the next bind redraws
                // the whole row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setRecord((LocalRecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LocalRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observer slots. The indices 5, 1, 4, 3 and 2 are where mapBindings placed
        // arrow, icon, item, title and report.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.report.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
