/*
 * Pairs an empty View with a Model that updates personal details from a PersonInfoParam body and
 * returns an Observable of the BaseJson reply.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.PersonInfoParam;

import io.reactivex.Observable;

public interface PersonInfoContract {
  interface View extends d_2 {
  }

  interface Model extends a_2 {
    /**
     * 修改个人信息
     *
     * @param body
     */
    Observable<BaseJson> updatePersonInfo(PersonInfoParam body);
  }
}
