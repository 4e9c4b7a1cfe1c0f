/*
 * Shows a PDF screen whose one bound value, a path string, is written into the page-number text
 * view. The constructor maps the layout's views into a four-slot array, hands the button, text
 * view and PDF view to the superclass, and marks everything dirty. setPdfPath, or setVariable with
 * id 24, stores the path, sets bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and rewrites the text when bit 0x1 or the invalidate-all bit 0x2
 * is set.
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

import com.en.jalsanor.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PdfBinding extends FragmentPdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;

        VIEW_IDS = new SparseIntArray();
        // Slots 2 and 3 are views found by id only. Slot 0 is the root and slot 1 the bound text
        // view, which is why mapBindings is asked for 4 slots.
        VIEW_IDS.put(R.id.pdfView, 2);
        VIEW_IDS.put(R.id.controller, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PdfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private PdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0, (FloatingActionButton) bindings[3],
                (TextView) bindings[1], (PDFView) bindings[2]);
        this.pageNumberText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidate rewrites
            // the text even when pdfPath was never set; the first pass then writes null.
            dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted. Any other id returns false and changes nothing; a non-String
        // value throws ClassCastException on the cast.
        if (24 == variableId) {
            setPdfPath((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPdfPath(@Nullable String pdfPath) {
        this.mPdfPath = pdfPath;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means a setPdfPath that lands during binding
            // sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String pdfPath = this.mPdfPath;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pageNumberText, pdfPath);
        }
    }
}
