/*
 * Serializable pair of a state code and its description, filled either through the two-argument
 * constructor or, after the no-argument constructor, through the two setters.
 */
package it.csi.tavt.dto;

import java.io.Serializable;

public class Stato implements Serializable {

	private String codStato;
	private String descStato;
	
	public Stato() {
		
	}
	
	public Stato(String codStato, String descStato) {
		this.codStato = codStato;
		this.descStato = descStato;
	}

	public String getCodStato() {
		return codStato;
	}

	public String getDescStato() {
		return descStato;
	}

	public void setCodStato(String codStato) {
		this.codStato = codStato;
	}

	public void setDescStato(String descStato) {
		this.descStato = descStato;
	}
}
