/*
 * GraphQL input object for one facet, holding a required name and an optional list of option
 * strings. build() requires the name, while options follow the Input rule of absent, set, or set
 * to null. The marshaller always writes the name and writes the list only when it is defined, item
 * by item.
 */
package com.garvezo.android.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class FacetInput implements InputType {
    /**
     * Required; build() rejects a null name, so marshal, equals and hashCode use it without a
     * check.
     */
    private final String name;

    /**
     * Absent unless set; options() returns null both when it is absent and when it was explicitly
     * set to null.
     */
    private final Input<List<String>> options;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    FacetInput(String name, Input<List<String>> options) {
        this.name = name;
        this.options = options;
    }

    public String name() {
        return this.name;
    }

    public List<String> options() {
        return this.options.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("name",name);
                if (options.defined) {
                    // A defined null list is written as an explicit null; otherwise a list writer
                    // is supplied, so an empty list is sent as an empty list.
                    writer.writeList("options",options.value != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // Iterates the stored list when the writer calls back, so items go out
                            // in list order.
                            for (String $item : options.value) {
                                listItemWriter.writeString($item);
                            }
                        }
                    } : null);
                }
            }
        };
    }

    @Override
    public int hashCode() {
        if (!hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= options.hashCode();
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
        if (o instanceof FacetInput) {
            FacetInput that = (FacetInput) o;
            return this.name.equals(that.name)
             && this.options.equals(that.options);
        }
        return false;
    }

    public static final class Builder {
        private String name;

        private Input<List<String>> options = Input.absent();

        Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder options(List<String> options) {
            // fromNullable marks the field defined even for null, so options(null) sends an
            // explicit null instead of omitting the field.
            this.options = Input.fromNullable(options);
            return this;
        }

        public Builder optionsInput(Input<List<String>> options) {
            this.options = Utils.checkNotNull(options, "options == null");
            return this;
        }

        public FacetInput build() {
            // Fails with "name == null" when name was never set; options may stay absent.
            Utils.checkNotNull(name, "name == null");
            return new FacetInput(name, options);
        }
    }
}
