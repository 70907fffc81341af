/*
 * Describes the GraphQL mutation that deletes one basket product by id and reads back the whole
 * basket through the BasketFragment selection. The top-level object holds the single
 * basketProductId variable and gives Apollo the document, the mapper and the request body. On the
 * way back, Data.Mapper reads the optional deleteBasketProduct object. Its own Mapper reads
 * __typename and hands the same reader to Fragments.Mapper, which fills a BasketFragment from the
 * fields of that same object. The marshallers follow this path in reverse, so a Data is written
 * back in the shape it was read.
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
 * Removes one basket line (or the club-privilege service) and returns the basket.
 */
public final class DeleteBasketProductMutation implements Mutation<DeleteBasketProductMutation.Data, DeleteBasketProductMutation.Data, DeleteBasketProductMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request body composer uses it when automatic
   * persisted queries are asked for.
   */
  public static final String OPERATION_ID = "8adf5b6d7c0079f6a28af191316911ff378036cbb4c85c7862c281f5490c20d2";

  /**
   * The fragment definition is appended after the operation because GraphQL needs every spread
   * fragment defined in the same document; each selection also asks for __typename, which
   * DeleteBasketProduct.Mapper reads back.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteBasketProduct($basketProductId: ID!) {\n"
        + "  deleteBasketProduct(basketProductId: $basketProductId) {\n"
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

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteBasketProduct";
    }
  };

  private final DeleteBasketProductMutation.Variables variables;

  public DeleteBasketProductMutation(String basketProductId) {
    // Fails at once on a null id, since the document declares basketProductId as ID!, which is
    // non-null.
    Utils.checkNotNull(basketProductId, "basketProductId == null");
    variables = new DeleteBasketProductMutation.Variables(basketProductId);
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
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  @Override
  public DeleteBasketProductMutation.Data wrapData(DeleteBasketProductMutation.Data data) {
    return data;
  }

  @Override
  public DeleteBasketProductMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteBasketProductMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteBasketProductMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteBasketProductMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that every parse overload ends in the BufferedSource
    // version and its single parser call.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<DeleteBasketProductMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DeleteBasketProductMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false, true: no automatic persisted query, and the full document, fragment included, is
    // sent.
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
   * Lets basketProductId be set in steps; build() repeats the null check, so a forgotten setter
   * fails at build time.
   */
  public static final class Builder {
    private String basketProductId;

    Builder() {
    }

    public Builder basketProductId(String basketProductId) {
      this.basketProductId = basketProductId;
      return this;
    }

    public DeleteBasketProductMutation build() {
      Utils.checkNotNull(basketProductId, "basketProductId == null");
      return new DeleteBasketProductMutation(basketProductId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String basketProductId;

    /**
     * Insertion-ordered map from variable name to value, filled once in the constructor;
     * transient, so it is left out of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String basketProductId) {
      this.basketProductId = basketProductId;
      this.valueMap.put("basketProductId", basketProductId);
    }

    public String basketProductId() {
      return basketProductId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables sent with the request.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the ScalarTypeAdapters in use decide its wire
          // form.
          writer.writeCustom("basketProductId", CustomType.ID, basketProductId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One object field whose basketProductId argument is taken from the variable of the same name;
     * the true flag marks it optional, so a null basket is a valid response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteBasketProduct", "deleteBasketProduct", new UnmodifiableMapBuilder<String, Object>(1)
          .put("basketProductId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "basketProductId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteBasketProduct deleteBasketProduct;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteBasketProduct deleteBasketProduct) {
      this.deleteBasketProduct = deleteBasketProduct;
    }

    public DeleteBasketProduct getDeleteBasketProduct() {
      return this.deleteBasketProduct;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null basket is written as null instead of asking a missing object for its
          // marshaller.
          writer.writeObject($responseFields[0], deleteBasketProduct != null ? deleteBasketProduct.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteBasketProduct=" + deleteBasketProduct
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
        return (this.deleteBasketProduct == null ? that.deleteBasketProduct == null : this.deleteBasketProduct.equals(that.deleteBasketProduct));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: 1 times 1000003, XORed with the basket's hash; a null basket leaves the
      // value at 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteBasketProduct == null) ? 0 : deleteBasketProduct.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every read.
       */
      final DeleteBasketProduct.Mapper deleteBasketProductFieldMapper = new DeleteBasketProduct.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the reader of the nested response object to the callback; for a null
        // value the result is null.
        final DeleteBasketProduct deleteBasketProduct = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteBasketProduct>() {
          @Override
          public DeleteBasketProduct read(ResponseReader reader) {
            return deleteBasketProductFieldMapper.map(reader);
          }
        });
        return new Data(deleteBasketProduct);
      }
    }
  }

  /**
   * The basket object returned by the mutation: its __typename plus the fragment data read from
   * that same object.
   */
  public static class DeleteBasketProduct {
    /**
     * Index 0 is the __typename entry that the mapper reads and the marshaller writes.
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
     * Both parts must be non-null; equals and hashCode rely on this and do no null checks of their
     * own.
     */
    public DeleteBasketProduct(String __typename, Fragments fragments) {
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
     * Writes __typename, then lets the fragment write its fields into the same writer, so the
     * output is one flat object as in the response.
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
        $toString = "DeleteBasketProduct{"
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
      if (o instanceof DeleteBasketProduct) {
        DeleteBasketProduct that = (DeleteBasketProduct) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once from both fields: ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash,
      // where the multiplication wraps in int arithmetic; with both hashes 0 the result would be
      // 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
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
     * Order matters: __typename is read first, then the fragment from the same reader, mirroring
     * the marshaller's write order.
     */
    public static final class Mapper implements ResponseFieldMapper<DeleteBasketProduct> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public DeleteBasketProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, not a nested one: the fragment's fields sit beside __typename in one
        // response object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DeleteBasketProduct(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into this selection; here there is only BasketFragment.
     */
    public static class Fragments {
      final BasketFragment basketFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BasketFragment basketFragment) {
        // Rejects null, so a basket whose fragment could not be read fails when the object is
        // built rather than later on use.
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
          return this.basketFragment.equals(that.basketFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Computed once: 1 times 1000003, XORed with the fragment's hash; no null case, since the
        // constructor rejects null.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= basketFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Used only by readFragment below, which calls the callback to build the BasketFragment
         * from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Built once per Fragments.Mapper and reused for every read.
         */
        final BasketFragment.Mapper basketFragmentFieldMapper = new BasketFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback's result goes straight to the Fragments constructor, which rejects a null
          // fragment.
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
