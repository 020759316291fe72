/*
 * Serializable holder for a region's ISTAT code, description and Stato reference; it is the link
 * between a Provincia and its Stato. Three constructors set none, two or all three fields.
 */
package it.csi.tavt.dto;

import java.io.Serializable;

public class Regione implements Serializable {

	private String istatRegione = null;
	private String descRegione = null;
	private Stato statoRegione = null;

	public Regione() {

	}

	/**
	 * Leaves statoRegione null, so any caller walking from the region up to the state must check
	 * for null.
	 */
	public Regione(String ist, String des) {

		this.istatRegione = ist;
		this.descRegione = des;
	}

	public Regione(String ist, String des, Stato stato) {

		this.istatRegione = ist;
		this.descRegione = des;
		this.statoRegione = stato;
	}

	public String getIstatRegione() {
		return istatRegione;
	}

	public String getDescRegione() {
		return descRegione;
	}

	public Stato getStatoRegione() {
		return statoRegione;
	}
	
	public void setIstatRegione(String ist){
		this.istatRegione = ist;
	}
	
	public void setDescRegione(String des){
		this.descRegione = des;
	}
	
	public void setStatoRegione(Stato st){
		this.statoRegione = st;
	}
}
