package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.hp.autopass.saasconnector.event.persist.beans package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

    private static final QName _APEvents_QNAME = new QName("", "APEvents");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.hp.autopass.saasconnector.event.persist.beans
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link ActivationEvent }
     * 
     */
    public ActivationEvent createActivationEvent()
    {
        return new ActivationEvent();
    }

    /**
     * Create an instance of {@link EventLock }
     * 
     */
    public EventLock createEventLock()
    {
        return new EventLock();
    }

    /**
     * Create an instance of {@link ExpiryEvents }
     * 
     */
    public ExpiryEvents createExpiryEvents()
    {
        return new ExpiryEvents();
    }

    /**
     * Create an instance of {@link FloatingEvents }
     * 
     */
    public FloatingEvents createFloatingEvents()
    {
        return new FloatingEvents();
    }

    /**
     * Create an instance of {@link AutopassEvent }
     * 
     */
    public AutopassEvent createAutopassEvent()
    {
        return new AutopassEvent();
    }

    /**
     * Create an instance of {@link CapacityEvents }
     * 
     */
    public CapacityEvents createCapacityEvents()
    {
        return new CapacityEvents();
    }

    /**
     * Create an instance of {@link ConsumableEvents }
     * 
     */
    public ConsumableEvents createConsumableEvents()
    {
        return new ConsumableEvents();
    }

    /**
     * Create an instance of {@link CustomAttributes }
     * 
     */
    public CustomAttributes createCustomAttributes()
    {
        return new CustomAttributes();
    }

    /**
     * Create an instance of {@link ConsumptionEvent }
     * 
     */
    public ConsumptionEvent createConsumptionEvent()
    {
        return new ConsumptionEvent();
    }

    /**
     * Create an instance of {@link CustomEvents }
     * 
     */
    public CustomEvents createCustomEvents()
    {
        return new CustomEvents();
    }

    /**
     * Create an instance of {@link UsageEvent }
     * 
     */
    public UsageEvent createUsageEvent()
    {
        return new UsageEvent();
    }

    /**
     * Create an instance of {@link ReleaseEvent }
     * 
     */
    public ReleaseEvent createReleaseEvent()
    {
        return new ReleaseEvent();
    }

    /**
     * Create an instance of {@link ActivationEvents }
     * 
     */
    public ActivationEvents createActivationEvents()
    {
        return new ActivationEvents();
    }

    /**
     * Create an instance of {@link VudCycleEndEvent }
     * 
     */
    public VudCycleEndEvent createVudCycleEndEvent()
    {
        return new VudCycleEndEvent();
    }

    /**
     * Create an instance of {@link UsageEvents }
     * 
     */
    public UsageEvents createUsageEvents()
    {
        return new UsageEvents();
    }

    /**
     * Create an instance of {@link APEvents }
     * 
     */
    public APEvents createAPEvents()
    {
        return new APEvents();
    }

    /**
     * Create an instance of {@link FloatingEvent }
     * 
     */
    public FloatingEvent createFloatingEvent()
    {
        return new FloatingEvent();
    }

    /**
     * Create an instance of {@link ExpiryEvent }
     * 
     */
    public ExpiryEvent createExpiryEvent()
    {
        return new ExpiryEvent();
    }

    /**
     * Create an instance of {@link FeatureCapacity }
     * 
     */
    public FeatureCapacity createFeatureCapacity()
    {
        return new FeatureCapacity();
    }

    /**
     * Create an instance of {@link OverageEvent }
     * 
     */
    public OverageEvent createOverageEvent()
    {
        return new OverageEvent();
    }

    /**
     * Create an instance of {@link Event }
     * 
     */
    public Event createEvent()
    {
        return new Event();
    }

    /**
     * Create an instance of {@link LicenseEvents }
     * 
     */
    public LicenseEvents createLicenseEvents()
    {
        return new LicenseEvents();
    }

    /**
     * Create an instance of {@link EventLocks }
     * 
     */
    public EventLocks createEventLocks()
    {
        return new EventLocks();
    }

    /**
     * Create an instance of {@link CustomAttribute }
     * 
     */
    public CustomAttribute createCustomAttribute()
    {
        return new CustomAttribute();
    }

    /**
     * Create an instance of {@link CustomEvent }
     * 
     */
    public CustomEvent createCustomEvent()
    {
        return new CustomEvent();
    }

    /**
     * Create an instance of {@link CapacityChangeEvent }
     * 
     */
    public CapacityChangeEvent createCapacityChangeEvent()
    {
        return new CapacityChangeEvent();
    }

    /**
     * Create an instance of {@link InetAddresses }
     * 
     */
    public InetAddresses createInetAddresses()
    {
        return new InetAddresses();
    }

    /**
     * Create an instance of {@link InsuffiecientCapacityEvent }
     * 
     */
    public InsuffiecientCapacityEvent createInsuffiecientCapacityEvent()
    {
        return new InsuffiecientCapacityEvent();
    }

    /**
     * Create an instance of {@link LicenseEvent }
     * 
     */
    public LicenseEvent createLicenseEvent()
    {
        return new LicenseEvent();
    }

    /**
     * Create an instance of {@link VudCycleUsageInfo }
     * 
     */
    public VudCycleUsageInfo createVudCycleUsageInfo()
    {
        return new VudCycleUsageInfo();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link APEvents }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "APEvents")
    public JAXBElement<APEvents> createAPEvents(APEvents value)
    {
        return new JAXBElement<APEvents>(_APEvents_QNAME, APEvents.class, null, value);
    }

}
