package com.calderio.services;

/**
 * Failure of the send-fax service client (ELSFaxManager).
 */
public class ELSException extends Exception {

	private static final long serialVersionUID = 1L;

	public ELSException(String message) {
		super(message);
	}

	public ELSException(String message, Throwable cause) {
		super(message, cause);
	}
}
