/*
 * Defines an Apollo GraphQL query that fetches the list of products recommended for one product
 * id, and carries its query text, operation id, name and single variable. The constructor or
 * Builder wraps the id in Variables, whose marshaller writes it as an ID scalar into the request
 * body built by composeRequestBody. Every parse overload funnels into
 * SimpleOperationResponseParser. The parser uses Data.Mapper, which reads each list item through
 * RecommendedProduct.Mapper and then Fragments.Mapper down to SmallProductFragment's own mapper.
 * The marshallers walk the same tree the other way to write the data back out, and each data class
 * caches its toString and hashCode after first use.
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
import com.garvezo.android.fragment.SmallProductFragment;
import com.garvezo.android.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Products recommended alongside the given product.
 */
public final class RecommendedProductsQuery implements Query<RecommendedProductsQuery.Data, RecommendedProductsQuery.Data, RecommendedProductsQuery.Variables> {
  /**
   * Returned by operationId(), so the request composer can send it to identify this operation
   * alongside or instead of the full query text.
   */
  public static final String OPERATION_ID = "7832ac6b3d7c9b03979ad9eb0201fcaa18b757e56fb1473b378d30c86391f608";

  /**
   * Minified once when the class loads. GraphQL requires a document to define every fragment it
   * spreads, so both SmallProductFragment and the EcoLabelFragment it spreads must stay in this
   * text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query RecommendedProducts($productId: ID!) {\n"
        + "  recommendedProducts(productId: $productId) {\n"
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
   * Operation name that name() reports; it matches the name after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RecommendedProducts";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request from one instance carries
   * the same product id.
   */
  private final RecommendedProductsQuery.Variables variables;

  /**
   * A null productId fails here, before any Variables object exists, so variables() never returns
   * a holder with a null id.
   */
  public RecommendedProductsQuery(String productId) {
    Utils.checkNotNull(productId, "productId == null");
    variables = new RecommendedProductsQuery.Variables(productId);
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
  public RecommendedProductsQuery.Data wrapData(RecommendedProductsQuery.Data data) {
    return data;
  }

  @Override
  public RecommendedProductsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RecommendedProductsQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper is returned on each call; it builds its nested RecommendedProduct and
    // Fragments mappers in its own field initialisers.
    return new Data.Mapper();
  }

  /**
   * Alternative to the constructor; build() applies the same non-null check to the id.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RecommendedProductsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passing this lets the parser take the root mapper from responseFieldMapper() and the
    // variable values from variables() while it reads the JSON.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RecommendedProductsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the ByteString overloads share the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RecommendedProductsQuery.Data> parse(final BufferedSource source) throws IOException {
    // Callers who give no adapters get ScalarTypeAdapters.DEFAULT, which governs how the ID scalar
    // is converted.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RecommendedProductsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: auto-persisted queries off and query document included, so the full query text
    // is sent rather than relying on the id alone.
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
   * Mutable collector: repeated productId calls overwrite each other and the last value wins.
   * build() fails if productId was never set or was set to null.
   */
  public static final class Builder {
    private String productId;

    Builder() {
    }

    public Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    public RecommendedProductsQuery build() {
      Utils.checkNotNull(productId, "productId == null");
      return new RecommendedProductsQuery(productId);
    }
  }

  /**
   * Holds productId in two forms: a typed field for callers, and a map keyed by the GraphQL
   * variable name that the library reads when it resolves argument references.
   */
  public static final class Variables extends Operation.Variables {
    private final String productId;

    /**
     * Insertion-ordered map exposed only as a read-only view through valueMap(). It is transient,
     * so the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String productId) {
      this.productId = productId;
      this.valueMap.put("productId", productId);
    }

    public String productId() {
      return productId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must equal the $productId variable in QUERY_DOCUMENT. CustomType.ID routes the
          // value through the scalar adapters rather than writing it as a plain string.
          writer.writeCustom("productId", CustomType.ID, productId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One list field whose productId argument is a reference of kind Variable named productId,
     * resolved from Variables when the response is read. The true flag marks the field optional,
     * so a null list is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("recommendedProducts", "recommendedProducts", new UnmodifiableMapBuilder<String, Object>(1)
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null because the response field is optional; the list's elements are built by
     * RecommendedProduct.Mapper.
     */
    final List<RecommendedProduct> recommendedProducts;

