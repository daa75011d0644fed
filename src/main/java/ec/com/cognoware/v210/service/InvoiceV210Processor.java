/*
 * Handles invoice XML of version 2.1.0 for the InvoiceProcessor contract. isApplicable picks the
 * format by text matching, and process unmarshals the document into Factura and maps it to the
 * common DTO.
 */
package ec.com.cognoware.v210.service;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.interfaces.InvoiceProcessor;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v210.dto.invoice.Factura;
import ec.com.cognoware.v210.mapper.MapperInvoiceV210;

import jakarta.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * clase para procesar xml factura tipo 210
 */
@Component
public class InvoiceV210Processor implements InvoiceProcessor {
  private static final Logger LOG = LoggerFactory.getLogger(InvoiceV210Processor.class);

  @Override
  public DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException {
    LOG.debug("Apply invoice V.2.1.0 xml");
    // Parsing and mapping are separate steps. Any JAXBException from parsing reaches the caller
    // before any mapping starts.
    Factura invoice = (Factura) Utils.parseXmlToDto(xml, Factura.class);
    return MapperInvoiceV210.convertInvoiceToDTO(auth, invoice);
  }

  @Override
  public boolean isApplicable(String xml) {
    LOG.debug("Validating invoice V.2.1.0 xml");
    // Plain substring checks, no XML parsing. They accept a version attribute right before a
    // closing bracket, or the id and version attributes in either order. A null xml throws
    // NullPointerException.
    return xml.contains("version=\"2.1.0\">") || xml.contains("id=\"comprobante\" version=\"2.1.0\"")
        || xml.contains("version=\"2.1.0\" id=\"comprobante\"");
  }
}
