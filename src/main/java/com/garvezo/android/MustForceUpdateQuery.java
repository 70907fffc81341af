/*
 * Builds and decodes a GraphQL query that asks the server whether the Android app at a given
 * version string must update, and gets back a nullable Boolean. The version passes from the
 * Builder or the constructor into Variables, which feed both valueMap() and the request
 * marshaller. The parse overloads end in SimpleOperationResponseParser, which uses Data.Mapper to
 * read the one result field. The operating system is fixed to ANDROID in the document, so only the
 * version changes from request to request.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public final class MustForceUpdateQuery implements Query<MustForceUpdateQuery.Data, MustForceUpdateQuery.Data, MustForceUpdateQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(), used by the request body composer when automatic
     * persisted queries are requested.
     */
    public static final String OPERATION_ID =
            "a911fd54f4e7366b267bf13201eff3c06d9dfb2ec6f5b329e74a14a3d3d26992";

    /**
     * Single-field query with no fragments. os is a literal enum value rather than a variable, and
     * the String! type makes version mandatory.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query mustForceUpdate($version: String!) {\n"
                    + "  mustForceUpdate(os: ANDROID, version:$version)\n"
                    + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "mustForceUpdate";
        }
    };

    private final MustForceUpdateQuery.Variables variables;

    /**
     * version is mandatory, matching String!, so a null throws here rather than when the request
     * is sent.
     */
    public MustForceUpdateQuery(@NotNull String version) {
        Utils.checkNotNull(version, "version == null");
        variables = new MustForceUpdateQuery.Variables(version);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public MustForceUpdateQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<MustForceUpdateQuery.Data> responseFieldMapper() {
        return new MustForceUpdateQuery.Data.Mapper();
    }

    public static MustForceUpdateQuery.Builder builder() {
        return new MustForceUpdateQuery.Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<MustForceUpdateQuery.Data> parse(final BufferedSource source,
                                                     @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All four parse overloads end here, and Data is built through Data.Mapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<MustForceUpdateQuery.Data> parse(final ByteString byteString,
                                                     @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<MustForceUpdateQuery.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<MustForceUpdateQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
        // No automatic persisted query, and the document text is included in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                         @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public MustForceUpdateQuery.Data wrapData(@NotNull final MustForceUpdateQuery.Data data) {
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * The arguments map mirrors the document: os as the literal ANDROID, and version as a
         * reference to the $version variable. The true flag marks the Boolean result as nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forBoolean("mustForceUpdate", "mustForceUpdate", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("os", "ANDROID")
                        .put("version", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "version")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the server answers null, so callers must check before unboxing.
         */
        @Nullable
        final Boolean mustForceUpdate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable Boolean mustForceUpdate) {
            this.mustForceUpdate = mustForceUpdate;
        }

        @Nullable
        public Boolean getMustForceUpdate() {
            return this.mustForceUpdate;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeBoolean($responseFields[0], mustForceUpdate);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "mustForceUpdate=" + mustForceUpdate
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MustForceUpdateQuery.Data) {
                final MustForceUpdateQuery.Data that = (MustForceUpdateQuery.Data) o;
                // Null-safe: two null answers are equal; otherwise Boolean.equals decides.
                return ((this.mustForceUpdate == null) ? (that.mustForceUpdate == null) : this.mustForceUpdate.equals(that.mustForceUpdate));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: for null, h stays at 1000003; for TRUE, Boolean.hashCode gives 1231, so h =
            // 1000003 ^ 1231.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (mustForceUpdate == null) ? 0 : mustForceUpdate.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<MustForceUpdateQuery.Data> {
            @NotNull
            @Override
            public MustForceUpdateQuery.Data map(@NotNull final ResponseReader reader) {
                // Yields null when the field is null in the response, and the Data constructor
                // accepts that.
                Boolean mustForceUpdate = reader.readBoolean($responseFields[0]);
                return new MustForceUpdateQuery.Data(mustForceUpdate);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Holds exactly one key, version, which the constructor sets unconditionally.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String version;

        Variables(@NotNull final String version) {
            this.version = version;
            // The query requires version, so it is stored every time instead of only when defined.
            this.valueMap.put("version", version);
        }

        @NotNull
        public String version() {
            return version;
        }

        @NotNull
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @NotNull
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @SuppressWarnings("ALL")
                @Override
                public void marshal(@NotNull final InputFieldWriter writer) throws IOException {
                    // Written on every call, matching valueMap().
                    writer.writeString("version", version);
                }
            };
        }
    }

    public static final class Builder {
        /**
         * Null until version(...) is called; build() checks it.
         */
        @NotNull
        private String version;

        Builder() {
        }

        public Builder version(@NotNull final String version) {
            this.version = version;
            return this;
        }

        public MustForceUpdateQuery build() {
            // Fails fast with "version == null" if version(...) was never called or was given
            // null.
            Utils.checkNotNull(version, "version == null");
            return new MustForceUpdateQuery(version);
        }
    }
}
