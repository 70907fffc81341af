/*
 * Describes one GraphQL query that sends a required search string and an optional count, and
 * receives a nullable list of suggestion strings. Callers build it through the constructor or the
 * Builder, and both wrap the inputs in Variables. Variables feeds the request body through its
 * value map and marshaller, and it also supplies the values behind the arguments of the single
 * response field. Responses go through SimpleOperationResponseParser, which hands a ResponseReader
 * to Data.Mapper to produce Data. Data can write itself back out through its marshaller, using the
 * same field description the mapper reads with.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Search suggestions.
 */
public final class SearchAutoSuggestProductQuery implements Query<SearchAutoSuggestProductQuery.Data, SearchAutoSuggestProductQuery.Data, SearchAutoSuggestProductQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance of this query reports the same
   * identifier.
   */
  public static final String OPERATION_ID = "c9ea1eee041b7550dc36e108006924ca597833404c7e4ce5b3449f79967dfb20";

  /**
   * Minified once when the class loads. It declares search as a non-null String and first as a
   * nullable Int, which is why the constructor rejects a null search but lets first stay absent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchAutoSuggestProduct($search: String!, $first: Int) {\n"
        + "  autoSuggest(search: $search, first: $first)\n"
        + "}"
  );

  /**
   * One anonymous instance, so name() hands back the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchAutoSuggestProduct";
    }
  };

  private final SearchAutoSuggestProductQuery.Variables variables;

  /**
   * Neither argument may be a null reference. The way to leave first out is an absent Input, not
   * null; a null first fails here with a NullPointerException.
   */
  public SearchAutoSuggestProductQuery(String search, Input<Integer> first) {
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(first, "first == null");
    variables = new SearchAutoSuggestProductQuery.Variables(search, first);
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
   * Data is already the type callers receive, so no wrapping is needed and the argument comes back
   * as is.
   */
  @Override
  public SearchAutoSuggestProductQuery.Data wrapData(SearchAutoSuggestProductQuery.Data data) {
    return data;
  }

  @Override
  public SearchAutoSuggestProductQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper on each call. It keeps no state between maps, so this is cheap and independent
   * per parse.
   */
  @Override
  public ResponseFieldMapper<SearchAutoSuggestProductQuery.Data> responseFieldMapper() {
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
   * All four parse overloads end up here. Byte strings are first copied into an okio Buffer, and
   * calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<SearchAutoSuggestProductQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchAutoSuggestProductQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchAutoSuggestProductQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchAutoSuggestProductQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Without explicit flags, the body carries the full query text and automatic persisted queries
   * are off (false, true).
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
   * Mutable collector for the query's variables. first starts absent, so if neither first() nor
   * firstInput() is called, the variable is left out of the request entirely.
   */
  public static final class Builder {
    private String search;

    private Input<Integer> first = Input.absent();

    Builder() {
    }

    public Builder search(String search) {
      this.search = search;
      return this;
    }

    /**
     * fromNullable marks the Input as defined even for a null value. So first(null) sends an
     * explicit null rather than omitting the variable.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Takes the Input as given, which lets callers pass Input.absent() to undo an earlier first()
     * call. A null reference is rejected.
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * search has no default, so build() throws until search() has been called with a non-null
     * value.
     */
    public SearchAutoSuggestProductQuery build() {
      Utils.checkNotNull(search, "search == null");
      return new SearchAutoSuggestProductQuery(search, first);
    }
  }

  /**
   * Immutable holder for the two variables. Both valueMap and marshaller leave first out when its
   * Input is absent.
   */
  public static final class Variables extends Operation.Variables {
    private final String search;

    private final Input<Integer> first;

    /**
     * LinkedHashMap keeps search ahead of first in insertion order. transient keeps the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String search, Input<Integer> first) {
      this.search = search;
      this.first = first;
      this.valueMap.put("search", search);
      // Example: builder().search("ab").build() gives a map holding only search, while adding
      // first(5) also puts first=5.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
    }

    public String search() {
      return search;
    }

    public Input<Integer> first() {
      return first;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("search", search);
          // Uses the same defined check as the constructor, so the written variables and
          // valueMap() agree on whether first is present.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: one nullable list of strings read from the autoSuggest field.
   */
  public static class Data implements Operation.Data {
    /**
     * One field description shared by the Mapper and the marshaller. Its argument map binds the
     * field's search and first arguments to the operation variables of the same names, and true
     * marks the list as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("autoSuggest", "autoSuggest", new UnmodifiableMapBuilder<String, Object>(2)
          .put("search", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "search")
            .build())
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<String> autoSuggest;

    /**
     * These caches are transient and volatile with no locking. Two threads racing to fill them
     * compute the same value, so either write is fine.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<String> autoSuggest) {
      this.autoSuggest = autoSuggest;
    }

    public List<String> getAutoSuggest() {
      return this.autoSuggest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], autoSuggest, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The list's string form is captured at that
      // moment.
      if ($toString == null) {
        $toString = "Data{"
          + "autoSuggest=" + autoSuggest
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
        // Null-aware comparison: two Data objects that both hold null lists are equal.
        return (this.autoSuggest == null ? that.autoSuggest == null : this.autoSuggest.equals(that.autoSuggest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null list, h = (1 * 1000003) ^ 0 = 1000003. Otherwise the list's own hash
      // is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (autoSuggest == null) ? 0 : autoSuggest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a plain string, in order. The resulting list goes straight
        // into Data without further checks.
        final List<String> autoSuggest = reader.readList($responseFields[0], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Data(autoSuggest);
      }
    }
  }
}
