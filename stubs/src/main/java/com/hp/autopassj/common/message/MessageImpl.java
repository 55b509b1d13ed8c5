/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.message;

/** Message source without bundles: a message is its key, followed by its arguments. */
public class MessageImpl {

	public String getMessage(String key) {
		return key;
	}

	public String getFormattedMessage(String key, Object... args) {
		StringBuilder message = new StringBuilder(String.valueOf(key));
		if (args != null) {
			for (Object arg : args) {
				message.append(' ').append(arg);
			}
		}
		return message.toString();
	}
}
