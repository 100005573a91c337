/*
 * Pairs a View that exposes only its Context and EmptyLayout with a Model that adds nothing.
 */
package com.zenrinex.klimatic.contract;

import android.content.Context;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;

public interface LayoutContract {
  interface View extends d_2 {
    Context getContext();
    EmptyLayout getEmptyLayout();
  }

  interface Model extends a_2 {
  }
}
