/*
 * Turns one product object from a GraphQL response into an immutable Java value, and can write
 * that value back out. The nested Mapper reads each field through Apollo's ResponseReader using
 * the indexes of $responseFields. It passes the brand object and the availability, size and image
 * lists to the Mapper of each nested class, and the spread EcoLabelFragment to Fragments.Mapper,
 * then calls the constructor. marshaller() goes back through the same indexes with a
 * ResponseWriter. Each value class caches its toString and hashCode lazily in volatile fields, and
 * its equals and hashCode cover every stored field.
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
 * Every field is final and set once in the constructor, and the cached string and hash are derived
 * only from those fields. The constructor stores list arguments as the references it was given. If
 * a caller changes such a list after toString or hashCode has run, the cached results will no
 * longer match the current contents.
 */
public class ProductFragment implements GraphqlFragment {
  /**
   * GraphQL source for this selection set. It spreads ...EcoLabelFragment, and GraphQL requires
   * every spread fragment to be defined in the same document, so any operation that embeds this
   * text must also embed that fragment's definition. The selections appear in the same order as
   * $responseFields, so a field added here needs a matching entry there, and in the mapper and
   * marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ProductFragment on Product {\n"
      + "  __typename\n"
      + "  id\n"
      + "  groupId\n"
      + "  title\n"
      + "  sellPrice\n"
      + "  publicPrice\n"
      + "  appliedPrice\n"
      + "  description\n"
      + "  technicalSpecification\n"
      + "  unsuitableForUnderaged\n"
      + "  ecoParticipation\n"
      + "  publicPriceYear\n"
      + "  deliveryCondition\n"
      + "  isShowBrandLogo\n"
      + "  brandDatas {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    sizeGuide\n"
      + "    logo\n"
      + "    showDatas\n"
      + "    description\n"
      + "  }\n"
      + "  isTissue\n"
      + "  availableQuantity {\n"
      + "    __typename\n"
      + "    quantity\n"
      + "    sizeId\n"
      + "  }\n"
      + "  wineStorageCondition\n"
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
      + "  hasStock\n"
      + "  saleEndDate\n"
      + "  imagesDatas {\n"
      + "    __typename\n"
      + "    urlListPage\n"
      + "  }\n"
      + "  saleImageUrl\n"
      + "  ...EcoLabelFragment\n"
      + "}";

  /**
   * Mapper.map and marshaller() both refer to fields by their index in this array: 0 is __typename
   * and 23 is saleImageUrl. Inserting an entry shifts every later index in both methods. The
   * boolean argument marks a field as optional. The entries marked false are __typename, id,
   * publicPriceYear, deliveryCondition, groupId and hasStock. The constructor null-checks the
   * first four and stores the last two as primitives.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("groupId", "groupId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("sellPrice", "sellPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("publicPrice", "publicPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("appliedPrice", "appliedPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("technicalSpecification", "technicalSpecification", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("unsuitableForUnderaged", "unsuitableForUnderaged", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ecoParticipation", "ecoParticipation", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("publicPriceYear", "publicPriceYear", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("deliveryCondition", "deliveryCondition", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isShowBrandLogo", "isShowBrandLogo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("brandDatas", "brandDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isTissue", "isTissue", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("availableQuantity", "availableQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("wineStorageCondition", "wineStorageCondition", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("saleId", "saleId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("sizeDatas", "sizeDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasStock", "hasStock", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("saleEndDate", "saleEndDate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("imagesDatas", "imagesDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("saleImageUrl", "saleImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  /**
   * A primitive int, so equals compares it with == and hashCode mixes in its raw value without a
   * null branch.
   */
  final int groupId;

  final String title;

  final Double sellPrice;

  final Double publicPrice;

  /**
   * Stored as an enum, but it travels as a plain string. The mapper converts it with safeValueOf,
   * and the marshaller converts it back with rawValue.
   */
  final AppliedPriceEnum appliedPrice;

  final String description;

  final String technicalSpecification;

  final Boolean unsuitableForUnderaged;

  final String ecoParticipation;

  final String publicPriceYear;

  final String deliveryCondition;

  @Deprecated
  final Boolean isShowBrandLogo;

  final BrandDatas brandDatas;

  final Boolean isTissue;

  final List<AvailableQuantity> availableQuantity;

  final String wineStorageCondition;

  final Integer saleId;

  final List<SizeData> sizeDatas;

