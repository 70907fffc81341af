/*
 * Reads one facet of a GraphQL response into an immutable object and writes it back out. The
 * nested Mapper reads the four entries of $responseFields in order through a ResponseReader and
 * builds the object. marshaller() writes the same entries in the same order through a
 * ResponseWriter. Each option in the list goes through Option.Mapper when read and through
 * Option's own marshaller when written, and Option keeps its own positional field table in the
 * same way. toString and hashCode are computed on first call and cached in volatile fields, while
 * equals compares every field, the option list included.
 */
package com.garvezo.android.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * One filter facet (name, label and its options with their product counts), shared by
 * GetProductFacetQuery and SearchFacetsQuery.
 */
public class FacetFragment implements GraphqlFragment {
  /**
   * The GraphQL text of the fragment; the fields it selects match the entries of $responseFields
   * and Option.$responseFields, so a field added here needs a matching entry, reader call and
   * writer call.
   */
  public static final String FRAGMENT_DEFINITION = "fragment FacetFragment on Facet {\n"
      + "  __typename\n"
      + "  name\n"
      + "  label\n"
      + "  options {\n"
      + "    __typename\n"
      + "    name\n"
      + "    count\n"
      + "  }\n"
      + "}";

  /**
   * The marshaller and the Mapper both index this table by position (0 to 3), so reordering
   * entries changes which value each one reads and writes; every entry is declared non-optional
   * with no conditions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("label", "label", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("options", "options", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String name;

  final String label;

  final List<Option> options;

  /**
   * Transient so it is left out of serialization, volatile so a string built on one thread is seen
   * by the others; two threads racing may both build it, but they build equal strings.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separates "not computed yet" from a hash that happens to be 0, which $hashCode alone could not
   * show.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every argument is checked with Utils.checkNotNull, so a response missing any of the four
   * fields fails here with the named message rather than later in equals or hashCode.
   */
  public FacetFragment(String __typename, String name, String label, List<Option> options) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.label = Utils.checkNotNull(label, "label == null");
    this.options = Utils.checkNotNull(options, "options == null");
  }

  public String get__typename() {
    return this.__typename;
  }

  public String getName() {
    return this.name;
  }

  public String getLabel() {
    return this.label;
  }

  public List<Option> getOptions() {
    return this.options;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        writer.writeString($responseFields[2], label);
        // The list callback gets the options and writes each one as a nested object through that
        // Option's own marshaller.
        writer.writeList($responseFields[3], options, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Option) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FacetFragment{"
        + "__typename=" + __typename + ", "
        + "name=" + name + ", "
        + "label=" + label + ", "
        + "options=" + options
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacetFragment) {
      FacetFragment that = (FacetFragment) o;
      return this.__typename.equals(that.__typename)
       && this.name.equals(that.name)
       && this.label.equals(that.label)
       && this.options.equals(that.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in a fixed order: multiply by 1000003, then XOR in the next field's hash,
    // with int overflow wrapping; starting from h = 1 the first step gives 1000003 before
    // __typename is XORed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= label.hashCode();
      h *= 1000003;
      h ^= options.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<FacetFragment> {
    /**
     * One Option mapper is reused for every element of the options list on each map call.
     */
    final Option.Mapper optionFieldMapper = new Option.Mapper();

    @Override
    public FacetFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      final String label = reader.readString($responseFields[2]);
      // readList hands each element to the ListReader, which opens it as an object and lets
      // optionFieldMapper read its three fields.
      final List<Option> options = reader.readList($responseFields[3], new ResponseReader.ListReader<Option>() {
        @Override
        public Option read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Option>() {
            @Override
            public Option read(ResponseReader reader) {
              return optionFieldMapper.map(reader);
            }
          });
        }
      });
      return new FacetFragment(__typename, name, label, options);
    }
  }

  /**
   * One choice within a facet, with the count that the response gives for it; it keeps the same
   * field-table, caching and equality scheme as the outer class.
   */
  public static class Option {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final int count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Option(String __typename, String name, int count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      // count is a primitive int, so it needs no null check, and a missing value cannot be held
      // here.
      this.count = count;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getName() {
      return this.name;
    }

    public int getCount() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Option{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "count=" + count
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Option) {
        Option that = (Option) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.count == that.count;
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
        h ^= name.hashCode();
        h *= 1000003;
        // count is XORed in directly, not through a hash; for example a count of 5 flips bits 0
        // and 2 of h.
        h ^= count;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields by their index in Option.$responseFields and passes them to the
     * constructor, which rejects a null name or type name.
     */
    public static final class Mapper implements ResponseFieldMapper<Option> {
      @Override
      public Option map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final int count = reader.readInt($responseFields[2]);
        return new Option(__typename, name, count);
      }
    }
  }
}
