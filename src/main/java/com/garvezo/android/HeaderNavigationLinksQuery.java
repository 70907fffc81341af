/*
 * Defines a GraphQL query, sent through Apollo, that asks for the header navigation links of an
 * Android phone and turns the JSON reply into immutable value objects. A caller gets the query
 * from its builder. Apollo composes the request body from the minified document and operation id,
 * then hands the reply to a parse method. The parse method drives Data.Mapper, which reads the
 * link list and passes each element to HeaderNavigationLink.Mapper. The marshallers write the same
 * objects back out, walking the same $responseFields arrays in the same order the mappers read
 * them.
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class HeaderNavigationLinksQuery implements Query<HeaderNavigationLinksQuery.Data, HeaderNavigationLinksQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier the request composer can send for this operation alongside or instead of
     * the document text; it is tied to QUERY_DOCUMENT, so editing the document without replacing
     * it leaves the two out of step.
     */
    public static final String OPERATION_ID = "3cea2474c67f76d71c6051f24f3d8fe250a7657da9e768cf2134f28ce227ef47";

    /**
     * Device and os are literals in the document rather than variables, and Data.$responseFields
     * records the same two argument values, so a change to one has to be made in the other too.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query headerNavigationLinks {\n" +
                    "  headerNavigationLinks(device: PHONE, os: ANDROID) {\n" +
                    "    __typename\n" +
                    "    url : url\n" +
                    "    type : type\n" +
                    "    label : label\n" +
                    "    target : target\n" +
                    "  }\n" +
                    "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "headerNavigationLinks";
        }
    };

    /**
     * The query takes no variables, so every instance holds the shared empty variables object.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the wrapped data type, so no conversion is needed.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The parser builds Data through responseFieldMapper(); the scalar adapters only matter for
     * custom scalars, and every field here is a plain string.
     */
    @Override
    public Response<Data> parse(BufferedSource source,
                                ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString,
                                ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so byte input goes through the same stream parser
        // as BufferedSource input.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody() {
        // Default request: no automatic query persisting, the full document included, and default
        // scalar adapters.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Data from the response after executing this GraphQL operation
     */
    public static class Data implements Operation.Data {
        /**
         * One list field whose argument map mirrors the document. The false flag marks it as
         * required, which matches the null check in the constructor.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.Companion.forList("headerNavigationLinks", "headerNavigationLinks", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("device", "PHONE")
                        .put("os", "ANDROID")
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        final List<HeaderNavigationLink> headerNavigationLinks;

        /**
         * Lazily built caches. They are transient so they are not serialized, and volatile so a
         * value written by one thread is seen by others; two threads racing only compute the same
         * value twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash of 0 could not be told apart from "not
         * yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(List<HeaderNavigationLink> headerNavigationLinks) {
            // A reply without the list fails here rather than yielding a Data with a null list.
            this.headerNavigationLinks = Utils.checkNotNull(headerNavigationLinks, "headerNavigationLinks == null");
        }

        public List<HeaderNavigationLink> getHeaderNavigationLinks() {
            return this.headerNavigationLinks;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The list is written under the same field descriptor the mapper reads, and
                    // each element writes itself through its own marshaller.
                    writer.writeList($responseFields[0], headerNavigationLinks, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // items is the headerNavigationLinks list passed to writeList above,
                            // which is why it is cast back to HeaderNavigationLink elements.
                            for (HeaderNavigationLink $item : (List<HeaderNavigationLink>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused on later calls.
            if ($toString == null) {
                $toString = "Data{"
                        + "headerNavigationLinks=" + headerNavigationLinks
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equality depends only on the list, so it follows List.equals: same elements in
                // the same order.
                return this.headerNavigationLinks.equals(that.headerNavigationLinks);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same multiply-then-xor scheme as HeaderNavigationLink; for example, an empty
                // list has hash 1, giving 1 * 1000003 ^ 1 = 1000002.
                int h = 1;
                h *= 1000003;
                h ^= this.headerNavigationLinks.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One element mapper is created per Data.Mapper and reused for every list item.
             */
            final HeaderNavigationLink.Mapper headerNavigationLinkFieldMapper = new HeaderNavigationLink.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readList calls this reader once per JSON array element, and readObject gives
                // each element's nested reader to the shared element mapper.
                final List<HeaderNavigationLink> headerNavigationLinks = reader.readList($responseFields[0], new ResponseReader.ListReader<HeaderNavigationLink>() {
                    @Override
                    public HeaderNavigationLink read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<HeaderNavigationLink>() {
                            @Override
                            public HeaderNavigationLink read(ResponseReader reader) {
                                return headerNavigationLinkFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(headerNavigationLinks);
            }
        }
    }

    /**
     * Header navigation links
     */
    public static class HeaderNavigationLink {
        /**
         * Five string fields whose array positions are the indexes used by the marshaller and the
         * mapper. type and target are flagged optional (true), and the other three are required,
         * matching the constructor's null checks.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.Companion.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.Companion.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.Companion.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.Companion.forString("label", "label", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.Companion.forString("target", "target", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String url;

        final String type;

        final String label;

        final String target;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public HeaderNavigationLink(String __typename, String url, String type, String label,
                                    String target) {
            // Required fields are null-checked; type and target are stored as given and may be
            // null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.type = type;
            this.label = Utils.checkNotNull(label, "label == null");
            this.target = target;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getUrl() {
            return this.url;
        }

        public String getType() {
            return this.type;
        }

        public String getLabel() {
            return this.label;
        }

        public String getTarget() {
            return this.target;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Fields are written in $responseFields order, the same order the mapper reads
                    // them.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], url);
                    writer.writeString($responseFields[2], type);
                    writer.writeString($responseFields[3], label);
                    writer.writeString($responseFields[4], target);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "HeaderNavigationLink{"
                        + "__typename=" + __typename + ", "
                        + "url=" + url + ", "
                        + "type=" + type + ", "
                        + "label=" + label + ", "
                        + "target=" + target
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HeaderNavigationLink) {
                HeaderNavigationLink that = (HeaderNavigationLink) o;
                // type and target can be null, so they use null-aware comparisons; the other
                // fields are non-null after construction.
                return this.__typename.equals(that.__typename)
                        && this.url.equals(that.url)
                        && (this.type == null ? that.type == null : this.type.equals(that.type))
                        && this.label.equals(that.label)
                        && (this.target == null ? that.target == null : this.target.equals(that.target));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field is folded in by multiplying the running value by 1000003 and then
                // xoring in the field's hash. A null type or target contributes 0, so two links
                // that differ only by a null versus an empty-hash value can collide.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.url.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= this.label.hashCode();
                h *= 1000003;
                h ^= (target == null) ? 0 : this.target.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HeaderNavigationLink> {
            @Override
            public HeaderNavigationLink map(ResponseReader reader) {
                // Reads the fields by array index in declaration order. A null for __typename, url
                // or label makes the constructor's check throw, which stops the mapping of the
                // whole list.
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readString($responseFields[1]);
                final String type = reader.readString($responseFields[2]);
                final String label = reader.readString($responseFields[3]);
                final String target = reader.readString($responseFields[4]);
                return new HeaderNavigationLink(__typename, url, type, label, target);
            }
        }
    }

    /**
     * The constructor is package-private, so outside code goes through builder(). build() takes no
     * input and returns a fresh query each time.
     */
    public final static class Builder {
        Builder() {
        }

        public HeaderNavigationLinksQuery build() {
            return new HeaderNavigationLinksQuery();
        }
    }
}
