/*
 * Pairs a name with an optional slider and a flag saying whether to show it. The getters turn
 * missing values into defaults (false, an empty list, an empty string), so callers need no null
 * checks.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SliderUniverse {

	private String name;

	@SerializedName("display_slider")
	private Boolean shouldDisplaySlider;

	/**
	 * Only the slides of this object are handed out; getSlider returns them, not the slider
	 * itself.
	 */
	private OperationSpecial.Slider slider;


	public Boolean getShouldDisplaySlider() {
		return shouldDisplaySlider == null ? false : shouldDisplaySlider;
	}

	public List<OperationSpecial.Slide> getSlider() {
		if (slider == null || slider.getSlides() == null) {
			// Covers both a missing slider and a slider without slides; Collections.emptyList is
			// immutable.
			return Collections.emptyList();
		} else {
			return slider.getSlides();
		}
	}

	public void setSlider(OperationSpecial.Slider slider) {
		this.slider = slider;
	}


	public String getName() {
		return name == null ? "" : name;
	}

	public void setShouldDisplaySlider(Boolean shouldDisplaySlider) {
		this.shouldDisplaySlider = shouldDisplaySlider;
	}

	public void setName(String name) {
		this.name = name;
	}
}
