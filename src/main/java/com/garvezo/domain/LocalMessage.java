/*
 * Realm-persisted message with a numeric code, text, short text and level, also Parcelable so it
 * can be passed between Android components. Every public getter and the parcel code go through the
 * realmGet$/realmSet$ accessors rather than the fields, because a managed Realm proxy subclass
 * overrides those accessors to read and write the database. Reading the fields directly would see
 * only the plain object's own values.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_garvezo_domain_LocalMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class LocalMessage extends RealmObject implements Parcelable,
        com_garvezo_domain_LocalMessageRealmProxyInterface {

    public static final Creator<LocalMessage> CREATOR = new Creator<LocalMessage>() {
        @Override
        public LocalMessage createFromParcel(Parcel in) {
            return new LocalMessage(in);
        }

        @Override
        public LocalMessage[] newArray(int size) {
            return new LocalMessage[size];
        }
    };
    /**
     * Known message codes that callers can compare against getCode(), e.g. 20002 for a missing
     * shipping address.
     */
    public static final int CODE_BASKET_PRODUCT_QUANTITY_NOT_AVAILABLE = 30001;
    public static final int CODE_MISSING_SHIPPING_ADDRESS = 20002;

    private int code;
    private String text;
    private String shortText;
    private String level;

    public int getCode() {
        return realmGet$code();
    }

    public String getText() {
        return realmGet$text();
    }

    public String getShortText() {
        return realmGet$shortText();
    }

    public String getLevel() {
        return realmGet$level();
    }

    @Override
    public String toString() {
        return "LocalMessage{" +
                "code=" + realmGet$code() +
                ", text='" + realmGet$text() + '\'' +
                ", shortText='" + realmGet$shortText() + '\'' +
                ", level='" + realmGet$level() + '\'' +
                '}';
    }

    public LocalMessage() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before any setter runs, as the no-argument constructor does. The
     * four reads must keep the order used by writeToParcel: code, text, shortText, level.
     */
    protected LocalMessage(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$code(in.readInt());
        realmSet$text(in.readString());
        realmSet$shortText(in.readString());
        realmSet$level(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(realmGet$code());
        parcel.writeString(realmGet$text());
        parcel.writeString(realmGet$shortText());
        parcel.writeString(realmGet$level());
    }

    /**
     * Plain field accessors required by the Realm proxy interface; a proxy subclass replaces them,
     * while an unmanaged object uses these as written.
     */
    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$shortText() {
        return shortText;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public void realmSet$level(String level) {
        this.level = level;
    }

    @Override
    public void realmSet$shortText(String shortText) {
        this.shortText = shortText;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
