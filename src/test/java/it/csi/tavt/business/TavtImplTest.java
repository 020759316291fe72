/*
 * JUnit 4 tests of TavtImpl against fixed test rows, one test per area: regioni, province, comuni,
 * searches by name, aziende sanitarie, comunita montane, stati esteri, generic limits, missing
 * parameters and the example program. The expected values come from that data, so changing the
 * data means changing the assertions. atteso runs a call and requires an exception of an exact
 * class. codici joins codes with spaces, so one assertion checks a whole result, including its
 * order.
 */
package it.csi.tavt.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.csi.csi.wrapper.CSIException;
import it.csi.tavt.dto.AziendaSanitaria;
import it.csi.tavt.dto.Comune;
import it.csi.tavt.dto.ComunitaMontana;
import it.csi.tavt.dto.LimiteAmmGenerico;
import it.csi.tavt.dto.LimitiAmmMontani;
import it.csi.tavt.dto.Popolazione;
import it.csi.tavt.dto.Provincia;
import it.csi.tavt.dto.Regione;
import it.csi.tavt.example.TavtExample;
import it.csi.tavt.exception.NoElementFoundException;
import it.csi.tavt.exception.NoParameterException;
import it.csi.tavt.exception.NotCompatibleParamException;
import it.csi.tavt.interf.TavtInterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Date;
import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

/** Runs on the in-memory database of src/test/resources/tavt.properties, with schema.sql and dati.sql. */
public class TavtImplTest {

	/**
	 * JUnit creates a new test instance for each test method, so each test builds its own service
	 * and reads the settings again.
	 */
	private final TavtInterface tavt = new TavtImpl();

	private interface Chiamata {
		Object esegui() throws Exception;
	}

	/**
	 * fail throws an AssertionError, which the catch of Exception does not take, so a call that
	 * throws nothing fails the test. The class is compared exactly, so a subclass of the expected
	 * exception also fails.
	 */
	private static void atteso(Class<? extends Exception> tipo, Chiamata chiamata) throws Exception {
		try {
			chiamata.esegui();
			fail("atteso " + tipo.getSimpleName());
		} catch (Exception e) {
			assertEquals(tipo, e.getClass());
		}
	}

	/**
	 * Joins the codes with a space, so both order and count are checked; an empty array gives the
	 * empty string.
	 */
	private static <T> String codici(T[] elementi, Function<T, String> codice) {
		return Arrays.stream(elementi).map(codice).collect(Collectors.joining(" "));
	}

	@Test
	public void regioni() throws Exception {
		Regione[] attuali = tavt.selRegAttuali();
		// Only one regione is current. The suppressed one is still reached by selInfoRegione,
		// which has no date filter.
		assertEquals(1, attuali.length);
		assertEquals("Italia", attuali[0].getStatoRegione().getDescStato());
		assertEquals("Soppressa", tavt.selInfoRegione(new Regione("99", null)).getDescRegione());
		assertEquals("001 004", codici(tavt.selProvRegione(new Regione("01", null)), Provincia::getIstatProvincia));
		assertEquals("001 004", codici(tavt.selProvinceByRegione("01"), Provincia::getIstatProvincia));
		Popolazione pop = tavt.selPopRegione(new Regione("01", null));
		// Sums over the comuni of regione 01 for the latest year: 430 plus 490 gives the total of
		// 920.
		assertEquals(Arrays.asList(2021, 430, 490, 920), Arrays.asList(pop.getAnno(), pop.getPopMaschile(), pop.getPopFemminile(), pop.getPopTotale()));
		atteso(NoElementFoundException.class, () -> tavt.selProvinceByRegione("99"));
	}

	@Test
	public void province() throws Exception {
		assertEquals("001 004", codici(tavt.selProvAttuali(), Provincia::getIstatProvincia));
		assertEquals("Piemonte", tavt.selInfoProvincia(new Provincia("904")).getRegioneProvincia().getDescRegione());
		assertEquals("004", tavt.selProvinciaByCodIstatOrSigla("CN").getIstatProvincia());
		assertEquals("TO", tavt.selProvinciaByCodIstatOrSigla("001").getSiglaProvincia());
		// CN switches from code 904 to 004 at a boundary date. The day before gives the old row
		// and the boundary day gives the new one, because the stop date is excluded.
		assertEquals("904", tavt.selProvinciaByCodIstatOrSiglaStorico("CN", Date.valueOf("1999-12-31")).getIstatProvincia());
		assertEquals("004", tavt.selProvinciaByCodIstatOrSiglaStorico("CN", Date.valueOf("2000-01-01")).getIstatProvincia());
		// 904 is a past code, so the current-only lookup finds nothing.
		atteso(NoElementFoundException.class, () -> tavt.selProvinciaByCodIstatOrSigla("904"));
	}