    /**
     * Lazily built cache. If the list passed in is mutated after first use, this cache and the
     * hash cache go stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because zero is a valid hash value. With volatile fields, a race
     * between threads at worst computes the same value twice.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<RecommendedProduct> recommendedProducts) {
      this.recommendedProducts = recommendedProducts;
    }

    public List<RecommendedProduct> getRecommendedProducts() {
      return this.recommendedProducts;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list writer receives raw items, so each one is cast back to RecommendedProduct and
          // written through that item's own marshaller as a nested object.
          writer.writeList($responseFields[0], recommendedProducts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((RecommendedProduct) item).marshaller());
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
          + "recommendedProducts=" + recommendedProducts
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
        // A null list equals only another null list; otherwise List.equals compares element by
        // element, using RecommendedProduct.equals.
        return (this.recommendedProducts == null ? that.recommendedProducts == null : this.recommendedProducts.equals(that.recommendedProducts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: h starts at 1 and becomes 1000003 after the multiply. It is then XORed with the
        // list's hash, or with 0 when the list is null, giving 1000003.
        h ^= (recommendedProducts == null) ? 0 : recommendedProducts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RecommendedProduct.Mapper recommendedProductFieldMapper = new RecommendedProduct.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a nested object and handed to the one shared item mapper. A
        // null list in the response becomes a null list here.
        final List<RecommendedProduct> recommendedProducts = reader.readList($responseFields[0], new ResponseReader.ListReader<RecommendedProduct>() {
          @Override
          public RecommendedProduct read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RecommendedProduct>() {
              @Override
              public RecommendedProduct read(ResponseReader reader) {
                return recommendedProductFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(recommendedProducts);
      }
    }
  }

  public static class RecommendedProduct {
    /**
     * Index 0, a required string (optional false), is the field that the mapper and marshaller use
     * to read and write __typename.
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

    /**
     * Both values are required. A null from a malformed response fails here, which is why equals
     * and hashCode below call them without null checks.
     */
    public RecommendedProduct(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written through the same writer, so they land in the same JSON
          // object as __typename rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecommendedProduct{"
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
      if (o instanceof RecommendedProduct) {
        RecommendedProduct that = (RecommendedProduct) o;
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
        // Same multiply-then-XOR step as Data.hashCode, applied once per field so that both
        // __typename and the fragments affect the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RecommendedProduct> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RecommendedProduct map(ResponseReader reader) {
        // __typename is read first, and the fragments are then read from the same reader because
        // their fields sit on the same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new RecommendedProduct(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads of a list item. The only one is SmallProductFragment, which is
     * required, so an item without it cannot be built.
     */
    public static class Fragments {
      final SmallProductFragment smallProductFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SmallProductFragment smallProductFragment) {
        this.smallProductFragment = Utils.checkNotNull(smallProductFragment, "smallProductFragment == null");
      }

      public SmallProductFragment getSmallProductFragment() {
        return this.smallProductFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $smallProductFragmentMarshaller = smallProductFragment.marshaller();
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // writing them under a key of their own.
            writer.writeFragment($smallProductFragmentMarshaller);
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
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment entry keyed on __typename with an empty condition list; readFragment uses it to
         * hand the reader to the fragment mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every list item mapped through it.
         */
        final SmallProductFragment.Mapper smallProductFragmentFieldMapper = new SmallProductFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final SmallProductFragment smallProductFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SmallProductFragment>() {
            @Override
            public SmallProductFragment read(ResponseReader reader) {
              return smallProductFragmentFieldMapper.map(reader);
            }
          });
          // If readFragment yields null, the constructor's non-null check fails, so the whole item
          // fails to map.
          return new Fragments(smallProductFragment);
        }
      }
    }
  }
}
