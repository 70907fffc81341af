/*
 * GraphQL input object that pairs an optional application with a required module. application is
 * an Input wrapper that can be absent, set, or set to null, while module is a plain enum that
 * build() refuses to leave null. The marshaller writes both as raw strings.
 */
package com.garvezo.android.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class EnvironmentInput implements InputType {
    private final Input<ApplicationEnum> application;

    /**
     * Required; it is never null in a built object because build() checks it.
     */
    private final ModuleEnum module;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    EnvironmentInput(Input<ApplicationEnum> application, ModuleEnum module) {
        this.application = application;
        this.module = module;
    }

    public ApplicationEnum application() {
        return this.application.value;
    }

    public ModuleEnum module() {
        return this.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                if (application.defined) {
                    // Written only when defined; an explicit null application is sent as null
                    // rather than calling rawValue().
                    writer.writeString("application",application.value != null ? application.value.rawValue() : null);
                }
                // Always written, and it needs no null check because build() guarantees module is
                // set.
                writer.writeString("module",module.rawValue());
            }
        };
    }

    @Override
    public int hashCode() {
        if (!hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= application.hashCode();
            h *= 1000003;
            // Enum hashCode is identity-based, so this hash can differ between runs but stays
            // fixed within one run.
            h ^= module.hashCode();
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
        if (o instanceof EnvironmentInput) {
            EnvironmentInput that = (EnvironmentInput) o;
            return this.application.equals(that.application)
             && this.module.equals(that.module);
        }
        return false;
    }

    public static final class Builder {
        private Input<ApplicationEnum> application = Input.absent();

        /**
         * Starts null, so leaving it unset makes build() fail.
         */
        private ModuleEnum module;

        Builder() {
        }

        public Builder application(ApplicationEnum application) {
            this.application = Input.fromNullable(application);
            return this;
        }

        public Builder module(ModuleEnum module) {
            this.module = module;
            return this;
        }

        public Builder applicationInput(Input<ApplicationEnum> application) {
            this.application = Utils.checkNotNull(application, "application == null");
            return this;
        }

        public EnvironmentInput build() {
            // Fails with "module == null" when module was never set; application may stay absent.
            Utils.checkNotNull(module, "module == null");
            return new EnvironmentInput(application, module);
        }
    }
}
