/*
 * Holds one Int position, fixed at construction, with no other state.
 */
package com.garvezo.android.common.event

class OnAvatarPositionChangedEvent(val position: Int)
