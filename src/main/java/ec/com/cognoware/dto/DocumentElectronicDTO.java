/*
 * Carries one mapped electronic document to its callers: the copied authorisation fields, the
 * document's identity and parties, its totals, and lists of per-tax totals and items. Lombok
 * generates the accessors, equals and toString, so InvoiceExample can print the whole document.
 */
package ec.com.cognoware.dto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;

/** An authorised electronic document with its totals and items. */
@Data
public class DocumentElectronicDTO {
  private String authorizationNumber;
  private String authorizationDate;
  private String authorizationState;
  private String environment;
  private String accessKeyDocument;
  private String numberDocument;
  private LocalDate issueDate;
  private String documentTypeId;
  private String documentTypeDescription;
  private String identificationClient;
  private String namesClient;
  private String identificationProvider;
  private String namesProvider;
  private BigDecimal totalValue;
  private BigDecimal totalTaxableValue;
  private BigDecimal totalDiscount;
  private BigDecimal totalTipValue;
  /**
   * Starts at zero rather than null, so a document with no tax totals still reports a value; the
   * test compares it with BigDecimal.ZERO, and BigDecimal equality also requires scale 0.
   */
  private BigDecimal totalTaxValue = BigDecimal.ZERO;
  private List<TotalTaxesDTO> totalTaxes;
  private List<InvoiceItemDTO> invoiceItems;
}
