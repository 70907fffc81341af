/*
 * Carries its message as an Int, not as text, fixed once built.
 */
package com.garvezo.android.common.event

class MessagePromptingEvent(val message: Int)
