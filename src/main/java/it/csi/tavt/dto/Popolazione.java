/*
 * Serializable holder of a year and the male, female and total population counts for it, kept as
 * independent ints.
 */
package it.csi.tavt.dto;

import java.io.Serializable;

public class Popolazione implements Serializable {

	// variabili relative alla popolazione residente
	// nel Comune
	private int anno;
	private int popMaschile;
	private int popFemminile;
	/**
	 * The total is stored on its own; nothing sets it to male plus female or checks it. For
	 * example, 100 and 110 can sit beside a total of 200.
	 */
	private int popTotale;

	public Popolazione() {

	}

	/**
	 * Arguments are year, male, female, total, all ints, so their order is not checked by the
	 * compiler.
	 */
	public Popolazione(int an, int popM, int popF, int popTot) {

		this.anno = an;
		this.popMaschile = popM;
		this.popFemminile = popF;
		this.popTotale = popTot;
	}

	public int getAnno() {
		return anno;
	}

	public int getPopMaschile() {
		return popMaschile;
	}

	public int getPopFemminile() {
		return popFemminile;
	}

	public int getPopTotale() {
		return popTotale;
	}

	public void setAnno(int an) {
		this.anno = an;
	}

	public void setPopMaschile(int popM) {
		this.popMaschile = popM;
	}

	public void setPopFemminile(int popF) {
		this.popFemminile = popF;
	}

	public void setPopTotale(int popTot) {
		this.popTotale = popTot;
	}

}
