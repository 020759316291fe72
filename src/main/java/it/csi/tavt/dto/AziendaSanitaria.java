/*
 * Serializable holder for one health-authority record: identifiers, links to next and previous
 * ids, validity dates, status, region, code, name, address and a seat municipality. Callers fill
 * it through one of six constructors, each setting a different subset of fields, or through
 * setters; anything not set stays null. There is no validation and no derived value: every getter
 * returns exactly what was last stored, and the Date and Comune objects are shared with the caller
 * rather than copied.
 */
package it.csi.tavt.dto;

import java.io.Serializable;
import java.util.Date;

public class AziendaSanitaria implements Serializable {

	private String idAzienda;
	/**
	 * Next and previous ids are plain strings; no code here looks them up or keeps the two
	 * directions consistent.
	 */
	private String idAziendaNext;
	private String idAziendaPrev;
	/**
	 * Start and stop dates may both stay null, and nothing checks that the start comes before the
	 * stop.
	 */
	private Date dataStart = null;
	private Date dataStop = null;
	/**
	 * Most constructors take this status as their first argument, ahead of the ids.
	 */
	private String roStatus = null;
	private String regioneAsl = null;
	private String descRegioneAsl = null;
	private String codAsl = null;
	private String denominazioneAsl = null;
	private String indirizzo = null;
	/**
	 * The same Comune instance the caller passes is kept, so changes made to it elsewhere show up
	 * here.
	 */
	private Comune comuneSede = null;

	public AziendaSanitaria() {
	}

	public AziendaSanitaria(String rStatus) {
		this.roStatus = rStatus;
	}

	public AziendaSanitaria(String rStatus, Comune com) {
		this.roStatus = rStatus;
		this.comuneSede = com;
	}

	/**
	 * Argument order is status, id, code; all three are Strings, so swapped arguments compile
	 * without error.
	 */
	public AziendaSanitaria(String rStatus, String idAzienda, String codAsl) {
		this.roStatus = rStatus;
		this.idAzienda = idAzienda;
		this.codAsl = codAsl;
	}

	public AziendaSanitaria(String IdAzienda, String IdAziendaNext, String IdAziendaPrev, Date DStart, Date DStop,
			String RStatus, String RegioneAsl, String DescRegioneAsl, String CodAsl, String DenominazioneAsl,
			String Indirizzo, Comune ComuneSede) {

		this.idAzienda = IdAzienda;
		this.idAziendaNext = IdAziendaNext;
		this.idAziendaPrev = IdAziendaPrev;
		this.dataStart = DStart;
		this.dataStop = DStop;
		this.roStatus = RStatus;
		this.regioneAsl = RegioneAsl;
		this.descRegioneAsl = DescRegioneAsl;
		this.codAsl = CodAsl;
		this.denominazioneAsl = DenominazioneAsl;
		this.indirizzo = Indirizzo;
		this.comuneSede = ComuneSede;
	}

	/**
	 * This constructor takes region before code, while the five-argument one below takes code
	 * before region; since both are Strings, mixing the two orders swaps the values silently.
	 */
	public AziendaSanitaria(String IdAzienda, String RegioneAsl, String CodAsl, String DenominazioneAsl) {

		this.idAzienda = IdAzienda;
		this.regioneAsl = RegioneAsl;
		this.codAsl = CodAsl;
		this.denominazioneAsl = DenominazioneAsl;
	}

	/**
	 * Order here is id, code, region, name, seat municipality.
	 */
	public AziendaSanitaria(String IdAzienda, String CodAsl, String RegioneAsl, String DenominazioneAsl,
			Comune ComuneSede) {

		this.idAzienda = IdAzienda;
		this.regioneAsl = RegioneAsl;
		this.codAsl = CodAsl;
		this.denominazioneAsl = DenominazioneAsl;
		this.comuneSede = ComuneSede;
	}

	public String getIdAzienda() {
		return idAzienda;
	}

	public String getIdAziendaNext() {
		return idAziendaNext;
	}

	public String getIdAziendaPrev() {
		return idAziendaPrev;
	}

	public String getRegioneAsl() {
		return regioneAsl;
	}

	public String getDescRegioneAsl() {
		return descRegioneAsl;
	}

	public String getCodAsl() {
		return codAsl;
	}

	public String getDenominazioneAsl() {
		return denominazioneAsl;
	}

	public String getIndirizzo() {
		return indirizzo;
	}

	public Comune getComuneSede() {
		return comuneSede;
	}

	public void setIdAzienda(String idAz) {
		this.idAzienda = idAz;
	}

	public void setIdAziendaNext(String idAzN) {
		this.idAziendaNext = idAzN;
	}

	public void setIdAziendaPrev(String idAzP) {
		this.idAziendaPrev = idAzP;
	}

	public void setRegioneAsl(String regAsl) {
		this.regioneAsl = regAsl;
	}

	public void setDescRegioneAsl(String descReg) {
		this.descRegioneAsl = descReg;
	}

	public void setCodAsl(String cod) {
		this.codAsl = cod;
	}

	public void setDenominazioneAsl(String denAsl) {
		this.denominazioneAsl = denAsl;
	}

	public void setIndirizzo(String ind) {
		this.indirizzo = ind;
	}

	public void setComuneSede(Comune Com) {
		this.comuneSede = Com;
	}

	/**
	 * The stored Date object itself is returned, so a caller that changes it also changes this
	 * record.
	 */
	public Date getDataStart() {

		return dataStart;
	}

	public Date getDataStop() {

		return dataStop;
	}

	public void setDataStart(Date dStart) {
		this.dataStart = dStart;

	}

	public void setDataStop(Date dStop) {
		this.dataStop = dStop;

	}
	

	public void setRoStatus(String rStatus) {

		
		this.roStatus = rStatus;
	} 
	
	public String getRoStatus() {
		return roStatus;
	} 

}
