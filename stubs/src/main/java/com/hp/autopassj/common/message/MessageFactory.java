/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.message;

/** Gives the message source of a package (the stand-in has no message bundles). */
public final class MessageFactory {

	private MessageFactory() {
	}

	public static MessageImpl getMessageSource(Package argPackage) {
		return new MessageImpl();
	}
}
