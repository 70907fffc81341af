/*
 * Describes one GraphQL mutation that registers a member and handles both directions of its
 * traffic through the Apollo runtime. Callers build it from the constructor or Builder, which
 * packs the arguments into an immutable Variables object. composeRequestBody serializes those
 * variables, and optionally the query text, into a request body. parse feeds the server JSON
 * through SimpleOperationResponseParser into Data.Mapper, which builds a Data, then
 * RegisterMember, then Member tree. The ResponseField arrays in each of those classes drive both
 * reading and re-writing, so their index order must stay in step with the mappers and marshallers.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Input;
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
import com.garvezo.android.type.DeviceInput;
import com.garvezo.android.type.EnvironmentInput;
import com.garvezo.android.type.RegistrationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegisterMemberMutation implements Mutation<RegisterMemberMutation.Data, RegisterMemberMutation.Data, RegisterMemberMutation.Variables> {
  /**
   * Returned as-is by operationId() to identify this operation apart from its query text.
   */
  public static final String OPERATION_ID = "78196bb27a786a8a2cc1d982a94631c0fb3d1eecbd16207f28b132f55e64fe92";

  /**
   * Minified once when the class loads. Each alias here, such as "jwt: jwt", is the response name
   * that the ResponseField arrays below look up when reading the reply.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RegisterMember($member: RegistrationInput!, $subscriptionURI: String!, $sponsorId: ID, $environment: EnvironmentInput!, $device: DeviceInput) {\n"
        + "  registerMember(member: $member, subscriptionURI: $subscriptionURI, sponsorId: $sponsorId, environment: $environment, device: $device) {\n"
        + "    __typename\n"
        + "    member: member {\n"
        + "      __typename\n"
        + "      id: id\n"
        + "      email: email\n"
        + "      birthDate: birthDate\n"
        + "      phoneNumber: phoneNumber\n"
        + "    }\n"
        + "    jwt: jwt\n"
        + "    sessionId: sessionId\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must match the operation name inside QUERY_DOCUMENT, "RegisterMember".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RegisterMember";
    }
  };

  /**
   * Built once in the constructor and never reassigned, so every body composed from this instance
   * carries the same arguments.
   */
  private final RegisterMemberMutation.Variables variables;

  /**
   * All five arguments are checked for null. An optional argument that should be left out must be
   * passed as Input.absent(), not as null, because a null here throws before Variables is built.
   */
  public RegisterMemberMutation(@NotNull RegistrationInput member,
      @NotNull String subscriptionURI, @NotNull Input<String> sponsorId,
      @NotNull EnvironmentInput environment, @NotNull Input<DeviceInput> device) {
    Utils.checkNotNull(member, "member == null");
    Utils.checkNotNull(subscriptionURI, "subscriptionURI == null");
    Utils.checkNotNull(sponsorId, "sponsorId == null");
    Utils.checkNotNull(environment, "environment == null");
    Utils.checkNotNull(device, "device == null");
    variables = new RegisterMemberMutation.Variables(member, subscriptionURI, sponsorId, environment, device);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RegisterMemberMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. It is the root that parse uses to turn the "data" object
   * into Data.
   */
  @Override
  public ResponseFieldMapper<RegisterMemberMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Returns the value unchanged because this operation uses Data as both its raw and its wrapped
   * type.
   */
  @Override
  public RegisterMemberMutation.Data wrapData(RegisterMemberMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends up here, so a change to response handling needs to be made
   * only once.
   */
  @Override
  public Response<RegisterMemberMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RegisterMemberMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they can be read as a BufferedSource by the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RegisterMemberMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RegisterMemberMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Has the same effect as calling the three-argument overload with false and then true, which
    // keeps the two paths consistent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Uses the default scalar adapters, so the ID-typed sponsorId is written with the library's
    // default mapping for that custom type.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean withQueryDocument,
      boolean withVariables, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withQueryDocument, withVariables, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Holds the mutation arguments and exposes them in two forms: a name-to-value map, and a
   * marshaller that writes them as JSON input.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull RegistrationInput member;

    private final @NotNull String subscriptionURI;

    private final @NotNull Input<String> sponsorId;

    private final @NotNull EnvironmentInput environment;

    private final @NotNull Input<DeviceInput> device;

    /**
     * A LinkedHashMap, so the keys keep their insertion order. It is marked transient, so Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull RegistrationInput member, @NotNull String subscriptionURI,
        @NotNull Input<String> sponsorId, @NotNull EnvironmentInput environment,
        @NotNull Input<DeviceInput> device) {
      this.member = member;
      this.subscriptionURI = subscriptionURI;
      this.sponsorId = sponsorId;
      this.environment = environment;
      this.device = device;
      this.valueMap.put("member", member);
      this.valueMap.put("subscriptionURI", subscriptionURI);
      // An absent Input adds no key at all, while a defined Input whose value is null adds
      // "sponsorId" mapped to null. The same rule is applied to device below.
      if (sponsorId.defined) {
        this.valueMap.put("sponsorId", sponsorId.value);
      }
      this.valueMap.put("environment", environment);
      if (device.defined) {
        this.valueMap.put("device", device.value);
      }
    }

    public @NotNull RegistrationInput member() {
      return member;
    }

    public @NotNull String subscriptionURI() {
      return subscriptionURI;
    }

    public @NotNull Input<String> sponsorId() {
      return sponsorId;
    }

    public @NotNull EnvironmentInput environment() {
      return environment;
    }

    public @NotNull Input<DeviceInput> device() {
      return device;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes member, subscriptionURI and environment every time. sponsorId and device are
      // written only when their Input is defined, which mirrors the keys in valueMap.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("member", member.marshaller());

          writer.writeString("subscriptionURI", subscriptionURI);

          if (sponsorId.defined) {
            // Writes the value through the ID custom-type adapter. A defined Input holding null
            // produces an explicit JSON null, while an absent Input writes nothing.
            writer.writeCustom("sponsorId", CustomType.ID, sponsorId.value != null ? sponsorId.value : null);
          }
          writer.writeObject("environment", environment.marshaller());

          if (device.defined) {
            // A defined null device writes JSON null. Otherwise the nested DeviceInput marshaller
            // writes the object's fields.
            writer.writeObject("device", device.value != null ? device.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Collects arguments step by step. Only build() enforces the required ones, so the setters can
   * be called in any order.
   */
  public static final class Builder {
    private @NotNull RegistrationInput member;

    private @NotNull String subscriptionURI;

    /**
     * Starts as absent, so sponsorId is left out of the request unless a setter is called.
     */
    private @NotNull Input<String> sponsorId = Input.absent();

    private @NotNull EnvironmentInput environment;

    /**
     * Starts as absent for the same reason as sponsorId.
     */
    private @NotNull Input<DeviceInput> device = Input.absent();

    Builder() {
    }

    public Builder member(@NotNull RegistrationInput member) {
      this.member = member;
      return this;
    }

    public Builder subscriptionURI(@NotNull String subscriptionURI) {
      this.subscriptionURI = subscriptionURI;
      return this;
    }

    /**
     * Input.fromNullable marks the Input as defined even when the value is null. For example,
     * sponsorId(null) sends an explicit null, whereas never calling it omits the field entirely.
     */
    public Builder sponsorId(@Nullable String sponsorId) {
      this.sponsorId = Input.fromNullable(sponsorId);
      return this;
    }

    public Builder environment(@NotNull EnvironmentInput environment) {
      this.environment = environment;
      return this;
    }

    public Builder device(@Nullable DeviceInput device) {
      this.device = Input.fromNullable(device);
      return this;
    }

    /**
     * Accepts a ready-made Input, so a caller can reset the field to Input.absent(). Only a null
     * Input object is rejected.
     */
    public Builder sponsorIdInput(@NotNull Input<String> sponsorId) {
      this.sponsorId = Utils.checkNotNull(sponsorId, "sponsorId == null");
      return this;
    }

    public Builder deviceInput(@NotNull Input<DeviceInput> device) {
      this.device = Utils.checkNotNull(device, "device == null");
      return this;
    }

    /**
     * Checks only the three required values. The two Input fields cannot be null here, because
     * they start as absent and their setters never store null.
     */
    public RegisterMemberMutation build() {
      Utils.checkNotNull(member, "member == null");
      Utils.checkNotNull(subscriptionURI, "subscriptionURI == null");
      Utils.checkNotNull(environment, "environment == null");
      return new RegisterMemberMutation(member, subscriptionURI, sponsorId, environment, device);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares the one root field, "registerMember". Its argument map ties each argument to the
     * variable of the same name instead of a literal value. The true flag marks the field as
     * nullable, and both the marshaller and the mapper address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("registerMember", "registerMember", new UnmodifiableMapBuilder<String, Object>(5)
        .put("member", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "member")
        .build())
      .put("subscriptionURI", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "subscriptionURI")
      .build())
      .put("sponsorId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "sponsorId")
      .build())
      .put("environment", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "environment")
      .build())
      .put("device", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "device")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for registerMember.
     */
    final @org.jetbrains.annotations.Nullable RegisterMember registerMember;

    /**
     * Caches the toString result after the first call. This is consistent because registerMember
     * is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Marks whether $hashCode has been computed. Two threads may race and both compute the hash,
     * but they reach the same value because the field it depends on is final.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@org.jetbrains.annotations.Nullable RegisterMember registerMember) {
      this.registerMember = registerMember;
    }

    public @org.jetbrains.annotations.Nullable RegisterMember getRegisterMember() {
      return registerMember;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null registerMember is written as a JSON null object instead of calling its
          // marshaller.
          writer.writeObject($responseFields[0], registerMember != null ? registerMember.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "registerMember=" + registerMember
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegisterMemberMutation.Data) {
        RegisterMemberMutation.Data that = (RegisterMemberMutation.Data) o;
        return ((this.registerMember == null) ? (that.registerMember == null) : this.registerMember.equals(that.registerMember));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is built by multiplying by 1000003 and then XOR-ing the field's hash. For
      // example, a null registerMember gives 1 * 1000003 = 1000003, XOR 0, which is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (registerMember == null) ? 0 : registerMember.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested registerMember object that the
       * mapper reads.
       */
      final RegisterMember.Mapper registerMemberFieldMapper = new RegisterMember.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final RegisterMember registerMember = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RegisterMember>() {
          @Override
          public RegisterMember read(ResponseReader reader) {
            return registerMemberFieldMapper.map(reader);
          }
        });

        return new Data(registerMember);
      }
    }
  }

  public static class RegisterMember {
    /**
     * Index positions matter: 0 is __typename, 1 is member, 2 is jwt and 3 is sessionId. The false
     * flag marks a field as non-null and the true flag on sessionId marks it as nullable, in line
     * with the field annotations below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("member", "member", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwt", "jwt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sessionId", "sessionId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Member member;

    final @NotNull String jwt;

    final @org.jetbrains.annotations.Nullable String sessionId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RegisterMember(@NotNull String __typename, @NotNull Member member, @NotNull String jwt,
        @org.jetbrains.annotations.Nullable String sessionId) {
      // If a response lacks __typename, member or jwt, the check throws during mapping, so the
      // parse fails instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.member = Utils.checkNotNull(member, "member == null");
      this.jwt = Utils.checkNotNull(jwt, "jwt == null");
      this.sessionId = sessionId;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Member getMember() {
      return this.member;
    }

    public @NotNull String getJwt() {
      return this.jwt;
    }

    public @org.jetbrains.annotations.Nullable String getSessionId() {
      return this.sessionId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], member.marshaller());
          writer.writeString($responseFields[2], jwt);
          // sessionId may be null, in which case a JSON null is written for it.
          writer.writeString($responseFields[3], sessionId);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached. Note that the cached text includes the jwt value.
      if ($toString == null) {
        $toString = "RegisterMember{"
          + "__typename=" + __typename + ", "
          + "member=" + member + ", "
          + "jwt=" + jwt + ", "
          + "sessionId=" + sessionId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegisterMember) {
        RegisterMember that = (RegisterMember) o;
        // The three required fields are compared with equals directly, since the constructor
        // guarantees they are not null. Only sessionId needs a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.member.equals(that.member)
         && this.jwt.equals(that.jwt)
         && ((this.sessionId == null) ? (that.sessionId == null) : this.sessionId.equals(that.sessionId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Applies the same multiply-by-1000003-then-XOR step once per field, in declaration order,
      // with a null sessionId contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    public static final class Mapper implements ResponseFieldMapper<RegisterMember> {
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public RegisterMember map(ResponseReader reader) {
        // Reads the fields in the same index order that the marshaller writes them. Each value is
        // located by its response name, so the order of keys in the JSON does not matter.
        final String __typename = reader.readString($responseFields[0]);
        // Hands the nested object to a Member.Mapper that is created once per
        // RegisterMember.Mapper.
        final Member member = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        final String jwt = reader.readString($responseFields[2]);
        final String sessionId = reader.readString($responseFields[3]);
        return new RegisterMember(__typename, member, jwt, sessionId);
      }
    }
  }

  public static class Member {
    /**
     * id is declared as the custom ID scalar, so it passes through a scalar adapter. birthDate is
     * a nullable Int, and phoneNumber is a nullable String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("birthDate", "birthDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String email;

    final @org.jetbrains.annotations.Nullable Integer birthDate;

    final @org.jetbrains.annotations.Nullable String phoneNumber;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Member(@NotNull String __typename, @NotNull String id, @NotNull String email,
        @org.jetbrains.annotations.Nullable Integer birthDate,
        @org.jetbrains.annotations.Nullable String phoneNumber) {
      // Missing __typename, id or email makes construction throw, just as missing required fields
      // do in RegisterMember.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.email = Utils.checkNotNull(email, "email == null");
      this.birthDate = birthDate;
      this.phoneNumber = phoneNumber;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public @NotNull String getEmail() {
      return this.email;
    }

    public @org.jetbrains.annotations.Nullable Integer getBirthDate() {
      return this.birthDate;
    }

    public @org.jetbrains.annotations.Nullable String getPhoneNumber() {
      return this.phoneNumber;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because index 1 was created with forCustomType. writeCustom needs
          // that subtype to find the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], email);
          // birthDate is a boxed Integer, so a null value is written as JSON null rather than a
          // number.
          writer.writeInt($responseFields[3], birthDate);
          writer.writeString($responseFields[4], phoneNumber);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "birthDate=" + birthDate + ", "
          + "phoneNumber=" + phoneNumber
          + "}";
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
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.email.equals(that.email)
         && ((this.birthDate == null) ? (that.birthDate == null) : this.birthDate.equals(that.birthDate))
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Follows the same scheme as RegisterMember.hashCode, across five fields. A null birthDate
      // or phoneNumber contributes 0 to the XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= (birthDate == null) ? 0 : birthDate.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Member> {
      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns whatever the ID adapter produces. The cast to String throws
        // ClassCastException if a custom adapter for ID maps to some other type.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        // Yields null when the response carries null for birthDate. That is allowed, because the
        // field was declared nullable.
        final Integer birthDate = reader.readInt($responseFields[3]);
        final String phoneNumber = reader.readString($responseFields[4]);
        return new Member(__typename, id, email, birthDate, phoneNumber);
      }
    }
  }
}
