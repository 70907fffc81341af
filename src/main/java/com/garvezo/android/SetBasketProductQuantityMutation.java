/*
 * Packages an Apollo GraphQL mutation that sends a basket product ID and an integer quantity, and
 * reads back a Basket object through the BasketFragment selection. A caller builds the operation
 * with the constructor or the Builder; both store an immutable Variables. Apollo then composes the
 * request body from QUERY_DOCUMENT and the Variables marshaller. On the way back, parse hands the
 * response to SimpleOperationResponseParser, which drives Data.Mapper,
 * SetBasketProductQuantity.Mapper, Fragments.Mapper and BasketFragment.Mapper in turn. Each
 * response class can write itself back through its marshaller, and it caches its toString and
 * hashCode once they are computed.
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
import com.garvezo.android.fragment.BasketFragment;
import com.garvezo.android.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Sets the quantity of one basket line and returns the basket.
 */
public final class SetBasketProductQuantityMutation implements Mutation<SetBasketProductQuantityMutation.Data, SetBasketProductQuantityMutation.Data, SetBasketProductQuantityMutation.Variables> {
  /**
   * Fixed identifier that operationId returns. Depending on the composeRequestBody flags, it is
   * sent as a persisted-query hash alongside the query text or in place of it.
   */
  public static final String OPERATION_ID = "d07c7262a93f3971228149ccdb7000d9e1d57d38066fb8be38d6aec184df6533";

  /**
   * Query text, minified once when the class loads. The mutation selects only __typename plus the
   * BasketFragment spread, and the fragment definition is appended so the document is
   * self-contained. The field name setBasketProductQuantity here must match the one in
   * Data.$responseFields, because the mapper looks the result up by that name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetBasketProductQuantity($basketProductId: ID!, $quantity: Int!) {\n"
        + "  setBasketProductQuantity(basketProductId: $basketProductId, quantity: $quantity) {\n"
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

  /**
   * Operation name that goes with the request; it matches the name after the mutation keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetBasketProductQuantity";
    }
  };

  /**
   * Set once in the constructor and returned by variables(); Apollo reads it when composing the
   * request body.
   */
  private final SetBasketProductQuantityMutation.Variables variables;

  /**
   * Rejects a null basketProductId before building Variables. Quantity is a primitive, so any int,
   * including zero or a negative value, passes through unchecked.
   */
  public SetBasketProductQuantityMutation(String basketProductId, int quantity) {
    Utils.checkNotNull(basketProductId, "basketProductId == null");
    variables = new SetBasketProductQuantityMutation.Variables(basketProductId, quantity);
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
  public SetBasketProductQuantityMutation.Data wrapData(SetBasketProductQuantityMutation.Data data) {
    // Data is both the parsed type and the wrapped type of this operation, so it is returned
    // unchanged.
    return data;
  }

  @Override
  public SetBasketProductQuantityMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SetBasketProductQuantityMutation.Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call, and each one creates its own nested mapper.
    return new Data.Mapper();
  }

  /**
   * Alternative to the constructor that lets the two variables be set in any order before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SetBasketProductQuantityMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to Apollo's parser, which reads the JSON response and applies responseFieldMapper
    // to its data part. It uses scalarTypeAdapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SetBasketProductQuantityMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SetBasketProductQuantityMutation.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters, so no extra custom scalar mapping is registered.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SetBasketProductQuantityMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Builds the body without a persisted-query hash and with the full query document. This is the
    // same as calling the three-argument overload with false and true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose: autoPersistQueries adds OPERATION_ID as a persisted-query hash, and
    // withQueryDocument controls whether QUERY_DOCUMENT is included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable collector for the two variables. Nothing is checked until build, so the setters accept
   * null.
   */
  public static final class Builder {
    private String basketProductId;

    /**
     * Stays 0 if quantity is never called, and build then sends that 0.
     */
    private int quantity;

    Builder() {
    }

    public Builder basketProductId(String basketProductId) {
      this.basketProductId = basketProductId;
      return this;
    }

    public Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    public SetBasketProductQuantityMutation build() {
      // Fails here if basketProductId was never set or was set to null; the constructor repeats
      // the same check.
      Utils.checkNotNull(basketProductId, "basketProductId == null");
      return new SetBasketProductQuantityMutation(basketProductId, quantity);
    }
  }

  /**
   * Immutable holder of the mutation inputs. The same values are exposed as getters, as a map and
   * through the marshaller that writes the request variables.
   */
  public static final class Variables extends Operation.Variables {
    private final String basketProductId;

    private final int quantity;

