/*
 * Describes a GraphQL query with no variables that fetches an optional searchHistory object
 * holding __typename and a nullable list of strings. Because there are no inputs, each instance
 * uses Operation.EMPTY_VARIABLES, and Builder only calls the constructor. Parsing goes from
 * SimpleOperationResponseParser into Data.Mapper, which reads the nested object through
 * SearchHistory.Mapper. The marshallers write the same fields back in the order the mappers read
 * them.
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

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Search history of the signed-in member. Takes no variables.
 */
public final class SearchHistoryQuery implements Query<SearchHistoryQuery.Data, SearchHistoryQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance reports the same identifier.
   */
  public static final String OPERATION_ID = "e4bf696e524b32c1d0b14206dcb5131920a3094cc1d7f6e6561c5841603384c7";

  /**
   * Takes no arguments. __typename is selected on the nested object so that SearchHistory.Mapper
   * can read it as the object's first field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchHistory {\n"
        + "  searchHistory {\n"
        + "    __typename\n"
        + "    searchHistory\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchHistory";
    }
  };

  /**
   * The shared empty-variables constant. With it, the request carries no variable values and the
   * composer needs nothing from this class.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Nothing to set up: an instance holds only the shared constants and the empty variables.
   */
  public SearchHistoryQuery() {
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
   * Data is already the type callers get, so it is returned as is.
   */
  @Override
  public SearchHistoryQuery.Data wrapData(SearchHistoryQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper per call. It creates its nested SearchHistory mapper when it is built.
   */
  @Override
  public ResponseFieldMapper<SearchHistoryQuery.Data> responseFieldMapper() {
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
   * Every parse overload ends here. Byte strings are wrapped in an okio Buffer, and overloads
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<SearchHistoryQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchHistoryQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchHistoryQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchHistoryQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Default request bodies carry the full query text, with automatic persisted queries off.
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
   * Kept so this query is built the same way as those with variables. There is nothing to
   * configure, so build() simply constructs the query.
   */
  public static final class Builder {
    Builder() {
    }

    public SearchHistoryQuery build() {
      return new SearchHistoryQuery();
    }
  }

  /**
   * Root of the response. The searchHistory object may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * No arguments are attached (null), and true marks the object as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchHistory", "searchHistory", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final SearchHistory searchHistory;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SearchHistory searchHistory) {
      this.searchHistory = searchHistory;
    }

    public SearchHistory getSearchHistory() {
      return this.searchHistory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when searchHistory is null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], searchHistory != null ? searchHistory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Filled on first use and reused afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "searchHistory=" + searchHistory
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
        // Null-aware: a null object equals only another null object.
        return (this.searchHistory == null ? that.searchHistory == null : this.searchHistory.equals(that.searchHistory));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null object, h = 1000003 ^ 0 = 1000003. Otherwise the object's memoized
      // hash is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (searchHistory == null) ? 0 : searchHistory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused for each read.
       */
      final SearchHistory.Mapper searchHistoryFieldMapper = new SearchHistory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read with its own ResponseReader and mapped by
        // SearchHistory.Mapper. Data accepts whatever comes back, null included.
        final SearchHistory searchHistory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchHistory>() {
          @Override
          public SearchHistory read(ResponseReader reader) {
            return searchHistoryFieldMapper.map(reader);
          }
        });
        return new Data(searchHistory);
      }
    }
  }

  /**
   * The nested history object. __typename is required, while the list of strings may be null.
   */
  public static class SearchHistory {
    /**
     * Index 0 is the required type name; index 1 is the nullable list with no arguments. Mapper
     * and marshaller both rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("searchHistory", "searchHistory", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<String> searchHistory;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchHistory(String __typename, List<String> searchHistory) {
      // A null type name throws a NullPointerException, while the list is stored as given, null
      // included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.searchHistory = searchHistory;
    }

    public String get__typename() {
      return this.__typename;
    }

    public List<String> getSearchHistory() {
      return this.searchHistory;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written before the list, matching the order in which Mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], searchHistory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to String and written in list order.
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
      if ($toString == null) {
        $toString = "SearchHistory{"
          + "__typename=" + __typename + ", "
          + "searchHistory=" + searchHistory
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchHistory) {
        SearchHistory that = (SearchHistory) o;
        // __typename is never null, so it is compared directly. The list comparison is null-aware.
        return this.__typename.equals(that.__typename)
         && (this.searchHistory == null ? that.searchHistory == null : this.searchHistory.equals(that.searchHistory));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = ((1000003 ^ typenameHash) * 1000003) ^ listHash, where listHash is 0 for a
      // null list. The result is cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (searchHistory == null) ? 0 : searchHistory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SearchHistory> {
      @Override
      public SearchHistory map(ResponseReader reader) {
        // Reads the type name first, then each list element as a plain string, and passes both to
        // the constructor. That constructor throws if the type name came back null.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> searchHistory = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new SearchHistory(__typename, searchHistory);
      }
    }
  }
}
