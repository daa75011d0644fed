/*
 * Turns an already unmarshalled version 2.1.0 Factura into the shared DocumentElectronicDTO.
 * convertInvoiceToDTO copies the header and totals fields itself, then hands the invoice tax
 * totals and the line items to the list converters. Each line item in turn hands off its
 * additional details and its taxes. Every list converter returns a new empty list when its wrapper
 * or inner list is null or empty, so none of them ever returns null. convertTotalTaxesToList also
 * writes into the DTO it receives, adding up tax values as it goes.
 */
package ec.com.cognoware.v210.mapper;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.dto.InvoiceItemDTO;
import ec.com.cognoware.dto.TotalTaxesDTO;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v210.dto.invoice.Factura;
import ec.com.cognoware.v210.dto.invoice.Factura.Detalles;
import ec.com.cognoware.v210.dto.invoice.Factura.Detalles.Detalle;
import ec.com.cognoware.v210.dto.invoice.Factura.Detalles.Detalle.DetallesAdicionales;
import ec.com.cognoware.v210.dto.invoice.Factura.Detalles.Detalle.DetallesAdicionales.DetAdicional;
import ec.com.cognoware.v210.dto.invoice.Factura.Detalles.Detalle.Impuestos;
import ec.com.cognoware.v210.dto.invoice.Factura.InfoFactura.TotalConImpuestos;
import ec.com.cognoware.v210.dto.invoice.Factura.InfoFactura.TotalConImpuestos.TotalImpuesto;
import ec.com.cognoware.v210.dto.invoice.Impuesto;

import java.util.ArrayList;
import java.util.List;

/**
 * todas las conversiones de las factura a dto se encuentra definido en esta clase
 */
public class MapperInvoiceV210 {

  /**
   * Throwing here blocks instantiation even through reflection, so the static methods are the only
   * way in.
   */
  private MapperInvoiceV210() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * infoTributaria and infoFactura are read without null checks, so both must be present. A
   * missing detalles section just yields an empty item list.
   */
  public static DocumentElectronicDTO convertInvoiceToDTO(Autorizacion auth, Factura invoice) {
    DocumentElectronicDTO dto = new DocumentElectronicDTO();
    Utils.setAuthorizationHeader(auth, dto);
    dto.setAccessKeyDocument(invoice.getInfoTributaria().getClaveAcceso());
    // The document number is built by Utils from the establishment, emission point and sequence
    // codes, passed in that order.
    dto.setNumberDocument(Utils.documentNumber(invoice.getInfoTributaria().getEstab(),
        invoice.getInfoTributaria().getPtoEmi(), invoice.getInfoTributaria().getSecuencial()));
    dto.setIssueDate(Utils.formatDate(invoice.getInfoFactura().getFechaEmision()));
    dto.setDocumentTypeId(invoice.getInfoTributaria().getCodDoc());
    dto.setDocumentTypeDescription(Utils.documentTypeDescription(invoice.getInfoTributaria().getCodDoc()));
    dto.setIdentificationClient(invoice.getInfoFactura().getIdentificacionComprador());
    dto.setNamesClient(invoice.getInfoFactura().getRazonSocialComprador());
    dto.setIdentificationProvider(invoice.getInfoTributaria().getRuc());
    dto.setNamesProvider(invoice.getInfoTributaria().getRazonSocial());
    dto.setTotalValue(invoice.getInfoFactura().getImporteTotal());
    dto.setTotalTaxableValue(invoice.getInfoFactura().getTotalSinImpuestos());
    dto.setTotalDiscount(invoice.getInfoFactura().getTotalDescuento());
    dto.setTotalTipValue(invoice.getInfoFactura().getPropina());
    // This call adds to the DTO's total tax value as a side effect. Run it only once per DTO, or
    // the taxes are counted twice.
    dto.setTotalTaxes(convertTotalTaxesToList(invoice.getInfoFactura().getTotalConImpuestos(), dto));
    dto.setInvoiceItems(convertDetailToListDTO(invoice.getDetalles()));
    return dto;
  }

