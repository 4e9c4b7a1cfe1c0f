/*
 * Formats the time of a Statistics entry with the health_time_format_date pattern and shows it in
 * titleText of the trend detail row. setStatistics sets bit 0x1 and invalidateAll sets bit 0x2,
 * and either bit makes executeBindings rewrite the text. Nothing is observed, so the statistics
 * object must be set again for later changes to appear.
 */
package app.databinding2;

import android.text.format.DateFormat;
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
import com.jalsanor.bean.Statistics;

public class StatisticsItemBindingImpl extends ActivityTrendDetailRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The value view has an id but no expression; it goes into slot 2 and is never written by this
     * binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.value, 2);
    }

    public StatisticsItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setStatistics(@Nullable Statistics statistics) {

        // Stores the entry in the superclass's field. The value 42 is the same variable id that
        // setVariable accepts.
        this.mStatistics = statistics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Statistics statistics = mStatistics;
        CharSequence statisticsTimeFormat = null;
        long statisticsDirty = dirtyFlags & 0x3L;

        if (statisticsDirty != 0L) {
            // the statistics time is in seconds
            long statisticsTimeMillis = (statistics != null ? statistics.getTime() : 0) * 1000L;
            // Worked example: a time of 86400 seconds becomes 86,400,000 ms, which is one day
            // after the epoch; a null entry gives 0 ms, which is the epoch itself.
            statisticsTimeFormat = DateFormat.format(this.titleText.getResources().getString(R.string.health_time_format_date), statisticsTimeMillis);
        }
        if (statisticsDirty != 0L) {
            // Only titleText depends on the entry, so it is the only view written.
            TextViewBindingAdapter.setText(this.titleText, statisticsTimeFormat);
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
                // Bit 0x2 alone satisfies the 0x3 mask and forces the date text to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted; any other id returns false.
        if (42 == variableId) {
            setStatistics((Statistics) variable);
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

    private StatisticsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observer slots; slot 1 is the title and slot 2 the value view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
