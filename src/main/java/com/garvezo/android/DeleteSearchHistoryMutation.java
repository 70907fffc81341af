/*
 * Describes one GraphQL mutation that sends a single required string variable, delete, and reads
 * back a deleteSearchHistory object holding a nullable list of strings and a __typename. The outer
 * class supplies the operation id, minified document and name. It builds request bodies through
 * OperationRequestBodyComposer and parses responses through SimpleOperationResponseParser. The
 * parser drives Data.Mapper, which hands the nested object to DeleteSearchHistory.Mapper. Data and
 * DeleteSearchHistory write themselves back out through marshallers that use the same
 * ResponseField arrays as the mappers, so the field order in those arrays is shared by reading and
 * writing. Variables holds the delete value both as a field and in an ordered map.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class DeleteSearchHistoryMutation implements Mutation<DeleteSearchHistoryMutation.Data, DeleteSearchHistoryMutation.Data, DeleteSearchHistoryMutation.Variables> {
    /**
     * Returned unchanged by operationId(); nothing in this class derives it from the document
     * text.
     */
    public static final String OPERATION_ID = "58eb8bb0d41bd3c8bad33133daac5b8235a98f4a1db068aea76fcb456a6b62bc";

    /**
     * Minified once at class load, so every instance shares one document string. searchHistory and
     * __typename are aliased to their own names, so the response keys equal the responseName
     * values in the $responseFields arrays below.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation deleteSearchHistory($delete : String!) {\n"
                    + "  deleteSearchHistory(delete: $delete) {\n"
                    + "    __typename\n"
                    + "    searchHistory : searchHistory\n"
                    + "    __typename : __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Anonymous singleton returned by name(); the string matches the operation name declared in
     * the document text.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "deleteSearchHistory";
        }
    };

    private final DeleteSearchHistoryMutation.Variables variables;

    /**
     * Rejects a null delete with NullPointerException before Variables is built, so Variables
     * never holds null; an empty string still passes this check.
     */
    public DeleteSearchHistoryMutation(String delete) {
        Utils.checkNotNull(delete, "delete == null");
        variables = new DeleteSearchHistoryMutation.Variables(delete);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public DeleteSearchHistoryMutation.Variables variables() {
        return variables;
    }

    public ResponseFieldMapper<DeleteSearchHistoryMutation.Data> responseFieldMapper() {
        return new DeleteSearchHistoryMutation.Data.Mapper();
    }

    public static DeleteSearchHistoryMutation.Builder builder() {
        return new DeleteSearchHistoryMutation.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Main parsing path: SimpleOperationResponseParser reads the response from source and maps it
     * with the mapper from responseFieldMapper(), so each parse gets a fresh Data.Mapper.
     */
    public Response<DeleteSearchHistoryMutation.Data> parse(BufferedSource source,
                                                            ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Writes the bytes into a new okio Buffer so byte input goes through the same BufferedSource
     * path as streamed input.
     */
    public Response<DeleteSearchHistoryMutation.Data> parse(ByteString byteString,
                                                            ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is enough for
     * the plain string fields selected here.
     */
    public Response<DeleteSearchHistoryMutation.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<DeleteSearchHistoryMutation.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Both default overloads fix the two composer flags to false and true; the three-argument
     * overload passes the caller's flags into those same positions.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(boolean useGraphQLGetMethod, boolean autoPersistQuery,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, useGraphQLGetMethod, autoPersistQuery,
                scalarTypeAdapters);
    }

    /**
     * Data is both the raw and the wrapped result type of this mutation, so wrapping returns the
     * argument itself.
     */
    public DeleteSearchHistoryMutation.Data wrapData(DeleteSearchHistoryMutation.Data data) {
        return data;
    }

    /**
     * Collects delete before construction; calling delete(...) again overwrites the earlier value,
     * and nothing is checked until build().
     */
    public static final class Builder {
        private String delete;

        Builder() {
        }

        public DeleteSearchHistoryMutation.Builder delete(String delete) {
            this.delete = delete;
            return this;
        }

        /**
         * Fails with NullPointerException when delete(...) was never called or was given null; the
         * constructor then repeats the same check.
         */
        public DeleteSearchHistoryMutation build() {
            Utils.checkNotNull(delete, "delete == null");
            return new DeleteSearchHistoryMutation(delete);
        }
    }

    /**
     * representation used to construct the following object graph:
     * <pre>
     * .
     * └── Mutation
     *     └── deleteSearchHistory(delete: $delete) : DeleteSearchHistory
     *         ├── searchHistory : [String]
     *         └── __typename : String!
     * </pre>
     */
    public static class Data implements Operation.Data {
        /**
         * Single entry at index 0, used by both Mapper.map and the marshaller. It is the
         * deleteSearchHistory object field, marked optional by the true flag. Its argument map
         * marks delete as a reference to the operation variable named delete rather than a literal
         * value.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("deleteSearchHistory", "deleteSearchHistory", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("delete", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "delete")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null, because the field is optional and the constructor does not check it.
         */
        final DeleteSearchHistoryMutation.DeleteSearchHistory deleteSearchHistory;

        /**
         * Cached toString text, built on first call; because it is transient and volatile, two
         * racing first calls at worst build the same string twice.
         */
        private transient volatile String $toString;

        /**
         * Cached hash, valid only once $hashCodeMemoized is true; 0 is also a possible real hash,
         * which is why a separate flag is kept.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(DeleteSearchHistoryMutation.DeleteSearchHistory deleteSearchHistory) {
            this.deleteSearchHistory = deleteSearchHistory;
        }

        public DeleteSearchHistoryMutation.DeleteSearchHistory getDeleteSearchHistory() {
            return this.deleteSearchHistory;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Passes a null marshaller when the nested object is absent, so the writer
                    // records a null field instead of calling into a missing object.
                    writer.writeObject($responseFields[0], deleteSearchHistory != null ? deleteSearchHistory.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "deleteSearchHistory=" + deleteSearchHistory
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteSearchHistoryMutation.Data) {
                DeleteSearchHistoryMutation.Data that = (DeleteSearchHistoryMutation.Data) o;
                // Null-safe comparison: two Data objects whose nested objects are both null are
                // equal.
                return ((this.deleteSearchHistory == null) ? (that.deleteSearchHistory == null) : this.deleteSearchHistory.equals(that.deleteSearchHistory));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Seeds with 1, multiplies by 1000003 and XORs in the nested hash; with a null nested
            // object the result is 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (deleteSearchHistory == null) ? 0 : deleteSearchHistory.hashCode();
                // The hash is stored before the flag is set, so a thread that reads the volatile
                // flag as true also reads the finished hash; reversing these two writes could let
                // another thread return 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<DeleteSearchHistoryMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for every nested object this mapper reads.
             */
            final DeleteSearchHistoryMutation.DeleteSearchHistory.Mapper deleteSearchHistoryFieldMapper = new DeleteSearchHistoryMutation.DeleteSearchHistory.Mapper();

            @Override
            public DeleteSearchHistoryMutation.Data map(ResponseReader reader) {
                // The anonymous ObjectReader forwards the nested object's reader to the shared
                // field mapper, and the result, possibly null, becomes the only field of Data.
                final DeleteSearchHistoryMutation.DeleteSearchHistory deleteSearchHistory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteSearchHistoryMutation.DeleteSearchHistory>() {
                    @Override
                    public DeleteSearchHistoryMutation.DeleteSearchHistory read(ResponseReader reader) {
                        return deleteSearchHistoryFieldMapper.map(reader);
                    }
                });
                return new DeleteSearchHistoryMutation.Data(deleteSearchHistory);
            }
        }
    }

    /**
     * <pre>
     * .
     * └── DeleteSearchHistory : DeleteSearchHistory
     *     ├── searchHistory : [String]
     *     └── __typename : String!
     * </pre>
     */
    public static class DeleteSearchHistory {
        /**
         * Index 0 is the optional list and index 1 the non-optional __typename; Mapper.map reads
         * and the marshaller writes them in this index order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("searchHistory", "searchHistory", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Nullable as a whole; the constructor stores the caller's list reference as given.
         */
        final List<String> searchHistory;

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public DeleteSearchHistory(List<String> searchHistory, String __typename) {
            this.searchHistory = searchHistory;
            // __typename is mandatory: a response without it makes construction throw
            // NullPointerException while the response is being mapped.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public List<String> getSearchHistory() {
            return this.searchHistory;
        }

        public String get__typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each element is written with writeString after the raw List is cast to
                    // List<String>, which mirrors Mapper reading each element with readString.
                    writer.writeList($responseFields[0], searchHistory, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "DeleteSearchHistory{"
                        + "searchHistory=" + searchHistory + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteSearchHistoryMutation.DeleteSearchHistory) {
                DeleteSearchHistoryMutation.DeleteSearchHistory that = (DeleteSearchHistoryMutation.DeleteSearchHistory) o;
                // Lists compare element by element through List.equals, and a null list equals
                // only another null list; __typename needs no null guard because the constructor
                // forbids null.
                return ((this.searchHistory == null) ? (that.searchHistory == null) : this.searchHistory.equals(that.searchHistory))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines both fields in order: ((1 * 1000003) ^ listHash) * 1000003 ^ typenameHash,
            // where a null list contributes 0 and int overflow wraps silently.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (searchHistory == null) ? 0 : searchHistory.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<DeleteSearchHistoryMutation.DeleteSearchHistory> {
            @Override
            public DeleteSearchHistoryMutation.DeleteSearchHistory map(ResponseReader reader) {
                // Reads the list first and __typename second, following the $responseFields
                // indices; each list element goes through readString.
                final List<String> searchHistory = reader.readList($responseFields[0], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final String __typename = reader.readString($responseFields[1]);
                return new DeleteSearchHistoryMutation.DeleteSearchHistory(searchHistory, __typename);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String delete;

        /**
         * Insertion-ordered map from variable name to value, excluded from Java serialization by
         * transient and exposed read-only by valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String delete) {
            this.delete = delete;
            // The key matches $delete in QUERY_DOCUMENT and the variableName in Data's argument
            // map.
            this.valueMap.put("delete", delete);
        }

        public String delete() {
            return delete;
        }

        /**
         * Returns an unmodifiable view, so callers can read the variables but cannot add or remove
         * entries.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the single variable under the key delete when the request body is
                    // composed.
                    writer.writeString("delete", delete);
                }
            };
        }
    }
}
