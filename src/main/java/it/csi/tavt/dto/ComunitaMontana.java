/*
 * Serializable holder for a mountain-community record: a code, two descriptions and the array of
 * Comune records belonging to it. Three constructors set different subsets of fields and leave the
 * rest null; setters and getters pass the values through unchanged.
 */
package it.csi.tavt.dto;

import java.io.Serializable;

public class ComunitaMontana implements Serializable {

	private String codComunitaMontana = null;
	private String descComunitaMontana = null;
	private String descComunitaMontanaStatuto = null;
	/**
	 * The array is stored and returned as the same object, so element changes made by a caller are
	 * visible here. It stays null unless the four-argument constructor or the setter provides it.
	 */
	private Comune[] comuniComunitaMontana = null;

	public ComunitaMontana() {
	}

	public ComunitaMontana(String CodComunitaMontana, String DescComunitaMontana, String DescComunitaMontanaStatuto,
			Comune[] ComuniComunitaMontana) {

		this.codComunitaMontana = CodComunitaMontana;
		this.descComunitaMontana = DescComunitaMontana;
		this.descComunitaMontanaStatuto = DescComunitaMontanaStatuto;
		this.comuniComunitaMontana = ComuniComunitaMontana;
	}

	/**
	 * Sets only the two descriptions; the code and the member array remain null.
	 */
	public ComunitaMontana(String DescComunitaMontana, String DescComunitaMontanaStatuto) {

		this.descComunitaMontana = DescComunitaMontana;
		this.descComunitaMontanaStatuto = DescComunitaMontanaStatuto;
	}

	/**
	 * Sets only the code, which is enough to use this object as a key for a lookup.
	 */
	public ComunitaMontana(String CodComunitaMontana) {
		this.codComunitaMontana = CodComunitaMontana;
	}

	public String getCodComunitaMontana() {
		return codComunitaMontana;
	}

	public String getDescComunitaMontana() {
		return descComunitaMontana;
	}

	public String getDescComunitaMontanaStatuto() {
		return descComunitaMontanaStatuto;
	}

	public Comune[] getComuniComunitaMontana() {
		return comuniComunitaMontana;
	}

	public void setCodComunitaMontana(String CodComunitaMontana) {
		this.codComunitaMontana = CodComunitaMontana;

	}

	public void setDescComunitaMontana(String DescComunitaMontana) {
		this.descComunitaMontana = DescComunitaMontana;
	}

	public void setDescComunitaMontanaStatuto(String DescComunitaMontanaStatuto) {
		this.descComunitaMontanaStatuto = DescComunitaMontanaStatuto;
	}

	public void setComuniComunitaMontana(Comune[] ComuniComunitaMontana) {
		this.comuniComunitaMontana = ComuniComunitaMontana;
	}

}