  /**
   * A primitive, like groupId. hashCode boxes it only to get Boolean's fixed hash values.
   */
  final boolean hasStock;

  final String saleEndDate;

  final List<ImagesData> imagesDatas;

  final String saleImageUrl;

  /**
   * Holds the EcoLabelFragment data read from this same product object. The constructor rejects
   * null here, so marshal, equals and hashCode dereference it without a guard.
   */
  private final Fragments fragments;

  /**
   * transient keeps the cache out of Java serialization. volatile lets a string built by one
   * thread be seen by others. Two threads that race here each build an identical string, so the
   * outcome is the same either way.
   */
  private transient volatile String $toString;

  /**
   * A separate memo flag is needed because 0 is a legitimate hash result. Testing $hashCode == 0
   * would recompute forever for such objects.
   */
  private transient volatile int $hashCode;

  /**
   * hashCode writes this flag after $hashCode. Both fields are volatile, so a thread that reads
   * the flag as true is guaranteed to see the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Throws NullPointerException, with the field name in the message, when __typename, id,
   * publicPriceYear, deliveryCondition or fragments is null. Every other reference may be null,
   * and equals, hashCode and toString handle null for exactly those fields.
   */
  public ProductFragment(String __typename, String id, int groupId, String title,
      Double sellPrice, Double publicPrice, AppliedPriceEnum appliedPrice, String description,
      String technicalSpecification, Boolean unsuitableForUnderaged, String ecoParticipation,
      String publicPriceYear, String deliveryCondition, @Deprecated Boolean isShowBrandLogo,
      BrandDatas brandDatas, Boolean isTissue, List<AvailableQuantity> availableQuantity,
      String wineStorageCondition, Integer saleId, List<SizeData> sizeDatas, boolean hasStock,
      String saleEndDate, List<ImagesData> imagesDatas, String saleImageUrl, Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.groupId = groupId;
    this.title = title;
    this.sellPrice = sellPrice;
    this.publicPrice = publicPrice;
    this.appliedPrice = appliedPrice;
    this.description = description;
    this.technicalSpecification = technicalSpecification;
    this.unsuitableForUnderaged = unsuitableForUnderaged;
    this.ecoParticipation = ecoParticipation;
    this.publicPriceYear = Utils.checkNotNull(publicPriceYear, "publicPriceYear == null");
    this.deliveryCondition = Utils.checkNotNull(deliveryCondition, "deliveryCondition == null");
    this.isShowBrandLogo = isShowBrandLogo;
    this.brandDatas = brandDatas;
    this.isTissue = isTissue;
    this.availableQuantity = availableQuantity;
    this.wineStorageCondition = wineStorageCondition;
    this.saleId = saleId;
    this.sizeDatas = sizeDatas;
    this.hasStock = hasStock;
    this.saleEndDate = saleEndDate;
    this.imagesDatas = imagesDatas;
    this.saleImageUrl = saleImageUrl;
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

  public AppliedPriceEnum getAppliedPrice() {
    return this.appliedPrice;
  }

  public String getDescription() {
    return this.description;
  }

  public String getTechnicalSpecification() {
    return this.technicalSpecification;
  }

  public Boolean getUnsuitableForUnderaged() {
    return this.unsuitableForUnderaged;
  }

  public String getEcoParticipation() {
    return this.ecoParticipation;
  }

  public String getPublicPriceYear() {
    return this.publicPriceYear;
  }

  public String getDeliveryCondition() {
    return this.deliveryCondition;
  }

  @Deprecated
  public Boolean getIsShowBrandLogo() {
    return this.isShowBrandLogo;
  }

  public BrandDatas getBrandDatas() {
    return this.brandDatas;
  }

  public Boolean getIsTissue() {
    return this.isTissue;
  }

  public List<AvailableQuantity> getAvailableQuantity() {
    return this.availableQuantity;
  }

  public String getWineStorageCondition() {
    return this.wineStorageCondition;
  }

  public Integer getSaleId() {
    return this.saleId;
  }

  public List<SizeData> getSizeDatas() {
    return this.sizeDatas;
  }

  public boolean isHasStock() {
    return this.hasStock;
  }

  public String getSaleEndDate() {
    return this.saleEndDate;
  }

  public List<ImagesData> getImagesDatas() {
    return this.imagesDatas;
  }

  public String getSaleImageUrl() {
    return this.saleImageUrl;
  }

  public Fragments getFragments() {
    return this.fragments;
  }

  /**
   * Each call returns a fresh callback, and nothing is written until the caller invokes marshal
   * with a ResponseWriter. Fields go out in index order 0 to 23. The EcoLabelFragment fields are
   * appended last on the same writer.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast to CustomTypeField is needed because writeCustom takes the custom type the
        // field was declared with, here CustomType.ID. This mirrors readCustomType in Mapper.map.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeInt($responseFields[2], groupId);
        writer.writeString($responseFields[3], title);
        writer.writeDouble($responseFields[4], sellPrice);
        writer.writeDouble($responseFields[5], publicPrice);
        // Converts the enum to its raw string, and null stays null. This is the inverse of the
        // conversion in Mapper.map.
        writer.writeString($responseFields[6], appliedPrice != null ? appliedPrice.rawValue() : null);
        writer.writeString($responseFields[7], description);
        writer.writeString($responseFields[8], technicalSpecification);
        writer.writeBoolean($responseFields[9], unsuitableForUnderaged);
        writer.writeString($responseFields[10], ecoParticipation);
        writer.writeString($responseFields[11], publicPriceYear);
        writer.writeString($responseFields[12], deliveryCondition);
        writer.writeBoolean($responseFields[13], isShowBrandLogo);
        // A null brand is written as a null object, which avoids calling marshaller() on null.
        writer.writeObject($responseFields[14], brandDatas != null ? brandDatas.marshaller() : null);
        writer.writeBoolean($responseFields[15], isTissue);
        // ListWriter receives a raw List, hence the unchecked cast. Each element writes itself
        // through its own marshaller, so a null element would throw NullPointerException at
        // $item.marshaller().
        writer.writeList($responseFields[16], availableQuantity, new ResponseWriter.ListWriter() {
          @Override
          public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
            for (AvailableQuantity $item : (List<AvailableQuantity>) value) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[17], wineStorageCondition);
        // saleId is an Integer, so null passes straight through, unlike the primitive groupId
        // above.
        writer.writeInt($responseFields[18], saleId);
        writer.writeList($responseFields[19], sizeDatas, new ResponseWriter.ListWriter() {
          @Override
          public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
            for (SizeData $item : (List<SizeData>) value) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeBoolean($responseFields[20], hasStock);
        writer.writeString($responseFields[21], saleEndDate);
        writer.writeList($responseFields[22], imagesDatas, new ResponseWriter.ListWriter() {
          @Override
          public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
            for (ImagesData $item : (List<ImagesData>) value) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[23], saleImageUrl);
        // Runs last and on the same writer, so the fragment's fields land at the same level as the
        // product's own fields rather than in a nested object.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Built on the first call and reused afterwards. Null fields print as "null", for example
   * "title=null". Lists print through List.toString, which calls each element's own cached
   * toString.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ProductFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "groupId=" + groupId + ", "
        + "title=" + title + ", "
        + "sellPrice=" + sellPrice + ", "
        + "publicPrice=" + publicPrice + ", "
        + "appliedPrice=" + appliedPrice + ", "
        + "description=" + description + ", "
        + "technicalSpecification=" + technicalSpecification + ", "
        + "unsuitableForUnderaged=" + unsuitableForUnderaged + ", "
        + "ecoParticipation=" + ecoParticipation + ", "
        + "publicPriceYear=" + publicPriceYear + ", "
        + "deliveryCondition=" + deliveryCondition + ", "
        + "isShowBrandLogo=" + isShowBrandLogo + ", "
        + "brandDatas=" + brandDatas + ", "
        + "isTissue=" + isTissue + ", "
        + "availableQuantity=" + availableQuantity + ", "
        + "wineStorageCondition=" + wineStorageCondition + ", "
        + "saleId=" + saleId + ", "
        + "sizeDatas=" + sizeDatas + ", "
        + "hasStock=" + hasStock + ", "
        + "saleEndDate=" + saleEndDate + ", "
        + "imagesDatas=" + imagesDatas + ", "
        + "saleImageUrl=" + saleImageUrl + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  /**
   * Compares every stored field. Optional fields are compared null-safely: two nulls are equal,
   * and null never equals a value. Prices use Double.equals, so NaN equals NaN but 0.0 does not
   * equal -0.0. Lists use List.equals, so element order matters and the nested classes' equals
   * decides element equality. The class is not final, so instanceof also accepts subclass
   * instances.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductFragment) {
      ProductFragment that = (ProductFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.groupId == that.groupId
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.sellPrice == null) ? (that.sellPrice == null) : this.sellPrice.equals(that.sellPrice))
       && ((this.publicPrice == null) ? (that.publicPrice == null) : this.publicPrice.equals(that.publicPrice))
       && ((this.appliedPrice == null) ? (that.appliedPrice == null) : this.appliedPrice.equals(that.appliedPrice))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.technicalSpecification == null) ? (that.technicalSpecification == null) : this.technicalSpecification.equals(that.technicalSpecification))
       && ((this.unsuitableForUnderaged == null) ? (that.unsuitableForUnderaged == null) : this.unsuitableForUnderaged.equals(that.unsuitableForUnderaged))
       && ((this.ecoParticipation == null) ? (that.ecoParticipation == null) : this.ecoParticipation.equals(that.ecoParticipation))
       && this.publicPriceYear.equals(that.publicPriceYear)
       && this.deliveryCondition.equals(that.deliveryCondition)
       && ((this.isShowBrandLogo == null) ? (that.isShowBrandLogo == null) : this.isShowBrandLogo.equals(that.isShowBrandLogo))
       && ((this.brandDatas == null) ? (that.brandDatas == null) : this.brandDatas.equals(that.brandDatas))
       && ((this.isTissue == null) ? (that.isTissue == null) : this.isTissue.equals(that.isTissue))
       && ((this.availableQuantity == null) ? (that.availableQuantity == null) : this.availableQuantity.equals(that.availableQuantity))
       && ((this.wineStorageCondition == null) ? (that.wineStorageCondition == null) : this.wineStorageCondition.equals(that.wineStorageCondition))
       && ((this.saleId == null) ? (that.saleId == null) : this.saleId.equals(that.saleId))
       && ((this.sizeDatas == null) ? (that.sizeDatas == null) : this.sizeDatas.equals(that.sizeDatas))
       && this.hasStock == that.hasStock
       && ((this.saleEndDate == null) ? (that.saleEndDate == null) : this.saleEndDate.equals(that.saleEndDate))
       && ((this.imagesDatas == null) ? (that.imagesDatas == null) : this.imagesDatas.equals(that.imagesDatas))
       && ((this.saleImageUrl == null) ? (that.saleImageUrl == null) : this.saleImageUrl.equals(that.saleImageUrl))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Multiply-then-xor chain over every field in a fixed order. Swapping the order of two fields
   * changes the result, and int overflow wraps silently. A null field contributes 0. Because it
   * covers the same fields as equals, with hashes consistent with each field's equals, equal
   * objects always hash alike.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked start: h becomes 1 and then 1000003 after the first multiply. If
      // __typename.hashCode() were 5, h would be 1000003 ^ 5 = 1000006 before the next multiply.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // An int needs no hash call; its value is xored in directly.
      h ^= groupId;
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (sellPrice == null) ? 0 : sellPrice.hashCode();
      h *= 1000003;
      h ^= (publicPrice == null) ? 0 : publicPrice.hashCode();
      h *= 1000003;
      h ^= (appliedPrice == null) ? 0 : appliedPrice.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (technicalSpecification == null) ? 0 : technicalSpecification.hashCode();
      h *= 1000003;
      h ^= (unsuitableForUnderaged == null) ? 0 : unsuitableForUnderaged.hashCode();
      h *= 1000003;
      h ^= (ecoParticipation == null) ? 0 : ecoParticipation.hashCode();
      h *= 1000003;
      h ^= publicPriceYear.hashCode();
      h *= 1000003;
      h ^= deliveryCondition.hashCode();
      h *= 1000003;
      h ^= (isShowBrandLogo == null) ? 0 : isShowBrandLogo.hashCode();
      h *= 1000003;
      h ^= (brandDatas == null) ? 0 : brandDatas.hashCode();
      h *= 1000003;
      h ^= (isTissue == null) ? 0 : isTissue.hashCode();
      h *= 1000003;
      h ^= (availableQuantity == null) ? 0 : availableQuantity.hashCode();
      h *= 1000003;
      h ^= (wineStorageCondition == null) ? 0 : wineStorageCondition.hashCode();
      h *= 1000003;
      h ^= (saleId == null) ? 0 : saleId.hashCode();
      h *= 1000003;
      h ^= (sizeDatas == null) ? 0 : sizeDatas.hashCode();
      h *= 1000003;
      // Boolean's hash is 1231 for true and 1237 for false, so both states change h, and false
      // does not vanish the way a 0 would.
      h ^= Boolean.valueOf(hasStock).hashCode();
      h *= 1000003;
      h ^= (saleEndDate == null) ? 0 : saleEndDate.hashCode();
      h *= 1000003;
      h ^= (imagesDatas == null) ? 0 : imagesDatas.hashCode();
      h *= 1000003;
      h ^= (saleImageUrl == null) ? 0 : saleImageUrl.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      // Stored before the flag is raised. Reversing these two lines would let another thread see
      // the flag as true while still reading the old value 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One entry of ProductFragment.sizeDatas. productId is a primitive and size is required. The
   * other four values are optional.
   */
  public static class SizeData {
    /**
     * marshaller() and Mapper.map share these indexes 0 to 6, so adding a field means updating
     * both together.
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

    final int productId;

    final Integer maxQuantity;

    final String size;

    final Integer stock;

    final Double sellPrice;

    final Double publicPrice;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws NullPointerException when __typename or size is null. maxQuantity, stock and the two
     * prices may be null.
     */
    public SizeData(String __typename, int productId, Integer maxQuantity, String size,
        Integer stock, Double sellPrice, Double publicPrice) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], productId);
          // writeInt takes an Integer, so a null maxQuantity, like stock below, is written as
          // null.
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
        // productId is compared with == because it is primitive. size is guaranteed non-null by
        // the constructor, so it can call equals directly.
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
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The raw int is xored in, as with groupId in the outer class.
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

