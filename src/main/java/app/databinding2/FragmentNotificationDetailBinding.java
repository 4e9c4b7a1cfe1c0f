/*
 * Shows one Message in a detail layout. setMessage stores the message and sets bit 0x1.
 * executeBindings then copies the message's content, title, icon, sender name, creation time and
 * invite flag into the views. Bit 0x2 is the full-refresh bit set by invalidateAll. It counts as a
 * message change through the mask 0x3, and it alone installs a scrolling movement method on
 * titleText. No layouts are included and no fields are observed, so every update arrives through
 * setMessage or invalidateAll.
 */
package app.databinding2;

import android.text.method.ScrollingMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BindingAdapters;
import com.jalsanor.bean.Message;
import com.jalsanor.utils.TimeUtils;

public class FragmentNotificationDetailBinding extends NotificationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views have ids without expressions, at slots 7 to 9. With sIncludes null, the
     * 10-slot array holds no included bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.agree, 8);
        sViewsWithIds.put(R.id.refuse, 9);
    }

    public FragmentNotificationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, so onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
                , (com.jalsanor.widget.ProgressButton) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.jalsanor.widget.ProgressButton) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.contentGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so the first pass finds every view field assigned and runs with
        // bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and the 0x3 mask also treats it as a message change. One pass
                // therefore redoes both the movement method and every message view.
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
        // Any id other than 24 returns false. A non-Message object passed for id 24 throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setMessage((com.jalsanor.bean.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable Message Message) {
        // The message is stored before bit 0x1 is set, so a pass that sees the bit reads this
        // object.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing reaches here that could mark bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setMessage during the pass leaves 0x1 for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message message = mMessage;
        long messageDirty = dirtyFlags & 0x3L;
        // Stays 0 for a null message, so the time is still formatted, from 0 ms. The later
        // multiply by 1000L is done in long: 3,000,000 seconds gives 3,000,000,000 ms instead of
        // overflowing int.
        int created = 0;
        String content = null;
        CharSequence title;
        String fromName;
        int icon;
        boolean inviteAndClicked;
        CharSequence createdText;
        if (messageDirty != 0) {
            if (message != null) {
                // getContent and getTitle need a Context, which is taken from the root view.
                content = message.getContent(getRoot().getContext());
                icon = message.getIcon();
                created = message.getCreated();
                inviteAndClicked = message.IsInviteAndClicked();
                title = message.getTitle(getRoot().getContext());
                fromName = message.getFrom_name();
            }
            else {
                // content already starts as null, so only the other values are reset here.
                fromName = null;
                title = null;
                icon = 0;
                inviteAndClicked = false;
            }
            // created is in seconds, the formatter takes milliseconds
            createdText = TimeUtils.formatRelativeTime(getRoot().getContext(), created * 1000L);
        }
        else {
            fromName = null;
            createdText = null;
            title = null;
            icon = 0;
            inviteAndClicked = false;
        }
        // Only a full refresh applies the movement method again. setMessage alone leaves in place
        // the one installed by an earlier pass.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.TextViewAdapter.setMovementMethod(this.titleText, ScrollingMovementMethod.getInstance());
        }
        if (messageDirty != 0) {
            // content goes into titleText, fromName into timeText, the formatted time into
            // contentText and title into dateText. A null message gives null texts except the
            // time, icon 0, and false for the group's visibility.
            TextViewBindingAdapter.setText(this.titleText, content);
            BindingAdapters.ImageViewAdapter.setSrcRes(this.iconImage, icon);
            BindingAdapters.ViewAdapter.setVisibility(this.contentGroup, inviteAndClicked);
            TextViewBindingAdapter.setText(this.timeText, fromName);
            TextViewBindingAdapter.setText(this.contentText, createdText);
            TextViewBindingAdapter.setText(this.dateText, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
