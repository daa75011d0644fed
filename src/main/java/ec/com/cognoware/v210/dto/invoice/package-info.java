/**
 * Makes the XML Signature namespace the JAXB default for every type in this package.
 */
@XmlSchema(namespace = "http://www.w3.org/2000/09/xmldsig#")
package ec.com.cognoware.v210.dto.invoice;

import jakarta.xml.bind.annotation.XmlSchema;
