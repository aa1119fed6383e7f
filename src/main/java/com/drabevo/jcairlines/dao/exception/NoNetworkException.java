/*
 * Checked exception with no message or fields; callers tell it apart by type.
 */
package com.drabevo.jcairlines.dao.exception;

public class NoNetworkException extends Exception {
}
