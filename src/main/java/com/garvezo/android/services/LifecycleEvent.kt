/*
 * Lifecycle stages that LifeCycleObservers appends to each activity's history.
 */
package com.garvezo.android.services

enum class LifecycleEvent {
    CREATED, STOPPED, DESTROYED, STARTED, RESUMED, PAUSED, IDLE
}
