/*
 * Answers territorial lookups (regioni, province, comuni, aziende sanitarie, comunita montane,
 * stati esteri, population and generic administrative limits) by running SQL against the database
 * named in /tavt.properties. Each public method checks its required inputs with richiesto, builds
 * a query from the shared column and join constants, and runs it through elenco. elenco opens a
 * connection, binds the parameters in order through esegui and maps every row with a Riga
 * function. The row mappers nest objects from one flat row, so a comune carries its provincia,
 * regione and stato. primo and tutti turn an empty result into NoElementFoundException, while a
 * few list methods return empty arrays instead.
 */
package it.csi.tavt.business;

import it.csi.csi.wrapper.CSIException;
import it.csi.tavt.dto.AziendaSanitaria;
import it.csi.tavt.dto.Comune;
import it.csi.tavt.dto.ComunitaMontana;
import it.csi.tavt.dto.LimiteAmmGenerico;
import it.csi.tavt.dto.LimitiAmmMontani;
import it.csi.tavt.dto.Popolazione;
import it.csi.tavt.dto.Provincia;
import it.csi.tavt.dto.Regione;
import it.csi.tavt.dto.Stato;
import it.csi.tavt.dto.StatoEstero;
import it.csi.tavt.exception.NoElementFoundException;
import it.csi.tavt.exception.NoParameterException;
import it.csi.tavt.exception.NotCompatibleParamException;
import it.csi.tavt.interf.TavtInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * TavtInterface over JDBC, with the settings of /tavt.properties. Every call opens one connection
 * and closes it when it ends.
 */
public class TavtImpl implements TavtInterface {

	/**
	 * Column lists grow by level: each includes the one above, so one row of a comune query holds
	 * provincia, regione and stato columns that the nested mappers read by name. LEFT JOINs keep a
	 * row whose parent is missing and leave that parent's columns null.
	 */
	private static final String REG_COLS = "r.istat_regione, r.desc_regione, s.cod_stato, s.desc_stato";
	private static final String REG_JOIN = " LEFT JOIN stato s ON s.cod_stato = r.cod_stato";
	private static final String PROV_COLS = "p.istat_provincia, p.desc_provincia, p.sigla_provincia, " + REG_COLS;
	private static final String PROV_JOIN = " LEFT JOIN regione r ON r.istat_regione = p.istat_regione" + REG_JOIN;
	private static final String COM_COLS = "c.ro_status, c.id_comune, c.id_comune_next, c.id_comune_prev, c.data_start, c.data_stop, "
			+ "c.cod_catasto, c.istat_comune, c.desc_comune, c.cap, c.altitudine, c.superficie_hm2, c.istat_zona_altimetrica, "
			+ "c.desc_zona_altimetrica, " + PROV_COLS;
	private static final String COM_JOIN = " LEFT JOIN provincia p ON p.istat_provincia = c.istat_provincia" + PROV_JOIN;
	private static final String CM_COLS = "cm.cod_comunita_montana, cm.desc_comunita_montana, cm.desc_comunita_montana_statuto";

	private static final String SEL_REG = "SELECT " + REG_COLS + " FROM regione r" + REG_JOIN;
	private static final String SEL_PROV = "SELECT " + PROV_COLS + " FROM provincia p" + PROV_JOIN;
	private static final String SEL_COM = "SELECT " + COM_COLS + " FROM comune c" + COM_JOIN;
	private static final String SEL_CM = "SELECT " + CM_COLS + " FROM comunita_montana cm";
	/**
	 * The aliases asl_start, asl_stop, asl_status and desc_regione_asl are needed because COM_COLS
	 * and the regione mapper also read data_start, data_stop, ro_status and desc_regione by name.
	 * Without them asl() and comune() would read the same column. The sede comune is LEFT JOINed,
	 * so it may be absent.
	 */
	private static final String SEL_ASL = "SELECT a.id_azienda, a.id_azienda_next, a.id_azienda_prev, a.data_start AS asl_start, "
			+ "a.data_stop AS asl_stop, a.ro_status AS asl_status, a.regione_asl, ra.desc_regione AS desc_regione_asl, a.cod_asl, "
			+ "a.denominazione_asl, a.indirizzo, " + COM_COLS + " FROM azienda_sanitaria a"
			+ " LEFT JOIN regione ra ON ra.istat_regione = a.regione_asl LEFT JOIN comune c ON c.id_comune = a.id_comune_sede" + COM_JOIN;
	/**
	 * The first 13 columns (id, next, prev, lim_start, lim_stop, six surfaces, prevalenza,
	 * presenza) are read by position and the comunita and comune by name, so reordering them
	 * breaks limitiAmmMontani. Inner JOINs drop limits without a matching comunita or comune.
	 */
	private static final String SEL_LIM = "SELECT l.id_lim_amm_montani, l.id_lim_amm_montani_next, l.id_lim_amm_montani_prev, "
			+ "l.data_start AS lim_start, l.data_stop AS lim_stop, l.superficie_tot, l.superficie_tot_psr, l.superficie_montana_uncem, l.superficie_montana_psr, "
			+ "l.superficie_coll, l.superficie_pian, l.prevalenza, l.presenza, " + CM_COLS + ", " + COM_COLS
			+ " FROM limiti_amm_montani l JOIN comunita_montana cm ON cm.cod_comunita_montana = l.cod_comunita_montana"
			+ " JOIN comune c ON c.id_comune = l.id_comune" + COM_JOIN;
	/**
	 * Ends with WHERE, so each caller appends its condition; the column order matches the
	 * positional reads of statoEstero.
	 */
	private static final String SEL_STATO = "SELECT cod_istat, descr_stato, inizio_validita, fine_validita, continente, status FROM stato_estero WHERE ";
	/**
	 * Column order matches the positional reads of popolazione, as does the SUM query of
	 * selPopRegione.
	 */
	private static final String SEL_POP = "SELECT anno, pop_maschile, pop_femminile, pop_totale FROM popolazione";

