/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.hp.autopassj.exception.core.IPAddressException;

/** Facts about this machine, from java.net. */
public final class SysInfo {

	private SysInfo() {
	}

	/** The addresses of the network interfaces that are up, loopback excluded. */
	public static List<InetAddress> getInetAddresses() throws IPAddressException {
		List<InetAddress> addresses = new ArrayList<InetAddress>();
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (networkInterface.isUp() && !networkInterface.isLoopback()) {
					addresses.addAll(Collections.list(networkInterface.getInetAddresses()));
				}
			}
		} catch (SocketException e) {
			throw new IPAddressException(0, e.getMessage());
		}
		return addresses;
	}

	/** The local host name, null when it cannot be resolved. */
	public static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return null;
		}
	}

	/** The hardware address of the first interface that has one, as hex pairs joined by '-'; null if none. */
	public static String getMacAddress() {
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = networkInterface.getHardwareAddress();
				if (mac != null && mac.length > 0) {
					StringBuilder text = new StringBuilder();
					for (byte b : mac) {
						if (text.length() > 0) {
							text.append('-');
						}
						text.append(String.format("%02X", b));
					}
					return text.toString();
				}
			}
		} catch (SocketException e) {
			return null;
		}
		return null;
	}
}
