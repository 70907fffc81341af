/*
 * Builds a GraphQL product search query, with its typed variables and the immutable response model
 * it parses into. Callers use Builder or the constructor, which pack search text, optional facet
 * filters, pagination and sort into Variables. The request composer writes those variables into
 * the request body alongside QUERY_DOCUMENT. On the way back, parse passes the stream to the
 * library's response parser, which drives Data.Mapper and then the SearchProduct, PageInfo, Edge,
 * Node and Fragments mappers, one nesting level at a time. Each response class can write itself
 * back out through marshaller() and caches its toString and hashCode after the first call.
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
 * One page of the products matching a search, filtered and sorted.
 */
public final class SearchProductsQuery implements Query<SearchProductsQuery.Data, SearchProductsQuery.Data, SearchProductsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). It goes into the request instead of, or alongside,
   * the document text, depending on the flags given to composeRequestBody.
   */
  public static final String OPERATION_ID = "e343af04ce937bd582f42c388b9cd1a2a4c83f9465549c41ce36c7aa2390e70d";

  /**
   * Minified once, when the class loads. Only $search is declared non-null (String!), which
   * matches the null checks on search in the constructor and in Builder.build. The two fragments
   * are spread onto the node rather than nested under it, so their fields arrive on the node's own
   * JSON object.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchProducts($search: String!, $facetFilters: [FacetInput], $pagination: PaginationInput, $sort: SortEnum) {\n"
        + "  searchProduct(search: $search, facetFilters: $facetFilters, pagination: $pagination, sort: $sort) {\n"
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
        + "        ...SmallProductFragment\n"
        + "      }\n"
        + "    }\n"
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
   * Name returned by name(). It must match the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchProducts";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so a query's arguments cannot
   * change after it is built.
   */
  private final SearchProductsQuery.Variables variables;

  /**
   * Each Input wrapper must be non-null even when its value is left out; pass Input.absent() to
   * omit an optional variable. Example: search "shoes", Input.absent() for filters and pagination,
   * and a defined null for sort. The request then carries search and an explicit null sort, and
   * the other two variables do not appear.
   */
  public SearchProductsQuery(String search, Input<List<FacetInput>> facetFilters, Input<PaginationInput> pagination, Input<SortEnum> sort) {
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(facetFilters, "facetFilters == null");
    Utils.checkNotNull(pagination, "pagination == null");
    Utils.checkNotNull(sort, "sort == null");
    variables = new SearchProductsQuery.Variables(search, facetFilters, pagination, sort);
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
   * The response type and the data type are the same class, so no conversion happens here.
   */
  @Override
  public SearchProductsQuery.Data wrapData(SearchProductsQuery.Data data) {
    return data;
  }

  @Override
  public SearchProductsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchProductsQuery.Data> responseFieldMapper() {
    // Returns a new root mapper on each call; it creates the mappers for each nested level once
    // and reuses them for every read.
    return new Data.Mapper();
  }

  /**
   * The new Builder starts with search unset and all three optional inputs absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SearchProductsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Uses this operation's responseFieldMapper() to turn the data part of the response into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchProductsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an Okio Buffer so that the stream-based overload above does the
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchProductsQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchProductsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisted query and includes the full document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged. With withQueryDocument false, the body carries no
    // document text, so the server must resolve the operation some other way.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects the arguments in mutable fields and enforces the required search only when build()
   * runs. The setters can be called in any order and repeatedly; the last call wins.
   */
  public static final class Builder {
    /**
     * Stays null until search() is called. build() rejects a null value.
     */
    private String search;

    /**
     * The optional inputs start absent, which leaves them out of the variable map and out of the
     * marshalled request entirely.
     */
    private Input<List<FacetInput>> facetFilters = Input.absent();

    private Input<PaginationInput> pagination = Input.absent();

    private Input<SortEnum> sort = Input.absent();

    Builder() {
    }

    public Builder search(String search) {
      this.search = search;
      return this;
    }

    /**
     * fromNullable marks the input as defined even for a null list. Passing null here therefore
     * sends an explicit null rather than omitting the variable; facetFiltersInput(Input.absent())
     * omits it again.
     */
    public Builder facetFilters(List<FacetInput> facetFilters) {
      this.facetFilters = Input.fromNullable(facetFilters);
      return this;
    }

    /**
     * Same rule as facetFilters: a null PaginationInput becomes a defined null that is sent.
     */
    public Builder pagination(PaginationInput pagination) {
      this.pagination = Input.fromNullable(pagination);
      return this;
    }

    public Builder sort(SortEnum sort) {
      this.sort = Input.fromNullable(sort);
      return this;
    }

    /**
     * Stores the Input as given, so the caller chooses between absent and defined. Only the
     * wrapper itself must be non-null.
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

    /**
     * This check fails before the constructor repeats it. The three Input fields can never be null
     * here: they start absent, the plain setters always store a wrapper, and the Input setters
     * reject null.
     */
    public SearchProductsQuery build() {
      Utils.checkNotNull(search, "search == null");
      return new SearchProductsQuery(search, facetFilters, pagination, sort);
    }
  }

  /**
   * Holds the four variables together with a parallel map that contains only the variables that
   * are actually sent.
   */
  public static final class Variables extends Operation.Variables {
    private final String search;

    private final Input<List<FacetInput>> facetFilters;

    private final Input<PaginationInput> pagination;

    private final Input<SortEnum> sort;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists the variables as search,
     * facetFilters, pagination, sort.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String search, Input<List<FacetInput>> facetFilters, Input<PaginationInput> pagination, Input<SortEnum> sort) {
      this.search = search;
      this.facetFilters = facetFilters;
      this.pagination = pagination;
      this.sort = sort;
      // search is always put because it is required. Each optional variable enters the map only
      // when it is defined. An absent input leaves no key at all, while a defined null adds the
      // key with a null value.
      this.valueMap.put("search", search);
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

    public String search() {
      return search;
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
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // search is written first and unconditionally. The optional fields follow under the same
          // defined checks as the value map, so the map and the marshalled output always agree on
          // which keys exist.
          writer.writeString("search", search);
          if (facetFilters.defined) {
            // A defined but null list is written as null. Otherwise each element is written
            // through its own marshaller, and null elements become null objects inside the list.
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
            // A defined null pagination is written as a null object instead of calling a
            // marshaller on null.
            writer.writeObject("pagination", pagination.value != null ? pagination.value.marshaller() : null);
          }
          if (sort.defined) {
            // The enum is sent as its raw GraphQL value, not its Java constant name.
            writer.writeString("sort", sort.value != null ? sort.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response model. It holds the single searchProduct field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The field's arguments are variable references that name the four query variables, not
     * literal values. The true flag marks searchProduct as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchProduct", "searchProduct", new UnmodifiableMapBuilder<String, Object>(4)
          .put("search", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "search")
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

    final SearchProduct searchProduct;

    /**
     * Filled on the first toString call. The only field it reads is final, so the cached text
     * keeps matching it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used rather than testing $hashCode against zero, because zero is a valid
     * hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SearchProduct searchProduct) {
      this.searchProduct = searchProduct;
    }

    public SearchProduct getSearchProduct() {
      return this.searchProduct;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], searchProduct != null ? searchProduct.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "searchProduct=" + searchProduct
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
        // Two Data objects are equal when both searchProduct fields are null or when they compare
        // equal.
        return (this.searchProduct == null ? that.searchProduct == null : this.searchProduct.equals(that.searchProduct));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash. With a null
      // searchProduct the result is 1 * 1000003 ^ 0 = 1000003. The nested classes repeat the
      // multiply and XOR step for each of their fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (searchProduct == null) ? 0 : searchProduct.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every searchProduct it reads.
       */
      final SearchProduct.Mapper searchProductFieldMapper = new SearchProduct.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader runs only for a non-null object. A null searchProduct in the response
        // leaves the local variable null, which Data accepts.
        final SearchProduct searchProduct = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchProduct>() {
          @Override
          public SearchProduct read(ResponseReader reader) {
            return searchProductFieldMapper.map(reader);
          }
        });
        return new Data(searchProduct);
      }
    }
  }

  /**
   * One page of search results: the total count, the paging info and the edges. All four fields
   * are required.
   */
  public static class SearchProduct {
    /**
     * The marshaller and the Mapper both index into this array, so its order must stay in step
     * with them. Every entry is declared non-null.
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

    public SearchProduct(String __typename, int totalCount, PageInfo pageInfo, List<Edge> edges) {
      // The constructor rejects null for the three reference fields. This lets the marshaller,
      // equals and hashCode use those fields without null checks.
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
          // No null check is needed here, because the constructor guarantees that pageInfo is
          // non-null.
          writer.writeObject($responseFields[2], pageInfo.marshaller());
          // The list writer receives edges as raw items, casts each one back to Edge, and writes
          // it through that edge's marshaller, keeping list order.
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
        $toString = "SearchProduct{"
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
      if (o instanceof SearchProduct) {
        SearchProduct that = (SearchProduct) o;
        // Compares field by field. edges uses List.equals, so two pages with the same edges in a
        // different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.edges.equals(that.edges);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // totalCount is XORed in directly. After the __typename step, a totalCount of 5 applies h ^=
      // 5 before the next multiply by 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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

    public static final class Mapper implements ResponseFieldMapper<SearchProduct> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public SearchProduct map(ResponseReader reader) {
        // Reads in the same order as $responseFields. The int comes back as a primitive, matching
        // the field declared as non-null.
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Reads each list item as an object through the shared Edge mapper. The resulting list
        // keeps the order the server sent.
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
        // Throws here if the response lacks __typename, pageInfo or edges, because the constructor
        // rejects nulls.
        return new SearchProduct(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  /**
   * Paging state for requesting the next page. endCursor is optional, while __typename and
   * hasNextPage are required.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String endCursor;

    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(String __typename, String endCursor, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // endCursor is not checked and stays null when the server returns none.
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
        // endCursor is compared null-safely; the other two fields are required and are compared
        // directly.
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hasNextPage changes the hash
        // even though it is a primitive.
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
        // Returns null for a missing or null endCursor, which the nullable declaration allows.
        final String endCursor = reader.readString($responseFields[1]);
        final boolean hasNextPage = reader.readBoolean($responseFields[2]);
        return new PageInfo(__typename, endCursor, hasNextPage);
      }
    }
  }

  /**
   * One search hit: its cursor and its product node. Both are optional.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, String cursor, Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // cursor and node are not checked, so either one may be null in a parsed edge.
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
          // A null node is written as a null object rather than calling its marshaller.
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
        // cursor and node are compared null-safely; only __typename is guaranteed non-null.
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
        // A null node contributes 0 to the hash, in the same way as a null cursor above.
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
        // The Node mapper runs only when the node value is a non-null object; otherwise node stays
        // null.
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
   * A product node. Its product data lives in the fragment held by fragments, not in fields of
   * this class.
   */
  public static class Node {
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
      // fragments is required, so a Node always carries the product fragment.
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
          // The fragment's fields go into the same writer right after __typename, so they land on
          // this node's object rather than nested under it.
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
        // Two nodes hash alike only when both their type names and their fragment data match.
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
        // Only the first entry of $responseFields is read here.
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, because the fragment's fields sit on this node's JSON
        // object alongside __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment spread on the node. It holds exactly one fragment, and that fragment is
     * required.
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
            // Asks the fragment for its own marshaller first, then writes it as a fragment of the
            // enclosing object.
            final ResponseFieldMarshaller $smallProductFragmentMarshaller = smallProductFragment.marshaller();
            // writeFragment merges the fragment's fields into the current object instead of
            // opening a new one.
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
          // Equality depends entirely on the fragment's own equals.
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
         * A fragment entry keyed on __typename with an empty condition list, used by readFragment
         * below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for each node it reads.
         */
        final SmallProductFragment.Mapper smallProductFragmentFieldMapper = new SmallProductFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the node object passed down by Node.Mapper and delegates each
          // field to the fragment's own mapper.
          final SmallProductFragment smallProductFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SmallProductFragment>() {
            @Override
            public SmallProductFragment read(ResponseReader reader) {
              return smallProductFragmentFieldMapper.map(reader);
            }
          });
          // Throws if no fragment was read, because the constructor rejects a null fragment.
          return new Fragments(smallProductFragment);
        }
      }
    }
  }
}
