/*
 * Wraps one Boolean that, being a var, holders can change afterwards.
 */
package com.garvezo.android.common.event

class PrivilegeUpdateEvent(var isChecked: Boolean)
