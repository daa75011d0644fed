/*
 * Holds one mapped invoice line with its name-value details and its taxes as nested lists. The
 * nested types are static, so they can be built without an enclosing item.
 */
package ec.com.cognoware.dto;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/** One item of an invoice with its additional details and taxes. */
@Data
public class InvoiceItemDTO {
  private String mainCode;
  private String auxCode;
  private String description;
  private BigDecimal quantity;
  private BigDecimal unitPrice;
  private BigDecimal discount;
  private BigDecimal totalPriceWithoutTax;
  private List<AdditionalDetailDTO> additionalDetails;
  private List<TaxDTO> taxes;

  /** A name and value pair that describes the item. */
  @Data
  public static class AdditionalDetailDTO {
    private String name;
    private String value;
  }

  /** One tax of the item. */
  @Data
  public static class TaxDTO {
    private String code;
    /**
     * Kept as text, because it is the key that rate descriptions are looked up by; the test reads
     * "4" here for the sample's first item.
     */
    private String rateCode;
    private BigDecimal rate;
    private BigDecimal taxableBase;
    private BigDecimal value;
  }
}
