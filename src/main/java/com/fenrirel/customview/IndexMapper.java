/*
 * Maps one integer index to another through its single method, map.
 */
package com.fenrirel.customview;

public interface IndexMapper {
	public int map(int sec);
}
