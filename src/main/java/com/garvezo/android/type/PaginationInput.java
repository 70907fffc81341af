/*
 * Describes a cursor page request: an optional cursor string and an optional page size, each
 * written only when defined. Builder pre-fills both fields, so build() with no setters yields a
 * defined cursor and a size of 30. Passing null to a setter keeps the field defined but null.
 * Passing Input.absent() to afterInput or firstInput removes the field from the request.
 */
package com.garvezo.android.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class PaginationInput implements InputType {
  private final Input<String> after;

  private final Input<Integer> first;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeMemoized;

  PaginationInput(Input<String> after, Input<Integer> first) {
    this.after = after;
    this.first = first;
  }

  /**
   * Returns only the wrapped value, so an absent cursor and an explicit null cursor both read as
   * null here.
   */
  public String after() {
    return this.after.value;
  }

  public Integer first() {
    return this.first.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is written on its own, so a request with an absent cursor and a set size
        // sends only first.
        if (after.defined) {
          writer.writeString("after", after.value);
        }
        if (first.defined) {
          writer.writeInt("first", first.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= after.hashCode();
      h *= 1000003;
      h ^= first.hashCode();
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
    if (o instanceof PaginationInput) {
      PaginationInput that = (PaginationInput) o;
      return this.after.equals(that.after)
       && this.first.equals(that.first);
    }
    return false;
  }

  public static final class Builder {
    /**
     * The default cursor is a fixed literal that includes its own quotation marks as part of the
     * string value.
     */
    private Input<String> after = Input.fromNullable("\"MA==\"");

    /**
     * Default page size used when first() is never called.
     */
    private Input<Integer> first = Input.fromNullable(30);

    Builder() {
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public PaginationInput build() {
      return new PaginationInput(after, first);
    }
  }
}
