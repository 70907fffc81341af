package com.garvezo.android.di.module;

import android.app.Activity;
import android.os.Bundle;

import com.garvezo.android.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that the component lives with, and its intent extras.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }

    /**
     * An empty Bundle when the activity was started without extras.
     */
    @Provides
    Bundle provideBundle() {
        Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        return extras != null ? extras : new Bundle();
    }
}
