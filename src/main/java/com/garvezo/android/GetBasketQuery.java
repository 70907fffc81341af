/*
 * Describes a GraphQL query with no variables that fetches the basket object and selects its
 * content through the BasketFragment spread, whose definition travels in the same document.
 * Parsing runs from SimpleOperationResponseParser into Data.Mapper, then Basket.Mapper, which
 * reads __typename and hands the same reader to Fragments.Mapper, which in turn delegates to
 * BasketFragment.Mapper. Marshalling runs the other way: Data writes basket as an object, Basket
 * writes __typename, and Fragments writes the fragment's fields into that same object. Each
 * wrapper level rejects null, so a missing basket, __typename or fragment stops construction with
 * NullPointerException.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.garvezo.android.fragment.BasketFragment;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetBasketQuery implements Query<GetBasketQuery.Data, GetBasketQuery.Data, Operation.Variables> {
    /**
     * Returned unchanged by operationId(); no code here derives it from QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "c328a0156d676fa3c59a8851b84cf285624a25b9c253fe669bff3ef32ac4b95e";

    /**
     * The fragment definition is concatenated after the operation so one self-contained document
     * is sent; minification runs once at class load and all instances share the result.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getBasket {\n"
                    + "  basket {\n"
                    + "    __typename\n"
                    + "    ...BasketFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment BasketFragment on Basket {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  basketSales {\n"
                    + "    __typename\n"
                    + "    basketProducts {\n"
                    + "      __typename\n"
                    + "      productCount\n"
                    + "      price\n"
                    + "      totalPrice\n"
                    + "      productId\n"
                    + "      priceNoVAT\n"
                    + "      basketProductId\n"
                    + "      size\n"
                    + "      quantityMax\n"
                    + "      product {\n"
                    + "        __typename\n"
                    + "        description\n"
                    + "        id\n"
                    + "        groupId\n"
                    + "        title\n"
                    + "        publicPrice\n"
                    + "        ecoParticipation\n"
                    + "        sellPrice\n"
                    + "        isTissue\n"
                    + "        imagesDatas {\n"
                    + "          __typename\n"
                    + "          urlListPage\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "    sale {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      name\n"
                    + "      rootId\n"
                    + "      parentId\n"
                    + "      minimumDeliveryDate\n"
                    + "      maximumDeliveryDate\n"
                    + "    }\n"
                    + "  }\n"
                    + "  totalPrice\n"
                    + "  productsPrice\n"
                    + "  totalSaving\n"
                    + "  totalVAT\n"
                    + "  totalPricePlusShipping\n"
                    + "  countSales\n"
                    + "  countBrands\n"
                    + "  updatedAt\n"
                    + "  remainingTime\n"
                    + "  productCount\n"
                    + "  services {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    name\n"
                    + "    price\n"
                    + "    type\n"
                    + "  }\n"
                    + "  bannerImages {\n"
                    + "    __typename\n"
                    + "    url\n"
                    + "    type\n"
                    + "    action\n"
                    + "  }\n"
                    + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getBasket";
        }
    };

    /**
     * The query takes no variables, so every instance shares the library's empty variables object.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper per call; its nested mappers are created with it and reused only
     * within that instance.
     */
    public ResponseFieldMapper<GetBasketQuery.Data> responseFieldMapper() {
        return new GetBasketQuery.Data.Mapper();
    }

    public static GetBasketQuery.Builder builder() {
        return new GetBasketQuery.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * SimpleOperationResponseParser reads the response and maps it with the mapper from
     * responseFieldMapper().
     */
    public Response<GetBasketQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws
            IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Byte input is written into a new okio Buffer and parsed through the BufferedSource overload.
     */
    public Response<GetBasketQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws
            IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * The overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    public Response<GetBasketQuery.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<GetBasketQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Default overloads fix the composer flags to false and true; the three-argument overload
     * forwards the caller's flags into the same positions.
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
     * Data is both the raw and the wrapped result type, so wrapping returns the argument itself.
     */
    public GetBasketQuery.Data wrapData(GetBasketQuery.Data data) {
        return data;
    }

    /**
     * Holds nothing because the query has no variables; build() just returns a new instance.
     */
    public static final class Builder {
        Builder() {
        }

        public GetBasketQuery build() {
            return new GetBasketQuery();
        }
    }

    public static class Data implements Operation.Data {
        /**
         * basket is marked non-optional by the false flag, matching the null check in the
         * constructor; Mapper and the marshaller both use index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("basket", "basket", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final GetBasketQuery.Basket basket;

        /**
         * Cached toString text; because it is transient and volatile, concurrent first calls may
         * each build it, but all store the same string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(GetBasketQuery.Basket basket) {
            // A response lacking basket fails here with NullPointerException instead of producing
            // Data with a null field.
            this.basket = Utils.checkNotNull(basket, "basket == null");
        }

        public GetBasketQuery.Basket getBasket() {
            return this.basket;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // basket.marshaller() is called without a null guard because the constructor
                    // rejects a null basket.
                    writer.writeObject($responseFields[0], basket.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "basket=" + basket
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetBasketQuery.Data) {
                GetBasketQuery.Data that = (GetBasketQuery.Data) o;
                // Delegates to Basket.equals; basket is never null, so no null branch is needed.
                return this.basket.equals(that.basket);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computes 1 * 1000003 ^ basket.hashCode() once; the hash is stored before the flag,
            // so a thread that sees the flag true also sees the stored hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= basket.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetBasketQuery.Data> {
            final GetBasketQuery.Basket.Mapper basketFieldMapper = new GetBasketQuery.Basket.Mapper();

            @Override
            public GetBasketQuery.Data map(ResponseReader reader) {
                // Passes the nested basket reader to the reused Basket.Mapper; a null result is
                // rejected by the Data constructor.
                final GetBasketQuery.Basket basket = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBasketQuery.Basket>() {
                    @Override
                    public GetBasketQuery.Basket read(ResponseReader reader) {
                        return basketFieldMapper.map(reader);
                    }
                });
                return new GetBasketQuery.Data(basket);
            }
        }
    }

    /**
     * <pre>
     * .
     * └── Basket : Basket!
     *     ├── __typename : String!
     *     └── fragments : Fragments!
     *         └── __typename : String!
     * </pre>
     */
    public static class Basket {
        /**
         * Mapper and the marshaller address __typename at index 0; that value sits at the basket's
         * own level, next to the fragment's fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Holds fragment data read from the same response object as __typename, not from a nested
         * field.
         */
        private final GetBasketQuery.Basket.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; either null throws NullPointerException, which is how a
         * mapped basket without a fragment or __typename fails.
         */
        public Basket(String __typename,
                      GetBasketQuery.Basket.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String get__typename() {
            return this.__typename;
        }

        public GetBasketQuery.Basket.Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment marshaller receives the same writer, so its fields land in the
                    // basket object next to __typename rather than in a child object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Basket{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetBasketQuery.Basket) {
                GetBasketQuery.Basket that = (GetBasketQuery.Basket) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Data: ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with
            // int overflow wrapping, stored before the memo flag is set.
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

        public static final class Mapper implements ResponseFieldMapper<GetBasketQuery.Basket> {
            /**
             * Created once per Basket.Mapper and reused for every basket it maps.
             */
            final GetBasketQuery.Basket.Fragments.Mapper fragmentsFieldMapper = new GetBasketQuery.Basket.Fragments.Mapper();

            @Override
            public GetBasketQuery.Basket map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The same reader is passed on, so BasketFragment reads its fields from the basket
                // object itself; __typename is read first, then the fragment reads the rest.
                final GetBasketQuery.Basket.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new GetBasketQuery.Basket(__typename, fragments);
            }
        }

        /**
         * <pre>
         * .
         * └── Fragments : Fragments!
         *     └── __typename : String!
         * </pre>
         */
        public static class Fragments {
            final BasketFragment basketFragment;

            /**
             * Cached toString text, rebuilt at most once per racing thread on the first call.
             */
            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(BasketFragment basketFragment) {
                // If readFragment yields null, construction fails here with NullPointerException.
                this.basketFragment = Utils.checkNotNull(basketFragment, "basketFragment == null");
            }

            public BasketFragment getBasketFragment() {
                return this.basketFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment takes the fragment's marshaller rather than a
                        // ResponseField, so the fragment's fields are written at the current
                        // object level.
                        final ResponseFieldMarshaller $basketFragmentMarshaller = basketFragment.marshaller();
                        writer.writeFragment($basketFragmentMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "basketFragment=" + basketFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof GetBasketQuery.Basket.Fragments) {
                    GetBasketQuery.Basket.Fragments that = (GetBasketQuery.Basket.Fragments) o;
                    // Equality and hashing depend only on the fragment, whose own equals and
                    // hashCode decide the result.
                    return this.basketFragment.equals(that.basketFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Computes 1 * 1000003 ^ basketFragment.hashCode() once and stores it before
                // setting the memo flag.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= basketFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<GetBasketQuery.Basket.Fragments> {
                /**
                 * Fragment descriptor keyed on __typename with an empty condition list; it is the
                 * ResponseField handed to readFragment for this spread.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Created once per Fragments.Mapper and reused for each basket mapped through it.
                 */
                final BasketFragment.Mapper basketFragmentFieldMapper = new BasketFragment.Mapper();

                @Override
                public GetBasketQuery.Basket.Fragments map(ResponseReader reader) {
                    // readFragment hands the current object's reader to the callback, which
                    // delegates to BasketFragment.Mapper; the result becomes the only field of
                    // Fragments.
                    final BasketFragment basketFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasketFragment>() {
                        @Override
                        public BasketFragment read(ResponseReader reader) {
                            return basketFragmentFieldMapper.map(reader);
                        }
                    });
                    return new GetBasketQuery.Basket.Fragments(basketFragment);
                }
            }
        }
    }
}
