/*
 * Holds one CompositeDisposable that subclasses fill, and onCleared disposes everything in it
 * while keeping it reusable.
 */
package com.garvezo.android.ui.base

import io.reactivex.disposables.CompositeDisposable

@Suppress("RedundantVisibilityModifier")
public abstract class Protocol {

    public val compositeDisposable: CompositeDisposable = CompositeDisposable()
    public fun onCleared() {
        compositeDisposable.clear()
    }
}
