/*
 * Describes a GraphQL mutation that asks to be told when a sold-out product in a sale is available
 * again, through a chosen contact method and an optional phone number, and reads back one Boolean.
 * Callers pass the three IDs, an Input-wrapped phone number and a ContactMethodEnum, directly or
 * through Builder, and the values are kept in Variables. Variables supplies both the valueMap and
 * the marshaller that writes the request variables. The phone number is the only optional
 * variable: it is written only when its Input is defined, and Builder starts it as absent. The
 * reply is mapped by Data.Mapper into a nullable Boolean.
 */
package com.garvezo.android;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.garvezo.android.type.ContactMethodEnum;
import com.garvezo.android.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Asks to be told when a sold-out product is available again.
 */
public final class AlertProductAvailabilityMutation implements Mutation<AlertProductAvailabilityMutation.Data, AlertProductAvailabilityMutation.Data, AlertProductAvailabilityMutation.Variables> {
  public static final String OPERATION_ID = "5b14ddd030f97915ee19de918ca4262cbd2a84472d8efb2aa4f79021268b522a";

  /**
   * Only phoneNumber lacks the ! marker, so it is the one variable that may be left out; the other
   * four must always be sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AlertProductAvailability($saleId: ID!, $productId: ID!, $productGroupId: ID!, $phoneNumber: String, $contactMethod: ContactMethodEnum!) {\n"
        + "  alertProductAvailability(saleId: $saleId, productId: $productId, productGroupId: $productGroupId, phoneNumber: $phoneNumber, contactMethod: $contactMethod)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AlertProductAvailability";
    }
  };

  private final AlertProductAvailabilityMutation.Variables variables;

  /**
   * phoneNumber here is the Input wrapper, which itself must not be null; to leave the number out,
   * pass Input.absent() rather than null.
   */
  public AlertProductAvailabilityMutation(String saleId, String productId, String productGroupId, Input<String> phoneNumber, ContactMethodEnum contactMethod) {
    Utils.checkNotNull(saleId, "saleId == null");
    Utils.checkNotNull(productId, "productId == null");
    Utils.checkNotNull(productGroupId, "productGroupId == null");
    Utils.checkNotNull(phoneNumber, "phoneNumber == null");
    Utils.checkNotNull(contactMethod, "contactMethod == null");
    variables = new AlertProductAvailabilityMutation.Variables(saleId, productId, productGroupId, phoneNumber, contactMethod);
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
  public AlertProductAvailabilityMutation.Data wrapData(AlertProductAvailabilityMutation.Data data) {
    return data;
  }

  @Override
  public AlertProductAvailabilityMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AlertProductAvailabilityMutation.Data> responseFieldMapper() {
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
  public Response<AlertProductAvailabilityMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser uses responseFieldMapper() to build Data from the
    // reply.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AlertProductAvailabilityMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AlertProductAvailabilityMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AlertProductAvailabilityMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persistence and true for including the document, so the full
    // mutation text is sent.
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

  public static final class Builder {
    private String saleId;

    private String productId;

    private String productGroupId;

    /**
     * Starts absent, so a Builder on which no phone number is set omits the variable entirely.
     */
    private Input<String> phoneNumber = Input.absent();

    private ContactMethodEnum contactMethod;

    Builder() {
    }

    public Builder saleId(String saleId) {
      this.saleId = saleId;
      return this;
    }

    public Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder productGroupId(String productGroupId) {
      this.productGroupId = productGroupId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so phoneNumber(null)
     * sends an explicit null instead of omitting the variable.
     */
    public Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    public Builder contactMethod(ContactMethodEnum contactMethod) {
      this.contactMethod = contactMethod;
      return this;
    }

    /**
     * Takes a prepared Input such as Input.absent(); a null wrapper is rejected here rather than
     * at build time.
     */
    public Builder phoneNumberInput(Input<String> phoneNumber) {
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return this;
    }

    /**
     * phoneNumber is not checked, because it can only hold a non-null Input: the absent default or
     * a value from one of the two setters above.
     */
    public AlertProductAvailabilityMutation build() {
      Utils.checkNotNull(saleId, "saleId == null");
      Utils.checkNotNull(productId, "productId == null");
      Utils.checkNotNull(productGroupId, "productGroupId == null");
      Utils.checkNotNull(contactMethod, "contactMethod == null");
      return new AlertProductAvailabilityMutation(saleId, productId, productGroupId, phoneNumber, contactMethod);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String saleId;

    private final String productId;

    private final String productGroupId;

    private final Input<String> phoneNumber;

    private final ContactMethodEnum contactMethod;

    /**
     * Insertion order follows the declared variable order; phoneNumber has no entry when its Input
     * is undefined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String saleId, String productId, String productGroupId, Input<String> phoneNumber, ContactMethodEnum contactMethod) {
      this.saleId = saleId;
      this.productId = productId;
      this.productGroupId = productGroupId;
      this.phoneNumber = phoneNumber;
      this.contactMethod = contactMethod;
      this.valueMap.put("saleId", saleId);
      this.valueMap.put("productId", productId);
      this.valueMap.put("productGroupId", productGroupId);
      // An absent phone number leaves no key at all, which is different from a key that maps to
      // null.
      if (phoneNumber.defined) {
        this.valueMap.put("phoneNumber", phoneNumber.value);
      }
      // The map stores the enum constant itself, whereas the marshaller writes its raw string
      // value.
      this.valueMap.put("contactMethod", contactMethod);
    }

    public String saleId() {
      return saleId;
    }

    public String productId() {
      return productId;
    }

    public String productGroupId() {
      return productGroupId;
    }

    public Input<String> phoneNumber() {
      return phoneNumber;
    }

    public ContactMethodEnum contactMethod() {
      return contactMethod;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The IDs are written as the ID custom scalar, so the ScalarTypeAdapters passed to the
          // composer decide how they are encoded.
          writer.writeCustom("saleId", CustomType.ID, saleId);
          writer.writeCustom("productId", CustomType.ID, productId);
          writer.writeCustom("productGroupId", CustomType.ID, productGroupId);
          // Same rule as in valueMap: an undefined Input writes nothing for this variable.
          if (phoneNumber.defined) {
            writer.writeString("phoneNumber", phoneNumber.value);
          }
          // rawValue gives the enum's GraphQL value; contactMethod is never null here because the
          // mutation's constructor checks it before Variables is built.
          writer.writeString("contactMethod", contactMethod.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One Boolean field whose five arguments each refer to the operation variable of the same
     * name; the true flag marks the result as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("alertProductAvailability", "alertProductAvailability", new UnmodifiableMapBuilder<String, Object>(5)
          .put("saleId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "saleId")
            .build())
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productId")
            .build())
          .put("productGroupId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productGroupId")
            .build())
          .put("phoneNumber", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "phoneNumber")
            .build())
          .put("contactMethod", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "contactMethod")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * A boxed Boolean, so a null reply stays distinct from false.
     */
    final Boolean alertProductAvailability;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean alertProductAvailability) {
      this.alertProductAvailability = alertProductAvailability;
    }

    public Boolean getAlertProductAvailability() {
      return this.alertProductAvailability;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null value is passed to the writer unchanged.
          writer.writeBoolean($responseFields[0], alertProductAvailability);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "alertProductAvailability=" + alertProductAvailability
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
        return (this.alertProductAvailability == null ? that.alertProductAvailability == null : this.alertProductAvailability.equals(that.alertProductAvailability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized; a null result hashes to 1 * 1000003 ^ 0 = 1000003, while a non-null one XORs
      // 1000003 with Boolean.hashCode, which is 1231 for true and 1237 for false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (alertProductAvailability == null) ? 0 : alertProductAvailability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // A null value in the reply gives a null Boolean, which the Data constructor accepts.
        final Boolean alertProductAvailability = reader.readBoolean($responseFields[0]);
        return new Data(alertProductAvailability);
      }
    }
  }
}