    /**
     * Has no fields, so one instance can map any number of objects. ProductFragment.Mapper keeps
     * one and reuses it for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<SizeData> {
      @Override
      public SizeData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer. Assigning it to int unboxes it, so a null productId in the
        // response throws NullPointerException here.
        final int productId = reader.readInt($responseFields[1]);
        final Integer maxQuantity = reader.readInt($responseFields[2]);
        final String size = reader.readString($responseFields[3]);
        final Integer stock = reader.readInt($responseFields[4]);
        final Double sellPrice = reader.readDouble($responseFields[5]);
        final Double publicPrice = reader.readDouble($responseFields[6]);
        return new SizeData(__typename, productId, maxQuantity, size, stock, sellPrice, publicPrice);
      }
    }
  }

  /**
   * One entry of ProductFragment.availableQuantity. It holds a list of integer quantities and a
   * size ID, and both are optional.
   */
  public static class AvailableQuantity {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("sizeId", "sizeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Integer> quantity;

    final String sizeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AvailableQuantity(String __typename, List<Integer> quantity, String sizeId) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element of quantity is a scalar, so it goes out through listItemWriter.writeInt
          // instead of a nested marshaller.
          writer.writeList($responseFields[1], quantity, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Integer $item : (List<Integer>) value) {
                listItemWriter.writeInt($item);
              }
            }
          });
          // sizeId is a custom ID scalar, written with the same CustomTypeField cast as the
          // product id.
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
        // quantity is compared with List.equals, element by element, so [1, 2] equals [1, 2] but
        // not [2, 1].
        return this.__typename.equals(that.__typename)
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.sizeId == null) ? (that.sizeId == null) : this.sizeId.equals(that.sizeId));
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
        // List.hashCode starts at 1 and computes 31 times the running value plus each element's
        // hash. For [1, 2] that is 31*1+1 = 32, then 31*32+2 = 994, and 994 is what gets xored in
        // here.
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (sizeId == null) ? 0 : sizeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AvailableQuantity> {
      @Override
      public AvailableQuantity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader callback runs once per element. listItemReader.readInt returns an
        // Integer, so a null element stays null in the resulting list.
        final List<Integer> quantity = reader.readList($responseFields[1], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        // readCustomType returns Object. The cast makes a ClassCastException the result if the ID
        // value is not a String.
        final String sizeId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new AvailableQuantity(__typename, quantity, sizeId);
      }
    }
  }

  /**
   * The object under ProductFragment.brandDatas. Only __typename is required. id, name, sizeGuide,
   * logo, showDatas and description may all be null.
   */
  public static class BrandDatas {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sizeGuide", "sizeGuide", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showDatas", "showDatas", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String sizeGuide;

    final String logo;

    final Boolean showDatas;

    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws NullPointerException only when __typename is null. Every other argument is stored as
     * given.
     */
    public BrandDatas(String __typename, String id, String name, String sizeGuide, String logo,
        Boolean showDatas, String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.sizeGuide = sizeGuide;
      this.logo = logo;
      this.showDatas = showDatas;
      this.description = description;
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

    public String getLogo() {
      return this.logo;
    }

    public Boolean getShowDatas() {
      return this.showDatas;
    }

    public String getDescription() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is a custom ID scalar, so it needs the CustomTypeField cast, as in the outer
          // marshaller.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], sizeGuide);
          writer.writeString($responseFields[4], logo);
          writer.writeBoolean($responseFields[5], showDatas);
          writer.writeString($responseFields[6], description);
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
          + "logo=" + logo + ", "
          + "showDatas=" + showDatas + ", "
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
      if (o instanceof BrandDatas) {
        BrandDatas that = (BrandDatas) o;
        // Only __typename skips the null check, because the constructor guarantees it is non-null.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.sizeGuide == null) ? (that.sizeGuide == null) : this.sizeGuide.equals(that.sizeGuide))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
         && ((this.showDatas == null) ? (that.showDatas == null) : this.showDatas.equals(that.showDatas))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (sizeGuide == null) ? 0 : sizeGuide.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= (showDatas == null) ? 0 : showDatas.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the seven fields by index and passes them to the constructor in the same order as its
     * parameters.
     */
    public static final class Mapper implements ResponseFieldMapper<BrandDatas> {
      @Override
      public BrandDatas map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom ID value comes back as Object and is cast to String. A value of another type
        // fails with ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String sizeGuide = reader.readString($responseFields[3]);
        final String logo = reader.readString($responseFields[4]);
        final Boolean showDatas = reader.readBoolean($responseFields[5]);
        final String description = reader.readString($responseFields[6]);
        return new BrandDatas(__typename, id, name, sizeGuide, logo, showDatas, description);
      }
    }
  }

  /**
   * One entry of ProductFragment.imagesDatas. Both fields are required, so the constructor throws
   * NullPointerException for a null __typename or urlListPage.
   */
  public static class ImagesData {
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
      this.urlListPage = Utils.checkNotNull(urlListPage, "urlListPage == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getUrlListPage() {
      return this.urlListPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
        // Neither field can be null after construction, so no null branches are needed.
        return this.__typename.equals(that.__typename)
         && this.urlListPage.equals(that.urlListPage);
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
        // Worked example: h = (1000003 ^ __typename.hashCode()) * 1000003 ^
        // urlListPage.hashCode(), with every step wrapping as an int.
        h ^= urlListPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ImagesData> {
      @Override
      public ImagesData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String urlListPage = reader.readString($responseFields[1]);
        return new ImagesData(__typename, urlListPage);
      }
    }
  }

  /**
   * Wraps the data of each fragment spread in the selection; here that is only EcoLabelFragment.
   * It is kept apart from the product's own fields so that equals, toString and marshalling handle
   * the spread as one unit.
   */
  public static class Fragments {
    final EcoLabelFragment ecoLabelFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(EcoLabelFragment ecoLabelFragment) {
      // Rejects null, which means a failed fragment read surfaces as a NullPointerException when
      // Fragments is built.
      this.ecoLabelFragment = Utils.checkNotNull(ecoLabelFragment, "ecoLabelFragment == null");
    }

    public EcoLabelFragment getEcoLabelFragment() {
      return this.ecoLabelFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeFragment hands the same writer to the fragment's marshaller, so the
          // EcoLabelFragment fields are written into the enclosing product object, not under a key
          // of their own.
          final ResponseFieldMarshaller $ecoLabelFragmentFieldMarshaller = ecoLabelFragment.marshaller();
          writer.writeFragment($ecoLabelFragmentFieldMarshaller);
        }
      };
    }

    @Override
    public String toString() {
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
        return this.ecoLabelFragment.equals(that.ecoLabelFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a single field, the result is 1000003 ^ ecoLabelFragment.hashCode(). For a fragment
        // hash of 5, that gives 1000006.
        h ^= ecoLabelFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Created once per ProductFragment.Mapper. Its nested EcoLabelFragment.Mapper is built once
     * here and reused on every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      final EcoLabelFragment.Mapper ecoLabelFragmentFieldMapper = new EcoLabelFragment.Mapper();

      /**
       * A fragment entry keyed on __typename with no conditions. readFragment uses it as the field
       * through which it reaches the fragment's data.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      @Override
      public Fragments map(ResponseReader reader) {
        // The ObjectReader callback only delegates to the stored mapper. If readFragment yields
        // null, the Fragments constructor throws NullPointerException.
        final EcoLabelFragment ecoLabelFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EcoLabelFragment>() {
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
   * Builds one nested mapper per child type when this Mapper is created and reuses them for every
   * product mapped. None of them keeps state between calls, so one instance can serve many
   * responses.
   */
  public static final class Mapper implements ResponseFieldMapper<ProductFragment> {
    final BrandDatas.Mapper brandDatasFieldMapper = new BrandDatas.Mapper();

    final AvailableQuantity.Mapper availableQuantityFieldMapper = new AvailableQuantity.Mapper();

    final SizeData.Mapper sizeDataFieldMapper = new SizeData.Mapper();

    final ImagesData.Mapper imagesDataFieldMapper = new ImagesData.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public ProductFragment map(ResponseReader reader) {
      // Required values are read without checks here. A null __typename, id, publicPriceYear or
      // deliveryCondition is rejected later by the constructor.
      final String __typename = reader.readString($responseFields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // readInt returns an Integer, and assigning it to int unboxes it, so a null groupId throws
      // NullPointerException at this line.
      final int groupId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final Double sellPrice = reader.readDouble($responseFields[4]);
      final Double publicPrice = reader.readDouble($responseFields[5]);
      final String appliedPriceStr = reader.readString($responseFields[6]);
      // safeValueOf is called only when the string is present, so a missing appliedPrice stays
      // null. marshal reverses this with rawValue().
      final AppliedPriceEnum appliedPrice = appliedPriceStr != null ? AppliedPriceEnum.safeValueOf(appliedPriceStr) : null;
      final String description = reader.readString($responseFields[7]);
      final String technicalSpecification = reader.readString($responseFields[8]);
      final Boolean unsuitableForUnderaged = reader.readBoolean($responseFields[9]);
      final String ecoParticipation = reader.readString($responseFields[10]);
      final String publicPriceYear = reader.readString($responseFields[11]);
      final String deliveryCondition = reader.readString($responseFields[12]);
      final Boolean isShowBrandLogo = reader.readBoolean($responseFields[13]);
      // The callback passes the nested brand object's reader to the shared BrandDatas mapper.
      final BrandDatas brandDatas = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<BrandDatas>() {
        @Override
        public BrandDatas read(ResponseReader reader) {
          return brandDatasFieldMapper.map(reader);
        }
      });
      final Boolean isTissue = reader.readBoolean($responseFields[15]);
      // Two callback layers are involved. ListReader runs once per array element, and readObject
      // opens that element's object and passes it to the shared AvailableQuantity mapper.
      // sizeDatas and imagesDatas below follow the same pattern.
      final List<AvailableQuantity> availableQuantity = reader.readList($responseFields[16], new ResponseReader.ListReader<AvailableQuantity>() {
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
      final String wineStorageCondition = reader.readString($responseFields[17]);
      // Stays an Integer, so a missing saleId is stored as null instead of throwing.
      final Integer saleId = reader.readInt($responseFields[18]);
      final List<SizeData> sizeDatas = reader.readList($responseFields[19], new ResponseReader.ListReader<SizeData>() {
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
      // Unboxed like groupId, so a null hasStock throws NullPointerException here.
      final boolean hasStock = reader.readBoolean($responseFields[20]);
      final String saleEndDate = reader.readString($responseFields[21]);
      final List<ImagesData> imagesDatas = reader.readList($responseFields[22], new ResponseReader.ListReader<ImagesData>() {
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
      final String saleImageUrl = reader.readString($responseFields[23]);
      // Uses the same reader as the product fields, not a nested one, because the spread
      // fragment's fields sit directly on the product object.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share a type (String, Double, Boolean), so swapping two of them would still compile but
      // would store values in the wrong fields.
      return new ProductFragment(__typename, id, groupId, title, sellPrice, publicPrice, appliedPrice, description, technicalSpecification, unsuitableForUnderaged, ecoParticipation, publicPriceYear, deliveryCondition, isShowBrandLogo, brandDatas, isTissue, availableQuantity, wineStorageCondition, saleId, sizeDatas, hasStock, saleEndDate, imagesDatas, saleImageUrl, fragments);
    }
  }
}