	/**
	 * Binds the same argument twice, so a caller can pass either an ISTAT code or a sigla. It ends
	 * with AND, so a validity condition must follow.
	 */
	private static final String PROV_CODICE_O_SIGLA = " WHERE (p.istat_provincia = ? OR p.sigla_provincia = ?) AND ";
	/**
	 * Takes three parameters: the comunita code, then the status twice. A null status makes the
	 * first test true and disables the filter. Only current limits (data_stop null) count.
	 */
	private static final String COMUNI_CM = SEL_COM + " JOIN limiti_amm_montani l ON l.id_comune = c.id_comune"
			+ " WHERE l.cod_comunita_montana = ? AND l.data_stop IS NULL AND (? IS NULL OR c.ro_status = ?) ORDER BY c.istat_comune";

	/** selComuniByDescr: 0 equals, 1 starts with, 2 contains, ignoring case. */
	private static final String[] RICERCA_DESCR = { "LOWER(c.desc_comune) = LOWER(?)",
			"LOCATE(LOWER(?), LOWER(c.desc_comune)) = 1", "LOCATE(LOWER(?), LOWER(c.desc_comune)) > 0" };

	/** selLimitiAmmGenerici: one query a level, comune, provincia, regione, stato, with the same eight columns. */
	private static final String[] LIMITI = {
			"SELECT istat_comune, desc_comune, data_start, id_comune, cap, NULL, NULL, istat_provincia FROM comune WHERE ",
			"SELECT istat_provincia, desc_provincia, data_start, NULL, NULL, sigla_provincia, istat_capoluogo, istat_regione FROM provincia WHERE ",
			"SELECT istat_regione, desc_regione, data_start, NULL, NULL, NULL, istat_capoluogo, cod_stato FROM regione WHERE ",
			"SELECT cod_stato, desc_stato, NULL, NULL, NULL, NULL, NULL, NULL FROM stato WHERE " };
	/**
	 * Type letter of each level, in the index order of LIMITI: 0 comune, 1 provincia, 2 regione, 3
	 * stato. limite reads the eight LIMITI columns the same way at every level: 1 code, 2
	 * description, 3 start date, 4 id, 5 cap, 6 sigla, 7 ISTAT code of the capoluogo, 8 key of the
	 * parent level. NULL fills what a level lacks.
	 */
	private static final String[] TIPI = { "C", "P", "R", "S" };
	/** For each level but the stato, the key of the level above it. */
	private static final String[] CHIAVI = { "istat_provincia = ?", "istat_regione = ?", "cod_stato = ?" };
	/**
	 * CRITERI, LIVELLI and CONDIZIONI are parallel: the index of a criterion in CRITERI picks its
	 * level and its WHERE condition. For example RICERCA_PROVINCIA_DA_SIGLA sits at index 2, which
	 * gives level 1 (provincia) and sigla_provincia = ? AND data_stop IS NULL.
	 */
	private static final List<String> CRITERI = Arrays.asList(LimiteAmmGenerico.RICERCA_COMUNE_DA_ISTAT,
			LimiteAmmGenerico.RICERCA_COMUNE_DA_ID, LimiteAmmGenerico.RICERCA_PROVINCIA_DA_SIGLA,
			LimiteAmmGenerico.RICERCA_PROVINCIA_DA_ISTAT, LimiteAmmGenerico.RICERCA_REGIONE_DA_ISTAT,
			LimiteAmmGenerico.RICERCA_STATO_DA_ISTAT);
	private static final int[] LIVELLI = { 0, 0, 1, 1, 2, 3 };
	/**
	 * Only the id and stato conditions omit data_stop IS NULL, so a search by id can reach a past
	 * comune.
	 */
	private static final String[] CONDIZIONI = { "istat_comune = ? AND data_stop IS NULL", "id_comune = ?",
			"sigla_provincia = ? AND data_stop IS NULL", "istat_provincia = ? AND data_stop IS NULL",
			"istat_regione = ? AND data_stop IS NULL", "cod_stato = ?" };

