/*
 * Serializable holder for a province: ISTAT code, description, abbreviation and the Regione it
 * belongs to. It is the middle link between a Comune, which refers to it, and its Regione.
 * Constructors fill all fields or a single one, and setters replace values one at a time.
 */
package it.csi.tavt.dto;

import java.io.Serializable;

public class Provincia implements Serializable {

	private String istatProvincia = null;
	private String descProvincia = null;
	private String siglaProvincia = null;
	/**
	 * The Regione reference is shared with whoever passed it.
	 */
	private Regione regioneProvincia = null;

	public Provincia(String istatProv, String descProv, String siglaProv, Regione regione) {
		this.istatProvincia = istatProv;
		this.descProvincia = descProv;
		this.siglaProvincia = siglaProv;
		this.regioneProvincia = regione;
	}
	
	
	/**
	 * The two one-argument constructors are told apart only by argument type. A String sets the
	 * ISTAT code, and a Regione sets the region. A bare new Provincia(null) does not compile
	 * because the call is ambiguous.
	 */
	public Provincia(String istatProv) {
		this.istatProvincia = istatProv;
	}
	

	public Provincia(Regione regione) {
		this.regioneProvincia = regione;
	}

	/**
	 * Leaves all four fields null.
	 */
	public Provincia() {
	}

	public String getIstatProvincia() {
		return istatProvincia;
	}

	public String getDescProvincia() {
		return descProvincia;
	}

	public String getSiglaProvincia() {
		return siglaProvincia;
	}

	public Regione getRegioneProvincia() {
		return regioneProvincia;
	}
	
	public void setIstatProvincia(String istatProv){
		this.istatProvincia = istatProv;
	}
	
	public void setDescProvincia(String descProv){
		this.descProvincia = descProv;
	}
	
	public void setSiglaProvincia(String siglaProv){
		this.siglaProvincia = siglaProv;
	}
	
	public void setRegioneProvincia(Regione regione){
		this.regioneProvincia = regione;
	}

}
