/*
 * Keeps AutoPassJ license stores in line with lists of raw license strings, either per tenant
 * across every context that TenantActivationUtility.getAutopassJcontext returns, or directly in
 * the "AUTOPASS_DEFAULT_GROUP" store. Per-tenant work goes through updateStore, which compares the
 * tenant's stored licenses with the wanted raw strings, removes stored ones no longer wanted and
 * decrypts and adds the new ones. Passing an empty raw list therefore removes all of a tenant's
 * licenses. Each method decrypts with HPCrypto, using the key and certificate of the target
 * context only when one of them is configured, and logs and skips strings that fail to decrypt.
 */
package com.hp.autopass.ta;

import com.hp.autopass.ta.util.TenantActivationUtility;
import com.hp.autopassj.common.util.StringUtils;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.core.license.License;
import com.hp.autopassj.core.license.LicenseStore;
import com.hp.autopassj.exception.crypto.CryptoException;
import com.hp.autopassj.exception.license.LicenseStoreException;
import com.hp.autopassj.services.crypto.HPCrypto;
import com.hp.autopass.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TenantCoreAccessor {

	private static final Logger LOG;
    private static final String CLASS = TenantCoreAccessor.class.getName();

    static {
        LOG = Logger.getLogger(CLASS);
    }

    /**
     * Method to update the license on a tenant basis by removing and adding on
     * the basis one to one mapping of tenant to context
     * 
     * @param tenantId
     * @param rawLicense
     * @throws LicenseStoreException
     */
    public void udateLicensePerTenant(String tenantId, List<String> rawLicense) throws LicenseStoreException {
        // A tenant may map to several contexts, and each one is brought to the same raw license
        // list.
        Set<String> contextsPerTenant = TenantActivationUtility.getAutopassJcontext(tenantId);
        for (String context : contextsPerTenant) {
                // A fresh copy is passed for each context because updateStore removes matched
                // entries from its list; reusing one list would make later contexts see matched
                // strings as missing and delete those licenses.
                updateStore(context, new ArrayList<String>(rawLicense), tenantId);
        }
    }

    /**
     * The rawLicense list is changed in place. Example: the store holds A and B for the tenant and
     * rawLicense is [B, C]; then A is removed, B is kept, and only C is decrypted and added.
     */
    private void updateStore(String context, List<String> rawLicense, String tenantId) throws LicenseStoreException {
        LicenseStore licenseStore = ConfigurationManager.getConfiguration(context).getLicenseStore();
        // Only licenses whose device ID equals the tenant ID are considered, so licenses of other
        // tenants in the same context are never removed here.
        List<License> licensesFromStore = getLicensePerTenant(tenantId, context);
        ArrayList<License> licensesToRemove = new ArrayList<License>();
        for (License license : licensesFromStore) {
            if (rawLicense.contains(license.getRawLicense())) {
                // List.remove drops only the first equal entry, so a raw string listed twice
                // leaves one copy that is added again.
                rawLicense.remove(license.getRawLicense()); // To determine the leftover
                // ones to be added to the
                // store
            } else {
                licensesToRemove.add(license);
            }
        }
        // The store is called to remove licenses only when at least one stored license is no
        // longer in the wanted list.
        if (licensesToRemove.size() > 0) {
            licenseStore.removeLicenseSet(licensesToRemove);
        }

        ArrayList<License> licenseListToAdd = new ArrayList<License>();
        if (rawLicense.size() > 0) {
            License license = null;

            int enableCryptoType = ConfigurationManager.getConfiguration(context).getAutopassJConfigData()
                    .getEnableAutoPassCryptoType();

            String secretKey = ConfigurationManager.getConfiguration(context).getAutopassJConfigData().getSymmetricKey();
            InputStream publicKey = ConfigurationManager.getConfiguration(context).getAutopassJConfigData()
                    .getPublicCertificate();

            for (String newLicneses : rawLicense) {
                try {
                    license = null;
                    // The two-argument decrypt is used only when the symmetric key is blank or
                    // whitespace and no public certificate is configured. Otherwise the key and
                    // the certificate are both passed, even if only one of them is set.
                    if (StringUtils.isNullOrWhitespace(secretKey) && publicKey == null) {

                        license = HPCrypto.decryptLicense(newLicneses, enableCryptoType);
                    } else {
                        license = HPCrypto.decryptLicense(newLicneses, enableCryptoType, secretKey, publicKey);
                    }
                    licenseListToAdd.add(license);
                } catch (CryptoException e) {
                    LOG.error("updateStore", e.getMessage() + "For license " + newLicneses);
                }
            }
        }
        // This call is made even when no new license was decrypted, so the store receives an empty
        // list.
        licenseStore.addLicense(licenseListToAdd);      

    }

    /**
     * Method to add the given set of licenses to the default store
     * 
     * @param argAddLicenses
     */
    public void addLicenses(List<String> argAddLicenses) {

        // The default group is used whatever tenant the licenses belong to.
        LicenseStore licenseStore = ConfigurationManager.getConfiguration(
                "AUTOPASS_DEFAULT_GROUP").getLicenseStore();

        // If the default store is missing, the method returns before any decryption is done.
        if (licenseStore == null) {
            LOG.debug("addLicenses", "Default group not initialized");

            return;
        }

        License license = null;
        ArrayList<License> licenseListToAdd = new ArrayList<License>();

        int enableCryptoType = ConfigurationManager.getConfiguration("AUTOPASS_DEFAULT_GROUP")
                .getAutopassJConfigData().getEnableAutoPassCryptoType();
        String secretKey = ConfigurationManager.getConfiguration("AUTOPASS_DEFAULT_GROUP")
                .getAutopassJConfigData().getSymmetricKey();
        InputStream publicKey = ConfigurationManager.getConfiguration("AUTOPASS_DEFAULT_GROUP")
                .getAutopassJConfigData().getPublicCertificate();

        for (String rawLic : argAddLicenses) {
            try {
                license = null;

                if (StringUtils.isNullOrWhitespace(secretKey) && publicKey == null) {

                    license = HPCrypto.decryptLicense(rawLic, enableCryptoType);
                } else {
                    license = HPCrypto.decryptLicense(rawLic, enableCryptoType, secretKey, publicKey);
                }
                licenseListToAdd.add(license);

            } catch (final Exception e) {

                LOG.error("addLicenses", e.getMessage() + "For license " + rawLic);

            }
        }
        // The store is called only when at least one license was decrypted. Store errors are
        // logged, not thrown.
        if (licenseListToAdd.size() > 0)
            try {
                licenseStore.addLicense(licenseListToAdd);
            } catch (LicenseStoreException e) {
                LOG.error("addLicenses", e.getMessage());
            }

    }

    /**
     * Method to remove the given set of licenses from the default store
     * 
     * @param argRemoveLicenses
     *            licenses strings
     */
    public void removeLicenses(List<String> argRemoveLicenses) {

        LicenseStore licenseStore = ConfigurationManager.getConfiguration(
                "AUTOPASS_DEFAULT_GROUP").getLicenseStore();

        if (licenseStore == null) {
            LOG.debug("removeLicenses", "Default group not initialized");
            return;
        }

        License license = null;
        ArrayList<License> licenseListToRemove = new ArrayList<License>();

        int enableCryptoType = ConfigurationManager.getConfiguration("AUTOPASS_DEFAULT_GROUP")
                .getAutopassJConfigData().getEnableAutoPassCryptoType();
        String secretKey = ConfigurationManager.getConfiguration("AUTOPASS_DEFAULT_GROUP")
                .getAutopassJConfigData().getSymmetricKey();
        InputStream publicKey = ConfigurationManager.getConfiguration("AUTOPASS_DEFAULT_GROUP")
                .getAutopassJConfigData().getPublicCertificate();

        // To remove licenses, each raw string is decrypted into a License and the decrypted set is
        // handed to removeLicenseSet. Strings that cannot be decrypted are logged and left in the
        // store.
        for (String rawLic : argRemoveLicenses) {
            try {
                license = null;

                if (StringUtils.isNullOrWhitespace(secretKey) && publicKey == null) {

                    license = HPCrypto.decryptLicense(rawLic, enableCryptoType);
                } else {
                    license = HPCrypto.decryptLicense(rawLic, enableCryptoType, secretKey, publicKey);
                }
                licenseListToRemove.add(license);

            } catch (final Exception e) {

                LOG.error("removeLicenses", e.getMessage() + "For license " + rawLic);

            }
        }
        if (licenseListToRemove.size() > 0)
            try {
                licenseStore.removeLicenseSet(licenseListToRemove);
            } catch (LicenseStoreException e) {
                LOG.error("removeLicenses", e.getMessage());
            }

    }

    /**
     * Method to remove all the configured licenses for a tenant from the
     * corresponding context
     * 
     * @param argTenantList
     * @throws LicenseStoreException
     */
    public void removeLicensesForTenant(List<String> argTenantList) throws LicenseStoreException {
        // One empty list is shared by all tenants and contexts. updateStore matches nothing
        // against it, so every stored license of each tenant is removed, and the list stays empty,
        // so sharing it is harmless.
        List<String> rawLicense = new ArrayList<String>();

        for (String tenantId : argTenantList) {
            Set<String> contextsPerTenant = TenantActivationUtility.getAutopassJcontext(tenantId);
            for (String context : contextsPerTenant) {            
                    updateStore(context, rawLicense, tenantId);
            }
        }

    }

    /**
     * Method to get all the licenses per context for a tenant
     * 
     * @param argTenant
     * @param context
     * @return licenses of the tenant in the given context
     * @throws LicenseStoreException
     */
    public List<License> getLicensePerTenant(String argTenant, String context) throws LicenseStoreException {
        List<License> licensesPerTenant = new ArrayList<License>();
        // All licenses in the context's store are scanned, and a tenant's licenses are picked out
        // by a case-insensitive match between the device ID and the tenant ID.
        List<License> temp = ConfigurationManager.getConfiguration(context).getLicenseStore().getLicenses();
        for (License license : temp) {
            if (license.getDeviceID().equalsIgnoreCase(argTenant)) {
                licensesPerTenant.add(license);
            }

        }
        return licensesPerTenant;
    }

    /**
     * To remove all the licenses related to a particular tenant
     * 
     * @param argtenantId
     * @throws LicenseStoreException
     */
    public void removeLicensesForTenant(String argtenantId) throws LicenseStoreException {
        // A single tenant is wrapped in a one-element list so that it takes the same removal path
        // as the list overload.
        List<String> tempIds = new ArrayList<String>();
        tempIds.add(argtenantId);
        removeLicensesForTenant(tempIds);
    }

}
