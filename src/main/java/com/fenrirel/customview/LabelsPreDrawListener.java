package com.fenrirel.customview;

import android.view.ViewTreeObserver;

/**
 * Lays out the labels once the menu view has its width: the first draw records that width, marks
 * the view laid out and places the labels stored by setView.
 */
class LabelsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final RestItemLabelsView labelsView;

	LabelsPreDrawListener(RestItemLabelsView labelsView) {
		this.labelsView = labelsView;
	}

	public boolean onPreDraw() {
		if (!labelsView.laidOut) {
			labelsView.laidOut = true;
			labelsView.measuredWidth = labelsView.menuView.getMeasuredWidth();
			labelsView.layoutLabels(labelsView.labels, labelsView.restFarText);
		}
		return true;
	}
}