	@Test
	public void comuni() throws Exception {
		Comune[] torinesi = tavt.selComuniByProvincia("TO");
		assertEquals("001156 001272", codici(torinesi, Comune::getIstatComune));
		assertEquals("Piemonte", torinesi[1].getProvComune().getRegioneProvincia().getDescRegione());
		assertEquals("239", torinesi[1].getAltitudine());
		// Without a provincia, the status-A comuni of every provincia are returned; with provincia
		// 001, only its two.
		assertEquals("001156 001272 004078", codici(tavt.selComuniStato(new Comune("A")), Comune::getIstatComune));
		assertEquals("001156 001272", codici(tavt.selComuniStato(new Comune("A", new Provincia("001"))), Comune::getIstatComune));
		// The same input has two outcomes: an empty array from selElencoComStato and
		// NoElementFoundException from selComuniStato.
		assertEquals(0, tavt.selElencoComStato(new Comune("S", new Provincia("004"))).length);
		atteso(NoElementFoundException.class, () -> tavt.selComuniStato(new Comune("S", new Provincia("004"))));
		// The id wins over the ISTAT code and reaches the past comune. The ISTAT code alone, or
		// the cadastral code alone, reaches the current one, id 2.
		assertEquals("Moncalieri vecchia", tavt.selInfoComune(new Comune("3", null, "001156")).getDescComune());
		assertEquals("2", tavt.selInfoComune(new Comune(null, null, "001156")).getIdComune());
		assertEquals("2", tavt.selInfoComune(new Comune(null, "F335", null)).getIdComune());
		assertEquals("2010-01-01", tavt.selComuneByIdComune(3L).getDataStop());
		assertEquals("2", tavt.selComuneByCodIstat("001156").getIdComune());
		// Comune 3 stops on 2010-01-01, so the day before still selects it; a date before any
		// start finds nothing.
		assertEquals("3", tavt.selComuneByCodIstatStorica("001156", Date.valueOf("2009-12-31")).getIdComune());
		atteso(NoElementFoundException.class, () -> tavt.selComuneByCodIstatStorica("001156", Date.valueOf("1960-01-01")));
		assertEquals(2021, tavt.selPopComune(new Comune("1", null, null)).getAnno());
	}

	@Test
	public void comuniPerDescrizione() throws Exception {
		assertEquals("001272", codici(tavt.selComuniByDescr("TORINO", 0), Comune::getIstatComune));
		// Type 0 is whole-name equality, so a prefix does not match.
		atteso(NoElementFoundException.class, () -> tavt.selComuniByDescr("Tor", 0));
		assertEquals("001156", codici(tavt.selComuniByDescr("mon", 1), Comune::getIstatComune));
		// ieri lies inside Moncalieri but not at its start, so only type 2 would match it.
		atteso(NoElementFoundException.class, () -> tavt.selComuniByDescr("ieri", 1));
		assertEquals("001156", codici(tavt.selComuniByDescr("CALIERI", 2), Comune::getIstatComune));
		// The valid types run from 0 to 2.
		atteso(NotCompatibleParamException.class, () -> tavt.selComuniByDescr("Torino", 3));
	}

