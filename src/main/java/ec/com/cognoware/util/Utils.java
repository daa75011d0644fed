/*
 * Static helpers that mappers call while filling a DocumentElectronicDTO. They copy the
 * authorisation header, join the document number, parse the issue date, look up code descriptions
 * in fixed maps and unmarshal xml. None of them keeps state between calls; the maps are immutable
 * and built once when the class loads.
 */
package ec.com.cognoware.util;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import javax.xml.transform.stream.StreamSource;

/** Helpers shared by the mappers of SRI documents; an unknown code has no description. */
public class Utils {
  /**
   * Day, month and four-digit year separated by slashes; formatDate throws DateTimeParseException
   * on any other shape.
   */
  private static final DateTimeFormatter SRI_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
  private static final Map<String, String> DOCUMENT_TYPES = Map.of("01", "FACTURA",
      "03", "LIQUIDACIÓN DE COMPRA DE BIENES Y PRESTACIÓN DE SERVICIOS", "04", "NOTA DE CRÉDITO",
      "05", "NOTA DE DÉBITO", "06", "GUÍA DE REMISIÓN", "07", "COMPROBANTE DE RETENCIÓN");
  /**
   * Keyed by the rate code as text; for example "5" gives "5%", and "2" gives "12%".
   */
  private static final Map<String, String> TAX_RATES = Map.of("0", "0%", "2", "12%", "3", "14%",
      "4", "15%", "5", "5%", "6", "No Objeto de Impuesto", "7", "Exento de IVA", "8", "IVA diferenciado",
      "10", "13%");

  /**
   * Throwing here stops reflection from creating an instance as well.
   */
  private Utils() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * All four values are copied as they are, with no checks; a null auth throws
   * NullPointerException.
   */
  public static void setAuthorizationHeader(Autorizacion auth, DocumentElectronicDTO dto) {
    dto.setAuthorizationNumber(auth.getNumeroAutorizacion());
    dto.setAuthorizationDate(auth.getFechaAutorizacion());
    dto.setAuthorizationState(auth.getEstado());
    dto.setEnvironment(auth.getAmbiente());
  }

  /**
   * Joins the parts with hyphens, so "001", "002" and "000000123" give "001-002-000000123"; a null
   * part becomes the text "null".
   */
  public static String documentNumber(String estab, String ptoEmi, String secuencial) {
    return estab + "-" + ptoEmi + "-" + secuencial;
  }

  public static LocalDate formatDate(String fechaEmision) {
    return LocalDate.parse(fechaEmision, SRI_DATE);
  }

  public static String documentTypeDescription(String codDoc) {
    return DOCUMENT_TYPES.get(codDoc);
  }

  public static String taxRateDescription(String codigoPorcentaje) {
    return TAX_RATES.get(codigoPorcentaje);
  }

  /**
   * Unmarshals the xml into the given type, whatever the name and namespace of its root element.
   */
  public static Object parseXmlToDto(String xml, Class<?> type) throws JAXBException {
    // A new JAXBContext is built for the type on every call; text that is not xml ends in a
    // JAXBException, as the test checks.
    return JAXBContext.newInstance(type).createUnmarshaller()
        .unmarshal(new StreamSource(new StringReader(xml)), type).getValue();
  }
}
