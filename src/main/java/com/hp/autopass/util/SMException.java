package com.hp.autopass.util;

/**
 * 
 * SMException.
 * 
 */

public class SMException extends Exception {
	
	/**
	 * Dummy error code 
	 */
	public static final int DUMMY_ERROR = -591107;
	
	/**
	 * An 'ErrorDetails' object
	 */
	private ErrorDetails m_SMErrorDetails = new ErrorDetails();

	/**
	 * Field serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/** constant for error code message */
	private static final String ERROR_CODE = "\n Error  code    : ";

	/** constant for error message */
	private static final String ERROR_MESSAGE = "\n Error  message : ";

	/** constant for custom message */
	private static final String CUSTOM_MESSAGE = "\n Custom message : ";

	/**
	 * The name of this class
	 */
	private static final String CLASS = SMException.class.getName();

	/**
	 * Stores a reference to the 'Logger' object
	 */
	private static final Logger LOG = Logger.getLogger(CLASS);

	/**
	 * Creates a SMException object.
	 * 
	 * @param argErrorDetails
	 *            an 'ErrorDetails' object
	 */
	public SMException(final ErrorDetails argErrorDetails) {
		super();
		m_SMErrorDetails = argErrorDetails;
		log();
	}
	
	public ErrorDetails getSMErrorDetails() {
		return m_SMErrorDetails;
	}
	
	/**
	 * Provides the string representation for this <code>Object</code>
	 * 
	 * @return the string representation for this 'Object'.
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer(ERROR_CODE);

		sb.append(m_SMErrorDetails.getErrorCode());
		sb.append(ERROR_MESSAGE);
		sb.append(m_SMErrorDetails.getErrorMessage());
		sb.append(CUSTOM_MESSAGE);
		sb.append(m_SMErrorDetails.getCustomMessage());

		return sb.toString();
	}

	/**
	 * Logs the exception information
	 */
	private void log() {
		LOG.info("", (getClass().getName() + ":" + this));

	}
}
