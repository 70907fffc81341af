/*
 * Describes one GraphQL mutation that sends a member id and reads back a single nullable boolean
 * named closeAccount. The operation object holds the variables and gives Apollo the query
 * document, the response mapper and the request body. Variables writes memberId as the ID scalar,
 * and Data.Mapper turns the response object into a Data. A caller builds the mutation with the
 * constructor or the Builder, both of which reject a null memberId. It then passes the mutation to
 * an Apollo client, which sends it with composeRequestBody and reads the reply through a parse
 * method or responseFieldMapper.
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

/**
 * Closes the account of the signed-in member.
 */
public final class CloseAccountMutation implements Mutation<CloseAccountMutation.Data, CloseAccountMutation.Data, CloseAccountMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request body composer uses it when automatic
   * persisted queries are asked for.
   */
  public static final String OPERATION_ID = "3a6bfa7bc7515d9e331971d883bbb5a265146ac95cc4dd673c784e30c11cc60f";

  /**
   * Minified once when the class loads; the $memberId placeholder must keep the same name as the
   * key used in Variables.valueMap and marshaller, or the variable sent would not match the one
   * the document declares.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CloseAccount($memberId: ID!) {\n"
        + "  closeAccount(memberId: $memberId)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CloseAccount";
    }
  };

  private final CloseAccountMutation.Variables variables;

  /**
   * Fails at once on a null memberId, since the document declares the variable as ID!, which is
   * non-null.
   */
  public CloseAccountMutation(String memberId) {
    Utils.checkNotNull(memberId, "memberId == null");
    variables = new CloseAccountMutation.Variables(memberId);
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
  public CloseAccountMutation.Data wrapData(CloseAccountMutation.Data data) {
    return data;
  }

  @Override
  public CloseAccountMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CloseAccountMutation.Data> responseFieldMapper() {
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
  public Response<CloseAccountMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CloseAccountMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that every parse overload ends in the BufferedSource
    // version and its single parser call.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CloseAccountMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CloseAccountMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false, true: no automatic persisted query, and the full query document is included in the
    // body.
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
   * Lets memberId be set in steps; build() repeats the null check, so a forgotten setter fails at
   * build time rather than when the request is sent.
   */
  public static final class Builder {
    private String memberId;

    Builder() {
    }

    public Builder memberId(String memberId) {
      this.memberId = memberId;
      return this;
    }

    public CloseAccountMutation build() {
      Utils.checkNotNull(memberId, "memberId == null");
      return new CloseAccountMutation(memberId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String memberId;

    /**
     * Insertion-ordered map from variable name to value, filled once in the constructor;
     * transient, so it is left out of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String memberId) {
      this.memberId = memberId;
      this.valueMap.put("memberId", memberId);
    }

    public String memberId() {
      return memberId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove the variables sent with the
      // request.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the ScalarTypeAdapters in use decide its wire
          // form.
          writer.writeCustom("memberId", CustomType.ID, memberId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable boolean field; its memberId argument is bound to the variable of that name,
     * matching the document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("closeAccount", "closeAccount", new UnmodifiableMapBuilder<String, Object>(1)
          .put("memberId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "memberId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean closeAccount;

    /**
     * Cached string; since the field it prints is final, two threads that race to build it produce
     * the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean closeAccount) {
      this.closeAccount = closeAccount;
    }

    public Boolean getCloseAccount() {
      return this.closeAccount;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], closeAccount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "closeAccount=" + closeAccount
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
        return (this.closeAccount == null ? that.closeAccount == null : this.closeAccount.equals(that.closeAccount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h starts at 1, becomes 1000003, then is XORed with the boolean's hash, so
      // TRUE (hash 1231) gives 1001100, FALSE (1237) gives 1001110 and null gives 1000003. The
      // hash is stored before the volatile flag is set, so a thread that sees the flag also sees
      // the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (closeAccount == null) ? 0 : closeAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the one boolean by its response name; a null value gives a Data whose
        // getCloseAccount() returns null.
        final Boolean closeAccount = reader.readBoolean($responseFields[0]);
        return new Data(closeAccount);
      }
    }
  }
}
