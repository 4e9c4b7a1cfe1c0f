/*
 * Binds a fixed about screen. Nothing is bound from outside, so the work is to wire three click
 * listeners, write a literal into websiteText and keep the included toolbar binding in step.
 * invalidateAll sets a full-rebind bit, and a change reported by the included toolbar sets its own
 * bit. Either one leads executeBindings to rebind that include as well. Clicks come back through
 * ClickListener ids into onItemClicked, which opens web pages with WebLauncher using a string
 * resource or AppUrls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.jalsanor.ui.web.WebLauncher;
import app.config.AppUrls;
import app.databinding.listeners.ClickListener;

public class AboutBinding extends AboutUsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Sixteen binding slots: the include_base_toolbar layout inside the view at slot 1 has its
        // binding stored in slot 6.
        includedLayouts = new IncludedLayouts(16);

        includedLayouts.setIncludes(1,
                new String[]{"include_base_toolbar"}, new int[]{6}, new int[]{R.layout.include_base_toolbar});

        // Views found by id rather than by tag go into slots 7 to 15; mapBindings uses both tables
        // to fill the bindings array.
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.logo, 7);
        viewsWithIds.put(R.id.version_name_prefix, 8);
        viewsWithIds.put(R.id.official_website_prefix, 9);
        viewsWithIds.put(R.id.divider1, 10);
        viewsWithIds.put(R.id.divider2, 11);
        viewsWithIds.put(R.id.divider3, 12);
        viewsWithIds.put(R.id.version_update, 13);
        viewsWithIds.put(R.id.divider4, 14);
        viewsWithIds.put(R.id.id_companyinfo, 15);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full rebind; the start value of -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    private final View.OnClickListener thirdClickListener;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    public AboutBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 16, includedLayouts, viewsWithIds));
    }

    /**
     * Only fieldId 0 counts as a change; any other id returns false and leaves the flags alone.
     */
    private boolean onToolbarChanged(IncludeBaseToolbarBinding observable, int i) {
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
        // Local field 0 is the included toolbar, the single observable slot passed to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // rebind is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind (bit 0x2) wires the listeners and the text. A toolbar-only change
        // (flags 0x1) skips this block and only rebinds the include below.
        if ((dirtyFlags & 2) != 0) {
            this.companyNameText.setOnClickListener(this.firstClickListener);
            this.emailText.setOnClickListener(this.thirdClickListener);
            this.addressText.setOnClickListener(this.secondClickListener);
            TextViewBindingAdapter.setText(websiteText, "2.3.11en");
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: a pending toolbar bit is dropped because the toolbar binding is
        // invalidated directly on the next line.
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding's flags or the included toolbar's own
        // bindings are outstanding.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // this layout declares no variables, every id is reported as handled
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (IncludeBaseToolbarBinding) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]);
        // The tags used to locate views while mapping are cleared on the views this binding keeps.
        this.appBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        this.websiteText.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new ClickListener(this, 3);
        // Listener ids 1, 2 and 3 are the sourceId values onItemClicked switches on: 1 for
        // companyNameText, 2 for addressText and 3 for emailText.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        // Sets the full-rebind bit so that the first executeBindings wires the listeners and the
        // text.
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // sourceId 1 opens the official-website string resource, 2 the user agreement URL and 3
        // the privacy policy URL, each through the root view's context.
        switch (sourceId) {
            case 1: {
                WebLauncher.open(getRoot().getContext(), companyNameText.getResources().getString(R.string.me_setup_about_us_official_website));
                break;
            }
            case 2: {
                AppUrls.getUserAgreementUrl();
                WebLauncher.open(getRoot().getContext(), AppUrls.getUserAgreementUrl());
                break;
            }
            case 3: {
                AppUrls.getPrivacyPolicyUrl();
                WebLauncher.open(getRoot().getContext(), AppUrls.getPrivacyPolicyUrl());
            }
        }
    }
}
