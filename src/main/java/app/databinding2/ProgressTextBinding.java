/*
 * Drives a loading view from a Boolean LiveData together with title and message text. When loading
 * is true the text view shows the message, and otherwise it shows the title. The same flag goes to
 * ViewAdapter.setVisibility for the progress bar. Each setter sets its own dirty bit and requests
 * a rebind. executeBindings then re-reads the loading value and picks the text whenever any bit is
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProgressTextBinding extends LoadingViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 loading, 0x2 title, 0x4 message, 0x8 full rebind; -1 marks everything until
     * invalidateAll resets it.
     */
    private long dirtyFlags = -1;

    public ProgressTextBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable MutableLiveData<Boolean> loading) {
        // Registers the LiveData in slot 0 so that updates reach onLoadingChanged. Observation
        // needs a lifecycle owner.
        updateLiveDataRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 25 matches the id setVariable maps to setLoading; 15 and 21 below map to title and
        // message in the same way.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean onLoadingGet = false;
        java.lang.CharSequence msg = null;
        MutableLiveData<Boolean> loading = this.loading;
        java.lang.CharSequence message = this.message;
        java.lang.CharSequence title = this.title;
        // 0xf means any flag. Loading is re-read on every pass because the chosen text depends on
        // it, and safeUnbox turns a null LiveData or null value into false.
        if ((dirtyFlags & 0xf) != 0) {
            onLoadingGet = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if ((dirtyFlags & 0xf) != 0) {
                dirtyFlags |= onLoadingGet ? 32 : 16;
            }
        }
        if ((dirtyFlags & 0xf) != 0) {
            // the message is shown while loading, the title otherwise
            msg = onLoadingGet ? message : title;
        }
        // 9 is loading or full rebind, so a title or message change alone leaves the progress bar
        // untouched.
        if ((dirtyFlags & 9) != 0) {
            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.progressBar, onLoadingGet);
        }
        if ((dirtyFlags & 0xf) != 0) {
            // Example: loading is true and a message is set, then setTitle is called; the flags
            // are 0x2, loading is re-read as true and the message stays shown.
            TextViewBindingAdapter.setText(messageView, msg);
        }
    }

    @Override
    public void setTitle(@Nullable java.lang.CharSequence title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable java.lang.CharSequence message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment to 0x8, which is in both masks, so the next pass sets both the progress
            // bar and the text.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids 25, 15 and 21 are the ones the setters announce; any other id returns false.
        boolean variableSet = true;
        if (25 == variableId) {
            setLoading((MutableLiveData<Boolean>) variable);
        } else if (15 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        } else if (21 == variableId) {
            setMessage((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ProgressTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field slot, used by the loading LiveData; the root sits at slot 0 and the two
        // views at slots 1 and 2.
        super(bindingComponent, root, 1, (MaterialProgressBar) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
