/*
 * Describes one GraphQL mutation that sends up to thirteen optional values (a device id, a screen,
 * a device type, an app version, a popin version, an OS and seven Boolean flags) and reads back a
 * single nullable Boolean. Callers fill a Builder with Input wrappers, and build() hands them to
 * the constructor, which null-checks the wrappers and freezes them in a Variables object.
 * Variables exposes the inputs as a plain value map and as a marshaller for the JSON variables,
 * and both skip any input left absent. composeRequestBody passes the whole operation to Apollo's
 * composer, and the parse overloads run the response through SimpleOperationResponseParser, which
 * builds a Data through Data.Mapper. Everything is fixed after construction except the lazily
 * cached toString and hashCode inside Data.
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
import com.garvezo.android.type.DeviceEnum;
import com.garvezo.android.type.OsEnum;
import com.garvezo.android.type.ScreenEnum;
import com.garvezo.android.type.VersionPopinEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class RegisterUserRgpdBehaviourMutation implements Mutation<RegisterUserRgpdBehaviourMutation.Data, RegisterUserRgpdBehaviourMutation.Data, RegisterUserRgpdBehaviourMutation.Variables> {
  /**
   * Returned by operationId(). It must stay paired with QUERY_DOCUMENT, because the composer can
   * send this identifier when persisted queries are requested. Changing the document text without
   * changing this constant would leave the two describing different operations.
   */
  public static final String OPERATION_ID = "1c9af148bcd249b920875d0d19f75d0df1c06f4907ec2a0c0c5084f40800d1ae";

  /**
   * Minified once at class load. Every variable is declared without a non-null marker, which is
   * why each argument may be omitted or sent as null. The arguments inside the field call are in a
   * different order from the declarations, which GraphQL ignores because it matches arguments by
   * name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RegisterUserRgpdBehaviour($deviceId: String, $screen: ScreenEnum, $deviceType: DeviceEnum, $versionApp: String, $versionPopin: VersionPopinEnum, $os: OsEnum, $linkPvp: Boolean, $btnDeny: Boolean, $sdkPerf: Boolean, $sdkMarket: Boolean, $btnPersonnalize: Boolean, $btnAccept: Boolean, $btnSubmit: Boolean) {\n"
        + "  registerUserRgpdBehaviour(deviceId: $deviceId, screen: $screen, versionApp: $versionApp, deviceType: $deviceType, versionPopin: $versionPopin, os: $os, linkPvp: $linkPvp, sdkPerf: $sdkPerf, sdkMarket: $sdkMarket, btnPersonnalize: $btnPersonnalize, btnAccept: $btnAccept, btnDeny: $btnDeny, btnSubmit: $btnSubmit)\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object for every mutation. The string
   * matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RegisterUserRgpdBehaviour";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a mutation object always describes the same
   * request.
   */
  private final RegisterUserRgpdBehaviourMutation.Variables variables;

  /**
   * Parameters are Input wrappers rather than raw values, so a caller can tell an omitted field
   * (Input.absent()) from an explicit null (Input.fromNullable(null)). The wrappers themselves
   * must not be null, and the checks run before Variables is built. A null wrapper therefore fails
   * here with its field-named message instead of failing inside Variables when .defined is read.
   * Arguments are positional, and btnDeny comes between linkPvp and sdkPerf, which differs from
   * the order in the query text.
   */
  public RegisterUserRgpdBehaviourMutation(Input<String> deviceId,
      Input<ScreenEnum> screen, Input<DeviceEnum> deviceType,
      Input<String> versionApp, Input<VersionPopinEnum> versionPopin,
      Input<OsEnum> os, Input<Boolean> linkPvp, Input<Boolean> btnDeny,
      Input<Boolean> sdkPerf, Input<Boolean> sdkMarket,
      Input<Boolean> btnPersonnalize, Input<Boolean> btnAccept,
      Input<Boolean> btnSubmit) {
    Utils.checkNotNull(deviceId, "deviceId == null");
    Utils.checkNotNull(screen, "screen == null");
    Utils.checkNotNull(deviceType, "deviceType == null");
    Utils.checkNotNull(versionApp, "versionApp == null");
    Utils.checkNotNull(versionPopin, "versionPopin == null");
    Utils.checkNotNull(os, "os == null");
    Utils.checkNotNull(linkPvp, "linkPvp == null");
    Utils.checkNotNull(btnDeny, "btnDeny == null");
    Utils.checkNotNull(sdkPerf, "sdkPerf == null");
    Utils.checkNotNull(sdkMarket, "sdkMarket == null");
    Utils.checkNotNull(btnPersonnalize, "btnPersonnalize == null");
    Utils.checkNotNull(btnAccept, "btnAccept == null");
    Utils.checkNotNull(btnSubmit, "btnSubmit == null");
    variables = new RegisterUserRgpdBehaviourMutation.Variables(deviceId, screen, deviceType, versionApp, versionPopin, os, linkPvp, btnDeny, sdkPerf, sdkMarket, btnPersonnalize, btnAccept, btnSubmit);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    // The composer includes this text in the body when withQueryDocument is true.
    return QUERY_DOCUMENT;
  }

  @Override
  public RegisterUserRgpdBehaviourMutation.Variables variables() {
    return variables;
  }

  /**
   * The wrapped type and Data are the same class, so parsed data passes through unchanged.
   */
  @Override
  public RegisterUserRgpdBehaviourMutation.Data wrapData(RegisterUserRgpdBehaviourMutation.Data data) {
    return data;
  }

  /**
   * The parser calls this to turn the response's data object into Data through Mapper.map.
   */
  @Override
  public ResponseFieldMapper<RegisterUserRgpdBehaviourMutation.Data> responseFieldMapper() {
    return new RegisterUserRgpdBehaviourMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A fresh builder starts with every input absent. Calling build() on it right away gives a
   * mutation with an empty variables map that sends no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The other three parse overloads all end here. The simple parser reads the whole response and
   * uses responseFieldMapper() for its data part.
   */
  @Override
  public Response<RegisterUserRgpdBehaviourMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RegisterUserRgpdBehaviourMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RegisterUserRgpdBehaviourMutation.Data> parse(
      BufferedSource source) throws IOException {
    // Default adapters are enough because the mutation uses only String, Boolean and enum types,
    // with no custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RegisterUserRgpdBehaviourMutation.Data> parse(
      ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags go straight to the composer, which uses them to choose whether the body carries
    // the operation id, the document text or both, besides the marshalled variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(
      ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with persisted queries off and the document text always
    // included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Each setter returns this for chaining. A later call for the same field overwrites the earlier
   * one, whether it came through the plain setter or the Input setter.
   */
  public static final class Builder {
    private Input<String> deviceId;

    private Input<ScreenEnum> screen;

    private Input<DeviceEnum> deviceType;

    private Input<String> versionApp;

    private Input<VersionPopinEnum> versionPopin;

    private Input<OsEnum> os;

    private Input<Boolean> linkPvp;

    private Input<Boolean> btnDeny;

    private Input<Boolean> sdkPerf;

    private Input<Boolean> sdkMarket;

    private Input<Boolean> btnPersonnalize;

    private Input<Boolean> btnAccept;

    private Input<Boolean> btnSubmit;

    /**
     * Package-private, so code outside the package gets a builder through builder().
     */
    Builder() {
      deviceId = Input.absent();
      screen = Input.absent();
      deviceType = Input.absent();
      versionApp = Input.absent();
      versionPopin = Input.absent();
      os = Input.absent();
      linkPvp = Input.absent();
      btnDeny = Input.absent();
      sdkPerf = Input.absent();
      sdkMarket = Input.absent();
      btnPersonnalize = Input.absent();
      btnAccept = Input.absent();
      btnSubmit = Input.absent();
    }

    /**
     * Plain setters wrap the value with Input.fromNullable, so passing null marks the field as
     * defined with a null value. The request then sends that variable as JSON null instead of
     * leaving it out. To omit the field again, call the matching Input setter with Input.absent().
     */
    public Builder deviceId(String deviceId) {
      this.deviceId = Input.fromNullable(deviceId);
      return this;
    }

    public Builder screen(ScreenEnum screen) {
      this.screen = Input.fromNullable(screen);
      return this;
    }

    public Builder deviceType(DeviceEnum deviceType) {
      this.deviceType = Input.fromNullable(deviceType);
      return this;
    }

    public Builder versionApp(String versionApp) {
      this.versionApp = Input.fromNullable(versionApp);
      return this;
    }

    public Builder versionPopin(VersionPopinEnum versionPopin) {
      this.versionPopin = Input.fromNullable(versionPopin);
      return this;
    }

    public Builder os(OsEnum os) {
      this.os = Input.fromNullable(os);
      return this;
    }

    public Builder linkPvp(Boolean linkPvp) {
      this.linkPvp = Input.fromNullable(linkPvp);
      return this;
    }

    public Builder btnDeny(Boolean btnDeny) {
      this.btnDeny = Input.fromNullable(btnDeny);
      return this;
    }

    public Builder sdkPerf(Boolean sdkPerf) {
      this.sdkPerf = Input.fromNullable(sdkPerf);
      return this;
    }

    public Builder sdkMarket(Boolean sdkMarket) {
      this.sdkMarket = Input.fromNullable(sdkMarket);
      return this;
    }

    public Builder btnPersonnalize(Boolean btnPersonnalize) {
      this.btnPersonnalize = Input.fromNullable(btnPersonnalize);
      return this;
    }

    public Builder btnAccept(Boolean btnAccept) {
      this.btnAccept = Input.fromNullable(btnAccept);
      return this;
    }

    public Builder btnSubmit(Boolean btnSubmit) {
      this.btnSubmit = Input.fromNullable(btnSubmit);
      return this;
    }

    /**
     * The Input setters store the wrapper as given, so callers can pass Input.absent() or a
     * prebuilt Input. A null wrapper is rejected at once rather than at build().
     */
    public Builder deviceIdInput(Input<String> deviceId) {
      this.deviceId = Utils.checkNotNull(deviceId, "deviceId == null");
      return this;
    }

    public Builder screenInput(Input<ScreenEnum> screen) {
      this.screen = Utils.checkNotNull(screen, "screen == null");
      return this;
    }

    public Builder deviceTypeInput(Input<DeviceEnum> deviceType) {
      this.deviceType = Utils.checkNotNull(deviceType, "deviceType == null");
      return this;
    }

    public Builder versionAppInput(Input<String> versionApp) {
      this.versionApp = Utils.checkNotNull(versionApp, "versionApp == null");
      return this;
    }

    public Builder versionPopinInput(Input<VersionPopinEnum> versionPopin) {
      this.versionPopin = Utils.checkNotNull(versionPopin, "versionPopin == null");
      return this;
    }

    public Builder osInput(Input<OsEnum> os) {
      this.os = Utils.checkNotNull(os, "os == null");
      return this;
    }

    public Builder linkPvpInput(Input<Boolean> linkPvp) {
      this.linkPvp = Utils.checkNotNull(linkPvp, "linkPvp == null");
      return this;
    }

    public Builder btnDenyInput(Input<Boolean> btnDeny) {
      this.btnDeny = Utils.checkNotNull(btnDeny, "btnDeny == null");
      return this;
    }

    public Builder sdkPerfInput(Input<Boolean> sdkPerf) {
      this.sdkPerf = Utils.checkNotNull(sdkPerf, "sdkPerf == null");
      return this;
    }

    public Builder sdkMarketInput(Input<Boolean> sdkMarket) {
      this.sdkMarket = Utils.checkNotNull(sdkMarket, "sdkMarket == null");
      return this;
    }

    public Builder btnPersonnalizeInput(Input<Boolean> btnPersonnalize) {
      this.btnPersonnalize = Utils.checkNotNull(btnPersonnalize, "btnPersonnalize == null");
      return this;
    }

    public Builder btnAcceptInput(Input<Boolean> btnAccept) {
      this.btnAccept = Utils.checkNotNull(btnAccept, "btnAccept == null");
      return this;
    }

    public Builder btnSubmitInput(Input<Boolean> btnSubmit) {
      this.btnSubmit = Utils.checkNotNull(btnSubmit, "btnSubmit == null");
      return this;
    }

    /**
     * Fields are passed in the constructor's positional order. The constructor's null checks
     * always pass here, because every field starts absent and the setters never store null.
     */
    public RegisterUserRgpdBehaviourMutation build() {
      return new RegisterUserRgpdBehaviourMutation(deviceId, screen, deviceType, versionApp, versionPopin, os, linkPvp, btnDeny, sdkPerf, sdkMarket, btnPersonnalize, btnAccept, btnSubmit);
    }
  }

  /**
   * Holds the thirteen inputs and presents them in two ways, valueMap() for plain values and
   * marshaller() for writing the JSON variables object. Both follow the same rule that an absent
   * input is skipped entirely.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> deviceId;

    private final Input<ScreenEnum> screen;

    private final Input<DeviceEnum> deviceType;

    private final Input<String> versionApp;

    private final Input<VersionPopinEnum> versionPopin;

    private final Input<OsEnum> os;

    private final Input<Boolean> linkPvp;

    private final Input<Boolean> btnDeny;

    private final Input<Boolean> sdkPerf;

    private final Input<Boolean> sdkMarket;

    private final Input<Boolean> btnPersonnalize;

    private final Input<Boolean> btnAccept;

    private final Input<Boolean> btnSubmit;

    /**
     * LinkedHashMap keeps insertion order, which is the constructor's order below, so iterating
     * valueMap() always gives the keys in that fixed order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * valueMap is filled only with defined inputs. For example, a builder given only
     * deviceId(null) and btnAccept(true) yields {deviceId=null, btnAccept=true}: deviceId is
     * present with a null value and the other eleven keys are missing.
     */
    Variables(Input<String> deviceId, Input<ScreenEnum> screen,
        Input<DeviceEnum> deviceType, Input<String> versionApp,
        Input<VersionPopinEnum> versionPopin, Input<OsEnum> os,
        Input<Boolean> linkPvp, Input<Boolean> btnDeny,
        Input<Boolean> sdkPerf, Input<Boolean> sdkMarket,
        Input<Boolean> btnPersonnalize, Input<Boolean> btnAccept,
        Input<Boolean> btnSubmit) {
      this.deviceId = deviceId;
      this.screen = screen;
      this.deviceType = deviceType;
      this.versionApp = versionApp;
      this.versionPopin = versionPopin;
      this.os = os;
      this.linkPvp = linkPvp;
      this.btnDeny = btnDeny;
      this.sdkPerf = sdkPerf;
      this.sdkMarket = sdkMarket;
      this.btnPersonnalize = btnPersonnalize;
      this.btnAccept = btnAccept;
      this.btnSubmit = btnSubmit;
      if (deviceId.defined) {
        this.valueMap.put("deviceId", deviceId.value);
      }
      if (screen.defined) {
        this.valueMap.put("screen", screen.value);
      }
      if (deviceType.defined) {
        this.valueMap.put("deviceType", deviceType.value);
      }
      if (versionApp.defined) {
        this.valueMap.put("versionApp", versionApp.value);
      }
      if (versionPopin.defined) {
        this.valueMap.put("versionPopin", versionPopin.value);
      }
      if (os.defined) {
        this.valueMap.put("os", os.value);
      }
      if (linkPvp.defined) {
        this.valueMap.put("linkPvp", linkPvp.value);
      }
      if (btnDeny.defined) {
        this.valueMap.put("btnDeny", btnDeny.value);
      }
      if (sdkPerf.defined) {
        this.valueMap.put("sdkPerf", sdkPerf.value);
      }
      if (sdkMarket.defined) {
        this.valueMap.put("sdkMarket", sdkMarket.value);
      }
      if (btnPersonnalize.defined) {
        this.valueMap.put("btnPersonnalize", btnPersonnalize.value);
      }
      if (btnAccept.defined) {
        this.valueMap.put("btnAccept", btnAccept.value);
      }
      if (btnSubmit.defined) {
        this.valueMap.put("btnSubmit", btnSubmit.value);
      }
    }

    public Input<String> deviceId() {
      return deviceId;
    }

    public Input<ScreenEnum> screen() {
      return screen;
    }

    public Input<DeviceEnum> deviceType() {
      return deviceType;
    }

    public Input<String> versionApp() {
      return versionApp;
    }

    public Input<VersionPopinEnum> versionPopin() {
      return versionPopin;
    }

    public Input<OsEnum> os() {
      return os;
    }

    public Input<Boolean> linkPvp() {
      return linkPvp;
    }

    public Input<Boolean> btnDeny() {
      return btnDeny;
    }

    public Input<Boolean> sdkPerf() {
      return sdkPerf;
    }

    public Input<Boolean> sdkMarket() {
      return sdkMarket;
    }

    public Input<Boolean> btnPersonnalize() {
      return btnPersonnalize;
    }

    public Input<Boolean> btnAccept() {
      return btnAccept;
    }

    public Input<Boolean> btnSubmit() {
      return btnSubmit;
    }

    /**
     * A read-only view over the map. The map is filled only in the constructor, so the view's
     * contents never change afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys as valueMap in the same order, but turns each enum into its
      // rawValue() string, since JSON variables carry enum values as their GraphQL names. A
      // defined input whose value is null still writes its key, with null. For example, screen set
      // to null writes screen: null, while an absent screen writes nothing.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (deviceId.defined) {
            writer.writeString("deviceId", deviceId.value);
          }
          if (screen.defined) {
            // The null check is needed because rawValue() is called on the enum. Without it, an
            // explicit null input would throw instead of writing null.
            writer.writeString("screen", screen.value != null ? screen.value.rawValue() : null);
          }
          if (deviceType.defined) {
            writer.writeString("deviceType", deviceType.value != null ? deviceType.value.rawValue() : null);
          }
          if (versionApp.defined) {
            writer.writeString("versionApp", versionApp.value);
          }
          if (versionPopin.defined) {
            writer.writeString("versionPopin", versionPopin.value != null ? versionPopin.value.rawValue() : null);
          }
          if (os.defined) {
            writer.writeString("os", os.value != null ? os.value.rawValue() : null);
          }
          if (linkPvp.defined) {
            // Values are passed boxed, so an explicit null reaches the writer as null rather than
            // false.
            writer.writeBoolean("linkPvp", linkPvp.value);
          }
          if (btnDeny.defined) {
            writer.writeBoolean("btnDeny", btnDeny.value);
          }
          if (sdkPerf.defined) {
            writer.writeBoolean("sdkPerf", sdkPerf.value);
          }
          if (sdkMarket.defined) {
            writer.writeBoolean("sdkMarket", sdkMarket.value);
          }
          if (btnPersonnalize.defined) {
            writer.writeBoolean("btnPersonnalize", btnPersonnalize.value);
          }
          if (btnAccept.defined) {
            writer.writeBoolean("btnAccept", btnAccept.value);
          }
          if (btnSubmit.defined) {
            writer.writeBoolean("btnSubmit", btnSubmit.value);
          }
        }
      };
    }
  }

  /**
   * Holds the mutation's only result. The field has no selection set, so the response is one
   * scalar value.
   */
  public static class Data implements Operation.Data {
    /**
     * One descriptor for the Boolean field, whose response key and field name are the same. The
     * argument map records each of the thirteen arguments as a reference to the variable of the
     * same name. The true flag marks the field as nullable, and the empty list means there are no
     * conditions. Mapper and marshaller both use this descriptor at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("registerUserRgpdBehaviour", "registerUserRgpdBehaviour", new UnmodifiableMapBuilder<String, Object>(13)
        .put("deviceId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceId")
        .build())
        .put("screen", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "screen")
        .build())
        .put("versionApp", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "versionApp")
        .build())
        .put("deviceType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceType")
        .build())
        .put("versionPopin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "versionPopin")
        .build())
        .put("os", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "os")
        .build())
        .put("linkPvp", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "linkPvp")
        .build())
        .put("sdkPerf", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sdkPerf")
        .build())
        .put("sdkMarket", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sdkMarket")
        .build())
        .put("btnPersonnalize", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "btnPersonnalize")
        .build())
        .put("btnAccept", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "btnAccept")
        .build())
        .put("btnDeny", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "btnDeny")
        .build())
        .put("btnSubmit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "btnSubmit")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries null for the field, which the descriptor allows.
     */
    final Boolean registerUserRgpdBehaviour;

    /**
     * These caches depend only on the final field, so any thread that computes one gets the same
     * value. Volatile makes a stored value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean registerUserRgpdBehaviour) {
      this.registerUserRgpdBehaviour = registerUserRgpdBehaviour;
    }

    public Boolean getRegisterUserRgpdBehaviour() {
      return this.registerUserRgpdBehaviour;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the field under the same descriptor that Mapper reads, so a Data written out
          // and read back keeps the same value.
          writer.writeBoolean($responseFields[0], registerUserRgpdBehaviour);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call. Two threads may both build it, which only repeats the work
      // because the string depends only on the final field.
      if ($toString == null) {
        $toString = "Data{"
          + "registerUserRgpdBehaviour=" + registerUserRgpdBehaviour
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Two Data objects are equal when both results are null or both hold equal Booleans. Data is
      // not final, so subclass instances also pass the instanceof check.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.registerUserRgpdBehaviour == null) ? (that.registerUserRgpdBehaviour == null) : this.registerUserRgpdBehaviour.equals(that.registerUserRgpdBehaviour));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field's hash. A null result gives
      // 1000003, TRUE (hash 1231) gives 1000003 ^ 1231 = 1001100, and FALSE (hash 1237) gives
      // 1001110. The value is stored before the flag, so under volatile ordering a thread that
      // sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (registerUserRgpdBehaviour == null) ? 0 : registerUserRgpdBehaviour.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state. It reads the one field by its descriptor and wraps it, so a null field
     * yields a Data whose result is null.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        final Boolean registerUserRgpdBehaviour = reader.readBoolean($responseFields[0]);
        return new Data(registerUserRgpdBehaviour);
      }
    }
  }
}
