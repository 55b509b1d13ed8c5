package com.hp.autopass.scheduler;

import com.hp.autopass.common.sm.Result;
import com.hp.autopass.config.xml.XMLSMConfiguration;
import com.hp.autopassj.common.cf.CommunicationException;
import com.hp.autopassj.common.cf.net.HttpClient;
import com.hp.autopassj.common.cf.net.HttpResponse;
import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.common.util.StringUtils;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;
import com.hp.autopass.util.Logger;
import com.hp.autopass.util.SMExceptionConstants;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.validation.Schema;

/**
 * <pre>
 * Sends a request object, marshalled to XML, as an HTTP POST and keeps
 * the status code and body of the response.
 * The proxy URL is taken from the scheduler configuration, if one is set.
 * </pre>
 * 
 *         
 *         
 */
public class SchedulerCommunication {
     
    private static final Package PACKAGE = SchedulerCommunication.class.getPackage();
    private static final String CLASS =  SchedulerCommunication.class.getName();
    private static final MessageImpl MESSAGES = MessageFactory.getMessageSource(PACKAGE);
    private static final Logger LOG = Logger.getLogger(CLASS);
    /**
     * Instance state, so concurrent requests on one instance overwrite each other's result.
     */
    Result resultObj = null;

    /**Sends the object as a POST request and returns the response as a Result.
     * @param argurl -URL to send the request to.
     * @param contentType -Media type of content like "application/xml" etc.
     * @param object -Object to be marshalled to XML and sent.
     * @return the result of the request, or null if it failed
     */
    public Result processClientRequest(String argurl, String contentType,Object object) {
        HttpResponse httpResponse = null;
        // Cleared first so a failed request returns null rather than the previous result.
        resultObj = null;
        try {
            String proxyUrl = null;
            try {
                // Null until the watcher has loaded the file; the request then goes out without a
                // proxy.
                XMLSMConfiguration xmlSMConfig = ConfigurationFileWatcher
                        .getXmlFileSMConfiguration();
                if (xmlSMConfig != null) {
                    proxyUrl = xmlSMConfig.getSMConfiguration()
                            .getSchedulerConfiguration().getProxyURL();

                }
            } catch (XMLProductConfigurationException e) {
                // A configuration error only drops the proxy; the request is still sent.
                LOG.error("processClientRequest",MESSAGES.getFormattedMessage("proxy.from.config.err", e.getMessage()));
            }

            Proxy proxy = Proxy.NO_PROXY;
            if (!StringUtils.isNullOrWhitespace(proxyUrl)) {
                URL proxyurl = getURL(ConfigurationFileWatcher
                        .getXmlFileSMConfiguration().getSMConfiguration()
                        .getSchedulerConfiguration().getProxyURL());

                // A malformed proxy URL yields null here, and the connection is then made
                // directly.
                if (proxyurl != null) {
                    // The proxy URL needs an explicit port. Without one getPort() returns -1,
                    // InetSocketAddress rejects it, and the request ends in the generic catch with
                    // a null result.
                    SocketAddress socketAddress = new InetSocketAddress(
                            proxyurl.getHost(), proxyurl.getPort());
                    proxy = new Proxy(Proxy.Type.HTTP, socketAddress);
                }

            }
            URL url = null;

            // Marshalling happens before the URL is parsed; a marshalling error surfaces as
            // CommunicationException and also ends with a null result.
            InputStream inputStream = getInputStream(object);

            // URL string to java.net.URL object
            url = new URL(argurl);

            // connection timeout and read timeout value
            HttpClient httpClient = new HttpClient(proxy, 20000, 20000, false,
                    false);

            httpResponse = httpClient.executePostMethod(url, contentType,
                    inputStream);

            // Any status code, including error codes, yields a Result; only exceptions yield null.
            resultObj = new Result();
            resultObj.setResponseCode(httpResponse.getStatusCode());
            resultObj.setResponseBody(httpResponse.getResponseAsString());

      } catch(IOException io){
          LOG.error("processClientRequest", MESSAGES.getFormattedMessage("comm.err", argurl,io.getMessage()));
        }catch(Exception e){
            LOG.error("processClientRequest",MESSAGES.getFormattedMessage("comm.err", argurl, e.getMessage()));
        }
        return resultObj;
    }
    /** The method calls the xmlMarshal method to perform the marshalling of an 
     * object to XML format.
     * @param object -the object to be marshalled
     * @throws CommunicationException 
     */
    private InputStream getInputStream(Object object) throws CommunicationException {
        InputStream inputStream = null;
        String input = "";
        StringWriter wr = new StringWriter();

        // for marshalling
        try {
            xmlMarshal(object, wr, null);
        } catch (JAXBException e) {
            throw new CommunicationException(SMExceptionConstants.XML_PARSE_ERROR, e.toString());
        }
        input = wr.toString();
        try {
            // The bytes are UTF-8, matching the marshaller's default encoding declaration in the
            // XML header.
            inputStream = new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8));
        } catch (Exception argException) {
             LOG.error("getInputStream", argException.getMessage());
        }
        return inputStream;
    }

    /**
     * Builds a JAXBContext from the object's runtime class on every call, so the class must be
     * JAXB-bindable. A null schema skips validation.
     */
    public static void xmlMarshal(Object object, StringWriter wr,
            Schema xmlScheama) throws JAXBException {
        
        try {
            JAXBContext context = JAXBContext.newInstance(object.getClass());
            Marshaller m = context.createMarshaller();
            if (xmlScheama != null) {
                m.setSchema(xmlScheama);
            }
            m.marshal(object, wr);

        } catch (JAXBException e) {
            LOG.error("xmlMarshal", e.getMessage());
            throw e;
        }catch(Exception e){
            LOG.error("xmlMarshal", e.getMessage());
            throw new JAXBException(e);
        }

    }
    private URL getURL(String strUrl) {
        URL url = null;
        // Null, empty or malformed input returns null; callers treat null as no proxy.
        if (null != strUrl && "" != strUrl && !strUrl.isEmpty()
                && null != strUrl) {
            try {

                url = new URL(strUrl);
            } catch (MalformedURLException e) {
                LOG.error("getURL",MESSAGES.getFormattedMessage("url.form.err", strUrl));
            }
        }
        return url;
    }
    /**
     * Holds the outcome of the latest processClientRequest, or null if it failed.
     */
    public Result getResultObj() {
        return resultObj;
    }

    public void setResultObj(Result resultObj) {
        this.resultObj = resultObj;
    }
   
}
