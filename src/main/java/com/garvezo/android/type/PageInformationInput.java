/*
 * Carries one key/value pair for a GraphQL request: the key is limited to PageInformationKeyEnum
 * and the value is free text. The Builder collects both, and build() refuses a missing one, so
 * marshal() writes both fields without checks and sends the key as its raw string. equals and the
 * memoized hashCode cover the key first, then the value.
 */
package com.garvezo.android.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class PageInformationInput implements InputType {
  private final PageInformationKeyEnum key;

  private final String value;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeMemoized;

  PageInformationInput(PageInformationKeyEnum key, String value) {
    this.key = key;
    this.value = value;
  }

  public PageInformationKeyEnum key() {
    return this.key;
  }

  public String value() {
    return this.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Relies on build() having rejected a null key, so an instance made through build() cannot
        // fail here.
        writer.writeString("key", key.rawValue());
        writer.writeString("value", value);
      }
    };
  }

  @Override
  public int hashCode() {
    // The value is built in order: h = (1000003 XOR key hash) times 1000003, then XOR value hash.
    // Both fields are final, so the cached result stays valid.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= key.hashCode();
      h *= 1000003;
      h ^= value.hashCode();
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
    if (o instanceof PageInformationInput) {
      PageInformationInput that = (PageInformationInput) o;
      return this.key.equals(that.key)
       && this.value.equals(that.value);
    }
    return false;
  }

  public static final class Builder {
    private PageInformationKeyEnum key;

    private String value;

    Builder() {
    }

    public Builder key(PageInformationKeyEnum key) {
      this.key = key;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    /**
     * Both setters accept null without complaint; the check happens only here, so errors surface
     * at build time.
     */
    public PageInformationInput build() {
      Utils.checkNotNull(key, "key == null");
      Utils.checkNotNull(value, "value == null");
      return new PageInformationInput(key, value);
    }
  }
}
