package com.hp.autopass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import com.hp.sm.standin.SMServer;

/** What the tests share: the SM stand-in, a configuration file pointed at it, log capture, waiting. */
public final class TestSupport {

	/** JUL holds its loggers weakly: the captured ones are kept here. */
	private static final List<java.util.logging.Logger> CAPTURED = new CopyOnWriteArrayList<java.util.logging.Logger>();

	private TestSupport() {
	}

	/** The SM stand-in on a free loopback port: features 100:1.0 and 200:2.0, module billing, the given period. */
	public static SMServer startSM(long period) throws IOException {
		return startSM(0, period);
	}

	/** The same on the given port (0: a free one). */
	public static SMServer startSM(int port, long period) throws IOException {
		Properties settings = new Properties();
		settings.setProperty("features", "100:1.0,200:2.0");
		settings.setProperty("modules", "billing");
		settings.setProperty("period", String.valueOf(period));
		settings.setProperty("activationIds", "3001,3002,abc");
		return SMServer.start(port, settings);
	}

	/** Writes the sample configuration into the directory, pointed at the port, with the mode and cycle period. */
	public static File writeConfiguration(File directory, int port, String mode, long cyclePeriod) throws IOException {
		String xml = new String(Files.readAllBytes(Paths.get("conf/SMConfiguration.xml")), StandardCharsets.UTF_8)
				.replace("127.0.0.1:8089", "127.0.0.1:" + port)
				.replace(">OVERRIDE<", ">" + mode + "<")
				.replace("<cyclePeriod>30000<", "<cyclePeriod>" + cyclePeriod + "<");
		File file = new File(directory, "SMConfiguration.xml");
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Sets a static field that the program keeps between runs (singletons, the loaded configuration). */
	public static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Collects the messages logged under the class's name. */
	public static List<String> captureLog(Class<?> type) {
		final List<String> messages = new CopyOnWriteArrayList<String>();
		java.util.logging.Logger logger = java.util.logging.Logger.getLogger(type.getName());
		CAPTURED.add(logger);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				messages.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return messages;
	}

	/** Waits up to 20 seconds for the condition. */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return condition.call();
	}
}
