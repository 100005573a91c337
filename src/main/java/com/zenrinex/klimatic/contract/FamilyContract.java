package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.FamilyParam;

import io.reactivex.Observable;

public interface FamilyContract {
  interface View extends d_2 {
  }

  /**
   * Adding and editing a family both take the same FamilyParam type and reply with a plain
   * BaseJson.
   */
  interface Model extends a_2 {
    Observable<BaseJson> addFamily(FamilyParam params);

    Observable<BaseJson> editFamily(FamilyParam params);
  }
}
