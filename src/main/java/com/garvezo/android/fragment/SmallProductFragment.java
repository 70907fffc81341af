/*
 * Holds one product record read from a GraphQL response, with nested brand, per-size stock, size
 * and image objects, and converts it in both directions. Each Mapper reads a ResponseReader field
 * by field in the index order of its class's $responseFields array. Nested objects are built by
 * their own mappers, and the included EcoLabelFragment is read last through Fragments. Each
 * marshaller() writes the same fields back to a ResponseWriter in the same order. Instances do not
 * change after construction, and they cache their toString and hashCode on first use.
 */
package com.garvezo.android.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garvezo.android.type.AppliedPriceEnum;
import com.garvezo.android.type.CustomType;

import java.util.Collections;
import java.util.List;

/**
 * Implements GraphqlFragment so the Apollo runtime can write it back out through marshaller();
 * instances are normally produced by the nested Mapper class from a response.
 */
public class SmallProductFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment, ending with a spread of EcoLabelFragment. The selections listed
   * here, including the nested ones for brandDatas, availableQuantity, sizeDatas and imagesDatas,
   * are the same fields that $responseFields, the Mapper classes and the marshallers handle, so a
   * field added here needs a matching descriptor, reader step and writer step.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SmallProductFragment on Product {\n"
      + "  __typename\n"
      + "  id\n"
      + "  groupId\n"
      + "  title\n"
      + "  sellPrice\n"
      + "  publicPrice\n"
      + "  description\n"
      + "  wineStorageCondition\n"
      + "  unsuitableForUnderaged\n"
      + "  appliedPrice\n"
      + "  brandDatas {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    sizeGuide\n"
      + "    showDatas\n"
      + "  }\n"
      + "  availableQuantity {\n"
      + "    __typename\n"
      + "    quantity\n"
      + "    sizeId\n"
      + "  }\n"
      + "  saleId\n"
      + "  sizeDatas {\n"
      + "    __typename\n"
      + "    productId\n"
      + "    maxQuantity\n"
      + "    size\n"
      + "    stock\n"
      + "    sellPrice\n"
      + "    publicPrice\n"
      + "  }\n"
      + "  imagesDatas {\n"
      + "    __typename\n"
      + "    urlListPage\n"
      + "  }\n"
      + "  ecoParticipation\n"
      + "  ...EcoLabelFragment\n"
      + "}";

  /**
   * Descriptors addressed by position: index 0 is __typename, 1 id, 2 groupId, and so on up to 15
   * for ecoParticipation, in both marshaller() and Mapper.map. Inserting or reordering an entry
   * shifts every later index in both places. The fourth argument is the optional flag. Among
   * indexes 0 to 15 only __typename, id and groupId are non-optional, which matches the
   * constructor's null checks and the primitive int used for groupId.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("groupId", "groupId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("sellPrice", "sellPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("publicPrice", "publicPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("wineStorageCondition", "wineStorageCondition", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("unsuitableForUnderaged", "unsuitableForUnderaged", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("appliedPrice", "appliedPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("brandDatas", "brandDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("availableQuantity", "availableQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("saleId", "saleId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("sizeDatas", "sizeDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("imagesDatas", "imagesDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ecoParticipation", "ecoParticipation", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null; the constructor rejects null, so equals and hashCode dereference it without a
   * guard.
   */
  final String __typename;

  /**
   * Value of the ID custom scalar, kept as a String; never null for the same reason as __typename.
   */
  final String id;

  /**
   * Primitive because the field is declared non-optional, so there is no way to represent an
   * absent value here.
   */
  final int groupId;

  final String title;

  /**
   * Boxed so that a missing price stays null instead of turning into 0.0.
   */
  final Double sellPrice;

  final Double publicPrice;

  final String description;

  final String wineStorageCondition;

  final Boolean unsuitableForUnderaged;

  /**
   * Built by Mapper.map from the response string and written back through rawValue() by the
   * marshaller; null when the response carried no value.
   */
  final AppliedPriceEnum appliedPrice;

  /**
   * Nullable nested object, read through BrandDatas.Mapper.
   */
  final BrandDatas brandDatas;

  /**
   * Nullable list; each element is read through AvailableQuantity.Mapper in response order.
   */
  final List<AvailableQuantity> availableQuantity;

  final Integer saleId;

  final List<SizeData> sizeDatas;

  final List<ImagesData> imagesDatas;

  final String ecoParticipation;

  /**
   * Holds the EcoLabelFragment data read from the same response object as this product; never
   * null.
   */
  private final Fragments fragments;

  /**
   * Cached result of toString, filled on first call; transient, so Java serialization skips it.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true, so a hash that happens to be 0 is
   * still cached correctly.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored; because both fields are volatile, a thread that reads true here
   * also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public SmallProductFragment(String __typename, String id,
      int groupId, String title, Double sellPrice,
      Double publicPrice, String description,
      String wineStorageCondition, Boolean unsuitableForUnderaged,
      AppliedPriceEnum appliedPrice, BrandDatas brandDatas,
      List<AvailableQuantity> availableQuantity, Integer saleId,
      List<SizeData> sizeDatas, List<ImagesData> imagesDatas,
      String ecoParticipation, Fragments fragments) {
    // Required fields are checked first, and a null fails at once with the given message, so no
    // half-valid instance can exist.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.groupId = groupId;
    // The remaining fields are optional and stored as given, null included. List arguments are
    // kept by reference, so callers must treat them as fixed after construction, because hashCode
    // and toString are computed only once.
    this.title = title;
    this.sellPrice = sellPrice;
    this.publicPrice = publicPrice;
    this.description = description;
    this.wineStorageCondition = wineStorageCondition;
    this.unsuitableForUnderaged = unsuitableForUnderaged;
    this.appliedPrice = appliedPrice;
    this.brandDatas = brandDatas;
    this.availableQuantity = availableQuantity;
    this.saleId = saleId;
    this.sizeDatas = sizeDatas;
    this.imagesDatas = imagesDatas;
    this.ecoParticipation = ecoParticipation;
    // Checked like the other required fields, because equals, hashCode and the marshaller call
    // methods on it directly.
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String get__typename() {
    return this.__typename;
  }

  public String getId() {
    return this.id;
  }

  public int getGroupId() {
    return this.groupId;
  }

  public String getTitle() {
    return this.title;
  }

  public Double getSellPrice() {
    return this.sellPrice;
  }

  public Double getPublicPrice() {
    return this.publicPrice;
  }

  /**
   * Get product's description
   */
  public String getDescription() {
    return this.description;
  }

  public String getWineStorageCondition() {
    return this.wineStorageCondition;
  }

  public Boolean getUnsuitableForUnderaged() {
    return this.unsuitableForUnderaged;
  }

  /**
   * Null when the response had no appliedPrice; otherwise whatever AppliedPriceEnum.safeValueOf
   * returned for the raw string.
   */
  public AppliedPriceEnum getAppliedPrice() {
    return this.appliedPrice;
  }

  /**
   * Get Brand informations
   */
  public BrandDatas getBrandDatas() {
    return this.brandDatas;
  }

  /**
   * Returns the stored list itself, not a copy made here, so a change made through it also affects
   * this instance.
   */
  public List<AvailableQuantity> getAvailableQuantity() {
    return this.availableQuantity;
  }

  public Integer getSaleId() {
    return this.saleId;
  }

  public List<SizeData> getSizeDatas() {
    return this.sizeDatas;
  }

  /**
   * Get Images datas
   */
  public List<ImagesData> getImagesDatas() {
    return this.imagesDatas;
  }

  public String getEcoParticipation() {
    return this.ecoParticipation;
  }

  /**
   * Gives access to the EcoLabelFragment fields, which are kept in this wrapper and are not copied
   * into this class's own fields.
   */
  public Fragments getFragments() {
    return this.fragments;
  }

  /**
   * Marshals this object into a {@link ResponseWriter}.
   *
   * @return {@link ResponseFieldMarshaller} The ResponseFieldMarshaller used to marshall the data object corresponding to this class {@link com.garvezo.android.fragment.SmallProductFragment }
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new marshaller. When marshal runs it reads this instance's final fields,
    // writing them in $responseFields index order, so the output layout matches what Mapper.map
    // reads.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast requires index 1 to be a CustomTypeField built with forCustomType, so the
        // writer can adapt the ID scalar.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // The primitive groupId is boxed for writeInt, so this required field always writes a
        // number.
        writer.writeInt($responseFields[2], groupId);
        writer.writeString($responseFields[3], title);
        writer.writeDouble($responseFields[4], sellPrice);
        writer.writeDouble($responseFields[5], publicPrice);
        writer.writeString($responseFields[6], description);
        writer.writeString($responseFields[7], wineStorageCondition);
        writer.writeBoolean($responseFields[8], unsuitableForUnderaged);
        // The enum goes back to its raw string form; a null enum writes null instead of calling
        // rawValue().
        writer.writeString($responseFields[9], appliedPrice != null ? appliedPrice.rawValue() : null);
        // A null brandDatas writes a null object, and BrandDatas.marshaller() is not called.
        writer.writeObject($responseFields[10], brandDatas != null ? brandDatas.marshaller() : null);
        // The ListWriter callback receives the list and writes each element as an object through
        // its own marshaller; an element is dereferenced directly, so every element must be
        // non-null.
        writer.writeList($responseFields[11], availableQuantity, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (AvailableQuantity $item: (List<AvailableQuantity>)items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // saleId stays boxed, so a null value is written as null and not as 0.
        writer.writeInt($responseFields[12], saleId);
        // Same pattern as availableQuantity, with each SizeData writing its seven fields through
        // its own marshaller.
        writer.writeList($responseFields[13], sizeDatas, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (SizeData $item: (List<SizeData>)items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Each ImagesData element writes its two required fields through its own marshaller.
        writer.writeList($responseFields[14], imagesDatas, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (ImagesData $item: (List<ImagesData>)items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[15], ecoParticipation);
        // The included fragment is written last and onto this same writer, not as a nested object,
        // so the EcoLabelFragment fields land beside the product's own fields, mirroring how
        // Mapper.map reads them.
        SmallProductFragment.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    // Built once from every field, with nested objects and lists shown through their own toString,
    // then served from the cache. Two threads racing here at most build the same string twice,
    // since every field it reads is final.
    if ($toString == null) {
      $toString = "SmallProductFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "groupId=" + groupId + ", "
        + "title=" + title + ", "
        + "sellPrice=" + sellPrice + ", "
        + "publicPrice=" + publicPrice + ", "
        + "description=" + description + ", "
        + "wineStorageCondition=" + wineStorageCondition + ", "
        + "unsuitableForUnderaged=" + unsuitableForUnderaged + ", "
        + "appliedPrice=" + appliedPrice + ", "
        + "brandDatas=" + brandDatas + ", "
        + "availableQuantity=" + availableQuantity + ", "
        + "saleId=" + saleId + ", "
        + "sizeDatas=" + sizeDatas + ", "
        + "imagesDatas=" + imagesDatas + ", "
        + "ecoParticipation=" + ecoParticipation + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field comparisons.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so a null argument falls through to false.
    if (o instanceof SmallProductFragment) {
      SmallProductFragment that = (SmallProductFragment) o;
      // __typename, id and fragments are compared without null guards, because the constructor
      // guarantees them. Each nullable field counts as equal when both sides are null. The prices
      // use Double.equals, so two NaN values are equal, while 0.0 and -0.0 are not.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.groupId == that.groupId
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.sellPrice == null) ? (that.sellPrice == null) : this.sellPrice.equals(that.sellPrice))
       && ((this.publicPrice == null) ? (that.publicPrice == null) : this.publicPrice.equals(that.publicPrice))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.wineStorageCondition == null) ? (that.wineStorageCondition == null) : this.wineStorageCondition.equals(that.wineStorageCondition))
       && ((this.unsuitableForUnderaged == null) ? (that.unsuitableForUnderaged == null) : this.unsuitableForUnderaged.equals(that.unsuitableForUnderaged))
       && ((this.appliedPrice == null) ? (that.appliedPrice == null) : this.appliedPrice.equals(that.appliedPrice))
       && ((this.brandDatas == null) ? (that.brandDatas == null) : this.brandDatas.equals(that.brandDatas))
       && ((this.availableQuantity == null) ? (that.availableQuantity == null) : this.availableQuantity.equals(that.availableQuantity))
       && ((this.saleId == null) ? (that.saleId == null) : this.saleId.equals(that.saleId))
       && ((this.sizeDatas == null) ? (that.sizeDatas == null) : this.sizeDatas.equals(that.sizeDatas))
       && ((this.imagesDatas == null) ? (that.imagesDatas == null) : this.imagesDatas.equals(that.imagesDatas))
       && ((this.ecoParticipation == null) ? (that.ecoParticipation == null) : this.ecoParticipation.equals(that.ecoParticipation))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once. Each step multiplies by 1000003 and XORs in one field's hash, using 0 for a
    // null field and the raw int for groupId, so the result depends on field order. The arithmetic
    // wraps on int overflow without error.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Starting from 1, the first multiply gives 1000003, which is then XORed with the type
      // name's hash. For example, a type name hash of 0 would leave 1000003 before the id step.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= groupId;
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (sellPrice == null) ? 0 : sellPrice.hashCode();
      h *= 1000003;
      h ^= (publicPrice == null) ? 0 : publicPrice.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (wineStorageCondition == null) ? 0 : wineStorageCondition.hashCode();
      h *= 1000003;
      h ^= (unsuitableForUnderaged == null) ? 0 : unsuitableForUnderaged.hashCode();
      h *= 1000003;
      h ^= (appliedPrice == null) ? 0 : appliedPrice.hashCode();
      h *= 1000003;
      h ^= (brandDatas == null) ? 0 : brandDatas.hashCode();
      h *= 1000003;
      h ^= (availableQuantity == null) ? 0 : availableQuantity.hashCode();
      h *= 1000003;
      h ^= (saleId == null) ? 0 : saleId.hashCode();
      h *= 1000003;
      h ^= (sizeDatas == null) ? 0 : sizeDatas.hashCode();
      h *= 1000003;
      h ^= (imagesDatas == null) ? 0 : imagesDatas.hashCode();
      h *= 1000003;
      h ^= (ecoParticipation == null) ? 0 : ecoParticipation.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      // The hash is stored before the flag is set, so another thread never sees the flag without
      // the value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Wraps the fragments spread into this selection, which here is only EcoLabelFragment. Its data
   * comes from the same response object as the product, which is why it is read and written
   * through the outer reader and writer.
   */
  public static class Fragments {
    final EcoLabelFragment ecoLabelFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(EcoLabelFragment ecoLabelFragment) {
      // Rejects null, so a failed fragment read in Mapper.map stops construction of the whole
      // product.
      this.ecoLabelFragment = Utils.checkNotNull(ecoLabelFragment, "ecoLabelFragment == null");
    }

    public EcoLabelFragment getEcoLabelFragment() {
      return this.ecoLabelFragment;
    }

    /**
     * Marshals the included fragments into a {@link ResponseWriter}.
     *
     * @return {@link ResponseFieldMarshaller} The ResponseFieldMarshaller used to marshall the data object corresponding to this class {@link com.garvezo.android.fragment.SmallProductFragment.Fragments }
     */
    public ResponseFieldMarshaller marshaller() {
      // Passes the EcoLabelFragment marshaller to writeFragment, so that fragment's fields go
      // through the writer the outer marshaller supplied.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(Fragments.this.ecoLabelFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Cached the same way as the outer toString; the single field is final.
      if ($toString == null) {
        $toString = "Fragments{"
          + "ecoLabelFragment=" + ecoLabelFragment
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
        // Equality depends only on the wrapped fragment, so two wrappers holding equal
        // EcoLabelFragment values are equal.
        return this.ecoLabelFragment.equals(that.ecoLabelFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With h starting at 1, the result is 1000003 XOR the fragment's hash; for example, a
        // fragment hash of 0 gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= ecoLabelFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the included fragment from the reader the outer Mapper uses for the product itself.
     */
    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * Created once per Mapper instance and reused on every map call.
       */
      final EcoLabelFragment.Mapper ecoLabelFragmentFieldMapper = new EcoLabelFragment.Mapper();

      /**
       * A single fragment descriptor keyed on __typename with an empty condition list.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      @Override
      public Fragments map(ResponseReader reader) {

        // The callback delegates to EcoLabelFragment.Mapper with the reader readFragment supplies.
        // If readFragment returns null, the Fragments constructor below rejects it.
        EcoLabelFragment ecoLabelFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EcoLabelFragment>() {
          @Override
          public EcoLabelFragment read(ResponseReader reader) {
            return ecoLabelFragmentFieldMapper.map(reader);
          }
        });

        return new Fragments(ecoLabelFragment);
      }
    }
  }

  /**
   * One element of the availableQuantity list: a nullable list of integers and an optional sizeId
   * of the ID scalar type.
   */
  public static class AvailableQuantity {
    /**
     * Indexes 0 to 2 are shared by marshaller() and Mapper.map; only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("sizeId", "sizeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Nullable list of boxed integers, kept in response order.
     */
    final List<Integer> quantity;

    final String sizeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AvailableQuantity(String __typename, List<Integer> quantity,
        String sizeId) {
      // Only __typename is required, matching the one non-optional descriptor.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.quantity = quantity;
      this.sizeId = sizeId;
    }

    public String get__typename() {
      return this.__typename;
    }

    public List<Integer> getQuantity() {
      return this.quantity;
    }

    public String getSizeId() {
      return this.sizeId;
    }

    /**
     * Marshals this object into a {@link ResponseWriter}.
     *
     * @return {@link ResponseFieldMarshaller} The ResponseFieldMarshaller used to marshall the data object corresponding to this class {@link com.garvezo.android.fragment.SmallProductFragment.AvailableQuantity }
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each Integer is written with writeInt in list order, so positions are preserved on the
          // way out.
          writer.writeList($responseFields[1], quantity, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Integer $item: (List<Integer>)items) {
                listItemWriter.writeInt($item);
              }
            }
          });
          // Written through the CustomTypeField at index 2, so the ID scalar is adapted the same
          // way it was read.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], sizeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AvailableQuantity{"
          + "__typename=" + __typename + ", "
          + "quantity=" + quantity + ", "
          + "sizeId=" + sizeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AvailableQuantity) {
        AvailableQuantity that = (AvailableQuantity) o;
        // __typename is compared directly, since it is never null; quantity uses List.equals,
        // which compares elements pairwise in order.
        return this.__typename.equals(that.__typename)
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.sizeId == null) ? (that.sizeId == null) : this.sizeId.equals(that.sizeId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With t, q and s as the field hashes (0 for null), the result is ((1000003 ^ t) * 1000003
        // ^ q) * 1000003 ^ s, computed with int wraparound.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (sizeId == null) ? 0 : sizeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so one instance can serve every element of the outer list.
     */
    public static final class Mapper implements ResponseFieldMapper<AvailableQuantity> {
      @Override
      public AvailableQuantity map(ResponseReader reader) {

        String __typename = reader.readString($responseFields[0]);

        // The ListReader reads each element with readInt and returns the values in response order.
        List<Integer> quantity = reader.readList($responseFields[1], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });

        // readCustomType adapts the ID scalar at index 2, and the result is cast to String to
        // match the field type.
        String sizeId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);

        // The constructor rejects a null __typename, so a response missing it fails here.
        return new AvailableQuantity(__typename, quantity, sizeId);
      }
    }
  }

  /**
   * The nested brandDatas object; every field except __typename is optional, as its descriptors
   * show.
   */
  public static class BrandDatas {
    /**
     * Index order is shared by marshaller() and Mapper.map: 0 __typename, 1 id, 2 name, 3
     * sizeGuide, 4 showDatas.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sizeGuide", "sizeGuide", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showDatas", "showDatas", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String sizeGuide;

    final Boolean showDatas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BrandDatas(String __typename, String id, String name,
        String sizeGuide, Boolean showDatas) {
      // Only __typename is checked; id, name, sizeGuide and showDatas may all be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.sizeGuide = sizeGuide;
      this.showDatas = showDatas;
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

    public String getSizeGuide() {
      return this.sizeGuide;
    }

    public Boolean getShowDatas() {
      return this.showDatas;
    }

    /**
     * Marshals this object into a {@link ResponseWriter}.
     *
     * @return {@link ResponseFieldMarshaller} The ResponseFieldMarshaller used to marshall the data object corresponding to this class {@link com.garvezo.android.fragment.SmallProductFragment.BrandDatas }
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is an ID custom scalar, so it is written through the CustomTypeField at index 1 and
          // not as a plain string.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], sizeGuide);
          writer.writeBoolean($responseFields[4], showDatas);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BrandDatas{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "sizeGuide=" + sizeGuide + ", "
          + "showDatas=" + showDatas
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BrandDatas) {
        BrandDatas that = (BrandDatas) o;
        // Each optional field is compared with a null-aware check; only __typename is dereferenced
        // directly.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.sizeGuide == null) ? (that.sizeGuide == null) : this.sizeGuide.equals(that.sizeGuide))
         && ((this.showDatas == null) ? (that.showDatas == null) : this.showDatas.equals(that.showDatas));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme over the five fields in declaration order, with 0 standing
        // in for each null field.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (sizeGuide == null) ? 0 : sizeGuide.hashCode();
        h *= 1000003;
        h ^= (showDatas == null) ? 0 : showDatas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields in index order; any of them except __typename may come back null.
     */
    public static final class Mapper implements ResponseFieldMapper<BrandDatas> {
      @Override
      public BrandDatas map(ResponseReader reader) {

        String __typename = reader.readString($responseFields[0]);

        // Cast to String after readCustomType adapts the ID scalar at index 1.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);

        String name = reader.readString($responseFields[2]);

        String sizeGuide = reader.readString($responseFields[3]);

        Boolean showDatas = reader.readBoolean($responseFields[4]);

        return new BrandDatas(__typename, id, name, sizeGuide, showDatas);
      }
    }
  }

  /**
   * One element of the sizeDatas list; __typename, productId and size are required, and the other
   * four fields are optional.
   */
  public static class SizeData {
    /**
     * Indexes 0 to 6 are shared by marshaller() and Mapper.map; the optional flags match which
     * fields are primitive or null-checked.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("productId", "productId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxQuantity", "maxQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("size", "size", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stock", "stock", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("sellPrice", "sellPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("publicPrice", "publicPrice", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive because the descriptor at index 1 is non-optional.
     */
    final int productId;

    final Integer maxQuantity;

    final String size;

    final Integer stock;

    final Double sellPrice;

    final Double publicPrice;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SizeData(String __typename, int productId, Integer maxQuantity,
        String size, Integer stock, Double sellPrice,
        Double publicPrice) {
      // __typename and size are checked here, so equals and hashCode compare them without null
      // guards.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.productId = productId;
      this.maxQuantity = maxQuantity;
      this.size = Utils.checkNotNull(size, "size == null");
      this.stock = stock;
      this.sellPrice = sellPrice;
      this.publicPrice = publicPrice;
    }

    public String get__typename() {
      return this.__typename;
    }

    public int getProductId() {
      return this.productId;
    }

    public Integer getMaxQuantity() {
      return this.maxQuantity;
    }

    public String getSize() {
      return this.size;
    }

    public Integer getStock() {
      return this.stock;
    }

    public Double getSellPrice() {
      return this.sellPrice;
    }

    public Double getPublicPrice() {
      return this.publicPrice;
    }

    /**
     * Marshals this object into a {@link ResponseWriter}.
     *
     * @return {@link ResponseFieldMarshaller} The ResponseFieldMarshaller used to marshall the data object corresponding to this class {@link com.garvezo.android.fragment.SmallProductFragment.SizeData }
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // productId is boxed for writeInt; maxQuantity and stock stay boxed, so null is written
          // as null.
          writer.writeInt($responseFields[1], productId);
          writer.writeInt($responseFields[2], maxQuantity);
          writer.writeString($responseFields[3], size);
          writer.writeInt($responseFields[4], stock);
          writer.writeDouble($responseFields[5], sellPrice);
          writer.writeDouble($responseFields[6], publicPrice);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SizeData{"
          + "__typename=" + __typename + ", "
          + "productId=" + productId + ", "
          + "maxQuantity=" + maxQuantity + ", "
          + "size=" + size + ", "
          + "stock=" + stock + ", "
          + "sellPrice=" + sellPrice + ", "
          + "publicPrice=" + publicPrice
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SizeData) {
        SizeData that = (SizeData) o;
        // productId is compared with ==, size and __typename through equals without guards, and
        // the rest through null-aware checks; prices follow Double.equals, so NaN equals NaN.
        return this.__typename.equals(that.__typename)
         && this.productId == that.productId
         && ((this.maxQuantity == null) ? (that.maxQuantity == null) : this.maxQuantity.equals(that.maxQuantity))
         && this.size.equals(that.size)
         && ((this.stock == null) ? (that.stock == null) : this.stock.equals(that.stock))
         && ((this.sellPrice == null) ? (that.sellPrice == null) : this.sellPrice.equals(that.sellPrice))
         && ((this.publicPrice == null) ? (that.publicPrice == null) : this.publicPrice.equals(that.publicPrice));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // productId is XORed in as its raw int value. Every other field contributes its hashCode,
        // or 0 when null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= productId;
        h *= 1000003;
        h ^= (maxQuantity == null) ? 0 : maxQuantity.hashCode();
        h *= 1000003;
        h ^= size.hashCode();
        h *= 1000003;
        h ^= (stock == null) ? 0 : stock.hashCode();
        h *= 1000003;
        h ^= (sellPrice == null) ? 0 : sellPrice.hashCode();
        h *= 1000003;
        h ^= (publicPrice == null) ? 0 : publicPrice.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SizeData> {
      @Override
      public SizeData map(ResponseReader reader) {

        String __typename = reader.readString($responseFields[0]);

        // readInt returns a boxed Integer, which is unboxed into int here because the field is
        // non-optional; a null value would throw NullPointerException at this assignment.
        int productId = reader.readInt($responseFields[1]);

        // Kept boxed, so an absent maxQuantity stays null.
        Integer maxQuantity = reader.readInt($responseFields[2]);

        // A null size is not rejected here; the SizeData constructor throws on it.
        String size = reader.readString($responseFields[3]);

        Integer stock = reader.readInt($responseFields[4]);

        Double sellPrice = reader.readDouble($responseFields[5]);

        Double publicPrice = reader.readDouble($responseFields[6]);

        // Arguments follow the constructor's parameter order, which matches the descriptor order.
        return new SizeData(__typename, productId, maxQuantity, size, stock, sellPrice, publicPrice);
      }
    }
  }

  /**
   * Get Images datas
   */
  public static class ImagesData {
    /**
     * Both descriptors are non-optional, and the constructor checks both fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("urlListPage", "urlListPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String urlListPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ImagesData(String __typename, String urlListPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Because both fields are guaranteed non-null, equals and hashCode use them directly.
      this.urlListPage = Utils.checkNotNull(urlListPage, "urlListPage == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getUrlListPage() {
      return this.urlListPage;
    }

    /**
     * Marshals this object into a {@link ResponseWriter}.
     *
     * @return {@link ResponseFieldMarshaller} The ResponseFieldMarshaller used to marshall the data object corresponding to this class {@link com.garvezo.android.fragment.SmallProductFragment.ImagesData }
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the two fields in index order, with urlListPage at index 1.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], urlListPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ImagesData{"
          + "__typename=" + __typename + ", "
          + "urlListPage=" + urlListPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ImagesData) {
        ImagesData that = (ImagesData) o;
        // Plain String equality on both fields, with no null handling needed.
        return this.__typename.equals(that.__typename)
         && this.urlListPage.equals(that.urlListPage);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For type hash t and URL hash u the result is (1000003 ^ t) * 1000003 ^ u, with int
        // wraparound.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= urlListPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ImagesData> {
      @Override
      public ImagesData map(ResponseReader reader) {

        // Reads both fields in index order; a null in either is rejected by the constructor.
        String __typename = reader.readString($responseFields[0]);

        String urlListPage = reader.readString($responseFields[1]);

        return new ImagesData(__typename, urlListPage);
      }
    }
  }

  /**
   * Entry point that turns one response object into a SmallProductFragment. The child mappers
   * below are created once per Mapper and reused for the nested object, for every list element,
   * and for the included fragment.
   */
  public static final class Mapper implements ResponseFieldMapper<SmallProductFragment> {
    final BrandDatas.Mapper brandDatasFieldMapper = new BrandDatas.Mapper();

    final AvailableQuantity.Mapper availableQuantityFieldMapper = new AvailableQuantity.Mapper();

    final SizeData.Mapper sizeDataFieldMapper = new SizeData.Mapper();

    final ImagesData.Mapper imagesDataFieldMapper = new ImagesData.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public SmallProductFragment map(ResponseReader reader) {

      // Reads run in $responseFields index order, from 0 through 15, before the fragment is read.
      String __typename = reader.readString($responseFields[0]);

      // readCustomType adapts the ID scalar, and the result is cast to String to match the id
      // field.
      String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);

      // Unboxed into a primitive because groupId is non-optional; a null value would throw
      // NullPointerException here.
      int groupId = reader.readInt($responseFields[2]);

      String title = reader.readString($responseFields[3]);

      Double sellPrice = reader.readDouble($responseFields[4]);

      Double publicPrice = reader.readDouble($responseFields[5]);

      String description = reader.readString($responseFields[6]);

      String wineStorageCondition = reader.readString($responseFields[7]);

      Boolean unsuitableForUnderaged = reader.readBoolean($responseFields[8]);

      // The enum is read as its raw string first.
      String appliedPriceStr = reader.readString($responseFields[9]);
      // An absent value stays null without calling safeValueOf; a present string is converted by
      // AppliedPriceEnum.safeValueOf.
      AppliedPriceEnum appliedPrice = appliedPriceStr != null ? AppliedPriceEnum.safeValueOf(appliedPriceStr) : null;

      // The callback receives a reader for the nested brandDatas object and hands it to the shared
      // BrandDatas mapper.
      BrandDatas brandDatas = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<BrandDatas>() {
        @Override
        public BrandDatas read(ResponseReader reader) {
          return brandDatasFieldMapper.map(reader);
        }
      });

      // Each list item is read as an object and mapped with the shared AvailableQuantity mapper,
      // so the result keeps the response's element order.
      List<AvailableQuantity> availableQuantity = reader.readList($responseFields[11], new ResponseReader.ListReader<AvailableQuantity>() {
        @Override
        public AvailableQuantity read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<AvailableQuantity>() {
            @Override
            public AvailableQuantity read(ResponseReader reader) {
              return availableQuantityFieldMapper.map(reader);
            }
          });
        }
      });

      // Kept boxed, so an absent saleId stays null instead of becoming 0.
      Integer saleId = reader.readInt($responseFields[12]);

      // Same per-item object pattern as availableQuantity, using the shared SizeData mapper.
      List<SizeData> sizeDatas = reader.readList($responseFields[13], new ResponseReader.ListReader<SizeData>() {
        @Override
        public SizeData read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<SizeData>() {
            @Override
            public SizeData read(ResponseReader reader) {
              return sizeDataFieldMapper.map(reader);
            }
          });
        }
      });

      // Same pattern again, using the shared ImagesData mapper; each element needs both of its
      // required fields.
      List<ImagesData> imagesDatas = reader.readList($responseFields[14], new ResponseReader.ListReader<ImagesData>() {
        @Override
        public ImagesData read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ImagesData>() {
            @Override
            public ImagesData read(ResponseReader reader) {
              return imagesDataFieldMapper.map(reader);
            }
          });
        }
      });

      String ecoParticipation = reader.readString($responseFields[15]);

      // The fragment is read from this same reader after the product's own fields, not from a
      // nested object, mirroring how the marshaller writes it last onto the same writer.
      Fragments fragments = fragmentsFieldMapper.map(reader);

      // Arguments follow the constructor's order. A null __typename, id or fragments aborts
      // mapping with an exception from the constructor's checks.
      return new SmallProductFragment(__typename, id, groupId, title, sellPrice, publicPrice, description, wineStorageCondition, unsuitableForUnderaged, appliedPrice, brandDatas, availableQuantity, saleId, sizeDatas, imagesDatas, ecoParticipation, fragments);
    }
  }
}