	@Test
	public void aziendeSanitarie() throws Exception {
		// Without a comune, the status alone filters. With comune 2, only the azienda linked to it
		// remains, and its sede and regione name come from the joined rows.
		assertEquals("ASL0 ASL1", codici(tavt.selAslStato(null, new AziendaSanitaria("A")), AziendaSanitaria::getCodAsl));
		AziendaSanitaria[] diMoncalieri = tavt.selAslStato(new Comune("2", null, null), new AziendaSanitaria("A"));
		assertEquals("ASL1", codici(diMoncalieri, AziendaSanitaria::getCodAsl));
		assertEquals("Piemonte", diMoncalieri[0].getDescRegioneAsl());
		assertEquals("Torino", diMoncalieri[0].getComuneSede().getDescComune());
		AziendaSanitaria perRegione = new AziendaSanitaria("A");
		perRegione.setRegioneAsl("01");
		assertEquals("ASL0 ASL1", codici(tavt.selAslStatoRegione(perRegione), AziendaSanitaria::getCodAsl));
		assertEquals("ASL0", tavt.selInfoAsl(new AziendaSanitaria(null, "11", null)).getCodAsl());
		assertEquals("10", tavt.selInfoAsl(new AziendaSanitaria(null, null, "ASL1")).getIdAzienda());
		assertEquals("001156 001272", codici(tavt.selComStatoAsl(new AziendaSanitaria("A", "10", null)), Comune::getIstatComune));
		// The status alone is not enough; the azienda id is also required.
		atteso(NoParameterException.class, () -> tavt.selComStatoAsl(new AziendaSanitaria("A")));
	}

	@Test
	public void comunitaMontane() throws Exception {
		ComunitaMontana[] torinesi = tavt.selComMontProvincia(new Provincia("001"));
		assertEquals("CM1 CM2", codici(torinesi, ComunitaMontana::getCodComunitaMontana));
		// The list query leaves the comuni null; selInfoComMontana fills them, with an empty array
		// for CM2.
		assertNull(torinesi[0].getComuniComunitaMontana());
		assertEquals("001156 001272", codici(tavt.selInfoComMontana(new ComunitaMontana("CM1")).getComuniComunitaMontana(), Comune::getIstatComune));
		assertEquals(0, tavt.selInfoComMontana(new ComunitaMontana("CM2")).getComuniComunitaMontana().length);
		assertEquals("001156 001272", codici(tavt.selComComunita(new ComunitaMontana("CM1"), null), Comune::getIstatComune));
		// CM1 has no comuni with status S.
		atteso(NoElementFoundException.class, () -> tavt.selComComunita(new ComunitaMontana("CM1"), new Comune("S")));
		LimitiAmmMontani limite = tavt.selInfoComComunita(new Comune("2", null, null));
		assertEquals("100", limite.getIdLimAmmMontani());
		assertEquals("Collina", limite.getComMontana().getDescComunitaMontana());
		assertEquals("2010-01-01", limite.getComLimAmmMontani().getDataStart());
		LimitiAmmMontani somma = tavt.selInfoLimAmmMontani(new ComunitaMontana("CM1"));
		// Each value is a sum over the current limits of CM1, read from positions 4 to 9 of the
		// grouped query.
		assertArrayEquals(new int[] { 11, 22, 33, 44, 55, 66 }, new int[] { somma.getSuperficieTot(), somma.getSuperficieTotPSR(),
				somma.getSuperficieMontanaUNCEM(), somma.getSuperficieMontanaPSR(), somma.getSuperficieColl(), somma.getSuperficiePian() });
		assertEquals("CM1", somma.getComMontana().getCodComunitaMontana());
		// An unknown comunita yields no grouped row.
		atteso(NoElementFoundException.class, () -> tavt.selInfoLimAmmMontani(new ComunitaMontana("CM9")));
	}

	@Test
	public void statiEsteri() throws Exception {
		assertEquals("Stato nuovo", tavt.selStatoByCodIstat("999").getDescrStato());
		// Code 999 changes name on 1990-01-01: the day before gives the old name, and the day
		// itself gives the new one.
		assertEquals("Stato vecchio", tavt.selStatoByCodIstatStorica("999", Date.valueOf("1989-12-31")).getDescrStato());
		assertEquals("Stato nuovo", tavt.selStatoByCodIstatStorica("999", Date.valueOf("1990-01-01")).getDescrStato());
		assertEquals("215", tavt.selStatoByDescr("FRANCIA").getCodIstat());
		// A name that was valid only in the past is not found by name.
		atteso(NoElementFoundException.class, () -> tavt.selStatoByDescr("Stato vecchio"));
	}

