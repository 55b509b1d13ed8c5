/*
 * Holds shared constants for the subscription management client: property keys, relative REST path
 * segments, content types, schema names, status and change codes, and the SaaS configuration file
 * name.
 */
package com.hp.autopass.util;

public class SMConstants {

	public static final String SM_CLIENT_URL = "org.hp.smclient.smurl";
	public static final String SM_CLIENT_VALIDATE = "org.hp.smclient.client.validate";
	/**
	 * CREATE and RENEW have no trailing slash while the other paths do, which matters when a
	 * caller appends further segments.
	 */
	public static final String CREATE_SUBSCRIPTION_SUB_URL = "EntitlementEntity/createSubscription";
	public static final String RENEW_SUBSCRIPTION_SUB_URL = "EntitlementEntity/renewSubscription";
	public static final String CONFIGURE_SUBSCRIPTIONTERMS_SUB_URL = "EntitlementEntity/configureSubscriptionTerms/";
	public static final String ACTIVATE_SUBSCRIPTION_SUB_URL = "SubscriptionActivate/activateSubscription/";
	public static final String GET_ALL_SERVICES_SUB_URL = "ServiceList/getAllServices/";
	public static final String GET_ALL_TENANTS_PER_SERVICE = "TenantList/getAllTenantsPerService/";
	public static final String GET_ALL_TENANTS = "TenantList/getAllTenants/";
	public static final String GET_SUBSCRIPTION_TERM_DETAILS = "SubscriptionTerm/getSubscriptionTermDetails/";
	/**
	 * This constant holds the same path as GET_ALL_TENANTS_PER_SERVICE, so both names reach one
	 * endpoint.
	 */
	public static final String GET_ALL_TENANTS_PER_PACKAGE = "TenantList/getAllTenantsPerService/";
	public static final String ENTITLEMENT_USAGE_REPORT_URL = "EntitlementUsageReport/reportEntitlementUsage/";
	public static final String GET_ALL_SUBSCRIPTION_SUB_URL = "SubscriptionList/getAllSubscriptions/";
	public static final String GET_ALL_PACKAGES_FOR_A_SERVICE_SUB_URL = "ListPackages/";

	/**
	 * MIME types sit beside the short format names json and xml.
	 */
	public static final String CONTENT_TYPE_JSON = "application/json";
	public static final String JSON = "json";
	public static final String EMPTY_STRING = "";
	public static final String CONTENT_TYPE_XML = "application/xml";
	public static final String PURCHASE_INFORMATION_SCHEAMA = "PurchaseInformationSchema";
	public static final String SELECTED_SUBSCRIPTIONS_SCHEAMA = "SelectedSubscriptionsSchema";
	public static final String TENANT_SCHEAMA = "TenantSchema";
	public static final String FORWARD_SLASH = "/";
	public static final String XML = "xml";
	public static final String AND = "&";
	public final static String UTF_8_CHARSET = "UTF-8";
	/**
	 * HTTP status code 200.
	 */
	public static final int VALID_REQUEST = 200;
	/**
	 * NEW through DOWNGRADE are the distinct codes 0 to 3, while ACTIVE and INACTIVE reuse 0 and
	 * 1, so a bare int cannot tell the two families apart.
	 */
	public static final int NEW = 0;
	public static final int DELETED = 1;
	public static final int UPGRADE = 2;
	public static final int DOWNGRADE = 3;
	public static final int ACTIVE =0;
	public static final int INACTIVE =1;
	public static final String DEACTIVATE_TENANT_URL ="SubscriptionActivate/deactivateTenant/";
	public static final String GET_SUBSCRIPTION_DETAIL_URL ="SubscriptionDetail/getSubscriptionDetail/";
	/**
	 * TenantActivationUtility.loadConfigurationFile joins this name to the scheduler's data
	 * directory with the platform file separator to locate the configuration.
	 */
	public static final String saasConfigurationFileName = "SMConfiguration.xml";
}
