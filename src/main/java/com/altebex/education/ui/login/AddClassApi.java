/*
 * Empty interface implemented by AddClassModel. It declares no methods.
 */
package com.altebex.education.ui.login;

public interface AddClassApi {
}
