/*
 * Builds and updates a row of page-indicator bullets: setBullets fills the layout with one
 * ImageView per page, and selectBulletPoint later gives one of them the selected image and the
 * rest the plain one.
 */
package com.garvezo.android.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvezo.android.R;

import java.util.ArrayList;

public class ImagePagerUtils {

	public static ArrayList<ImageView> setBullets(Context context, LinearLayout layout, int count) {
		final ArrayList<ImageView> bullets = new ArrayList<>();

		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				context.getResources().getDimensionPixelSize(R.dimen.bullet_point), context.getResources().getDimensionPixelSize(R.dimen.bullet_point));
		final int padding = context.getResources().getDimensionPixelSize(R.dimen.bullet_point_padding);
		params.setMargins(padding, 0, padding, 0);
		// Old bullets are removed first, so repeated calls replace the row instead of appending to
		// it.
		layout.removeAllViews();
		bullets.clear();
		for (int i = 0; i < count; i++) {
			final ImageView iv = new ImageView(context);
			iv.setLayoutParams(params);
			layout.addView(iv);
			bullets.add(iv);
		}
		// With zero or one bullet the row is hidden but keeps its space, because INVISIBLE views
		// still take part in layout.
		if (bullets.size() <= 1)
			layout.setVisibility(View.INVISIBLE);
		else
			layout.setVisibility(View.VISIBLE);

		return bullets;
	}

	/**
	 * A position outside the list leaves every bullet unselected.
	 */
	public static void selectBulletPoint(int position, ArrayList<ImageView> bullets) {
		for (int i = 0; i < bullets.size(); i++) {
			if (i == position)
				bullets.get(i).setImageResource(R.drawable.shape_bullet_selected);
			else
				bullets.get(i).setImageResource(R.drawable.shape_bullet);
		}
	}
}
