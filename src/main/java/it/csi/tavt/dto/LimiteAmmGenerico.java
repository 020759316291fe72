/*
 * Represents one administrative unit at any level, carrying an ISTAT code, id, abbreviation,
 * postal code, description and start-of-validity date. It can be built as a search key: the
 * two-String constructor calls setLimitePerRicerca, which stores the criterion and puts the search
 * value in the one field that criterion uses. Units are linked upward through appartenenza, and
 * getAppartenenza(String) follows that chain one to three steps, depending on the single-letter
 * type in tipoOggetto.
 */
package it.csi.tavt.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe che rappresenta il generico limite amministrativo con il suo codice ISTAT
 */
public class LimiteAmmGenerico implements Serializable {

	// codice ISTAT del generico limite amministrativo
	private String codiceIstat;
	private String descrizione;
	private Date dtInizioValidita;
	private String sigla;
	private String cap;
	// tipo: Stato, Regione, Provincia, Comune
	private String tipoOggetto;
	/**
	 * Holds one of the RICERCA_ constants when the object is used as a search key.
	 */
	private String criterioRicerca;
	
	private String id;

	/**
	 * Another unit of the same class; nothing in this class reads it.
	 */
	private LimiteAmmGenerico capoluogo;
	/**
	 * Parent unit. getAppartenenza(String) walks this link repeatedly, so each level must be
	 * filled up to the one asked for.
	 */
	private LimiteAmmGenerico appartenenza;
	
	/**
	 * setLimitePerRicerca compares the criterion against these constants with equals, so an exact,
	 * case-sensitive match is required.
	 */
	public final static String RICERCA_COMUNE_DA_ISTAT = "C_ISTAT";
	public final static String RICERCA_COMUNE_DA_ID = "C_ID";
	public final static String RICERCA_PROVINCIA_DA_SIGLA = "PROV_SGL";
	public final static String RICERCA_PROVINCIA_DA_ISTAT = "PROV_ISTAT";
	public final static String RICERCA_REGIONE_DA_ISTAT = "REG";
	public final static String RICERCA_STATO_DA_ISTAT = "STATO";
	
	/**
	 * These values are compared with the tipoAppartenenza argument, while tipoOggetto is compared
	 * with the letters "C", "P" and "R".
	 */
	public final static String PROVINCIA = "Provincia";
	public final static String REGIONE = "Regione";
	public final static String STATO = "Stato";
	
	/**costruttore generico*/
	public LimiteAmmGenerico(){
	}
	
	/**costruttore per ricerca*/
	public LimiteAmmGenerico(String criterioRicerca, String valoreRicerca){
		// criterioRicerca must not be null, because setLimitePerRicerca calls equals on it and
		// would throw NullPointerException.
		setLimitePerRicerca(criterioRicerca, valoreRicerca);
	}
	
	/**
	 * Argument order is criterion, type, ISTAT code, id, abbreviation, postal code, description;
	 * all of these are Strings, so the order is not checked by the compiler.
	 */
	public LimiteAmmGenerico(String criterioRicerca,String tipoOggetto, String codiceIstat,  String id,
			String sigla, String cap, String descrizione,
			Date dtInizioValidita, LimiteAmmGenerico capoluogo,
			LimiteAmmGenerico appartenenza) {
		super();
		this.criterioRicerca=criterioRicerca;
		this.tipoOggetto = tipoOggetto;
		this.codiceIstat = codiceIstat;
		this.id = id;
		this.sigla = sigla;
		this.cap = cap;
		this.descrizione = descrizione;
		this.dtInizioValidita = dtInizioValidita;
		this.capoluogo = capoluogo;
		this.appartenenza = appartenenza;
	}

	public LimiteAmmGenerico getAppartenenza() {
		return appartenenza;
	}

	public void setAppartenenza(LimiteAmmGenerico appartenenza) {
		this.appartenenza = appartenenza;
	}

	public LimiteAmmGenerico getCapoluogo() {
		return capoluogo;
	}

	public void setCapoluogo(LimiteAmmGenerico capoluogo) {
		this.capoluogo = capoluogo;
	}

	public String getCriterioRicerca() {
		return criterioRicerca;
	}

	public void setCriterioRicerca(String criterioRicerca) {
		this.criterioRicerca = criterioRicerca;
	}

	public String getCodiceIstat() {
		return codiceIstat;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public Date getDtInizioValidita() {
		return dtInizioValidita;
	}

	public String getSigla() {
		return sigla;
	}

	public String getCap() {
		return cap;
	}

	public String getTipoOggetto() {
		return tipoOggetto;
	}

	public void setCodiceIstat(String codiceIstat) {
		this.codiceIstat = codiceIstat;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setDtInizioValidita(Date dtInizioValidita) {
		this.dtInizioValidita = dtInizioValidita;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}

	public void setTipoOggetto(String tipoOggetto) {
		this.tipoOggetto = tipoOggetto;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}


	/**
	 * Stores the criterion, then copies the value into exactly one field. Any of the four ISTAT
	 * criteria goes to codiceIstat, C_ID to id and PROV_SGL to sigla. For example, ("C_ID","42")
	 * sets id to "42" and leaves codiceIstat as it was. An unknown criterion stores only the
	 * criterion and drops the value, and fields set earlier are never cleared.
	 */
	public void setLimitePerRicerca(String criterioRicerca, String valoreRicerca){
		this.criterioRicerca = criterioRicerca;
		if (criterioRicerca.equals(RICERCA_COMUNE_DA_ISTAT) || criterioRicerca.equals(RICERCA_PROVINCIA_DA_ISTAT)
				|| criterioRicerca.equals(RICERCA_REGIONE_DA_ISTAT) || criterioRicerca.equals(RICERCA_STATO_DA_ISTAT) ){
			this.codiceIstat = valoreRicerca;
		}
		if (criterioRicerca.equals(RICERCA_COMUNE_DA_ID)){
			this.id = valoreRicerca;
		}
		if (criterioRicerca.equals(RICERCA_PROVINCIA_DA_SIGLA)){
			this.sigla = valoreRicerca;
		}
	}
	
	
	/**
	 * restitusice l'appartenenza per tipo di oggetto
	 */
	public LimiteAmmGenerico getAppartenenza(String tipoAppartenenza){
		
		// A missing type on either side gives null rather than an exception.
		if ((tipoOggetto==null) || (tipoAppartenenza==null))
			return null;
		
		// For a municipality, Provincia is one step up, Regione two and Stato three. For example,
		// with type "C" and "Regione", the result is appartenenza.appartenenza. A null link
		// partway up makes the next call throw NullPointerException.
		if (tipoOggetto.equals("C")){
			if (tipoAppartenenza.equals(PROVINCIA))
				return getAppartenenza();
			if (tipoAppartenenza.equals(REGIONE))
				return getAppartenenza().getAppartenenza();
			if (tipoAppartenenza.equals(STATO))
				return getAppartenenza().getAppartenenza().getAppartenenza();
		}
		
		// For a province, Regione is one step up and Stato two; asking for "Provincia" falls
		// through to null.
		if (tipoOggetto.equals("P")){
			if (tipoAppartenenza.equals(REGIONE))
				return getAppartenenza();
			if (tipoAppartenenza.equals(STATO))
				return getAppartenenza().getAppartenenza();
		}
		
		// For a region, only Stato can be asked for, one step up.
		if (tipoOggetto.equals("R")){
			if (tipoAppartenenza.equals(STATO))
				return getAppartenenza();
		}
		
		// Any other type, such as a full word like "Comune", or any combination not matched above,
		// ends here with null.
		return null;
		
		
	}
	
}
