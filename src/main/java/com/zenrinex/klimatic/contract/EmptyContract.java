/*
 * Pairs a View and a Model that add no methods to their base interfaces, the same shape as
 * BlankContract.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;

public interface EmptyContract {
  interface View extends d_2 {
  }

  interface Model extends a_2 {
  }
}
