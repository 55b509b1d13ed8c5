/* Stand-in for HP's Subscription Manager (SM) server, written from this connector's calls only. */
package com.hp.sm.standin;

import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import com.hp.autopass.common.sm.ta.schema.client.ActivationRequest;
import com.hp.autopass.common.sm.ta.schema.client.actiddownload.ActivationIdRequest;
import com.hp.autopass.common.sm.ta.schema.server.ActivationResponse;
import com.hp.autopass.common.sm.ta.schema.server.ProductEnablementDetailList;
import com.hp.autopass.common.sm.ta.schema.server.ProductEnablementDetails;
import com.hp.autopass.common.sm.ta.schema.server.RawLicenseList;
import com.hp.autopass.common.sm.ta.schema.server.tenantdownload.ActivationIdList;
import com.hp.autopass.exception.SMExceptionConstants;
import com.hp.autopass.util.ErrorResponseConverter;
import com.hp.autopassj.common.sm.beans.AutopassEvent;
import com.hp.autopassj.common.sm.beans.AutopassEvents;
import com.hp.autopassj.common.sm.beans.AutopassEventsVersion;
import com.hp.autopassj.common.sm.beans.ClientRegistration;
import com.hp.autopassj.common.sm.beans.ConsumableEvent;
import com.hp.autopassj.common.sm.beans.CustomEvent;
import com.hp.autopassj.common.sm.beans.EventData;
import com.hp.autopassj.common.sm.beans.Feature;
import com.hp.autopassj.common.sm.beans.FeatureActivationEvent;
import com.hp.autopassj.common.sm.beans.FeatureCapacityChangedEvent;
import com.hp.autopassj.common.sm.beans.FeatureExpiryEvent;
import com.hp.autopassj.common.sm.beans.Features;
import com.hp.autopassj.common.sm.beans.FloatingEvent;
import com.hp.autopassj.common.sm.beans.InsufficientCapacityEvent;
import com.hp.autopassj.common.sm.beans.LicenseEvent;
import com.hp.autopassj.common.sm.beans.OverageEvent;
import com.hp.autopassj.common.sm.beans.StringStringEntry;
import com.hp.autopassj.common.sm.beans.UsageEvent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers the connector's SM calls on the loopback address, printing one line per request. It never grants a
 * licence: every licence redemption is refused.
 */
public class SMServer {

	private final JAXBContext context;
	private final EventData eventData = new EventData();
	private final ActivationIdList activationIds = new ActivationIdList();
	private final HttpServer server;

