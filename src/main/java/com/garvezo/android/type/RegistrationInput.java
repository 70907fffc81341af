/*
 * Packs sign-up data into a GraphQL input object. Last name, first name, email and password are
 * plain strings that build() requires. Civility, birth date, country id and partner offers are
 * Input wrappers that are sent only when defined. marshal() writes the fields in a fixed order,
 * turning civility into its raw string and passing the birth date through the writer's custom DATE
 * type. equals and the cached hashCode cover all eight fields.
 */
package com.garvezo.android.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class RegistrationInput implements InputType {
  /**
   * Wrapped so the request can tell a value that was not given from an explicit null.
   */
  private final Input<CivilityEnum> civility;

  private final String lastName;

  private final String firstName;

  private final String email;

  private final String password;

  /**
   * Typed as Object because marshal() hands it to the writer as the custom DATE type rather than
   * encoding it here.
   */
  private final Input<Object> birthDate;

  private final Input<Integer> countryId;

  private final Input<Boolean> partnerOffers;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeMemoized;

  RegistrationInput(Input<CivilityEnum> civility, String lastName, String firstName, String email,
      String password, Input<Object> birthDate, Input<Integer> countryId,
      Input<Boolean> partnerOffers) {
    this.civility = civility;
    this.lastName = lastName;
    this.firstName = firstName;
    this.email = email;
    this.password = password;
    this.birthDate = birthDate;
    this.countryId = countryId;
    this.partnerOffers = partnerOffers;
  }

  public CivilityEnum civility() {
    return this.civility.value;
  }

  public String lastName() {
    return this.lastName;
  }

  public String firstName() {
    return this.firstName;
  }

  public String email() {
    return this.email;
  }

  public String password() {
    return this.password;
  }

  /**
   * An absent birth date and an explicitly null one both read as null through this getter.
   */
  public Object birthDate() {
    return this.birthDate.value;
  }

  public Integer countryId() {
    return this.countryId.value;
  }

  public Boolean partnerOffers() {
    return this.partnerOffers.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (civility.defined) {
          // A civility that is defined but null is written as a null string, which avoids calling
          // rawValue() on null.
          writer.writeString("civility", civility.value != null ? civility.value.rawValue() : null);
        }
        // The required strings are written without checks, since build() has already ensured they
        // are not null.
        writer.writeString("lastName", lastName);
        writer.writeString("firstName", firstName);
        writer.writeString("email", email);
        writer.writeString("password", password);
        if (birthDate.defined) {
          // The birth date goes through CustomType.DATE, so the writer, not this class, decides
          // how the value is encoded.
          writer.writeCustom("birthDate", CustomType.DATE, birthDate.value != null ? birthDate.value : null);
        }
        if (countryId.defined) {
          writer.writeInt("countryId", countryId.value);
        }
        if (partnerOffers.defined) {
          writer.writeBoolean("partnerOffers", partnerOffers.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds the eight fields in declaration order: each step multiplies by 1000003, then XORs the
    // next field's hash. Swapping the values of two fields therefore changes the result. The hash
    // is cached after the first call because every field is final.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= civility.hashCode();
      h *= 1000003;
      h ^= lastName.hashCode();
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= password.hashCode();
      h *= 1000003;
      h ^= birthDate.hashCode();
      h *= 1000003;
      h ^= countryId.hashCode();
      h *= 1000003;
      h ^= partnerOffers.hashCode();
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
    if (o instanceof RegistrationInput) {
      RegistrationInput that = (RegistrationInput) o;
      // The chain stops at the first mismatch, and the wrapped fields defer to Input's own equals.
      return this.civility.equals(that.civility)
       && this.lastName.equals(that.lastName)
       && this.firstName.equals(that.firstName)
       && this.email.equals(that.email)
       && this.password.equals(that.password)
       && this.birthDate.equals(that.birthDate)
       && this.countryId.equals(that.countryId)
       && this.partnerOffers.equals(that.partnerOffers);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Optional fields start absent, so a field left unset is left out of the request.
     */
    private Input<CivilityEnum> civility = Input.absent();

    private String lastName;

    private String firstName;

    private String email;

    private String password;

    private Input<Object> birthDate = Input.absent();

    private Input<Integer> countryId = Input.absent();

    /**
     * Unlike the other optional fields, partner offers defaults to a defined false, so it is sent
     * even if it is never set.
     */
    private Input<Boolean> partnerOffers = Input.fromNullable(false);

    Builder() {
    }

    public Builder civility(CivilityEnum civility) {
      // Passing null here yields a defined null, which marshal() writes as an explicit null
      // civility.
      this.civility = Input.fromNullable(civility);
      return this;
    }

    public Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder birthDate(Object birthDate) {
      this.birthDate = Input.fromNullable(birthDate);
      return this;
    }

    public Builder countryId(Integer countryId) {
      this.countryId = Input.fromNullable(countryId);
      return this;
    }

    public Builder partnerOffers(Boolean partnerOffers) {
      this.partnerOffers = Input.fromNullable(partnerOffers);
      return this;
    }

    /**
     * The setters that take an Input let callers pass Input.absent() to undo an earlier value; a
     * null wrapper is rejected immediately.
     */
    public Builder civilityInput(Input<CivilityEnum> civility) {
      this.civility = Utils.checkNotNull(civility, "civility == null");
      return this;
    }

    public Builder birthDateInput(Input<Object> birthDate) {
      this.birthDate = Utils.checkNotNull(birthDate, "birthDate == null");
      return this;
    }

    public Builder countryIdInput(Input<Integer> countryId) {
      this.countryId = Utils.checkNotNull(countryId, "countryId == null");
      return this;
    }

    public Builder partnerOffersInput(Input<Boolean> partnerOffers) {
      this.partnerOffers = Utils.checkNotNull(partnerOffers, "partnerOffers == null");
      return this;
    }

    /**
     * The setters store whatever they receive; a null in any of the four required strings is
     * caught only here, before the instance is made.
     */
    public RegistrationInput build() {
      Utils.checkNotNull(lastName, "lastName == null");
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(password, "password == null");
      return new RegistrationInput(civility, lastName, firstName, email, password, birthDate, countryId, partnerOffers);
    }
  }
}
