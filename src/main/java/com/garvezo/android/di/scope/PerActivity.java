package com.garvezo.android.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of the objects that live as long as one activity.
 */
@Scope
@Retention(RUNTIME)
public @interface PerActivity {
}
