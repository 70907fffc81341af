/*
 * Builds and runs one GraphQL query that fetches a sale by ID together with two nested levels of
 * its menu children, and maps the JSON reply into immutable value objects. A caller creates the
 * query through the constructor or Builder, which stores the non-null id in Variables. The request
 * body composer reads the operation id, document and variables from the query. On reply, every
 * parse overload ends in SimpleOperationResponseParser, which gets its starting mapper from
 * responseFieldMapper. From there Data.Mapper, SaleById.Mapper, MenuChildren.Mapper and
 * MenuChildren1.Mapper read each level in turn. Each response class caches its own toString and
 * hashCode the first time they are asked for.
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
import com.garvezo.android.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Category tree (two levels) of a sale.
 */
public final class GetSaleByIdQuery implements Query<GetSaleByIdQuery.Data, GetSaleByIdQuery.Data, GetSaleByIdQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request body composer reaches it through the
   * query instance it is given.
   */
  public static final String OPERATION_ID = "593acb90697af03ea58f50d8d53f7296f3a15f6e8421a06e3e71cd257e85389a";

  /**
   * Minified once when the class loads. The selection set must stay in step with the
   * $responseFields arrays of Data, SaleById, MenuChildren and MenuChildren1, since the mappers
   * only look up those response names. The inner menuChildren selection has no further
   * menuChildren, which is why the tree stops at MenuChildren1.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSaleById($id: ID!) {\n"
        + "  saleById(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    menuChildren {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      menuChildren {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name has to match the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSaleById";
    }
  };

  private final GetSaleByIdQuery.Variables variables;

  /**
   * A null id fails here, before any Variables object exists, so every query instance carries a
   * usable id.
   */
  public GetSaleByIdQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new GetSaleByIdQuery.Variables(id);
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
   * Data is both the raw and the wrapped type, so the parsed data is passed back unchanged.
   */
  @Override
  public GetSaleByIdQuery.Data wrapData(GetSaleByIdQuery.Data data) {
    return data;
  }

  @Override
  public GetSaleByIdQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper tree is built on each call, and it is the root from which the whole reply is
   * read.
   */
  @Override
  public ResponseFieldMapper<GetSaleByIdQuery.Data> responseFieldMapper() {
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
   * All other parse overloads funnel into this one; passing this query lets the parser reach its
   * response mapper.
   */
  @Override
  public Response<GetSaleByIdQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetSaleByIdQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so byte input takes the same BufferedSource path as
    // streamed input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSaleByIdQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSaleByIdQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags mean no automatic query persisting and the full query document included, matching
    // the named parameters of the three-argument overload below.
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
   * id stays null until id() is called, and the setter accepts null; the check only happens in
   * build(), so build() fails if id was never set.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public GetSaleByIdQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new GetSaleByIdQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Holds the single "id" entry; valueMap() hands out an unmodifiable view, so callers can read
     * the variables but cannot change them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * The field name "id" must match the $id variable declared in QUERY_DOCUMENT; the value is
     * written as the ID custom scalar rather than a plain string.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One required object field whose id argument points at the query variable "id" instead of a
     * literal, so the argument follows whatever Variables holds.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("saleById", "saleById", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null once constructed; if the reply has no saleById object, the mapper's call to the
     * constructor fails the checkNotNull.
     */
    final SaleById saleById;

    /**
     * Cached string; all fields are final, so two threads racing to fill it build the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SaleById saleById) {
      this.saleById = Utils.checkNotNull(saleById, "saleById == null");
    }

    public SaleById getSaleById() {
      return this.saleById;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], saleById.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "saleById=" + saleById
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
        return this.saleById.equals(that.saleById);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then memoized. With one field this is 1000003 XOR saleById.hashCode(); for
      // example, a child hash of 3 gives 1000003 ^ 3 = 1000000, because the low six bits of
      // 1000000 are zero.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= saleById.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused for the nested object.
       */
      final SaleById.Mapper saleByIdFieldMapper = new SaleById.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader hands the nested JSON object to the callback, which delegates to the SaleById
        // mapper.
        final SaleById saleById = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SaleById>() {
          @Override
          public SaleById read(ResponseReader reader) {
            return saleByIdFieldMapper.map(reader);
          }
        });
        return new Data(saleById);
      }
    }
  }

  public static class SaleById {
    /**
     * The marshaller and mapper reach these entries by position 0 to 3, so reordering them breaks
     * both. Here name and menuChildren are marked optional, unlike in MenuChildren.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("menuChildren", "menuChildren", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final List<MenuChildren> menuChildren;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SaleById(String __typename, String id, String name, List<MenuChildren> menuChildren) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // name and menuChildren may be null, matching their optional flags; only __typename and id
      // are checked.
      this.name = name;
      this.menuChildren = menuChildren;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    public List<MenuChildren> getMenuChildren() {
      return this.menuChildren;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType built at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // Each list element writes itself through its own marshaller, so the nested levels are
          // serialized recursively.
          writer.writeList($responseFields[3], menuChildren, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((MenuChildren) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SaleById{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "menuChildren=" + menuChildren
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaleById) {
        SaleById that = (SaleById) o;
        // name and menuChildren are compared null-safely because they may be absent; the other two
        // fields are never null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.menuChildren == null ? that.menuChildren == null : this.menuChildren.equals(that.menuChildren));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field adds one multiply-then-XOR round, and a null field contributes 0. The int
      // multiply wraps: 1000003 * 1000003 becomes -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (menuChildren == null) ? 0 : menuChildren.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SaleById> {
      final MenuChildren.Mapper menuChildrenFieldMapper = new MenuChildren.Mapper();

      @Override
      public SaleById map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // The callback runs once per list element, reading each one as an object through the
        // shared MenuChildren mapper.
        final List<MenuChildren> menuChildren = reader.readList($responseFields[3], new ResponseReader.ListReader<MenuChildren>() {
          @Override
          public MenuChildren read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MenuChildren>() {
              @Override
              public MenuChildren read(ResponseReader reader) {
                return menuChildrenFieldMapper.map(reader);
              }
            });
          }
        });
        return new SaleById(__typename, id, name, menuChildren);
      }
    }
  }

  public static class MenuChildren {
    /**
     * Same layout as SaleById, except that name is required at this level.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("menuChildren", "menuChildren", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final List<MenuChildren1> menuChildren;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MenuChildren(String __typename, String id, String name, List<MenuChildren1> menuChildren) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // Unlike SaleById, a missing name fails here.
      this.name = Utils.checkNotNull(name, "name == null");
      this.menuChildren = menuChildren;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    public List<MenuChildren1> getMenuChildren() {
      return this.menuChildren;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // The nested list is written with MenuChildren1 elements, one marshaller per item.
          writer.writeList($responseFields[3], menuChildren, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((MenuChildren1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MenuChildren{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "menuChildren=" + menuChildren
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MenuChildren) {
        MenuChildren that = (MenuChildren) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && (this.menuChildren == null ? that.menuChildren == null : this.menuChildren.equals(that.menuChildren));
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
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (menuChildren == null) ? 0 : menuChildren.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MenuChildren> {
      /**
       * Reused for every element of every inner list read by this mapper.
       */
      final MenuChildren1.Mapper menuChildren1FieldMapper = new MenuChildren1.Mapper();

      @Override
      public MenuChildren map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Inner list elements are mapped to MenuChildren1, the last nesting level.
        final List<MenuChildren1> menuChildren = reader.readList($responseFields[3], new ResponseReader.ListReader<MenuChildren1>() {
          @Override
          public MenuChildren1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MenuChildren1>() {
              @Override
              public MenuChildren1 read(ResponseReader reader) {
                return menuChildren1FieldMapper.map(reader);
              }
            });
          }
        });
        return new MenuChildren(__typename, id, name, menuChildren);
      }
    }
  }

  public static class MenuChildren1 {
    /**
     * Leaf level with three required fields and no further list, matching the innermost selection
     * in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MenuChildren1(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // All three fields are required, so any null read from the reply fails construction of the
      // whole tree.
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MenuChildren1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MenuChildren1) {
        MenuChildren1 that = (MenuChildren1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name);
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
        // Three rounds only, since this leaf has no list field.
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MenuChildren1> {
      @Override
      public MenuChildren1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Read order follows the $responseFields indices; the constructor then enforces that none
        // of the values is null.
        final String name = reader.readString($responseFields[2]);
        return new MenuChildren1(__typename, id, name);
      }
    }
  }
}
