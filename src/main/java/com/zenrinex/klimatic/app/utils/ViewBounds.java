/*
 * Returns a view's on-screen rectangle from getLocationOnScreen plus its current width and height.
 */
package com.zenrinex.klimatic.app.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewBounds {

  public static RectF getViewRect(View v) {
    int position[] = new int[2];
    v.getLocationOnScreen(position);
    return new RectF(position[0], position[1], position[0]+ v.getWidth(), position[1]+v.getHeight());
  }
}