  /**
   * Maps each TotalImpuesto, in source order, to a TotalTaxesDTO, including a rate description
   * looked up from the rate code.
   */
  public static List<TotalTaxesDTO> convertTotalTaxesToList(TotalConImpuestos totalConImpuestos, DocumentElectronicDTO dto) {
    if (totalConImpuestos == null || totalConImpuestos.getTotalImpuesto() == null ||
        totalConImpuestos.getTotalImpuesto().isEmpty()) {
      return new ArrayList<>();
    }
    List<TotalTaxesDTO> totalTaxes = new ArrayList<>();
    for (TotalImpuesto totalImpuesto: totalConImpuestos.getTotalImpuesto()) {
      TotalTaxesDTO total = new TotalTaxesDTO();
      total.setCode(totalImpuesto.getCodigo());
      total.setRateCode(totalImpuesto.getCodigoPorcentaje());
      total.setRateDescription(Utils.taxRateDescription(totalImpuesto.getCodigoPorcentaje()));
      total.setRate(totalImpuesto.getTarifa());
      total.setTaxableBase(totalImpuesto.getBaseImponible());
      total.setValue(totalImpuesto.getValor());
      // Keeps a running sum. For example, a starting total of 0 with entries valued 12.00 and 1.80
      // ends at 13.80. The DTO's total must be non-null before the first entry, since add is
      // called on it.
      dto.setTotalTaxValue(dto.getTotalTaxValue().add(total.getValue()));
      totalTaxes.add(total);
    }
    return totalTaxes;
  }

  /**
   * Builds one InvoiceItemDTO per Detalle, in order. Each item carries its own additional-detail
   * and tax lists, built by the two converters below.
   */
  public static List<InvoiceItemDTO> convertDetailToListDTO(Detalles detalles) {
    if (detalles == null || detalles.getDetalle() == null || detalles.getDetalle().isEmpty()) {
      return new ArrayList<>();
    }
    List<InvoiceItemDTO> invoiceItemDTOS = new ArrayList<>();
    for (Detalle detalle: detalles.getDetalle()) {
      InvoiceItemDTO detail = new InvoiceItemDTO();
      detail.setMainCode(detalle.getCodigoPrincipal());
      detail.setAuxCode(detalle.getCodigoAuxiliar());
      detail.setDescription(detalle.getDescripcion());
      detail.setQuantity(detalle.getCantidad());
      detail.setUnitPrice(detalle.getPrecioUnitario());
      detail.setDiscount(detalle.getDescuento());
      detail.setTotalPriceWithoutTax(detalle.getPrecioTotalSinImpuesto());
      detail.setAdditionalDetails(convertAdditionalToListDTO(detalle.getDetallesAdicionales()));
      detail.setTaxes(convertTaxToListDTO(detalle.getImpuestos()));
      invoiceItemDTOS.add(detail);
    }
    return invoiceItemDTOS;
  }

  /**
   * Copies name and value pairs unchanged. Repeated names stay as separate entries, in source
   * order.
   */
  public static List<InvoiceItemDTO.AdditionalDetailDTO> convertAdditionalToListDTO(DetallesAdicionales detallesAdicionales) {
    if (detallesAdicionales == null || detallesAdicionales.getDetAdicional() == null ||
        detallesAdicionales.getDetAdicional().isEmpty()) {
      return new ArrayList<>();
    }
    List<InvoiceItemDTO.AdditionalDetailDTO> additionalDetailDTOS = new ArrayList<>();
    for (DetAdicional detAdicional: detallesAdicionales.getDetAdicional()) {
      InvoiceItemDTO.AdditionalDetailDTO additional = new InvoiceItemDTO.AdditionalDetailDTO();
      additional.setName(detAdicional.getNombre());
      additional.setValue(detAdicional.getValor());
      additionalDetailDTOS.add(additional);
    }
    return additionalDetailDTOS;
  }

  /**
   * Unlike the invoice-level totals, per-item taxes get no rate description and add nothing to any
   * running total on the DTO.
   */
  public static List<InvoiceItemDTO.TaxDTO> convertTaxToListDTO(Impuestos impuestos) {
    if (impuestos == null || impuestos.getImpuesto() == null || impuestos.getImpuesto().isEmpty()) {
      return new ArrayList<>();
    }
    List<InvoiceItemDTO.TaxDTO> taxesDTOS = new ArrayList<>();
    for (Impuesto impuesto: impuestos.getImpuesto()) {
      InvoiceItemDTO.TaxDTO tax = new InvoiceItemDTO.TaxDTO();
      tax.setCode(impuesto.getCodigo());
      tax.setRateCode(impuesto.getCodigoPorcentaje());
      tax.setRate(impuesto.getTarifa());
      tax.setTaxableBase(impuesto.getBaseImponible());
      tax.setValue(impuesto.getValor());
      taxesDTOS.add(tax);
    }
    return taxesDTOS;
  }

}
