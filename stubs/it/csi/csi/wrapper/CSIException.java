// Stand-in for the framework's CSIException, which no registry serves: an Exception built with a message.
package it.csi.csi.wrapper;

public class CSIException extends Exception {

	public CSIException(String msg) {
		super(msg);
	}

}
