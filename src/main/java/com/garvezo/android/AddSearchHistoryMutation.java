/*
 * Defines the addSearchHistory GraphQL mutation for the Apollo client. It sends one search string
 * and reads back the resulting search history as a nullable list of strings. The caller builds the
 * operation with the constructor or the Builder, and Variables.marshaller() writes the string
 * input. parse routes the JSON reply through Data.Mapper, then through AddSearchHistory.Mapper,
 * which reads the list item by item. The result objects are immutable and cache their toString and
 * hashCode; their marshallers write the list and __typename back in the order they are read.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("all")
public final class AddSearchHistoryMutation implements Mutation<AddSearchHistoryMutation.Data, AddSearchHistoryMutation.Data, AddSearchHistoryMutation.Variables> {
  /**
   * Identifier that operationId() hands to the client runtime.
   */
  public static final String OPERATION_ID = "e376ee085c4a29a7e91885210c9441e554a74b6dbf56777514bc7f6d2f7d7020";

  /**
   * The selection names __typename twice, once plainly and once aliased to itself. Both resolve to
   * the same reply key, which AddSearchHistory declares and reads once. The lowercase operation
   * name matches OPERATION_NAME.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addSearchHistory($search : String!) {\n"
        + "  addSearchHistory(search: $search) {\n"
        + "    __typename\n"
        + "    searchHistory : searchHistory\n"
        + "    __typename : __typename\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addSearchHistory";
    }
  };

  private final AddSearchHistoryMutation.Variables variables;

  /**
   * Rejects a null search term before building Variables. An empty string is accepted.
   */
  public AddSearchHistoryMutation(@NotNull String search) {
    Utils.checkNotNull(search, "search == null");
    variables = new AddSearchHistoryMutation.Variables(search);
  }

  @Override
  @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public AddSearchHistoryMutation.Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ResponseFieldMapper<AddSearchHistoryMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; it holds only its nested mapper.
    return new AddSearchHistoryMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<AddSearchHistoryMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All other parse overloads end here. The shared parser builds Data through
    // responseFieldMapper(), using scalarTypeAdapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AddSearchHistoryMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer for the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AddSearchHistoryMutation.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<AddSearchHistoryMutation.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: automatic persisted queries off, and the full query document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode and whether to send the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AddSearchHistoryMutation.Data wrapData(AddSearchHistoryMutation.Data data) {
    // Data is both the raw and the wrapped type, so it is returned unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Ordered map holding the single entry search. transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String search;

    /**
     * Package-private, so it is reached only through the mutation, whose constructor has already
     * rejected null.
     */
    Variables(@NotNull String search) {
      this.search = search;
      this.valueMap.put("search", search);
    }

    public @NotNull String search() {
      return search;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can't alter the values the request will send.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // search is a built-in String, so it is written directly, with no custom-scalar adapter.
          writer.writeString("search", search);
        }
      };
    }
  }

  /**
   * Root of the reply: it wraps the single addSearchHistory object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * A nullable field whose one argument, search, points to the operation variable of that name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addSearchHistory", "addSearchHistory", new UnmodifiableMapBuilder<String, Object>(1)
        .put("search", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "search")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AddSearchHistory addSearchHistory;

    /**
     * Lazy caches. Every field is final, so a cached value stays valid, and a race on first use
     * only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddSearchHistory addSearchHistory) {
      this.addSearchHistory = addSearchHistory;
    }

    public @Nullable AddSearchHistory getAddSearchHistory() {
      return this.addSearchHistory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is passed on as a null marshaller rather than skipped.
          writer.writeObject($responseFields[0], addSearchHistory != null ? addSearchHistory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addSearchHistory=" + addSearchHistory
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
        // Null-safe comparison of the nullable object.
        return (this.addSearchHistory == null) ? (that.addSearchHistory == null) : this.addSearchHistory.equals(that.addSearchHistory);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null object the hash is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (addSearchHistory == null) ? 0 : addSearchHistory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddSearchHistory.Mapper addSearchHistoryFieldMapper = new AddSearchHistory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested mapper is created once per Data.Mapper and reused for each read.
        final AddSearchHistory addSearchHistory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddSearchHistory>() {
          @Override
          public AddSearchHistory read(ResponseReader reader) {
            return addSearchHistoryFieldMapper.map(reader);
          }
        });
        return new Data(addSearchHistory);
      }
    }
  }

  /**
   * Save a new search done
   */
  public static class AddSearchHistory {
    /**
     * Index 0 is searchHistory, a nullable list (true flag); index 1 is __typename, a required
     * string. The marshaller and Mapper both rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("searchHistory", "searchHistory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<String> searchHistory;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. searchHistory may be null and is stored as the very list object
     * passed in.
     */
    public AddSearchHistory(@Nullable List<String> searchHistory, @NotNull String __typename) {
      this.searchHistory = searchHistory;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable List<String> getSearchHistory() {
      return this.searchHistory;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The raw List is cast to List<String>, matching what Mapper builds, and each item is
          // written as a string in list order.
          writer.writeList($responseFields[0], searchHistory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddSearchHistory{"
          + "searchHistory=" + searchHistory + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddSearchHistory) {
        AddSearchHistory that = (AddSearchHistory) o;
        // List.equals compares elements pairwise in order, so the same searches in a different
        // order are not equal.
        return (this.searchHistory == null ? that.searchHistory == null : this.searchHistory.equals(that.searchHistory))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two rounds: first the list hash, 0 when null, then __typename. With a null list, h is
        // 1000003 after the first round; multiplying by 1000003 gives 1000006000009, which wraps
        // to the int -721379959 before it is XORed with __typename.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= (searchHistory == null) ? 0 : searchHistory.hashCode();
        h *= 1000003;
        h ^= this.__typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddSearchHistory> {
      @Override
      public AddSearchHistory map(ResponseReader reader) {
        // The list reader turns each item of the JSON array into a String. The list itself may
        // come back null.
        final List<String> searchHistory = reader.readList($responseFields[0], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String __typename = reader.readString($responseFields[1]);
        return new AddSearchHistory(searchHistory, __typename);
      }
    }
  }

  /**
   * Mutable alternative to the constructor; the last call to search() wins.
   */
  public static final class Builder {
    private @NotNull String search;

    Builder() {
    }

    public Builder search(@NotNull String search) {
      this.search = search;
      return this;
    }

    public AddSearchHistoryMutation build() {
      // Needed because search() accepts null and the field starts null.
      Utils.checkNotNull(search, "search == null");
      return new AddSearchHistoryMutation(search);
    }
  }
}
