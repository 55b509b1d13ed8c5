package com.hp.autopass.config.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * com.hp.autopass.config.xml package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SmConfiguration_QNAME = new QName("", "SmConfiguration");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * com.hp.autopass.config.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SmConfiguration }
     * 
     */
    public SmConfiguration createSmConfiguration() {
        return new SmConfiguration();
    }

    /**
     * Create an instance of {@link LockConfiguration }
     * 
     */
    public LockConfiguration createLockConfiguration() {
        return new LockConfiguration();
    }

    /**
     * Create an instance of {@link DownloadedProductEnablementKeys }
     * 
     */
    public DownloadedProductEnablementKeys createDownloadedProductEnablementKeys() {
        return new DownloadedProductEnablementKeys();
    }

    /**
     * Create an instance of {@link Servers }
     * 
     */
    public Servers createServers() {
        return new Servers();
    }

    /**
     * Create an instance of {@link ConfiguredProductEnablementKeys }
     * 
     */
    public ConfiguredProductEnablementKeys createConfiguredProductEnablementKeys() {
        return new ConfiguredProductEnablementKeys();
    }

    /**
     * Create an instance of {@link ProductEnablementConfiguration }
     * 
     */
    public ProductEnablementConfiguration createProductEnablementConfiguration() {
        return new ProductEnablementConfiguration();
    }

    /**
     * Create an instance of {@link ProductEnablementKeys }
     * 
     */
    public ProductEnablementKeys createProductEnablementKeys() {
        return new ProductEnablementKeys();
    }

    /**
     * Create an instance of {@link SchedulerConfiguration }
     * 
     */
    public SchedulerConfiguration createSchedulerConfiguration() {
        return new SchedulerConfiguration();
    }

    /**
     * Create an instance of {@link Server }
     * 
     */
    public Server createServer() {
        return new Server();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SmConfiguration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SmConfiguration")
    public JAXBElement<SmConfiguration> createSmConfiguration(SmConfiguration value) {
        return new JAXBElement<SmConfiguration>(_SmConfiguration_QNAME, SmConfiguration.class, null, value);
    }

}