	/**
	 * Maps the row under the cursor. esegui advances the cursor itself, so an implementation must
	 * not call next.
	 */
	private interface Riga<T> {
		T leggi(ResultSet rs) throws SQLException;
	}

	/**
	 * Filled once in the constructor and only read afterwards, by connetti.
	 */
	private final Properties settings = new Properties();

	/**
	 * Loads the settings from the classpath root. An IOException becomes an UncheckedIOException,
	 * so the constructor declares no checked exception.
	 */
	public TavtImpl() {
		try (InputStream in = TavtImpl.class.getResourceAsStream("/tavt.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Opens a new connection on each call, from the jdbc.url, jdbc.user and jdbc.password
	 * settings; the caller closes it.
	 */
	private Connection connetti() throws SQLException {
		return DriverManager.getConnection(settings.getProperty("jdbc.url"), settings.getProperty("jdbc.user"),
				settings.getProperty("jdbc.password"));
	}

	/**
	 * Runs one query on a connection of its own, which try-with-resources closes even when mapping
	 * fails. Any SQLException, whether from connecting, binding or reading, becomes a CSIException
	 * carrying its message.
	 */
	private <T> List<T> elenco(String sql, Riga<T> riga, Object... param) throws CSIException {
		try (Connection con = connetti()) {
			return esegui(con, sql, riga, param);
		} catch (SQLException e) {
			throw new CSIException(e.getMessage());
		}
	}

	/**
	 * Shared by elenco and by the methods that run several queries on one connection. Parameters
	 * bind in order from index 1, so the varargs must follow the placeholders, and a query with no
	 * placeholders takes none. Returns every row mapped, possibly as an empty list.
	 */
	private static <T> List<T> esegui(Connection con, String sql, Riga<T> riga, Object... param) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < param.length; i++)
				ps.setObject(i + 1, param[i]);
			List<T> righe = new ArrayList<>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next())
					righe.add(riga.leggi(rs));
			}
			return righe;
		}
	}

	/**
	 * Empty means null, the empty string or an array of length zero. A blank string or a numeric
	 * zero is not empty.
	 */
	private static boolean vuoto(Object valore) {
		return valore == null || "".equals(valore) || (valore instanceof Object[] && ((Object[]) valore).length == 0);
	}

	/**
	 * Throws NoParameterException naming the missing input. It runs before any query, so a missing
	 * input never reaches the database.
	 */
	private static void richiesto(Object valore, String nome) throws NoParameterException {
		if (vuoto(valore))
			throw new NoParameterException("Parametro mancante: " + nome);
	}

	/**
	 * Takes the first row, so the query's ORDER BY decides which row wins when several match, as
	 * with the latest year in the population queries.
	 */
	private static <T> T primo(List<T> righe) throws NoElementFoundException {
		if (righe.isEmpty())
			throw new NoElementFoundException("Nessun elemento trovato");
		return righe.get(0);
	}

	/**
	 * Calls primo only for its empty check, so an empty list throws instead of giving an empty
	 * array.
	 */
	private static <T> T[] tutti(List<T> righe, T[] tipo) throws NoElementFoundException {
		primo(righe);
		return righe.toArray(tipo);
	}

	/**
	 * Builds a half-open validity test, with the start included and the stop excluded; both
	 * placeholders take the reference date. For example, a row with data_stop 2010-01-01 matches
	 * 2009-12-31 but not 2010-01-01. An open row (stop null) matches any date from its start.
	 */
	private static String valido(String inizio, String fine) {
		return inizio + " <= ? AND (" + fine + " IS NULL OR ? < " + fine + ")";
	}

	/**
	 * Reads by name, so it works on any row that carries REG_COLS, whether from a regione,
	 * provincia or comune query.
	 */
	private static Regione regione(ResultSet rs) throws SQLException {
		return new Regione(rs.getString("istat_regione"), rs.getString("desc_regione"),
				new Stato(rs.getString("cod_stato"), rs.getString("desc_stato")));
	}

	private static Provincia provincia(ResultSet rs) throws SQLException {
		return new Provincia(rs.getString("istat_provincia"), rs.getString("desc_provincia"),
				rs.getString("sigla_provincia"), regione(rs));
	}

	/**
	 * Reads COM_COLS by name and nests the provincia built from the same row; the dates stay
	 * strings here.
	 */
	private static Comune comune(ResultSet rs) throws SQLException {
		return new Comune(rs.getString("ro_status"), rs.getString("id_comune"), rs.getString("id_comune_next"),
				rs.getString("id_comune_prev"), rs.getString("data_start"), rs.getString("data_stop"),
				rs.getString("cod_catasto"), rs.getString("istat_comune"), rs.getString("desc_comune"), rs.getString("cap"),
				rs.getString("altitudine"), rs.getString("superficie_hm2"), rs.getString("istat_zona_altimetrica"),
				rs.getString("desc_zona_altimetrica"), provincia(rs));
	}

	/**
	 * The sede comune is built only when id_comune is not null, because its LEFT JOIN yields null
	 * columns for an azienda without a sede.
	 */
	private static AziendaSanitaria asl(ResultSet rs) throws SQLException {
		return new AziendaSanitaria(rs.getString("id_azienda"), rs.getString("id_azienda_next"), rs.getString("id_azienda_prev"),
				rs.getDate("asl_start"), rs.getDate("asl_stop"), rs.getString("asl_status"), rs.getString("regione_asl"),
				rs.getString("desc_regione_asl"), rs.getString("cod_asl"), rs.getString("denominazione_asl"),
				rs.getString("indirizzo"), rs.getString("id_comune") == null ? null : comune(rs));
	}

	/**
	 * Leaves the list of comuni null; only selInfoComMontana fills it.
	 */
	private static ComunitaMontana comunitaMontana(ResultSet rs) throws SQLException {
		return new ComunitaMontana(rs.getString("cod_comunita_montana"), rs.getString("desc_comunita_montana"),
				rs.getString("desc_comunita_montana_statuto"), null);
	}

	/**
	 * Reads the first 13 columns of SEL_LIM by position, then the comunita and comune by name from
	 * the same row.
	 */
	private static LimitiAmmMontani limitiAmmMontani(ResultSet rs) throws SQLException {
		return new LimitiAmmMontani(rs.getString(1), rs.getString(2), rs.getString(3), rs.getDate(4), rs.getDate(5),
				rs.getInt(6), rs.getInt(7), rs.getInt(8), rs.getInt(9), rs.getInt(10), rs.getInt(11), rs.getString(12),
				rs.getString(13), comunitaMontana(rs), comune(rs));
	}

	/**
	 * Positional: year, male, female and total, the order that both SEL_POP and the SUM query of
	 * selPopRegione return.
	 */
	private static Popolazione popolazione(ResultSet rs) throws SQLException {
		return new Popolazione(rs.getInt(1), rs.getInt(2), rs.getInt(3), rs.getInt(4));
	}

	private static StatoEstero statoEstero(ResultSet rs) throws SQLException {
		return new StatoEstero(rs.getString(1), rs.getString(2), rs.getDate(3), rs.getDate(4), rs.getString(5), rs.getInt(6));
	}

	/**
	 * Returns an empty array when nothing matches, unlike the methods that go through tutti.
	 */
	public Regione[] selRegAttuali() throws CSIException {
		return elenco(SEL_REG + " WHERE r.data_stop IS NULL ORDER BY r.istat_regione", TavtImpl::regione).toArray(new Regione[0]);
	}

	/**
	 * Checks only the regione here; selProvinceByRegione checks its ISTAT code.
	 */
	public Provincia[] selProvRegione(Regione regione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(regione, "regione");
		return selProvinceByRegione(regione.getIstatRegione());
	}

	/**
	 * Sums the population of every comune of the regione per year, reached through comune and
	 * provincia. Years are sorted descending, so primo returns the latest one.
	 */
	public Popolazione selPopRegione(Regione regione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(regione, "regione");
		richiesto(regione.getIstatRegione(), "istatRegione");
		return primo(elenco("SELECT po.anno, SUM(po.pop_maschile), SUM(po.pop_femminile), SUM(po.pop_totale) FROM popolazione po"
				+ " JOIN comune c ON c.id_comune = po.id_comune JOIN provincia p ON p.istat_provincia = c.istat_provincia"
				+ " WHERE p.istat_regione = ? GROUP BY po.anno ORDER BY po.anno DESC", TavtImpl::popolazione, regione.getIstatRegione()));
	}

	/**
	 * Has no data_stop filter, so a suppressed regione is still found.
	 */
	public Regione selInfoRegione(Regione regione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(regione, "regione");
		richiesto(regione.getIstatRegione(), "istatRegione");
		return primo(elenco(SEL_REG + " WHERE r.istat_regione = ?", TavtImpl::regione, regione.getIstatRegione()));
	}

	/**
	 * Shared by selComuniStato and selElencoComStato. The status is required. The provincia filter
	 * applies only when a provincia with a code is given, and that code is bound twice for the IS
	 * NULL test.
	 */
	private List<Comune> comuniStato(Comune comune) throws CSIException, NoParameterException {
		richiesto(comune, "comune");
		richiesto(comune.getRoStatus(), "roStatus");
		String provincia = comune.getProvComune() == null ? null : comune.getProvComune().getIstatProvincia();
		return elenco(SEL_COM + " WHERE c.ro_status = ? AND (? IS NULL OR c.istat_provincia = ?) ORDER BY c.istat_comune",
				TavtImpl::comune, comune.getRoStatus(), provincia, provincia);
	}

	/**
	 * Throws NoElementFoundException when nothing matches, while selElencoComStato returns an
	 * empty array for the same input.
	 */
	public Comune[] selComuniStato(Comune comune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		return tutti(comuniStato(comune), new Comune[0]);
	}

	/**
	 * Has no date filter, so a past provincia code is found too.
	 */
	public Provincia selInfoProvincia(Provincia provincia) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(provincia, "provincia");
		richiesto(provincia.getIstatProvincia(), "istatProvincia");
		return primo(elenco(SEL_PROV + " WHERE p.istat_provincia = ?", TavtImpl::provincia, provincia.getIstatProvincia()));
	}

	public Provincia[] selProvAttuali() throws CSIException {
		return elenco(SEL_PROV + " WHERE p.data_stop IS NULL ORDER BY p.istat_provincia", TavtImpl::provincia).toArray(new Provincia[0]);
	}

	/**
	 * The comune is optional. With no comune or no id, the IS NULL test keeps every azienda of the
	 * status; otherwise only those linked to that comune in asl_comune remain.
	 */
	public AziendaSanitaria[] selAslStato(Comune comune, AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(asl, "asl");
		richiesto(asl.getRoStatus(), "roStatus");
		String idComune = comune == null ? null : comune.getIdComune();
		return tutti(elenco(SEL_ASL + " WHERE a.ro_status = ? AND (? IS NULL OR a.id_azienda IN"
				+ " (SELECT id_azienda FROM asl_comune WHERE id_comune = ?)) ORDER BY a.cod_asl", TavtImpl::asl,
				asl.getRoStatus(), idComune, idComune), new AziendaSanitaria[0]);
	}

	public AziendaSanitaria[] selAslStatoRegione(AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(asl, "asl");
		richiesto(asl.getRoStatus(), "roStatus");
		richiesto(asl.getRegioneAsl(), "regioneAsl");
		return tutti(elenco(SEL_ASL + " WHERE a.ro_status = ? AND a.regione_asl = ? ORDER BY a.cod_asl", TavtImpl::asl,
				asl.getRoStatus(), asl.getRegioneAsl()), new AziendaSanitaria[0]);
	}

	/**
	 * An idAzienda takes precedence and may reach a past azienda. Otherwise codAsl is required,
	 * and only the current azienda with that code matches.
	 */
	public AziendaSanitaria selInfoAsl(AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(asl, "asl");
		if (!vuoto(asl.getIdAzienda()))
			return primo(elenco(SEL_ASL + " WHERE a.id_azienda = ?", TavtImpl::asl, asl.getIdAzienda()));
		richiesto(asl.getCodAsl(), "idAzienda o codAsl");
		return primo(elenco(SEL_ASL + " WHERE a.cod_asl = ? AND a.data_stop IS NULL", TavtImpl::asl, asl.getCodAsl()));
	}

	public Comune[] selComStatoAsl(AziendaSanitaria asl) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(asl, "asl");
		richiesto(asl.getIdAzienda(), "idAzienda");
		richiesto(asl.getRoStatus(), "roStatus");
		return tutti(elenco(SEL_COM + " JOIN asl_comune ac ON ac.id_comune = c.id_comune WHERE ac.id_azienda = ?"
				+ " AND c.ro_status = ? ORDER BY c.istat_comune", TavtImpl::comune, asl.getIdAzienda(), asl.getRoStatus()), new Comune[0]);
	}

	public ComunitaMontana[] selComMontProvincia(Provincia provincia) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(provincia, "provincia");
		richiesto(provincia.getIstatProvincia(), "istatProvincia");
		return tutti(elenco(SEL_CM + " WHERE cm.istat_provincia = ? ORDER BY cm.cod_comunita_montana",
				TavtImpl::comunitaMontana, provincia.getIstatProvincia()), new ComunitaMontana[0]);
	}

	/**
	 * The comune only carries a status filter; a null comune or a null status returns comuni of
	 * every status.
	 */
	public Comune[] selComComunita(ComunitaMontana com_montana, Comune com) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(com_montana, "com_montana");
		richiesto(com_montana.getCodComunitaMontana(), "codComunitaMontana");
		String stato = com == null ? null : com.getRoStatus();
		return tutti(elenco(COMUNI_CM, TavtImpl::comune, com_montana.getCodComunitaMontana(), stato, stato), new Comune[0]);
	}

	/**
	 * Returns the current limit of the comune, with its comunita and comune read from the same
	 * row.
	 */
	public LimitiAmmMontani selInfoComComunita(Comune comune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(comune, "comune");
		richiesto(comune.getIdComune(), "idComune");
		return primo(elenco(SEL_LIM + " WHERE l.id_comune = ? AND l.data_stop IS NULL", TavtImpl::limitiAmmMontani, comune.getIdComune()));
	}

	/**
	 * Runs both queries on one connection. If the comunita is missing, primo throws before the
	 * second query runs. If it has no current comuni, the list is an empty array, not null.
	 * Passing null twice disables the status filter of COMUNI_CM.
	 */
	public ComunitaMontana selInfoComMontana(ComunitaMontana com_montana) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(com_montana, "com_montana");
		String codice = com_montana.getCodComunitaMontana();
		richiesto(codice, "codComunitaMontana");
		try (Connection con = connetti()) {
			ComunitaMontana trovata = primo(esegui(con, SEL_CM + " WHERE cm.cod_comunita_montana = ?",
					TavtImpl::comunitaMontana, codice));
			trovata.setComuniComunitaMontana(esegui(con, COMUNI_CM, TavtImpl::comune, codice, null, null).toArray(new Comune[0]));
			return trovata;
		} catch (SQLException e) {
			throw new CSIException(e.getMessage());
		}
	}

	/**
	 * Sums the current limits of one comunita. The data_stop test sits in the LEFT JOIN, so a
	 * comunita with no current limits still gives one row, whose null sums getInt reads as 0. An
	 * unknown code gives no row and so NoElementFoundException. The mapper reads the three CM_COLS
	 * by name and the sums at positions 4 to 9.
	 */
	public LimitiAmmMontani selInfoLimAmmMontani(ComunitaMontana com_montana) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(com_montana, "com_montana");
		richiesto(com_montana.getCodComunitaMontana(), "codComunitaMontana");
		return primo(elenco("SELECT " + CM_COLS + ", SUM(l.superficie_tot), SUM(l.superficie_tot_psr), SUM(l.superficie_montana_uncem),"
				+ " SUM(l.superficie_montana_psr), SUM(l.superficie_coll), SUM(l.superficie_pian) FROM comunita_montana cm"
				+ " LEFT JOIN limiti_amm_montani l ON l.cod_comunita_montana = cm.cod_comunita_montana AND l.data_stop IS NULL"
				+ " WHERE cm.cod_comunita_montana = ? GROUP BY " + CM_COLS,
				rs -> new LimitiAmmMontani(null, null, null, null, null, rs.getInt(4), rs.getInt(5), rs.getInt(6), rs.getInt(7),
						rs.getInt(8), rs.getInt(9), null, null, comunitaMontana(rs), null),
				com_montana.getCodComunitaMontana()));
	}

	/**
	 * Tries the keys in order: idComune (any period), then the ISTAT code through
	 * selComuneByCodIstat (current only), then the cadastral code (current only). The last
	 * richiesto fires only when all three are empty.
	 */
	public Comune selInfoComune(Comune com) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(com, "comune");
		if (!vuoto(com.getIdComune()))
			return primo(elenco(SEL_COM + " WHERE c.id_comune = ?", TavtImpl::comune, com.getIdComune()));
		if (!vuoto(com.getIstatComune()))
			return selComuneByCodIstat(com.getIstatComune());
		richiesto(com.getCodCatasto(), "idComune, istatComune o codCatasto");
		return primo(elenco(SEL_COM + " WHERE c.cod_catasto = ? AND c.data_stop IS NULL", TavtImpl::comune, com.getCodCatasto()));
	}

	/**
	 * Sorted latest year first, so primo returns the most recent population.
	 */
	public Popolazione selPopComune(Comune com) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(com, "comune");
		richiesto(com.getIdComune(), "idComune");
		return primo(elenco(SEL_POP + " WHERE id_comune = ? ORDER BY anno DESC", TavtImpl::popolazione, com.getIdComune()));
	}

	/**
	 * Runs the same query as selComuniStato, but an empty result gives an empty array.
	 */
	public Comune[] selElencoComStato(Comune comune) throws CSIException, NoParameterException, NotCompatibleParamException {
		return comuniStato(comune).toArray(new Comune[0]);
	}

	/**
	 * Reports a failing connection or query as false instead of throwing.
	 */
	public boolean testResources() throws CSIException {
		try {
			elenco("SELECT 1", rs -> rs.getInt(1));
			return true;
		} catch (CSIException e) {
			return false;
		}
	}

	/**
	 * Answers without touching the database; testResources is the check that reaches it.
	 */
	public boolean isAlive() throws CSIException {
		return true;
	}

	/**
	 * The parameters are the code, then the date twice for the two placeholders of valido.
	 */
	public StatoEstero selStatoByCodIstatStorica(String codIstat, Date dataRiferimento) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(codIstat, "codIstat");
		richiesto(dataRiferimento, "dataRiferimento");
		return primo(elenco(SEL_STATO + "cod_istat = ? AND " + valido("inizio_validita", "fine_validita"),
				TavtImpl::statoEstero, codIstat, dataRiferimento, dataRiferimento));
	}

	public StatoEstero selStatoByCodIstat(String codIstat) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(codIstat, "codIstat");
		return primo(elenco(SEL_STATO + "cod_istat = ? AND fine_validita IS NULL", TavtImpl::statoEstero, codIstat));
	}

	/**
	 * Compares the current name only, ignoring case, so a name that was valid only in the past is
	 * not found.
	 */
	public StatoEstero selStatoByDescr(String descrizione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(descrizione, "descrizione");
		return primo(elenco(SEL_STATO + "LOWER(descr_stato) = LOWER(?) AND fine_validita IS NULL", TavtImpl::statoEstero, descrizione));
	}

	public Provincia[] selProvinceByRegione(String codIstatRegione) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(codIstatRegione, "istatRegione");
		return tutti(elenco(SEL_PROV + " WHERE p.istat_regione = ? AND p.data_stop IS NULL ORDER BY p.istat_provincia",
				TavtImpl::provincia, codIstatRegione), new Provincia[0]);
	}

	/**
	 * Binds the code or sigla twice for PROV_CODICE_O_SIGLA, then the date twice for valido: four
	 * values for four placeholders.
	 */
	public Provincia selProvinciaByCodIstatOrSiglaStorico(String codIstatOrSiglaProv, Date dataRif) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(codIstatOrSiglaProv, "codIstatOrSiglaProv");
		richiesto(dataRif, "dataRif");
		return primo(elenco(SEL_PROV + PROV_CODICE_O_SIGLA + valido("p.data_start", "p.data_stop"), TavtImpl::provincia, codIstatOrSiglaProv,
				codIstatOrSiglaProv, dataRif, dataRif));
	}

	/**
	 * Matches the current provincia only, so a past code finds nothing.
	 */
	public Provincia selProvinciaByCodIstatOrSigla(String codIstatOrSiglaProv) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(codIstatOrSiglaProv, "codIstatOrSiglaProv");
		return primo(elenco(SEL_PROV + PROV_CODICE_O_SIGLA + "p.data_stop IS NULL", TavtImpl::provincia, codIstatOrSiglaProv,
				codIstatOrSiglaProv));
	}

	/**
	 * Filters on the sigla through the joined provincia and keeps current comuni only.
	 */
	public Comune[] selComuniByProvincia(String siglaProvincia) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(siglaProvincia, "siglaProvincia");
		return tutti(elenco(SEL_COM + " WHERE p.sigla_provincia = ? AND c.data_stop IS NULL ORDER BY c.istat_comune",
				TavtImpl::comune, siglaProvincia), new Comune[0]);
	}

	/**
	 * Has no date filter, so any period of the comune can be read by its id.
	 */
	public Comune selComuneByIdComune(Long idComune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(idComune, "idComune");
		return primo(elenco(SEL_COM + " WHERE c.id_comune = ?", TavtImpl::comune, idComune));
	}

	/**
	 * LOCATE gives the 1-based position of the text, or 0 when it is absent. For mon in moncalieri
	 * the position is 1, so types 1 and 2 match; ieri sits at 7, so only type 2 matches. The text
	 * is not a pattern, so no character in it is special.
	 */
	public Comune[] selComuniByDescr(String descrizioneComune, int tipoRicerca) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(descrizioneComune, "descrizioneComune");
		// Checked before indexing RICERCA_DESCR, so a bad type fails as
		// NotCompatibleParamException rather than ArrayIndexOutOfBoundsException.
		if (tipoRicerca < 0 || tipoRicerca >= RICERCA_DESCR.length)
			throw new NotCompatibleParamException("tipoRicerca non ammesso: " + tipoRicerca);
		return tutti(elenco(SEL_COM + " WHERE " + RICERCA_DESCR[tipoRicerca] + " AND c.data_stop IS NULL ORDER BY c.istat_comune",
				TavtImpl::comune, descrizioneComune), new Comune[0]);
	}

	public Comune selComuneByCodIstatStorica(String codIstatComune, Date dataRif) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(codIstatComune, "codIstatComune");
		richiesto(dataRif, "dataRif");
		return primo(elenco(SEL_COM + " WHERE c.istat_comune = ? AND " + valido("c.data_start", "c.data_stop"), TavtImpl::comune, codIstatComune, dataRif, dataRif));
	}

	public Comune selComuneByCodIstat(String codIstatComune) throws CSIException, NoElementFoundException, NoParameterException, NotCompatibleParamException {
		richiesto(codIstatComune, "codIstatComune");
		return primo(elenco(SEL_COM + " WHERE c.istat_comune = ? AND c.data_stop IS NULL", TavtImpl::comune, codIstatComune));
	}

	/**
	 * Resolves each requested limit on one shared connection. The result has the same length and
	 * order as the input, with null where nothing matched. An invalid element stops the whole call
	 * with an exception, and an empty array fails richiesto.
	 */
	public LimiteAmmGenerico[] selLimitiAmmGenerici(LimiteAmmGenerico[] limitiAmmGenerici) throws CSIException, NoParameterException, NotCompatibleParamException {
		richiesto(limitiAmmGenerici, "limitiAmmGenerici");
		LimiteAmmGenerico[] trovati = new LimiteAmmGenerico[limitiAmmGenerici.length];
		try (Connection con = connetti()) {
			for (int i = 0; i < trovati.length; i++) {
				LimiteAmmGenerico cercato = limitiAmmGenerici[i];
				richiesto(cercato, "limitiAmmGenerici[" + i + "]");
				String criterio = cercato.getCriterioRicerca();
				richiesto(criterio, "criterioRicerca");
				// Indexes CRITERI, LIVELLI and CONDIZIONI together; an unknown criterion gives -1.
				int c = CRITERI.indexOf(criterio);
				if (c < 0)
					throw new NotCompatibleParamException("criterioRicerca non ammesso: " + criterio);
				// Takes the id for a search by comune id, the sigla for a search by sigla, and the
				// ISTAT code for every other criterion.
				String valore = criterio.equals(LimiteAmmGenerico.RICERCA_COMUNE_DA_ID) ? cercato.getId()
						: criterio.equals(LimiteAmmGenerico.RICERCA_PROVINCIA_DA_SIGLA) ? cercato.getSigla() : cercato.getCodiceIstat();
				richiesto(valore, "valore di " + criterio);
				trovati[i] = limite(con, criterio, LIVELLI[c], CONDIZIONI[c], valore, true);
			}
		} catch (SQLException e) {
			throw new CSIException(e.getMessage());
		}
		return trovati;
	}

	/**
	 * The limit of the given level, with its capoluogo and, up to the stato, its appartenenza when
	 * legami is set; null when not found.
	 */
	private static LimiteAmmGenerico limite(Connection con, String criterio, int livello, String condizione, String valore,
			boolean legami) throws SQLException {
		// The lambda runs for each row while the outer result set is still open, and its recursive
		// calls run further queries on the same connection. Only the first row is returned.
		List<LimiteAmmGenerico> trovati = esegui(con, LIMITI[livello] + condizione, rs -> {
			LimiteAmmGenerico limite = new LimiteAmmGenerico(criterio, TIPI[livello], rs.getString(1), rs.getString(4),
					rs.getString(6), rs.getString(5), rs.getString(2), rs.getDate(3), null, null);
			// Looks up the capoluogo as a current comune by its ISTAT code with legami false, so
			// it carries neither a capoluogo nor an appartenenza; this also ends the recursion on
			// that branch.
			if (legami && rs.getString(7) != null)
				limite.setCapoluogo(limite(con, criterio, 0, CONDIZIONI[0], rs.getString(7), false));
			// Climbs one level using column 8 as the key, for example comune to provincia to
			// regione to stato. At the stato, level 3 equals CHIAVI.length and the climb stops.
			if (legami && livello < CHIAVI.length)
				limite.setAppartenenza(limite(con, criterio, livello + 1, CHIAVI[livello], rs.getString(8), true));
			return limite;
		}, valore);
		// Returns null rather than throwing, so selLimitiAmmGenerici can leave a gap for an
		// unmatched element.
		return trovati.isEmpty() ? null : trovati.get(0);
	}

}
