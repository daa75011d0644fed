/*
 * Runs a directly constructed processor on the sample invoice file and on inline xml, and checks
 * through Spring that the package scan registers it. The asserts trace each Utils helper: joined
 * number, parsed date, document type and rate lookups, and the zero default of the tax total.
 */
package ec.com.cognoware.v210.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.interfaces.InvoiceProcessor;

import jakarta.xml.bind.JAXBException;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The jobs on the sample invoice, and the processor as a Spring bean.
 */
class InvoiceV210ProcessorTest {
  private static final String SAMPLE = "src/test/resources/factura.xml";
  /**
   * Created without Spring, so the mapping tests depend only on its no-argument constructor.
   */
  private final InvoiceV210Processor processor = new InvoiceV210Processor();

  @Test
  void recognisesOnlyVersion210() throws Exception {
    String xml = Files.readString(Path.of(SAMPLE));
    assertTrue(processor.isApplicable(xml));
    // The only change is every occurrence of the text 2.1.0, so the version check must rest on
    // that text.
    assertFalse(processor.isApplicable(xml.replace("2.1.0", "1.1.0")));
  }

  @Test
  void mapsAuthorisedSignedInvoice() throws Exception {
    Autorizacion auth = new Autorizacion();
    auth.setNumeroAutorizacion("123");
    DocumentElectronicDTO dto = processor.process(auth, Files.readString(Path.of(SAMPLE)));
    assertEquals("123", dto.getAuthorizationNumber());
    // Shows the hyphen join of the three number parts from Utils.documentNumber.
    assertEquals("001-002-000000123", dto.getNumberDocument());
    assertEquals(LocalDate.of(2026, 12, 16), dto.getIssueDate());
    assertEquals("FACTURA", dto.getDocumentTypeDescription());
    assertEquals(new BigDecimal("3.50"), dto.getTotalTaxValue());
    // "5%" comes only from rate code "5" in Utils' rate map, so the sample's second tax total must
    // carry that code.
    assertEquals("5%", dto.getTotalTaxes().get(1).getRateDescription());
    assertEquals("azul", dto.getInvoiceItems().get(0).getAdditionalDetails().get(0).getValue());
    assertEquals("4", dto.getInvoiceItems().get(0).getTaxes().get(0).getRateCode());
  }

  @Test
  void missingPartsMapToEmptyListsAndTextThatIsNotXmlThrows() throws Exception {
    DocumentElectronicDTO dto = processor.process(new Autorizacion(), "<factura><infoTributaria>"
        + "<codDoc>01</codDoc></infoTributaria><infoFactura><fechaEmision>01/02/2026</fechaEmision>"
        + "</infoFactura></factura>");
    assertEquals(List.of(), dto.getTotalTaxes());
    assertEquals(List.of(), dto.getInvoiceItems());
    // Passes only if the value is still the field's scale-0 zero default; a computed 0.00 would
    // fail.
    assertEquals(BigDecimal.ZERO, dto.getTotalTaxValue());
    assertThrows(JAXBException.class, () -> processor.process(new Autorizacion(), "not xml"));
  }

  @Test
  void springContextFindsTheProcessorBean() {
    try (var context = new AnnotationConfigApplicationContext("ec.com.cognoware")) {
      // getBean by type throws NoUniqueBeanDefinitionException when more than one bean implements
      // the interface, so a second processor in this package would break this test.
      assertTrue(context.getBean(InvoiceProcessor.class) instanceof InvoiceV210Processor);
    }
  }
}
