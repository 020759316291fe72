// Stand-in for the framework's UserException, which no registry serves: a CSIException built with a message.
package it.csi.csi.wrapper;

public class UserException extends CSIException {

	public UserException(String msg) {
		super(msg);
	}

}
