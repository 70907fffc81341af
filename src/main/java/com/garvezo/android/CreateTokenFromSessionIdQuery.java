/*
 * Builds and decodes one GraphQL query with the Apollo client runtime: it sends a required session
 * id and reads back an object carrying a non-null jwt, a nullable session id and a member whose
 * fields come from MemberFragment. A query is created through the constructor or the Builder, and
 * both reject a null session id. Its Variables supply that value both as a map and through a
 * marshaller that writes into the request body. Parsing hands the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper and descends through the nested
 * Mapper classes Data, CreateTokenFromSessionId, Member and Fragments into MemberFragment.Mapper.
 * Each value class's marshaller walks the same tree back out to a ResponseWriter, and the value
 * classes hold final fields and lazily cache their toString and hashCode.
 */
package com.garvezo.android;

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
import com.garvezo.android.fragment.MemberFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateTokenFromSessionIdQuery implements Query<CreateTokenFromSessionIdQuery.Data, CreateTokenFromSessionIdQuery.Data, CreateTokenFromSessionIdQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the request body composer uses it as the persisted-query
   * identifier when asked to auto-persist queries.
   */
  public static final String OPERATION_ID = "c49fe0eb63eb711141c054440b3ac8f61a1b86e9df94b3f0ef93399f54778d51";

  /**
   * The query text is minified once at class load. It spreads MemberFragment into member, so the
   * fragment definition must travel in the same document or the spread cannot be resolved.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query createTokenFromSessionId($sessionId: String!) {\n"
        + "  createTokenFromSessionId(sessionId:$sessionId) {\n"
        + "    __typename\n"
        + "    jwt:jwt\n"
        + "    sessionId:sessionId\n"
        + "    member {\n"
        + "      __typename\n"
        + "      ... MemberFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment MemberFragment on Member {\n"
        + "  __typename\n"
        + "  id\n"
        + "  age\n"
        + "  birthDate\n"
        + "  civility\n"
        + "  gender\n"
        + "  country {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    alpha2\n"
        + "  }\n"
        + "  isOptIn\n"
        + "  lastOrderAtTimestamp\n"
        + "  status\n"
        + "  memberType\n"
        + "  dayCountFromRegister\n"
        + "  orderCount\n"
        + "  isVip\n"
        + "  inscriptionPartnerName\n"
        + "}"
  );

  /**
   * The request body carries this name beside the query text, so it has to match the operation
   * name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createTokenFromSessionId";
    }
  };

  /**
   * Holds the single session id argument; it is set once in the constructor and shared by every
   * request composed from this instance.
   */
  private final CreateTokenFromSessionIdQuery.Variables variables;

  /**
   * Rejects a null session id up front, so Variables never carries null into a request whose
   * document declares the variable as String!.
   */
  public CreateTokenFromSessionIdQuery(@NotNull String sessionId) {
    Utils.checkNotNull(sessionId, "sessionId == null");
    variables = new CreateTokenFromSessionIdQuery.Variables(sessionId);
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
  public CreateTokenFromSessionIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateTokenFromSessionIdQuery.Data> responseFieldMapper() {
    return new CreateTokenFromSessionIdQuery.Data.Mapper();
  }

  /**
   * Entry point for the fluent Builder, which defers its null check to build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Data is both the raw and the wrapped type of this query, so no conversion is needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<CreateTokenFromSessionIdQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here: the parser reads the JSON, hands the data object to
    // responseFieldMapper, and the supplied adapters convert any custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<CreateTokenFromSessionIdQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so the byte form reuses the
    // streaming overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<CreateTokenFromSessionIdQuery.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<CreateTokenFromSessionIdQuery.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // These flags send the full query text (withQueryDocument true) without requesting automatic
    // persisted queries (autoPersistQueries false); the no-argument overload below uses the same
    // flags with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The caller picks both flags here, for example autoPersistQueries true with withQueryDocument
    // false to send only the OPERATION_ID identifier.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects the session id across calls; the package-private constructor means instances come
   * only from builder().
   */
  public static final class Builder {
    private String sessionId;

    Builder() {
    }

    /**
     * Stores the value without a null check, so a null passed here surfaces only when build()
     * runs.
     */
    public Builder sessionId(@NotNull String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public CreateTokenFromSessionIdQuery build() {
      // Fails with "sessionId == null" when sessionId(...) was never called or was given null.
      Utils.checkNotNull(sessionId, "sessionId == null");
      return new CreateTokenFromSessionIdQuery(sessionId);
    }
  }

  /**
   * Carries the query's variable in two forms kept in step: valueMap, from which the Variable
   * argument in Data.$responseFields is resolved, and the marshaller that writes the JSON request
   * body.
   */
  public static final class Variables extends Operation.Variables {
    private final String sessionId;

    /**
     * A LinkedHashMap keeps insertion order; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String sessionId) {
      this.sessionId = sessionId;
      // The key must equal the variableName in Data.$responseFields, because the argument value is
      // looked up by that name.
      this.valueMap.put("sessionId", sessionId);
    }

    public String sessionId() {
      return sessionId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot alter the stored variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same key and value as the map entry, so the JSON variables object becomes
          // {"sessionId": <value>}.
          writer.writeString("sessionId", sessionId);
        }
      };
    }
  }

  /**
   * Root of the response tree: the top-level data object, holding the single required
   * createTokenFromSessionId field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field as not optional. Its sessionId argument is a reference of kind
     * Variable to the operation variable named sessionId, not a literal, so the runtime resolves
     * it from Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createTokenFromSessionId", "createTokenFromSessionId", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sessionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sessionId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final CreateTokenFromSessionIdQuery.CreateTokenFromSessionId createTokenFromSessionId;

    /**
     * These three volatile fields cache toString and hashCode after the first call; because the
     * wrapped field is final, a second computation by a racing thread yields the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull CreateTokenFromSessionIdQuery.CreateTokenFromSessionId createTokenFromSessionId) {
      this.createTokenFromSessionId = Utils.checkNotNull(createTokenFromSessionId, "createTokenFromSessionId == null");
    }

    @NotNull
    public CreateTokenFromSessionIdQuery.CreateTokenFromSessionId getCreateTokenFromSessionId() {
      return this.createTokenFromSessionId;
    }

    @Override
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root field through the same descriptor that Data.Mapper reads with, so
          // written output can be read back by the mapper.
          writer.writeObject($responseFields[0], createTokenFromSessionId.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first use; the child's toString is also cached, so later calls only return
      // the stored string.
      if ($toString == null) {
        $toString = "Data{"
          + "createTokenFromSessionId=" + createTokenFromSessionId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateTokenFromSessionIdQuery.Data) {
        CreateTokenFromSessionIdQuery.Data that = (CreateTokenFromSessionIdQuery.Data) o;
        return this.createTokenFromSessionId.equals(that.createTokenFromSessionId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes one field: h starts at 1, is multiplied by 1000003 and XORed with the child's hash,
      // so a child hash of 0 would give 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= createTokenFromSessionId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateTokenFromSessionIdQuery.Data> {
      /**
       * One child mapper per Data.Mapper instance, reused for every read through that instance.
       */
      final CreateTokenFromSessionIdQuery.CreateTokenFromSessionId.Mapper createTokenFromSessionIdFieldMapper = new CreateTokenFromSessionIdQuery.CreateTokenFromSessionId.Mapper();

      @Override
      public CreateTokenFromSessionIdQuery.Data map(ResponseReader reader) {
        // readObject positions the reader on the createTokenFromSessionId JSON object and passes a
        // nested reader to the child mapper; a null result makes the Data constructor throw.
        final CreateTokenFromSessionIdQuery.CreateTokenFromSessionId createTokenFromSessionId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateTokenFromSessionIdQuery.CreateTokenFromSessionId>() {
          @Override
          public CreateTokenFromSessionIdQuery.CreateTokenFromSessionId read(ResponseReader reader) {
            return createTokenFromSessionIdFieldMapper.map(reader);
          }
        });
        return new CreateTokenFromSessionIdQuery.Data(createTokenFromSessionId);
      }
    }
  }

  /**
   * Payload of the root field: __typename, the jwt string, an optional session id and the member
   * object.
   */
  public static class CreateTokenFromSessionId {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwt", "jwt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sessionId", "sessionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("member", "member", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * * Jwt
     */
    @NotNull
    final String jwt;

    /**
     * * Session id
     */
    @Nullable
    final String sessionId;

    @NotNull
    final CreateTokenFromSessionIdQuery.Member member;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateTokenFromSessionId(@NotNull String __typename, @NotNull String jwt,
        @Nullable String sessionId, @NotNull CreateTokenFromSessionIdQuery.Member member) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.jwt = Utils.checkNotNull(jwt, "jwt == null");
      // sessionId is the only field allowed to be null, so it skips the null check the other three
      // get.
      this.sessionId = sessionId;
      this.member = Utils.checkNotNull(member, "member == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * * Jwt
     */
    @NotNull
    public String getJwt() {
      return this.jwt;
    }

    /**
     * * Session id
     */
    @Nullable
    public String getSessionId() {
      return this.sessionId;
    }

    @NotNull
    public CreateTokenFromSessionIdQuery.Member getMember() {
      return this.member;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], jwt);
          // May pass null; the descriptor at index 2 is optional, so the writer can emit null for
          // it.
          writer.writeString($responseFields[2], sessionId);
          writer.writeObject($responseFields[3], member.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateTokenFromSessionId{"
          + "__typename=" + __typename + ", "
          + "jwt=" + jwt + ", "
          + "sessionId=" + sessionId + ", "
          + "member=" + member
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateTokenFromSessionIdQuery.CreateTokenFromSessionId) {
        CreateTokenFromSessionIdQuery.CreateTokenFromSessionId that = (CreateTokenFromSessionIdQuery.CreateTokenFromSessionId) o;
        // sessionId is compared null-safely because it is the only nullable field; the constructor
        // guarantees the others are non-null.
        return this.__typename.equals(that.__typename)
         && this.jwt.equals(that.jwt)
         && (this.sessionId == null ? that.sessionId == null : this.sessionId.equals(that.sessionId))
         && this.member.equals(that.member);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains the four fields in declaration order, multiplying by 1000003 before each XOR; a
      // null sessionId contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= jwt.hashCode();
        h *= 1000003;
        h ^= (sessionId == null) ? 0 : sessionId.hashCode();
        h *= 1000003;
        h ^= member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateTokenFromSessionIdQuery.CreateTokenFromSessionId> {
      /**
       * One Member mapper per instance, reused for every member read through this mapper.
       */
      final CreateTokenFromSessionIdQuery.Member.Mapper memberFieldMapper = new CreateTokenFromSessionIdQuery.Member.Mapper();

      @Override
      public CreateTokenFromSessionIdQuery.CreateTokenFromSessionId map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String jwt = reader.readString($responseFields[1]);
        // May yield null for this optional field, which the constructor accepts.
        final String sessionId = reader.readString($responseFields[2]);
        final CreateTokenFromSessionIdQuery.Member member = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CreateTokenFromSessionIdQuery.Member>() {
          @Override
          public CreateTokenFromSessionIdQuery.Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new CreateTokenFromSessionIdQuery.CreateTokenFromSessionId(__typename, jwt, sessionId, member);
      }
    }
  }

  /**
   * Member object selected with __typename plus the MemberFragment spread; the fragment's fields
   * sit in this same JSON object, not in a nested one.
   */
  public static class Member {
    /**
     * The Mapper and marshaller here use only index 0; fragment fields go through the descriptor
     * in Fragments.Mapper instead.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Wraps the fragment data so callers reach the MemberFragment view through getFragments().
     */
    @NotNull
    private final CreateTokenFromSessionIdQuery.Member.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Member(@NotNull String __typename,
        @NotNull CreateTokenFromSessionIdQuery.Member.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public CreateTokenFromSessionIdQuery.Member.Fragments getFragments() {
      return this.fragments;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so its fields land beside
          // __typename in one JSON object instead of under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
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
      if (o instanceof CreateTokenFromSessionIdQuery.Member) {
        CreateTokenFromSessionIdQuery.Member that = (CreateTokenFromSessionIdQuery.Member) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme over two fields: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash.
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

    public static final class Mapper implements ResponseFieldMapper<CreateTokenFromSessionIdQuery.Member> {
      final CreateTokenFromSessionIdQuery.Member.Fragments.Mapper fragmentsFieldMapper = new CreateTokenFromSessionIdQuery.Member.Fragments.Mapper();

      @Override
      public CreateTokenFromSessionIdQuery.Member map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader instead of calling readObject, because the fragment's fields
        // belong to the member object already being read.
        final CreateTokenFromSessionIdQuery.Member.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateTokenFromSessionIdQuery.Member(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spreads on Member; here only MemberFragment, which is required.
     */
    public static class Fragments {
      @NotNull
      final MemberFragment memberFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MemberFragment memberFragment) {
        this.memberFragment = Utils.checkNotNull(memberFragment, "memberFragment == null");
      }

      @NotNull
      public MemberFragment getMemberFragment() {
        return this.memberFragment;
      }

      @NotNull
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $memberFragmentMarshaller = memberFragment.marshaller();
            // writeFragment lets MemberFragment write its own fields into the current object.
            writer.writeFragment($memberFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "memberFragment=" + memberFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CreateTokenFromSessionIdQuery.Member.Fragments) {
          CreateTokenFromSessionIdQuery.Member.Fragments that = (CreateTokenFromSessionIdQuery.Member.Fragments) o;
          return this.memberFragment.equals(that.memberFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= memberFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<CreateTokenFromSessionIdQuery.Member.Fragments> {
        /**
         * The fragment is keyed by __typename with an empty condition list, so it is read for
         * every member object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final MemberFragment.Mapper memberFragmentFieldMapper = new MemberFragment.Mapper();

        @Override
        public CreateTokenFromSessionIdQuery.Member.Fragments map(ResponseReader reader) {
          // readFragment hands the current reader to MemberFragment.Mapper; the resulting object
          // goes to the Fragments constructor, which rejects null.
          final MemberFragment memberFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MemberFragment>() {
            @Override
            public MemberFragment read(ResponseReader reader) {
              return memberFragmentFieldMapper.map(reader);
            }
          });
          return new CreateTokenFromSessionIdQuery.Member.Fragments(memberFragment);
        }
      }
    }
  }
}
