/*
 * Tags naming which screen a result or info request belongs to.
 */
package com.ralrelix.id;

public enum VIEW_TYPE {
	VICKERS,
	SPACING,
	ROCKWELL,
	BRINELL,
	CONV_A1,
	CONV_A2,
	ABOUT_US,
	EMAIL_US
}
