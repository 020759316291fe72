/*
 * Checked UserException subtype named for a missing input parameter; both constructors just
 * forward a message.
 */
package it.csi.tavt.exception;

import it.csi.csi.wrapper.UserException;

public class NoParameterException extends UserException {

	public NoParameterException() {
		super("");	
	}
	
	public NoParameterException(String msg) {
		super(msg);
	}

}
