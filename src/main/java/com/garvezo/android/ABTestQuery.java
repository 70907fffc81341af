/*
 * Describes one GraphQL query that asks the server for the A/B test version matching a test name
 * and a device, and turns the JSON reply into typed objects. A caller builds an ABTestQuery from
 * the two strings, either directly or through Builder, and both values end up in an immutable
 * Variables object that feeds the request body. OperationRequestBodyComposer reads the document,
 * the identifier and Variables.marshaller to build that body. On the reply, every parse overload
 * ends in SimpleOperationResponseParser, which drives Data.Mapper and then AbTest.Mapper. Data and
 * AbTest can also be written back through their marshallers using the same $responseFields arrays,
 * so field names and positions serve both directions.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Version of an A/B test assigned to this device.
 */
public final class ABTestQuery implements Query<ABTestQuery.Data, ABTestQuery.Data, ABTestQuery.Variables> {
  /**
   * Identifier returned by operationId(); the request composer receives it with this operation and
   * uses it with or without the document text, depending on the flags passed to
   * composeRequestBody.
   */
  public static final String OPERATION_ID = "06e7422da308db92b4798016e13f9be54ae720a36dcf51cfcfe586672dddcdb5";

  /**
   * Minified once when the class loads, so every instance shares the same compact text; the $name
   * and $device variable names must match the keys that Variables puts in its map and writes in
   * its marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ABTest($name: String!, $device: String!) {\n"
        + "  abTest(name: $name, device: $device) {\n"
        + "    __typename\n"
        + "    version\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it matches the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ABTest";
    }
  };

  private final ABTestQuery.Variables variables;

  /**
   * Both arguments are rejected when null before Variables is built, since the query declares them
   * as non-null String! variables.
   */
  public ABTestQuery(String name, String device) {
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(device, "device == null");
    variables = new ABTestQuery.Variables(name, device);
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
   * Data is already the type callers receive, so it is passed through unchanged.
   */
  @Override
  public ABTestQuery.Data wrapData(ABTestQuery.Data data) {
    return data;
  }

  @Override
  public ABTestQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; Data.Mapper holds only a nested AbTest.Mapper and no
   * per-parse state.
   */
  @Override
  public ResponseFieldMapper<ABTestQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse path: the other three overloads end here, and the parser uses responseFieldMapper()
   * to build Data from the reply.
   */
  @Override
  public Response<ABTestQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  @Override
  public Response<ABTestQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ABTestQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ABTestQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for automatic query persistence and true for including the document, so a body
   * built this way always carries the full query text.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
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
   * Setters may be called in any order and more than once, the last value winning; only build
   * checks that both values are set and throws on the first one missing.
   */
  public static final class Builder {
    private String name;

    private String device;

    Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder device(String device) {
      this.device = device;
      return this;
    }

    public ABTestQuery build() {
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(device, "device == null");
      return new ABTestQuery(name, device);
    }
  }

  /**
   * Immutable holder of the two query variables, keyed by the names used in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final String name;

    private final String device;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists name before device, the same order
     * the marshaller writes them; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String name, String device) {
      this.name = name;
      this.device = device;
      this.valueMap.put("name", name);
      this.valueMap.put("device", device);
    }

    public String name() {
      return name;
    }

    public String device() {
      return device;
    }

    /**
     * Returns a read-only view, so callers cannot change the variables after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("name", name);
          writer.writeString("device", device);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single abTest field; each argument is a reference to the operation variable of
     * the same name, so the library can fill it from variables(), and the true flag marks the
     * field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("abTest", "abTest", new UnmodifiableMapBuilder<String, Object>(2)
          .put("name", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "name")
            .build())
          .put("device", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "device")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable, matching the field flag; it holds null when the reply carries null for abTest.
     */
    final AbTest abTest;

    /**
     * Built on the first toString call and then reused; all fields are final, so two threads
     * racing here only build the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AbTest abTest) {
      this.abTest = abTest;
    }

    public AbTest getAbTest() {
      return this.abTest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null abTest is handed to the writer as a null object rather than being skipped.
          writer.writeObject($responseFields[0], abTest != null ? abTest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "abTest=" + abTest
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
        return (this.abTest == null ? that.abTest == null : this.abTest.equals(that.abTest));
      }
      return false;
    }

    /**
     * Computed once and then memoized; with a null abTest the value is 1 * 1000003 ^ 0 = 1000003,
     * otherwise it is 1000003 XOR abTest.hashCode().
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (abTest == null) ? 0 : abTest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AbTest.Mapper abTestFieldMapper = new AbTest.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read with the shared AbTest.Mapper, and a null abTest in the reply
        // becomes a Data with a null field, which the constructor accepts.
        final AbTest abTest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AbTest>() {
          @Override
          public AbTest read(ResponseReader reader) {
            return abTestFieldMapper.map(reader);
          }
        });
        return new Data(abTest);
      }
    }
  }

  public static class AbTest {
    /**
     * Index 0 is the non-null __typename and index 1 the nullable version; marshaller and Mapper
     * both address the fields by these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("version", "version", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String version;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AbTest(String __typename, String version) {
      // __typename is required and checked here, while version stays nullable to match the field
      // flags above.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.version = version;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getVersion() {
      return this.version;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], version);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AbTest{"
          + "__typename=" + __typename + ", "
          + "version=" + version
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AbTest) {
        AbTest that = (AbTest) o;
        // __typename cannot be null after construction, so it is compared directly; version needs
        // the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && (this.version == null ? that.version == null : this.version.equals(that.version));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized like Data.hashCode; the value is ((1 * 1000003) ^ typenameHash) * 1000003 ^
      // versionHash, with int overflow wrapping, and a null version contributes 0 to the last XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AbTest> {
      @Override
      public AbTest map(ResponseReader reader) {
        // Fields are read in the order of $responseFields; a null __typename in the reply makes
        // the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String version = reader.readString($responseFields[1]);
        return new AbTest(__typename, version);
      }
    }
  }
}
