/*
 * Pairs a View that reports its page name, EmptyLayout, Context and whether it is empty with a
 * Model that adds nothing.
 */
package com.zenrinex.klimatic.contract;

import android.content.Context;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;

public interface PageContract {
  interface View extends d_2 {
    String getPageName();
    EmptyLayout getEmptyLayout();
    Context getContext();
    boolean isEmpty();
  }

  interface Model extends a_2 {
  }
}
