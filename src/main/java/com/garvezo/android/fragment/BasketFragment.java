/*
 * Converts the Basket GraphQL fragment between Apollo's ResponseReader/ResponseWriter interfaces
 * and a tree of immutable Java objects: the basket, its sales and their products, product details
 * and images, each sale's sale record, services and banner images. Mapper.map reads fields in the
 * order of $responseFields and passes nested objects and list items to the nested classes' mappers
 * before calling the constructor. marshaller() walks the same tree back out to a ResponseWriter,
 * using the same field descriptors by index. Each class lazily caches its toString and hashCode in
 * volatile fields computed from its final fields.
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
import com.garvezo.android.type.ServiceEnum;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root value object for one basket. GraphqlFragment requires marshaller(), which writes this
 * object back to a ResponseWriter. The constructor rejects null for the required reference fields;
 * the primitive totals and counts can't be null by type.
 */
public class BasketFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment selection. Its top-level fields match $responseFields one for one
   * and in the same order, and each nested selection matches the descriptor array of BasketSale,
   * BasketProduct, Product, ImagesData, Sale, Service or BannerImage. A field added to a
   * descriptor array but not selected here would not be present in the server's response.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BasketFragment on Basket {\n"
      + "  __typename\n"
      + "  id\n"
      + "  basketSales {\n"
      + "    __typename\n"
      + "    basketProducts {\n"
      + "      __typename\n"
      + "      productCount\n"
      + "      price\n"
      + "      totalPrice\n"
      + "      productId\n"
      + "      priceNoVAT\n"
      + "      basketProductId\n"
      + "      size\n"
      + "      quantityMax\n"
      + "      product {\n"
      + "        __typename\n"
      + "        description\n"
      + "        id\n"
      + "        groupId\n"
      + "        title\n"
      + "        publicPrice\n"
      + "        ecoParticipation\n"
      + "        sellPrice\n"
      + "        isTissue\n"
      + "        imagesDatas {\n"
      + "          __typename\n"
      + "          urlListPage\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    sale {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "      rootId\n"
      + "      parentId\n"
      + "      minimumDeliveryDate\n"
      + "      maximumDeliveryDate\n"
      + "    }\n"
      + "  }\n"
      + "  totalPrice\n"
      + "  productsPrice\n"
      + "  totalSaving\n"
      + "  totalVAT\n"
      + "  totalPricePlusShipping\n"
      + "  countSales\n"
      + "  countBrands\n"
      + "  updatedAt\n"
      + "  remainingTime\n"
      + "  productCount\n"
      + "  services {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    price\n"
      + "    type\n"
      + "  }\n"
      + "  bannerImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "    type\n"
      + "    action\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("basketSales", "basketSales", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalPrice", "totalPrice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("productsPrice", "productsPrice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalSaving", "totalSaving", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalVAT", "totalVAT", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalPricePlusShipping", "totalPricePlusShipping", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("countSales", "countSales", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("countBrands", "countBrands", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remainingTime", "remainingTime", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("productCount", "productCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("services", "services", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bannerImages", "bannerImages", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type name from the response; the constructor requires it.
   */
  final String __typename;

  /**
   * Read through the CustomType.ID descriptor at index 1 but held as a String.
   */
  final String id;

  /**
   * Holds one BasketSale per element of the response list; the constructor rejects null, but an
   * empty list passes.
   */
  final List<BasketSale> basketSales;

  final double totalPrice;

  final double productsPrice;

  final double totalSaving;

  final double totalVAT;

  /**
   * Boxed because the field is optional: null means the reader gave no value, and equals and
   * hashCode handle that case on its own branch.
   */
  final Double totalPricePlusShipping;

  final int countSales;

  final int countBrands;

  /**
   * Kept as the raw string from the response; nothing here parses it.
   */
  final String updatedAt;

  final int remainingTime;

  final int productCount;

  final List<Service> services;

  /**
   * Optional list that may be null, unlike services, so callers must check getBannerImages()
   * before iterating.
   */
  final List<BannerImage> bannerImages;

  /**
   * Cached result of toString(), null until the first call. It is volatile so a string built by
   * one thread is visible to others; two racing threads may both build it, but from the same final
   * fields.
   */
  private transient volatile String $toString;

  /**
   * Cached hash. It is only meaningful once $hashCodeMemoized is true, because 0 is also a
   * possible real hash.
   */
  private transient volatile int $hashCode;

  /**
   * Raised only after $hashCode is stored; because both fields are volatile, a thread that reads
   * true here also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public BasketFragment(@NotNull String __typename, @NotNull String id,
      @NotNull List<BasketSale> basketSales, double totalPrice, double productsPrice,
      double totalSaving, double totalVAT, @Nullable Double totalPricePlusShipping, int countSales,
      int countBrands, @NotNull String updatedAt, int remainingTime, int productCount,
      @NotNull List<Service> services, @Nullable List<BannerImage> bannerImages) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.basketSales = Utils.checkNotNull(basketSales, "basketSales == null");
    this.totalPrice = totalPrice;
    this.productsPrice = productsPrice;
    this.totalSaving = totalSaving;
    this.totalVAT = totalVAT;
    // Stored without a check, since null is a legal value for this optional field.
    this.totalPricePlusShipping = totalPricePlusShipping;
    this.countSales = countSales;
    this.countBrands = countBrands;
    this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
    this.remainingTime = remainingTime;
    this.productCount = productCount;
    this.services = Utils.checkNotNull(services, "services == null");
    this.bannerImages = bannerImages;
  }

  public @NotNull String get__typename() {
    return this.__typename;
  }

  public @NotNull String getId() {
    return this.id;
  }

  public @NotNull List<BasketSale> getBasketSales() {
    return this.basketSales;
  }

  public double getTotalPrice() {
    return this.totalPrice;
  }

  public double getProductsPrice() {
    return this.productsPrice;
  }

  public double getTotalSaving() {
    return this.totalSaving;
  }

  public double getTotalVAT() {
    return this.totalVAT;
  }

  /**
   * May return null; unboxing the result into a double without a check throws
   * NullPointerException.
   */
  public @Nullable Double getTotalPricePlusShipping() {
    return this.totalPricePlusShipping;
  }

  public int getCountSales() {
    return this.countSales;
  }

  public int getCountBrands() {
    return this.countBrands;
  }

  public @NotNull String getUpdatedAt() {
    return this.updatedAt;
  }

  public int getRemainingTime() {
    return this.remainingTime;
  }

  public int getProductCount() {
    return this.productCount;
  }

  public @NotNull List<Service> getServices() {
    return this.services;
  }

  /**
   * Null when the reader gave no bannerImages list.
   */
  public @Nullable List<BannerImage> getBannerImages() {
    return this.bannerImages;
  }

  /**
   * Each call returns a new marshaller that writes the current field values in descriptor order.
   * Nested lists and objects are written by delegating to each element's own marshaller(), so the
   * whole tree is emitted recursively.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Indices 0 to 14 here must line up with the same indices in $responseFields and in
        // Mapper.map.
        writer.writeString($responseFields[0], __typename);
        // The cast holds only while index 1 is built with forCustomType; changing that entry to
        // another factory would make this line throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeList($responseFields[2], basketSales, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The ListWriter receives a raw List and casts each element back to BasketSale before
            // asking it for its marshaller.
            for (Object item : items) {
              listItemWriter.writeObject(((BasketSale)item).marshaller());
            }
          }
        });
        writer.writeDouble($responseFields[3], totalPrice);
        writer.writeDouble($responseFields[4], productsPrice);
        writer.writeDouble($responseFields[5], totalSaving);
        writer.writeDouble($responseFields[6], totalVAT);
        // The boxed Double is passed as is, so a null total reaches the writer as null for this
        // optional field.
        writer.writeDouble($responseFields[7], totalPricePlusShipping);
        writer.writeInt($responseFields[8], countSales);
        writer.writeInt($responseFields[9], countBrands);
        writer.writeString($responseFields[10], updatedAt);
        writer.writeInt($responseFields[11], remainingTime);
        writer.writeInt($responseFields[12], productCount);
        writer.writeList($responseFields[13], services, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Service)item).marshaller());
            }
          }
        });
        // bannerImages may be null here; otherwise each element is cast to BannerImage, as in the
        // basketSales and services lists.
        writer.writeList($responseFields[14], bannerImages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((BannerImage)item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and returned from the cache afterwards. Lists are rendered through
    // their own toString, which calls the nested classes' cached toString; if a list's contents
    // changed later, the cached text would still show its first state.
    if ($toString == null) {
      $toString = "BasketFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "basketSales=" + basketSales + ", "
        + "totalPrice=" + totalPrice + ", "
        + "productsPrice=" + productsPrice + ", "
        + "totalSaving=" + totalSaving + ", "
        + "totalVAT=" + totalVAT + ", "
        + "totalPricePlusShipping=" + totalPricePlusShipping + ", "
        + "countSales=" + countSales + ", "
        + "countBrands=" + countBrands + ", "
        + "updatedAt=" + updatedAt + ", "
        + "remainingTime=" + remainingTime + ", "
        + "productCount=" + productCount + ", "
        + "services=" + services + ", "
        + "bannerImages=" + bannerImages
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut before the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (o instanceof BasketFragment) {
      BasketFragment that = (BasketFragment) o;
      // Reference fields compare with equals, lists element by element in order, nullable fields
      // through a null check first, and doubles by their doubleToLongBits values. That bit
      // comparison treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
      // Double.hashCode in hashCode(), so equal objects keep equal hashes.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.basketSales.equals(that.basketSales)
       && Double.doubleToLongBits(this.totalPrice) == Double.doubleToLongBits(that.totalPrice)
       && Double.doubleToLongBits(this.productsPrice) == Double.doubleToLongBits(that.productsPrice)
       && Double.doubleToLongBits(this.totalSaving) == Double.doubleToLongBits(that.totalSaving)
       && Double.doubleToLongBits(this.totalVAT) == Double.doubleToLongBits(that.totalVAT)
       && (this.totalPricePlusShipping == null ? that.totalPricePlusShipping == null : this.totalPricePlusShipping.equals(that.totalPricePlusShipping))
       && this.countSales == that.countSales
       && this.countBrands == that.countBrands
       && this.updatedAt.equals(that.updatedAt)
       && this.remainingTime == that.remainingTime
       && this.productCount == that.productCount
       && this.services.equals(that.services)
       && (this.bannerImages == null ? that.bannerImages == null : this.bannerImages.equals(that.bannerImages));
    }
    return false;
  }

  /**
   * Computed on the first call and cached, following one multiply-and-XOR pattern per field.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
      // the field's hash. Int overflow wraps without failing, so 1000003 * 1000003 becomes
      // -721379959. Int fields are XORed in directly: countSales = 2 flips the bit worth 2.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= basketSales.hashCode();
      h *= 1000003;
      // Double.valueOf(x).hashCode() folds the 64 bits to 32 by XORing the high and low halves.
      // 1.0 gives 1072693248, 0.0 gives 0 and -0.0 gives -2147483648, consistent with the
      // doubleToLongBits comparison in equals.
      h ^= Double.valueOf(totalPrice).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(productsPrice).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(totalSaving).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(totalVAT).hashCode();
      h *= 1000003;
      // A null optional value contributes 0, so this XOR leaves h unchanged.
      h ^= (totalPricePlusShipping == null) ? 0 : totalPricePlusShipping.hashCode();
      h *= 1000003;
      h ^= countSales;
      h *= 1000003;
      h ^= countBrands;
      h *= 1000003;
      h ^= updatedAt.hashCode();
      h *= 1000003;
      h ^= remainingTime;
      h *= 1000003;
      h ^= productCount;
      h *= 1000003;
      h ^= services.hashCode();
      h *= 1000003;
      h ^= (bannerImages == null) ? 0 : bannerImages.hashCode();
      // The hash is stored before the flag is raised. Raising the flag first would let another
      // thread return the default 0 from $hashCode.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a BasketFragment from a ResponseReader. One instance of each nested mapper is created
   * with this Mapper and reused for every list element it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<BasketFragment> {
    final BasketSale.Mapper basketSaleFieldMapper = new BasketSale.Mapper();

    final Service.Mapper serviceFieldMapper = new Service.Mapper();

    final BannerImage.Mapper bannerImageFieldMapper = new BannerImage.Mapper();

    @Override
    public BasketFragment map(ResponseReader reader) {
      // Fields are read in descriptor order. A null from the reader for a required reference field
      // is not caught here; the constructor's checkNotNull rejects it.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // readList calls this ListReader once per element, and each element is read as an object and
      // built by the shared BasketSale.Mapper.
      final List<BasketSale> basketSales = reader.readList($responseFields[2], new ResponseReader.ListReader<BasketSale>() {
        @Override
        public BasketSale read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<BasketSale>() {
            @Override
            public BasketSale read(ResponseReader reader) {
              return basketSaleFieldMapper.map(reader);
            }
          });
        }
      });
      // readDouble returns a boxed Double. Assigning it to a primitive double unboxes it, so a
      // null for a required number throws NullPointerException at this line, before the
      // constructor runs.
      final double totalPrice = reader.readDouble($responseFields[3]);
      final double productsPrice = reader.readDouble($responseFields[4]);
      final double totalSaving = reader.readDouble($responseFields[5]);
      final double totalVAT = reader.readDouble($responseFields[6]);
      // Kept boxed, so a missing optional value stays null.
      final Double totalPricePlusShipping = reader.readDouble($responseFields[7]);
      // The same unboxing rule applies to these ints: a null from readInt throws here.
      final int countSales = reader.readInt($responseFields[8]);
      final int countBrands = reader.readInt($responseFields[9]);
      final String updatedAt = reader.readString($responseFields[10]);
      final int remainingTime = reader.readInt($responseFields[11]);
      final int productCount = reader.readInt($responseFields[12]);
      final List<Service> services = reader.readList($responseFields[13], new ResponseReader.ListReader<Service>() {
        @Override
        public Service read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Service>() {
            @Override
            public Service read(ResponseReader reader) {
              return serviceFieldMapper.map(reader);
            }
          });
        }
      });
      // Whatever the reader returns for this optional list, including null, reaches the
      // constructor, which accepts null for bannerImages.
      final List<BannerImage> bannerImages = reader.readList($responseFields[14], new ResponseReader.ListReader<BannerImage>() {
        @Override
        public BannerImage read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<BannerImage>() {
            @Override
            public BannerImage read(ResponseReader reader) {
              return bannerImageFieldMapper.map(reader);
            }
          });
        }
      });
      // Arguments follow the constructor's parameter order, which is also the descriptor order.
      return new BasketFragment(__typename, id, basketSales, totalPrice, productsPrice, totalSaving, totalVAT, totalPricePlusShipping, countSales, countBrands, updatedAt, remainingTime, productCount, services, bannerImages);
    }
  }

  /**
   * One sale entry in the basket, holding its product list and its sale record. Both are optional,
   * so either may be null.
   */
  public static class BasketSale {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("basketProducts", "basketProducts", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("sale", "sale", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<BasketProduct> basketProducts;

    final Sale sale;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; basketProducts and sale are stored even when null.
     */
    public BasketSale(@NotNull String __typename, @Nullable List<BasketProduct> basketProducts,
        @Nullable Sale sale) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.basketProducts = basketProducts;
      this.sale = sale;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<BasketProduct> getBasketProducts() {
      return this.basketProducts;
    }

    public @Nullable Sale getSale() {
      return this.sale;
    }

    /**
     * Writes __typename, then the product list through each BasketProduct's marshaller, then the
     * sale.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], basketProducts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((BasketProduct)item).marshaller());
              }
            }
          });
          // A null sale is written as a null object instead of calling marshaller() on it;
          // otherwise the Sale's own marshaller writes its fields.
          writer.writeObject($responseFields[2], sale != null ? sale.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on the first call, as in the outer class; the product list and sale are rendered
      // through their own toString.
      if ($toString == null) {
        $toString = "BasketSale{"
          + "__typename=" + __typename + ", "
          + "basketProducts=" + basketProducts + ", "
          + "sale=" + sale
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BasketSale) {
        BasketSale that = (BasketSale) o;
        // The nullable fields compare through null checks, so two entries that both lack a sale
        // can still be equal.
        return this.__typename.equals(that.__typename)
         && (this.basketProducts == null ? that.basketProducts == null : this.basketProducts.equals(that.basketProducts))
         && (this.sale == null ? that.sale == null : this.sale.equals(that.sale));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same 1000003 multiply-and-XOR scheme as the outer class over three fields; a null list or
      // sale contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (basketProducts == null) ? 0 : basketProducts.hashCode();
        h *= 1000003;
        h ^= (sale == null) ? 0 : sale.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one BasketProduct.Mapper and one Sale.Mapper, reused across every entry this instance
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<BasketSale> {
      final BasketProduct.Mapper basketProductFieldMapper = new BasketProduct.Mapper();

      final Sale.Mapper saleFieldMapper = new Sale.Mapper();

      @Override
      public BasketSale map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and built by the shared BasketProduct.Mapper.
        final List<BasketProduct> basketProducts = reader.readList($responseFields[1], new ResponseReader.ListReader<BasketProduct>() {
          @Override
          public BasketProduct read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<BasketProduct>() {
              @Override
              public BasketProduct read(ResponseReader reader) {
                return basketProductFieldMapper.map(reader);
              }
            });
          }
        });
        // The nested object reader delegates to the shared Sale.Mapper; the result goes to the
        // constructor, which accepts null for sale.
        final Sale sale = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Sale>() {
          @Override
          public Sale read(ResponseReader reader) {
            return saleFieldMapper.map(reader);
          }
        });
        return new BasketSale(__typename, basketProducts, sale);
      }
    }
  }

  /**
   * One product line within a sale: counts, prices and identifiers as primitives, the size as a
   * required string, and an optional Product with its details.
   */
  public static class BasketProduct {
    /**
     * Ten descriptors indexed 0 to 9; only product, at index 9, is optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("productCount", "productCount", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("totalPrice", "totalPrice", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("productId", "productId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("priceNoVAT", "priceNoVAT", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("basketProductId", "basketProductId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("size", "size", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("quantityMax", "quantityMax", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("product", "product", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int productCount;

    final double price;

    final double totalPrice;

    final int productId;

    final double priceNoVAT;

    final int basketProductId;

    final String size;

    final int quantityMax;

    final Product product;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and size are checked for null; the numeric fields are primitives, and product may
     * be null.
     */
    public BasketProduct(@NotNull String __typename, int productCount, double price,
        double totalPrice, int productId, double priceNoVAT, int basketProductId,
        @NotNull String size, int quantityMax, @Nullable Product product) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.productCount = productCount;
      this.price = price;
      this.totalPrice = totalPrice;
      this.productId = productId;
      this.priceNoVAT = priceNoVAT;
      this.basketProductId = basketProductId;
      this.size = Utils.checkNotNull(size, "size == null");
      this.quantityMax = quantityMax;
      this.product = product;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public int getProductCount() {
      return this.productCount;
    }

    public double getPrice() {
      return this.price;
    }

    public double getTotalPrice() {
      return this.totalPrice;
    }

    public int getProductId() {
      return this.productId;
    }

    public double getPriceNoVAT() {
      return this.priceNoVAT;
    }

    public int getBasketProductId() {
      return this.basketProductId;
    }

    public @NotNull String getSize() {
      return this.size;
    }

    public int getQuantityMax() {
      return this.quantityMax;
    }

    public @Nullable Product getProduct() {
      return this.product;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], productCount);
          writer.writeDouble($responseFields[2], price);
          writer.writeDouble($responseFields[3], totalPrice);
          writer.writeInt($responseFields[4], productId);
          writer.writeDouble($responseFields[5], priceNoVAT);
          writer.writeInt($responseFields[6], basketProductId);
          writer.writeString($responseFields[7], size);
          writer.writeInt($responseFields[8], quantityMax);
          // A null product is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[9], product != null ? product.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once on the first call; the nested product renders through Product's own cached
        // toString.
        $toString = "BasketProduct{"
          + "__typename=" + __typename + ", "
          + "productCount=" + productCount + ", "
          + "price=" + price + ", "
          + "totalPrice=" + totalPrice + ", "
          + "productId=" + productId + ", "
          + "priceNoVAT=" + priceNoVAT + ", "
          + "basketProductId=" + basketProductId + ", "
          + "size=" + size + ", "
          + "quantityMax=" + quantityMax + ", "
          + "product=" + product
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BasketProduct) {
        BasketProduct that = (BasketProduct) o;
        // The three price fields compare by doubleToLongBits, so a 0.0 price and a -0.0 price make
        // two lines unequal; int fields compare with ==.
        return this.__typename.equals(that.__typename)
         && this.productCount == that.productCount
         && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price)
         && Double.doubleToLongBits(this.totalPrice) == Double.doubleToLongBits(that.totalPrice)
         && this.productId == that.productId
         && Double.doubleToLongBits(this.priceNoVAT) == Double.doubleToLongBits(that.priceNoVAT)
         && this.basketProductId == that.basketProductId
         && this.size.equals(that.size)
         && this.quantityMax == that.quantityMax
         && (this.product == null ? that.product == null : this.product.equals(that.product));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ten multiply-and-XOR steps in field order; the int fields go in directly, and a null
      // product contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= productCount;
        h *= 1000003;
        h ^= Double.valueOf(price).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(totalPrice).hashCode();
        h *= 1000003;
        h ^= productId;
        h *= 1000003;
        h ^= Double.valueOf(priceNoVAT).hashCode();
        h *= 1000003;
        h ^= basketProductId;
        h *= 1000003;
        h ^= size.hashCode();
        h *= 1000003;
        h ^= quantityMax;
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a single Product.Mapper reused for every BasketProduct this instance maps.
     */
    public static final class Mapper implements ResponseFieldMapper<BasketProduct> {
      final Product.Mapper productFieldMapper = new Product.Mapper();

      @Override
      public BasketProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The int and double reads unbox at assignment, so a null from the reader throws
        // NullPointerException here rather than in the constructor.
        final int productCount = reader.readInt($responseFields[1]);
        final double price = reader.readDouble($responseFields[2]);
        final double totalPrice = reader.readDouble($responseFields[3]);
        final int productId = reader.readInt($responseFields[4]);
        final double priceNoVAT = reader.readDouble($responseFields[5]);
        final int basketProductId = reader.readInt($responseFields[6]);
        final String size = reader.readString($responseFields[7]);
        final int quantityMax = reader.readInt($responseFields[8]);
        // The product object is built by the shared Product.Mapper; the constructor accepts null
        // for product.
        final Product product = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Product>() {
          @Override
          public Product read(ResponseReader reader) {
            return productFieldMapper.map(reader);
          }
        });
        return new BasketProduct(__typename, productCount, price, totalPrice, productId, priceNoVAT, basketProductId, size, quantityMax, product);
      }
    }
  }

  /**
   * Details of one product. __typename, id and groupId are required; the other fields are
   * optional.
   */
  public static class Product {
    /**
     * Index 2 is built with forCustomType, so marshaller() and Mapper.map cast it to
     * CustomTypeField; changing its factory would make both casts throw.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("groupId", "groupId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("publicPrice", "publicPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("ecoParticipation", "ecoParticipation", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("sellPrice", "sellPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isTissue", "isTissue", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("imagesDatas", "imagesDatas", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String description;

    final String id;

    final int groupId;

    final String title;

    /**
     * Boxed so a missing price can be null. It is compared with Double.equals, which, like
     * doubleToLongBits, treats NaN as equal to NaN.
     */
    final Double publicPrice;

    final String ecoParticipation;

    final Double sellPrice;

    /**
     * Three-state value: true, false, or null when the reader gave no value.
     */
    final Boolean isTissue;

    final List<ImagesData> imagesDatas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null; groupId is a primitive int, and the other
     * parameters are stored as given.
     */
    public Product(@NotNull String __typename, @Nullable String description, @NotNull String id,
        int groupId, @Nullable String title, @Nullable Double publicPrice,
        @Nullable String ecoParticipation, @Nullable Double sellPrice, @Nullable Boolean isTissue,
        @Nullable List<ImagesData> imagesDatas) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.id = Utils.checkNotNull(id, "id == null");
      this.groupId = groupId;
      this.title = title;
      this.publicPrice = publicPrice;
      this.ecoParticipation = ecoParticipation;
      this.sellPrice = sellPrice;
      this.isTissue = isTissue;
      this.imagesDatas = imagesDatas;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public int getGroupId() {
      return this.groupId;
    }

    public @Nullable String getTitle() {
      return this.title;
    }

    public @Nullable Double getPublicPrice() {
      return this.publicPrice;
    }

    public @Nullable String getEcoParticipation() {
      return this.ecoParticipation;
    }

    public @Nullable Double getSellPrice() {
      return this.sellPrice;
    }

    public @Nullable Boolean getIsTissue() {
      return this.isTissue;
    }

    public @Nullable List<ImagesData> getImagesDatas() {
      return this.imagesDatas;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
          // Same custom-type cast as the outer id; id is required, so the constructor has already
          // rejected null.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeInt($responseFields[3], groupId);
          writer.writeString($responseFields[4], title);
          writer.writeDouble($responseFields[5], publicPrice);
          writer.writeString($responseFields[6], ecoParticipation);
          writer.writeDouble($responseFields[7], sellPrice);
          writer.writeBoolean($responseFields[8], isTissue);
          writer.writeList($responseFields[9], imagesDatas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ImagesData)item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on the first call; the image list renders through ImagesData's cached toString.
        $toString = "Product{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "id=" + id + ", "
          + "groupId=" + groupId + ", "
          + "title=" + title + ", "
          + "publicPrice=" + publicPrice + ", "
          + "ecoParticipation=" + ecoParticipation + ", "
          + "sellPrice=" + sellPrice + ", "
          + "isTissue=" + isTissue + ", "
          + "imagesDatas=" + imagesDatas
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product) {
        Product that = (Product) o;
        // Each of the seven nullable fields compares through a null check before equals.
        return this.__typename.equals(that.__typename)
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && this.id.equals(that.id)
         && this.groupId == that.groupId
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.publicPrice == null ? that.publicPrice == null : this.publicPrice.equals(that.publicPrice))
         && (this.ecoParticipation == null ? that.ecoParticipation == null : this.ecoParticipation.equals(that.ecoParticipation))
         && (this.sellPrice == null ? that.sellPrice == null : this.sellPrice.equals(that.sellPrice))
         && (this.isTissue == null ? that.isTissue == null : this.isTissue.equals(that.isTissue))
         && (this.imagesDatas == null ? that.imagesDatas == null : this.imagesDatas.equals(that.imagesDatas));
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
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= groupId;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (publicPrice == null) ? 0 : publicPrice.hashCode();
        h *= 1000003;
        h ^= (ecoParticipation == null) ? 0 : ecoParticipation.hashCode();
        h *= 1000003;
        h ^= (sellPrice == null) ? 0 : sellPrice.hashCode();
        h *= 1000003;
        h ^= (isTissue == null) ? 0 : isTissue.hashCode();
        h *= 1000003;
        h ^= (imagesDatas == null) ? 0 : imagesDatas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one ImagesData.Mapper shared by every image list this instance reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Product> {
      final ImagesData.Mapper imagesDataFieldMapper = new ImagesData.Mapper();

      @Override
      public Product map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        // Read as a CustomType.ID scalar through the cast descriptor; the constructor rejects it
        // if null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        // groupId unboxes at assignment, so a null here throws NullPointerException at this line.
        final int groupId = reader.readInt($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final Double publicPrice = reader.readDouble($responseFields[5]);
        final String ecoParticipation = reader.readString($responseFields[6]);
        final Double sellPrice = reader.readDouble($responseFields[7]);
        // readBoolean's boxed result is kept boxed, preserving null.
        final Boolean isTissue = reader.readBoolean($responseFields[8]);
        // Optional image list; each element is built by the shared ImagesData.Mapper.
        final List<ImagesData> imagesDatas = reader.readList($responseFields[9], new ResponseReader.ListReader<ImagesData>() {
          @Override
          public ImagesData read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ImagesData>() {
              @Override
              public ImagesData read(ResponseReader reader) {
                return imagesDataFieldMapper.map(reader);
              }
            });
          }
        });
        return new Product(__typename, description, id, groupId, title, publicPrice, ecoParticipation, sellPrice, isTissue, imagesDatas);
      }
    }
  }

  /**
   * A single image entry holding urlListPage; both of its fields are required.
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

    /**
     * Both parameters are checked, so an ImagesData never holds null.
     */
    public ImagesData(@NotNull String __typename, @NotNull String urlListPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.urlListPage = Utils.checkNotNull(urlListPage, "urlListPage == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getUrlListPage() {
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
        return this.__typename.equals(that.__typename)
         && this.urlListPage.equals(that.urlListPage);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two steps of the shared scheme: h becomes 1000003, is XORed with the type name's hash, is
      // multiplied by 1000003 again with int wrap-around, and is then XORed with the URL's hash.
      if (!$hashCodeMemoized) {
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

    /**
     * Has no nested mapper; it reads two strings and relies on the constructor to reject null.
     */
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
   * The sale record attached to a basket entry. All seven fields are required strings, three of
   * them read as CustomType.ID scalars.
   */
  public static class Sale {
    /**
     * Indices 1, 3 and 4 are built with forCustomType and are cast to CustomTypeField in
     * marshaller() and Mapper.map; the rest are plain strings.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("rootId", "rootId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("parentId", "parentId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("minimumDeliveryDate", "minimumDeliveryDate", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("maximumDeliveryDate", "maximumDeliveryDate", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String rootId;

    final String parentId;

    final String minimumDeliveryDate;

    final String maximumDeliveryDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every parameter is checked, so a Sale never holds null. The two delivery-date fields are
     * kept as raw strings, without parsing and without any check on their order.
     */
    public Sale(@NotNull String __typename, @NotNull String id, @NotNull String name,
        @NotNull String rootId, @NotNull String parentId, @NotNull String minimumDeliveryDate,
        @NotNull String maximumDeliveryDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.rootId = Utils.checkNotNull(rootId, "rootId == null");
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      this.minimumDeliveryDate = Utils.checkNotNull(minimumDeliveryDate, "minimumDeliveryDate == null");
      this.maximumDeliveryDate = Utils.checkNotNull(maximumDeliveryDate, "maximumDeliveryDate == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public @NotNull String getName() {
      return this.name;
    }

    public @NotNull String getRootId() {
      return this.rootId;
    }

    public @NotNull String getParentId() {
      return this.parentId;
    }

    public @NotNull String getMinimumDeliveryDate() {
      return this.minimumDeliveryDate;
    }

    public @NotNull String getMaximumDeliveryDate() {
      return this.maximumDeliveryDate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The custom-type writes at indices 1, 3 and 4 match the forCustomType entries in
          // $responseFields.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], rootId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], parentId);
          writer.writeString($responseFields[5], minimumDeliveryDate);
          writer.writeString($responseFields[6], maximumDeliveryDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Sale{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "rootId=" + rootId + ", "
          + "parentId=" + parentId + ", "
          + "minimumDeliveryDate=" + minimumDeliveryDate + ", "
          + "maximumDeliveryDate=" + maximumDeliveryDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sale) {
        Sale that = (Sale) o;
        // All seven fields are non-null, so they compare directly without null checks.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && this.rootId.equals(that.rootId)
         && this.parentId.equals(that.parentId)
         && this.minimumDeliveryDate.equals(that.minimumDeliveryDate)
         && this.maximumDeliveryDate.equals(that.maximumDeliveryDate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven multiply-and-XOR steps over the string hashes in field order; no null branch is
      // needed.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= rootId.hashCode();
        h *= 1000003;
        h ^= parentId.hashCode();
        h *= 1000003;
        h ^= minimumDeliveryDate.hashCode();
        h *= 1000003;
        h ^= maximumDeliveryDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the seven fields in descriptor order; the constructor turns any null into a
     * NullPointerException.
     */
    public static final class Mapper implements ResponseFieldMapper<Sale> {
      @Override
      public Sale map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String rootId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String parentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String minimumDeliveryDate = reader.readString($responseFields[5]);
        final String maximumDeliveryDate = reader.readString($responseFields[6]);
        return new Sale(__typename, id, name, rootId, parentId, minimumDeliveryDate, maximumDeliveryDate);
      }
    }
  }

  /**
   * An extra service on the basket with an id, a name, a price and a type held as a ServiceEnum;
   * all fields are required.
   */
  public static class Service {
    /**
     * id is declared with forString here, so it is read and written as a plain string rather than
     * as a CustomType.ID scalar. type is also a plain string in the response and becomes a
     * ServiceEnum only in Mapper.map.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final double price;

    /**
     * Held as a ServiceEnum; marshaller() writes it back through rawValue().
     */
    final ServiceEnum type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * type is checked for null along with the strings, so a null type from Mapper.map throws here.
     */
    public Service(@NotNull String __typename, @NotNull String id, @NotNull String name,
        double price, @NotNull ServiceEnum type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.price = price;
      this.type = Utils.checkNotNull(type, "type == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public @NotNull String getName() {
      return this.name;
    }

    public double getPrice() {
      return this.price;
    }

    public @NotNull ServiceEnum getType() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeDouble($responseFields[3], price);
          // Writes the value from rawValue(), so the writer receives a string for the forString
          // descriptor at index 4.
          writer.writeString($responseFields[4], type.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Service{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "price=" + price + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Service) {
        Service that = (Service) o;
        // price compares by doubleToLongBits, and the other fields with equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price)
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five multiply-and-XOR steps; price goes through Double.hashCode, so a price of 1.0
      // contributes 1072693248.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(price).hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested mapper; its only conversion is the ServiceEnum lookup for type.
     */
    public static final class Mapper implements ResponseFieldMapper<Service> {
      @Override
      public Service map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final double price = reader.readDouble($responseFields[3]);
        final ServiceEnum type;
        // The type arrives as a string, and only a non-null string is passed to
        // ServiceEnum.safeValueOf.
        String typeStr = reader.readString($responseFields[4]);
        if (typeStr != null) {
          type = ServiceEnum.safeValueOf(typeStr);
        } else {
          // A null string leaves type null, and the constructor's checkNotNull then throws
          // NullPointerException with "type == null".
          type = null;
        }
        return new Service(__typename, id, name, price, type);
      }
    }
  }

  /**
   * A banner image with a required url and type and an optional action, all held as plain strings.
   */
  public static class BannerImage {
    /**
     * Only action, at index 3, is optional. type here stays a plain string and is not converted to
     * an enum as in Service.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("action", "action", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String type;

    final String action;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * url and type are checked; action may be null.
     */
    public BannerImage(@NotNull String __typename, @NotNull String url, @NotNull String type,
        @Nullable String action) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.action = action;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getUrl() {
      return this.url;
    }

    public @NotNull String getType() {
      return this.type;
    }

    public @Nullable String getAction() {
      return this.action;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], type);
          // A null action is passed to writeString unchanged for this optional field.
          writer.writeString($responseFields[3], action);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BannerImage{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "type=" + type + ", "
          + "action=" + action
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BannerImage) {
        BannerImage that = (BannerImage) o;
        // action is the only field that compares through a null check.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && this.type.equals(that.type)
         && (this.action == null ? that.action == null : this.action.equals(that.action));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four steps; a null action contributes 0, so the last XOR leaves h unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (action == null) ? 0 : action.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four strings in descriptor order without conversion; the constructor rejects a
     * null url or type.
     */
    public static final class Mapper implements ResponseFieldMapper<BannerImage> {
      @Override
      public BannerImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String action = reader.readString($responseFields[3]);
        return new BannerImage(__typename, url, type, action);
      }
    }
  }
}
