/*
 * Declares an empty class with no fields or methods.
 */
package com.hp.autopass.ta;

public class DownloadTenantDetails {
}
