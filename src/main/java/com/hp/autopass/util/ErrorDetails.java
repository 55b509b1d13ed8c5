package com.hp.autopass.util;

/**
 * 
 * ErrorDetails class SM.
 *
 */
public class ErrorDetails {

	/**
	 * Stores the error code
	 */
	private int m_errorCode;

	/**
	 * Stores the string that corresponds to the error code
	 */
	private String m_errorMessage;

	/**
	 * Stores custom description for the error.
	 */
	private String m_customMessage;

	/**
	 * Stores the source of the exception
	 */
	private String m_exceptionSource;

	/**
	 * Sets default values to the fields
	 */
	public ErrorDetails() {
		m_errorCode = -105635;
		m_errorMessage = "";
		m_customMessage = "";
		m_exceptionSource = "";
	}

	/**
	 * Returns the error code
	 * 
	 * @return the error code
	 */
	public int getErrorCode() {
		return m_errorCode;
	}

	/**
	 * Sets error code
	 * 
	 * @param argErrorCode
	 *            the error code
	 */
	public void setErrorCode(final int argErrorCode) {
		m_errorCode = argErrorCode;
	}

	/**
	 * Returns the error message
	 * 
	 * @return the error message
	 */
	public String getErrorMessage() {
		return m_errorMessage;
	}

	/**
	 * Sets error message
	 * 
	 * @param argErrorMessage
	 *            the error message for an error
	 */
	public void setErrorMessage(final String argErrorMessage) {
		m_errorMessage = argErrorMessage;
	}

	/**
	 * Returns the custom message for an error
	 * 
	 * @return the custom message for an error
	 */
	public String getCustomMessage() {
		return m_customMessage;
	}

	/**
	 * Sets the custome message for an error
	 * 
	 * @param argCustomMessage
	 *            the custom message for an error
	 */
	public void setCustomMessage(final String argCustomMessage) {
		m_customMessage = argCustomMessage;
	}

	/**
	 * Returns the source for an Exception
	 * 
	 * @return the source for an Exception
	 */
	public String getExceptionSource() {
		return m_exceptionSource;
	}

	/**
	 * Sets source for an Exception
	 * 
	 * @param argExceptionSource
	 *            the source for an Exception
	 */
	public void setExceptionSource(final String argExceptionSource) {
		m_exceptionSource = argExceptionSource;
	}
}
