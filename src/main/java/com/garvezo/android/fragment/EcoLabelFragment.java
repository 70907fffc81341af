/*
 * Immutable model of the EcoLabelFragment selection on Product: a required __typename and an
 * optional ecoResponsibleLabel object. That object holds an optional list of Label entries, a
 * nullable flag and a nullable facet string. Each class's Mapper reads its fields from a
 * ResponseReader in the order of its $responseFields, using a nested mapper for each nested
 * object; marshaller() writes them back to a ResponseWriter in the same order. Every constructor
 * rejects a null __typename and accepts null for the other fields. toString and hashCode are
 * computed once and cached.
 */
package com.garvezo.android.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garvezo.android.type.CustomType;

import java.util.Collections;
import java.util.List;

/**
 * Eco-responsible label block of a Product, spread into ProductFragment, SmallProductFragment and
 * the navigation products of GetProductAndSaleByIdQuery. Every field may be absent.
 */
public class EcoLabelFragment implements GraphqlFragment {
  /**
   * Must stay in step with the $responseFields arrays of the three classes: each selected field
   * there has an entry in the same order.
   */
  public static final String FRAGMENT_DEFINITION = "fragment EcoLabelFragment on Product {\n"
      + "  __typename\n"
      + "  ecoResponsibleLabel {\n"
      + "    __typename\n"
      + "    labels {\n"
      + "      __typename\n"
      + "      id\n"
      + "      title\n"
      + "      description\n"
      + "    }\n"
      + "    hasEcoResponsibleLabel\n"
      + "    facetEcoResponsibleLabel\n"
      + "  }\n"
      + "}";

  /**
   * The false flag makes __typename non-null; the true flag lets ecoResponsibleLabel be null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("ecoResponsibleLabel", "ecoResponsibleLabel", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final EcoResponsibleLabel ecoResponsibleLabel;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public EcoLabelFragment(String __typename, EcoResponsibleLabel ecoResponsibleLabel) {
    // A null typename throws here, so every instance has one and equals and hashCode can call its
    // methods without a null check.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.ecoResponsibleLabel = ecoResponsibleLabel;
  }

  public String get__typename() {
    return this.__typename;
  }

  public EcoResponsibleLabel getEcoResponsibleLabel() {
    return this.ecoResponsibleLabel;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null label block is written as null rather than calling its marshaller.
        writer.writeObject($responseFields[1], ecoResponsibleLabel != null ? ecoResponsibleLabel.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "EcoLabelFragment{"
        + "__typename=" + __typename + ", "
        + "ecoResponsibleLabel=" + ecoResponsibleLabel
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EcoLabelFragment) {
      EcoLabelFragment that = (EcoLabelFragment) o;
      // Only __typename is compared directly; the nullable field counts two nulls as equal.
      return this.__typename.equals(that.__typename)
       && (this.ecoResponsibleLabel == null ? that.ecoResponsibleLabel == null : this.ecoResponsibleLabel.equals(that.ecoResponsibleLabel));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ labelHash, and a null label contributes 0.
      // The int overflows silently, which is fine for a hash.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (ecoResponsibleLabel == null) ? 0 : ecoResponsibleLabel.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<EcoLabelFragment> {
    /**
     * Created once per Mapper and reused for every object it reads.
     */
    final EcoResponsibleLabel.Mapper ecoResponsibleLabelFieldMapper = new EcoResponsibleLabel.Mapper();

