package com.garvezo.android.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the schema. className() names the Java type each one is read into, which is
 * how ScalarTypeAdapters finds its built-in adapter when none is registered for typeName().
 */
public enum CustomType implements ScalarType {
  DATE {
    @Override
    public String typeName() {
      return "Date";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  },

  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  }
}
