/*
 * Shared proxy base whose log field hides ArcProxy.log for subclass code.
 */
package com.torvinix.aa.client;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StandardProxy extends ArcProxy {
	
	public static Log log = LogFactory.getLog(StandardProxy.class);	
}
