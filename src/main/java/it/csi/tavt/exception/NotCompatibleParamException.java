/*
 * Checked UserException subtype named for incompatible parameters; both constructors just forward
 * a message to the superclass.
 */
package it.csi.tavt.exception;

import it.csi.csi.wrapper.UserException;

public class NotCompatibleParamException extends UserException {

	public NotCompatibleParamException() {
		super("");	
	}
	
	public NotCompatibleParamException(String msg) {
		super(msg);
	}

}
