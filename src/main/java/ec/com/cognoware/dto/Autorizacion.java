/*
 * Holds the four authorisation values that Utils.setAuthorizationHeader copies onto a mapped
 * document.
 */
package ec.com.cognoware.dto;

import lombok.Data;

/** The SRI authorisation of an electronic document. */
@Data
public class Autorizacion {
  private String estado;
  private String numeroAutorizacion;
  private String fechaAutorizacion;
  private String ambiente;
}
