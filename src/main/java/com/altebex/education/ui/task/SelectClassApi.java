/*
 * Empty request contract for the class-selection screen; it declares no calls.
 */
package com.altebex.education.ui.task;

public interface SelectClassApi {
}
