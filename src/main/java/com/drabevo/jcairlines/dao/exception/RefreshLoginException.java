/*
 * Thrown by AccountManager.emitToken when no stored user or login token exists.
 */
package com.drabevo.jcairlines.dao.exception;

public class RefreshLoginException extends Exception {
}
