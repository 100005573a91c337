/*
 * Implements the convertView-reuse pattern for adapter-style lists: get either inflates a fresh
 * row and stores the holder in the root view's tag, or recovers that holder from a recycled view
 * and updates its position. Child views are looked up once through findView and cached by id, and
 * every setter and image helper goes through that cache, with image work handed to ImageLoader.
 * The context passed to each get call is kept in a static field shared by all holders, and the
 * background setters read resources from it.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.klimatic.app.utils.ImageLoader;

public class CommonViewHolder {

	/**
	 * Set by every get call: true when the holder came from a recycled view's tag, false when a
	 * new row was inflated.
	 */
	private boolean reused  = false;
	private int      position = 0;
	private View                rootView = null;
	/**
	 * Maps view id to child view and is filled lazily by findView; it lives as long as the holder,
	 * so a recycled row keeps its earlier lookups.
	 */
	private SparseArray<View> views    = new SparseArray<>();
	/**
	 * Static, so each get call replaces it for every holder; the background setters use whichever
	 * context was passed most recently.
	 */
	private static Context appContext;

	// 1.缓存在Holder中：提升查找UI的性能（通过减少层级结构减少查找UI所花的时间；利用集合缓存已经查找过的UI，而不用每次都调用findViewById方法，该方法会比较耗时）。
	// 2.封装UI操作：对外提供通用且较丰富的方法，将设置UI的方法封装到Holder中，将细节隐藏，而且所有ListView中的实现都能使用的方法。
	private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int pos) {
		appContext = context;
		this.position = pos;
		// Inflates with attachToRoot false, so the parent supplies layout params but does not
		// receive the view here; the tag set next is what get reads back when this view is
		// recycled.
		this.rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		rootView.setTag(this);
	}

	/**
	 * 1.判断缓存的convertView是否为空，若为空则需要重新inflate xml（相对耗时），
	 *
	 * @param context 上下文
	 * @param convertView 缓存的View对象
	 * @param parent 父容器
	 * @param layoutId xml
	 * @param position 位置参数
	 * @return 对应的holder
	 */
	public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		appContext = context;
		CommonViewHolder holder;
		// A null convertView means there is nothing to recycle, so a new row is inflated.
		// Otherwise the tag must be the CommonViewHolder set in the constructor, or the cast
		// throws ClassCastException.
		if (convertView == null) {
			holder = new CommonViewHolder(context, parent, layoutId, position);
			holder.reused = false;
		} else {
			holder = (CommonViewHolder)convertView.getTag();
			// Position is refreshed because the recycled row may now show a different item.
			holder.position = position;
			holder.reused = true;
		}
		return holder;
	}

	public int getPosition() {
		return position;
	}

	public boolean isReused() {
		return reused;
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Checks the cache first and calls findViewById only on a miss. A null result is stored too,
	 * but it reads as a miss next time, so an absent id is searched again on every call. The cast
	 * is unchecked, so asking for the wrong type fails with ClassCastException at the caller's
	 * assignment.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = (View)rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T)view;
	}

	public void setText(int viewId, String text) {
		TextView view = findView(viewId);
		// A missing id makes findView return null, which this setter and the other null-checked
		// ones ignore without error.
		if (view != null)
			view.setText(text);
	}

	public void setTextResource(int viewId, int textId) {
		TextView view = findView(viewId);
		if (view != null) {
			view.setText(textId);
		}
	}
	public void setTextColor(int viewId, int color) {
		TextView view = findView(viewId);
		if (view != null)
			view.setTextColor(color);
	}

	public void setChecked(int viewId, boolean isChecked) {
		CheckBox view = findView(viewId);
		if (view != null)
			view.setChecked(isChecked);
	}

	public void setBackgroundResource(int resId) {
		if(rootView != null){
			// The drawable is resolved through the static appContext, not through the root view's
			// own context.
			rootView.setBackground(appContext.getResources().getDrawable(resId));
		}
	}

	public void setBackgroundColor(int colorId) {
		if(rootView != null){
			// colorId is a color resource id, not a color value; it is resolved to a color int
			// first, unlike setTextColor, which takes the value directly.
			int color = appContext.getResources().getColor(colorId);
			rootView.setBackgroundColor(color);
		}
	}

	public void setImageResource(int viewId, int resId) {
		ImageView view = findView(viewId);
		if (view != null)
			view.setImageResource(resId);
	}

	public void setImageBitmap(int viewId, Bitmap bitmap) {
		ImageView view = findView(viewId);
		if (view != null)
			view.setImageBitmap(bitmap);
	}

	public void setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = findView(viewId);
		if (view != null)
			view.setImageDrawable(drawable);
	}

	/**
	 * Unlike the setters above, these three do no null check and throw if the id is not in
	 * the layout.
	 */
	public void setVisibility(int viewId, int visibility) {
		findView(viewId).setVisibility(visibility);
	}

	public void setOnClickListener(int viewId, View.OnClickListener listener) {
		findView(viewId).setOnClickListener(listener);
	}

	public void setTag(int viewId, Object tag) {
		findView(viewId).setTag(tag);
	}

	public void loadImage(int viewId, String url, int defaultResId) {
		// Passes false for both flags to loadImageWithFlags.
		loadImageWithFlags(viewId, url, defaultResId, false, false);
	}

	public void loadImageResource(int viewId, int imageResId, int defaultResId, int requestSize, boolean scale) {
		ImageView view = findView(viewId);
		if (view != null)
			ImageLoader.loadResourceId(view, imageResId, defaultResId, requestSize, scale);
	}

	public void loadImageWithSize(int viewId, String url, int defaultResId, int requestSize, boolean scale) {
		ImageView view = findView(viewId);
		// This path goes through ImageLoader.loadWithRoundedCorners, passing requestSize and scale
		// through unchanged.
		if (view != null)
			ImageLoader.loadWithRoundedCorners(view, url, defaultResId, requestSize, scale);
	}

	public void loadImageWithFlags(int viewId, String url, int defaultResId, boolean ifAvator, boolean crossFade) {
		ImageView view = findView(viewId);
		// ifAvator and crossFade are passed to ImageLoader.loadWithPlaceholderOptions exactly as
		// given.
		if (view != null)
			ImageLoader.loadWithPlaceholderOptions(view, url, defaultResId, ifAvator, crossFade);
	}

}
