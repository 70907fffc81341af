/*
 * Holds account profile data read from JSON by Gson. @SerializedName ties French or abbreviated
 * keys such as "nom", "prenom" and "civ" to English field names. There are no setters, so the
 * values come only from deserialization.
 */
package com.garvezo.domain.model.apiv1;

import com.google.gson.annotations.SerializedName;

public class Account {

    /**
     * "civ" fills the text title, while the separate "civility" key fills the numeric titleCode.
     */
    @SerializedName("civ")
    private String title;
    @SerializedName("civility")
    private int titleCode;
    private String email;
    @SerializedName("nom")
    private String lastName;
    @SerializedName("prenom")
    private String firstName;
    /**
     * With no annotation this reads the "birthday" key. The day, month and year ints below come
     * from their own keys, and nothing here keeps the two forms consistent.
     */
    private String birthday;
    @SerializedName("birth_day")
    private int dayOfBirth;
    @SerializedName("birth_month")
    private int monthOfBirth;
    @SerializedName("birth_year")
    private int yearOfBirth;
    /**
     * When a key is missing, the boolean flags stay false and the int fields stay 0.
     */
    @SerializedName("bDailyNewsletter")
    private boolean isDailyNews;
    @SerializedName("bWeeklyNewsletter")
    private boolean isWeeklyNews;
    @SerializedName("partner")
    private boolean isPartnerChecked;
    private String phone;

    public String getTitle() {
        return title;
    }

    public int getTitleCode() {
        return titleCode;
    }

    public String getEmail() {
        return email;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getDayOfBirth() {
        return dayOfBirth;
    }

    public int getMonthOfBirth() {
        return monthOfBirth;
    }

    public int getYearOfBirth() {
        return yearOfBirth;
    }

    public boolean isDailyNews() {
        return isDailyNews;
    }

    public boolean isWeeklyNews() {
        return isWeeklyNews;
    }

    public boolean isPartnerChecked() {
        return isPartnerChecked;
    }

    public String getPhone() {
        return phone;
    }

}
