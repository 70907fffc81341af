/*
 * Holds one optional boolean filter for a GraphQL request and writes it through Apollo's input
 * marshaller. The Builder starts the field as absent, so marshal() writes nothing unless a setter
 * ran. Setting the field to null still sends an explicit null. equals and the cached hashCode both
 * delegate to the wrapped Input.
 */
package com.garvezo.android.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class FiltersInput implements InputType {
  private final Input<Boolean> withVipProducts;

  /**
   * The cached hash can be kept because the only field is final and never changes.
   */
  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeMemoized;

  FiltersInput(Input<Boolean> withVipProducts) {
    this.withVipProducts = withVipProducts;
  }

  public Boolean withVipProducts() {
    return this.withVipProducts.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // When the Input is absent, the key is left out of the request entirely, which is
        // different from writing null.
        if (withVipProducts.defined) {
          writer.writeBoolean("withVipProducts", withVipProducts.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on the first call: with one field the result is 1000003 XOR the Input's hash. Two
    // threads racing here store the same value. The volatile write order means a thread that sees
    // the flag as true also sees the value.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= withVipProducts.hashCode();
      hashCodeValue = h;
      hashCodeMemoized = true;
    }
    return hashCodeValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FiltersInput) {
      FiltersInput that = (FiltersInput) o;
      return this.withVipProducts.equals(that.withVipProducts);
    }
    return false;
  }

  public static final class Builder {
    private Input<Boolean> withVipProducts = Input.absent();

    Builder() {
    }

    public Builder withVipProducts(Boolean withVipProducts) {
      // fromNullable marks the value defined even when it is null, so passing null sends an
      // explicit null rather than omitting the field.
      this.withVipProducts = Input.fromNullable(withVipProducts);
      return this;
    }

    public Builder withVipProductsInput(Input<Boolean> withVipProducts) {
      // Takes a ready Input so callers can restore the absent state; a null wrapper is rejected at
      // once.
      this.withVipProducts = Utils.checkNotNull(withVipProducts, "withVipProducts == null");
      return this;
    }

    public FiltersInput build() {
      return new FiltersInput(withVipProducts);
    }
  }
}
