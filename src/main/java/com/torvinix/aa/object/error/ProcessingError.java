/*
 * Carries no state of its own, only the type and a fixed serialVersionUID.
 */
package com.torvinix.aa.object.error;

import java.io.Serializable;

/**
 * Base of the errors that a processing step reports back.
 */
public class ProcessingError implements Serializable {

	private static final long serialVersionUID = 1L;
}
