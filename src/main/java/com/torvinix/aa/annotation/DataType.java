/*
 * Lists the data kinds that the Type annotation's value element can select.
 */
package com.torvinix.aa.annotation;

public enum DataType {
	TEXT, GANZZAHL, KOMMAZAHL, DATUM, DATUMUHRZEIT, UHRZEIT, EMAIL, BIT, LISTE;
}