	@Test
	public void limitiAmmGenerici() throws Exception {
		LimiteAmmGenerico[] trovati = tavt.selLimitiAmmGenerici(new LimiteAmmGenerico[] {
				new LimiteAmmGenerico(LimiteAmmGenerico.RICERCA_COMUNE_DA_ID, "2"),
				new LimiteAmmGenerico(LimiteAmmGenerico.RICERCA_PROVINCIA_DA_SIGLA, "XX"),
				new LimiteAmmGenerico(LimiteAmmGenerico.RICERCA_PROVINCIA_DA_SIGLA, "CN") });
		// One result per request, in order, including the unmatched one.
		assertEquals(3, trovati.length);
		LimiteAmmGenerico comune = trovati[0];
		assertEquals("001156 10024 C", comune.getCodiceIstat() + " " + comune.getCap() + " " + comune.getTipoOggetto());
		// The comune climbs to its provincia, regione and stato, and both the provincia and the
		// regione carry a capoluogo comune.
		assertEquals("TO", comune.getAppartenenza(LimiteAmmGenerico.PROVINCIA).getSigla());
		assertEquals("Torino", comune.getAppartenenza(LimiteAmmGenerico.PROVINCIA).getCapoluogo().getDescrizione());
		assertEquals("Torino", comune.getAppartenenza(LimiteAmmGenerico.REGIONE).getCapoluogo().getDescrizione());
		assertEquals("S IT", comune.getAppartenenza(LimiteAmmGenerico.STATO).getTipoOggetto() + " " + comune.getAppartenenza(LimiteAmmGenerico.STATO).getCodiceIstat());
		// Sigla XX matches nothing, so its slot is null while the others are filled.
		assertNull(trovati[1]);
		assertEquals("004 P PROV_SGL", trovati[2].getCodiceIstat() + " " + trovati[2].getTipoOggetto() + " " + trovati[2].getCriterioRicerca());
		assertEquals("C Cuneo", trovati[2].getCapoluogo().getTipoOggetto() + " " + trovati[2].getCapoluogo().getDescrizione());
		// The capoluogo is looked up without links, so it has no appartenenza.
		assertNull(trovati[2].getCapoluogo().getAppartenenza());
		assertEquals("01", tavt.selLimitiAmmGenerici(new LimiteAmmGenerico[] { new LimiteAmmGenerico(LimiteAmmGenerico.RICERCA_REGIONE_DA_ISTAT, "01") })[0]
				.getCodiceIstat());
		atteso(NotCompatibleParamException.class, () -> tavt.selLimitiAmmGenerici(new LimiteAmmGenerico[] { new LimiteAmmGenerico("X", "1") }));
		atteso(NoParameterException.class, () -> tavt.selLimitiAmmGenerici(new LimiteAmmGenerico[] { new LimiteAmmGenerico(LimiteAmmGenerico.RICERCA_COMUNE_DA_ISTAT, "") }));
		atteso(NoParameterException.class, () -> tavt.selLimitiAmmGenerici(new LimiteAmmGenerico[] { null }));
		// A value the query rejects raises a SQLException, which surfaces as CSIException.
		atteso(CSIException.class, () -> tavt.selLimitiAmmGenerici(new LimiteAmmGenerico[] { new LimiteAmmGenerico(LimiteAmmGenerico.RICERCA_COMUNE_DA_ID, "uno") }));
	}

	@Test
	public void parametriMancanti() throws Exception {
		atteso(NoParameterException.class, () -> tavt.selInfoRegione(null));
		atteso(NoParameterException.class, () -> tavt.selComuneByCodIstat(""));
		atteso(NoParameterException.class, () -> tavt.selComuneByCodIstatStorica("001156", null));
		atteso(NoParameterException.class, () -> tavt.selElencoComStato(new Comune()));
		atteso(NoParameterException.class, () -> tavt.selInfoComune(new Comune()));
		// An empty array counts as missing, like null.
		atteso(NoParameterException.class, () -> tavt.selLimitiAmmGenerici(new LimiteAmmGenerico[0]));
	}

	@Test
	public void servizioEAvvio() throws Exception {
		assertTrue(tavt.isAlive());
		assertTrue(tavt.testResources());
		// System.out is swapped to capture the example's output and restored in finally, even when
		// main fails.
		PrintStream out = System.out;
		ByteArrayOutputStream stampa = new ByteArrayOutputStream();
		System.setOut(new PrintStream(stampa, true));
		try {
			TavtExample.main(new String[] { "TO" });
		} finally {
			System.setOut(out);
		}
		// The assertion message shows the whole output when the expected lines are absent.
		assertTrue(stampa.toString(), stampa.toString().contains("001 TO Torino (Piemonte)\n001156 Moncalieri 10024\n001272 Torino 10100"));
	}

}
