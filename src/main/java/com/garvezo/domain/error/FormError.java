/*
 * Empty base type that gives the form-specific error classes a shared supertype.
 */
package com.garvezo.domain.error;

public class FormError {
}
