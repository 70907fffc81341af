/*
 * Describes one GraphQL query that fetches the products of a sale, with optional facet filters,
 * pagination and sort, and turns the JSON reply into a tree of immutable value objects. A caller
 * builds the query through Builder or the public constructor, and both wrap the arguments in
 * Variables. The Apollo runtime then asks the query for its document, its variables and a request
 * body, and later passes the reply bytes to parse. Parsing runs Data.Mapper down through
 * ProductsBySaleId, Edge, Node, ImagesData and SizeData, and each Mapper reads fields by their
 * positions in that class's $responseFields array. Each class's marshaller writes the same fields
 * back in the same order, and its toString and hashCode results are cached after first use.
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
 * Data is both the raw and the wrapped result type, because wrapData returns its argument
 * unchanged. An instance holds nothing but its Variables, so the same query object can be used to
 * parse any number of replies.
 */
public final class GetProductBySaleIdQuery implements Query<GetProductBySaleIdQuery.Data, GetProductBySaleIdQuery.Data, GetProductBySaleIdQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). When a request body is composed with persisted
   * queries enabled, the composer can send this identifier with, or instead of, QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "a506629166f7e3d9b2d55ff0ddf546ce96bd4c22369dc54ac1df066140e6b9d7";

  /**
   * Minified once, when the class loads, so the line breaks and indentation here are only for
   * reading. Each alias gives its field a response key equal to the name looked up in the matching
   * $responseFields array. For example, the alias imagesDatas: url makes the server return url
   * under the key imagesDatas, which is the key ImagesData reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getProductBySaleId($saleId: ID!, $facetFilters: [FacetInput], $pagination: PaginationInput, $sort: SortEnum) {\n"
        + "  productsBySaleId(saleId: $saleId, facetFilters: $facetFilters, pagination: $pagination, sort: $sort) {\n"
        + "    __typename\n"
        + "    totalCount: totalCount\n"
        + "    edges: edges {\n"
        + "      __typename\n"
        + "      cursor: cursor\n"
        + "      node: node {\n"
        + "        __typename\n"
        + "        imagesDatas: imagesDatas {\n"
        + "          __typename\n"
        + "          imagesDatas: url\n"
        + "        }\n"
        + "        groupId: groupId\n"
        + "        category: category\n"
        + "        title: title\n"
        + "        description: description\n"
        + "        brand: brand\n"
        + "        priceRange: priceRange\n"
        + "        gender: gender\n"
        + "        discountRange: discountRange\n"
        + "        isVip: isVip\n"
        + "        groupId: groupId\n"
        + "        rangeId: rangeId\n"
        + "        sellPrice: sellPrice\n"
        + "        publicPrice: publicPrice\n"
        + "        sizeFamily: sizeFamily\n"
        + "        color: color\n"
        + "        saleEndDate: saleEndDate\n"
        + "        dailySalesQuantity: dailySalesQuantity\n"
        + "        dailySalesAmount: dailySalesAmount\n"
        + "        saleName: saleName\n"
        + "        saleImageUrl: saleImageUrl\n"
        + "        saleId: saleId\n"
        + "        length: length\n"
        + "        unsuitableForUnderaged: unsuitableForUnderaged\n"
        + "        sizeDatas: sizeDatas {\n"
        + "          __typename\n"
        + "          size\n"
        + "          productId\n"
        + "          stock\n"
        + "          standardSize\n"
        + "          sizePosition\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name(). Its string matches the name given after the query
   * keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getProductBySaleId";
    }
  };

  private final GetProductBySaleIdQuery.Variables variables;

  /**
   * All four references must be non-null. saleId is required, and an optional argument the caller
   * wants to omit must be passed as Input.absent(), not as null. Otherwise checkNotNull throws
   * before any Variables object exists.
   */
  public GetProductBySaleIdQuery(String saleId, Input<List<FacetInput>> facetFilters,
      Input<PaginationInput> pagination, Input<SortEnum> sort) {
    Utils.checkNotNull(saleId, "saleId == null");
    Utils.checkNotNull(facetFilters, "facetFilters == null");
    Utils.checkNotNull(pagination, "pagination == null");
    Utils.checkNotNull(sort, "sort == null");
    // Variables fills its value map once, here, so the values sent with every later request body
    // are fixed at construction.
    variables = new GetProductBySaleIdQuery.Variables(saleId, facetFilters, pagination, sort);
  }

  @Override
  public String operationId() {
    // Returns the fixed OPERATION_ID, whatever the variables are.
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetProductBySaleIdQuery.Data wrapData(GetProductBySaleIdQuery.Data data) {
    // No conversion step: the parsed Data is handed back to callers as it is.
    return data;
  }

  @Override
  public GetProductBySaleIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProductBySaleIdQuery.Data> responseFieldMapper() {
    // Builds a fresh mapper on each call. Each mapper creates its nested mappers once and reuses
    // them for every list item in one reply.
    return new Data.Mapper();
  }

  public static Builder builder() {
    // Starts with saleId unset and every optional argument absent. build() rejects a missing
    // saleId.
    return new Builder();
  }

  @Override
  public Response<GetProductBySaleIdQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the JSON reply and maps its data object
    // through responseFieldMapper(), which starts the Data.Mapper chain.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetProductBySaleIdQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the ByteString form can reuse the streaming overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetProductBySaleIdQuery.Data> parse(BufferedSource source) throws IOException {
    // Callers that pass no adapters get ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProductBySaleIdQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // With false for autoPersistQueries and true for withQueryDocument, the body carries the full
    // QUERY_DOCUMENT text together with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the overload above, built with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose, for each request, whether to ask for persisted-query handling and
    // whether to include the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Top-level result: the total match count and one page of edges. __typename and edges are
   * checked non-null. totalCount is declared non-optional and is stored as a primitive int.
   */
  public static class ProductsBySaleId {
    /**
     * Order matters here. The Mapper reads and the marshaller writes by index 0 to 2, so a new
     * field has to go in at the same index in both, and in the constructor, equals, hashCode and
     * toString as well.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
            ResponseField.forList("edges", "edges", null, false, Collections.emptyList())
          };

    final String __typename;

    final int totalCount;

    final List<Edge> edges;

    /**
     * Caches for toString and hashCode. They are volatile so a value written by one thread is seen
     * by the others, and transient so Java serialization leaves them out. If two threads both call
     * first, both compute the value, which only repeats the same work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor stores the edges list reference as given. The cached string and hash
     * describe the fields as they are at first use.
     */
    public ProductsBySaleId(String __typename, int totalCount, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.edges = Utils.checkNotNull(edges, "edges == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public int getTotalCount() {
      return this.totalCount;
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
          // A list is written through a callback. The writer hands back the raw list, and each
          // edge then writes itself through its own marshaller.
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast is unchecked because ListWriter receives a raw List. The list passed in
              // is always this object's edges.
              for (Edge $item : (List<Edge>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built only on the first call and reused afterwards. Nested values appear through their own
      // cached toString.
      if ($toString == null) {
        $toString = "ProductsBySaleId{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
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
        // No null guards are needed here, because the constructor rejects a null __typename or a
        // null edges list.
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount
         && this.edges.equals(that.edges);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and XORs in the next field, in the order __typename,
        // totalCount, edges. Swapping the order changes the hash. Equal objects still hash alike,
        // because equals compares the same three fields.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProductsBySaleId> {
      /**
       * Created once per mapper and shared by every edge item read below.
       */
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public ProductsBySaleId map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        // readList calls this reader once for each array element. readObject then opens that
        // element as a nested object and passes it to the shared edge mapper.
        final List<Edge> edges = reader.readList($responseFields[2], new ResponseReader.ListReader<Edge>() {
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
        return new ProductsBySaleId(__typename, totalCount, edges);
      }
    }
  }

  /**
   * One result entry: a pagination cursor and a product node. Both are optional and may be null.
   * Only __typename is checked in the constructor.
   */
  public static class Edge {
    /**
     * The Mapper and the marshaller use indices 0 to 2 of this array. Index 2 is an object field,
     * so it is read with readObject rather than as a scalar.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("cursor", "cursor", null, true, Collections.emptyList()),
            ResponseField.forObject("node", "node", null, true, Collections.emptyList())
          };

    final String __typename;

    final String cursor;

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
          // A null node is written as null rather than asked for a marshaller, which would throw
          // on a null reference.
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
        // cursor and node may be null, so two nulls count as equal, and a null never equals a
        // value.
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
        // A null field adds 0 after the multiply. For example, a null cursor leaves h exactly as
        // the multiply left it.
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
        // The reader passes a present node object to the shared node mapper. For a null node it
        // returns null, and that null goes into the Edge as is.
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
   * One product in the result. __typename is checked non-null and groupId is a primitive int. All
   * other fields are boxed or reference types, and null stands for a missing value.
   */
  public static class Node {
    /**
     * 25 entries. The Mapper reads and the marshaller writes them strictly by these indices: 0 is
     * __typename, 1 is imagesDatas, 2 is groupId, and so on up to 24, sizeDatas. Inserting a field
     * shifts every later index in both places.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forList("imagesDatas", "imagesDatas", null, true, Collections.emptyList()),
            ResponseField.forInt("groupId", "groupId", null, false, Collections.emptyList()),
            ResponseField.forString("category", "category", null, true, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.emptyList()),
            ResponseField.forString("brand", "brand", null, true, Collections.emptyList()),
            ResponseField.forString("priceRange", "priceRange", null, true, Collections.emptyList()),
            ResponseField.forString("gender", "gender", null, true, Collections.emptyList()),
            ResponseField.forString("discountRange", "discountRange", null, true, Collections.emptyList()),
            ResponseField.forBoolean("isVip", "isVip", null, true, Collections.emptyList()),
            ResponseField.forInt("rangeId", "rangeId", null, true, Collections.emptyList()),
            ResponseField.forDouble("sellPrice", "sellPrice", null, true, Collections.emptyList()),
            ResponseField.forDouble("publicPrice", "publicPrice", null, true, Collections.emptyList()),
            ResponseField.forString("sizeFamily", "sizeFamily", null, true, Collections.emptyList()),
            ResponseField.forString("color", "color", null, true, Collections.emptyList()),
            ResponseField.forString("saleEndDate", "saleEndDate", null, true, Collections.emptyList()),
            ResponseField.forString("dailySalesQuantity", "dailySalesQuantity", null, true, Collections.emptyList()),
            ResponseField.forString("dailySalesAmount", "dailySalesAmount", null, true, Collections.emptyList()),
            ResponseField.forString("saleName", "saleName", null, true, Collections.emptyList()),
            ResponseField.forString("saleImageUrl", "saleImageUrl", null, true, Collections.emptyList()),
            ResponseField.forInt("saleId", "saleId", null, true, Collections.emptyList()),
            ResponseField.forString("length", "length", null, true, Collections.emptyList()),
            ResponseField.forBoolean("unsuitableForUnderaged", "unsuitableForUnderaged", null, true, Collections.emptyList()),
            ResponseField.forList("sizeDatas", "sizeDatas", null, true, Collections.emptyList())
          };

    /**
     * The only Node field the constructor checks.
     */
    final String __typename;

    final List<ImagesData> imagesDatas;

    /**
     * Declared non-optional in $responseFields and kept as a primitive, so it has no null state,
     * unlike rangeId and saleId.
     */
    final int groupId;

    final String category;

    final String title;

    final String description;

    @Deprecated
    final String brand;

    final String priceRange;

    final String gender;

    final String discountRange;

    /**
     * Boxed Boolean, so a missing flag stays null instead of turning into false.
     */
    final Boolean isVip;

    final Integer rangeId;

    /**
     * Prices are boxed Doubles and can be null. equals compares them with Double.equals.
     */
    final Double sellPrice;

    final Double publicPrice;

    final String sizeFamily;

    final String color;

    final String saleEndDate;

    /**
     * Held as strings, exactly as the reply's JSON scalar is read, with no conversion to a number.
     */
    final String dailySalesQuantity;

    final String dailySalesAmount;

    final String saleName;

    final String saleImageUrl;

    final Integer saleId;

    final String length;

    final Boolean unsuitableForUnderaged;

    final List<SizeData> sizeDatas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Both lists and every optional value are stored as given,
     * including null.
     */
    public Node(String __typename, List<ImagesData> imagesDatas, int groupId,
        String category, String title, String description,
        @Deprecated String brand, String priceRange, String gender,
        String discountRange, Boolean isVip, Integer rangeId,
        Double sellPrice, Double publicPrice, String sizeFamily,
        String color, String saleEndDate, String dailySalesQuantity,
        String dailySalesAmount, String saleName, String saleImageUrl,
        Integer saleId, String length, Boolean unsuitableForUnderaged,
        List<SizeData> sizeDatas) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.imagesDatas = imagesDatas;
      this.groupId = groupId;
      this.category = category;
      this.title = title;
      this.description = description;
      this.brand = brand;
      this.priceRange = priceRange;
      this.gender = gender;
      this.discountRange = discountRange;
      this.isVip = isVip;
      this.rangeId = rangeId;
      this.sellPrice = sellPrice;
      this.publicPrice = publicPrice;
      this.sizeFamily = sizeFamily;
      this.color = color;
      this.saleEndDate = saleEndDate;
      this.dailySalesQuantity = dailySalesQuantity;
      this.dailySalesAmount = dailySalesAmount;
      this.saleName = saleName;
      this.saleImageUrl = saleImageUrl;
      this.saleId = saleId;
      this.length = length;
      this.unsuitableForUnderaged = unsuitableForUnderaged;
      this.sizeDatas = sizeDatas;
    }

    public String get__typename() {
      return this.__typename;
    }

    public List<ImagesData> getImagesDatas() {
      return this.imagesDatas;
    }

    public int getGroupId() {
      return this.groupId;
    }

    public String getCategory() {
      return this.category;
    }

    public String getTitle() {
      return this.title;
    }

    public String getDescription() {
      return this.description;
    }

    @Deprecated
    public String getBrand() {
      return this.brand;
    }

    public String getPriceRange() {
      return this.priceRange;
    }

    public String getGender() {
      return this.gender;
    }

    public String getDiscountRange() {
      return this.discountRange;
    }

    public Boolean getIsVip() {
      return this.isVip;
    }

    public Integer getRangeId() {
      return this.rangeId;
    }

    public Double getSellPrice() {
      return this.sellPrice;
    }

    public Double getPublicPrice() {
      return this.publicPrice;
    }

    public String getSizeFamily() {
      return this.sizeFamily;
    }

    public String getColor() {
      return this.color;
    }

    public String getSaleEndDate() {
      return this.saleEndDate;
    }

    public String getDailySalesQuantity() {
      return this.dailySalesQuantity;
    }

    public String getDailySalesAmount() {
      return this.dailySalesAmount;
    }

    public String getSaleName() {
      return this.saleName;
    }

    public String getSaleImageUrl() {
      return this.saleImageUrl;
    }

    public Integer getSaleId() {
      return this.saleId;
    }

    public String getLength() {
      return this.length;
    }

    public Boolean getUnsuitableForUnderaged() {
      return this.unsuitableForUnderaged;
    }

    public List<SizeData> getSizeDatas() {
      return this.sizeDatas;
    }

    /**
     * Writes the fields in the same index order as the $responseFields array. Boxed values such as
     * rangeId, sellPrice and saleId are passed through, so a null is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each image item writes itself through its own marshaller, in the same way edges are
          // written in ProductsBySaleId.
          writer.writeList($responseFields[1], imagesDatas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ImagesData $item : (List<ImagesData>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // The primitive groupId is autoboxed to fit writeInt's Integer parameter.
          writer.writeInt($responseFields[2], groupId);
          writer.writeString($responseFields[3], category);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], description);
          writer.writeString($responseFields[6], brand);
          writer.writeString($responseFields[7], priceRange);
          writer.writeString($responseFields[8], gender);
          writer.writeString($responseFields[9], discountRange);
          writer.writeBoolean($responseFields[10], isVip);
          writer.writeInt($responseFields[11], rangeId);
          writer.writeDouble($responseFields[12], sellPrice);
          writer.writeDouble($responseFields[13], publicPrice);
          writer.writeString($responseFields[14], sizeFamily);
          writer.writeString($responseFields[15], color);
          writer.writeString($responseFields[16], saleEndDate);
          writer.writeString($responseFields[17], dailySalesQuantity);
          writer.writeString($responseFields[18], dailySalesAmount);
          writer.writeString($responseFields[19], saleName);
          writer.writeString($responseFields[20], saleImageUrl);
          writer.writeInt($responseFields[21], saleId);
          writer.writeString($responseFields[22], length);
          writer.writeBoolean($responseFields[23], unsuitableForUnderaged);
          // sizeDatas goes last, at index 24, matching its position in the array and in the
          // Mapper.
          writer.writeList($responseFields[24], sizeDatas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SizeData $item : (List<SizeData>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once, on the first call. The nested image and size lists are rendered through their
      // own toString.
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "imagesDatas=" + imagesDatas + ", "
          + "groupId=" + groupId + ", "
          + "category=" + category + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "brand=" + brand + ", "
          + "priceRange=" + priceRange + ", "
          + "gender=" + gender + ", "
          + "discountRange=" + discountRange + ", "
          + "isVip=" + isVip + ", "
          + "rangeId=" + rangeId + ", "
          + "sellPrice=" + sellPrice + ", "
          + "publicPrice=" + publicPrice + ", "
          + "sizeFamily=" + sizeFamily + ", "
          + "color=" + color + ", "
          + "saleEndDate=" + saleEndDate + ", "
          + "dailySalesQuantity=" + dailySalesQuantity + ", "
          + "dailySalesAmount=" + dailySalesAmount + ", "
          + "saleName=" + saleName + ", "
          + "saleImageUrl=" + saleImageUrl + ", "
          + "saleId=" + saleId + ", "
          + "length=" + length + ", "
          + "unsuitableForUnderaged=" + unsuitableForUnderaged + ", "
          + "sizeDatas=" + sizeDatas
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
        // Each nullable field uses the same pattern: null equals only null, and otherwise the
        // field's own equals decides. groupId is compared with == because it is a primitive.
        return this.__typename.equals(that.__typename)
         && (this.imagesDatas == null ? that.imagesDatas == null : this.imagesDatas.equals(that.imagesDatas))
         && this.groupId == that.groupId
         && (this.category == null ? that.category == null : this.category.equals(that.category))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.brand == null ? that.brand == null : this.brand.equals(that.brand))
         && (this.priceRange == null ? that.priceRange == null : this.priceRange.equals(that.priceRange))
         && (this.gender == null ? that.gender == null : this.gender.equals(that.gender))
         && (this.discountRange == null ? that.discountRange == null : this.discountRange.equals(that.discountRange))
         && (this.isVip == null ? that.isVip == null : this.isVip.equals(that.isVip))
         && (this.rangeId == null ? that.rangeId == null : this.rangeId.equals(that.rangeId))
         && (this.sellPrice == null ? that.sellPrice == null : this.sellPrice.equals(that.sellPrice))
         && (this.publicPrice == null ? that.publicPrice == null : this.publicPrice.equals(that.publicPrice))
         && (this.sizeFamily == null ? that.sizeFamily == null : this.sizeFamily.equals(that.sizeFamily))
         && (this.color == null ? that.color == null : this.color.equals(that.color))
         && (this.saleEndDate == null ? that.saleEndDate == null : this.saleEndDate.equals(that.saleEndDate))
         && (this.dailySalesQuantity == null ? that.dailySalesQuantity == null : this.dailySalesQuantity.equals(that.dailySalesQuantity))
         && (this.dailySalesAmount == null ? that.dailySalesAmount == null : this.dailySalesAmount.equals(that.dailySalesAmount))
         && (this.saleName == null ? that.saleName == null : this.saleName.equals(that.saleName))
         && (this.saleImageUrl == null ? that.saleImageUrl == null : this.saleImageUrl.equals(that.saleImageUrl))
         && (this.saleId == null ? that.saleId == null : this.saleId.equals(that.saleId))
         && (this.length == null ? that.length == null : this.length.equals(that.length))
         && (this.unsuitableForUnderaged == null ? that.unsuitableForUnderaged == null : this.unsuitableForUnderaged.equals(that.unsuitableForUnderaged))
         && (this.sizeDatas == null ? that.sizeDatas == null : this.sizeDatas.equals(that.sizeDatas));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-then-XOR mix over all 25 fields in declaration order. A null field
        // contributes 0, and groupId is XORed in as a raw int.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (imagesDatas == null) ? 0 : imagesDatas.hashCode();
        h *= 1000003;
        h ^= groupId;
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (brand == null) ? 0 : brand.hashCode();
        h *= 1000003;
        h ^= (priceRange == null) ? 0 : priceRange.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (discountRange == null) ? 0 : discountRange.hashCode();
        h *= 1000003;
        h ^= (isVip == null) ? 0 : isVip.hashCode();
        h *= 1000003;
        h ^= (rangeId == null) ? 0 : rangeId.hashCode();
        h *= 1000003;
        h ^= (sellPrice == null) ? 0 : sellPrice.hashCode();
        h *= 1000003;
        h ^= (publicPrice == null) ? 0 : publicPrice.hashCode();
        h *= 1000003;
        h ^= (sizeFamily == null) ? 0 : sizeFamily.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (saleEndDate == null) ? 0 : saleEndDate.hashCode();
        h *= 1000003;
        h ^= (dailySalesQuantity == null) ? 0 : dailySalesQuantity.hashCode();
        h *= 1000003;
        h ^= (dailySalesAmount == null) ? 0 : dailySalesAmount.hashCode();
        h *= 1000003;
        h ^= (saleName == null) ? 0 : saleName.hashCode();
        h *= 1000003;
        h ^= (saleImageUrl == null) ? 0 : saleImageUrl.hashCode();
        h *= 1000003;
        h ^= (saleId == null) ? 0 : saleId.hashCode();
        h *= 1000003;
        h ^= (length == null) ? 0 : length.hashCode();
        h *= 1000003;
        h ^= (unsuitableForUnderaged == null) ? 0 : unsuitableForUnderaged.hashCode();
        h *= 1000003;
        h ^= (sizeDatas == null) ? 0 : sizeDatas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * Both child mappers are created once per Node mapper and reused for every item in both
       * lists.
       */
      final ImagesData.Mapper imagesDataFieldMapper = new ImagesData.Mapper();

      final SizeData.Mapper sizeDataFieldMapper = new SizeData.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the image list, opening each element as a nested object and passing it to the
        // shared image mapper.
        final List<ImagesData> imagesDatas = reader.readList($responseFields[1], new ResponseReader.ListReader<ImagesData>() {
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
        // readInt returns an Integer, which is unboxed here into the primitive groupId.
        final int groupId = reader.readInt($responseFields[2]);
        final String category = reader.readString($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        final String brand = reader.readString($responseFields[6]);
        final String priceRange = reader.readString($responseFields[7]);
        final String gender = reader.readString($responseFields[8]);
        final String discountRange = reader.readString($responseFields[9]);
        final Boolean isVip = reader.readBoolean($responseFields[10]);
        // Kept boxed, so a missing rangeId stays null.
        final Integer rangeId = reader.readInt($responseFields[11]);
        final Double sellPrice = reader.readDouble($responseFields[12]);
        final Double publicPrice = reader.readDouble($responseFields[13]);
        final String sizeFamily = reader.readString($responseFields[14]);
        final String color = reader.readString($responseFields[15]);
        final String saleEndDate = reader.readString($responseFields[16]);
        final String dailySalesQuantity = reader.readString($responseFields[17]);
        final String dailySalesAmount = reader.readString($responseFields[18]);
        final String saleName = reader.readString($responseFields[19]);
        final String saleImageUrl = reader.readString($responseFields[20]);
        final Integer saleId = reader.readInt($responseFields[21]);
        final String length = reader.readString($responseFields[22]);
        final Boolean unsuitableForUnderaged = reader.readBoolean($responseFields[23]);
        // Reads the size list the same way as the image list, using the shared size mapper.
        final List<SizeData> sizeDatas = reader.readList($responseFields[24], new ResponseReader.ListReader<SizeData>() {
          @Override
          public SizeData read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SizeData>() {
              @Override
              public SizeData read(ResponseReader reader) {
                return sizeDataFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments are positional and many are Strings, so two swapped fields would still
        // compile. The order must match the constructor's parameter list exactly.
        return new Node(__typename, imagesDatas, groupId, category, title, description, brand, priceRange, gender, discountRange, isVip, rangeId, sellPrice, publicPrice, sizeFamily, color, saleEndDate, dailySalesQuantity, dailySalesAmount, saleName, saleImageUrl, saleId, length, unsuitableForUnderaged, sizeDatas);
      }
    }
  }

  /**
   * One image entry. The value is read from the url field of the schema but stored as imagesDatas.
   * Both fields are required.
   */
  public static class ImagesData {
    /**
     * In each entry, the first string is the response key and the second is the schema field name.
     * Index 1 therefore reads the key imagesDatas, which QUERY_DOCUMENT sets as the alias of url.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("imagesDatas", "url", null, false, Collections.emptyList())
          };

    final String __typename;

    @Deprecated
    final String imagesDatas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are checked non-null, so equals and hashCode can call them without null guards.
     */
    public ImagesData(String __typename, @Deprecated String imagesDatas) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.imagesDatas = Utils.checkNotNull(imagesDatas, "imagesDatas == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    @Deprecated
    public String getImagesDatas() {
      return this.imagesDatas;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written back under the key imagesDatas, not url, because the response key is what the
          // writer uses.
          writer.writeString($responseFields[1], imagesDatas);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ImagesData{"
          + "__typename=" + __typename + ", "
          + "imagesDatas=" + imagesDatas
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
         && this.imagesDatas.equals(that.imagesDatas);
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
        // Example of the mix: after the first multiply, h is 1000003 XOR the hash of __typename.
        // That result is multiplied by 1000003 again before the image value's hash is XORed in.
        h ^= imagesDatas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ImagesData> {
      @Override
      public ImagesData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value is read by its response key, so this works only while QUERY_DOCUMENT keeps the
        // imagesDatas alias on url.
        final String imagesDatas = reader.readString($responseFields[1]);
        return new ImagesData(__typename, imagesDatas);
      }
    }
  }

  /**
   * One size option of a product. __typename and size are checked non-null, productId is a
   * primitive int, and stock, standardSize and sizePosition may be null.
   */
  public static class SizeData {
    /**
     * Indices 0 to 5 are the read and write order used by the Mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("size", "size", null, false, Collections.emptyList()),
            ResponseField.forInt("productId", "productId", null, false, Collections.emptyList()),
            ResponseField.forInt("stock", "stock", null, true, Collections.emptyList()),
            ResponseField.forString("standardSize", "standardSize", null, true, Collections.emptyList()),
            ResponseField.forString("sizePosition", "sizePosition", null, true, Collections.emptyList())
          };

    final String __typename;

    final String size;

    final int productId;

    final Integer stock;

    final String standardSize;

    final String sizePosition;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and size are checked here. productId cannot be null because it is a
     * primitive.
     */
    public SizeData(String __typename, String size, int productId,
        Integer stock, String standardSize, String sizePosition) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.size = Utils.checkNotNull(size, "size == null");
      this.productId = productId;
      this.stock = stock;
      this.standardSize = standardSize;
      this.sizePosition = sizePosition;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getSize() {
      return this.size;
    }

    public int getProductId() {
      return this.productId;
    }

    public Integer getStock() {
      return this.stock;
    }

    public String getStandardSize() {
      return this.standardSize;
    }

    public String getSizePosition() {
      return this.sizePosition;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], size);
          writer.writeInt($responseFields[2], productId);
          // stock is a boxed Integer and may be null. It is passed through to the writer as is.
          writer.writeInt($responseFields[3], stock);
          writer.writeString($responseFields[4], standardSize);
          writer.writeString($responseFields[5], sizePosition);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SizeData{"
          + "__typename=" + __typename + ", "
          + "size=" + size + ", "
          + "productId=" + productId + ", "
          + "stock=" + stock + ", "
          + "standardSize=" + standardSize + ", "
          + "sizePosition=" + sizePosition
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SizeData) {
        SizeData that = (SizeData) o;
        // size and __typename can skip null guards because the constructor rejected null for both.
        // productId is compared by value.
        return this.__typename.equals(that.__typename)
         && this.size.equals(that.size)
         && this.productId == that.productId
         && (this.stock == null ? that.stock == null : this.stock.equals(that.stock))
         && (this.standardSize == null ? that.standardSize == null : this.standardSize.equals(that.standardSize))
         && (this.sizePosition == null ? that.sizePosition == null : this.sizePosition.equals(that.sizePosition));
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
        h ^= size.hashCode();
        h *= 1000003;
        // productId is XORed in directly as an int, while a null stock contributes 0 on the next
        // step.
        h ^= productId;
        h *= 1000003;
        h ^= (stock == null) ? 0 : stock.hashCode();
        h *= 1000003;
        h ^= (standardSize == null) ? 0 : standardSize.hashCode();
        h *= 1000003;
        h ^= (sizePosition == null) ? 0 : sizePosition.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SizeData> {
      @Override
      public SizeData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String size = reader.readString($responseFields[1]);
        // Unboxed into the primitive productId. stock on the next line stays boxed so it can hold
        // null.
        final int productId = reader.readInt($responseFields[2]);
        final Integer stock = reader.readInt($responseFields[3]);
        final String standardSize = reader.readString($responseFields[4]);
        final String sizePosition = reader.readString($responseFields[5]);
        return new SizeData(__typename, size, productId, stock, standardSize, sizePosition);
      }
    }
  }

  /**
   * Parsed response data of the getProductBySaleId query.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds a single entry. The argument map tells the runtime that each of the four field
     * arguments is a Variable reference, named after the matching key in Variables, and not a
     * literal value. The map capacities, 4 and 2, equal the number of entries put into each map.
     */
    static final ResponseField[] $responseFields = {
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
         .build(), true, Collections.emptyList())
    };

    /**
     * Declared optional in $responseFields, so a reply with a null result produces a Data whose
     * field is null.
     */
    final ProductsBySaleId productsBySaleId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ProductsBySaleId productsBySaleId) {
      // No null check, unlike the nested classes, because the top-level field is optional.
      this.productsBySaleId = productsBySaleId;
    }

    public ProductsBySaleId getProductsBySaleId() {
      return this.productsBySaleId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null, without asking for a marshaller.
          writer.writeObject($responseFields[0], productsBySaleId != null ? productsBySaleId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "productsBySaleId=" + productsBySaleId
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
        // Equal when both results are null, or when both are present and equal field by field.
        return (this.productsBySaleId == null ? that.productsBySaleId == null : this.productsBySaleId.equals(that.productsBySaleId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null result, h starts at 1, becomes 1000003 after the multiply,
        // and stays 1000003 after XOR with 0. That value is cached and returned from then on.
        int h = 1;
        h *= 1000003;
        h ^= (productsBySaleId == null) ? 0 : productsBySaleId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data mapper. Data.Mapper itself is created fresh on each
       * responseFieldMapper() call.
       */
      final ProductsBySaleId.Mapper productsBySaleIdFieldMapper = new ProductsBySaleId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The root of the parse. Everything below ProductsBySaleId is read through the nested
        // mappers created inside it.
        final ProductsBySaleId productsBySaleId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ProductsBySaleId>() {
          @Override
          public ProductsBySaleId read(ResponseReader reader) {
            return productsBySaleIdFieldMapper.map(reader);
          }
        });
        return new Data(productsBySaleId);
      }
    }
  }

  /**
   * saleId has no default and is checked only in build(). The three optional arguments start as
   * Input.absent(), which Variables leaves out of both its value map and its marshaller.
   */
  public static final class Builder {
    private String saleId;

    /**
     * Absent until a setter is called. An absent input sends no facetFilters key at all.
     */
    private Input<List<FacetInput>> facetFilters = Input.absent();

    private Input<PaginationInput> pagination = Input.absent();

    private Input<SortEnum> sort = Input.absent();

    Builder() {
    }

    public Builder saleId(String saleId) {
      this.saleId = saleId;
      return this;
    }

    /**
     * fromNullable marks the input as defined even when the list is null. For example,
     * facetFilters(null) sends "facetFilters": null, while never calling the setter sends nothing.
     */
    public Builder facetFilters(List<FacetInput> facetFilters) {
      this.facetFilters = Input.fromNullable(facetFilters);
      return this;
    }

    public Builder pagination(PaginationInput pagination) {
      // Same rule as facetFilters: a null argument becomes an explicit null in the request.
      this.pagination = Input.fromNullable(pagination);
      return this;
    }

    public Builder sort(SortEnum sort) {
      // Same rule: sort(null) is sent as an explicit null, while leaving sort unset omits the key.
      this.sort = Input.fromNullable(sort);
      return this;
    }

    /**
     * Sets {@link Input} for facetFilters.
     */
    public Builder facetFiltersInput(Input<List<FacetInput>> facetFilters) {
      // Passing Input.absent() here undoes an earlier facetFilters call. A null reference is
      // rejected with an exception.
      this.facetFilters = Utils.checkNotNull(facetFilters, "facetFilters == null");
      return this;
    }

    /**
     * Sets {@link Input} for pagination.
     */
    public Builder paginationInput(Input<PaginationInput> pagination) {
      // Passing Input.absent() here undoes an earlier pagination call. A null reference is
      // rejected.
      this.pagination = Utils.checkNotNull(pagination, "pagination == null");
      return this;
    }

    /**
     * Sets {@link Input} for sort.
     */
    public Builder sortInput(Input<SortEnum> sort) {
      // Passing Input.absent() here undoes an earlier sort call. A null reference is rejected.
      this.sort = Utils.checkNotNull(sort, "sort == null");
      return this;
    }

    public GetProductBySaleIdQuery build() {
      // The one required argument. A builder with only saleId set still builds, with the three
      // absent optional inputs.
      Utils.checkNotNull(saleId, "saleId == null");
      return new GetProductBySaleIdQuery(saleId, facetFilters, pagination, sort);
    }
  }

  /**
   * Holds the four query arguments and derives from them the value map and the JSON marshaller.
   * Both of these skip any argument that is absent.
   */
  public static final class Variables extends Operation.Variables {
    private final String saleId;

    private final Input<List<FacetInput>> facetFilters;

    private final Input<PaginationInput> pagination;

    private final Input<SortEnum> sort;

    /**
     * Insertion-ordered, so keys always come in the order saleId, facetFilters, pagination, sort,
     * minus any that are absent. It is transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String saleId, Input<List<FacetInput>> facetFilters,
        Input<PaginationInput> pagination, Input<SortEnum> sort) {
      this.saleId = saleId;
      this.facetFilters = facetFilters;
      this.pagination = pagination;
      this.sort = sort;
      // saleId is always present. Example: a builder given saleId "42" and sort(null) gives the
      // map {saleId=42, sort=null}, with no facetFilters or pagination keys.
      this.valueMap.put("saleId", saleId);
      // defined separates "not given", which is skipped, from "given as null", which is stored as
      // a null value.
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

    @Override public Map<String, Object> valueMap() {
      // A read-only view: callers cannot change it, and it always reflects the map filled in the
      // constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // saleId is written as the ID custom scalar, so the ScalarTypeAdapters passed to
          // composeRequestBody decide its JSON form.
          writer.writeCustom("saleId", CustomType.ID, saleId);
          if (facetFilters.defined) {
            // A defined but null list is written as null with no list writer. A non-null list is
            // written item by item.
            writer.writeList("facetFilters", facetFilters.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (FacetInput $item : facetFilters.value) {
                  // Null elements inside the list are kept, as JSON nulls, instead of being
                  // dropped.
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (pagination.defined) {
            // A defined null pagination is written as null. Otherwise the input object writes its
            // own fields.
            writer.writeObject("pagination", pagination.value != null ? pagination.value.marshaller() : null);
          }
          if (sort.defined) {
            // The enum is sent as its rawValue string. A defined null sort is written as null.
            writer.writeString("sort", sort.value != null ? sort.value.rawValue() : null);
          }
        }
      };
    }
  }
}