    /**
     * Keys must match the $-names in QUERY_DOCUMENT. The LinkedHashMap keeps basketProductId
     * before quantity.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String basketProductId, int quantity) {
      this.basketProductId = basketProductId;
      this.quantity = quantity;
      this.valueMap.put("basketProductId", basketProductId);
      // Stores the quantity boxed as an Integer.
      this.valueMap.put("quantity", quantity);
    }

    public String basketProductId() {
      return basketProductId;
    }

    public int quantity() {
      return quantity;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through the ID custom scalar, so any adapter registered for ID in
          // ScalarTypeAdapters applies. The quantity is a plain Int and needs no adapter.
          writer.writeCustom("basketProductId", CustomType.ID, basketProductId);
          writer.writeInt("quantity", quantity);
        }
      };
    }
  }

  /**
   * Top-level response data. It holds the single mutation result, which may be null because the
   * field is declared nullable.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one response field: the setBasketProductQuantity object, with its two
     * arguments bound to the variables of the same names. It is nullable (true) and has no
     * conditions. The mapper and the marshaller both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("setBasketProductQuantity", "setBasketProductQuantity", new UnmodifiableMapBuilder<String, Object>(2)
          .put("basketProductId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "basketProductId")
            .build())
          .put("quantity", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "quantity")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SetBasketProductQuantity setBasketProductQuantity;

    /**
     * Cached toString result. It is volatile so a value written by one thread is seen by others,
     * and because the fields are final, a cached string never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because the flag is volatile, a thread that reads true
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SetBasketProductQuantity setBasketProductQuantity) {
      this.setBasketProductQuantity = setBasketProductQuantity;
    }

    public SetBasketProductQuantity getSetBasketProductQuantity() {
      return this.setBasketProductQuantity;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null through when there is no result, so the writer records a null object
          // instead of calling a marshaller.
          writer.writeObject($responseFields[0], setBasketProductQuantity != null ? setBasketProductQuantity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; two threads racing here at worst both build equal
      // strings.
      if ($toString == null) {
        $toString = "Data{"
          + "setBasketProductQuantity=" + setBasketProductQuantity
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
        // Null-safe comparison, because the result field may be null.
        return (this.setBasketProductQuantity == null ? that.setBasketProductQuantity == null : this.setBasketProductQuantity.equals(that.setBasketProductQuantity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, is multiplied by 1000003 and is XORed with the field hash. With a
        // null result it is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (setBasketProductQuantity == null) ? 0 : setBasketProductQuantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Reused for every call to map; it holds no per-response state.
       */
      final SetBasketProductQuantity.Mapper setBasketProductQuantityFieldMapper = new SetBasketProductQuantity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object by the name in $responseFields[0] and hands a reader scoped to
        // that object to the nested mapper.
        final SetBasketProductQuantity setBasketProductQuantity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetBasketProductQuantity>() {
          @Override
          public SetBasketProductQuantity read(ResponseReader reader) {
            return setBasketProductQuantityFieldMapper.map(reader);
          }
        });
        return new Data(setBasketProductQuantity);
      }
    }
  }

  /**
   * The mutation's result object: its __typename plus the BasketFragment fields, read from the
   * same JSON object.
   */
  public static class SetBasketProductQuantity {
    /**
     * The code here reads and writes only index 0, which is the required (false) __typename
     * string.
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

    public SetBasketProductQuantity(String __typename, Fragments fragments) {
      // Both arguments are required, so a result without a __typename or without the fragment
      // fails here rather than later.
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
          // Writes the fragment's fields into the same writer, at the same level as __typename.
          // This mirrors how the fragment spread flattens them into one JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SetBasketProductQuantity{"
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
      if (o instanceof SetBasketProductQuantity) {
        SetBasketProductQuantity that = (SetBasketProductQuantity) o;
        // Needs no null checks because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field adds one multiply-by-1000003 and XOR step, so the order of the fields changes
        // the result.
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

    public static final class Mapper implements ResponseFieldMapper<SetBasketProductQuantity> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SetBasketProductQuantity map(ResponseReader reader) {
        // Reads __typename first; the fragment mapper then reads its own fields from the same
        // reader, because the spread puts them on this object rather than on a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SetBasketProductQuantity(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread on the result; here that is only BasketFragment, which is
     * required.
     */
    public static class Fragments {
      final BasketFragment basketFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BasketFragment basketFragment) {
        this.basketFragment = Utils.checkNotNull(basketFragment, "basketFragment == null");
      }

      public BasketFragment getBasketFragment() {
        return this.basketFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $basketFragmentMarshaller = basketFragment.marshaller();
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Relies on BasketFragment.equals for equality of content.
          return this.basketFragment.equals(that.basketFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Gives 1 * 1000003 ^ basketFragment.hashCode(), which is cached after the first call.
          h ^= basketFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor handed to readFragment; it declares no conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasketFragment.Mapper basketFragmentFieldMapper = new BasketFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives the BasketFragment mapper a reader over the current object, so the
          // fragment's fields come from the same level as __typename.
          final BasketFragment basketFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasketFragment>() {
            @Override
            public BasketFragment read(ResponseReader reader) {
              return basketFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(basketFragment);
        }
      }
    }
  }
}
