/*
 * Describes one GraphQL query that fetches the facets of a sale, together with its variables, its
 * request body and the parsing of its response into immutable value objects. A caller builds the
 * query through Builder, which fills a Variables object. The Apollo runtime then asks for the
 * document, the operation id and the variables' marshaller to compose the request, and hands the
 * response to the mapper from responseFieldMapper. Data.Mapper reads the productFacet list, each
 * entry through ProductFacet.Mapper, which reads the type name and then lets Fragments.Mapper read
 * the FacetFragment fields from the same JSON object. Every value class caches its toString and
 * hashCode after the first call.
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
import com.garvezo.android.fragment.FacetFragment;
import com.garvezo.android.type.CustomType;
import com.garvezo.android.type.FacetInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Filter facets of the products of a sale (or of one of its categories).
 */
public final class GetProductFacetQuery implements Query<GetProductFacetQuery.Data, GetProductFacetQuery.Data, GetProductFacetQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the request body composer can send it with the request
   * when auto-persisted queries are turned on.
   */
  public static final String OPERATION_ID = "066292ff203c92a6f2ba66b62a7f6a768bc7e796410f2cf1a9d042d7db898491";

  /**
   * Minified once, when the class loads. The FacetFragment text is appended after the query so the
   * document sent is complete on its own. A field added here reaches the Java objects only if the
   * matching mapper also reads it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProductFacet($saleId: ID!, $facetFilters: [FacetInput]) {\n"
        + "  productFacet(saleId: $saleId, facetFilters: $facetFilters) {\n"
        + "    __typename\n"
        + "    ...FacetFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment FacetFragment on Facet {\n"
        + "  __typename\n"
        + "  name\n"
        + "  label\n"
        + "  options {\n"
        + "    __typename\n"
        + "    name\n"
        + "    count\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the string matches the operation name written inside the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProductFacet";
    }
  };

  private final GetProductFacetQuery.Variables variables;

  /**
   * Both arguments must be non-null. facetFilters is wrapped in Input so that a missing filter
   * list (Input.absent()) can be told apart from an explicit null.
   */
  public GetProductFacetQuery(String saleId, Input<List<FacetInput>> facetFilters) {
    Utils.checkNotNull(saleId, "saleId == null");
    Utils.checkNotNull(facetFilters, "facetFilters == null");
    variables = new GetProductFacetQuery.Variables(saleId, facetFilters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetProductFacetQuery.Data wrapData(GetProductFacetQuery.Data data) {
    return data;
  }

  @Override
  public GetProductFacetQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProductFacetQuery.Data> responseFieldMapper() {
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
   * Parses a JSON response with the mapper from responseFieldMapper(). The other parse overloads
   * all end here, either filling in the default scalar adapters or first wrapping the bytes in a
   * Buffer.
   */
  @Override
  public Response<GetProductFacetQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetProductFacetQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetProductFacetQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProductFacetQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses the defaults of no auto-persisted query and the full document in the body; the
   * three-argument overload lets a caller choose both.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * saleId starts null and build() rejects it if it is still unset. facetFilters starts absent, so
   * a builder that never sets it sends no facetFilters variable at all.
   */
  public static final class Builder {
    private String saleId;

    private Input<List<FacetInput>> facetFilters = Input.absent();

    /**
     * Package-private, so instances come from builder().
     */
    Builder() {
    }

    public Builder saleId(String saleId) {
      this.saleId = saleId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So facetFilters(null)
     * sends an explicit null, unlike leaving the field absent.
     */
    public Builder facetFilters(List<FacetInput> facetFilters) {
      this.facetFilters = Input.fromNullable(facetFilters);
      return this;
    }

    /**
     * Takes an Input directly, so a caller can pass Input.absent() to clear a list set earlier;
     * the Input itself must not be null.
     */
    public Builder facetFiltersInput(Input<List<FacetInput>> facetFilters) {
      this.facetFilters = Utils.checkNotNull(facetFilters, "facetFilters == null");
      return this;
    }

    public GetProductFacetQuery build() {
      Utils.checkNotNull(saleId, "saleId == null");
      return new GetProductFacetQuery(saleId, facetFilters);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String saleId;

    private final Input<List<FacetInput>> facetFilters;

    /**
     * Insertion order keeps saleId first in the map; transient, so the map is left out when the
     * object is serialised.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String saleId, Input<List<FacetInput>> facetFilters) {
      this.saleId = saleId;
      this.facetFilters = facetFilters;
      this.valueMap.put("saleId", saleId);
      // Only defined inputs enter the map. Built with Input.absent(), the map holds one entry,
      // saleId. Built with facetFilters(null), it holds two entries, with facetFilters mapped to
      // null.
      if (facetFilters.defined) {
        this.valueMap.put("facetFilters", facetFilters.value);
      }
    }

    public String saleId() {
      return saleId;
    }

    public Input<List<FacetInput>> facetFilters() {
      return facetFilters;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables as request JSON. saleId goes through the ID custom type. facetFilters
     * follows only when defined: as null when its value is null, otherwise as a list in which each
     * filter writes itself through its own marshaller and a null item becomes a null entry.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("saleId", CustomType.ID, saleId);
          if (facetFilters.defined) {
            writer.writeList("facetFilters", facetFilters.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (FacetInput $item : facetFilters.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response; immutable, with toString and hashCode cached in the transient volatile
   * fields below.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map names the query variables that feed productFacet. The true flag marks the
     * list as optional, so a null list is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("productFacet", "productFacet", new UnmodifiableMapBuilder<String, Object>(2)
          .put("saleId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "saleId")
            .build())
          .put("facetFilters", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "facetFilters")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no facet list.
     */
    final List<ProductFacet> productFacet;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<ProductFacet> productFacet) {
      this.productFacet = productFacet;
    }

    public List<ProductFacet> getProductFacet() {
      return this.productFacet;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], productFacet, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ProductFacet) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on the first call and then kept. The field is final, but later changes to the list's
     * contents are not reflected in the cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "productFacet=" + productFacet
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
        return (this.productFacet == null ? that.productFacet == null : this.productFacet.equals(that.productFacet));
      }
      return false;
    }

    /**
     * Computed once. With productFacet null, h is 1 times 1000003, xor 0, which gives 1000003.
     * After that, the flag makes every call return the stored value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (productFacet == null) ? 0 : productFacet.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested mapper is created once with this mapper and is used for every list item; it keeps
     * no per-item state.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ProductFacet.Mapper productFacetFieldMapper = new ProductFacet.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads productFacet as a list; each element is a JSON object mapped by
        // ProductFacet.Mapper.
        final List<ProductFacet> productFacet = reader.readList($responseFields[0], new ResponseReader.ListReader<ProductFacet>() {
          @Override
          public ProductFacet read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ProductFacet>() {
              @Override
              public ProductFacet read(ResponseReader reader) {
                return productFacetFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(productFacet);
      }
    }
  }

  /**
   * One facet entry: its GraphQL type name plus the FacetFragment fields, grouped in Fragments.
   */
  public static class ProductFacet {
    /**
     * Only the first entry is read and written, for the type name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProductFacet(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes the type name and then the fragment's fields into the same writer, matching the flat
     * JSON object that the fragment spread produces.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductFacet{"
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
      if (o instanceof ProductFacet) {
        ProductFacet that = (ProductFacet) o;
        // The constructor makes both fields non-null, so they are compared without null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class Mapper implements ResponseFieldMapper<ProductFacet> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads the type name first and then passes the same reader on, because the fragment's
       * fields sit in the same JSON object rather than in a nested one.
       */
      @Override
      public ProductFacet map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ProductFacet(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data of one facet; facetFragment is required and is checked in the
     * constructor.
     */
    public static class Fragments {
      final FacetFragment facetFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(FacetFragment facetFragment) {
        this.facetFragment = Utils.checkNotNull(facetFragment, "facetFragment == null");
      }

      public FacetFragment getFacetFragment() {
        return this.facetFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $facetFragmentMarshaller = facetFragment.marshaller();
            writer.writeFragment($facetFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "facetFragment=" + facetFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.facetFragment.equals(that.facetFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= facetFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FacetFragment.Mapper facetFragmentFieldMapper = new FacetFragment.Mapper();

        /**
         * readFragment hands the reader for the current object to the FacetFragment mapper; a null
         * result fails the Fragments constructor with a NullPointerException.
         */
        @Override
        public Fragments map(ResponseReader reader) {
          final FacetFragment facetFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FacetFragment>() {
            @Override
            public FacetFragment read(ResponseReader reader) {
              return facetFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(facetFragment);
        }
      }
    }
  }
}
