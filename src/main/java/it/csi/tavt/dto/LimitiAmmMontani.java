/*
 * Serializable record tying a Comune to a ComunitaMontana, with six integer surface figures,
 * presence and prevalence strings, validity dates, and next and previous ids. Only the
 * fifteen-argument constructor fills everything; the other two leave the references null and the
 * surfaces at 0. Nothing is computed: the surfaces are not summed or compared, and getters return
 * the stored values and references as they are.
 */
package it.csi.tavt.dto;

import java.io.Serializable;
import java.util.Date;

public class LimitiAmmMontani implements Serializable {

	private String idLimAmmMontani = null;
	private String idLimAmmMontaniNext = null;
	private String idLimAmmMontaniPrev = null;
	
	/**
	 * These ints default to 0, so a surface never set cannot be told apart from one that is really
	 * zero.
	 */
	private int superficieTot;
	private int superficieTotPSR;
	private int superficieMontanaUNCEM;
	private int superficieMontanaPSR;
	private int superficieColl;
	private int superficiePian;
	
	/**
	 * Prevalence and presence are free strings; no set of allowed values is enforced here.
	 */
	private String prevalenza = null;
	private String presenza = null;
	/**
	 * Both references are shared with the caller, not copied.
	 */
	private ComunitaMontana comMontana = null;
	private Comune comLimAmmMontani = null;
	/**
	 * These are left at their default null when not set, and Date objects are kept as given.
	 */
	private Date dataStart;
	private Date dataStop;
	

	public LimitiAmmMontani() {
	}

	/**
	 * The six surfaces follow the order total, total PSR, UNCEM mountain, PSR mountain, hill,
	 * plain. All are ints, so swapped arguments compile and store the wrong figures silently.
	 */
	public LimitiAmmMontani(String IdLimAmmMontani, String IdLimAmmMontaniNext, String IdLimAmmMontaniPrev, 
			Date DStart, Date DStop, int SuperficieTot, int SuperficieTotPSR,
			int SuperficieMontanaUNCEM, int SuperficieMontanaPSR, 
			int SuperficieColl, int SuperficiePian, String Prevalenza, String Presenza,
			ComunitaMontana ComMontana, Comune ComLimAmmMontani) {

		this.idLimAmmMontani = IdLimAmmMontani;
		this.idLimAmmMontaniNext = IdLimAmmMontaniNext;
		this.idLimAmmMontaniPrev = IdLimAmmMontaniPrev;
		this.dataStart = DStart;
		this.dataStop = DStop;
		this.superficieTot = SuperficieTot;
		this.superficieTotPSR = SuperficieTotPSR;
		this.superficieMontanaUNCEM = SuperficieMontanaUNCEM;
		this.superficieMontanaPSR = SuperficieMontanaPSR;
		this.superficieColl = SuperficieColl;
		this.superficiePian = SuperficiePian;
		this.prevalenza = Prevalenza;
		this.presenza = Presenza;
		this.comMontana = ComMontana;
		this.comLimAmmMontani = ComLimAmmMontani;
	}

	/**
	 * Sets only the id; every other field keeps its default.
	 */
	public LimitiAmmMontani(String IdLimAmmMontani) {
		this.idLimAmmMontani = IdLimAmmMontani;
	}

	public String getIdLimAmmMontani() {
		return idLimAmmMontani;
	}

	public String getIdLimAmmMontaniNext() {
		return idLimAmmMontaniNext;
	}

	public String getIdLimAmmMontaniPrev() {
		return idLimAmmMontaniPrev;
	}

	public int getSuperficieTot() {
		return superficieTot;
	}

	public int getSuperficieTotPSR() {
		return superficieTotPSR;
	}

	public int getSuperficieMontanaUNCEM() {
		return superficieMontanaUNCEM;
	}

	public int getSuperficieMontanaPSR() {
		return superficieMontanaPSR;
	}

	public int  getSuperficieColl() {
		return superficieColl;
	}

	public int getSuperficiePian() {
		return superficiePian;
	}

	public String getPrevalenza() {
		return prevalenza;
	}

	public String getPresenza() {
		return presenza;
	}

	public ComunitaMontana getComMontana() {
		return comMontana;
	}

	public Comune getComLimAmmMontani() {
		return comLimAmmMontani;
	}

	public void setIdLimAmmMontani(String IdLimAmmMontani) {
		this.idLimAmmMontani = IdLimAmmMontani;
	}

	public void setIdLimAmmMontaniNext(String IdLimAmmMontaniNext) {
		this.idLimAmmMontaniNext = IdLimAmmMontaniNext;
	}

	public void setIdLimAmmMontaniPrev(String IdLimAmmMontaniPrev) {
		this.idLimAmmMontaniPrev = IdLimAmmMontaniPrev;
	}

	public void setSuperficieTot(int SuperficieTot) {
		this.superficieTot = SuperficieTot;
	}

	public void setSuperficieTotPSR(int SuperficieTotPSR) {
		this.superficieTotPSR = SuperficieTotPSR;
	}

	public void setSuperficieMontanaUNCEM(int SuperficieMontanaUNCEM) {
		this.superficieMontanaUNCEM = SuperficieMontanaUNCEM;
	}

	public void setSuperficieMontanaPSR(int SuperficieMontanaPSR) {
		this.superficieMontanaPSR = SuperficieMontanaPSR;
	}
	public void setSuperficieColl(int SuperficieColl) {
		this.superficieColl = SuperficieColl;
	}

	public void setSuperficiePian(int SuperficiePian) {
		this.superficiePian = SuperficiePian;
	}

	public void setPrevalenza(String Prevalenza) {
	this.prevalenza = Prevalenza;
	}

	public void setPresenza(String Presenza) {
		this.presenza = Presenza;
	}

	public void setComMontana(ComunitaMontana ComMontana) {
		this.comMontana = ComMontana;
	}

	public void setComLimAmmMontani(Comune ComLimAmmMontani) {
		this.comLimAmmMontani = ComLimAmmMontani;
	}

	/**
	 * Returns the stored Date itself, so changes the caller makes to it reach this record.
	 */
	public Date getDataStart() {
		return dataStart;
	}


	public void setDataStart(Date dStart) {
		this.dataStart = dStart;
	}
	
	public void setDataStop(Date dStop) {
		this.dataStop = dStop;
	}

	public Date getDataStop() {
		return dataStop;
	}
	

}
