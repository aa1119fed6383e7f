/*
 * Checked exception with no message or fields; only its type signals.
 */
package com.drabevo.jcairlines.dao.exception;

public class EncryptException extends Exception {
}
