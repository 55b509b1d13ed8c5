package com.hp.autopass.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogConfigurationException;
import org.apache.commons.logging.LogFactory;

/**
 * <code>Logger.java</code>
 */
public class Logger {

	/**
	 * A constant for Auxiliary Message to be displayed in logs
	 */
	private static final String AUX_MSG = "Auxiliary Message : ";

	/**
	 * Reference to the LOG interface wrapped by this Logger. This is
	 * initialized when the Logger is created.
	 */
	private Log LOG = null;

	/**
	 * Class name to be used in the log messages
	 */
	private String m_className;

	/**
	 * Creator
	 * 
	 * @param argClassName
	 *            the class name
	 */
	private Logger(final String argClassName) {
		m_className = argClassName;
		try {
			LOG = LogFactory.getLog(m_className);

		} catch (final LogConfigurationException lce) {

		}
	}

	/**
	 * Returns a new logger instance for the given class name.
	 * 
	 * @param argClassName
	 *            the class name
	 * @return Logger instance.
	 */
	public static Logger getLogger(final String argClassName) {
		return new Logger(argClassName);
	}

	/**
	 * Log debug message with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            debug message
	 */

	public void debug(final String argMethodName, final String argLogMessage) {
		if ((LOG != null) && LOG.isDebugEnabled()) {
			LOG.debug(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage));
		}
	}

	/**
	 * Log debug message including method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            debug message
	 * @param t
	 *            cause
	 */
	public void debug(final String argMethodName, final String argLogMessage,
			final Throwable t) {
		if ((LOG != null) && LOG.isDebugEnabled()) {
			LOG.debug(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage), t);
		}
	}

	/**
	 * Log debug message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            debug message
	 */
	public void debug(final String argMethodName, final String argLogMessage,
			final String argAuxMessage) {
		debug(argMethodName, getMessage(argLogMessage, argAuxMessage));
	}

	/**
	 * Log debug message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            debug message
	 * @param t
	 *            the cause
	 */
	public void debug(final String argMethodName, final String argLogMessage,
			final String argAuxMessage, final Throwable t) {
		debug(argMethodName, getMessage(argLogMessage, argAuxMessage), t);
	}

	/**
	 * Log info message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            info message
	 */
	public void info(final String argMethodName, final String argLogMessage) {
		if ((LOG != null) && LOG.isInfoEnabled()) {
			LOG.info(("[" + m_className + " " + ":" + " " + argMethodName + "]"
					+ " :: " + argLogMessage));
		}
	}

	/**
	 * Log info message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            infor message
	 * @param t
	 *            the cause
	 */
	public void info(final String argMethodName, final String argLogMessage,
			final Throwable t) {
		if ((LOG != null) && LOG.isInfoEnabled()) {
			LOG.info(("[" + m_className + " " + ":" + " " + argMethodName + "]"
					+ " :: " + argLogMessage), t);
		}
	}

	/**
	 * Log info message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            infor message
	 */
	public void info(final String argMethodName, final String argLogMessage,
			final String argAuxMessage) {
		info(argMethodName, getMessage(argLogMessage, argAuxMessage));
	}

	/**
	 * Log info message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            infor message
	 * @param t
	 *            the cause
	 */
	public void info(final String argMethodName, final String argLogMessage,
			final String argAuxMessage, final Throwable t) {
		info(argMethodName, getMessage(argLogMessage, argAuxMessage), t);
	}

	/**
	 * Log error message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            error message
	 */
	public void error(final String argMethodName, final String argLogMessage) {
		if ((LOG != null) && LOG.isErrorEnabled()) {
			LOG.error(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage));
		}
	}

	/**
	 * Log error message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            error message
	 * @param t
	 *            the cause
	 */
	public void error(final String argMethodName, final String argLogMessage,
			final Throwable t) {
		if ((LOG != null) && LOG.isErrorEnabled()) {
			LOG.error(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage), t);
		}
	}

	/**
	 * Log error message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            error message
	 */
	public void error(final String argMethodName, final String argLogMessage,
			final String argAuxMessage) {
		error(argMethodName, getMessage(argLogMessage, argAuxMessage));
	}

	/**
	 * Log error message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            error message
	 * @param t
	 *            cause
	 */
	public void error(final String argMethodName, final String argLogMessage,
			final String argAuxMessage, final Throwable t) {
		error(argMethodName, getMessage(argLogMessage, argAuxMessage), t);
	}

	/**
	 * Log fatal message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            fatal message
	 */
	public void fatal(final String argMethodName, final String argLogMessage) {
		if ((LOG != null) && LOG.isFatalEnabled()) {
			LOG.fatal(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage));
		}
	}

	/**
	 * Log fatal message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            fatal message
	 * @param t
	 *            cause
	 */
	public void fatal(final String argMethodName, final String argLogMessage,
			final Throwable t) {
		if ((LOG != null) && LOG.isFatalEnabled()) {
			LOG.fatal(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage), t);
		}
	}

	/**
	 * Log fatal message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            fatal message
	 */
	public void fatal(final String argMethodName, final String argLogMessage,
			final String argAuxMessage) {
		fatal(argMethodName, getMessage(argLogMessage, argAuxMessage));
	}

	/**
	 * Log fatal message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            fatal message
	 * @param t
	 *            cause
	 */
	public void fatal(final String argMethodName, final String argLogMessage,
			final String argAuxMessage, final Throwable t) {
		fatal(argMethodName, getMessage(argLogMessage, argAuxMessage), t);
	}

	/**
	 * Log warn message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            warn message
	 */
	public void warn(final String argMethodName, final String argLogMessage) {
		if ((LOG != null) && LOG.isWarnEnabled()) {
			LOG.warn(("[" + m_className + " " + ":" + " " + argMethodName + "]"
					+ " :: " + argLogMessage));
		}
	}

	/**
	 * Log warn message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            warn message
	 * @param t
	 *            cause
	 */
	public void warn(final String argMethodName, final String argLogMessage,
			final Throwable t) {
		if ((LOG != null) && LOG.isWarnEnabled()) {
			LOG.warn(("[" + m_className + " " + ":" + " " + argMethodName + "]"
					+ " :: " + argLogMessage), t);
		}
	}

	/**
	 * Log warn message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            warn message
	 */
	public void warn(final String argMethodName, final String argLogMessage,
			final String argAuxMessage) {
		warn(argMethodName, getMessage(argLogMessage, argAuxMessage));

	}

	/**
	 * Log warn message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            warn message
	 * @param t
	 *            cause
	 */
	public void warn(final String argMethodName, final String argLogMessage,
			final String argAuxMessage, final Throwable t) {
		warn(argMethodName, getMessage(argLogMessage, argAuxMessage), t);
	}

	/**
	 * Log trace message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            trace message
	 */
	public void trace(final String argMethodName, final String argLogMessage) {
		if ((LOG != null) && LOG.isTraceEnabled()) {
			LOG.trace(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage));
		}
	}

	/**
	 * Log trace message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            trace message
	 */
	public void trace(final String argMethodName, final String argLogMessage,
			final String argAuxMessage) {
		trace(argMethodName, getMessage(argLogMessage, argAuxMessage));
	}

	/**
	 * Log trace message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argLogMessage
	 *            trace message
	 * @param t
	 *            cause
	 */
	public void trace(final String argMethodName, final String argLogMessage,
			final Throwable t) {
		if ((LOG != null) && LOG.isTraceEnabled()) {
			LOG.trace(("[" + m_className + " " + ":" + " " + argMethodName
					+ "]" + " :: " + argLogMessage), t);
		}
	}

	/**
	 * Log trace message along with method name.
	 * 
	 * @param argMethodName
	 *            method name
	 * @param argAuxMessage
	 *            auxiliar message
	 * @param argLogMessage
	 *            trace message
	 * @param t
	 *            cause
	 */
	public void trace(final String argMethodName, final String argLogMessage,
			final String argAuxMessage, final Throwable t) {
		trace(argMethodName, getMessage(argLogMessage, argAuxMessage), t);
	}

	/**
	 * Returns text from auxilary message and message.
	 * 
	 * @param argLogMessage
	 *            message
	 * @param argAuxMessage
	 *            auxilary message
	 * @return text with auxilary message and message.
	 */
	private String getMessage(final String argLogMessage,
			final String argAuxMessage) {
		final StringBuffer sb = new StringBuffer(argLogMessage);
		sb.append(AUX_MSG);
		sb.append(argAuxMessage);
		return sb.toString();
	}
}
