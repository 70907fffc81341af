/*
 * Runs a GraphQL mutation that sends a member ID, a reset token and a new password, and reads back
 * a member record, a jwt and an optional sessionId. A caller builds the operation through the
 * constructor or the Builder, which wrap the three arguments in Variables. composeRequestBody
 * serializes the query text together with those variables. parse hands the server reply to
 * SimpleOperationResponseParser, which walks Data.Mapper, then
 * CreatePasswordFromResetToken.Mapper, then Member.Mapper, reading fields in the order of each
 * class's $responseFields. The result classes are immutable; each marshaller writes the same
 * fields back in that same order, and toString and hashCode are computed once and cached.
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

public final class CreatePasswordFromResetTokenMutation implements Mutation<CreatePasswordFromResetTokenMutation.Data, CreatePasswordFromResetTokenMutation.Data, CreatePasswordFromResetTokenMutation.Variables> {
  /**
   * Returned by operationId(); when a request body is composed with persisted queries turned on,
   * this value identifies the operation to the server.
   */
  public static final String OPERATION_ID = "fba2c7555018062d59137b24d8cc332fdbb8f2ea96fb429022d6f1f47e4cabc1";

  /**
   * minify collapses the whitespace so requests carry compact text. The variable is spelled
   * memberID but the server argument is memberId, and Data.$responseFields must reference the
   * variable by the memberID spelling. Each alias such as id:id sets the response key that the
   * matching $responseFields entry reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createPasswordFromResetToken($memberID: ID!, $token: String!, $newPassword:String!) {\n"
        + "  createPasswordFromResetToken(memberId:$memberID, token:$token, newPassword:$newPassword) {\n"
        + "    __typename\n"
        + "    member:member {\n"
        + "      __typename\n"
        + "      id:id\n"
        + "      civility:civility\n"
        + "      email:email\n"
        + "      birthDate:birthDate\n"
        + "      phoneNumber:phoneNumber\n"
        + "      orderCount:orderCount\n"
        + "    }\n"
        + "    jwt:jwt\n"
        + "    sessionId:sessionId\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by every call to name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createPasswordFromResetToken";
    }
  };

  private final CreatePasswordFromResetTokenMutation.Variables variables;

  /**
   * All three arguments are checked before Variables is built, so Variables never holds a null
   * value; Utils.checkNotNull throws a NullPointerException carrying the given message.
   */
  public CreatePasswordFromResetTokenMutation(String memberID, String token, String newPassword) {
    Utils.checkNotNull(memberID, "memberID == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(newPassword, "newPassword == null");
    variables = new CreatePasswordFromResetTokenMutation.Variables(memberID, token, newPassword);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreatePasswordFromResetTokenMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreatePasswordFromResetTokenMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; it keeps only child mapper instances and no per-response state.
    return new CreatePasswordFromResetTokenMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreatePasswordFromResetTokenMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing runs through Data.Mapper, which responseFieldMapper() supplies to the parser through
    // this operation.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreatePasswordFromResetTokenMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreatePasswordFromResetTokenMutation.Data> parse(final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreatePasswordFromResetTokenMutation.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false turns off automatic persisted queries and true includes the query text, so this body
    // always carries the full QUERY_DOCUMENT plus the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose, for example (true, false) to send only the operation id without the
    // query text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public CreatePasswordFromResetTokenMutation.Data wrapData(
      final CreatePasswordFromResetTokenMutation.Data data) {
    // Data is also the wrapped type, so the parsed value is handed back unchanged.
    return data;
  }

  /**
   * Setters accept null without complaint; nothing is checked until build(), so a setter that was
   * never called surfaces there rather than when the request is sent.
   */
  public static final class Builder {
    private String memberID;

    private String token;

    private String newPassword;

    Builder() {
    }

    public Builder memberID(String memberID) {
      this.memberID = memberID;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder newPassword(String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    /**
     * Fails on the first null in the order memberID, token, newPassword; the constructor then runs
     * the same checks again.
     */
    public CreatePasswordFromResetTokenMutation build() {
      Utils.checkNotNull(memberID, "memberID == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(newPassword, "newPassword == null");
      return new CreatePasswordFromResetTokenMutation(memberID, token, newPassword);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists memberID, token and newPassword
     * in that order. Being transient, it is excluded from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String memberID;

    private final String token;

    private final String newPassword;

    /**
     * Package-private, so outside code builds Variables only through the mutation's constructor,
     * which has already rejected nulls.
     */
    Variables(String memberID, String token, String newPassword) {
      this.memberID = memberID;
      this.token = token;
      this.newPassword = newPassword;
      this.valueMap.put("memberID", memberID);
      this.valueMap.put("token", token);
      this.valueMap.put("newPassword", newPassword);
    }

    public String memberID() {
      return memberID;
    }

    public String token() {
      return token;
    }

    public String newPassword() {
      return newPassword;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view; a caller that tries to change it gets an
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // memberID is written as the custom ID type, so the scalar adapter registered for
          // CustomType.ID decides how it is encoded, while token and newPassword are written as
          // plain strings.
          writer.writeCustom("memberID", CustomType.ID, memberID);
          writer.writeString("token", token);
          writer.writeString("newPassword", newPassword);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one non-nullable object field whose arguments map each server argument to a variable
     * reference; memberId points at the variable memberID, token at token, and newPassword at
     * newPassword.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createPasswordFromResetToken", "createPasswordFromResetToken", new UnmodifiableMapBuilder<String, Object>(3)
        .put("memberId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "memberID")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
        .put("newPassword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "newPassword")
        .build()).build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final CreatePasswordFromResetToken createPasswordFromResetToken;

    /**
     * Cached result of toString(). It is volatile so other threads see it once set; two threads
     * racing may each build the same string, which is harmless because the fields never change.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot serve as the "not yet
     * computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(CreatePasswordFromResetToken createPasswordFromResetToken) {
      // Null is rejected here, so Mapper.map throws if the reader yields no object for the field.
      this.createPasswordFromResetToken = Utils.checkNotNull(createPasswordFromResetToken, "createPasswordFromResetToken == null");
    }

    public CreatePasswordFromResetToken getCreatePasswordFromResetToken() {
      return this.createPasswordFromResetToken;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The nested object is written through its own marshaller, which emits its fields in its
          // $responseFields order.
          writer.writeObject($responseFields[0], createPasswordFromResetToken.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Data{");
        builder.append("createPasswordFromResetToken=").append(createPasswordFromResetToken);
        builder.append("}");
        $toString = builder.toString();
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
        // The constructor guarantees a non-null field, so no null check is needed before equals.
        return this.createPasswordFromResetToken.equals(that.createPasswordFromResetToken);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With one field the result is (1 * 1000003) ^ childHash, so for a child hash of 5 it
        // gives 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= createPasswordFromResetToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every map call, since the child mapper holds no
       * state.
       */
      final CreatePasswordFromResetToken.Mapper createPasswordFromResetTokenFieldMapper = new CreatePasswordFromResetToken.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a nested reader scoped to the object into the callback, and the
        // callback delegates to the child mapper.
        final CreatePasswordFromResetToken createPasswordFromResetToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreatePasswordFromResetToken>() {
          @Override
          public CreatePasswordFromResetToken read(ResponseReader reader) {
            return createPasswordFromResetTokenFieldMapper.map(reader);
          }
        });
        return new Data(createPasswordFromResetToken);
      }
    }
  }

  public static class CreatePasswordFromResetToken {
    /**
     * Index positions matter: marshal and Mapper.map both address entries by index (0 __typename,
     * 1 member, 2 jwt, 3 sessionId). Of the four, only sessionId is marked nullable (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("member", "member", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwt", "jwt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sessionId", "sessionId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Member member;

    final String jwt;

    final String sessionId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreatePasswordFromResetToken(String __typename, Member member, String jwt,
        String sessionId) {
      // __typename, member and jwt are required and throw on null; sessionId is stored as given
      // and may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.member = Utils.checkNotNull(member, "member == null");
      this.jwt = Utils.checkNotNull(jwt, "jwt == null");
      this.sessionId = sessionId;
    }

    public String get__typename() {
      return this.__typename;
    }

    public Member getMember() {
      return this.member;
    }

    public String getJwt() {
      return this.jwt;
    }

    public String getSessionId() {
      return this.sessionId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], member.marshaller());
          writer.writeString($responseFields[2], jwt);
          writer.writeString($responseFields[3], sessionId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("CreatePasswordFromResetToken{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("member=").append(member).append(", ");
        builder.append("jwt=").append(jwt).append(", ");
        builder.append("sessionId=").append(sessionId);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePasswordFromResetToken) {
        CreatePasswordFromResetToken that = (CreatePasswordFromResetToken) o;
        return this.__typename.equals(that.__typename)
         && this.member.equals(that.member)
         && this.jwt.equals(that.jwt)
         && ((this.sessionId == null) ? (that.sessionId == null) : this.sessionId.equals(that.sessionId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies and then XORs in the next field, so field order changes the result;
        // a null sessionId contributes 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= member.hashCode();
        h *= 1000003;
        h ^= jwt.hashCode();
        h *= 1000003;
        h ^= (sessionId == null) ? 0 : sessionId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreatePasswordFromResetToken> {
      /**
       * Built once per Mapper and reused for each member object read.
       */
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public CreatePasswordFromResetToken map(ResponseReader reader) {
        // Reads follow the array indexes in the same order that marshal writes them; the values
        // are gathered first and the constructor then enforces the non-null rules.
        final String __typename = reader.readString($responseFields[0]);
        final Member member = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        final String jwt = reader.readString($responseFields[2]);
        final String sessionId = reader.readString($responseFields[3]);
        return new CreatePasswordFromResetToken(__typename, member, jwt, sessionId);
      }
    }
  }

  public static class Member {
    /**
     * id is a custom ID scalar; birthDate is a nullable int held as Integer; orderCount is a
     * non-nullable int. civility, birthDate and phoneNumber are the only nullable entries.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("civility", "civility", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("birthDate", "birthDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("orderCount", "orderCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String civility;

    final String email;

    final Integer birthDate;

    final String phoneNumber;

    /**
     * A primitive int, so it is never null. In Mapper.map the Integer returned by readInt is
     * unboxed, and a null value there would throw a NullPointerException.
     */
    final int orderCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Member(String __typename, String id, String civility, String email, Integer birthDate,
        String phoneNumber, int orderCount) {
      // Only __typename, id and email are checked; civility, birthDate and phoneNumber may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.civility = civility;
      this.email = Utils.checkNotNull(email, "email == null");
      this.birthDate = birthDate;
      this.phoneNumber = phoneNumber;
      this.orderCount = orderCount;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getCivility() {
      return this.civility;
    }

    public String getEmail() {
      return this.email;
    }

    public Integer getBirthDate() {
      return this.birthDate;
    }

    public String getPhoneNumber() {
      return this.phoneNumber;
    }

    public int getOrderCount() {
      return this.orderCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because index 1 was built with forCustomType, and writeCustom needs
          // the CustomTypeField subtype to find the adapter for CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], civility);
          writer.writeString($responseFields[3], email);
          writer.writeInt($responseFields[4], birthDate);
          writer.writeString($responseFields[5], phoneNumber);
          writer.writeInt($responseFields[6], orderCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Member{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("id=").append(id).append(", ");
        builder.append("civility=").append(civility).append(", ");
        builder.append("email=").append(email).append(", ");
        builder.append("birthDate=").append(birthDate).append(", ");
        builder.append("phoneNumber=").append(phoneNumber).append(", ");
        builder.append("orderCount=").append(orderCount);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
        // Nullable fields use null-safe comparison, while the required fields and the primitive
        // orderCount are compared directly.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.civility == null) ? (that.civility == null) : this.civility.equals(that.civility))
         && this.email.equals(that.email)
         && ((this.birthDate == null) ? (that.birthDate == null) : this.birthDate.equals(that.birthDate))
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && this.orderCount == that.orderCount;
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
        h ^= (civility == null) ? 0 : civility.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= (birthDate == null) ? 0 : birthDate.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        // orderCount is XORed in as its own value, so orderCount 3 changes the running hash the
        // same way Integer.valueOf(3).hashCode() would.
        h ^= orderCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Member> {
      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the raw value through the scalar adapter registered for
        // CustomType.ID into the String stored in id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String civility = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        // Kept as Integer, so a missing or null birthDate stays null instead of failing.
        final Integer birthDate = reader.readInt($responseFields[4]);
        final String phoneNumber = reader.readString($responseFields[5]);
        // Assigning to int unboxes the result, which requires the response to carry a value for
        // orderCount.
        final int orderCount = reader.readInt($responseFields[6]);
        return new Member(__typename, id, civility, email, birthDate, phoneNumber, orderCount);
      }
    }
  }
}
