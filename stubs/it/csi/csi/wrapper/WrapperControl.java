// Stand-in for the framework's WrapperControl, which no registry serves: the interface TavtInterface extends; nothing calls a member of it.
package it.csi.csi.wrapper;

public interface WrapperControl {
}