	private SMServer(int port, Properties settings) throws IOException {
		try {
			context = JAXBContext.newInstance(ClientRegistration.class, AutopassEventsVersion.class, EventData.class,
					ActivationRequest.class, ActivationResponse.class, ActivationIdRequest.class, ActivationIdList.class,
					ErrorResponseConverter.class);
		} catch (JAXBException e) {
			throw new IOException(e);
		}
		for (String entry : list(settings, "features")) {
			String[] idVersion = entry.split(":", 2);
			Feature feature = new Feature();
			feature.setFeatureId(idVersion[0].trim());
			feature.setFeatureVersion(idVersion.length > 1 ? idVersion[1].trim() : "");
			Features features = new Features();
			features.setFeature(feature);
			eventData.getFeatureList().add(features);
		}
		for (String name : list(settings, "modules")) {
			com.hp.autopassj.common.sm.beans.Module module = new com.hp.autopassj.common.sm.beans.Module();
			module.setModule(name);
			eventData.getModuleList().add(module);
		}
		eventData.setSaasConnectorSchedularPeriod(Long.parseLong(settings.getProperty("period").trim()));
		activationIds.getActivationId().addAll(list(settings, "activationIds"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public static SMServer start(int port, Properties settings) throws IOException {
		SMServer smServer = new SMServer(port, settings);
		smServer.server.start();
		return smServer;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		Properties settings = new Properties();
		try (Reader reader = new FileReader(args[1], StandardCharsets.UTF_8)) {
			settings.load(reader);
		}
		SMServer smServer = start(Integer.parseInt(args[0]), settings);
		System.out.println("SM stand-in listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":"
				+ smServer.getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String from = exchange.getRemoteAddress().getAddress().getHostAddress();
		try (InputStream in = exchange.getRequestBody()) {
			byte[] body = in.readAllBytes();
			if (path.endsWith("/services/EventDataManager/clientRegistration")) {
				parse(body, ClientRegistration.class);
				System.out.println("SM: clientRegistration from host " + from);
				send(exchange, 200, eventData);
			} else if (path.endsWith("/services/EventDataManager/updateAutoPassEvents")) {
				AutopassEvents events = parse(body, AutopassEventsVersion.class).getAutopassEvents();
				System.out.println("SM: updateAutoPassEvents from host " + from);
				if (events != null) {
					printEvents("consumableEvents", events.getConsumableEvents(), ConsumableEvent::getAutopassEvent);
					printEvents("featureActivationEvents", events.getFeatureActivationEvents(), FeatureActivationEvent::getAutopassEvent);
					printEvents("featureCapacityChangedEvents", events.getFeatureCapacityChangedEvents(), FeatureCapacityChangedEvent::getAutopassEvent);
					printEvents("featureExpiryEvents", events.getFeatureExpiryEvents(), FeatureExpiryEvent::getAutopassEvent);
					printEvents("floatingEvents", events.getFloatingEvents(), FloatingEvent::getAutopassEvent);
					printEvents("licenseEvents", events.getLicenseEvents(), LicenseEvent::getAutopassEvent);
					printEvents("customEvents", events.getCustomEvents(), CustomEvent::getAutopassEvent);
					printEvents("overageEvent", events.getOverageEvent(), OverageEvent::getAutopassEvent);
					printEvents("usageEvent", events.getUsageEvent(), UsageEvent::getAutopassEvent);
					printEvents("insufficientCapacityEvent", events.getInsufficientCapacityEvent(), InsufficientCapacityEvent::getAutopassEvent);
				}
				send(exchange, 200, eventData);
			} else if (path.endsWith("/services/TenantManagement/GetRedeemedLicenseKeysForTenant")) {
				ActivationRequest request = parse(body, ActivationRequest.class);
				List<String> keys = request.getProductEnablementList().getProductEnablementKey();
				String deviceId = request.getLockDetails() == null ? null : request.getLockDetails().getDeviceId();
				System.out.println("SM: GetRedeemedLicenseKeysForTenant from host " + from + ", keys " + keys
						+ ", device id " + deviceId + ": refused");
				send(exchange, 200, refuse(keys));
			} else if (path.endsWith("/services/TenantManagement/GetActivationIds")) {
				parse(body, ActivationIdRequest.class);
				System.out.println("SM: GetActivationIds from host " + from + ": " + activationIds.getActivationId());
				send(exchange, 200, activationIds);
			} else {
				System.out.println("SM: unknown path " + path + " from host " + from);
				send(exchange, 404, error(404, "Not found", "no SM service at " + path));
			}
		} catch (JAXBException e) {
			String reason = e.getMessage() != null ? e.getMessage() : String.valueOf(e.getLinkedException());
			reason = reason.replaceAll("\\s+", " ");
			System.out.println("SM: " + path + " from host " + from + ": body does not parse: " + reason);
			send(exchange, 400, error(SMExceptionConstants.XML_PARSE_ERROR, "XML body does not parse", reason));
		}
	}

	private static ActivationResponse refuse(List<String> keys) {
		ProductEnablementDetailList detailList = new ProductEnablementDetailList();
		for (String key : keys) {
			ProductEnablementDetails details = new ProductEnablementDetails();
			details.setProductEnablementKey(key);
			details.setResponseCode(SMExceptionConstants.TENANT_NOT_YET_ACTIVATED);
			details.setResponseMessage("licence redemption refused by the SM stand-in");
			details.setAddLicenseList(new RawLicenseList());
			details.setRemoveLicenseList(new RawLicenseList());
			detailList.getProductEnablementDetails().add(details);
		}
		ActivationResponse response = new ActivationResponse();
		response.setResponseCode(200);
		response.setProductEnablementDetailList(detailList);
		return response;
	}

	private static <T> void printEvents(String family, List<T> events, Function<T, AutopassEvent> autopassEvent) {
		for (T bean : events) {
			AutopassEvent event = autopassEvent.apply(bean);
			StringBuilder line = new StringBuilder("SM:   ").append(family);
			if (event != null) {
				line.append(" type ").append(event.getEventType()).append(" id ").append(event.getEventID())
						.append(" feature ").append(event.getFeatureId()).append(':').append(event.getFeatureVersion());
			}
			if (bean instanceof CustomEvent && ((CustomEvent) bean).getCustomAttributeMap() != null) {
				for (StringStringEntry entry : ((CustomEvent) bean).getCustomAttributeMap().getStringStringEntry()) {
					line.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
				}
			}
			System.out.println(line);
		}
	}

	private static ErrorResponseConverter error(int code, String message, String customMessage) {
		ErrorResponseConverter error = new ErrorResponseConverter();
		error.setErrorCode(code);
		error.setMessage(message);
		error.setCustomMessage(customMessage);
		return error;
	}

	private <T> T parse(byte[] body, Class<T> type) throws JAXBException {
		Object object = context.createUnmarshaller().unmarshal(new ByteArrayInputStream(body));
		if (!type.isInstance(object)) {
			throw new JAXBException("expected " + type.getSimpleName() + ", got "
					+ (object == null ? null : object.getClass().getSimpleName()));
		}
		return type.cast(object);
	}

	private void send(HttpExchange exchange, int status, Object body) throws IOException {
		StringWriter writer = new StringWriter();
		try {
			context.createMarshaller().marshal(body, writer);
		} catch (JAXBException e) {
			throw new IOException(e);
		}
		byte[] bytes = writer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/xml");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static List<String> list(Properties settings, String key) {
		List<String> values = new ArrayList<String>();
		for (String value : settings.getProperty(key, "").split(",")) {
			if (!value.trim().isEmpty()) {
				values.add(value.trim());
			}
		}
		return values;
	}
}
