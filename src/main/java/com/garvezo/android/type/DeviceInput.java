/*
 * Carries device and app details as a GraphQL input object for the Apollo client. Each of the nine
 * fields is an Input wrapper, so it can be absent (not sent), set to a value, or set to null. The
 * Builder starts every field absent and accepts any combination. marshaller() writes only the
 * defined fields, while equals and hashCode work on the wrappers themselves.
 */
package com.garvezo.android.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeviceInput implements InputType {
    private final Input<String> deviceId;

    private final Input<String> screenType;

    private final Input<String> screenWidth;

    private final Input<String> screenHeight;

    /**
     * Holds the enum itself; marshalling turns it into its raw string.
     */
    private final Input<OsEnum> os;

    private final Input<String> versionApp;

    private final Input<String> versionOs;

    private final Input<String> deviceModel;

    private final Input<String> locale;

    /**
     * Cache for hashCode(); it stays valid for the object's life because every field it covers is
     * final.
     */
    private transient volatile int hashCode;

    /**
     * Written after hashCode is stored, and both are volatile, so a reader that sees true also
     * sees the cached value.
     */
    private transient volatile boolean hashCodeMemoized;

    /**
     * Package-private, so other code creates instances through builder().
     */
    DeviceInput(Input<String> deviceId, Input<String> screenType, Input<String> screenWidth,
            Input<String> screenHeight, Input<OsEnum> os, Input<String> versionApp,
            Input<String> versionOs, Input<String> deviceModel, Input<String> locale) {
        this.deviceId = deviceId;
        this.screenType = screenType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.os = os;
        this.versionApp = versionApp;
        this.versionOs = versionOs;
        this.deviceModel = deviceModel;
        this.locale = locale;
    }

    /**
     * Returns null both when the field was never set and when it was set to null; the getters
     * below behave the same way.
     */
    public String deviceId() {
        return this.deviceId.value;
    }

    public String screenType() {
        return this.screenType.value;
    }

    public String screenWidth() {
        return this.screenWidth.value;
    }

    public String screenHeight() {
        return this.screenHeight.value;
    }

    public OsEnum os() {
        return this.os.value;
    }

    public String versionApp() {
        return this.versionApp.value;
    }

    public String versionOs() {
        return this.versionOs.value;
    }

    public String deviceModel() {
        return this.deviceModel.value;
    }

    public String locale() {
        return this.locale.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        // Each call returns a new marshaller that reads this object's fields at the moment marshal
        // runs.
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // A defined field is written even when its value is null, which sends an explicit
                // null; an undefined field is left out of the object entirely.
                if (deviceId.defined) {
                    writer.writeString("deviceId",deviceId.value);
                }
                if (screenType.defined) {
                    writer.writeString("screenType",screenType.value);
                }
                if (screenWidth.defined) {
                    writer.writeString("screenWidth",screenWidth.value);
                }
                if (screenHeight.defined) {
                    writer.writeString("screenHeight",screenHeight.value);
                }
                if (os.defined) {
                    // Sent as OsEnum.rawValue(), or as an explicit null when os was set to null,
                    // so rawValue() is never called on null.
                    writer.writeString("os",os.value != null ? os.value.rawValue() : null);
                }
                if (versionApp.defined) {
                    writer.writeString("versionApp",versionApp.value);
                }
                if (versionOs.defined) {
                    writer.writeString("versionOs",versionOs.value);
                }
                if (deviceModel.defined) {
                    writer.writeString("deviceModel",deviceModel.value);
                }
                if (locale.defined) {
                    writer.writeString("locale",locale.value);
                }
            }
        };
    }

    @Override
    public int hashCode() {
        // The first call computes and stores the hash and later calls reuse it; two threads may
        // both compute it, but they get the same number.
        if (!hashCodeMemoized) {
            int h = 1;
            // Each step multiplies by 1000003 and then XORs in the next field's hash, in
            // declaration order; int overflow wraps, so the field order decides the result.
            h *= 1000003;
            h ^= deviceId.hashCode();
            h *= 1000003;
            h ^= screenType.hashCode();
            h *= 1000003;
            h ^= screenWidth.hashCode();
            h *= 1000003;
            h ^= screenHeight.hashCode();
            h *= 1000003;
            h ^= os.hashCode();
            h *= 1000003;
            h ^= versionApp.hashCode();
            h *= 1000003;
            h ^= versionOs.hashCode();
            h *= 1000003;
            h ^= deviceModel.hashCode();
            h *= 1000003;
            h ^= locale.hashCode();
            hashCode = h;
            hashCodeMemoized = true;
        }
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (o instanceof DeviceInput) {
            DeviceInput that = (DeviceInput) o;
            // All nine Input wrappers must be equal, so equality follows Input.equals for each
            // field.
            return this.deviceId.equals(that.deviceId)
             && this.screenType.equals(that.screenType)
             && this.screenWidth.equals(that.screenWidth)
             && this.screenHeight.equals(that.screenHeight)
             && this.os.equals(that.os)
             && this.versionApp.equals(that.versionApp)
             && this.versionOs.equals(that.versionOs)
             && this.deviceModel.equals(that.deviceModel)
             && this.locale.equals(that.locale);
        }
        return false;
    }

    public static final class Builder {
        /**
         * Every field starts absent, so build() with no setters yields an object whose marshaller
         * writes nothing.
         */
        private Input<String> deviceId = Input.absent();

        private Input<String> screenType = Input.absent();

        private Input<String> screenWidth = Input.absent();

        private Input<String> screenHeight = Input.absent();

        private Input<OsEnum> os = Input.absent();

        private Input<String> versionApp = Input.absent();

        private Input<String> versionOs = Input.absent();

        private Input<String> deviceModel = Input.absent();

        private Input<String> locale = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable marks the field defined even for null, so deviceId(null) sends an
         * explicit null instead of omitting the field; the other plain setters behave the same
         * way.
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = Input.fromNullable(deviceId);
            return this;
        }

        public Builder screenType(String screenType) {
            this.screenType = Input.fromNullable(screenType);
            return this;
        }

        public Builder screenWidth(String screenWidth) {
            this.screenWidth = Input.fromNullable(screenWidth);
            return this;
        }

        public Builder screenHeight(String screenHeight) {
            this.screenHeight = Input.fromNullable(screenHeight);
            return this;
        }

        public Builder os(OsEnum os) {
            this.os = Input.fromNullable(os);
            return this;
        }

        public Builder versionApp(String versionApp) {
            this.versionApp = Input.fromNullable(versionApp);
            return this;
        }

        public Builder versionOs(String versionOs) {
            this.versionOs = Input.fromNullable(versionOs);
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = Input.fromNullable(deviceModel);
            return this;
        }

        public Builder locale(String locale) {
            this.locale = Input.fromNullable(locale);
            return this;
        }

        /**
         * Takes a ready Input, so a caller can pass Input.absent() to unset the field;
         * checkNotNull rejects a null Input with "deviceId == null". The other *Input setters
         * follow the same rule.
         */
        public Builder deviceIdInput(Input<String> deviceId) {
            this.deviceId = Utils.checkNotNull(deviceId, "deviceId == null");
            return this;
        }

        public Builder screenTypeInput(Input<String> screenType) {
            this.screenType = Utils.checkNotNull(screenType, "screenType == null");
            return this;
        }

        public Builder screenWidthInput(Input<String> screenWidth) {
            this.screenWidth = Utils.checkNotNull(screenWidth, "screenWidth == null");
            return this;
        }

        public Builder screenHeightInput(Input<String> screenHeight) {
            this.screenHeight = Utils.checkNotNull(screenHeight, "screenHeight == null");
            return this;
        }

        public Builder osInput(Input<OsEnum> os) {
            this.os = Utils.checkNotNull(os, "os == null");
            return this;
        }

        public Builder versionAppInput(Input<String> versionApp) {
            this.versionApp = Utils.checkNotNull(versionApp, "versionApp == null");
            return this;
        }

        public Builder versionOsInput(Input<String> versionOs) {
            this.versionOs = Utils.checkNotNull(versionOs, "versionOs == null");
            return this;
        }

        public Builder deviceModelInput(Input<String> deviceModel) {
            this.deviceModel = Utils.checkNotNull(deviceModel, "deviceModel == null");
            return this;
        }

        public Builder localeInput(Input<String> locale) {
            this.locale = Utils.checkNotNull(locale, "locale == null");
            return this;
        }

        /**
         * No field is required. The built object keeps the builder's current Input references, so
         * later setter calls on the builder reassign its own fields and leave the built object
         * unchanged.
         */
        public DeviceInput build() {
            return new DeviceInput(deviceId, screenType, screenWidth, screenHeight, os, versionApp, versionOs, deviceModel, locale);
        }
    }
}
