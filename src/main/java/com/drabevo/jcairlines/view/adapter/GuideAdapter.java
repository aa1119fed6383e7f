/*
 * Feeds a ViewPager a fixed list of ImageViews, one page each: a page's view is added to the pager
 * when the page is created and removed when it is destroyed, and that same view serves as the
 * page's key.
 */
package com.drabevo.jcairlines.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Description: 功能导航引导页适配器<br>
 */
public class GuideAdapter extends PagerAdapter {
	private List<ImageView> imageViews;
	private Context context;

	public GuideAdapter(Context context, List<ImageView> imageViews) {
		this.context = context;
		this.imageViews = imageViews;
	}

	@Override
	public int getCount() {
		return imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(imageViews.get(position));
	}

	/**
	 * Returns the same ImageView it adds, which is what lets isViewFromObject match pages by
	 * reference.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(imageViews.get(position));
		return imageViews.get(position);
	}


}
