/*
 * Holds the Gson-mapped settings of a special operation: its name, whether it shows in the menu
 * and at which position, whether it shows as a slider, and its list of SliderUniverse entries. The
 * nested Slide and Slider types describe slide content, and each slide holds an image, a link and
 * a name. Nothing here computes values; callers read the flags and lists directly.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OperationSpecial {

    @SerializedName("display_menu")
    private boolean displayMenu;
    @SerializedName("display_slider")
    private boolean displaySlider;
    @SerializedName("name")
    private String name;
    @SerializedName("display_menu_position")
    private int displayMenuPosition;
    /**
     * Filled from the singular JSON key sliderUniverse; setSliderUniverses replaces the whole
     * list.
     */
    @SerializedName("sliderUniverse")
    private List<SliderUniverse> sliderUniverses;
    /**
     * Has no SerializedName, so Gson matches it by its own field name, slider; it has a getter but
     * no setter.
     */
    private SliderUniverse slider;

    public List<SliderUniverse> getSliderUniverses() {
        return sliderUniverses;
    }

    public void setSliderUniverses(List<SliderUniverse> sliderUniverses) {
        this.sliderUniverses = sliderUniverses;
    }

    public boolean isDisplayMenu() {
        return displayMenu;
    }

    public boolean isDisplaySlider() {
        return displaySlider;
    }

    public String getName() {
        return name;
    }

    public int getDisplayMenuPosition() {
        return displayMenuPosition;
    }

    public SliderUniverse getSlider() {
        return slider;
    }

    public static class Slide {


        private String image;
        private String url;
        private String name;

        /**
         * All three values are set only here, since Slide has no setters.
         */
        public Slide(String image, String url, String name) {
            this.image = image;
            this.url = url;
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Slide{" +
                    "image='" + image + '\'' +
                    ", url='" + url + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class Slider {

        /**
         * Filled from the JSON key content; getSlides returns this list itself, so callers can
         * change it.
         */
        @SerializedName("content")
        private ArrayList<Slide> slides;

        public ArrayList<Slide> getSlides() {
            return slides;
        }

        @Override
        public String toString() {
            return "Slider{" +
                    "slides=" + slides +
                    '}';
        }

    }

    @Override
    public String toString() {
        // Lists only the menu flag, menu position and slider.
        return "OperationSpecial{" +
                "displayMenu=" + displayMenu +
                ", displayMenuPosition=" + displayMenuPosition +
                ", slider=" + slider +
                '}';
    }
}
