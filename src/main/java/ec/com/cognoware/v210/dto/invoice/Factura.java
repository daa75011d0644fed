/*
 * Binds a version 2.1.0 invoice, via JAXB, into nested static classes that mirror its element
 * tree: issuer data, buyer data and totals, then the items. Lombok's public getters and setters
 * make each field a bound property, named like the field, under the default access type. Any
 * element that is missing leaves its property null, and a missing list stays null rather than
 * empty. The root name factura comes from the class name with its first letter lowered.
 */
package ec.com.cognoware.v210.dto.invoice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * An SRI invoice of schema version 2.1.0: element factura. Properties bind to the child elements
 * of the same name; what is not declared here, such as the signature, is skipped.
 */
@Data
@XmlRootElement
public class Factura {
  private InfoTributaria infoTributaria;
  private InfoFactura infoFactura;
  private Detalles detalles;

  /** Element infoTributaria: the issuer and the document's identity. */
  @Data
  public static class InfoTributaria {
    private String razonSocial;
    private String ruc;
    private String claveAcceso;
    private String codDoc;
    private String estab;
    private String ptoEmi;
    private String secuencial;
  }

  /** Element infoFactura: the buyer and totals. */
  @Data
  public static class InfoFactura {
    /**
     * Kept as text in the SRI day/month/year form; Utils.formatDate turns it into a LocalDate.
     */
    private String fechaEmision;
    private String razonSocialComprador;
    private String identificacionComprador;
    /**
     * Element text is read into a BigDecimal keeping its written scale, so "3.50" and "3.5" are
     * not equal under equals.
     */
    private BigDecimal totalSinImpuestos;
    private BigDecimal totalDescuento;
    private TotalConImpuestos totalConImpuestos;
    private BigDecimal propina;
    private BigDecimal importeTotal;

    /** Element totalConImpuestos. */
    @Data
    public static class TotalConImpuestos {
      /**
       * Each repeated totalImpuesto element is added to this list in document order.
       */
      private List<TotalImpuesto> totalImpuesto;

      /** Element totalImpuesto. */
      @Data
      public static class TotalImpuesto {
        private String codigo;
        private String codigoPorcentaje;
        private BigDecimal baseImponible;
        private BigDecimal tarifa;
        private BigDecimal valor;
      }
    }
  }

  /** Element detalles: the items. */
  @Data
  public static class Detalles {
    /**
     * Holds one entry per detalle element, in document order.
     */
    private List<Detalle> detalle;

    /** Element detalle. */
    @Data
    public static class Detalle {
      private String codigoPrincipal;
      private String codigoAuxiliar;
      private String descripcion;
      private BigDecimal cantidad;
      private BigDecimal precioUnitario;
      private BigDecimal descuento;
      private BigDecimal precioTotalSinImpuesto;
      private DetallesAdicionales detallesAdicionales;
      private Impuestos impuestos;

      /** Element detallesAdicionales. */
      @Data
      public static class DetallesAdicionales {
        private List<DetAdicional> detAdicional;

        /** Element detAdicional, whose values are attributes. */
        @Data
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class DetAdicional {
          /**
           * Field access is declared on this class because, under the default public-member
           * access, the Lombok getter and setter would also form a property named nombre and clash
           * with this annotated field.
           */
          @XmlAttribute
          private String nombre;
          @XmlAttribute
          private String valor;
        }
      }

      /** Element impuestos. */
      @Data
      public static class Impuestos {
        /**
         * Each impuesto child element is unmarshalled into the top-level Impuesto class of this
         * package.
         */
        private List<Impuesto> impuesto;
      }
    }
  }
}
