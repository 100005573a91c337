/*
 * Pairs an empty View with a Model whose one call, getUpgrade, takes no arguments and returns
 * UpgradeData.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.UpgradeData;

import io.reactivex.Observable;

public interface UpgradeContract {
  interface View extends d_2 {
  }

  interface Model extends a_2 {
    /**
     * 获取升级信息
     */
    Observable<UpgradeData> getUpgrade();
  }
}
