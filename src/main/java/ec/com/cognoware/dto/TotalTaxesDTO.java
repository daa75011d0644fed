/*
 * Holds one per-tax total; rateDescription is the text Utils.taxRateDescription gives for
 * rateCode, or null for a code it lacks.
 */
package ec.com.cognoware.dto;

import java.math.BigDecimal;

import lombok.Data;

/** One tax total of a document. */
@Data
public class TotalTaxesDTO {
  private String code;
  private String rateCode;
  private String rateDescription;
  private BigDecimal rate;
  private BigDecimal taxableBase;
  private BigDecimal value;
}
