/*
 * Serializable holder for one municipality record, with every attribute kept as a String,
 * including dates, altitude and surface. It links upward to a Provincia, which links to a Regione
 * and from there to a Stato, forming a Comune, Provincia, Regione, Stato chain. Seven constructors
 * fill different subsets of fields and leave the rest null; setters replace single values. Nothing
 * is parsed, checked or computed.
 */
package it.csi.tavt.dto;

import java.io.Serializable;

public class Comune implements Serializable {

	private String idComune = null;
	private String roStatus = null;
	private String idComuneNext = null;
	private String idComunePrev = null;
	/**
	 * Dates are Strings here, unlike the Date fields in AziendaSanitaria, and no format is
	 * enforced.
	 */
	private String dataStart = null;
	private String dataStop = null;
	private String codCatasto = null;
	private String istatComune = null;
	private String descComune = null;
	private String cap = null;
	/**
	 * Altitude and surface are also Strings, with no conversion to numbers; a caller needing
	 * arithmetic must parse them.
	 */
	private String altitudine = null;
	private String superficieHm2 = null;
	private String istatZonaAltimetrica = null;
	private String descZonaAltimetrica = null;
	/**
	 * The Provincia object is held by reference and not copied.
	 */
	private Provincia provComune = null;

	/**
	 * The full constructor begins with status and then id; all but the last parameter are Strings,
	 * so the order must be followed exactly.
	 */
	public Comune(String RStatus, String IdComune, String IdComuneNext, String IdComunePrev, String DStart,
			String DStop, String CodCatasto, String IstatComune, String DescComune, String Cap, String Altitudine,
			String SuperficieHm2, String IstatZonaAltimetrica, String DescZonaAltimetrica, Provincia ProvComune) {

		this.roStatus = RStatus;
		this.idComune = IdComune;
		this.idComuneNext = IdComuneNext;
		this.idComunePrev = IdComunePrev;
		this.dataStart = DStart;
		this.dataStop = DStop;
		this.codCatasto = CodCatasto;
		this.istatComune = IstatComune;
		this.descComune = DescComune;
		this.cap = Cap;
		this.altitudine = Altitudine;
		this.superficieHm2 = SuperficieHm2;
		this.istatZonaAltimetrica = IstatZonaAltimetrica;
		this.descZonaAltimetrica = DescZonaAltimetrica;
		this.provComune = ProvComune;
	}

	
	 /**
	  * This constructor sets no status, so roStatus stays null.
	  */
	 public Comune(String idComune, String codCatasto, String istatComune,
			String descComune, String cap, Provincia prov) {
		this.idComune = idComune;
		this.codCatasto = codCatasto;
		this.istatComune = istatComune;
		this.descComune = descComune;
		this.cap = cap;
		this.provComune = prov;
	}
	

	/**
	 * The four-String and three-String constructors are told apart only by count. For example, new
	 * Comune("S","A","B","C") sets status "S" and id "A", while new Comune("A","B","C") sets id
	 * "A", cadastral code "B" and ISTAT code "C", leaving status null.
	 */
	public Comune(String rStatus, String idComune, String codCatasto, String istatComune) {
		this.roStatus = rStatus;
		this.idComune = idComune;
		this.codCatasto = codCatasto;
		this.istatComune = istatComune;
	}

	public Comune(String idComune, String codCatasto, String istatComune) {

		this.idComune = idComune;
		this.codCatasto = codCatasto;
		this.istatComune = istatComune;
	}

	/**
	 * Sets only status and province; the ids and codes stay null.
	 */
	public Comune(String rStatus, Provincia provComune) {

		this.roStatus = rStatus;
		this.provComune = provComune;
	}

	public Comune(String rStatus) {
		this.roStatus = rStatus;
	}

	/**
	 * The no-argument constructor leaves every field null, for filling through setters.
	 */
	public Comune() {
	}

	public String getIdComune() {
		return idComune;
	}

	public String getRoStatus() {
		return roStatus;
	}

	public String getIdComuneNext() {
		return idComuneNext;
	}

	public String getIdComunePrev() {
		return idComunePrev;
	}

	public String getDataStart() {
		return dataStart;
	}

	public String getDataStop() {
		return dataStop;
	}

	public String getCodCatasto() {
		return codCatasto;
	}

	public String getIstatComune() {
		return istatComune;
	}

	public String getDescComune() {
		return descComune;
	}

	public String getCap() {
		return cap;
	}

	public String getAltitudine() {
		return altitudine;
	}

	public String getSuperficieHm2() {
		return superficieHm2;
	}

	public String getIstatZonaAltimetrica() {
		return istatZonaAltimetrica;
	}

	public String getDescZonaAltimetrica() {
		return descZonaAltimetrica;
	}

	public Provincia getProvComune() {
		return provComune;
	}

	public void setIdComune(String idCom) {
		this.idComune = idCom;
		
	}

	public void setRoStatus(String rSta) {
		this.roStatus = rSta;
		
	}

	public void setIdComuneNext(String idComN) {
		this.idComuneNext = idComN;
	}

	public void setIdComunePrev(String idComP) {
		this.idComunePrev = idComP;

	}

	public void setDataStart(String dSt) {
		this.dataStart = dSt;

	}

	public void setDataStop(String dSt) {
		this.dataStop = dSt;

	}

	public void setCodCatasto(String codCat) {
		this.codCatasto = codCat;
	}

	public void setIstatComune(String istCom) {
		this.istatComune = istCom;
	}

	public void setDescComune(String descCom) {
		this.descComune = descCom;
	}

	public void setCap(String cp) {
		this.cap = cp;
	}

	public void setAltitudine(String alt) {
		this.altitudine = alt;
	}

	public void setSuperficieHm2(String supHm2) {
		this.superficieHm2 = supHm2;
	}

	public void setIstatZonaAltimetrica(String istatZonaAlt) {
		this.istatZonaAltimetrica = istatZonaAlt;
	}

	public void setDescZonaAltimetrica(String descZonaAlt) {
		this.descZonaAltimetrica = descZonaAlt;
	}

	public void setProvComune(Provincia prov) {
		this.provComune = prov;
	}

}
