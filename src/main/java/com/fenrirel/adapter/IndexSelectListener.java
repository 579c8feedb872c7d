/*
 * Reports a newly selected index along with the previous one.
 */
package com.fenrirel.adapter;

/**
 * 索引选择监听器
 */
public interface IndexSelectListener {
	void onSelect(int select, int oldSelected);
}
