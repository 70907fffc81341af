/*
 * Builds and decodes a GraphQL query that fetches a list of products, with an optional integer
 * limit. The Builder or the constructor wraps the limit in Variables, which feed both valueMap()
 * and the request marshaller. Every parse overload ends in SimpleOperationResponseParser, which
 * drives Data.Mapper, then LastSeenProduct.Mapper for each list item, then Fragments.Mapper, which
 * hands the product fields to SmallProductFragment.Mapper. The marshallers walk the same tree in
 * reverse to write a Data back out. The value classes cache toString and hashCode after the first
 * call, relying on their fields being final.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Input;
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
import com.garvezo.android.fragment.SmallProductFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public final class LastSeenProductsQuery implements Query<LastSeenProductsQuery.Data, LastSeenProductsQuery.Data, LastSeenProductsQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(); the request body composer can use it when
     * automatic persisted queries are requested.
     */
    public static final String OPERATION_ID =
            "03cae9a3f46ed2ab0f88034f6b3a1e778baf9c23e8a858f38cd01d9b864e88ab";

    /**
     * Holds the query text plus both fragments it spreads, minified once when the class loads.
     * SmallProductFragment itself spreads EcoLabelFragment, so both definitions must be present,
     * because GraphQL validation rejects a spread of an undefined fragment.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query lastSeenProducts($limit: Int) {\n"
                    + "  lastSeenProducts(limit: $limit) {\n"
                    + "    __typename\n"
                    + "    ...SmallProductFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment SmallProductFragment on Product {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  groupId\n"
                    + "  title\n"
                    + "  sellPrice\n"
                    + "  publicPrice\n"
                    + "  description\n"
                    + "  wineStorageCondition\n"
                    + "  unsuitableForUnderaged\n"
                    + "  appliedPrice\n"
                    + "  brandDatas {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    name\n"
                    + "    sizeGuide\n"
                    + "    showDatas\n"
                    + "  }\n"
                    + "  availableQuantity {\n"
                    + "    __typename\n"
                    + "    quantity\n"
                    + "    sizeId\n"
                    + "  }\n"
                    + "  saleId\n"
                    + "  sizeDatas {\n"
                    + "    __typename\n"
                    + "    productId\n"
                    + "    maxQuantity\n"
                    + "    size\n"
                    + "    stock\n"
                    + "    sellPrice\n"
                    + "    publicPrice\n"
                    + "  }\n"
                    + "  imagesDatas {\n"
                    + "    __typename\n"
                    + "    urlListPage\n"
                    + "  }\n"
                    + "  ecoParticipation\n"
                    + "  ...EcoLabelFragment\n"
                    + "}\n"
                    + "fragment EcoLabelFragment on Product {\n"
                    + "  __typename\n"
                    + "  ecoResponsibleLabel {\n"
                    + "    __typename\n"
                    + "    labels {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      title\n"
                    + "      description\n"
                    + "    }\n"
                    + "    hasEcoResponsibleLabel\n"
                    + "    facetEcoResponsibleLabel\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Name reported by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "lastSeenProducts";
        }
    };

    private final LastSeenProductsQuery.Variables variables;

    /**
     * Rejects a null Input but not a null value inside it. Input.absent() leaves the variable out
     * of the request, while a defined Input carries its value, even null, into Variables.
     */
    public LastSeenProductsQuery(@NotNull Input<Integer> limit) {
        Utils.checkNotNull(limit, "limit == null");
        variables = new LastSeenProductsQuery.Variables(limit);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public LastSeenProductsQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<LastSeenProductsQuery.Data> responseFieldMapper() {
        // Entry point of response decoding: the parser hands the top-level reader to this mapper,
        // which builds the nested mappers it needs.
        return new LastSeenProductsQuery.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<LastSeenProductsQuery.Data> parse(final BufferedSource source,
                                                      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All parse overloads end here. The parser reads the JSON from source and builds Data
        // through responseFieldMapper(), using scalarTypeAdapters for custom scalars.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<LastSeenProductsQuery.Data> parse(final ByteString byteString,
                                                      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so that the ByteString overloads share the
        // BufferedSource path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<LastSeenProductsQuery.Data> parse(final BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<LastSeenProductsQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
        // Defaults to no automatic persisted query and to including the document, so the server
        // receives the full query text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                         @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
        // Passes both flags to the composer unchanged; the composer decides from them whether the
        // body carries the document text, the operation id, or both.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public LastSeenProductsQuery.Data wrapData(@NotNull final LastSeenProductsQuery.Data data) {
        // Identity, because this query's Data is already the wrapped type: the first two type
        // arguments of Query are the same class.
        return data;
    }

    /**
     * Top-level response object that holds the nullable lastSeenProducts list.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the single response field: a nullable list whose limit argument refers to the
         * $limit variable rather than a fixed value. Index 0 is shared by the mapper and the
         * marshaller.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("lastSeenProducts", "lastSeenProducts", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "limit")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the response has null for the field; an empty list stays distinct from null.
         */
        @Nullable
        final List<LastSeenProductsQuery.LastSeenProduct> lastSeenProducts;

        /**
         * Cache filled on the first toString call; volatile makes a value written by one thread
         * visible to others, and a race at worst builds the same string twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode has been stored, so a thread that sees true also sees the
         * stored hash, by volatile write ordering.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable final List<LastSeenProductsQuery.LastSeenProduct> lastSeenProducts) {
            this.lastSeenProducts = lastSeenProducts;
        }

        @Nullable
        public List<LastSeenProductsQuery.LastSeenProduct> getLastSeenProducts() {
            return lastSeenProducts;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes each item through its own marshaller, the reverse of Data.Mapper
                    // reading each item with LastSeenProduct.Mapper.
                    writer.writeList($responseFields[0], lastSeenProducts, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(@NotNull final List items, @NotNull final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final Object items$item : items) {
                                listItemWriter.writeObject(((LastSeenProductsQuery.LastSeenProduct) items$item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "lastSeenProducts=" + lastSeenProducts
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LastSeenProductsQuery.Data) {
                final LastSeenProductsQuery.Data that = (Data) o;
                // Null-safe comparison: two Data objects with null lists are equal; otherwise
                // List.equals compares element by element.
                return ((this.lastSeenProducts == null) ? (that.lastSeenProducts == null) : this.lastSeenProducts.equals(that.lastSeenProducts));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computes the hash once and caches it. Example: with a null list, h goes from 1 to
            // 1000003, then 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (lastSeenProducts == null) ? 0 : lastSeenProducts.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<LastSeenProductsQuery.Data> {
            /**
             * One instance is reused for every list item, so a single mapper decodes the whole
             * list.
             */
            final LastSeenProductsQuery.LastSeenProduct.Mapper lastSeenProductFieldMapper = new LastSeenProductsQuery.LastSeenProduct.Mapper();

            @NotNull
            @Override
            public LastSeenProductsQuery.Data map(@NotNull final ResponseReader reader) {
                // readList calls the ListReader once per element; each element is an object, which
                // is decoded by delegating to LastSeenProduct.Mapper.
                final List<LastSeenProductsQuery.LastSeenProduct> lastSeenProducts = reader.readList($responseFields[0], new ResponseReader.ListReader<LastSeenProductsQuery.LastSeenProduct>() {
                    @Override
                    public LastSeenProductsQuery.LastSeenProduct read(@NotNull final ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<LastSeenProductsQuery.LastSeenProduct>() {
                            @Override
                            public LastSeenProductsQuery.LastSeenProduct read(@NotNull final ResponseReader reader) {
                                return lastSeenProductFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new LastSeenProductsQuery.Data(lastSeenProducts);
            }
        }
    }

    /**
     * One list element: its GraphQL type name plus the product data carried in Fragments.
     */
    public static class LastSeenProduct {
        /**
         * Index 0 is the entry read and written for __typename.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        private final LastSeenProductsQuery.LastSeenProduct.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null throws with the given message before any field is
         * set.
         */
        public LastSeenProduct(@NotNull final String __typename, @NotNull final LastSeenProductsQuery.LastSeenProduct.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @NotNull
        public LastSeenProductsQuery.LastSeenProduct.Fragments getFragments() {
            return this.fragments;
        }

        @SuppressWarnings("ALL")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(@NotNull final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Writes the fragment fields into the same object as __typename rather than
                    // into a nested object, matching how the mapper reads both from one reader.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "LastSeenProduct{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LastSeenProductsQuery.LastSeenProduct) {
                final LastSeenProductsQuery.LastSeenProduct that = (LastSeenProduct) o;
                // Needs no null checks because the constructor guarantees that both fields are
                // non-null.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes two fields: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, and int
            // overflow wraps silently.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<LastSeenProductsQuery.LastSeenProduct> {
            final LastSeenProductsQuery.LastSeenProduct.Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public LastSeenProductsQuery.LastSeenProduct map(@NotNull final ResponseReader reader) {
                // Reads __typename first, then gives the fragment mapper the same reader, so the
                // fragment fields are looked up on this list item's own object.
                final String __typename = reader.readString($responseFields[0]);
                final LastSeenProductsQuery.LastSeenProduct.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new LastSeenProductsQuery.LastSeenProduct(__typename, fragments);
            }
        }

        /**
         * Wraps the product data decoded as SmallProductFragment, so callers receive that fragment
         * type directly.
         */
        public static class Fragments {

            @NotNull
            final SmallProductFragment smallProductFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull final SmallProductFragment smallProductFragment) {
                this.smallProductFragment = Utils.checkNotNull(smallProductFragment, "smallProductFragment == null");
            }

            @NotNull
            public SmallProductFragment getSmallProductFragment() {
                return this.smallProductFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(@NotNull final ResponseWriter writer) {
                        // The qualified this refers to the enclosing Fragments instance from
                        // inside the anonymous marshaller.
                        writer.writeFragment(LastSeenProductsQuery.LastSeenProduct.Fragments.this.smallProductFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "smallProductFragment=" + smallProductFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof LastSeenProductsQuery.LastSeenProduct.Fragments) {
                    final LastSeenProductsQuery.LastSeenProduct.Fragments that = (Fragments) o;
                    return this.smallProductFragment.equals(that.smallProductFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= smallProductFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<LastSeenProductsQuery.LastSeenProduct.Fragments> {
                /**
                 * Fragment marker keyed on __typename; the reader uses it to read the fragment
                 * from the current object.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final SmallProductFragment.Mapper smallProductFragmentFieldMapper = new SmallProductFragment.Mapper();

                @Override
                public LastSeenProductsQuery.LastSeenProduct.Fragments map(@NotNull final ResponseReader reader) {
                    // readFragment runs the ObjectReader against the current object; a null result
                    // would make the Fragments constructor throw.
                    final SmallProductFragment smallProductFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SmallProductFragment>() {
                        @Override
                        public SmallProductFragment read(@NotNull final ResponseReader reader) {
                            return smallProductFragmentFieldMapper.map(reader);
                        }
                    });
                    return new LastSeenProductsQuery.LastSeenProduct.Fragments(smallProductFragment);
                }
            }
        }
    }

    /**
     * Request variables; limit is the only one, and it may be left out entirely.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient keeps the map out of Java serialization, and LinkedHashMap keeps insertion
         * order for valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final Input<Integer> limit;

        Variables(@NotNull final Input<Integer> limit) {
            this.limit = limit;
            // An absent Input adds no key, so valueMap() is empty and the variable is omitted. A
            // defined Input adds "limit", even when its value is null.
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }
        }

        @NotNull
        public Input<Integer> limit() {
            return limit;
        }

        @NotNull
        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables after construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @NotNull
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @SuppressWarnings("ALL")
                @Override
                public void marshal(@NotNull final InputFieldWriter writer) throws IOException {
                    // Follows the same rule as valueMap(): nothing is written for an absent limit,
                    // and a defined value, which may be null, is written as is.
                    if (limit.defined) {
                        writer.writeInt("limit", limit.value);
                    }
                }
            };
        }
    }

    /**
     * Collects the optional limit before building; if it is never set, it stays absent.
     */
    public static final class Builder {
        @NotNull
        private Input<Integer> limit = Input.absent();

        Builder() {
        }

        public Builder limit(@Nullable final Integer limit) {
            // fromNullable yields a defined Input even for null, so limit(null) sends an explicit
            // null, unlike never calling this method.
            this.limit = Input.fromNullable(limit);
            return this;
        }

        public Builder limitInput(@NotNull final Input<Integer> limit) {
            // Takes an Input the caller already holds, for example Input.absent() to reset the
            // limit; a null Input throws.
            this.limit = Utils.checkNotNull(limit, "limit == null");
            return this;
        }

        public LastSeenProductsQuery build() {
            return new LastSeenProductsQuery(limit);
        }
    }
}
