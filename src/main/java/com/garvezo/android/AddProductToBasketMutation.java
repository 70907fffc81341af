/*
 * Defines the AddProductToBasket GraphQL mutation for the Apollo client. It carries a product ID,
 * a sale ID and a quantity as variables, supplies the query text and operation ID used to compose
 * the request body, and maps the JSON reply into typed, immutable objects. A caller builds the
 * operation with the constructor or the Builder. On reply, every parse overload reaches
 * SimpleOperationResponseParser, which builds the result through Data.Mapper and then
 * AddProductToBasket.Mapper. Each result object's marshaller writes its fields back in the same
 * order its mapper reads them, and each caches its toString and hashCode on first use.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("all")
public final class AddProductToBasketMutation implements Mutation<AddProductToBasketMutation.Data, AddProductToBasketMutation.Data, AddProductToBasketMutation.Variables> {
  /**
   * Identifier that operationId() hands to the client runtime.
   */
  public static final String OPERATION_ID = "b846026c45d525f670fa3a6f6090f03e1e796120e9a2d7f14452285a1295ae33";

  /**
   * Minified once, when the class loads. The selection asks for __typename plus three fields, and
   * each alias equals its field name, so the reply keys match the names the AddProductToBasket
   * mapper reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AddProductToBasket($productId: ID!, $saleId: ID!, $quantity: Int!) {\n"
        + "  addProductToBasket(productId: $productId, saleId: $saleId, quantity:$quantity) {\n"
        + "    __typename\n"
        + "    remainingTime:remainingTime\n"
        + "    productCount:productCount\n"
        + "    updatedAt:updatedAt\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance for all mutations of this kind; name() returns the same name that
   * QUERY_DOCUMENT declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddProductToBasket";
    }
  };

  private final AddProductToBasketMutation.Variables variables;

  /**
   * Rejects null IDs before any request exists. quantity is a primitive, so it can't be null, and
   * it isn't range-checked: 0 or a negative count passes straight through to the server.
   */
  public AddProductToBasketMutation(@NotNull String productId, @NotNull String saleId,
      int quantity) {
    Utils.checkNotNull(productId, "productId == null");
    Utils.checkNotNull(saleId, "saleId == null");
    variables = new AddProductToBasketMutation.Variables(productId, saleId, quantity);
  }

  @Override
  @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public AddProductToBasketMutation.Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ResponseFieldMapper<AddProductToBasketMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; it holds only its nested mapper.
    return new AddProductToBasketMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<AddProductToBasketMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All other parse overloads end here. The shared parser reads the JSON source, builds Data
    // through responseFieldMapper(), and uses scalarTypeAdapters to convert any custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AddProductToBasketMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AddProductToBasketMutation.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    // Uses the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<AddProductToBasketMutation.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: automatic persisted queries off, and the full query document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode and whether to send the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AddProductToBasketMutation.Data wrapData(AddProductToBasketMutation.Data data) {
    // Data is both the raw and the wrapped type in the Mutation signature, so it is returned
    // unchanged.
    return data;
  }

  /**
   * Holds the three inputs twice: as typed fields that the marshaller writes, and as a
   * name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so the map lists productId, saleId and quantity in that
     * order. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String productId;

    private final @NotNull String saleId;

    private final int quantity;

    /**
     * Package-private, so outside code gets Variables only through the mutation, whose constructor
     * has already rejected null IDs. quantity is boxed to Integer when it goes into the map.
     */
    Variables(@NotNull String productId, @NotNull String saleId, int quantity) {
      this.productId = productId;
      this.saleId = saleId;
      this.quantity = quantity;
      this.valueMap.put("productId", productId);
      this.valueMap.put("saleId", saleId);
      this.valueMap.put("quantity", quantity);
    }

    public @NotNull String productId() {
      return productId;
    }

    public @NotNull String saleId() {
      return saleId;
    }

    public int quantity() {
      return quantity;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can't alter the values the request will send.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("productId", CustomType.ID, productId);
          writer.writeCustom("saleId", CustomType.ID, saleId);
          writer.writeInt("quantity", quantity);
        }
      };
    }
  }

  /**
   * Root of the reply: it wraps the single addProductToBasket object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The true flag marks the field as nullable. Each argument points to the operation variable of
     * the same name rather than to a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addProductToBasket", "addProductToBasket", new UnmodifiableMapBuilder<String, Object>(3)
        .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "productId")
        .build())
        .put("saleId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "saleId")
        .build())
        .put("quantity", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "quantity")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AddProductToBasket addProductToBasket;

    /**
     * Caches filled lazily. Every field is final, so a cached value never goes stale, and two
     * threads that race on first use just compute the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddProductToBasket addProductToBasket) {
      this.addProductToBasket = addProductToBasket;
    }

    public @Nullable AddProductToBasket getAddProductToBasket() {
      return this.addProductToBasket;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is passed on as a null marshaller rather than skipped.
          writer.writeObject($responseFields[0], addProductToBasket != null ? addProductToBasket.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addProductToBasket=" + addProductToBasket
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
        // Null-safe comparison: two Data instances whose objects are both null count as equal.
        return (this.addProductToBasket == null) ? (that.addProductToBasket == null) : this.addProductToBasket.equals(that.addProductToBasket);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null object, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (addProductToBasket == null) ? 0 : addProductToBasket.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddProductToBasket.Mapper addProductToBasketFieldMapper = new AddProductToBasket.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested mapper is created once per Data.Mapper and reused for each read.
        final AddProductToBasket addProductToBasket = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddProductToBasket>() {
          @Override
          public AddProductToBasket read(ResponseReader reader) {
            return addProductToBasketFieldMapper.map(reader);
          }
        });
        return new Data(addProductToBasket);
      }
    }
  }

  /**
   * Payload of the reply. All four fields are declared non-nullable, so a null in any of them
   * fails while mapping.
   */
  public static class AddProductToBasket {
    /**
     * Mapper.map and marshaller() both rely on this index order: index 0 is __typename and index 3
     * is updatedAt. The false flag marks each field as non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remainingTime", "remainingTime", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("productCount", "productCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Remaining time to finalise
     */
    final int remainingTime;

    /**
     * Number of product on panier
     */
    final int productCount;

    /**
     * updatedAt of the basket
     */
    final @NotNull String updatedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddProductToBasket(@NotNull String __typename, int remainingTime, int productCount,
        @NotNull String updatedAt) {
      // A null __typename or updatedAt throws a NullPointerException carrying the given message;
      // this is how a reply missing either field shows up.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.remainingTime = remainingTime;
      this.productCount = productCount;
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Remaining time to finalise
     */
    public int getRemainingTime() {
      return this.remainingTime;
    }

    /**
     * Number of product on panier
     */
    public int getProductCount() {
      return this.productCount;
    }

    /**
     * updatedAt of the basket
     */
    public @NotNull String getUpdatedAt() {
      return this.updatedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], remainingTime);
          writer.writeInt($responseFields[2], productCount);
          writer.writeString($responseFields[3], updatedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddProductToBasket{"
          + "__typename=" + __typename + ", "
          + "remainingTime=" + remainingTime + ", "
          + "productCount=" + productCount + ", "
          + "updatedAt=" + updatedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddProductToBasket) {
        AddProductToBasket that = (AddProductToBasket) o;
        // __typename and updatedAt can't be null after construction, so calling equals on them
        // directly can't throw.
        return this.__typename.equals(that.__typename)
         && this.remainingTime == that.remainingTime
         && this.productCount == that.productCount
         && this.updatedAt.equals(that.updatedAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four multiply-then-XOR rounds, one per field, in declaration order, and int overflow
        // simply wraps. After the first round h is 1000003 ^ __typename.hashCode(). That value is
        // multiplied by 1000003 before remainingTime is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.remainingTime;
        h *= 1000003;
        h ^= this.productCount;
        h *= 1000003;
        h ^= this.updatedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddProductToBasket> {
      @Override
      public AddProductToBasket map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer, so a null value throws when it is unboxed into int,
        // before the constructor runs.
        final int remainingTime = reader.readInt($responseFields[1]);
        final int productCount = reader.readInt($responseFields[2]);
        final String updatedAt = reader.readString($responseFields[3]);
        return new AddProductToBasket(__typename, remainingTime, productCount, updatedAt);
      }
    }
  }

  /**
   * Mutable alternative to the constructor. Setters may be called in any order and more than once,
   * and the last call wins.
   */
  public static final class Builder {
    private @NotNull String productId;

    private @NotNull String saleId;

    /**
     * Stays 0 if quantity() is never called.
     */
    private int quantity;

    Builder() {
    }

    public Builder productId(@NotNull String productId) {
      this.productId = productId;
      return this;
    }

    public Builder saleId(@NotNull String saleId) {
      this.saleId = saleId;
      return this;
    }

    public Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    public AddProductToBasketMutation build() {
      // These checks are needed because the setters accept null and both fields start null; the
      // constructor repeats them.
      Utils.checkNotNull(productId, "productId == null");
      Utils.checkNotNull(saleId, "saleId == null");
      return new AddProductToBasketMutation(productId, saleId, quantity);
    }
  }
}
