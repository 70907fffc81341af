/*
 * Describes a GraphQL query with no variables that fetches the member object and reads it through
 * the MemberFragment selection. The operation object gives Apollo the fixed document, the shared
 * empty variables and a Data.Mapper. Data.Mapper reads the optional member object; Member.Mapper
 * reads its __typename and passes the same reader to Fragments.Mapper, which builds a
 * MemberFragment from the fields of that same object. The marshallers follow that path in reverse,
 * so a Data is written back in the shape it was read.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.garvezo.android.fragment.MemberFragment;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The signed-in member. Takes no variables.
 */
public final class GetMemberQuery implements Query<GetMemberQuery.Data, GetMemberQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request body composer uses it when automatic
   * persisted queries are asked for.
   */
  public static final String OPERATION_ID = "90439a1d0ff86fa08afe1938672bd0d00dbb6537fd593810c113295abb946030";

  /**
   * The MemberFragment definition is appended after the query because GraphQL needs every spread
   * fragment defined in the same document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetMember {\n"
        + "  member {\n"
        + "    __typename\n"
        + "    ...MemberFragment\n"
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

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMember";
    }
  };

  /**
   * Apollo's shared empty variables object, so the request carries no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public GetMemberQuery() {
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
  public GetMemberQuery.Data wrapData(GetMemberQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetMemberQuery.Data> responseFieldMapper() {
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
  public Response<GetMemberQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetMemberQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that every parse overload ends in the BufferedSource
    // version and its single parser call.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetMemberQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetMemberQuery.Data> parse(final ByteString byteString) throws IOException {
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
   * Has no setters because the query takes no input; build() returns a fresh instance each time.
   */
  public static final class Builder {
    Builder() {
    }

    public GetMemberQuery build() {
      return new GetMemberQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * No arguments, and the true flag marks member optional, so a null member is a valid response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final Member member;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Member member) {
      this.member = member;
    }

    public Member getMember() {
      return this.member;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null member is written as null instead of asking a missing object for its
          // marshaller.
          writer.writeObject($responseFields[0], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.member == null ? that.member == null : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: 1 times 1000003, XORed with the member's hash; a null member leaves the
      // value at 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every read.
       */
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the reader of the nested member object to the callback; for a null
        // value the result is null.
        final Member member = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new Data(member);
      }
    }
  }

  /**
   * The member object: its __typename plus the fragment data read from that same object.
   */
  public static class Member {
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
    public Member(String __typename, Fragments fragments) {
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
      if (o instanceof Member) {
        Member that = (Member) o;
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
    public static final class Mapper implements ResponseFieldMapper<Member> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, not a nested one: the fragment's fields sit beside __typename in one
        // response object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Member(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into this selection; here there is only MemberFragment.
     */
    public static class Fragments {
      final MemberFragment memberFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MemberFragment memberFragment) {
        // Rejects null, so a member whose fragment could not be read fails when the object is
        // built rather than later on use.
        this.memberFragment = Utils.checkNotNull(memberFragment, "memberFragment == null");
      }

      public MemberFragment getMemberFragment() {
        return this.memberFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $memberFragmentMarshaller = memberFragment.marshaller();
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.memberFragment.equals(that.memberFragment);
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
          h ^= memberFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Built once per Fragments.Mapper and reused for every read.
         */
        final MemberFragment.Mapper memberFragmentFieldMapper = new MemberFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback builds the MemberFragment from the current object, and its result goes
          // straight to the Fragments constructor, which rejects null.
          final MemberFragment memberFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MemberFragment>() {
            @Override
            public MemberFragment read(ResponseReader reader) {
              return memberFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(memberFragment);
        }
      }
    }
  }
}
