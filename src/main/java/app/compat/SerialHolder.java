/*
 * Concrete, serializable subclass of the abstract CompatHolder; CompatHolder.holder stores one
 * instance.
 */
package app.compat;

import java.io.Serializable;

public final class SerialHolder extends CompatHolder implements Serializable {}
