/*
 * Fills a package card from a PackageBean. setPackageInfo stores the bean and marks it dirty.
 * executeBindings then reads price, expiry days, title, content and organization name, formats the
 * price and the day count from resources, and writes five text views. Nothing is observed, so the
 * card changes only when setPackageInfo, setVariable or invalidateAll is called.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.bean.PackageBean;

public class ServicePackageBinding extends ServicePackageItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private final CardView rootCard;

    /**
     * Bits: 0x1 package info, 0x2 full rebind; -1 marks everything until invalidateAll resets it.
     */
    private long dirtyFlags = -1;

    public ServicePackageBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, includedLayouts, viewsWithIds));
    }

    /**
     * There are no observable slots (local field count 0), so no field change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPackageInfo(@Nullable PackageBean packageInfo) {
        this.packageInfo = packageInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 28 is the id that setVariable maps to setPackageInfo.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String onPrice = null;
        java.lang.String price_Packages0 = null;
        java.lang.String onExpired_day = null;
        int onExpired_day1 = 0;
        java.lang.String organizationName = null;
        java.lang.String onTitle = null;
        PackageBean packageInfo = this.packageInfo;
        java.lang.String onContent = null;
        PackageBean.OrganizationBean organization = null;
        // 3 means either bit. With a null packageInfo every getter is skipped, which leaves null
        // strings and a day count of 0.
        if ((dirtyFlags & 3) != 0) {
            if (packageInfo != null) {
                onPrice = packageInfo.getPrice();
            }
            if (packageInfo != null) {
                onExpired_day1 = packageInfo.getExpired_day();
            }
            if (packageInfo != null) {
                onTitle = packageInfo.getTitle();
            }
            if (packageInfo != null) {
                organization = packageInfo.getOrganization();
            }
            if (packageInfo != null) {
                onContent = packageInfo.getContent();
            }
            // The price format string is still resolved when packageInfo is null, with a null
            // price as its argument.
            java.lang.String durationTextAndroidStringCurrency_symbol_formatOnPriceJavaLangObjectRes0 = this.durationText.getResources().getString(R.string.currency_symbol_format, onPrice);
            // The count is passed twice, once to pick the plural form and once as the format
            // argument: 30 days picks the form for 30 and inserts 30.
            onExpired_day = priceText.getResources().getQuantityString(R.plurals.me_service_package_expired_day_format, onExpired_day1, onExpired_day1);
            // organizationName stays null when the package or its organization is absent.
            if (organization != null) {
                organizationName = organization.getName();
            }
            price_Packages0 = durationTextAndroidStringCurrency_symbol_formatOnPriceJavaLangObjectRes0;
        }
        if ((dirtyFlags & 3) != 0) {
            // Mapping as coded: content to nameText, day text to priceText, title to countText,
            // formatted price to durationText and organization name to descriptionText.
            TextViewBindingAdapter.setText(nameText, onContent);
            TextViewBindingAdapter.setText(priceText, onExpired_day);
            TextViewBindingAdapter.setText(countText, onTitle);
            TextViewBindingAdapter.setText(durationText, price_Packages0);
            TextViewBindingAdapter.setText(descriptionText, organizationName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment to 0x2 makes the next pass rebuild all five texts from the current
            // packageInfo.
            this.dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false and changes nothing.
        if (28 == variableId) {
            setPackageInfo((PackageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ServicePackageBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local field slots; the root card is slot 0 and the five text views are slots 1 to
        // 5, all found by tag.
        super(bindingComponent, root, 0, (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.countText.setTag(null);
        this.durationText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
