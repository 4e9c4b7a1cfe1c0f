/*
 * Fills a message row from a Message bean. It shows content, title, sender name, a formatted
 * creation time and an icon resource. setMessage stores the bean, sets dirty bit 0 and schedules a
 * rebind, while invalidateAll sets bit 1. executeBindings reacts to either bit by reading every
 * value again and pushing all five views at once. The dirty flags are read and written only under
 * this object's lock, so a change made during a bind pass sets flags again for the next pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageItemBindingImpl extends MessageItemBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views found only by id.
     * Every bound view is located through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root ConstraintLayout at index 0 and the five tagged views at
        // indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched. Slots are mapped to the
        // superclass parameters in the order content, icon, from, time, title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate the views, leaving each view's
        // tag free.
        this.contentText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fromText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Forces a full first bind, so the views are filled even if setMessage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 1 is enough, because executeBindings tests the mask 0x3, which
                // covers both the message bit and this bit.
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
        // 24 is the only variable id this layout accepts, and it goes to setMessage. Any other id
        // returns false, so the caller can tell the variable belongs elsewhere.
        if (24 == variableId) {
            setMessage((com.jalsanor.bean.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.jalsanor.bean.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Marks the message bit under the lock before notifyPropertyChanged, so observers that
            // react see the pending bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so field changes
        // never dirty this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A setMessage arriving mid-bind
        // then sets bits afresh instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsanor.bean.Message message = this.mMessage;
        java.lang.String content = null;
        int icon = 0;
        long created = 0;
        java.lang.CharSequence createdText = null;
        java.lang.String fromName = null;
        java.lang.CharSequence title = null;
        android.content.Context rootContext = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the defaults: null texts, icon 0 and created 0.
                if (message != null) {
                    // read message.getContent(root.getContext())
                    content = message.getContent(getRoot().getContext());
                    // read message.getIcon()
                    icon = message.getIcon();
                    // read message.getCreated()
                    created = message.getCreated();
                    // read message.getTitle(root.getContext())
                    title = message.getTitle(getRoot().getContext());
                    // read message.getFrom_name()
                    fromName = message.getFrom_name();
                }


                // read root.getContext()
                rootContext = getRoot().getContext();

                // created is in seconds, the formatter takes milliseconds
                createdText = com.jalsanor.utils.TimeUtils.formatTime(rootContext, (1000l) * (created));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            com.jalsanor.adapter.databinding.adapters.ImageViewAdapter.setSrcRes(this.iconImage, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromText, fromName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
