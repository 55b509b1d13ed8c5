/*
 * Converts between JAXB-bound objects and XML for request and response exchange. xmlParse
 * unmarshals a stream with DTD and external-entity support turned off, and turns any failure into
 * an SMException carrying XML_PARSE_ERROR. formOutputObject feeds a Result body to xmlParse and
 * either returns the parsed type or throws the parsed error payload. getInputStream goes the other
 * way, marshalling an object through xmlMarshal into a UTF-8 byte stream.
 */
package com.hp.autopass.util;

import com.hp.autopassj.common.cf.CommunicationException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.validation.Schema;

public class Util {
    private static final String CLASS = Util.class.getName();
    private static final com.hp.autopass.util.Logger LOG = com.hp.autopass.util.Logger
            .getLogger(CLASS);

    public static <T> T xmlParse(InputStream stream, Class<T> clazz) throws SMException {
        JAXBContext context;
        try {
            // A new JAXBContext is built on every call, so the cast to T relies on the root
            // element matching clazz.
            context = JAXBContext.newInstance(clazz);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // Parse without DTDs or external entities
            XMLInputFactory inputFactory = XMLInputFactory.newFactory();
            // Both properties must be set before createXMLStreamReader, since the factory applies
            // them to readers it creates afterwards.
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            return (T) unmarshaller.unmarshal(inputFactory.createXMLStreamReader(stream));
        } catch (JAXBException e) {
            throw new SMException(formErrorDetails(SMExceptionConstants.XML_PARSE_ERROR, "d"));
        } catch (Exception e) {
            throw new SMException(formErrorDetails(SMExceptionConstants.XML_PARSE_ERROR, "r"));
        }
    }

    public static void xmlMarshal(Object object, java.io.StringWriter wr, Schema xmlScheama) throws JAXBException {
        JAXBContext context = null;
        try {
            context = JAXBContext.newInstance(object.getClass());
            Marshaller marshaller = context.createMarshaller();
            // A null schema means the output is not validated.
            if (xmlScheama != null) {
                marshaller.setSchema(xmlScheama);
            }
            marshaller.marshal(object, wr);
        } catch (JAXBException e) {
            throw e;
        } catch (Exception e) {
            // Non-JAXB failures are wrapped so callers only handle JAXBException.
            throw new JAXBException(e);
        }
    }

    public static ErrorDetails formErrorDetails(ErrorResponseConverter errorResponseConverter) {
        ErrorDetails errorDetails = new ErrorDetails();
        errorDetails.setErrorCode(errorResponseConverter.getErrorCode());
        errorDetails.setErrorMessage(errorResponseConverter.getMessage());
        errorDetails.setCustomMessage(errorResponseConverter.getCustomMessage());
        return errorDetails;
    }

    /**
     * The same text fills both the message and the custom message.
     */
    public static ErrorDetails formErrorDetails(int errorCode, String customMessage) {
        ErrorDetails errorDetails = new ErrorDetails();
        errorDetails.setErrorCode(errorCode);
        errorDetails.setErrorMessage(customMessage);
        errorDetails.setCustomMessage(customMessage);

        return errorDetails;
    }

    public static <T> T formOutputObject(com.hp.autopass.common.sm.Result result, String contentType, Class<T> type)
            throws SMException {
        // Only exactly 200 counts as success; a 201 or 204 goes to the error branch and its body
        // is parsed as an error payload. If that parse fails, xmlParse's own SMException is thrown
        // instead.
        if (result.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return xmlParse(new StringInputStream(result.getResponseBody()), type);

        } else {
            ErrorResponseConverter errorResponseConverter = xmlParse(new StringInputStream(result.getResponseBody()),
                    ErrorResponseConverter.class);
            throw new SMException(formErrorDetails(errorResponseConverter));

        }

    }
    public static InputStream getInputStream(Object object) throws CommunicationException{
        InputStream inputStream = null;
        String input = "";
        StringWriter wr = new StringWriter();
        try {
            xmlMarshal(object, wr, null);
        } catch (JAXBException e) {
            // Marshalling failure becomes a CommunicationException carrying XML_PARSE_ERROR and
            // the exception text.
            throw new CommunicationException(SMExceptionConstants.XML_PARSE_ERROR, e.toString());
        }
        input = wr.toString();
        LOG.info("getInputStream", input);
        try{
            inputStream = new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8));
        } catch(Exception e){
            // If encoding throws, the error is only logged and null is returned.
            LOG.info("getInputStream", e.getMessage());
        }
        return inputStream;
    }
}
