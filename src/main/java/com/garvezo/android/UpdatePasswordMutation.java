/*
 * Describes a GraphQL mutation for Apollo that sends the current and new password and reads back
 * one boolean field. The constructor or the Builder rejects null inputs, then stores them in
 * Variables, whose marshaller writes them into the request that composeRequestBody builds through
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * uses Data.Mapper to read the field described in Data.$responseFields. wrapData returns its
 * argument, so the operation's raw and wrapped data types are the same Data class.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("ALL")
public final class UpdatePasswordMutation implements Mutation<UpdatePasswordMutation.Data, UpdatePasswordMutation.Data, UpdatePasswordMutation.Variables> {
  /**
   * Returned by operationId(); the request composer can send it in place of the query text when
   * persisted queries are enabled.
   */
  public static final String OPERATION_ID = "cb6552b6210799016b1eb95af8fb647728309a6ae132dafcb34cf20954d7371b";

  /**
   * Minified once when the class loads. The variable names $password and $newPassword must match
   * the keys written by Variables and the argument map in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updatePassword($password: String!, $newPassword: String!) {\n"
        + "  updatePassword(password:$password, newPassword:$newPassword)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updatePassword";
    }
  };

  private final UpdatePasswordMutation.Variables variables;

  /**
   * Both inputs are checked here, so direct construction and Builder.build() reject null in the
   * same way. Empty strings pass.
   */
  public UpdatePasswordMutation(String password, String newPassword) {
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(newPassword, "newPassword == null");
    variables = new UpdatePasswordMutation.Variables(password, newPassword);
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
  public UpdatePasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdatePasswordMutation.Data> responseFieldMapper() {
    return new UpdatePasswordMutation.Data.Mapper();
  }

  /**
   * Raw and wrapped data share one type, so no conversion is needed.
   */
  @Override
  public UpdatePasswordMutation.Data wrapData(UpdatePasswordMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so this overload can reuse the BufferedSource path. The
   * overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<UpdatePasswordMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default overloads pass writeQueryDocument=false and enablePersistedQueries=true. The
    // three-argument overload below lets the caller choose both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean writeQueryDocument, boolean enablePersistedQueries,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, writeQueryDocument, enablePersistedQueries, scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    /**
     * The single field maps response key "updatePassword" to a boolean field, with its two
     * arguments bound to the operation variables. The true flag marks it optional, so a null value
     * in the response is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updatePassword", "updatePassword", new UnmodifiableMapBuilder<String, Object>(2)
        .put("password", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "password")
        .build())
        .put("newPassword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "newPassword")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean updatePassword;

    /**
     * Lazily cached results. The only field is final, so two threads that race to fill a cache
     * compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean updatePassword) {
      this.updatePassword = updatePassword;
    }

    public Boolean getUpdatePassword() {
      return this.updatePassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], updatePassword);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updatePassword=" + updatePassword
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatePasswordMutation.Data) {
        UpdatePasswordMutation.Data that = (UpdatePasswordMutation.Data) o;
        // Equality depends only on updatePassword, and two null values count as equal.
        return ((this.updatePassword == null) ? (that.updatePassword == null) : this.updatePassword.equals(that.updatePassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For a null field this gives 1 * 1000003 ^ 0 = 1000003. For Boolean.TRUE it is 1000003 ^
        // 1231.
        h *= 1000003;
        h ^= (updatePassword == null) ? 0 : updatePassword.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode, so a thread that sees the flag also sees the stored
        // hash through volatile ordering.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatePasswordMutation.Data> {
      @Override
      public UpdatePasswordMutation.Data map(ResponseReader reader) {
        // Reads through the same $responseFields entry that marshaller() writes, so a Data value
        // survives a write and read unchanged.
        final Boolean updatePassword = reader.readBoolean($responseFields[0]);
        return new UpdatePasswordMutation.Data(updatePassword);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String password;

    private final String newPassword;

    /**
     * LinkedHashMap keeps password before newPassword. valueMap() returns a read-only view of this
     * map, not a copy.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String password, String newPassword) {
      this.password = password;
      this.newPassword = newPassword;
      this.valueMap.put("password", password);
      this.valueMap.put("newPassword", newPassword);
    }

    public String password() {
      return password;
    }

    public String newPassword() {
      return newPassword;
    }

    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same two keys as valueMap, in the same order.
          writer.writeString("password", password);
          writer.writeString("newPassword", newPassword);
        }
      };
    }
  }

  /**
   * Both fields start as null. build() throws through checkNotNull if either setter was skipped or
   * was given null.
   */
  public static final class Builder {
    private String password;

    private String newPassword;

    Builder() {
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder newPassword(String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    public UpdatePasswordMutation build() {
      Utils.checkNotNull(password, "password == null");
      Utils.checkNotNull(newPassword, "newPassword == null");
      return new UpdatePasswordMutation(password, newPassword);
    }
  }
}
