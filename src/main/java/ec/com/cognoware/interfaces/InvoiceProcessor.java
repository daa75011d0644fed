/*
 * Each implementation handles one document version. Callers ask isApplicable on the raw xml and
 * call process only on an implementation that accepts it, as InvoiceExample does.
 */
package ec.com.cognoware.interfaces;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;

import jakarta.xml.bind.JAXBException;

/** Reads one version of an SRI electronic document into a {@link DocumentElectronicDTO}. */
public interface InvoiceProcessor {

  DocumentElectronicDTO process(Autorizacion auth, String xml) throws JAXBException;

  boolean isApplicable(String xml);
}
