package com.garvezo.domain.model.apiv1;

/**
 * A notification setting of the member: its key, its title and its value ("true" or "false").
 */
public class Notification {

    private String key;
    private String title;
    private String value;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
