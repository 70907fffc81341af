/*
 * Packages an Apollo GraphQL query that takes one required universe string and returns a list of
 * slider entries. Each entry carries display, link, date-range and tracking fields, all as
 * strings. The constructor or the Builder stores the value in Variables, which composeRequestBody
 * writes alongside QUERY_DOCUMENT. On the way back, parse runs Data.Mapper, which reads the slider
 * list and maps each element with a shared Slider.Mapper. Data and Slider can marshal themselves
 * back to a writer, compare by value, and cache their toString and hashCode.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Slider banners of a home tab (universe).
 */
public final class SliderByUniverseQuery implements Query<SliderByUniverseQuery.Data, SliderByUniverseQuery.Data, SliderByUniverseQuery.Variables> {
  /**
   * Fixed identifier that operationId returns. Depending on the composeRequestBody flags, it is
   * sent as a persisted-query hash.
   */
  public static final String OPERATION_ID = "90a7c0ff9cc4241b89123f52f0333c9c05368fce2d4e756443158f2128f183a6";

  /**
   * Query text, minified once when the class loads. Every selected field other than __typename is
   * read into Slider as a String, in the order of Slider.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SliderByUniverse($universe: String!) {\n"
        + "  slider(universe: $universe) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    image\n"
        + "    position\n"
        + "    dateStart\n"
        + "    dateEnd\n"
        + "    url\n"
        + "    target\n"
        + "    alt\n"
        + "    googleAnalyticsTag\n"
        + "    color\n"
        + "  }\n"
        + "}"
  );

  /**
   * Operation name that goes with requests; it matches the name after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SliderByUniverse";
    }
  };

  private final SliderByUniverseQuery.Variables variables;

  /**
   * Rejects a null universe; an empty string passes through unchanged.
   */
  public SliderByUniverseQuery(String universe) {
    Utils.checkNotNull(universe, "universe == null");
    variables = new SliderByUniverseQuery.Variables(universe);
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
  public SliderByUniverseQuery.Data wrapData(SliderByUniverseQuery.Data data) {
    // Data serves as both the parsed type and the wrapped type, so it is returned as is.
    return data;
  }

  @Override
  public SliderByUniverseQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SliderByUniverseQuery.Data> responseFieldMapper() {
    // Creates a new Data.Mapper on each call, each with its own Slider.Mapper.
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
  public Response<SliderByUniverseQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's parser reads the response and applies responseFieldMapper to its data part, using
    // the given scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SliderByUniverseQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer and reuses the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SliderByUniverseQuery.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SliderByUniverseQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // By default, includes the query document and no persisted-query hash.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries adds OPERATION_ID as a hash, and withQueryDocument controls whether the
    // full query text goes along.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable builder. Universe stays null until it is set, so build fails if that step is skipped.
   */
  public static final class Builder {
    private String universe;

    Builder() {
    }

    public Builder universe(String universe) {
      this.universe = universe;
      return this;
    }

    public SliderByUniverseQuery build() {
      // Same null check as the constructor, so an unset builder fails before any request exists.
      Utils.checkNotNull(universe, "universe == null");
      return new SliderByUniverseQuery(universe);
    }
  }

  /**
   * Immutable inputs of the query, exposed as a getter, as a map and through the marshaller that
   * writes the request variables.
   */
  public static final class Variables extends Operation.Variables {
    private final String universe;

    /**
     * Keyed by the GraphQL variable name universe, which matches $universe in QUERY_DOCUMENT.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String universe) {
      this.universe = universe;
      this.valueMap.put("universe", universe);
    }

    public String universe() {
      return universe;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so the variables cannot change after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain String, matching the String! type of $universe; no custom scalar
          // adapter is involved.
          writer.writeString("universe", universe);
        }
      };
    }
  }

  /**
   * Top-level response data holding the slider list, which may be null because the field is
   * declared nullable.
   */
  public static class Data implements Operation.Data {
    /**
     * The one response field: a list named slider, with its universe argument bound to the
     * variable of the same name. It is nullable and has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("slider", "slider", new UnmodifiableMapBuilder<String, Object>(1)
          .put("universe", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "universe")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; when present, its elements come from Slider.Mapper in response order.
     */
    final List<Slider> slider;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Slider> slider) {
      this.slider = slider;
    }

    public List<Slider> getSlider() {
      return this.slider;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list through a ListWriter that turns each element back into an object with
          // that Slider's marshaller, keeping the list order.
          writer.writeList($responseFields[0], slider, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Slider) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; the list's own toString supplies the text for each element.
      if ($toString == null) {
        $toString = "Data{"
          + "slider=" + slider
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
        // Null-safe, then element by element through List.equals, so order matters.
        return (this.slider == null ? that.slider == null : this.slider.equals(that.slider));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null list the hash is 1 * 1000003 ^ 0 = 1000003; otherwise it follows
        // List.hashCode over the Slider hashes.
        h ^= (slider == null) ? 0 : slider.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Slider.Mapper is reused for every element; it keeps no state between calls.
       */
      final Slider.Mapper sliderFieldMapper = new Slider.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and each element is read as an object
        // through its own scoped reader.
        final List<Slider> slider = reader.readList($responseFields[0], new ResponseReader.ListReader<Slider>() {
          @Override
          public Slider read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Slider>() {
              @Override
              public Slider read(ResponseReader reader) {
                return sliderFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(slider);
      }
    }
  }

  /**
   * One slider entry. Every field is a nullable String except __typename, which the constructor
   * requires.
   */
  public static class Slider {
    /**
     * The index order here is the contract between the mapper and the marshaller. Index 0 is
     * __typename, marked non-null (false), and indexes 1 to 10 are nullable strings in the same
     * order as the constructor arguments. Reordering this array without the others would swap
     * values between fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("position", "position", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateStart", "dateStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateEnd", "dateEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("target", "target", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alt", "alt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("googleAnalyticsTag", "googleAnalyticsTag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required. All fields below may be null and hold the raw strings from the response, including
     * dateStart, dateEnd, position and color, with no parsing.
     */
    final String __typename;

    final String name;

    final String image;

    final String position;

    final String dateStart;

    final String dateEnd;

    final String url;

    final String target;

    final String alt;

    final String googleAnalyticsTag;

    final String color;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Slider(String __typename, String name, String image, String position, String dateStart, String dateEnd, String url, String target, String alt, String googleAnalyticsTag, String color) {
      // Only __typename is checked; any other argument may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.image = image;
      this.position = position;
      this.dateStart = dateStart;
      this.dateEnd = dateEnd;
      this.url = url;
      this.target = target;
      this.alt = alt;
      this.googleAnalyticsTag = googleAnalyticsTag;
      this.color = color;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getName() {
      return this.name;
    }

    public String getImage() {
      return this.image;
    }

    public String getPosition() {
      return this.position;
    }

    public String getDateStart() {
      return this.dateStart;
    }

    public String getDateEnd() {
      return this.dateEnd;
    }

    public String getUrl() {
      return this.url;
    }

    public String getTarget() {
      return this.target;
    }

    public String getAlt() {
      return this.alt;
    }

    public String getGoogleAnalyticsTag() {
      return this.googleAnalyticsTag;
    }

    public String getColor() {
      return this.color;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in $responseFields order, handing null values to the writer unchanged.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], image);
          writer.writeString($responseFields[3], position);
          writer.writeString($responseFields[4], dateStart);
          writer.writeString($responseFields[5], dateEnd);
          writer.writeString($responseFields[6], url);
          writer.writeString($responseFields[7], target);
          writer.writeString($responseFields[8], alt);
          writer.writeString($responseFields[9], googleAnalyticsTag);
          writer.writeString($responseFields[10], color);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; null fields print as the text null.
        $toString = "Slider{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "image=" + image + ", "
          + "position=" + position + ", "
          + "dateStart=" + dateStart + ", "
          + "dateEnd=" + dateEnd + ", "
          + "url=" + url + ", "
          + "target=" + target + ", "
          + "alt=" + alt + ", "
          + "googleAnalyticsTag=" + googleAnalyticsTag + ", "
          + "color=" + color
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Slider) {
        Slider that = (Slider) o;
        // __typename is compared directly because it is never null; the other ten fields use
        // null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && (this.position == null ? that.position == null : this.position.equals(that.position))
         && (this.dateStart == null ? that.dateStart == null : this.dateStart.equals(that.dateStart))
         && (this.dateEnd == null ? that.dateEnd == null : this.dateEnd.equals(that.dateEnd))
         && (this.url == null ? that.url == null : this.url.equals(that.url))
         && (this.target == null ? that.target == null : this.target.equals(that.target))
         && (this.alt == null ? that.alt == null : this.alt.equals(that.alt))
         && (this.googleAnalyticsTag == null ? that.googleAnalyticsTag == null : this.googleAnalyticsTag.equals(that.googleAnalyticsTag))
         && (this.color == null ? that.color == null : this.color.equals(that.color));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds all eleven fields in order with multiply-by-1000003 then XOR, counting null as 0.
        // For example, if __typename hashes to 5, the running value becomes 1000003 ^ 5 = 1000006,
        // and each later field repeats the step.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : position.hashCode();
        h *= 1000003;
        h ^= (dateStart == null) ? 0 : dateStart.hashCode();
        h *= 1000003;
        h ^= (dateEnd == null) ? 0 : dateEnd.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (alt == null) ? 0 : alt.hashCode();
        h *= 1000003;
        h ^= (googleAnalyticsTag == null) ? 0 : googleAnalyticsTag.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Slider> {
      @Override
      public Slider map(ResponseReader reader) {
        // Reads each field by its descriptor in index order. The optional flags in $responseFields
        // decide which fields may be null, and the constructor checks __typename again.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        final String position = reader.readString($responseFields[3]);
        final String dateStart = reader.readString($responseFields[4]);
        final String dateEnd = reader.readString($responseFields[5]);
        final String url = reader.readString($responseFields[6]);
        final String target = reader.readString($responseFields[7]);
        final String alt = reader.readString($responseFields[8]);
        final String googleAnalyticsTag = reader.readString($responseFields[9]);
        final String color = reader.readString($responseFields[10]);
        return new Slider(__typename, name, image, position, dateStart, dateEnd, url, target, alt, googleAnalyticsTag, color);
      }
    }
  }
}
