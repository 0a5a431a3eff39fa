/*
 * Form fields that error messages are keyed by; NONE holds form-wide messages.
 */
package com.norrara.presentation.audio;

public enum ErrorField {
    USERNAME,
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD,
    BIO,
    NONE
}
