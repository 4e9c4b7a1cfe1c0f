/*
 * Declares the five views of the fragment_notification_rv_item layout and a Message variable for
 * them, plus static factories that inflate that layout or bind to an existing view of it.
 * setMessage is left to the concrete subclass. getMessage only returns mMessage, so it is null
 * until that field is set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.Message;

public abstract class MessageItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView fromText;
    // variables
    @Bindable
    protected Message mMessage;

    /**
     * timeText, titleText, contentText and fromText are all TextViews. Their order must match the
     * subclass's casts, or each value would appear in another view.
     */
    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timeText
        , ImageView iconImage
        , TextView titleText
        , TextView contentText
        , TextView fromText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.fromText = fromText;
    }
    public abstract void setMessage(@Nullable com.jalsanor.bean.Message Message);
    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_notification_rv_item. With a parent given and attachToRoot
        // false, the parent supplies only layout params.
        return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.fragment_notification_rv_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the layout params on the XML root element are not applied.
        return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.fragment_notification_rv_item, null, false, bindingComponent);
    }

    public static MessageItemBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from fragment_notification_rv_item instead of inflating a
        // new one.
        return (MessageItemBinding)bind(bindingComponent, root, R.layout.fragment_notification_rv_item);
    }
}
