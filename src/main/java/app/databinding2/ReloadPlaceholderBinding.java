/*
 * Binds a reload placeholder layout made of an image, a message and a reload ProgressButton, with
 * no variables and no observed values. Views come from a 4-slot array built by mapBindings. The
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a
 * single bit.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReloadPlaceholderBinding extends ReloadPlaceholderBaseBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES; // 指定布局档中被包含的视图以及该布局档中分置于各个视图的Variable值，

    static {
        INCLUDES = null;
    }

    @Nullable
    private static final android.util.SparseIntArray VIEWS_BY_ID; // 保存了所有需要优化的视图ID与索引值的集合
    static {
        VIEWS_BY_ID = new android.util.SparseIntArray();
        // Slots 1–3 are found by id; slot 0 is the root layout.
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.img, 1);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.msg, 2);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.reload, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public ReloadPlaceholderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three views listed in VIEWS_BY_ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }

    private ReloadPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Zero observable slots, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.jalsanor.widget.ProgressButton) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // The only bit this binding uses. It keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;


        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view here receives bound values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
