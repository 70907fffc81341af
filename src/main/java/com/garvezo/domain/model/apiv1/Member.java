package com.garvezo.domain.model.apiv1;

/**
 * Member information returned with the sign-in answer. country is the numeric country id.
 */
public class Member {

    private String firstname;
    private String lastname;
    private String title;
    private int country;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getTitle() {
        return title;
    }

    public int getCountry() {
        return country;
    }
}
