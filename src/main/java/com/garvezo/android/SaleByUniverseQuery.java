/*
 * Builds a GraphQL request for one page of sales, filtered by a required universe plus an optional
 * date, new-only flag and pagination, and turns the JSON reply into immutable Java objects.
 * Callers create an instance through Builder or the constructor, which packs the arguments into
 * Variables. The Apollo runtime then calls composeRequestBody to send QUERY_DOCUMENT with those
 * variables, and parse to read the reply. Parsing runs top-down: Data.Mapper reads
 * salesByUniverse, its Mapper reads pageInfo and each edge, each Edge reads its node, and each
 * Node reads its stickers. Each response class has a static $responseFields array that its
 * marshaller and Mapper both index by position, and each caches its toString and hashCode after
 * first use.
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
import com.garvezo.android.type.CustomType;
import com.garvezo.android.type.PaginationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * One page of the sales of a home tab (universe), current or upcoming.
 */
public final class SaleByUniverseQuery implements Query<SaleByUniverseQuery.Data, SaleByUniverseQuery.Data, SaleByUniverseQuery.Variables> {
  /**
   * Opaque identifier handed to the runtime through operationId(); it names this exact document,
   * so it has to stay in step with QUERY_DOCUMENT whenever the selection set changes.
   */
  public static final String OPERATION_ID = "49baba67bff6ac7a72d9d5bb287794e1e46636920e2efb206cbb2d1e2fbc59ac";

  /**
   * Minified once at class load. The selection set here must match the $responseFields arrays of
   * the nested classes field for field, since each Mapper reads only the fields listed there.
   * universe is the only non-null variable (String!), which is why Builder and the constructor
   * reject a null universe.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SaleByUniverse($universe: String!, $date: String, $newSalesOnly: Boolean, $pagination: PaginationInput) {\n"
        + "  salesByUniverse(universe: $universe, date: $date, newSalesOnly: $newSalesOnly, pagination: $pagination) {\n"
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
        + "        id\n"
        + "        name\n"
        + "        hasWine\n"
        + "        isUnder18\n"
        + "        parentId\n"
        + "        coverUrl\n"
        + "        logoUrl\n"
        + "        coverLogoUrl\n"
        + "        endDateTime\n"
        + "        startDateTime\n"
        + "        vipStartDateTime\n"
        + "        isLastingSale\n"
        + "        stickersDatas {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "          position\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name must equal the operation name written in QUERY_DOCUMENT ("query
   * SaleByUniverse").
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SaleByUniverse";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object for
   * the life of the query.
   */
  private final SaleByUniverseQuery.Variables variables;

