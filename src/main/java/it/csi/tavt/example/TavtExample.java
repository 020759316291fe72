/*
 * Command-line check that prints whether the service is alive and reaches its database, then the
 * provincia named by the first argument and its current comuni, one per line with ISTAT code, name
 * and cap.
 */
package it.csi.tavt.example;

import it.csi.csi.wrapper.CSIException;
import it.csi.tavt.business.TavtImpl;
import it.csi.tavt.dto.Comune;
import it.csi.tavt.dto.Provincia;
import it.csi.tavt.interf.TavtInterface;

/**
 * Start: creates the service as its container would and prints a province and its current comuni.
 */
public class TavtExample {

	public static void main(String[] args) {
		// Without an argument it prints the usage and returns before creating the service.
		if (args.length == 0) {
			System.out.println("Uso: TavtExample <sigla provincia>");
			return;
		}
		TavtInterface tavt = new TavtImpl();
		try {
			System.out.println("isAlive: " + tavt.isAlive());
			System.out.println("testResources: " + tavt.testResources());
			// Accepts an ISTAT code or a sigla; the comuni are then fetched by the sigla of the
			// provincia found.
			Provincia provincia = tavt.selProvinciaByCodIstatOrSigla(args[0]);
			System.out.println(provincia.getIstatProvincia() + " " + provincia.getSiglaProvincia() + " "
					+ provincia.getDescProvincia() + " (" + provincia.getRegioneProvincia().getDescRegione() + ")");
			for (Comune comune : tavt.selComuniByProvincia(provincia.getSiglaProvincia()))
				System.out.println(comune.getIstatComune() + " " + comune.getDescComune() + " " + comune.getCap());
		} catch (CSIException e) {
			System.out.println(e.getMessage());
			// Ends with status 1 after printing the message of any CSIException.
			System.exit(1);
		}
	}

}
