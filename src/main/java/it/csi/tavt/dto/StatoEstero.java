/*
 * Serializable record of a foreign state: its Istat code, description, validity dates, continent
 * and an int status. The only constructor takes all six values at once, so an instance is never
 * built empty; each field can still be replaced later through its setter.
 */
package it.csi.tavt.dto;

import java.io.Serializable;
import java.util.Date;

public class StatoEstero implements Serializable {

	private String codIstat;
	private String descrStato;
	/**
	 * The start of the validity period; together with fineValidita it bounds the period the record
	 * applies to, and either Date may be null, since nothing here checks them.
	 */
	private Date inizioValidita;
	private Date fineValidita;
	private String continente;
	/**
	 * A primitive int, so unlike the other fields it is never null.
	 */
	private int status;
	
	public StatoEstero(String codIstat, String descrStato, Date inizioValidita, Date fineValidita,
			String continente, int status){
		
		this.codIstat = codIstat;
		this.descrStato = descrStato;
		this.inizioValidita = inizioValidita;
		this.fineValidita = fineValidita;
		this.continente = continente;
		this.status = status;
	}
	
	public String getCodIstat() {
		return codIstat;
	}
	
	public void setCodIstat(String codIstat) {
		this.codIstat = codIstat;
	}
	
	public String getDescrStato() {
		return descrStato;
	}
	
	public void setDescrStato(String descrStato) {
		this.descrStato = descrStato;
	}
	
	public Date getInizioValidita() {
		return inizioValidita;
	}
	
	public void setInizioValidita(Date inizioValidita) {
		this.inizioValidita = inizioValidita;
	}
	
	public Date getFineValidita() {
		return fineValidita;
	}
	
	public void setFineValidita(Date fineValidita) {
		this.fineValidita = fineValidita;
	}
	
	public String getContinente() {
		return continente;
	}
	
	public void setContinente(String continente) {
		this.continente = continente;
	}
	
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
}
