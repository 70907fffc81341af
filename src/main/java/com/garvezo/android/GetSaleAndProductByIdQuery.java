/*
 * Describes the GraphQL query that fetches one sale, with its root entry, and one page of the
 * sale's products, filtered, paginated and sorted by optional variables. Builder collects saleId
 * and the three optional inputs into Variables, whose valueMap and marshaller both skip any input
 * left absent. The Apollo runtime parses the response through Data.Mapper, which reads saleById
 * and productsBySaleId. productsBySaleId breaks down into PageInfo and a list of Edge objects,
 * each holding a Node whose Fragments read the ProductFragment fields. Each value class checks its
 * required fields in its constructor and caches toString and hashCode after first use.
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
import com.garvezo.android.fragment.ProductFragment;
import com.garvezo.android.type.CustomType;
import com.garvezo.android.type.FacetInput;
import com.garvezo.android.type.PaginationInput;
import com.garvezo.android.type.SortEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * A sale (or category) with one page of its products, filtered and sorted.
 */
public final class GetSaleAndProductByIdQuery implements Query<GetSaleAndProductByIdQuery.Data, GetSaleAndProductByIdQuery.Data, GetSaleAndProductByIdQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the request body composer can send it with the request
   * when auto-persisted queries are turned on.
   */
  public static final String OPERATION_ID = "165d159fc61f219e1cabd25ea2f3bda8942fea0593cf3ace7a8c848aa3928799";

  /**
   * Minified once, when the class loads. ProductFragment and EcoLabelFragment are appended after
   * the query so the document stands alone. The field names selected here must stay in step with
   * the $responseFields arrays below, which read the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSaleAndProductById($saleId: ID!, $facetFilters: [FacetInput], $pagination: PaginationInput, $sort: SortEnum) {\n"
        + "  saleById(id: $saleId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    isShowBrandName\n"
        + "    root {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "  productsBySaleId(saleId: $saleId, facetFilters: $facetFilters, pagination: $pagination, sort: $sort) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      endCursor\n"
        + "      hasNextPage\n"
        + "    }\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      cursor\n"
        + "      node {\n"
        + "        __typename\n"
        + "        ...ProductFragment\n"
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
   * Returned by name(); the string matches the operation name written inside the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSaleAndProductById";
    }
  };

  private final GetSaleAndProductByIdQuery.Variables variables;

  /**
   * All four arguments must be non-null. Only saleId must hold a value; the other three may be
   * Input.absent() to leave that variable out of the request.
   */
  public GetSaleAndProductByIdQuery(String saleId, Input<List<FacetInput>> facetFilters, Input<PaginationInput> pagination, Input<SortEnum> sort) {
    Utils.checkNotNull(saleId, "saleId == null");
    Utils.checkNotNull(facetFilters, "facetFilters == null");
    Utils.checkNotNull(pagination, "pagination == null");
    Utils.checkNotNull(sort, "sort == null");
    variables = new GetSaleAndProductByIdQuery.Variables(saleId, facetFilters, pagination, sort);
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
  public GetSaleAndProductByIdQuery.Data wrapData(GetSaleAndProductByIdQuery.Data data) {
    return data;
  }

  @Override
  public GetSaleAndProductByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSaleAndProductByIdQuery.Data> responseFieldMapper() {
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
  public Response<GetSaleAndProductByIdQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetSaleAndProductByIdQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSaleAndProductByIdQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSaleAndProductByIdQuery.Data> parse(final ByteString byteString) throws IOException {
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
   * Starts with the three optional inputs absent, and build() checks only saleId. For example,
   * builder().saleId(id).sort(s).build() sends saleId and sort, and sends neither facetFilters nor
   * pagination.
   */
  public static final class Builder {
    private String saleId;

    private Input<List<FacetInput>> facetFilters = Input.absent();

    private Input<PaginationInput> pagination = Input.absent();

    private Input<SortEnum> sort = Input.absent();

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
     * Input.fromNullable marks even a null value as defined, so facetFilters(null) sends an
     * explicit null instead of omitting the variable. pagination and sort below behave the same
     * way.
     */
    public Builder facetFilters(List<FacetInput> facetFilters) {
      this.facetFilters = Input.fromNullable(facetFilters);
      return this;
    }

    public Builder pagination(PaginationInput pagination) {
      this.pagination = Input.fromNullable(pagination);
      return this;
    }

    public Builder sort(SortEnum sort) {
      this.sort = Input.fromNullable(sort);
      return this;
    }

    /**
     * The setters ending in Input take an Input directly, so a caller can pass Input.absent() to
     * clear a value set earlier; the Input itself must not be null.
     */
    public Builder facetFiltersInput(Input<List<FacetInput>> facetFilters) {
      this.facetFilters = Utils.checkNotNull(facetFilters, "facetFilters == null");
      return this;
    }

    public Builder paginationInput(Input<PaginationInput> pagination) {
      this.pagination = Utils.checkNotNull(pagination, "pagination == null");
      return this;
    }

    public Builder sortInput(Input<SortEnum> sort) {
      this.sort = Utils.checkNotNull(sort, "sort == null");
      return this;
    }

    public GetSaleAndProductByIdQuery build() {
      Utils.checkNotNull(saleId, "saleId == null");
      return new GetSaleAndProductByIdQuery(saleId, facetFilters, pagination, sort);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String saleId;

    private final Input<List<FacetInput>> facetFilters;

    private final Input<PaginationInput> pagination;

    private final Input<SortEnum> sort;

    /**
     * Insertion order keeps saleId first, followed by the defined optional variables in
     * declaration order; transient, so the map is left out when the object is serialised.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String saleId, Input<List<FacetInput>> facetFilters, Input<PaginationInput> pagination, Input<SortEnum> sort) {
      this.saleId = saleId;
      this.facetFilters = facetFilters;
      this.pagination = pagination;
      this.sort = sort;
      // saleId always goes in, and each optional variable is added only when defined. A builder
      // given only saleId yields a one-entry map; one given sort(null) as well yields saleId plus
      // sort mapped to null.
      this.valueMap.put("saleId", saleId);
      if (facetFilters.defined) {
        this.valueMap.put("facetFilters", facetFilters.value);
      }
      if (pagination.defined) {
        this.valueMap.put("pagination", pagination.value);
      }
      if (sort.defined) {
        this.valueMap.put("sort", sort.value);
      }
    }

    public String saleId() {
      return saleId;
    }

    public Input<List<FacetInput>> facetFilters() {
      return facetFilters;
    }

    public Input<PaginationInput> pagination() {
      return pagination;
    }

    public Input<SortEnum> sort() {
      return sort;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the request JSON in the same order as the map and skips every undefined input. A
     * defined input whose value is null is written as an explicit null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("saleId", CustomType.ID, saleId);
          if (facetFilters.defined) {
            // The list writer runs only for a non-null list. Each filter writes itself through its
            // own marshaller, and a null item becomes a null entry.
            writer.writeList("facetFilters", facetFilters.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (FacetInput $item : facetFilters.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (pagination.defined) {
            // pagination writes itself as a nested object through its own marshaller.
            writer.writeObject("pagination", pagination.value != null ? pagination.value.marshaller() : null);
          }
          if (sort.defined) {
            // sort goes out as the enum's rawValue string rather than the Java constant name.
            writer.writeString("sort", sort.value != null ? sort.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding the sale and its page of products; immutable, with toString and
   * hashCode cached in the transient volatile fields below.
   */
  public static class Data implements Operation.Data {
    /**
     * saleById is marked required and productsBySaleId optional. The argument maps tie each field
     * to the query variables by name. The order of the array is the order used by both map and
     * marshal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("saleById", "saleById", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "saleId")
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("productsBySaleId", "productsBySaleId", new UnmodifiableMapBuilder<String, Object>(4)
          .put("saleId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "saleId")
            .build())
          .put("facetFilters", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "facetFilters")
            .build())
          .put("pagination", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pagination")
            .build())
          .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "sort")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SaleById saleById;

    final ProductsBySaleId productsBySaleId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null saleById is rejected with a NullPointerException, so a response without the sale
     * fails during mapping; productsBySaleId may be null.
     */
    public Data(SaleById saleById, ProductsBySaleId productsBySaleId) {
      this.saleById = Utils.checkNotNull(saleById, "saleById == null");
      this.productsBySaleId = productsBySaleId;
    }

    public SaleById getSaleById() {
      return this.saleById;
    }

    public ProductsBySaleId getProductsBySaleId() {
      return this.productsBySaleId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], saleById.marshaller());
          // A null product result is written as a null object rather than skipped.
          writer.writeObject($responseFields[1], productsBySaleId != null ? productsBySaleId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "saleById=" + saleById + ", "
          + "productsBySaleId=" + productsBySaleId
          + "}";
      }
      // Built on the first call and then kept; the fields are final, so the text stays in step
      // with them.
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.saleById.equals(that.saleById)
         && (this.productsBySaleId == null ? that.productsBySaleId == null : this.productsBySaleId.equals(that.productsBySaleId));
      }
      return false;
    }

    /**
     * Computed once and then cached. The running value starts at 1; for each field it is
     * multiplied by 1000003 and xored with the field's hash, with a null productsBySaleId counting
     * as 0. So with sale hash s and no products, h is (1000003 xor s) times 1000003, with int
     * overflow.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= saleById.hashCode();
        h *= 1000003;
        h ^= (productsBySaleId == null) ? 0 : productsBySaleId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Both nested mappers are created once with this mapper and reused on every call; they keep no
     * state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SaleById.Mapper saleByIdFieldMapper = new SaleById.Mapper();

      final ProductsBySaleId.Mapper productsBySaleIdFieldMapper = new ProductsBySaleId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Fields are read in array order: saleById through SaleById.Mapper, then productsBySaleId
        // through its own mapper. A null saleById reaches the Data constructor and fails there.
        final SaleById saleById = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SaleById>() {
          @Override
          public SaleById read(ResponseReader reader) {
            return saleByIdFieldMapper.map(reader);
          }
        });
        final ProductsBySaleId productsBySaleId = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ProductsBySaleId>() {
          @Override
          public ProductsBySaleId read(ResponseReader reader) {
            return productsBySaleIdFieldMapper.map(reader);
          }
        });
        return new Data(saleById, productsBySaleId);
      }
    }
  }

  /**
   * The sale itself: its type name, ID, optional name, brand-name display flag and optional root
   * entry.
   */
  public static class SaleById {
    /**
     * id uses the ID custom type; name and root are optional; isShowBrandName is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isShowBrandName", "isShowBrandName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("root", "root", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final boolean isShowBrandName;

    final Root root;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked as non-null; name and root may be null.
     */
    public SaleById(String __typename, String id, String name, boolean isShowBrandName, Root root) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.isShowBrandName = isShowBrandName;
      this.root = root;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    public boolean isShowBrandName() {
      return this.isShowBrandName;
    }

    public Root getRoot() {
      return this.root;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the custom-type field subtype, which this
          // entry was declared as through forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], isShowBrandName);
          // A null root is written as a null object.
          writer.writeObject($responseFields[4], root != null ? root.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SaleById{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "isShowBrandName=" + isShowBrandName + ", "
          + "root=" + root
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaleById) {
        SaleById that = (SaleById) o;
        // Nullable fields are compared with null checks; the required ones are not, since the
        // constructor guarantees them.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && this.isShowBrandName == that.isShowBrandName
         && (this.root == null ? that.root == null : this.root.equals(that.root));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two flag values give
        // different results.
        h ^= Boolean.valueOf(isShowBrandName).hashCode();
        h *= 1000003;
        h ^= (root == null) ? 0 : root.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SaleById> {
      final Root.Mapper rootFieldMapper = new Root.Mapper();

      @Override
      public SaleById map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the ID through the scalar adapter for CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // readBoolean returns a Boolean, so a null here would throw while unboxing into the
        // primitive.
        final boolean isShowBrandName = reader.readBoolean($responseFields[3]);
        // root is read through its own mapper only when the JSON holds an object there; otherwise
        // it stays null.
        final Root root = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Root>() {
          @Override
          public Root read(ResponseReader reader) {
            return rootFieldMapper.map(reader);
          }
        });
        return new SaleById(__typename, id, name, isShowBrandName, root);
      }
    }
  }

  /**
   * Root entry of the sale: type name, required ID and optional name.
   */
  public static class Root {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked as non-null; name may be null.
     */
    public Root(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Root{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Root) {
        Root that = (Root) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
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
        // A null name counts as 0 in the hash, matching equals, which treats two null names as
        // equal.
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in array order and builds the immutable Root.
     */
    public static final class Mapper implements ResponseFieldMapper<Root> {
      @Override
      public Root map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Root(__typename, id, name);
      }
    }
  }

  /**
   * One page of the sale's products: the total count, the paging cursor data and the list of
   * edges.
   */
  public static class ProductsBySaleId {
    /**
     * All four fields are required; totalCount is read as an int and edges as a list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int totalCount;

    final PageInfo pageInfo;

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * pageInfo and edges must be non-null; an empty edges list is accepted, and only a null one
     * throws.
     */
    public ProductsBySaleId(String __typename, int totalCount, PageInfo pageInfo, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.edges = Utils.checkNotNull(edges, "edges == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public int getTotalCount() {
      return this.totalCount;
    }

    public PageInfo getPageInfo() {
      return this.pageInfo;
    }

    public List<Edge> getEdges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          writer.writeObject($responseFields[2], pageInfo.marshaller());
          // Each edge writes itself as an object inside the list, in list order.
          writer.writeList($responseFields[3], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductsBySaleId{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductsBySaleId) {
        ProductsBySaleId that = (ProductsBySaleId) o;
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.edges.equals(that.edges);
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
        // totalCount is an int, so it is xored in directly instead of through a hash call.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The two nested mappers are created once and reused for every page and every edge.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductsBySaleId> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public ProductsBySaleId map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, so a null count would throw while unboxing into the
        // primitive.
        final int totalCount = reader.readInt($responseFields[1]);
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Each list element is an object mapped by Edge.Mapper, so the resulting list keeps the
        // order of the edges in the response.
        final List<Edge> edges = reader.readList($responseFields[3], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new ProductsBySaleId(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  /**
   * Paging state of the product list: the cursor of the last edge and whether another page
   * follows.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Null when the page has no end cursor, as the optional field allows.
     */
    final String endCursor;

    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(String __typename, String endCursor, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.endCursor = endCursor;
      this.hasNextPage = hasNextPage;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getEndCursor() {
      return this.endCursor;
    }

    public boolean isHasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], endCursor);
          writer.writeBoolean($responseFields[2], hasNextPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "endCursor=" + endCursor + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.__typename.equals(that.__typename)
         && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
         && this.hasNextPage == that.hasNextPage;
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
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so pages that differ only in
        // hasNextPage hash differently.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String endCursor = reader.readString($responseFields[1]);
        // A null hasNextPage would throw while unboxing, since the field is required and
        // primitive.
        final boolean hasNextPage = reader.readBoolean($responseFields[2]);
        return new PageInfo(__typename, endCursor, hasNextPage);
      }
    }
  }

  /**
   * One product entry of the page: its cursor and its node.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    /**
     * Null when the server returns no node for this edge.
     */
    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, String cursor, Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = cursor;
      this.node = node;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getCursor() {
      return this.cursor;
    }

    public Node getNode() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
          // A null node is written as a null object.
          writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.__typename.equals(that.__typename)
         && (this.cursor == null ? that.cursor == null : this.cursor.equals(that.cursor))
         && (this.node == null ? that.node == null : this.node.equals(that.node));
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
        h ^= (cursor == null) ? 0 : cursor.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        final Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, cursor, node);
      }
    }
  }

  /**
   * The product of one edge: its type name plus the ProductFragment fields, grouped in Fragments.
   */
  public static class Node {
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

    public Node(String __typename, Fragments fragments) {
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
          // Writes the type name and then the fragment's fields into the same writer, matching the
          // flat JSON object that the fragment spread produces.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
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
      if (o instanceof Node) {
        Node that = (Node) o;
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

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        // Reads the type name first and then passes the same reader on, because the fragment's
        // fields sit in the same JSON object as the type name.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the product fragment of one node; productFragment is required and is checked in the
     * constructor.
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ProductFragment.Mapper productFragmentFieldMapper = new ProductFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands the reader for the current object to the ProductFragment mapper; a
          // null result fails the Fragments constructor with a NullPointerException.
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
}
