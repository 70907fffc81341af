/*
 * Describes one GraphQL query that fetches a product, a sale and the products before and after it,
 * and converts between its JSON response and immutable Java objects. A caller builds the query
 * through Builder or the constructor with two required IDs and optional facet filters, which
 * Variables holds for the request body. On the way back, Data.Mapper walks the response with a
 * ResponseReader and hands each nested object to its own Mapper. Those objects run back to JSON
 * through the matching marshaller. Each mapper and marshaller reads the `$responseFields` array of
 * its class by fixed index, so the two must stay in the same order.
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
import com.garvezo.android.fragment.EcoLabelFragment;
import com.garvezo.android.fragment.ProductFragment;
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
 * Product page: the product, its sale, and its neighbours in the sale listing.
 */
public final class GetProductAndSaleByIdQuery implements Query<GetProductAndSaleByIdQuery.Data, GetProductAndSaleByIdQuery.Data, GetProductAndSaleByIdQuery.Variables> {
  /**
   * Identifier returned by operationId(). composeRequestBody passes it to
   * OperationRequestBodyComposer together with the document text, whose selections this string
   * goes with.
   */
  public static final String OPERATION_ID = "5d9e99c37938ac7d136c4649a27e99e6529a32597a8a7362e1e0cfe6dd86aa57";

  /**
   * Minified once, when the class loads. It declares `$productId` and `$saleId` as non-null IDs
   * and `$facetFilters` as a nullable list, matching the three entries Variables can put in its
   * map. The two fragment definitions at the end must stay in the same document because the
   * selections spread them, including EcoLabelFragment nested inside ProductFragment. If a field
   * is added here, the matching `$responseFields` array, mapper, marshaller, constructor, equals
   * and hashCode have to change with it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProductAndSaleById($productId: ID!, $saleId: ID!, $facetFilters: [FacetInput]) {\n"
        + "  productById(productId: $productId) {\n"
        + "    __typename\n"
        + "    ...ProductFragment\n"
        + "  }\n"
        + "  saleById(id: $saleId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    coverUrl\n"
        + "    logoUrl\n"
        + "    rootId\n"
        + "    startDateTime\n"
        + "    endDateTime\n"
        + "    productDeliveryDate\n"
        + "    maximumDeliveryDate\n"
        + "    minimumDeliveryDate\n"
        + "  }\n"
        + "  productNavigation(productId: $productId, saleId: $saleId, facetFilters: $facetFilters) {\n"
        + "    __typename\n"
        + "    nextProduct {\n"
        + "      __typename\n"
        + "      product {\n"
        + "        __typename\n"
        + "        id\n"
        + "        imagesDatas {\n"
        + "          __typename\n"
        + "          urlListPage\n"
        + "        }\n"
        + "        ...EcoLabelFragment\n"
        + "      }\n"
        + "    }\n"
        + "    previousProduct {\n"
        + "      __typename\n"
        + "      product {\n"
        + "        __typename\n"
        + "        id\n"
        + "        imagesDatas {\n"
        + "          __typename\n"
        + "          urlListPage\n"
        + "        }\n"
        + "        ...EcoLabelFragment\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ProductFragment on Product {\n"
        + "  __typename\n"
        + "  id\n"
        + "  groupId\n"
        + "  title\n"
        + "  sellPrice\n"
        + "  publicPrice\n"
        + "  appliedPrice\n"
        + "  description\n"
        + "  technicalSpecification\n"
        + "  unsuitableForUnderaged\n"
        + "  ecoParticipation\n"
        + "  publicPriceYear\n"
        + "  deliveryCondition\n"
        + "  isShowBrandLogo\n"
        + "  brandDatas {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    sizeGuide\n"
        + "    logo\n"
        + "    showDatas\n"
        + "    description\n"
        + "  }\n"
        + "  isTissue\n"
        + "  availableQuantity {\n"
        + "    __typename\n"
        + "    quantity\n"
        + "    sizeId\n"
        + "  }\n"
        + "  wineStorageCondition\n"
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
        + "  hasStock\n"
        + "  saleEndDate\n"
        + "  imagesDatas {\n"
        + "    __typename\n"
        + "    urlListPage\n"
        + "  }\n"
        + "  saleImageUrl\n"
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
   * Shared anonymous instance, so every query object reports the same operation name through
   * name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProductAndSaleById";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables(), so the request body and
   * valueMap see the same immutable values for the life of the query.
   */
  private final GetProductAndSaleByIdQuery.Variables variables;

