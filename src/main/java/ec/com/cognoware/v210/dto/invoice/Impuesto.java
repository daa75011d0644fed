/*
 * Binds one item tax, reached through Factura.Detalles.Detalle.Impuestos; each property takes the
 * child element of the same name.
 */
package ec.com.cognoware.v210.dto.invoice;

import java.math.BigDecimal;

import lombok.Data;

/** One tax of an invoice item: element impuesto. */
@Data
public class Impuesto {
  private String codigo;
  private String codigoPorcentaje;
  private BigDecimal tarifa;
  private BigDecimal baseImponible;
  private BigDecimal valor;
}
