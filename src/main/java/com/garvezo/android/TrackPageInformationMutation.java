/*
 * Sends a list of page-information inputs to the GraphQL server through the trackPageInformation
 * mutation and reads back one nullable Boolean. The constructor or the Builder wraps the list in
 * Variables, whose marshaller writes each item into the body built by composeRequestBody. On the
 * way back, parse hands the response to SimpleOperationResponseParser with this operation, and the
 * parser reads the single field through the Data.Mapper that responseFieldMapper supplies.
 * wrapData returns the parsed Data unchanged, and nothing in the class changes after construction.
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
import com.garvezo.android.type.PageInformationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Records page-view information (key/value pairs).
 */
public final class TrackPageInformationMutation implements Mutation<TrackPageInformationMutation.Data, TrackPageInformationMutation.Data, TrackPageInformationMutation.Variables> {
  public static final String OPERATION_ID = "c3cc1b7d87c65af5845134f68c2bef59416bb1b48bbde1b9a1767bfd7360fc3b";

  /**
   * The minified text is sent when a body is composed with withQueryDocument true. $infos is
   * declared as a non-null list whose items may be null, which matches the marshaller writing null
   * for a null item.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation TrackPageInformation($infos: [PageInformationInput]!) {\n"
        + "  trackPageInformation(infos: $infos)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TrackPageInformation";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables(). The caller's list is stored by
   * reference, not copied, so later changes to that list show up in the next request body.
   */
  private final TrackPageInformationMutation.Variables variables;

  public TrackPageInformationMutation(List<PageInformationInput> infos) {
    // A null list fails here, before any Variables object exists.
    Utils.checkNotNull(infos, "infos == null");
    variables = new TrackPageInformationMutation.Variables(infos);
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
  public TrackPageInformationMutation.Data wrapData(TrackPageInformationMutation.Data data) {
    return data;
  }

  @Override
  public TrackPageInformationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TrackPageInformationMutation.Data> responseFieldMapper() {
    // A fresh, stateless mapper is returned on each call.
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
  public Response<TrackPageInformationMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TrackPageInformationMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writing the bytes into an Okio Buffer lets the ByteString overloads reuse the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<TrackPageInformationMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TrackPageInformationMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Both no-adapter and adapter overloads default to no automatic persisted query and to
    // including the query document.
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
    private List<PageInformationInput> infos;

    Builder() {
    }

    /**
     * There is no null check here; build() is the point where a missing list is rejected.
     */
    public Builder infos(List<PageInformationInput> infos) {
      this.infos = infos;
      return this;
    }

    public TrackPageInformationMutation build() {
      // Repeats the constructor's check so that a builder never given infos fails at build().
      Utils.checkNotNull(infos, "infos == null");
      return new TrackPageInformationMutation(infos);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<PageInformationInput> infos;

    /**
     * Holds the same list under the key "infos"; valueMap() wraps it in a read-only view on each
     * call, but the list inside is still the caller's. The field is transient, so Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<PageInformationInput> infos) {
      this.infos = infos;
      this.valueMap.put("infos", infos);
    }

    public List<PageInformationInput> infos() {
      return infos;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Items are written in list order, and a null item is written as null instead of calling
          // its marshaller: [a, null] gives two entries, the second one null.
          writer.writeList("infos", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (PageInformationInput $item : infos) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single response field takes the argument infos, bound to the variable "infos". The true
     * flag marks the field nullable, so a null in the response becomes a null Boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("trackPageInformation", "trackPageInformation", new UnmodifiableMapBuilder<String, Object>(1)
          .put("infos", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "infos")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Boolean trackPageInformation;

    /**
     * These lazily filled caches are volatile, so a value written by one thread is seen by others.
     * A race can only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean trackPageInformation) {
      this.trackPageInformation = trackPageInformation;
    }

    public Boolean getTrackPageInformation() {
      return this.trackPageInformation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], trackPageInformation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "trackPageInformation=" + trackPageInformation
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
        return (this.trackPageInformation == null ? that.trackPageInformation == null : this.trackPageInformation.equals(that.trackPageInformation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For true the hash is 1000003 ^ 1231, for false 1000003 ^ 1237, and for null it is
        // 1000003.
        h *= 1000003;
        h ^= (trackPageInformation == null) ? 0 : trackPageInformation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // May be null, because the field is declared nullable.
        final Boolean trackPageInformation = reader.readBoolean($responseFields[0]);
        return new Data(trackPageInformation);
      }
    }
  }
}
