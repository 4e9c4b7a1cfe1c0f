package com.jalsanor.widget.pay;

import androidx.annotation.DrawableRes;

/**
 * One way to pay, as a row of the pay dialog: the pay type the service knows it by (0 balance,
 * 1 Alipay, 2 WeChat, 3 PayPal), its icon, title and summary, and whether it can be chosen and is
 * chosen.
 */
public class PayMethod {
    private final int payType;
    @DrawableRes
    private final int iconRes;
    private final String title;
    /**
     * Unlike the title, the summary is not final and can be replaced after construction.
     */
    private String summary;
    /**
     * Rows start selectable and unselected; setEnabled and setSelected change them in place.
     */
    private boolean enabled = true;
    private boolean selected;

    public PayMethod(int payType, @DrawableRes int iconRes, String title, String summary) {
        this.payType = payType;
        this.iconRes = iconRes;
        this.title = title;
        this.summary = summary;
    }

    public int getPayType() {
        return payType;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
