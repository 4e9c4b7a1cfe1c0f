/*
 * Holds one message record and turns it into display values: an icon resource, a title and body
 * text resolved against a Context. The type code picks the icon and the title. The content string
 * is checked against fixed template keys that map to string resources. Invite messages also read
 * AppSettings, where a value stored under the message id records whether the agree or refuse
 * button was pressed, and that value changes both the click checks and the invite text. The object
 * passes between components as a Parcelable whose write and read orders mirror each other.
 */
package com.jalsanor.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import app.api.AccountManager;

import com.en.jalsanor.R;
import com.jalsanor.utils.EmailUtil;
import com.jalsanor.utils.AppSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Message implements Parcelable {

    /**
     * Source retention means lint checks these values only where the annotation is applied; the
     * type field and setType are not annotated, so nothing at runtime stops type from holding any
     * other int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MESSAGE_CONSULTATION, MESSAGE_HEALTH, MESSAGE_SYSTEM, MESSAGE_INVITE_PATIENT, MESSAGE_PATIENT_JOIN, MESSAGE_PATIENT_REFUSE, MESSAGE_NORMAL, MESSAGE_MEDICAL_ORDER, MESSAGE_DOCTOR_UNBIND, MESSAGE_PATIENT_UNBIND})
    public @interface MessageType {
    }
    /**
     * The type codes run from 0 to 9 with no gaps. getIcon and getTitle group 3, 4 and 5 as
     * invites and 8 and 9 as unbinds, while 0, 6 and any unlisted value fall to their default
     * branch.
     */
    public static final int MESSAGE_CONSULTATION = 0;
    public static final int MESSAGE_HEALTH = 1;
    public static final int MESSAGE_SYSTEM = 2;
    public static final int MESSAGE_INVITE_PATIENT = 3;
    public static final int MESSAGE_PATIENT_JOIN = 4;
    public static final int MESSAGE_PATIENT_REFUSE = 5;
    public static final int MESSAGE_NORMAL = 6;
    public static final int MESSAGE_MEDICAL_ORDER = 7;
    public static final int MESSAGE_DOCTOR_UNBIND = 8;
    public static final int MESSAGE_PATIENT_UNBIND = 9;

    /**
     * These are the values compared against the number AppSettings stores for a message id.
     * IsClicked treats only 1 and 2 as answered, so 0 or any other stored number counts as
     * unanswered.
     */
    public static final int MESSAGE_BUTTON_NOT_CLICKED = 0;
    public static final int MESSAGE_BUTTON_CLICKED_AGREE = 1;
    public static final int MESSAGE_BUTTON_CLICKED_REFUSE = 2;

    private int id;
    private String content;
    private int created;
    private int type;
    private int from_id;
    private int from_type;
    private String from_name;
    private int iDeal;
    private String accessory; //扩展信息

    public Message() {
    }

    /**
     * Looks up the stored button state under the id converted to a string: id 42 reads key "42",
     * and a stored 1 or 2 returns true.
     */
    public boolean IsClicked() {
        int nId = AppSettings.getInstance().getMessageInviteCount(id + "");
        return nId == MESSAGE_BUTTON_CLICKED_AGREE
                || nId == MESSAGE_BUTTON_CLICKED_REFUSE;
    }

    /**
     * Returns true for an invite-type message (type 3, 4 or 5) whose stored button state is
     * neither agree nor refuse, meaning its buttons have not been answered.
     */
    public boolean IsInviteAndClicked() {
        return isInviteMessage() && !IsClicked();
    }

    /**
     * Depends on the account, not on this message: it returns true when the account user's
     * bind_type is 0 or 1, and false for any other value.
     */
    public boolean IsVip() {
        int nBindType = getAccountUserBind_type();

        return nBindType == 0
                || nBindType == 1;
    }

    /**
     * A null field comes back as an empty string, so callers never get null; getContent and
     * getFrom_name follow the same rule.
     */
    public String getAccessory() {
        return accessory == null ? "" : accessory;
    }

    /**
     * Reads the current value of AccountManager's account LiveData at the moment of the call, so
     * the result follows whichever account is held there.
     */
    public int getAccountUserBind_type() {
        Account account = AccountManager.getInstance().getAccountLiveData().getValue();

        return account.getUser().getBind_type();
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getCreated() {
        return created;
    }

    /**
     * Chooses the invite text from the stored button state. A stored 1 gives the agree text, 2
     * gives the refuse text, and any other value formats the invite prompt with nickName.
     */
    public String getFilterInviteMessage(Context context, String nickName) {
        String message;
        int nId = AppSettings.getInstance().getMessageInviteCount(id + "");
        if (nId == MESSAGE_BUTTON_CLICKED_AGREE) {
            message = context.getString(R.string.message_invite_agree_content);
        } else if (nId == MESSAGE_BUTTON_CLICKED_REFUSE) {
            message = context.getString(R.string.message_invite_refuse_content);
        } else {
            message = context.getString(R.string.message_invite_content, nickName);
        }

        return message;
    }

    public int getFrom_id() {
        return from_id;
    }

    public String getFrom_name() {
        return from_name == null ? "" : from_name;
    }

    public int getFrom_type() {
        return from_type;
    }

    /**
     * Maps the type code to a drawable. Consultation (0), normal (6) and unknown codes all share
     * the normal icon.
     */
    @DrawableRes
    public int getIcon() {
        switch (type) {
            case MESSAGE_SYSTEM:
                return R.drawable.ic_message_system;
            case MESSAGE_HEALTH:
                return R.drawable.ic_message_health;
            case MESSAGE_INVITE_PATIENT:
            case MESSAGE_PATIENT_JOIN:
            case MESSAGE_PATIENT_REFUSE:
                return R.drawable.ic_message_invite;
            case MESSAGE_DOCTOR_UNBIND:
            case MESSAGE_PATIENT_UNBIND:
                return R.drawable.ic_message_unbind;
            case MESSAGE_MEDICAL_ORDER:
                return R.drawable.ic_message_medical_order;
            default:
                return R.drawable.ic_message_normal;
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Uses the same grouping as getIcon, so a given type takes matching title and icon branches.
     * For example, type 9 gets both the unbind title and the unbind icon.
     */
    public CharSequence getTitle(Context context) {
        switch (type) {
            case MESSAGE_SYSTEM:
                return context.getText(R.string.message_type_system);
            case MESSAGE_HEALTH:
                return context.getText(R.string.message_type_health);
            case MESSAGE_INVITE_PATIENT:
            case MESSAGE_PATIENT_JOIN:
            case MESSAGE_PATIENT_REFUSE:
                return context.getText(R.string.message_type_invite);
            case MESSAGE_DOCTOR_UNBIND:
            case MESSAGE_PATIENT_UNBIND:
                return context.getText(R.string.message_type_unbind);
            case MESSAGE_MEDICAL_ORDER:
                return context.getText(R.string.message_type_medical_order);
            default:
                return context.getText(R.string.message_type_normal);
        }
    }

    public int getType() {
        return type;
    }

    public int getiDeal() {
        return iDeal;
    }

    /**
     * Covers the same three codes that getIcon and getTitle group under the invite icon and title.
     */
    public boolean isInviteMessage() {
        return type == MESSAGE_INVITE_PATIENT
                || type == MESSAGE_PATIENT_JOIN
                || type == MESSAGE_PATIENT_REFUSE;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setiDeal(int iDeal) {
        this.iDeal = iDeal;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads the fields directly, so null strings print as "null", unlike the getters, which
        // return empty strings.
        return "Message{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", created=" + created +
                ", type=" + type +
                ", from_id=" + from_id +
                ", from_type=" + from_type +
                ", from_name='" + from_name + '\'' +
                ", iDeal=" + iDeal +
                ", accessory='" + accessory + '\'' +
                '}';
    }

    /**
     * Returns zero because the message holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order.
     * Adding or reordering a field means changing both places together; otherwise values shift
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.created);
        dest.writeInt(this.type);
        dest.writeInt(this.from_id);
        dest.writeInt(this.from_type);
        dest.writeString(this.from_name);
        dest.writeInt(this.iDeal);
        dest.writeString(this.accessory);
    }

    /**
     * The Parcelable framework finds this static field by the name CREATOR. It is also passed to
     * createTypedArrayList when a list of messages is read.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    /**
     * Must read exactly the sequence that writeToParcel wrote. The three strings may come back
     * null, and the getters turn null into empty strings.
     */
    protected Message(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.created = in.readInt();
        this.type = in.readInt();
        this.from_id = in.readInt();
        this.from_type = in.readInt();
        this.from_name = in.readString();
        this.iDeal = in.readInt();
        this.accessory = in.readString();
    }

    /**
     * Turns the stored content into display text. Content equal to a known template key is
     * replaced with a localized string. key3 goes through getFilterInviteMessage so the text
     * reflects the stored button state. Any other content is shown as it is, or as the
     * unknown-content string when EmailUtil.isEmpty reports it empty. Switching on getContent()
     * rather than on the field keeps a null out of the string switch, which would throw.
     */
    public String getContent(Context context) {
        String text;
        switch (getContent()) {
            case "message.template.key0":
                text = context.getString(R.string.message_consulation_content);
                break;
            case "message.template.key3":
                text = getFilterInviteMessage(context, from_name);
                break;
            case "message.template.key4":
                text = context.getString(R.string.message_invite_agree_content);
                break;
            case "message.template.key5":
                text = context.getString(R.string.message_invite_refuse_content);
                break;
            case "message.template.key8":
                text = context.getString(R.string.message_unbind_by_organization_content);
                break;
            case "message.template.key9":
                text = context.getString(R.string.message_unbind_by_patient_content);
                break;
            default:
                text = EmailUtil.isEmpty(getContent()) ? context.getString(R.string.message_unknown_content) : getContent();
                break;
        }

        return text;
    }

}