    @Override
    public EcoLabelFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // A null object in the response gives a null field, which the constructor accepts.
      final EcoResponsibleLabel ecoResponsibleLabel = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<EcoResponsibleLabel>() {
        @Override
        public EcoResponsibleLabel read(ResponseReader reader) {
          return ecoResponsibleLabelFieldMapper.map(reader);
        }
      });
      return new EcoLabelFragment(__typename, ecoResponsibleLabel);
    }
  }

  public static class EcoResponsibleLabel {
    /**
     * Indexes used by both marshaller and Mapper: 0 typename, 1 labels, 2 the flag, 3 the facet.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("labels", "labels", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasEcoResponsibleLabel", "hasEcoResponsibleLabel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("facetEcoResponsibleLabel", "facetEcoResponsibleLabel", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Label> labels;

    /**
     * A Boolean rather than a boolean, so a null from the server stays distinct from false.
     */
    final Boolean hasEcoResponsibleLabel;

    final String facetEcoResponsibleLabel;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EcoResponsibleLabel(String __typename, List<Label> labels, Boolean hasEcoResponsibleLabel, String facetEcoResponsibleLabel) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.labels = labels;
      this.hasEcoResponsibleLabel = hasEcoResponsibleLabel;
      this.facetEcoResponsibleLabel = facetEcoResponsibleLabel;
    }

    public String get__typename() {
      return this.__typename;
    }

    public List<Label> getLabels() {
      return this.labels;
    }

    public Boolean getHasEcoResponsibleLabel() {
      return this.hasEcoResponsibleLabel;
    }

    public String getFacetEcoResponsibleLabel() {
      return this.facetEcoResponsibleLabel;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives a raw List, so each item is cast back to Label to reach its
          // marshaller; items are written in list order.
          writer.writeList($responseFields[1], labels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Label) item).marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[2], hasEcoResponsibleLabel);
          writer.writeString($responseFields[3], facetEcoResponsibleLabel);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EcoResponsibleLabel{"
          + "__typename=" + __typename + ", "
          + "labels=" + labels + ", "
          + "hasEcoResponsibleLabel=" + hasEcoResponsibleLabel + ", "
          + "facetEcoResponsibleLabel=" + facetEcoResponsibleLabel
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EcoResponsibleLabel) {
        EcoResponsibleLabel that = (EcoResponsibleLabel) o;
        // Two instances are equal only when all four fields match, and two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && (this.labels == null ? that.labels == null : this.labels.equals(that.labels))
         && (this.hasEcoResponsibleLabel == null ? that.hasEcoResponsibleLabel == null : this.hasEcoResponsibleLabel.equals(that.hasEcoResponsibleLabel))
         && (this.facetEcoResponsibleLabel == null ? that.facetEcoResponsibleLabel == null : this.facetEcoResponsibleLabel.equals(that.facetEcoResponsibleLabel));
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
        // List.hashCode depends on each Label's hashCode and on their order, so the same labels in
        // another order give a different hash.
        h ^= (labels == null) ? 0 : labels.hashCode();
        h *= 1000003;
        h ^= (hasEcoResponsibleLabel == null) ? 0 : hasEcoResponsibleLabel.hashCode();
        h *= 1000003;
        h ^= (facetEcoResponsibleLabel == null) ? 0 : facetEcoResponsibleLabel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<EcoResponsibleLabel> {
      /**
       * One Label mapper is shared by every item of every list this Mapper reads.
       */
      final Label.Mapper labelFieldMapper = new Label.Mapper();

      @Override
      public EcoResponsibleLabel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element is read as an object through the shared label mapper, and the list keeps
        // the response's order.
        final List<Label> labels = reader.readList($responseFields[1], new ResponseReader.ListReader<Label>() {
          @Override
          public Label read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Label>() {
              @Override
              public Label read(ResponseReader reader) {
                return labelFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after the list, following the array order, so it must come at index 2.
        final Boolean hasEcoResponsibleLabel = reader.readBoolean($responseFields[2]);
        final String facetEcoResponsibleLabel = reader.readString($responseFields[3]);
        return new EcoResponsibleLabel(__typename, labels, hasEcoResponsibleLabel, facetEcoResponsibleLabel);
      }
    }
  }

  /**
   * A single label entry: the required typename, an id read through the custom ID scalar and kept
   * as a String, and a nullable title and description.
   */
  public static class Label {
    /**
     * id is declared with forCustomType and CustomType.ID, so reading and writing go through the
     * scalar adapters, not plain string handling.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * Nullable, like id and title; only __typename is checked.
     */
    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Label(String __typename, String id, String title, String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.description = description;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public String getTitle() {
      return this.title;
    }

    public String getDescription() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because index 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and cached; a later call returns the same String.
        $toString = "Label{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Label) {
        Label that = (Label) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.description == null ? that.description == null : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the outer classes: multiply by 1000003, then XOR in each field's hash, with
      // null counting as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Label> {
      @Override
      public Label map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value produced by the ID adapter is assigned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        return new Label(__typename, id, title, description);
      }
    }
  }
}
