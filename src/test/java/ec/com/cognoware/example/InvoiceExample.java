/*
 * Runs the mapping from the command line. It builds an authorisation from the arguments and scans
 * the ec.com.cognoware package for InvoiceProcessor beans. The first bean that accepts the file
 * maps it, and the result is printed; if none accepts it, the program exits with status 1.
 */
package ec.com.cognoware.example;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.interfaces.InvoiceProcessor;

import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Example host: maps the invoice file of args[0], authorised by number args[1] on date args[2] in
 * environment args[3], with the Spring bean that accepts it, and prints the document.
 */
public class InvoiceExample {

  private InvoiceExample() {
    throw new IllegalStateException("Utility class");
  }

  public static void main(String[] args) throws Exception {
    // Fewer than four arguments end in ArrayIndexOutOfBoundsException before any processing.
    String xml = Files.readString(Path.of(args[0]));
    Autorizacion auth = new Autorizacion();
    auth.setEstado("AUTORIZADO");
    auth.setNumeroAutorizacion(args[1]);
    auth.setFechaAutorizacion(args[2]);
    auth.setAmbiente(args[3]);
    // try-with-resources closes the context on every path, including the early return once a
    // document has been printed.
    try (var context = new AnnotationConfigApplicationContext("ec.com.cognoware")) {
      for (InvoiceProcessor processor : context.getBeansOfType(InvoiceProcessor.class).values()) {
        if (processor.isApplicable(xml)) {
          System.out.println(processor.process(auth, xml));
          return;
        }
      }
    }
    // Reached only when no bean accepted the xml, after the context has been closed.
    System.err.println("No processor accepts " + args[0]);
    System.exit(1);
  }
}
