/*
 * Stores one member's profile as a Realm object keyed by id and turns its raw fields into short
 * code strings. Dates are held as epoch seconds and scaled to milliseconds before being formatted
 * as yyMMdd. Day and order counts are bucketed into status and category letters, and country,
 * gender, privilege and invitation fields map to fixed labels. Every method only reads fields, so
 * results depend solely on the values loaded into the object.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Member extends RealmObject {

    /**
     * Realm primary key, read from the JSON key idMember instead of id.
     */
    @SerializedName("idMember")
    @PrimaryKey
    private int id;
    private String email;
    private String firstname;
    private String lastname;
    private String age;
    private String civility;
    private String gender;
    /**
     * Epoch seconds; getFormattedDate multiplies by 1000 before building a Date, and any negative
     * value is reported as DEFAULT_BIRTDATE instead.
     */
    private long birthDate;
    private int idCountry;
    private String phone;
    private boolean hasPrivilege;
    private String privIn;
    private String privOut;
    private String npai;
    private String invitation;

    private int countOrders;
    private int dayCountFromRegister;
    private int dayCountFromLastOrder;
    private long dateCreate;
    private long dateTimeCreate;
    /**
     * Also epoch seconds; zero makes getLastOrderDate return an empty string.
     */
    private long lastOrderDateTime;

    private String inscriptionPartnerName;

    private String hashEmail;
    private String md5Email;
    private String hashIdMember;

    private final static String DEFAULT_BIRTDATE = "700101";

    /**
     * ISO 3166-1 numeric country codes matched by getCountryAlpha2; any other id gives UNKNOWN.
     */
    private final static int BE_ISO_CODE = 56;
    private final static int FR_ISO_CODE = 250;
    private final static int CH_ISO_CODE = 756;
    private final static int LU_ISO_CODE = 442;

    public Member() {}

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getCivility() {
        return civility;
    }

    public String getGender() {
        return gender;
    }

    public String getTypeFormat() {
        return hasPrivilege ? "P" : "C";
    }

    /**
     * Only a case-insensitive match on male gives M; any other value, including an empty string,
     * gives F.
     */
    public String getGenderAsExpected() {
        return gender.equalsIgnoreCase("male") ? "M" : "F";
    }

    /**
     * A birthDate of 0 is not negative, so it is formatted rather than replaced by the default.
     */
    public String getBirthDate() {
        return birthDate < 0 ? DEFAULT_BIRTDATE : getFormattedDate();
    }

    public Long birthdate() {
        return birthDate;
    }

    public Long lastOrderDate() {
        return lastOrderDateTime;
    }

    private String getFormattedDate() {
        Date date = new Date(birthDate * 1000L);
        // No time zone is set, so the date is formatted in the device's default zone, unlike
        // getLastOrderDate, which uses UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        return sdf.format(date);
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getIdCountry() {
        return idCountry;
    }

    public String getCountryAlpha2() {
        switch (idCountry){
            case BE_ISO_CODE:
                return "BE";
            case FR_ISO_CODE:
                return "FR";
            case CH_ISO_CODE:
                return "CH";
            case LU_ISO_CODE:
                return "LU";
            default:
                return "UNKNOWN";
        }
    }

    public boolean hasPrivilege() {
        return hasPrivilege;
    }

    public String getAge() {
        return age;
    }

    public String getPrivIn() {
        return privIn;
    }


    public String getPrivOut() {
        return privOut;
    }


    public String getInvitation() {
        return invitation;
    }

    public String getStatus() {
        // Integer division into 30-day months: 390 days gives 13 and AC, while 389 gives 12 and
        // NC, so at least 390 days are needed for AC.
        int monthsFromInscription = getDayCountFromRegister() / 30;
        return monthsFromInscription > 12 ? "AC" : "NC";
    }

    public String getNpai() {
        return npai;
    }

    private long getLastOrderDateTime() {
        // Converts stored seconds to the milliseconds that Date expects.
        return lastOrderDateTime * 1000L;
    }

    public String getLastOrderDate() {
        if(getLastOrderDateTime() == 0) return "";
        Date date = new Date(getLastOrderDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        // Formatting in UTC gives the same yyMMdd on every device; for example, 86400 seconds
        // gives 700102.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    public int getCountOrders() {
        return countOrders;
    }

    public int getDayCountFromRegister() {
        return dayCountFromRegister;
    }

    public String getHashEmail() { return hashEmail; }

    public String getMd5Email() { return md5Email; }

    public String getHashIdMember() { return hashIdMember; }

    public long getDateCreate() {
        return dateCreate;
    }

    public long getDateTimeCreate() {
        return dateTimeCreate;
    }

    private String getInscriptionPartnerName() {
        return inscriptionPartnerName;
    }

    public String getCategory() {
        // Buckets by order count: 0 gives M, 1 gives B, 2 to 5 give A, and 6 or more, or a
        // negative count, give O.
        switch (countOrders) {
            case 0: return "M";
            case 1: return "B";
            case 2:
            case 3:
            case 4:
            case 5: return "A";
            default: return "O";
        }
    }

    public String getUserCrmOptins() {
        // A null invitation is checked before the partner name, so a partner-registered member
        // with no invitation still gets none.
        if(invitation == null) return "none";
        if(getInscriptionPartnerName() != null) return "e_part";
        // Only hebdo, in any case, gives e_news_h; every other invitation value gives e_news_q.
        return invitation.equalsIgnoreCase("hebdo") ? "e_news_h" : "e_news_q";
    }

    public int getId() {
        return id;
    }
}
