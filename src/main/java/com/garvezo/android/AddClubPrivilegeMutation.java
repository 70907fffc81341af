/*
 * Describes a GraphQL mutation without variables that asks the server to add the club-privilege
 * service to the basket and reads back the whole basket. The reply is a required addClubPrivilege
 * object whose fields come from the BasketFragment spread. Parsing runs Data.Mapper, then
 * AddClubPrivilege.Mapper, which reads __typename and hands the same reader on to Fragments.Mapper
 * and BasketFragment.Mapper. Each constructor rejects a missing value through checkNotNull, so a
 * reply with a null addClubPrivilege or a null fragment makes parsing throw instead of yielding an
 * empty Data. Writing goes the same way in reverse: Data writes the object, AddClubPrivilege
 * writes __typename, and Fragments adds the basket fields to that same object.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.garvezo.android.fragment.BasketFragment;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Adds the club-privilege (VIP) service to the basket and returns the whole basket.
 */
public final class AddClubPrivilegeMutation implements Mutation<AddClubPrivilegeMutation.Data, AddClubPrivilegeMutation.Data, Operation.Variables> {
  /**
   * Identifier returned by operationId() and handed, together with the document, to the request
   * composer.
   */
  public static final String OPERATION_ID = "6fb34086898024c891b88c629f8c3fec847e6efc9ce272980a1383d1c4e5889f";

  /**
   * The fragment definition is sent in the same document as the mutation, because GraphQL requires
   * every spread fragment to be defined in the request that uses it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AddClubPrivilege {\n"
        + "  addClubPrivilege {\n"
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
   * Name reported by name(); it matches the mutation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddClubPrivilege";
    }
  };

  /**
   * The mutation takes no arguments, so the shared empty variables object is used and the body
   * carries no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public AddClubPrivilegeMutation() {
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
  public AddClubPrivilegeMutation.Data wrapData(AddClubPrivilegeMutation.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddClubPrivilegeMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Builder has nothing to set; build just calls the no-argument constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AddClubPrivilegeMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser uses responseFieldMapper() to build Data, passing
    // through the nested mappers.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddClubPrivilegeMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AddClubPrivilegeMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AddClubPrivilegeMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persistence and true for including the document, so the full
    // text, fragment definition included, is sent.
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

  public static final class Builder {
    Builder() {
    }

    public AddClubPrivilegeMutation build() {
      return new AddClubPrivilegeMutation();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The field is marked non-nullable by the false flag and has no arguments, hence the null
     * argument map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addClubPrivilege", "addClubPrivilege", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final AddClubPrivilege addClubPrivilege;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddClubPrivilege addClubPrivilege) {
      // Null is rejected, matching the non-nullable field, so Mapper throws when the reply has no
      // addClubPrivilege object.
      this.addClubPrivilege = Utils.checkNotNull(addClubPrivilege, "addClubPrivilege == null");
    }

    public AddClubPrivilege getAddClubPrivilege() {
      return this.addClubPrivilege;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null check is needed here, because the constructor already guarantees a value.
          writer.writeObject($responseFields[0], addClubPrivilege.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addClubPrivilege=" + addClubPrivilege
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
        // Compared without a null check, since the constructor forbids null.
        return this.addClubPrivilege.equals(that.addClubPrivilege);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized; the value is 1 * 1000003 XOR addClubPrivilege.hashCode(), which in turn reflects
      // __typename and the basket fragment.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= addClubPrivilege.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddClubPrivilege.Mapper addClubPrivilegeFieldMapper = new AddClubPrivilege.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested reader for the addClubPrivilege object to the inner mapper,
        // which reads both the type name and the fragment fields from that single object.
        final AddClubPrivilege addClubPrivilege = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddClubPrivilege>() {
          @Override
          public AddClubPrivilege read(ResponseReader reader) {
            return addClubPrivilegeFieldMapper.map(reader);
          }
        });
        return new Data(addClubPrivilege);
      }
    }
  }

  public static class AddClubPrivilege {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the data of the fragments spread into this object; their fields sit in the same JSON
     * object as __typename rather than under a field of their own.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required; Mapper always passes a non-null Fragments or has already thrown,
     * so a failure here in practice comes from a null __typename.
     */
    public AddClubPrivilege(String __typename, Fragments fragments) {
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
          // The fragment fields are written into the same object right after __typename, mirroring
          // how Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddClubPrivilege{"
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
      if (o instanceof AddClubPrivilege) {
        AddClubPrivilege that = (AddClubPrivilege) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized; the value is ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with int
      // overflow wrapping.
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

    public static final class Mapper implements ResponseFieldMapper<AddClubPrivilege> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AddClubPrivilege map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes on the same reader, not a nested one, because the fragment's fields are read from
        // the addClubPrivilege object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AddClubPrivilege(__typename, fragments);
      }
    }

    /**
     * Wrapper for the fragments spread into addClubPrivilege; here that is only BasketFragment,
     * which must be present.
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
            // The fragment supplies its own marshaller, and writeFragment lets it add its fields
            // to the object currently being written.
            final ResponseFieldMarshaller $basketFragmentMarshaller = basketFragment.marshaller();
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
          // Equality rests entirely on BasketFragment.equals, since the wrapper holds nothing
          // else.
          return this.basketFragment.equals(that.basketFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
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
         * The fragment entry is keyed on __typename and carries no conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasketFragment.Mapper basketFragmentFieldMapper = new BasketFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives the fragment mapper the current object; a null result makes the
          // Fragments constructor throw.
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
