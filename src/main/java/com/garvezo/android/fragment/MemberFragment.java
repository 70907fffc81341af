/*
 * Models one GraphQL Member fragment as an immutable value, using the Apollo runtime to convert
 * between response data and Java objects. The Mapper reads each field from a ResponseReader in the
 * order of $responseFields and builds the object. The marshaller writes the same fields back
 * through a ResponseWriter in that same order. The nested country object is handled by Country,
 * which has its own field table, mapper and marshaller that the outer ones delegate to. toString
 * and hashCode are computed on first use and cached in volatile fields.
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

public class MemberFragment implements GraphqlFragment {
  /**
   * GraphQL source of the fragment; each top-level selection matches one entry of $responseFields,
   * and the country sub-selection matches Country.$responseFields, so a field added here needs an
   * entry in both tables plus the matching read, write and constructor argument.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MemberFragment on Member {\n"
      + "  __typename\n"
      + "  id\n"
      + "  age\n"
      + "  birthDate\n"
      + "  civility\n"
      + "  gender\n"
      + "  country {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    alpha2\n"
      + "  }\n"
      + "  isOptIn\n"
      + "  lastOrderAtTimestamp\n"
      + "  status\n"
      + "  memberType\n"
      + "  dayCountFromRegister\n"
      + "  orderCount\n"
      + "  isVip\n"
      + "  inscriptionPartnerName\n"
      + "}";

  /**
   * Mapper and marshaller both address fields by index into this array, so reordering entries
   * breaks reads and writes together. The fourth argument marks the field as optional: entries
   * passed true map to nullable boxed fields, while entries passed false are either null-checked
   * in the constructor or stored as primitive int.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("age", "age", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("birthDate", "birthDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("civility", "civility", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("country", "country", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("isOptIn", "isOptIn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastOrderAtTimestamp", "lastOrderAtTimestamp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("memberType", "memberType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dayCountFromRegister", "dayCountFromRegister", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("orderCount", "orderCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isVip", "isVip", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inscriptionPartnerName", "inscriptionPartnerName", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final Integer age;

  final Integer birthDate;

  final String civility;

  final String gender;

  final Country country;

  final String isOptIn;

  final Integer lastOrderAtTimestamp;

  final String status;

  final String memberType;

  final int dayCountFromRegister;

  final int orderCount;

  final Boolean isVip;

  final String inscriptionPartnerName;

  /**
   * Cached result of toString; null means it has not been built yet, and because every field is
   * final the cached text never goes stale.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Needed as a separate flag because any int, including 0, can be a real hash, so $hashCode alone
   * cannot signal whether it has been computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Required fields are checked with Utils.checkNotNull, which fails fast with a
   * NullPointerException carrying the given message; optional fields are stored as given, so null
   * is a legal value for age, birthDate, civility, isOptIn, lastOrderAtTimestamp, isVip and
   * inscriptionPartnerName.
   */
  public MemberFragment(String __typename, String id, Integer age, Integer birthDate,
      String civility, String gender, Country country, String isOptIn, Integer lastOrderAtTimestamp,
      String status, String memberType, int dayCountFromRegister, int orderCount, Boolean isVip,
      String inscriptionPartnerName) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.age = age;
    this.birthDate = birthDate;
    this.civility = civility;
    this.gender = Utils.checkNotNull(gender, "gender == null");
    this.country = Utils.checkNotNull(country, "country == null");
    this.isOptIn = isOptIn;
    this.lastOrderAtTimestamp = lastOrderAtTimestamp;
    this.status = Utils.checkNotNull(status, "status == null");
    this.memberType = Utils.checkNotNull(memberType, "memberType == null");
    this.dayCountFromRegister = dayCountFromRegister;
    this.orderCount = orderCount;
    this.isVip = isVip;
    this.inscriptionPartnerName = inscriptionPartnerName;
  }

  public String get__typename() {
    return this.__typename;
  }

  public String getId() {
    return this.id;
  }

  public Integer getAge() {
    return this.age;
  }

  public Integer getBirthDate() {
    return this.birthDate;
  }

  public String getCivility() {
    return this.civility;
  }

  public String getGender() {
    return this.gender;
  }

  public Country getCountry() {
    return this.country;
  }

  public String getIsOptIn() {
    return this.isOptIn;
  }

  public Integer getLastOrderAtTimestamp() {
    return this.lastOrderAtTimestamp;
  }

  public String getStatus() {
    return this.status;
  }

  public String getMemberType() {
    return this.memberType;
  }

  public int getDayCountFromRegister() {
    return this.dayCountFromRegister;
  }

  public int getOrderCount() {
    return this.orderCount;
  }

  public Boolean getIsVip() {
    return this.isVip;
  }

  public String getInscriptionPartnerName() {
    return this.inscriptionPartnerName;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new writer-callback bound to this instance; it emits the fields using
    // the same indices the Mapper reads from, so a round trip through both keeps every value in
    // place.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id is declared with CustomType.ID, so it must be written through writeCustom with the
        // field cast to CustomTypeField rather than as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeInt($responseFields[2], age);
        writer.writeInt($responseFields[3], birthDate);
        writer.writeString($responseFields[4], civility);
        writer.writeString($responseFields[5], gender);
        // country is nested, so its own marshaller is handed to the writer, which runs it for the
        // sub-object; the constructor has already rejected a null country, so this call never runs
        // on null.
        writer.writeObject($responseFields[6], country.marshaller());
        writer.writeString($responseFields[7], isOptIn);
        writer.writeInt($responseFields[8], lastOrderAtTimestamp);
        writer.writeString($responseFields[9], status);
        writer.writeString($responseFields[10], memberType);
        writer.writeInt($responseFields[11], dayCountFromRegister);
        writer.writeInt($responseFields[12], orderCount);
        writer.writeBoolean($responseFields[13], isVip);
        writer.writeString($responseFields[14], inscriptionPartnerName);
      }
    };
  }

  /**
   * Built once on first call and reused; two threads racing here may each build the string, but
   * both produce identical text, so either write is fine.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MemberFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "age=" + age + ", "
        + "birthDate=" + birthDate + ", "
        + "civility=" + civility + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "isOptIn=" + isOptIn + ", "
        + "lastOrderAtTimestamp=" + lastOrderAtTimestamp + ", "
        + "status=" + status + ", "
        + "memberType=" + memberType + ", "
        + "dayCountFromRegister=" + dayCountFromRegister + ", "
        + "orderCount=" + orderCount + ", "
        + "isVip=" + isVip + ", "
        + "inscriptionPartnerName=" + inscriptionPartnerName
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberFragment) {
      MemberFragment that = (MemberFragment) o;
      // Required fields are compared directly because the constructor guarantees they are
      // non-null, while optional ones use a null-aware ternary so two nulls count as equal;
      // primitives use ==.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.age == null ? that.age == null : this.age.equals(that.age))
       && (this.birthDate == null ? that.birthDate == null : this.birthDate.equals(that.birthDate))
       && (this.civility == null ? that.civility == null : this.civility.equals(that.civility))
       && this.gender.equals(that.gender)
       && this.country.equals(that.country)
       && (this.isOptIn == null ? that.isOptIn == null : this.isOptIn.equals(that.isOptIn))
       && (this.lastOrderAtTimestamp == null ? that.lastOrderAtTimestamp == null : this.lastOrderAtTimestamp.equals(that.lastOrderAtTimestamp))
       && this.status.equals(that.status)
       && this.memberType.equals(that.memberType)
       && this.dayCountFromRegister == that.dayCountFromRegister
       && this.orderCount == that.orderCount
       && (this.isVip == null ? that.isVip == null : this.isVip.equals(that.isVip))
       && (this.inscriptionPartnerName == null ? that.inscriptionPartnerName == null : this.inscriptionPartnerName.equals(that.inscriptionPartnerName));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Two threads may both compute the hash, but the result is the same. $hashCode is written
    // before the volatile flag, so a thread that reads the flag as true also sees the stored hash.
    if (!$hashCodeMemoized) {
      // Starts at 1 and, before each field, multiplies by 1000003 and then XORs in that field's
      // hash, so field order changes the result. A null optional field XORs in 0; for example,
      // with age null the step leaves h as h * 1000003 from the line before.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (age == null) ? 0 : age.hashCode();
      h *= 1000003;
      h ^= (birthDate == null) ? 0 : birthDate.hashCode();
      h *= 1000003;
      h ^= (civility == null) ? 0 : civility.hashCode();
      h *= 1000003;
      h ^= gender.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= (isOptIn == null) ? 0 : isOptIn.hashCode();
      h *= 1000003;
      h ^= (lastOrderAtTimestamp == null) ? 0 : lastOrderAtTimestamp.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= memberType.hashCode();
      h *= 1000003;
      // Primitive ints are XORed in directly as their own hash, matching what Integer.hashCode
      // would give for the same value.
      h ^= dayCountFromRegister;
      h *= 1000003;
      h ^= orderCount;
      h *= 1000003;
      h ^= (isVip == null) ? 0 : isVip.hashCode();
      h *= 1000003;
      h ^= (inscriptionPartnerName == null) ? 0 : inscriptionPartnerName.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one Member response object into a MemberFragment; it holds only a Country.Mapper, which
   * itself keeps no state, so one Mapper can be reused across reads.
   */
  public static final class Mapper implements ResponseFieldMapper<MemberFragment> {
    final Country.Mapper countryFieldMapper = new Country.Mapper();

    @Override
    public MemberFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final Integer age = reader.readInt($responseFields[2]);
      final Integer birthDate = reader.readInt($responseFields[3]);
      final String civility = reader.readString($responseFields[4]);
      final String gender = reader.readString($responseFields[5]);
      // readObject moves into the nested country object and passes a reader scoped to it to the
      // callback, which delegates to the shared countryFieldMapper.
      final Country country = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Country>() {
        @Override
        public Country read(ResponseReader reader) {
          return countryFieldMapper.map(reader);
        }
      });
      final String isOptIn = reader.readString($responseFields[7]);
      final Integer lastOrderAtTimestamp = reader.readInt($responseFields[8]);
      final String status = reader.readString($responseFields[9]);
      final String memberType = reader.readString($responseFields[10]);
      // readInt yields a boxed value, which is unboxed here into int; this field is declared
      // non-optional, so the response must carry a value or unboxing throws NullPointerException.
      final int dayCountFromRegister = reader.readInt($responseFields[11]);
      final int orderCount = reader.readInt($responseFields[12]);
      final Boolean isVip = reader.readBoolean($responseFields[13]);
      final String inscriptionPartnerName = reader.readString($responseFields[14]);
      // Any required field the reader returned as null is rejected here by the constructor's null
      // checks, so a response missing required data fails at this point rather than later.
      return new MemberFragment(__typename, id, age, birthDate, civility, gender, country, isOptIn, lastOrderAtTimestamp, status, memberType, dayCountFromRegister, orderCount, isVip, inscriptionPartnerName);
    }
  }

  /**
   * The country sub-object of a Member; all four of its fields are required, and it follows the
   * same table-index, caching and equality pattern as the outer class.
   */
  public static class Country {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("alpha2", "alpha2", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    @Deprecated
    final String alpha2;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument is null-checked, including the deprecated alpha2, so callers must still
     * supply it.
     */
    public Country(String __typename, String id, String name, @Deprecated String alpha2) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.alpha2 = Utils.checkNotNull(alpha2, "alpha2 == null");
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

    @Deprecated
    public String getAlpha2() {
      return this.alpha2;
    }

    /**
     * Invoked by the outer marshaller through writeObject; the indices match
     * Country.$responseFields and Country.Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], alpha2);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Country{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "alpha2=" + alpha2
          + "}";
      }
      // Cached on first call; every field is final, so the text stays valid.
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Country) {
        Country that = (Country) o;
        // All four fields are guaranteed non-null by the constructor, so each is compared with
        // equals without a null guard.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && this.alpha2.equals(that.alpha2);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as the outer hashCode; with no optional fields, each step multiplies by
        // 1000003 and then XORs in a field's String hash, in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= alpha2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four country fields in table order and builds the Country; it holds no state, and
     * the outer Mapper calls it only from inside readObject.
     */
    public static final class Mapper implements ResponseFieldMapper<Country> {
      @Override
      public Country map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String alpha2 = reader.readString($responseFields[3]);
        return new Country(__typename, id, name, alpha2);
      }
    }
  }
}
