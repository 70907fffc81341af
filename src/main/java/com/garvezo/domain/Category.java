/*
 * Realm object for a category whose primary key Gson fills from "idCategory" and whose name from
 * "nameFr"; it has getters only, and toString prints both values.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored category of a basket sale, keyed by "idCategory".
 */
public class Category extends RealmObject {

    @PrimaryKey
    @SerializedName("idCategory")
    private String id;
    @SerializedName("nameFr")
    private String name;

    /**
     * Realm needs a public no-argument constructor.
     */
    public Category() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