  /**
   * Rejects a null argument before building Variables. facetFilters must be an Input wrapper even
   * when the caller has no filters, because Variables and its marshaller read its `defined` flag
   * without a null check.
   */
  public GetProductAndSaleByIdQuery(String productId, String saleId, Input<List<FacetInput>> facetFilters) {
    Utils.checkNotNull(productId, "productId == null");
    Utils.checkNotNull(saleId, "saleId == null");
    Utils.checkNotNull(facetFilters, "facetFilters == null");
    variables = new GetProductAndSaleByIdQuery.Variables(productId, saleId, facetFilters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Raw and wrapped data are the same Data type, so this returns its argument unchanged.
   */
  @Override
  public GetProductAndSaleByIdQuery.Data wrapData(GetProductAndSaleByIdQuery.Data data) {
    return data;
  }

  @Override
  public GetProductAndSaleByIdQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper tree on each call; the nested mapper fields are created along with it and
   * are not shared between calls.
   */
  @Override
  public ResponseFieldMapper<GetProductAndSaleByIdQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The Builder constructor is package-private, so outside code gets a builder only through here.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end up here. The parser reads the response JSON from the
   * stream and uses responseFieldMapper() to build Data.
   */
  @Override
  public Response<GetProductAndSaleByIdQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer so they can be read through the BufferedSource
   * overload.
   */
  @Override
  public Response<GetProductAndSaleByIdQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT when no adapters are given, for example for the ID custom
   * type.
   */
  @Override
  public Response<GetProductAndSaleByIdQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProductAndSaleByIdQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixed flags: automatic persisted queries off (false) and the query document included (true).
   * Use the three-argument overload below to choose other values.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes the caller's flags straight through; the two overloads above are shortcuts that fix
   * them to false and true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects arguments one setter at a time and checks them only when build() runs, so setters can
   * be called in any order and a setter called twice keeps its last value.
   */
  public static final class Builder {
    private String productId;

    private String saleId;

    /**
     * Starts as absent, so a query built without a facet filter call leaves facetFilters out of
     * the variable map and out of the marshalled request.
     */
    private Input<List<FacetInput>> facetFilters = Input.absent();

    Builder() {
    }

    public Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder saleId(String saleId) {
      this.saleId = saleId;
      return this;
    }

    /**
     * Takes a plain list, which may be null, and wraps it with Input.fromNullable, replacing any
     * earlier value.
     */
    public Builder facetFilters(List<FacetInput> facetFilters) {
      this.facetFilters = Input.fromNullable(facetFilters);
      return this;
    }

    /**
     * Takes an Input directly so the caller decides whether the value is defined. A null Input is
     * rejected at once with checkNotNull instead of at build time.
     */
    public Builder facetFiltersInput(Input<List<FacetInput>> facetFilters) {
      this.facetFilters = Utils.checkNotNull(facetFilters, "facetFilters == null");
      return this;
    }

    /**
     * productId and saleId start as null and have no default, so build() fails if either setter
     * was never called. facetFilters needs no check here because it is initialised to an Input.
     */
    public GetProductAndSaleByIdQuery build() {
      Utils.checkNotNull(productId, "productId == null");
      Utils.checkNotNull(saleId, "saleId == null");
      return new GetProductAndSaleByIdQuery(productId, saleId, facetFilters);
    }
  }

  /**
   * Immutable holder of the three variables, with two views of them: valueMap() for lookup and
   * marshaller() for writing the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final String productId;

    private final String saleId;

    private final Input<List<FacetInput>> facetFilters;

    /**
     * LinkedHashMap keeps insertion order, so the map lists productId, saleId, then facetFilters
     * when present. It is transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The map is filled here once and never changed afterwards; the fields and the map carry the
     * same values.
     */
    Variables(String productId, String saleId, Input<List<FacetInput>> facetFilters) {
      this.productId = productId;
      this.saleId = saleId;
      this.facetFilters = facetFilters;
      this.valueMap.put("productId", productId);
      this.valueMap.put("saleId", saleId);
      // An absent Input adds no key at all. This is not the same as a defined Input holding null,
      // which adds the key with a null value.
      if (facetFilters.defined) {
        this.valueMap.put("facetFilters", facetFilters.value);
      }
    }

    public String productId() {
      return productId;
    }

    public String saleId() {
      return saleId;
    }

    public Input<List<FacetInput>> facetFilters() {
      return facetFilters;
    }

    /**
     * Returns a read-only view, so a caller's attempt to put or remove throws instead of changing
     * the variables of a query already built.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in declaration order. Both IDs go through writeCustom with
     * CustomType.ID, so the ID adapter in the ScalarTypeAdapters passed to composeRequestBody
     * decides how they are serialized.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("productId", CustomType.ID, productId);
          writer.writeCustom("saleId", CustomType.ID, saleId);
          // Same rule as the value map: absent filters produce no facetFilters key in the request.
          if (facetFilters.defined) {
            // A defined Input holding null passes a null ListWriter, so the key is written with a
            // null value instead of a list.
            writer.writeList("facetFilters", facetFilters.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (FacetInput $item : facetFilters.value) {
                  // A null element inside the list is written as a null object, so the list keeps
                  // its length; for example, three filters with one null still give three entries.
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
   * Root of the response with exactly three objects, each required by the constructor. Read access
   * goes through the getters; writing back uses marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * Each entry carries an argument map that names a query variable (kind Variable) instead of a
     * literal, so the reader and any cache keyed on arguments can resolve it from the operation's
     * variables. Index 2 refers to all three variables, matching the productNavigation selection
     * in the query document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("productById", "productById", new UnmodifiableMapBuilder<String, Object>(1)
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productId")
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("saleById", "saleById", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "saleId")
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("productNavigation", "productNavigation", new UnmodifiableMapBuilder<String, Object>(3)
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productId")
            .build())
          .put("saleId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "saleId")
            .build())
          .put("facetFilters", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "facetFilters")
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * All three are non-null after construction; equals and hashCode depend on this and call their
     * methods without null checks.
     */
    final ProductById productById;

    final SaleById saleById;

    final ProductNavigation productNavigation;

    /**
     * Lazily filled caches for toString and hashCode. volatile makes a value written by one thread
     * visible to others; a racing first call at worst recomputes it from the same final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A missing root object, for example a null productById in the JSON, stops construction here
     * with checkNotNull, so a Data never holds a null child.
     */
    public Data(ProductById productById, SaleById saleById, ProductNavigation productNavigation) {
      this.productById = Utils.checkNotNull(productById, "productById == null");
      this.saleById = Utils.checkNotNull(saleById, "saleById == null");
      this.productNavigation = Utils.checkNotNull(productNavigation, "productNavigation == null");
    }

    public ProductById getProductById() {
      return this.productById;
    }

    public SaleById getSaleById() {
      return this.saleById;
    }

    public ProductNavigation getProductNavigation() {
      return this.productNavigation;
    }

    /**
     * Writes the three objects at indexes 0, 1, 2 of `$responseFields`, the same order the mapper
     * reads them, and delegates each body to the child's own marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], productById.marshaller());
          writer.writeObject($responseFields[1], saleById.marshaller());
          writer.writeObject($responseFields[2], productNavigation.marshaller());
        }
      };
    }

    /**
     * Built once on the first call from the children's toString results and reused after that.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "productById=" + productById + ", "
          + "saleById=" + saleById + ", "
          + "productNavigation=" + productNavigation
          + "}";
      }
      return $toString;
    }

    /**
     * Compares field by field through the children's equals; no null checks are needed because the
     * constructor rejects null children.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.productById.equals(that.productById)
         && this.saleById.equals(that.saleById)
         && this.productNavigation.equals(that.productNavigation);
      }
      return false;
    }

    /**
     * Multiply-then-xor hash over the three children, computed once and then kept in `$hashCode`.
     * Starting from h = 1, the first step gives 1000003, which is then xored with productById's
     * hash, and so on; multiplications past the int range wrap around as usual in Java.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= productById.hashCode();
        h *= 1000003;
        h ^= saleById.hashCode();
        h *= 1000003;
        h ^= productNavigation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per root field, built along with this mapper and reused for each map
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ProductById.Mapper productByIdFieldMapper = new ProductById.Mapper();

      final SaleById.Mapper saleByIdFieldMapper = new SaleById.Mapper();

      final ProductNavigation.Mapper productNavigationFieldMapper = new ProductNavigation.Mapper();

      /**
       * Reads the root fields in index order, each through an ObjectReader that passes the nested
       * reader to the child mapper. A field that is null in the JSON comes back null here and is
       * then rejected by the Data constructor.
       */
      @Override
      public Data map(ResponseReader reader) {
        final ProductById productById = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ProductById>() {
          @Override
          public ProductById read(ResponseReader reader) {
            return productByIdFieldMapper.map(reader);
          }
        });
        final SaleById saleById = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SaleById>() {
          @Override
          public SaleById read(ResponseReader reader) {
            return saleByIdFieldMapper.map(reader);
          }
        });
        final ProductNavigation productNavigation = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ProductNavigation>() {
          @Override
          public ProductNavigation read(ResponseReader reader) {
            return productNavigationFieldMapper.map(reader);
          }
        });
        // Any null from the reads above makes this throw instead of returning partial data.
        return new Data(productById, saleById, productNavigation);
      }
    }
  }

  /**
   * productById holds only `__typename` plus everything ProductFragment selects, so the product's
   * own fields come from getFragments().getProductFragment().
   */
  public static class ProductById {
    /**
     * Holds two identical `__typename` entries; the mapper and marshaller of this class read and
     * write only index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null after construction. It carries the ProductFragment parsed from the same JSON
     * object as `__typename`.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProductById(String __typename, Fragments fragments) {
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
     * Writes `__typename` and then lets the fragment write its fields into the same object, so the
     * output stays one flat object with no extra fragment key.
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
        $toString = "ProductById{"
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
      if (o instanceof ProductById) {
        ProductById that = (ProductById) o;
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

    /**
     * One Fragments.Mapper built along with this mapper; each call of map uses it to read the
     * fragment.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductById> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ProductById map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Gets the same reader as the object itself, not a nested one, because the fragment's
        // fields sit alongside `__typename` in the response JSON.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ProductById(__typename, fragments);
      }
    }

    /**
     * Wrapper for the one fragment this object spreads; equals and hashCode depend only on that
     * fragment.
     */
    public static class Fragments {
      final ProductFragment productFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProductFragment productFragment) {
        this.productFragment = Utils.checkNotNull(productFragment, "productFragment == null");
      }

      public ProductFragment getProductFragment() {
        return this.productFragment;
      }

      /**
       * writeFragment merges the fragment's fields into the object being written instead of
       * nesting them under a key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $productFragmentMarshaller = productFragment.marshaller();
            writer.writeFragment($productFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "productFragment=" + productFragment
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
          return this.productFragment.equals(that.productFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= productFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Its `$responseFields` array is separate from the outer class's array; readFragment uses
       * its one entry to read the fragment.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The `__typename` response name here belongs to the fragment entry rather than to a plain
         * string field; readFragment takes this entry and passes the current reader to the
         * ObjectReader below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ProductFragment.Mapper productFragmentFieldMapper = new ProductFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ProductFragment productFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductFragment>() {
            @Override
            public ProductFragment read(ResponseReader reader) {
              return productFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(productFragment);
        }
      }
    }
  }

  /**
   * Sale details with ten scalar fields. Seven are required and three may be null: coverUrl,
   * logoUrl and rootId.
   */
  public static class SaleById {
    /**
     * The fourth argument is the optional flag, true only for indexes 2, 3 and 4. id and rootId
     * are ID custom types, so they go through the ID adapter, while the date fields here are plain
     * strings with no date parsing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("coverUrl", "coverUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoUrl", "logoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("rootId", "rootId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDateTime", "startDateTime", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDateTime", "endDateTime", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productDeliveryDate", "productDeliveryDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("maximumDeliveryDate", "maximumDeliveryDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("minimumDeliveryDate", "minimumDeliveryDate", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String coverUrl;

    final String logoUrl;

    final String rootId;

    final String startDateTime;

    final String endDateTime;

    final String productDeliveryDate;

    final String maximumDeliveryDate;

    final String minimumDeliveryDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only coverUrl, logoUrl and rootId may be null; a null in any of the other seven throws, so a
     * sale with a missing start date is rejected as a whole.
     */
    public SaleById(String __typename, String id, String coverUrl, String logoUrl, String rootId, String startDateTime, String endDateTime, String productDeliveryDate, String maximumDeliveryDate, String minimumDeliveryDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.coverUrl = coverUrl;
      this.logoUrl = logoUrl;
      this.rootId = rootId;
      this.startDateTime = Utils.checkNotNull(startDateTime, "startDateTime == null");
      this.endDateTime = Utils.checkNotNull(endDateTime, "endDateTime == null");
      this.productDeliveryDate = Utils.checkNotNull(productDeliveryDate, "productDeliveryDate == null");
      this.maximumDeliveryDate = Utils.checkNotNull(maximumDeliveryDate, "maximumDeliveryDate == null");
      this.minimumDeliveryDate = Utils.checkNotNull(minimumDeliveryDate, "minimumDeliveryDate == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getCoverUrl() {
      return this.coverUrl;
    }

    public String getLogoUrl() {
      return this.logoUrl;
    }

    public String getRootId() {
      return this.rootId;
    }

    public String getStartDateTime() {
      return this.startDateTime;
    }

    public String getEndDateTime() {
      return this.endDateTime;
    }

    public String getProductDeliveryDate() {
      return this.productDeliveryDate;
    }

    public String getMaximumDeliveryDate() {
      return this.maximumDeliveryDate;
    }

    public String getMinimumDeliveryDate() {
      return this.minimumDeliveryDate;
    }

    /**
     * The casts to CustomTypeField are valid only because indexes 1 and 4 were created with
     * forCustomType; if the array order changes, these indexes have to move with it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], coverUrl);
          writer.writeString($responseFields[3], logoUrl);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], rootId);
          writer.writeString($responseFields[5], startDateTime);
          writer.writeString($responseFields[6], endDateTime);
          writer.writeString($responseFields[7], productDeliveryDate);
          writer.writeString($responseFields[8], maximumDeliveryDate);
          writer.writeString($responseFields[9], minimumDeliveryDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SaleById{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "coverUrl=" + coverUrl + ", "
          + "logoUrl=" + logoUrl + ", "
          + "rootId=" + rootId + ", "
          + "startDateTime=" + startDateTime + ", "
          + "endDateTime=" + endDateTime + ", "
          + "productDeliveryDate=" + productDeliveryDate + ", "
          + "maximumDeliveryDate=" + maximumDeliveryDate + ", "
          + "minimumDeliveryDate=" + minimumDeliveryDate
          + "}";
      }
      return $toString;
    }

    /**
     * Required fields are compared directly; the three nullable ones use a null check so that two
     * null values count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaleById) {
        SaleById that = (SaleById) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
         && (this.logoUrl == null ? that.logoUrl == null : this.logoUrl.equals(that.logoUrl))
         && (this.rootId == null ? that.rootId == null : this.rootId.equals(that.rootId))
         && this.startDateTime.equals(that.startDateTime)
         && this.endDateTime.equals(that.endDateTime)
         && this.productDeliveryDate.equals(that.productDeliveryDate)
         && this.maximumDeliveryDate.equals(that.maximumDeliveryDate)
         && this.minimumDeliveryDate.equals(that.minimumDeliveryDate);
      }
      return false;
    }

    /**
     * A null nullable field adds 0 at its step; the multiplication still runs, so a null coverUrl
     * and a null logoUrl change the hash at different positions.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= (logoUrl == null) ? 0 : logoUrl.hashCode();
        h *= 1000003;
        h ^= (rootId == null) ? 0 : rootId.hashCode();
        h *= 1000003;
        h ^= startDateTime.hashCode();
        h *= 1000003;
        h ^= endDateTime.hashCode();
        h *= 1000003;
        h ^= productDeliveryDate.hashCode();
        h *= 1000003;
        h ^= maximumDeliveryDate.hashCode();
        h *= 1000003;
        h ^= minimumDeliveryDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the ten fields in array order; IDs go through readCustomType and everything else
     * through readString, so the constructor gets Strings for all of them.
     */
    public static final class Mapper implements ResponseFieldMapper<SaleById> {
      @Override
      public SaleById map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String coverUrl = reader.readString($responseFields[2]);
        final String logoUrl = reader.readString($responseFields[3]);
        final String rootId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String startDateTime = reader.readString($responseFields[5]);
        final String endDateTime = reader.readString($responseFields[6]);
        final String productDeliveryDate = reader.readString($responseFields[7]);
        final String maximumDeliveryDate = reader.readString($responseFields[8]);
        final String minimumDeliveryDate = reader.readString($responseFields[9]);
        return new SaleById(__typename, id, coverUrl, logoUrl, rootId, startDateTime, endDateTime, productDeliveryDate, maximumDeliveryDate, minimumDeliveryDate);
      }
    }
  }

  /**
   * Neighbours of the current product. Either side may be null, for example when the product is at
   * one end of the listing.
   */
  public static class ProductNavigation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nextProduct", "nextProduct", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("previousProduct", "previousProduct", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final NextProduct nextProduct;

    final PreviousProduct previousProduct;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only `__typename` is required; nextProduct and previousProduct are stored as given,
     * including null.
     */
    public ProductNavigation(String __typename, NextProduct nextProduct, PreviousProduct previousProduct) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nextProduct = nextProduct;
      this.previousProduct = previousProduct;
    }

    public String get__typename() {
      return this.__typename;
    }

    public NextProduct getNextProduct() {
      return this.nextProduct;
    }

    public PreviousProduct getPreviousProduct() {
      return this.previousProduct;
    }

    /**
     * Passes null instead of a marshaller when a neighbour is missing, so the writer gets a null
     * value for that key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], nextProduct != null ? nextProduct.marshaller() : null);
          writer.writeObject($responseFields[2], previousProduct != null ? previousProduct.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductNavigation{"
          + "__typename=" + __typename + ", "
          + "nextProduct=" + nextProduct + ", "
          + "previousProduct=" + previousProduct
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Neighbour comparisons are null-safe: two missing neighbours count as equal, and a missing
      // one never equals a present one.
      if (o instanceof ProductNavigation) {
        ProductNavigation that = (ProductNavigation) o;
        return this.__typename.equals(that.__typename)
         && (this.nextProduct == null ? that.nextProduct == null : this.nextProduct.equals(that.nextProduct))
         && (this.previousProduct == null ? that.previousProduct == null : this.previousProduct.equals(that.previousProduct));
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
        h ^= (nextProduct == null) ? 0 : nextProduct.hashCode();
        h *= 1000003;
        h ^= (previousProduct == null) ? 0 : previousProduct.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Both child mappers are built along with this mapper and reused for each response.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductNavigation> {
      final NextProduct.Mapper nextProductFieldMapper = new NextProduct.Mapper();

      final PreviousProduct.Mapper previousProductFieldMapper = new PreviousProduct.Mapper();

      @Override
      public ProductNavigation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final NextProduct nextProduct = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<NextProduct>() {
          @Override
          public NextProduct read(ResponseReader reader) {
            return nextProductFieldMapper.map(reader);
          }
        });
        final PreviousProduct previousProduct = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PreviousProduct>() {
          @Override
          public PreviousProduct read(ResponseReader reader) {
            return previousProductFieldMapper.map(reader);
          }
        });
        return new ProductNavigation(__typename, nextProduct, previousProduct);
      }
    }
  }

  /**
   * Wraps the following product. Its product field may be null even when the wrapper itself is
   * present.
   */
  public static class NextProduct {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("product", "product", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Product product;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NextProduct(String __typename, Product product) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.product = product;
    }

    public String get__typename() {
      return this.__typename;
    }

    public Product getProduct() {
      return this.product;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], product != null ? product.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NextProduct{"
          + "__typename=" + __typename + ", "
          + "product=" + product
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NextProduct) {
        NextProduct that = (NextProduct) o;
        return this.__typename.equals(that.__typename)
         && (this.product == null ? that.product == null : this.product.equals(that.product));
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
        h ^= (product == null) ? 0 : product.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NextProduct> {
      final Product.Mapper productFieldMapper = new Product.Mapper();

      @Override
      public NextProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Optional nested object: null in the JSON stays null here and is accepted by the
        // NextProduct constructor.
        final Product product = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Product>() {
          @Override
          public Product read(ResponseReader reader) {
            return productFieldMapper.map(reader);
          }
        });
        return new NextProduct(__typename, product);
      }
    }
  }

  /**
   * Short form of the next product: id, list-page images and the eco label fragment.
   * PreviousProduct uses Product1, which has the same shape.
   */
  public static class Product {
    /**
     * Index 3 repeats `__typename`; this class's mapper and marshaller use indexes 0 to 2 only and
     * get the eco label fields through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("imagesDatas", "imagesDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final List<ImagesData> imagesDatas;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and fragments are required. imagesDatas may be null and is kept as the list reference it
     * was given, without a defensive copy in this class.
     */
    public Product(String __typename, String id, List<ImagesData> imagesDatas, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.imagesDatas = imagesDatas;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public List<ImagesData> getImagesDatas() {
      return this.imagesDatas;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each element is cast to ImagesData and written through its own marshaller, in list
          // order.
          writer.writeList($responseFields[2], imagesDatas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ImagesData) item).marshaller());
              }
            }
          });
          // The eco label fields are written into this same object after imagesDatas, matching how
          // they were read.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "imagesDatas=" + imagesDatas + ", "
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
      if (o instanceof Product) {
        Product that = (Product) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.imagesDatas == null ? that.imagesDatas == null : this.imagesDatas.equals(that.imagesDatas))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // imagesDatas adds 0 when null and otherwise the list's own hash, which depends on each
      // element's hashCode and their order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (imagesDatas == null) ? 0 : imagesDatas.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One ImagesData mapper and one Fragments mapper are built along with this mapper and reused
     * for every list element and call.
     */
    public static final class Mapper implements ResponseFieldMapper<Product> {
      final ImagesData.Mapper imagesDataFieldMapper = new ImagesData.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Product map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each list element is read as a nested object and mapped to ImagesData; a null
        // imagesDatas in the JSON gives a null list here, which the constructor accepts.
        final List<ImagesData> imagesDatas = reader.readList($responseFields[2], new ResponseReader.ListReader<ImagesData>() {
          @Override
          public ImagesData read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ImagesData>() {
              @Override
              public ImagesData read(ResponseReader reader) {
                return imagesDataFieldMapper.map(reader);
              }
            });
          }
        });
        // Runs after the list has been read, on the product's own reader, because the eco label
        // fields share the product's JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Product(__typename, id, imagesDatas, fragments);
      }
    }

    /**
     * Product's own fragment wrapper, holding EcoLabelFragment rather than ProductFragment as the
     * wrapper in ProductById does.
     */
    public static class Fragments {
      final EcoLabelFragment ecoLabelFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EcoLabelFragment ecoLabelFragment) {
        this.ecoLabelFragment = Utils.checkNotNull(ecoLabelFragment, "ecoLabelFragment == null");
      }

      public EcoLabelFragment getEcoLabelFragment() {
        return this.ecoLabelFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $ecoLabelFragmentMarshaller = ecoLabelFragment.marshaller();
            writer.writeFragment($ecoLabelFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "ecoLabelFragment=" + ecoLabelFragment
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
          return this.ecoLabelFragment.equals(that.ecoLabelFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= ecoLabelFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Same pattern as ProductById.Fragments.Mapper, but it fills in EcoLabelFragment through its
       * mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final EcoLabelFragment.Mapper ecoLabelFragmentFieldMapper = new EcoLabelFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final EcoLabelFragment ecoLabelFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EcoLabelFragment>() {
            @Override
            public EcoLabelFragment read(ResponseReader reader) {
              return ecoLabelFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(ecoLabelFragment);
        }
      }
    }
  }

  /**
   * One image entry for the next product; both fields are required, so a missing urlListPage
   * rejects the entry.
   */
  public static class ImagesData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("urlListPage", "urlListPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String urlListPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values go through checkNotNull; an image with a null URL throws instead of appearing as
     * an entry without a URL.
     */
    public ImagesData(String __typename, String urlListPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.urlListPage = Utils.checkNotNull(urlListPage, "urlListPage == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getUrlListPage() {
      return this.urlListPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], urlListPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ImagesData{"
          + "__typename=" + __typename + ", "
          + "urlListPage=" + urlListPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ImagesData) {
        ImagesData that = (ImagesData) o;
        return this.__typename.equals(that.__typename)
         && this.urlListPage.equals(that.urlListPage);
      }
      return false;
    }

    /**
     * Worked example of the first step: h = 1 times 1000003 is 1000003; if `__typename` hashed to
     * 97, 1000003 xor 97 gives 999970, which is then multiplied again before urlListPage is mixed
     * in.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= urlListPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ImagesData> {
      @Override
      public ImagesData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String urlListPage = reader.readString($responseFields[1]);
        return new ImagesData(__typename, urlListPage);
      }
    }
  }

  /**
   * Same shape as NextProduct but points to Product1, so the two neighbours have separate Java
   * types.
   */
  public static class PreviousProduct {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("product", "product", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Product1 product;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PreviousProduct(String __typename, Product1 product) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.product = product;
    }

    public String get__typename() {
      return this.__typename;
    }

    public Product1 getProduct() {
      return this.product;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], product != null ? product.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PreviousProduct{"
          + "__typename=" + __typename + ", "
          + "product=" + product
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PreviousProduct) {
        PreviousProduct that = (PreviousProduct) o;
        return this.__typename.equals(that.__typename)
         && (this.product == null ? that.product == null : this.product.equals(that.product));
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
        h ^= (product == null) ? 0 : product.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PreviousProduct> {
      final Product1.Mapper product1FieldMapper = new Product1.Mapper();

      @Override
      public PreviousProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Product1 product = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Product1>() {
          @Override
          public Product1 read(ResponseReader reader) {
            return product1FieldMapper.map(reader);
          }
        });
        return new PreviousProduct(__typename, product);
      }
    }
  }

  /**
   * Matches Product field for field but uses ImagesData1 and its own Fragments type; within this
   * file it is reached only through PreviousProduct.
   */
  public static class Product1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("imagesDatas", "imagesDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final List<ImagesData1> imagesDatas;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same rules as Product: id and fragments required, imagesDatas may be null.
     */
    public Product1(String __typename, String id, List<ImagesData1> imagesDatas, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.imagesDatas = imagesDatas;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public List<ImagesData1> getImagesDatas() {
      return this.imagesDatas;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Same write order as Product: `__typename`, id, the image list, then the merged eco label
     * fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeList($responseFields[2], imagesDatas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ImagesData1) item).marshaller());
              }
            }
          });
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "imagesDatas=" + imagesDatas + ", "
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
      if (o instanceof Product1) {
        Product1 that = (Product1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.imagesDatas == null ? that.imagesDatas == null : this.imagesDatas.equals(that.imagesDatas))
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (imagesDatas == null) ? 0 : imagesDatas.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the previous product's fields in the same order as Product.Mapper, through ImagesData1
     * for the list elements.
     */
    public static final class Mapper implements ResponseFieldMapper<Product1> {
      final ImagesData1.Mapper imagesData1FieldMapper = new ImagesData1.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Product1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final List<ImagesData1> imagesDatas = reader.readList($responseFields[2], new ResponseReader.ListReader<ImagesData1>() {
          @Override
          public ImagesData1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ImagesData1>() {
              @Override
              public ImagesData1 read(ResponseReader reader) {
                return imagesData1FieldMapper.map(reader);
              }
            });
          }
        });
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Product1(__typename, id, imagesDatas, fragments);
      }
    }

    /**
     * Separate from Product.Fragments although it holds the same fragment type; each is found only
     * through its enclosing class.
     */
    public static class Fragments {
      final EcoLabelFragment ecoLabelFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EcoLabelFragment ecoLabelFragment) {
        this.ecoLabelFragment = Utils.checkNotNull(ecoLabelFragment, "ecoLabelFragment == null");
      }

      public EcoLabelFragment getEcoLabelFragment() {
        return this.ecoLabelFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $ecoLabelFragmentMarshaller = ecoLabelFragment.marshaller();
            writer.writeFragment($ecoLabelFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "ecoLabelFragment=" + ecoLabelFragment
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
          return this.ecoLabelFragment.equals(that.ecoLabelFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= ecoLabelFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Uses its own EcoLabelFragment mapper, separate from the one in Product.Fragments.Mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final EcoLabelFragment.Mapper ecoLabelFragmentFieldMapper = new EcoLabelFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final EcoLabelFragment ecoLabelFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EcoLabelFragment>() {
            @Override
            public EcoLabelFragment read(ResponseReader reader) {
              return ecoLabelFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(ecoLabelFragment);
        }
      }
    }
  }

  /**
   * Image entry for the previous product, with the same rules as ImagesData; instances of the two
   * types never compare equal, because equals checks for its own class.
   */
  public static class ImagesData1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("urlListPage", "urlListPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String urlListPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values go through checkNotNull, so a previous-product image with a missing URL stops
     * the whole mapping.
     */
    public ImagesData1(String __typename, String urlListPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.urlListPage = Utils.checkNotNull(urlListPage, "urlListPage == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getUrlListPage() {
      return this.urlListPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], urlListPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ImagesData1{"
          + "__typename=" + __typename + ", "
          + "urlListPage=" + urlListPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ImagesData1) {
        ImagesData1 that = (ImagesData1) o;
        return this.__typename.equals(that.__typename)
         && this.urlListPage.equals(that.urlListPage);
      }
      return false;
    }

    /**
     * Same hash procedure as ImagesData, so equal field values give the same number in both types
     * even though equals keeps them apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= urlListPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ImagesData1> {
      @Override
      public ImagesData1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String urlListPage = reader.readString($responseFields[1]);
        return new ImagesData1(__typename, urlListPage);
      }
    }
  }
}
