/*
 * Names four dig modes; no behavior is attached here.
 */
package su.ixneren.minions.common.minion.data;

public enum DigType {
	DIG,
	BREAK,
	FILL,
	CLEAR;
}
