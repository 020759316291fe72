/*
 * Checked UserException subtype named for a lookup that found nothing; both constructors just pass
 * a message to the superclass.
 */
package it.csi.tavt.exception;

import it.csi.csi.wrapper.UserException;

public class NoElementFoundException extends UserException {

	public NoElementFoundException() {
		super("");	
	}
	
	public NoElementFoundException(String msg) {
		super(msg);
	}

}