  /**
   * universe must be non-null. The other three must be Input wrappers, never null themselves: pass
   * Input.absent() to leave a variable out of the request. Each check fails fast with the named
   * message before any Variables object is made.
   */
  public SaleByUniverseQuery(String universe, Input<String> date, Input<Boolean> newSalesOnly, Input<PaginationInput> pagination) {
    Utils.checkNotNull(universe, "universe == null");
    Utils.checkNotNull(date, "date == null");
    Utils.checkNotNull(newSalesOnly, "newSalesOnly == null");
    Utils.checkNotNull(pagination, "pagination == null");
    variables = new SaleByUniverseQuery.Variables(universe, date, newSalesOnly, pagination);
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
   * Data is both the raw and the wrapped type in this query's signature, so no conversion is
   * needed and the parsed object is returned unchanged.
   */
  @Override
  public SaleByUniverseQuery.Data wrapData(SaleByUniverseQuery.Data data) {
    return data;
  }

  @Override
  public SaleByUniverseQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SaleByUniverseQuery.Data> responseFieldMapper() {
    // A fresh mapper tree is built on each call; each Mapper holds only its child mappers, created
    // in field initializers, and keeps no per-response state.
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
   * SimpleOperationResponseParser reads the JSON from the source and drives responseFieldMapper()
   * to build Data; the given adapters convert custom scalars such as CustomType.ID used by Node
   * and StickersData.
   */
  @Override
  public Response<SaleByUniverseQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SaleByUniverseQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the source-based overload does all the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SaleByUniverseQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SaleByUniverseQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: autoPersistQueries is false and withQueryDocument is true, so this body always
    // carries the full document text together with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags straight through, letting the caller choose between sending the document
    // text and relying on OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Starts with date, newSalesOnly and pagination set to Input.absent(), so any setter left
   * uncalled keeps that variable out of the request entirely. universe starts as null and must be
   * set before build().
   */
  public static final class Builder {
    private String universe;

    private Input<String> date = Input.absent();

    private Input<Boolean> newSalesOnly = Input.absent();

    private Input<PaginationInput> pagination = Input.absent();

    Builder() {
    }

    public Builder universe(String universe) {
      this.universe = universe;
      return this;
    }

    /**
     * Input.fromNullable treats null as absent: date(null) omits the date variable rather than
     * sending an explicit null. To send an explicit null, pass a defined Input through dateInput
     * instead.
     */
    public Builder date(String date) {
      this.date = Input.fromNullable(date);
      return this;
    }

    /**
     * Same null-means-absent rule as date(): newSalesOnly(null) leaves the flag out of the
     * request.
     */
    public Builder newSalesOnly(Boolean newSalesOnly) {
      this.newSalesOnly = Input.fromNullable(newSalesOnly);
      return this;
    }

    /**
     * Same null-means-absent rule: pagination(null) omits the pagination object.
     */
    public Builder pagination(PaginationInput pagination) {
      this.pagination = Input.fromNullable(pagination);
      return this;
    }

    /**
     * Takes the Input as given, so the caller decides between absent and defined. Only a null
     * wrapper is refused.
     */
    public Builder dateInput(Input<String> date) {
      this.date = Utils.checkNotNull(date, "date == null");
      return this;
    }

    /**
     * Same as dateInput: the wrapper itself must be non-null, while its value may be null.
     */
    public Builder newSalesOnlyInput(Input<Boolean> newSalesOnly) {
      this.newSalesOnly = Utils.checkNotNull(newSalesOnly, "newSalesOnly == null");
      return this;
    }

    /**
     * Same as dateInput: a null wrapper is refused, but a defined wrapper holding null is kept as
     * is.
     */
    public Builder paginationInput(Input<PaginationInput> pagination) {
      this.pagination = Utils.checkNotNull(pagination, "pagination == null");
      return this;
    }

    /**
     * universe is checked here, so a forgotten universe(...) call fails at build time; the
     * constructor then checks all four values again.
     */
    public SaleByUniverseQuery build() {
      Utils.checkNotNull(universe, "universe == null");
      return new SaleByUniverseQuery(universe, date, newSalesOnly, pagination);
    }
  }

  /**
   * Holds the query arguments and exposes them in two ways: valueMap() returns them as a read-only
   * map, and marshaller() writes them into the JSON request body. Both follow the same rule: only
   * defined inputs appear.
   */
  public static final class Variables extends Operation.Variables {
    private final String universe;

    private final Input<String> date;

    private final Input<Boolean> newSalesOnly;

    private final Input<PaginationInput> pagination;

    /**
     * Insertion-ordered, so entries come out as universe, date, newSalesOnly, pagination. Marked
     * transient, so it is not part of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String universe, Input<String> date, Input<Boolean> newSalesOnly, Input<PaginationInput> pagination) {
      this.universe = universe;
      this.date = date;
      this.newSalesOnly = newSalesOnly;
      this.pagination = pagination;
      // universe is always stored. Each optional input is stored only when defined, so an absent
      // date leaves no "date" key, while a defined Input holding null stores "date" → null.
      this.valueMap.put("universe", universe);
      if (date.defined) {
        this.valueMap.put("date", date.value);
      }
      if (newSalesOnly.defined) {
        this.valueMap.put("newSalesOnly", newSalesOnly.value);
      }
      if (pagination.defined) {
        this.valueMap.put("pagination", pagination.value);
      }
    }

    public String universe() {
      return universe;
    }

    public Input<String> date() {
      return date;
    }

    public Input<Boolean> newSalesOnly() {
      return newSalesOnly;
    }

    public Input<PaginationInput> pagination() {
      return pagination;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map built in the constructor; callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final fields at write time. universe is
      // always written and the others only when defined, matching valueMap.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("universe", universe);
          if (date.defined) {
            writer.writeString("date", date.value);
          }
          if (newSalesOnly.defined) {
            writer.writeBoolean("newSalesOnly", newSalesOnly.value);
          }
          if (pagination.defined) {
            // Written as a nested object through PaginationInput's own marshaller. A defined Input
            // holding null writes an explicit null instead of skipping the key.
            writer.writeObject("pagination", pagination.value != null ? pagination.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed reply, with one field, salesByUniverse. The true flag in its ResponseField
   * marks it optional, so it may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Each of the four arguments is recorded as {kind: Variable, variableName: ...}, which says
     * its value comes from the query variable of the same name rather than from a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("salesByUniverse", "salesByUniverse", new UnmodifiableMapBuilder<String, Object>(4)
          .put("universe", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "universe")
            .build())
          .put("date", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "date")
            .build())
          .put("newSalesOnly", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "newSalesOnly")
            .build())
          .put("pagination", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pagination")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SalesByUniverse salesByUniverse;

    /**
     * Built on first toString() call; volatile so other threads see the cached string. Racing
     * threads can at worst build the same string twice.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. A separate flag is needed because 0
     * is a legitimate hash value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SalesByUniverse salesByUniverse) {
      this.salesByUniverse = salesByUniverse;
    }

    public SalesByUniverse getSalesByUniverse() {
      return this.salesByUniverse;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through its own marshaller, or null when the server sent no
          // salesByUniverse.
          writer.writeObject($responseFields[0], salesByUniverse != null ? salesByUniverse.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "salesByUniverse=" + salesByUniverse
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
        // Null-safe comparison, because salesByUniverse is optional: two Data objects with null
        // fields are equal.
        return (this.salesByUniverse == null ? that.salesByUniverse == null : this.salesByUniverse.equals(that.salesByUniverse));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, multiplies by 1000003, then XORs the field hash. With a null
      // salesByUniverse the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (salesByUniverse == null) ? 0 : salesByUniverse.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper is created per Mapper and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SalesByUniverse.Mapper salesByUniverseFieldMapper = new SalesByUniverse.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader is handed the nested JSON object and delegates to
        // salesByUniverseFieldMapper.
        final SalesByUniverse salesByUniverse = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SalesByUniverse>() {
          @Override
          public SalesByUniverse read(ResponseReader reader) {
            return salesByUniverseFieldMapper.map(reader);
          }
        });
        return new Data(salesByUniverse);
      }
    }
  }

  /**
   * One page of results: the total count, the page's pagination state and the list of edges.
   */
  public static class SalesByUniverse {
    /**
     * Position matters: marshaller() and Mapper read entries 0 to 3 by index, so reordering this
     * array breaks both. Only edges is optional (true); __typename, totalCount and pageInfo are
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive because the field is required; the reader returns it as an int.
     */
    final int totalCount;

    final PageInfo pageInfo;

    /**
     * May be null, since edges is optional; a null list is distinct from an empty one, so callers
     * must check.
     */
    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the required fields: a reply without __typename or pageInfo fails here, while a
     * null edges list is accepted.
     */
    public SalesByUniverse(String __typename, int totalCount, PageInfo pageInfo, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.edges = edges;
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
          // No null check is needed: the constructor guarantees pageInfo is non-null.
          writer.writeObject($responseFields[2], pageInfo.marshaller());
          // The ListWriter casts each item back to Edge and writes it through that Edge's own
          // marshaller, keeping list order.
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
        $toString = "SalesByUniverse{"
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
      if (o instanceof SalesByUniverse) {
        SalesByUniverse that = (SalesByUniverse) o;
        // Required fields are compared directly, because the constructor proved them non-null;
        // edges is compared null-safely. List.equals is order-sensitive, so the same edges in
        // another order are unequal.
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains four fields in this order: __typename, totalCount, pageInfo, edges. Each step
      // multiplies by 1000003 then XORs. totalCount is XORed as its raw int value, and a null
      // edges list contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SalesByUniverse> {
      /**
       * Child mappers are kept as fields so one instance serves every edge in the list.
       */
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public SalesByUniverse map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and handed to edgeFieldMapper, so the result has one
        // Edge per JSON element, in the same order.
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
        // The constructor's null checks turn a reply missing __typename or pageInfo into an
        // immediate failure here.
        return new SalesByUniverse(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  /**
   * The pagination state the server reports for the returned page.
   */
  public static class PageInfo {
    /**
     * Only endCursor is optional (true); __typename and hasNextPage are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Optional, so it may be null.
     */
    final String endCursor;

    /**
     * Primitive because hasNextPage is a required field.
     */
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
          // Writes fields in $responseFields order, by index.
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
        // endCursor is the only field compared null-safely, because it is the only optional one.
        return this.__typename.equals(that.__typename)
         && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
         && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR chain as the other classes. Boolean.valueOf(hasNextPage).hashCode()
      // is 1231 for true and 1237 for false, so the flag always changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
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
        // readBoolean yields a Boolean that is unboxed into the required primitive.
        final boolean hasNextPage = reader.readBoolean($responseFields[2]);
        return new PageInfo(__typename, endCursor, hasNextPage);
      }
    }
  }

  /**
   * One result entry, holding an optional cursor and an optional node.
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
     * May be null, since node is optional; marshaller(), equals and hashCode all handle that case.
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
          // Writes an explicit null when node is null, instead of calling marshaller() on it.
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
        // cursor and node are compared null-safely because both are optional; __typename is
        // compared directly.
        return this.__typename.equals(that.__typename)
         && (this.cursor == null ? that.cursor == null : this.cursor.equals(that.cursor))
         && (this.node == null ? that.node == null : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains __typename, cursor and node in that order; each null field contributes 0 to the
      // XOR.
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
        // The nested node object goes through nodeFieldMapper, the one instance held by this
        // Mapper.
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
   * One sale. id and parentId are custom ID scalars held as String; URLs and date-times are kept
   * as raw strings with no parsing. __typename, id, name, parentId, hasWine and isUnder18 are
   * required; the rest may be null.
   */
  public static class Node {
    /**
     * Entries 1 and 5 are built with forCustomType, which is what makes the casts to
     * ResponseField.CustomTypeField in marshaller() and Mapper valid. Moving them would make those
     * casts fail at runtime.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasWine", "hasWine", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isUnder18", "isUnder18", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("parentId", "parentId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("coverUrl", "coverUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoUrl", "logoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("coverLogoUrl", "coverLogoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDateTime", "endDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDateTime", "startDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vipStartDateTime", "vipStartDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLastingSale", "isLastingSale", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("stickersDatas", "stickersDatas", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    /**
     * Primitive because hasWine is required.
     */
    final boolean hasWine;

    /**
     * Primitive because isUnder18 is required.
     */
    final boolean isUnder18;

    final String parentId;

    final String coverUrl;

    final String logoUrl;

    final String coverLogoUrl;

    final String endDateTime;

    final String startDateTime;

    final String vipStartDateTime;

    /**
     * Boxed because isLastingSale is optional: null means the server sent no value, which is
     * different from false.
     */
    final Boolean isLastingSale;

    /**
     * May be null, since the list is optional; callers must check before iterating.
     */
    final List<StickersData> stickersDatas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the four required object fields are null-checked; the two required flags are
     * primitives, and every optional field is stored as given.
     */
    public Node(String __typename, String id, String name, boolean hasWine, boolean isUnder18, String parentId, String coverUrl, String logoUrl, String coverLogoUrl, String endDateTime, String startDateTime, String vipStartDateTime, Boolean isLastingSale, List<StickersData> stickersDatas) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.hasWine = hasWine;
      this.isUnder18 = isUnder18;
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      this.coverUrl = coverUrl;
      this.logoUrl = logoUrl;
      this.coverLogoUrl = coverLogoUrl;
      this.endDateTime = endDateTime;
      this.startDateTime = startDateTime;
      this.vipStartDateTime = vipStartDateTime;
      this.isLastingSale = isLastingSale;
      this.stickersDatas = stickersDatas;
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

    public boolean isHasWine() {
      return this.hasWine;
    }

    public boolean isUnder18() {
      return this.isUnder18;
    }

    public String getParentId() {
      return this.parentId;
    }

    public String getCoverUrl() {
      return this.coverUrl;
    }

    public String getLogoUrl() {
      return this.logoUrl;
    }

    public String getCoverLogoUrl() {
      return this.coverLogoUrl;
    }

    public String getEndDateTime() {
      return this.endDateTime;
    }

    public String getStartDateTime() {
      return this.startDateTime;
    }

    public String getVipStartDateTime() {
      return this.vipStartDateTime;
    }

    public Boolean getIsLastingSale() {
      return this.isLastingSale;
    }

    public List<StickersData> getStickersDatas() {
      return this.stickersDatas;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast relies on entry 1 having been built with forCustomType. The value is written
          // through the custom-scalar path, so the ID adapter formats it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], hasWine);
          writer.writeBoolean($responseFields[4], isUnder18);
          // Same custom-scalar path as id, relying on entry 5 being a custom-type field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], parentId);
          writer.writeString($responseFields[6], coverUrl);
          writer.writeString($responseFields[7], logoUrl);
          writer.writeString($responseFields[8], coverLogoUrl);
          writer.writeString($responseFields[9], endDateTime);
          writer.writeString($responseFields[10], startDateTime);
          writer.writeString($responseFields[11], vipStartDateTime);
          // Takes the boxed value, so a null isLastingSale is written as null.
          writer.writeBoolean($responseFields[12], isLastingSale);
          // Each item is cast to StickersData and written through its own marshaller, in list
          // order.
          writer.writeList($responseFields[13], stickersDatas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((StickersData) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "hasWine=" + hasWine + ", "
          + "isUnder18=" + isUnder18 + ", "
          + "parentId=" + parentId + ", "
          + "coverUrl=" + coverUrl + ", "
          + "logoUrl=" + logoUrl + ", "
          + "coverLogoUrl=" + coverLogoUrl + ", "
          + "endDateTime=" + endDateTime + ", "
          + "startDateTime=" + startDateTime + ", "
          + "vipStartDateTime=" + vipStartDateTime + ", "
          + "isLastingSale=" + isLastingSale + ", "
          + "stickersDatas=" + stickersDatas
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
        // Compares all 14 fields. The required ones are compared directly, while each optional one
        // is compared null-safely so that null equals only null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && this.hasWine == that.hasWine
         && this.isUnder18 == that.isUnder18
         && this.parentId.equals(that.parentId)
         && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
         && (this.logoUrl == null ? that.logoUrl == null : this.logoUrl.equals(that.logoUrl))
         && (this.coverLogoUrl == null ? that.coverLogoUrl == null : this.coverLogoUrl.equals(that.coverLogoUrl))
         && (this.endDateTime == null ? that.endDateTime == null : this.endDateTime.equals(that.endDateTime))
         && (this.startDateTime == null ? that.startDateTime == null : this.startDateTime.equals(that.startDateTime))
         && (this.vipStartDateTime == null ? that.vipStartDateTime == null : this.vipStartDateTime.equals(that.vipStartDateTime))
         && (this.isLastingSale == null ? that.isLastingSale == null : this.isLastingSale.equals(that.isLastingSale))
         && (this.stickersDatas == null ? that.stickersDatas == null : this.stickersDatas.equals(that.stickersDatas));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains all 14 fields in declaration order, multiplying by 1000003 before each XOR. The
      // flags contribute 1231 for true and 1237 for false, and null optional fields contribute 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasWine).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isUnder18).hashCode();
        h *= 1000003;
        h ^= parentId.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= (logoUrl == null) ? 0 : logoUrl.hashCode();
        h *= 1000003;
        h ^= (coverLogoUrl == null) ? 0 : coverLogoUrl.hashCode();
        h *= 1000003;
        h ^= (endDateTime == null) ? 0 : endDateTime.hashCode();
        h *= 1000003;
        h ^= (startDateTime == null) ? 0 : startDateTime.hashCode();
        h *= 1000003;
        h ^= (vipStartDateTime == null) ? 0 : vipStartDateTime.hashCode();
        h *= 1000003;
        h ^= (isLastingSale == null) ? 0 : isLastingSale.hashCode();
        h *= 1000003;
        h ^= (stickersDatas == null) ? 0 : stickersDatas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * Shared by every sticker in this node's list.
       */
      final StickersData.Mapper stickersDataFieldMapper = new StickersData.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the value through the scalar adapters passed to parse; the
        // result is assigned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final boolean hasWine = reader.readBoolean($responseFields[3]);
        final boolean isUnder18 = reader.readBoolean($responseFields[4]);
        final String parentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String coverUrl = reader.readString($responseFields[6]);
        final String logoUrl = reader.readString($responseFields[7]);
        final String coverLogoUrl = reader.readString($responseFields[8]);
        final String endDateTime = reader.readString($responseFields[9]);
        final String startDateTime = reader.readString($responseFields[10]);
        final String vipStartDateTime = reader.readString($responseFields[11]);
        // Read boxed so that a missing value stays null rather than defaulting to false.
        final Boolean isLastingSale = reader.readBoolean($responseFields[12]);
        // Each list element is read as an object by stickersDataFieldMapper, keeping server order.
        final List<StickersData> stickersDatas = reader.readList($responseFields[13], new ResponseReader.ListReader<StickersData>() {
          @Override
          public StickersData read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<StickersData>() {
              @Override
              public StickersData read(ResponseReader reader) {
                return stickersDataFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor rejects a reply missing __typename, id, name or parentId.
        return new Node(__typename, id, name, hasWine, isUnder18, parentId, coverUrl, logoUrl, coverLogoUrl, endDateTime, startDateTime, vipStartDateTime, isLastingSale, stickersDatas);
      }
    }
  }

  /**
   * One sticker attached to a sale. id and url are optional and position is a required int.
   */
  public static class StickersData {
    /**
     * Entry 1 is a custom-type ID field and is optional (true), unlike Node's id; entry 3 is
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("position", "position", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Primitive because position is a required field.
     */
    final int position;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StickersData(String __typename, String id, String url, int position) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.position = position;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getUrl() {
      return this.url;
    }

    public int getPosition() {
      return this.position;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through the custom-scalar path, which is why entry 1 must stay a
          // CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], position);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StickersData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "position=" + position
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StickersData) {
        StickersData that = (StickersData) o;
        // id and url are compared null-safely because they are optional.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.url == null ? that.url == null : this.url.equals(that.url))
         && this.position == that.position;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains __typename, id, url and position. position is XORed as its raw int, so for example
      // a position of 0 leaves the running value unchanged at the last step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= position;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no child mappers, so each call builds one StickersData from a single JSON object.
     */
    public static final class Mapper implements ResponseFieldMapper<StickersData> {
      @Override
      public StickersData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final int position = reader.readInt($responseFields[3]);
        // Fails fast when __typename is missing; all other fields may be null except the primitive
        // position.
        return new StickersData(__typename, id, url, position);
      }
    }
  }
}
